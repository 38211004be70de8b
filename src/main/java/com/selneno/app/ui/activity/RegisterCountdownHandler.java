/*
 * Shows the seconds left on the registration code button for each positive tick. At zero it resets
 * countdown to 60, cancels the timer and re-enables the button.
 */
package com.selneno.app.ui.activity;

import android.os.Handler;
import android.os.Message;

class RegisterCountdownHandler extends Handler {
     final RegisterActivity activity;

    RegisterCountdownHandler(RegisterActivity activity){this.activity = activity;}

        @Override
        public void handleMessage(Message msg) {
            if (msg.what > 0) {
                activity.codeButton.setText(msg.what + "秒后获取");
            } else {
                activity.countdown = 60;
                activity.timer.cancel();
                activity.setCodeButtonEnabled(true);
            }
        }
    }
