/*
 * Connects InvestListFragment to its pull-to-refresh frame. A pull is allowed only when the
 * fragment's listView cannot scroll further up, and starting a refresh calls reload for page 1.
 */
package com.selneno.app.ui.find;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class InvestPtrHandler implements PtrHandler {
    final InvestListFragment outer;

    InvestPtrHandler(InvestListFragment fragment) {
        outer = fragment;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, outer.listView, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        outer.reload();
    }
}
