/*
 * Runnable posted by InvestingRepaidFragment.onCreateView; running it calls autoRefresh on the
 * fragment's refreshLayout, which starts the first load.
 */
package com.selneno.app.ui.find;

class RepaidAutoRefreshTask implements  Runnable{
    final InvestingRepaidFragment fragment;

    RepaidAutoRefreshTask(InvestingRepaidFragment f )
    {
        this.fragment = f;
    }
    @Override
    public void run() {
        fragment.refreshLayout.autoRefresh(true);
    }
}
