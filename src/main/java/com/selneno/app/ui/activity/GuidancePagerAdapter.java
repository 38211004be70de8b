/*
 * Pager adapter over a list of guide fragments given by the caller; each position maps to the same
 * list index, and the count is the list size.
 */
package com.selneno.app.ui.activity;

import android.support.v4.app.Fragment;

import java.util.List;

class GuidancePagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
    private List<Fragment> fragments;

    /**
     * 程序首次启动，展示应用介绍
     */
    private final GuidanceActivity activity;

    public GuidancePagerAdapter(GuidanceActivity activity, android.support.v4.app.FragmentManager fm,
                                List fragments) {
        super(fm);
        this.activity = activity;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
