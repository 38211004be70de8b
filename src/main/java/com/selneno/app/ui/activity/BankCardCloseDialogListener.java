/*
 * Closes the activity's deleteDialog on click, so that dialog must already exist before this
 * listener can fire.
 */
package com.selneno.app.ui.activity;

import android.view.View;

class BankCardCloseDialogListener implements View.OnClickListener
{
	final BankCardListActivity activity;

	BankCardCloseDialogListener(final BankCardListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		activity.deleteDialog.dismiss();
	}
}
