/*
 * Handler bound to the creating thread's Looper that turns each CountdownTask tick, carried in the
 * message what field as seconds left, into the code button's label.
 */
package com.selneno.app.ui.activity;

import android.os.Handler;
import android.os.Message;

/**
 * 倒数计时器
 */
class CountdownHandler extends Handler {
    /**
     * 忘记密码
     */
    private final ForgetPwdActivity activity;

    /*package*/ CountdownHandler(ForgetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        int second = message.what;
        if (second > 0) {
            activity.codeButton.setText(second + "秒后获取");
        } else {
            // At zero the counter goes back to 60, so the next send starts a fresh count.
            activity.countdownSeconds = 60;
            activity.countdownTimer.cancel();
            activity.setCodeButtonState(true);
        }
    }
}
