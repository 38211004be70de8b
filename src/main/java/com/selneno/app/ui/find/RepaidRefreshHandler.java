/*
 * Pull-to-refresh handler for InvestingRepaidFragment: a pull is allowed only when the fragment's
 * list cannot scroll further up, and a started refresh reloads page 1 through refreshData.
 */
package com.selneno.app.ui.find;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class RepaidRefreshHandler implements  PtrHandler
{
    final InvestingRepaidFragment fragment;


    RepaidRefreshHandler(InvestingRepaidFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Checks fragment.listView instead of the content argument, so the list's own scroll
        // position decides.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, fragment.listView, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        fragment.refreshData();
    }
}
