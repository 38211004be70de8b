package com.selneno.app.ui.find;

class AutoRefreshTask implements Runnable {

	final InvestingFragment fragment;
	
	AutoRefreshTask(InvestingFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void run() {
		fragment.ptrFrame.autoRefresh(true);
	}

}
