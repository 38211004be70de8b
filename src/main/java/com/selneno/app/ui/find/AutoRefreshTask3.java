package com.selneno.app.ui.find;

class AutoRefreshTask3 implements  Runnable{
    final InvestingRepaidFragment fragment;

    AutoRefreshTask3(InvestingRepaidFragment f )
    {
        this.fragment = f;
    }
    @Override
    public void run() {
        fragment.refreshLayout.autoRefresh(true);
    }
}
