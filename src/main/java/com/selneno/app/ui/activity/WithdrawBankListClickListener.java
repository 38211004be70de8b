/*
 * Opens the full bank list screen from the withdrawal page when the bound view is clicked.
 */
package com.selneno.app.ui.activity;

import android.content.Intent;
import android.view.View;

class WithdrawBankListClickListener implements View.OnClickListener {
     final WithdrawActivity activity;

    WithdrawBankListClickListener(WithdrawActivity activity){this.activity = activity;}

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, GetAllBankListActivity.class);
        activity.startActivity(intent);
    }
}
