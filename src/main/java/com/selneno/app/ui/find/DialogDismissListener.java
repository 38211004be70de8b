/*
 * Click handler that only closes the dialog it was given; the fragment wires it to the cancel view
 * of its bind dialog.
 */
package com.selneno.app.ui.find;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener
{

	private final UserCenterFragment fragment;
	private final Dialog dialog;

	DialogDismissListener(UserCenterFragment context, Dialog d)
	{
		fragment = context;
		dialog = d;
	}

	@Override public void onClick(View v)
	{
		dialog.dismiss();
	}
}//Class end
