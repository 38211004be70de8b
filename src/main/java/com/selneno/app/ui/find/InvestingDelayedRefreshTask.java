/*
 * Runnable that InvestingListFragment.onCreateView posts; it starts that fragment's
 * pull-to-refresh by calling autoRefresh with true.
 */
package com.selneno.app.ui.find;

class InvestingDelayedRefreshTask implements Runnable {
    final InvestingListFragment outer;

    InvestingDelayedRefreshTask(InvestingListFragment fragment) {
        outer = fragment;
    }

    @Override
    public void run() {
        outer.refreshLayout.autoRefresh(true);
    }
}
