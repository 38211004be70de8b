/*
 * Opens EcontractActivity for the loan on the detail screen, passing the loan's id from
 * activity.invest in an extras bundle.
 */
package com.selneno.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class InvestDetailContractListener implements View.OnClickListener {
    /**
     * 标详情
     */
    private final InvestDetailActivity activity;

    /*package*/ InvestDetailContractListener(InvestDetailActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, EcontractActivity.class);
        Bundle bundle = new Bundle();
        // activity.invest has to be set before this click, since its id is read here.
        bundle.putString("id", activity.invest.getId());
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
