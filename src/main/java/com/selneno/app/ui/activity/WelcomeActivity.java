/*
 * Splash screen shown at launch. On the very first run it records that fact in shared preferences
 * and opens GuidanceActivity; otherwise it schedules WelcomeTimerTask to run after three seconds.
 * It finishes itself whenever it stops, cancelling any pending timer first.
 */
package com.selneno.app.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;

import com.selneno.app.R;

import java.util.Timer;

public class WelcomeActivity extends BaseActivity {
    private Timer timer;
    /**
     * The Timer runs the task once, on its own background thread, 3000 ms after scheduling.
     */
    private void startTimer() {
        WelcomeTimerTask task = new WelcomeTimerTask(this);
        timer = new Timer();
        timer.schedule(task, 3000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        SharedPreferences spf = getSharedPreferences("selneno", MODE_PRIVATE);
        // A missing key defaults to true, so a fresh install takes the guidance path exactly once.
        // commit writes the false flag synchronously, before the guidance screen starts.
        Boolean isFirstIn = spf.getBoolean("FIRST", true);
        if (isFirstIn) {
            spf.edit().putBoolean("FIRST", false).commit();
            Intent intent = new Intent();
            intent.setClass(this, GuidanceActivity.class);
            startActivity(intent);
        } else {
            this.startTimer();
        }
    }

    // Swallows the back key press so the splash screen cannot be left early
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)
            && (event.getRepeatCount() == 0)) {

        } else {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Any stop, including leaving via the home key, ends the splash. Cancelling first keeps a
        // task that has not run yet from firing after the activity is gone. On the first-run path
        // no timer exists, so the activity just finishes.
        if (timer == null) {
            finish();
        } else {
            timer.cancel();
            finish();
        }
    }
}
