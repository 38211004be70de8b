/*
 * Load-more callback for the charge list. Footer requests go to the fragment's loadMore, which
 * checks the page bounds first.
 */
package com.selneno.app.ui.find;

import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreHandler;

class ChargeLoadMoreListener implements LoadMoreHandler {

    final ChargeListFragment fragment;

    ChargeLoadMoreListener(ChargeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
        this.fragment.loadMore();
    }

}
