/*
 * Runnable that HomeFragment posts after creating its view; it starts the pull-to-refresh
 * animation, which in turn sends the first home data request.
 */
package com.selneno.app.ui.find;

class HomeAutoRefreshTask implements Runnable {

	final HomeFragment fragment;
	
	HomeAutoRefreshTask(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.ptrFrame.autoRefresh();
	}
	
}
