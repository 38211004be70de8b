/*
 * Serves InvestTabsFragment's pages from its fragments list by position. The count comes from that
 * list and the titles from TAB_TITLES, so both must hold the same number of entries in the same
 * order.
 */
package com.selneno.app.ui.find;

import android.support.v4.app.Fragment;

public class TabPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
    final InvestTabsFragment outer;

    public TabPagerAdapter(InvestTabsFragment fragment, android.support.v4.app.FragmentManager fm) {
        super(fm);
        outer = fragment;
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public Fragment getItem(int i) {
        return outer.fragments.get(i);
    }

    @Override
    public int getCount() {
        return outer.fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return InvestTabsFragment.TAB_TITLES[position];
    }
}
