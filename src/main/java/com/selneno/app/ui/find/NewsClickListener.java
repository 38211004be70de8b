/*
 * Click handler for the news image: opens NewsActivity when logged in, otherwise LoginActivity.
 */
package com.selneno.app.ui.find;

import android.content.Intent;
import android.view.View;

import com.selneno.app.ui.activity.LoginActivity;
import com.selneno.app.ui.activity.NewsActivity;

class NewsClickListener implements View.OnClickListener
{

	private final UserCenterFragment fragment;

	NewsClickListener(UserCenterFragment context)
	{
		fragment = context;
	}


	@Override public void onClick(View v)
	{

		// The login check runs on every click, so after a logout the same image routes to
		// LoginActivity.
		if (fragment.getBaseActivity().isLoggedIn())
		{

			Intent i = new Intent();
			i.setClass(fragment.getActivity(), NewsActivity.class);
			fragment.startActivity(i);
		}
		else
		{
			fragment.startActivity(new Intent(fragment.getBaseActivity(), LoginActivity.class));
		}
	}
}//Class end
