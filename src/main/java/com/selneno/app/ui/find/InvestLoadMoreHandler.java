package com.selneno.app.ui.find;

import in.srain.cube.views.loadmore.LoadMoreContainer;
import com.selneno.app.ui.find.LoadMoreHandler;

// 加载更多数据回调接口
class InvestLoadMoreHandler implements LoadMoreHandler {

    InvestLoadMoreHandler(InvestListFragment fragment) {
        outer = fragment;
    }

    @Override
    public void onLoadMore(LoadMoreContainer container) {
        outer.loadMore();
    }

    final InvestListFragment outer;
}
