/*
 * Confirm button of the bond-transfer screen: a logged-in user goes to ConfirmBondTransferActivity
 * with transferItem as extra "transfer_model"; anyone else is sent to LoginActivity with nothing
 * carried over.
 */
package com.selneno.app.ui.activity;

import android.content.Intent;
import android.view.View;

class BondTransferConfirmClickListener implements View.OnClickListener
{
	final BondTransferActivity activity;

	BondTransferConfirmClickListener(final BondTransferActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		if (activity.isLoggedIn())
		{
			Intent intent = new Intent(activity,ConfirmBondTransferActivity.class);

			intent.putExtra("transfer_model",activity.transferItem);
			activity.startActivity(intent);
		}
		else
		{
			Intent intent = new Intent(activity,LoginActivity.class);

			activity.startActivity(intent);
		}
	}
}
