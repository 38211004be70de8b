/*
 * Pull-to-refresh handler that allows a pull only when the fragment's content view is at its top,
 * and starts the fragment's data refresh.
 */
package com.selneno.app.ui.find;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class PullRefreshHandler implements PtrHandler
{

	private final UserCenterFragment fragment;

	PullRefreshHandler(UserCenterFragment context)
	{
		fragment = context;
	}

	@Override public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header)
	{
		// Checks fragment.contentView, not the content argument, so that field must be set before
		// a pull.
		return PtrDefaultHandler.checkContentCanBePulledDown(frame, fragment.contentView, header);
	}

	@Override public void onRefreshBegin(PtrFrameLayout frame)
	{
		fragment.refreshData();
	}
}//Class end
