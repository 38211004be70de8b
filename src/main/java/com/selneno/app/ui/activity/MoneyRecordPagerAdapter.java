package com.selneno.app.ui.activity;

import android.support.v4.app.Fragment;

public class MoneyRecordPagerAdapter extends android.support.v4.app.ag {
    /**
     * 资金纪录
     */
    private final MoneyRecordActivity activity;

    public MoneyRecordPagerAdapter(MoneyRecordActivity activity, android.support.v4.app.v fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public int a(Object object) {
        return super.a(object);
    }

    @Override
    public Fragment a(int i) {
        // activity.fragments is read on every call, so the activity must fill it before the pager
        // asks.
        return activity.fragments.get(i);
    }

    @Override
    public int b() {
        return activity.fragments.size();
    }

    /**
     * tabTitles shares its positions with fragments, so both need the same order and at least as
     * many titles.
     */
    @Override
    public CharSequence c(int position) {
        return MoneyRecordActivity.tabTitles[position];
    }
}
