/*
 * Hands each click to the activity's submitTransfer, which does the actual submission; this
 * listener performs no validation itself.
 */
package com.selneno.app.ui.activity;

import android.view.View;

class ConfirmBondTransferSubmitListener implements View.OnClickListener
{
	final ConfirmBondTransferActivity activity;

	ConfirmBondTransferSubmitListener(final ConfirmBondTransferActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		activity.submitTransfer();
	}
}
