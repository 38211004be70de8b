/*
 * Load-more callback for the carry money log list. Each request from the container goes to the
 * fragment's loadMore, which checks the page bounds before fetching.
 */
package com.selneno.app.ui.find;

import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreHandler;

class CarryMoneyLoadMoreListener implements LoadMoreHandler {

    final CarryMoneyLogFragment fragment;

    CarryMoneyLoadMoreListener(CarryMoneyLogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
        this.fragment.loadMore();
    }

}
