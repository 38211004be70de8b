/*
 * On the investment success screen, posts a StatusResult with code 19 on the default EventBus,
 * then opens MainActivity; the event is posted before the new screen is started.
 */
package com.selneno.app.ui.activity;

import android.content.Intent;
import android.view.View;

import com.selneno.app.base.StatusResult;

class InvestSuccessHomeClickListener implements View.OnClickListener {
    /**
     * 投资成功页面
     */
    private final InvestSuccessActivity activity;

    /*package*/ InvestSuccessHomeClickListener(InvestSuccessActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        de.greenrobot.event.EventBus.getDefault().post(new StatusResult(19));
        activity.startActivity(new Intent(activity, MainActivity.class));
    }
}
