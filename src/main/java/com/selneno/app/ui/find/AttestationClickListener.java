/*
 * Click handler for the confirm view of the fragment's bind dialog. It opens AttestationNoActivity
 * with the application's stored real name and ID number, then closes the dialog.
 */
package com.selneno.app.ui.find;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.selneno.app.SelnenoApplication;
import com.selneno.app.ui.activity.AttestationNoActivity;

class AttestationClickListener implements View.OnClickListener
{


	private final UserCenterFragment fragment;
	private final Dialog dialog;

	AttestationClickListener(UserCenterFragment context, Dialog d)
	{
		fragment = context;
		dialog = d;
	}

	@Override public void onClick(View v)
	{
		Intent intent = new Intent();
		intent.setClass(fragment.getBaseActivity(), AttestationNoActivity.class);
		String ids = SelnenoApplication.getInstance().getUserInfo().getIdno();
		intent.putExtra("real_name", SelnenoApplication.getInstance().getUserInfo().getReal_name());
		intent.putExtra("id_no", ids);
		fragment.startActivity(intent);
		// The dismiss runs after startActivity, so the dialog stays open if starting the activity
		// throws.
		dialog.dismiss();
	}
}//Class end
