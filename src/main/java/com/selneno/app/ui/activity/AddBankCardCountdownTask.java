/*
 * Each timer tick lowers the activity's shared countdownSeconds by one and sends the new value to
 * the activity's handler as msg.what.
 */
package com.selneno.app.ui.activity;

import java.util.TimerTask;

class AddBankCardCountdownTask extends TimerTask {
     final AddBankCardActivity activity;

    AddBankCardCountdownTask(AddBankCardActivity activity){this.activity = activity;}

    @Override
    public void run() {
        activity.countdownSeconds--;
        activity.handler.sendEmptyMessage(activity.countdownSeconds);
    }

}
