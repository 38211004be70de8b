/*
 * Forwards each bottom tab change to switchTab with the newly checked radio id and the value
 * currentIndex holds when the check changes.
 */
package com.selneno.app.ui.activity;

import android.widget.RadioGroup;

class MainTabCheckListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * 首页
     */
    private final MainActivity activity;

    /*package*/ MainTabCheckListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onCheckedChanged(RadioGroup group, int checkedId) {
        activity.switchTab(checkedId, activity.currentIndex);
    }
}
