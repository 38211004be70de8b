/*
 * Turns countdown ticks into button text. A positive msg.what shows the seconds left on the code
 * button. Zero or less resets the shared counter to 60, stops the timer and re-enables the button.
 */
package com.selneno.app.ui.activity;

import android.os.Handler;
import android.os.Message;

class AddBankCardCountdownHandler extends Handler {
     final AddBankCardActivity activity;

    AddBankCardCountdownHandler(AddBankCardActivity activity){this.activity = activity;}

    public void handleMessage(Message msg) {
        if (msg.what > 0) {
            activity.getValidateCodeButton.setText(msg.what + "秒后获取");
        } else {//结束倒计时
            activity.countdownSeconds = 60;
            activity.countdownTimer.cancel();
            activity.setCodeButtonEnabled(true);
        }

    }

}
