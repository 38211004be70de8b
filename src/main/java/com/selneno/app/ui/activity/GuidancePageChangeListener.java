/*
 * Watches the first-launch guide pager and, on any scroll state change while the activity's
 * rightEdge is set and not finished, opens WelcomeActivity and finishes the guide.
 */
package com.selneno.app.ui.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;

class GuidancePageChangeListener implements ViewPager.OnPageChangeListener {
    /**
     * 程序首次启动，展示应用介绍
     */
    private final GuidanceActivity activity;

    /*package*/ GuidancePageChangeListener(GuidanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
        // While rightEdge is null, no scroll state change leaves the guide.
        if (activity.rightEdge != null && !activity.rightEdge.isFinished()) {
            activity.startActivity(new Intent(activity, WelcomeActivity.class));
            activity.finish();
        }
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int arg0) {

    }
}
