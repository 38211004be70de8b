/*
 * Opens EcontractActivity for the bond being transferred, passing the transfer item's id in a
 * Bundle under "id"; transferItem must be set before the click.
 */
package com.selneno.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class BondTransferContractClickListener implements View.OnClickListener
{
	final BondTransferActivity activity;

	BondTransferContractClickListener(final BondTransferActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		Intent intent = new Intent();
		intent.setClass(activity,EcontractActivity.class);
		Bundle bd = new Bundle();

		bd.putString("id",activity.transferItem.getId());
		intent.putExtras(bd);

		activity.startActivity(intent);
	}
}
