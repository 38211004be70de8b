/*
 * Handles the bind button of the bank-card list: when the activity reports a bound account it
 * opens GetAllBankListActivity, otherwise it shows the bind dialog instead.
 */
package com.selneno.app.ui.activity;

import android.content.Intent;
import android.view.View;

class BankCardBindClickListener implements View.OnClickListener
{
	final BankCardListActivity activity;

	BankCardBindClickListener(final BankCardListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		if (activity.isBankBound())
		{
			activity.startActivity(new Intent(activity,GetAllBankListActivity.class));
		}
		else
		{
			activity.showBindDialog("绑定托管账户");
		}
	}
}
