/*
 * Button in the investment screen's dialog that opens RechargeActivity and then dismisses
 * activity.dialog, leaving the investment screen in place beneath.
 */
package com.selneno.app.ui.activity;

import android.content.Intent;
import android.view.View;

class RechargeDialogClickListener implements View.OnClickListener {
    /**
     * 投标
     */
    private final InvestmentActivity activity;

    /*package*/ RechargeDialogClickListener(InvestmentActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, RechargeActivity.class);
        activity.startActivity(intent);
        activity.dialog.dismiss();
    }
}
