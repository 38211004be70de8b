/*
 * Closes the specific AlertDialog it was built with when the bound view is clicked.
 */
package com.selneno.app.ui.activity;

import android.view.View;

class WithdrawDialogDismissListener implements View.OnClickListener {

     final WithdrawActivity activity;
     final android.support.v7.app.AlertDialog dialog;

    WithdrawDialogDismissListener(WithdrawActivity activity, android.support.v7.app.AlertDialog dialog){
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
