/*
 * Runnable posted once during the carry money log view setup; it triggers the first refresh
 * through ptrFrame.autoRefresh(true).
 */
package com.selneno.app.ui.find;

class CarryMoneyAutoRefreshTask implements Runnable {
    final CarryMoneyLogFragment fragment;

    CarryMoneyAutoRefreshTask(CarryMoneyLogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.ptrFrame.autoRefresh(true);
    }
}
