package com.selneno.app.ui.find;

import in.srain.cube.views.loadmore.LoadMoreContainer;
import com.selneno.app.ui.find.LoadMoreHandler;

class InvestLoadMoreHandler implements LoadMoreHandler {
    final InvestingFragment2 fragment;

    InvestLoadMoreHandler(InvestingFragment2 fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
        fragment.loadMore();
    }

}
