/*
 * Invest button on the loan detail screen. A logged-in user goes to InvestmentActivity with the
 * remaining amount, the loan and a key of "1"; anyone else is sent to LoginActivity.
 */
package com.selneno.app.ui.activity;

import android.content.Intent;
import android.view.View;

class InvestDetailInvestListener implements View.OnClickListener {
    /**
     * 标详情
     */
    private final InvestDetailActivity activity;

    /*package*/ InvestDetailInvestListener(InvestDetailActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if (activity.isLoggedIn()) {
            Intent intent = new Intent(activity, InvestmentActivity.class);
            // need_money comes from the deal inside dealMobile, so that has to be loaded before a
            // logged-in user taps.
            intent.putExtra("need_money", activity.dealMobile.getDeal().getNeed_money());
            intent.putExtra("key", "1");
            intent.putExtra("invest", activity.invest);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
        }
    }
}
