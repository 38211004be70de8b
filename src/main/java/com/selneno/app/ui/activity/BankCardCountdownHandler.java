/*
 * Handler that updates BankCardListActivity's code button from countdown messages and restores the
 * button when the count ends; it reads and writes the activity's fields directly.
 */
package com.selneno.app.ui.activity;

import android.os.Handler;
import android.os.Message;

class BankCardCountdownHandler extends Handler
{
	final BankCardListActivity activity;

	BankCardCountdownHandler(final BankCardListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg)
	{
		// msg.what carries the remaining seconds of the countdown
		if (msg.what > 0)
		{
			activity.codeButton.setText(msg.what + "秒后获取");
		}
		else
		{
			// Resetting to 60 lets the next countdown start full; this must happen together with
			// the cancel and the re-enable once the count reaches 0.
			activity.countdownSeconds = 60;
			activity.countdownTimer.cancel();
			activity.setCodeButtonEnabled(true);
		}
	}
}
