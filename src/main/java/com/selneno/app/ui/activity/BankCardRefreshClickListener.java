/*
 * On click asks the bank-card list activity to request a new validation code, and does nothing
 * else.
 */
package com.selneno.app.ui.activity;

import android.view.View;

class BankCardRefreshClickListener implements View.OnClickListener
{
	final BankCardListActivity activity;

	BankCardRefreshClickListener(final BankCardListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		activity.requestValidateCode();
	}
}
