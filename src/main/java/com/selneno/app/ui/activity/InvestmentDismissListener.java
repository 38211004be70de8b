/*
 * Closes the investment screen's current activity.dialog on click; the field is read when clicked,
 * not when the listener is built.
 */
package com.selneno.app.ui.activity;

import android.view.View;

class InvestmentDismissListener implements View.OnClickListener {
    /**
     * 投标
     */
    private final InvestmentActivity activity;

    /*package*/ InvestmentDismissListener(InvestmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
    }
}
