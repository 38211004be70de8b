/*
 * Editor action handler for the bank search box that hides the soft keyboard on any IME action. It
 * returns false, so the event is not consumed and the editor's default handling still runs.
 */
package com.selneno.app.ui.activity;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

/**
 * 文本编辑器事件监听
 */
class HideKeyboardEditorListener implements TextView.OnEditorActionListener {
    /**
     * 选择银行
     */
    private final GetAllBankListActivity activity;

    /*package*/ HideKeyboardEditorListener(GetAllBankListActivity activity) {
        this.activity = activity;
    }

    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        InputMethodManager imm
                = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.searchEdit.getWindowToken(), 0);
        return false;
    }
}
