package com.selneno.app.ui.activity;

import android.content.Intent;
import android.support.v4.view.eh;

class GuidancePageChangeListener implements eh {
    /**
     * 程序首次启动，展示应用介绍
     */
    private final GuidanceActivity activity;

    /*package*/ GuidancePageChangeListener(GuidanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int arg0) {
        // Nothing happens while rightEdge is null. The guide is finished after WelcomeActivity
        // starts, so back does not return to it.
        if (activity.rightEdge != null && !activity.rightEdge.a()) {
            activity.startActivity(new Intent(activity, WelcomeActivity.class));
            activity.finish();
        }
    }

    @Override
    public void a(int arg0, float arg1, int arg2) {
    }

    @Override
    public void b(int arg0) {

    }
}
