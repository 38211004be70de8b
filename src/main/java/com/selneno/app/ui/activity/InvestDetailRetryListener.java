package com.selneno.app.ui.activity;

import android.view.View;

class InvestDetailRetryListener implements View.OnClickListener {
    /**
     * 标详情
     */
    private final InvestDetailActivity activity;

    /*package*/ InvestDetailRetryListener(InvestDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Only reopens the calculator dialog, and no request is retried here.
     */
    public void onClick(View v) {
        activity.showCalcDialog();
    }
}
