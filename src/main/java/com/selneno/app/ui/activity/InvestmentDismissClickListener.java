/*
 * Dismisses whatever activity.dialog refers to at click time, so that field has to be set before
 * this listener fires.
 */
package com.selneno.app.ui.activity;

import android.view.View;

class InvestmentDismissClickListener implements View.OnClickListener {
    /**
     * 投标
     */
    private final InvestmentActivity activity;

    /*package*/ InvestmentDismissClickListener(InvestmentActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.dialog.dismiss();
    }
}
