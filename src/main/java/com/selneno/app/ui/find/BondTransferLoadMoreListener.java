/*
 * Load-more callback for the bond transfer list. Each time the container asks for the next page,
 * it calls the fragment's loadMore, which decides whether to request it.
 */
package com.selneno.app.ui.find;

import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreHandler;

class BondTransferLoadMoreListener implements LoadMoreHandler {

    final BondTransferListFragment fragment;

    BondTransferLoadMoreListener(BondTransferListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
        this.fragment.loadMore();
    }

}
