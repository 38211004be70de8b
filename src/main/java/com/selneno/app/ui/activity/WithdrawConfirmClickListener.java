/*
 * Forwards a click on the bound view to WithdrawActivity.submitWithdraw.
 */
package com.selneno.app.ui.activity;

import android.view.View;

class WithdrawConfirmClickListener implements View.OnClickListener {
     final WithdrawActivity activity;

    WithdrawConfirmClickListener(WithdrawActivity activity){this.activity = activity;}

    @Override
    public void onClick(View v) {
        activity.submitWithdraw();
    }
}
