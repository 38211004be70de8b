package com.selneno.app.ui.activity;

import android.content.DialogInterface;

/**
 * Type "1" closes the whole recharge screen; any other type, including null, only dismisses the
 * dialog.
 */
class RechargeResultDialogListener implements DialogInterface.OnClickListener {

     final RechargeActivity activity;
     final String type;

    RechargeResultDialogListener(RechargeActivity activity, String type){
        this.activity = activity;
        this.type = type;
    }

    public void onClick(DialogInterface v, int which) {
        if ("1".equals(type)) {
            activity.finish();
        } else {
            v.dismiss();
        }
    }

}
