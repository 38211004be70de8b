/*
 * Forwards the load-more container's end-of-list event to whichever fragment built it. Each
 * constructor fills exactly one of the two fragment fields and leaves the other null, and
 * onLoadMore calls loadMore on the non-null one.
 */
package com.selneno.app.ui.find;

import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreHandler;

// 加载更多数据回调接口
class InvestLoadMoreHandler implements LoadMoreHandler {

    InvestLoadMoreHandler(InvestListFragment fragment) {
        listFragment = fragment;
        repaidFragment = null;
    }

    InvestLoadMoreHandler(InvestingRepaidFragment fragment) {
        listFragment = null;
        repaidFragment = fragment;
    }

    @Override
    public void onLoadMore(LoadMoreContainer container) {
        if (listFragment != null) {
            listFragment.loadMore();
        } else {
            repaidFragment.loadMore();
        }
    }

    final InvestListFragment listFragment;
    final InvestingRepaidFragment repaidFragment;
}
