/*
 * Dismisses the specific dialog handed to its constructor, so each dialog the bank-card list
 * builds can carry its own close listener.
 */
package com.selneno.app.ui.activity;

import android.app.Dialog;
import android.view.View;

class BankCardDialogDismissListener implements View.OnClickListener
{
	final BankCardListActivity activity;
	final Dialog dialog;

	BankCardDialogDismissListener(final BankCardListActivity activity, final Dialog dialog)
	{
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view)
	{
		dialog.dismiss();
	}
}
