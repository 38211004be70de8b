/*
 * Receiver the fragment registers for the login-success broadcast. It redraws the user and money
 * views from cached data, then fetches fresh data when logged in.
 */
package com.selneno.app.ui.find;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class LoginStateReceiver extends BroadcastReceiver
{

	private final UserCenterFragment fragment;

	LoginStateReceiver(UserCenterFragment context)
	{
		fragment = context;
	}


	@Override public void onReceive(Context context, Intent intent)
	{
		fragment.updateUserInfoViews();
		fragment.updateMoneyViews();
		if (fragment.getBaseActivity().isLoggedIn())
		{
			fragment.fetchUserInfo();
		}
	}
}//Class end
