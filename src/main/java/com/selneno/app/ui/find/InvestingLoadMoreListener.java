package com.selneno.app.ui.find;

class InvestingLoadMoreListener implements in.srain.cube.views.loadmore.d {

	final InvestingFragment fragment;
	
	InvestingLoadMoreListener(InvestingFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void a(in.srain.cube.views.loadmore.a loadMoreContainer) {
		fragment.loadMore();
	}

}
