/*
 * Package-private click listener that keeps a final reference to InvestDetailActivity and passes
 * each click to it; it holds no state of its own.
 */
package com.selneno.app.ui.activity;

import android.view.View;

class InvestDetailCalcClickListener implements View.OnClickListener {
    /**
     * 标详情
     */
    private final InvestDetailActivity activity;

    /*package*/ InvestDetailCalcClickListener(InvestDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Only opens the calculator dialog.
     */
    public void onClick(View v) {
        activity.showCalcDialog();
    }
}
