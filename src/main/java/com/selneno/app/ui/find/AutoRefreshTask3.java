package com.selneno.app.ui.find;

class AutoRefreshTask3 implements  Runnable{
    final InvestingFragment2 fragment;

    AutoRefreshTask3(InvestingFragment2 f )
    {
        this.fragment = f;
    }
    @Override
    public void run() {
        fragment.refreshLayout.autoRefresh(true);
    }
}
