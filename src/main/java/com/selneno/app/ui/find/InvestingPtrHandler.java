/*
 * Lets InvestingListFragment's pull-to-refresh start only when its listView cannot scroll further
 * up. The check uses the list itself rather than the frame's content view. When a refresh begins,
 * it calls reload for page 1.
 */
package com.selneno.app.ui.find;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class InvestingPtrHandler implements PtrHandler {
    final InvestingListFragment outer;

    InvestingPtrHandler(InvestingListFragment fragment) {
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
