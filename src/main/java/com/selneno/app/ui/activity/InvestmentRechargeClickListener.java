/*
 * Recharge button on the investment screen. Logged-out users go to login, logged-in users without
 * a bound bank get the showBaofuDialog prompt, and the rest open RechargeActivity.
 */
package com.selneno.app.ui.activity;

import android.content.Intent;
import android.view.View;

/**
 * 充值按钮点击事件
 */
class InvestmentRechargeClickListener implements View.OnClickListener {
    /**
     * 投标
     */
    private final InvestmentActivity activity;

    /*package*/ InvestmentRechargeClickListener(InvestmentActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        Intent intent = new Intent();
        if (activity.isLoggedIn()) {
            if (!activity.isBankBound()) {
                activity.showBaofuDialog();
                // The early return skips startActivity, which would otherwise launch an Intent
                // with no target class set.
                return;
            } else {
                intent.setClass(activity, RechargeActivity.class);
            }
        } else {
            intent.setClass(activity, LoginActivity.class);
        }
        activity.startActivity(intent);
    }
}
