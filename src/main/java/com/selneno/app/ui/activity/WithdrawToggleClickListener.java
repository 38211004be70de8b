/*
 * Shows or hides the bank card area on each click and changes the arrow icon to match.
 */
package com.selneno.app.ui.activity;

import android.view.View;

import com.selneno.app.R;

class WithdrawToggleClickListener implements View.OnClickListener {
     final WithdrawActivity activity;

    WithdrawToggleClickListener(WithdrawActivity activity){this.activity = activity;}

    @Override
    public void onClick(View v) {
        // Any state other than VISIBLE, INVISIBLE included, becomes VISIBLE. The icon is picked
        // after the switch, so a shown area gets the dropdown arrow.
        activity.bankView.setVisibility(activity.bankView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        activity.arrowImg.setImageResource(activity.bankView.getVisibility() == View.VISIBLE ? R.mipmap.dropdown
                : R.mipmap.arrow_right);
    }
}
