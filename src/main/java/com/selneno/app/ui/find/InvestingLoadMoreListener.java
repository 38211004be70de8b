/*
 * Called by the load-more container when the user reaches the bottom of the list. It hands off to
 * InvestingFragment.loadMore, which decides whether to request the next page.
 */
package com.selneno.app.ui.find;

class InvestingLoadMoreListener implements in.srain.cube.views.loadmore.LoadMoreHandler {

	final InvestingFragment fragment;
	
	InvestingLoadMoreListener(InvestingFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onLoadMore(in.srain.cube.views.loadmore.LoadMoreContainer loadMoreContainer) {
		fragment.loadMore();
	}

}
