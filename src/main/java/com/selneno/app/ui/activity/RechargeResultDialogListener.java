/*
 * Dialog button listener that uses the pay result captured when it was built to decide whether the
 * recharge activity finishes.
 */
package com.selneno.app.ui.activity;

import android.content.DialogInterface;

/**
 * Pay result "1" closes the whole recharge screen; any other result, including null, only dismisses
 * the dialog.
 */
class RechargeResultDialogListener implements DialogInterface.OnClickListener {

     final RechargeActivity activity;
     final String payResult;

    RechargeResultDialogListener(RechargeActivity activity, String payResult){
        this.activity = activity;
        this.payResult = payResult;
    }

    public void onClick(DialogInterface v, int which) {
        // Putting the constant first keeps a null payResult from throwing.
        if ("1".equals(payResult)) {
            activity.finish();
        } else {
            v.dismiss();
        }
    }

}
