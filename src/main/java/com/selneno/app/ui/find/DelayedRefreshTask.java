/*
 * Runnable that InvestListFragment.onCreateView posts; it starts the fragment's pull-to-refresh
 * when it runs.
 */
package com.selneno.app.ui.find;

class DelayedRefreshTask implements Runnable {
    final InvestListFragment outer;

    DelayedRefreshTask(InvestListFragment fragment) {
        outer = fragment;
    }

    @Override
    public void run() {
        outer.refreshLayout.autoRefresh();
    }
}
