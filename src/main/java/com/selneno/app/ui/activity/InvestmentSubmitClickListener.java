/*
 * Bid button: without a bound bank it shows the showBaofuDialog prompt; otherwise it hands over to
 * the activity's attemptBid, so the bank check always runs first.
 */
package com.selneno.app.ui.activity;

import android.view.View;

class InvestmentSubmitClickListener implements View.OnClickListener {
    /**
     * 投标
     */
    private final InvestmentActivity activity;

    /*package*/ InvestmentSubmitClickListener(InvestmentActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if (!activity.isBankBound()) {
            activity.showBaofuDialog();
        } else {
            activity.attemptBid();
        }
    }
}
