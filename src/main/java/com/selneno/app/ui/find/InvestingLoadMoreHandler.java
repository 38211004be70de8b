/*
 * Passes the load-more container's end-of-list event to InvestingListFragment.loadMore, which
 * requests the next page if one is left.
 */
package com.selneno.app.ui.find;

import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreHandler;

// 加载更多数据回调接口
class InvestingLoadMoreHandler implements LoadMoreHandler {

    InvestingLoadMoreHandler(InvestingListFragment fragment) {
        outer = fragment;
    }

    @Override
    public void onLoadMore(LoadMoreContainer container) {
        outer.loadMore();
    }

    final InvestingListFragment outer;
}
