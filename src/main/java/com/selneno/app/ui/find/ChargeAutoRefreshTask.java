/*
 * Runnable posted once from the charge list view setup to start its first refresh via
 * autoRefresh(true).
 */
package com.selneno.app.ui.find;

class ChargeAutoRefreshTask implements Runnable {
    final ChargeListFragment fragment;

    ChargeAutoRefreshTask(ChargeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.ptrFrame.autoRefresh(true);
    }
}
