/*
 * Timer tick that lowers the activity's countdown by one and hands the new value to
 * CountdownHandler as the message code.
 */
package com.selneno.app.ui.activity;

import java.util.TimerTask;

class CountdownTask extends TimerTask {
    /**
     * 忘记密码
     */
    private final ForgetPwdActivity activity;

    /*package*/ CountdownTask(ForgetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.countdownSeconds--;
        activity.handler.sendEmptyMessage(activity.countdownSeconds);
    }
}
