/*
 * Forwards every click on its view to the activity's submitInfo method, adding no checks or state
 * of its own.
 */
package com.selneno.app.ui.activity;

import android.view.View;

class AttestationNoClickListener implements View.OnClickListener
{
	final AttestationNoActivity activity;

	AttestationNoClickListener(final AttestationNoActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		activity.submitInfo();
	}
}
