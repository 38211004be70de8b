/*
 * Package-private listener that routes clicks to AddBankCardActivity.submitBankCard and keeps a
 * final reference to that activity for its whole life.
 */
package com.selneno.app.ui.activity;

import android.view.View;

class AddBankCardSubmitListener implements View.OnClickListener {
    /**
     * 添加银行卡
     */
    private final AddBankCardActivity activity;

    /*package*/ AddBankCardSubmitListener(AddBankCardActivity activity) {
        this.activity = activity;
    }

    /**
     * Only forwards the click, and all the work happens in submitBankCard.
     */
    public void onClick(View v) {
        activity.submitBankCard();
    }
}
