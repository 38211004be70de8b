package com.selneno.app.ui.activity;

import android.view.View;

class AddBankCardClickListener2 implements View.OnClickListener {
    /**
     * 添加银行卡
     */
    private final AddBankCardActivity activity;

    /*package*/ AddBankCardClickListener2(AddBankCardActivity activity) {
        this.activity = activity;
    }

    /**
     * Only forwards the click, and all the work happens in submitBankCard.
     */
    public void onClick(View v) {
        activity.submitBankCard();
    }
}
