package com.selneno.app.ui.find;

class AutoRefreshTask2 implements Runnable {
    final InvestListFragment outer;

    AutoRefreshTask2(InvestListFragment fragment) {
        outer = fragment;
    }

    @Override
    public void run() {
        outer.refreshLayout.autoRefresh(true);
    }
}
