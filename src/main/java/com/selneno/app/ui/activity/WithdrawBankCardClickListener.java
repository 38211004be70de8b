/*
 * Each instance is tied to one bank card, and a click selects that card on the withdrawal screen
 * through selectBankCard.
 */
package com.selneno.app.ui.activity;

import android.view.View;

import com.selneno.app.bean.BankCard;

class WithdrawBankCardClickListener implements View.OnClickListener {

     final WithdrawActivity activity;
     final BankCard card;

    WithdrawBankCardClickListener(WithdrawActivity activity, BankCard card){
        this.activity = activity;
        this.card = card;
    }

    @Override
    public void onClick(View v) {
        activity.selectBankCard(card);
    }
}
