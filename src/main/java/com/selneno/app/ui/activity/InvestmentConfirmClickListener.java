/*
 * Package-private listener for InvestmentActivity; every click goes to submitBid on the stored
 * activity, and no state is kept between clicks.
 */
package com.selneno.app.ui.activity;

import android.view.View;

class InvestmentConfirmClickListener implements View.OnClickListener {
    /**
     * 投标
     */
    private final InvestmentActivity activity;

    /*package*/ InvestmentConfirmClickListener(InvestmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Calls submitBid directly, without the bank-bound check that the submit button makes.
     */
    public void onClick(View v) {
        activity.submitBid();
    }
}
