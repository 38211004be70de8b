/*
 * Closes the confirm-bond-transfer screen on click by finishing the activity, with no confirmation
 * step.
 */
package com.selneno.app.ui.activity;

import android.view.View;

class ConfirmBondTransferCloseListener implements View.OnClickListener
{
	final ConfirmBondTransferActivity activity;

	ConfirmBondTransferCloseListener(final ConfirmBondTransferActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		activity.finish();
	}
}
