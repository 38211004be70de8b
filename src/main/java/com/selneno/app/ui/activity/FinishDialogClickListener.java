/*
 * Dialog button handler that closes the bank-choice screen, ignoring which button was pressed.
 */
package com.selneno.app.ui.activity;

import android.content.DialogInterface;

class FinishDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * 选择银行
     */
    private final GetAllBankListActivity activity;

    /*package*/ FinishDialogClickListener(GetAllBankListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
