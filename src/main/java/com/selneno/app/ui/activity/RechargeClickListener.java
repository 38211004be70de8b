/*
 * Forwards a click on the bound view to the recharge activity's submitRecharge.
 */
package com.selneno.app.ui.activity;

import android.view.View;

class RechargeClickListener implements View.OnClickListener {

     final RechargeActivity activity;

    RechargeClickListener(RechargeActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitRecharge();
    }

}
