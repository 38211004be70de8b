/*
 * Runnable that the bond transfer list posts to start its first pull-to-refresh through the
 * fragment's ptrFrame.
 */
package com.selneno.app.ui.find;

class BondTransferAutoRefreshTask implements Runnable {
    final BondTransferListFragment fragment;

    BondTransferAutoRefreshTask(BondTransferListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.ptrFrame.autoRefresh();
    }
}
