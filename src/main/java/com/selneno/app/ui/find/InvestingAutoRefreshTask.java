/*
 * Runnable that triggers an automatic refresh of InvestingFragment's ptrFrame, so the fragment can
 * post the refresh instead of starting it inline.
 */
package com.selneno.app.ui.find;

class InvestingAutoRefreshTask implements Runnable {

	final InvestingFragment fragment;
	
	InvestingAutoRefreshTask(InvestingFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void run() {
		fragment.ptrFrame.autoRefresh(true);
	}

}
