/*
 * Moves from a bank-card dialog to AttestationNoActivity, passing the logged-in user's real name
 * and id number from the application-wide user info as extras "real_name" and "id_no", then closes
 * the dialog behind the new screen.
 */
package com.selneno.app.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.selneno.app.SelnenoApplication;

class BankCardToAttestationListener implements View.OnClickListener
{
	final BankCardListActivity activity;
	final Dialog dialog;

	BankCardToAttestationListener(final BankCardListActivity activity, final Dialog dialog)
	{
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view)
	{
		Intent intent = new Intent();
		intent.setClass(activity,AttestationNoActivity.class);
		
		String idno = SelnenoApplication.getInstance().getUserInfo().getIdno();
		
		intent.putExtra("real_name", SelnenoApplication.getInstance().getUserInfo().getReal_name());
		intent.putExtra("id_no", idno);
		
		activity.startActivity(intent);
		dialog.dismiss();
	}
}
