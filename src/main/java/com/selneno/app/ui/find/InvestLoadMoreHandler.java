package com.selneno.app.ui.find;

import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreHandler;

// 加载更多数据回调接口
class InvestLoadMoreHandler implements LoadMoreHandler {

    InvestLoadMoreHandler(InvestListFragment fragment) {
        outer = fragment;
        this.fragment = null;
    }

    InvestLoadMoreHandler(InvestingRepaidFragment fragment) {
        outer = null;
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(LoadMoreContainer container) {
        if (outer != null) {
            outer.loadMore();
        } else {
            fragment.loadMore();
        }
    }

    final InvestListFragment outer;
    final InvestingRepaidFragment fragment;
}
