/*
 * Each run lowers the activity's countdownSeconds by one and posts the new value as the what code
 * of an empty handler message.
 */
package com.selneno.app.ui.activity;

import java.util.TimerTask;

class BankCardCountdownTask extends TimerTask
{
	final BankCardListActivity activity;

	BankCardCountdownTask(final BankCardListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		activity.countdownSeconds--;
		activity.handler.sendEmptyMessage(activity.countdownSeconds);
	}
}
