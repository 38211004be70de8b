/*
 * When the welcome timer fires, starts MainActivity with a left slide transition. The welcome
 * activity itself is not finished here.
 */
package com.selneno.app.ui.activity;

import android.content.Intent;

import com.selneno.app.R;

import java.util.TimerTask;

class WelcomeTimerTask extends TimerTask {
     final WelcomeActivity activity;

    WelcomeTimerTask(WelcomeActivity activity){this.activity = activity;}

        /**
         * A TimerTask body runs on its Timer's background thread, not on the UI thread.
         */
        @Override
        public void run() {
            Intent intent = new Intent();
            intent.setClass(activity, MainActivity.class);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
        }
    }
