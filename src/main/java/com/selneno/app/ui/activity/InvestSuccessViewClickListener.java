/*
 * Success-screen button that posts a StatusResult with code 20 on the default EventBus and only
 * afterwards starts MainActivity.
 */
package com.selneno.app.ui.activity;

import android.content.Intent;
import android.view.View;

import com.selneno.app.base.StatusResult;

class InvestSuccessViewClickListener implements View.OnClickListener {
    /**
     * 投资成功页面
     */
    private final InvestSuccessActivity activity;

    /*package*/ InvestSuccessViewClickListener(InvestSuccessActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        de.greenrobot.event.EventBus.getDefault().post(new StatusResult(20));
        activity.startActivity(new Intent(activity, MainActivity.class));
    }
}
