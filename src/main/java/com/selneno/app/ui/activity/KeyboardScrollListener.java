/*
 * Hides the soft keyboard whenever the bank list's scroll state changes, including when scrolling
 * stops, using the window token of the view that currently has focus.
 */
package com.selneno.app.ui.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;

class KeyboardScrollListener implements AbsListView.OnScrollListener {
    /**
     * 选择银行
     */
    private final GetAllBankListActivity activity;

    /*package*/ KeyboardScrollListener(GetAllBankListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        //隐藏键盘
        InputMethodManager imm
                = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // isActive() only reports whether an input method is in use. HIDE_NOT_ALWAYS leaves open a
        // keyboard that was shown with SHOW_FORCED.
        if (imm.isActive()) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(activity.getCurrentFocus()
                            .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
