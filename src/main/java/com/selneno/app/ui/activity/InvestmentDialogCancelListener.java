/*
 * Cancel button for a dialog on the investment screen. It dismisses the dialog passed at
 * construction, not activity.dialog, and does nothing else.
 */
package com.selneno.app.ui.activity;

import android.view.View;

class InvestmentDialogCancelListener implements View.OnClickListener {
    /**
     * 投标
     */
    private final InvestmentActivity activity;
    /**
     * 弹窗
     */
    private final android.support.v7.app.AlertDialog dialog;

    /*package*/ InvestmentDialogCancelListener(InvestmentActivity activity, android.support.v7.app.AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        dialog.dismiss();
    }
}
