/*
 * Each tick decrements RegisterActivity.countdown and sends the new value to the activity's
 * handler, so the first tick from 60 shows 59.
 */
package com.selneno.app.ui.activity;

import java.util.TimerTask;

class RegisterCountdownTask extends TimerTask {
     final RegisterActivity activity;

    RegisterCountdownTask(RegisterActivity activity){this.activity = activity;}

        @Override
        public void run() {
            activity.countdown--;
            activity.handler.sendEmptyMessage(activity.countdown);
        }
    }
