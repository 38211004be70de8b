/*
 * Opens AgreementActivity when its view is clicked on the investment screen, without finishing
 * that screen, so back returns to the bid form.
 */
package com.selneno.app.ui.activity;

import android.content.Intent;
import android.view.View;

class AgreementClickListener implements View.OnClickListener{
    /**
     * 投标
     */
    private final InvestmentActivity activity;

    /*package*/ AgreementClickListener(InvestmentActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.startActivity(new Intent(activity, AgreementActivity.class));
    }
}
