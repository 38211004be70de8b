/*
 * Forwards a click on the bound view to WithdrawActivity.onWithdrawClick.
 */
package com.selneno.app.ui.activity;

import android.view.View;

class WithdrawClickListener implements View.OnClickListener {

     final WithdrawActivity activity;

    WithdrawClickListener(WithdrawActivity activity){this.activity = activity;}

    @Override
    public void onClick(View v) {
        activity.onWithdrawClick();
    }
}
