/*
 * Click handler on the fragment's not-logged-in panel that opens LoginActivity, using the
 * fragment's host activity as the intent's context.
 */
package com.selneno.app.ui.find;

import android.content.Intent;
import android.view.View;

import com.selneno.app.ui.activity.LoginActivity;

class LoginClickListener implements View.OnClickListener
{

	private final UserCenterFragment fragment;

	LoginClickListener(UserCenterFragment context)
	{
		fragment = context;
	}


	@Override public void onClick(View v)
	{

		Intent i = new Intent(fragment.getActivity(), LoginActivity.class);
		fragment.startActivity(i);
	}
}//Class end
