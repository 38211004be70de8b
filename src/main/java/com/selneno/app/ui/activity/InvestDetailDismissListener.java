/*
 * Close button for a dialog on the loan detail screen; it dismisses the dialog it was built with,
 * which stays fixed for the listener's lifetime.
 */
package com.selneno.app.ui.activity;

import android.view.View;

class InvestDetailDismissListener implements View.OnClickListener {
    /**
     * 标详情
     */
    private final InvestDetailActivity activity;
    /**
     * 提示弹窗
     */
    private final android.support.v7.app.AlertDialog dialog;

    /*package*/ InvestDetailDismissListener(InvestDetailActivity activity, android.support.v7.app.AlertDialog calcDialog) {
        this.activity = activity;
        this.dialog = calcDialog;
    }

    public void onClick(View v) {
        dialog.dismiss();
    }
}
