/*
 * Pager adapter for the money record screen. Page content comes from the activity's fragments list
 * and tab labels from the static tabTitles array, matched by position.
 */
package com.selneno.app.ui.activity;

import android.support.v4.app.Fragment;

public class MoneyRecordPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
    /**
     * 资金纪录
     */
    private final MoneyRecordActivity activity;

    public MoneyRecordPagerAdapter(MoneyRecordActivity activity, android.support.v4.app.FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public Fragment getItem(int i) {
        return activity.fragments.get(i);
    }

    @Override
    public int getCount() {
        return activity.fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Each fragment position needs a matching tabTitles entry; a shorter array throws
        // ArrayIndexOutOfBoundsException here.
        return MoneyRecordActivity.tabTitles[position];
    }
}
