/*
 * Runnable that starts a pull-to-refresh on its InvestListFragment by calling autoRefresh on the
 * fragment's refreshLayout, so the refresh can be posted with a delay.
 */
package com.selneno.app.ui.find;

class CategoryRefreshTask implements Runnable {
    final InvestListFragment outer;

    CategoryRefreshTask(InvestListFragment fragment) {
        outer = fragment;
    }

    @Override
    public void run() {
        outer.refreshLayout.autoRefresh(true);
    }
}
