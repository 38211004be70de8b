/*
 * Feeds the ViewPager from the fragments list and the titles array held by FindFragment. It
 * returns the fragment instances built there instead of creating new ones.
 */
package com.selneno.app.ui.find;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class FindPagerAdapter extends FragmentPagerAdapter {
    final FindFragment findFragment;

    public FindPagerAdapter(FindFragment findFragment,FragmentManager fm) {
        super(fm);
        this.findFragment = findFragment;
    }

    @Override
    public int getItemPosition(Object object) {
        // Returns the FragmentPagerAdapter default, so pages keep their positions on
        // notifyDataSetChanged.
        return super.getItemPosition(object);
    }

    @Override
    public Fragment getItem(int position) {
        return findFragment.fragments.get(position);
    }

    @Override
    public int getCount() {
        return findFragment.fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Assumes titles has at least as many entries as the fragments list.
        return FindFragment.titles[position];
    }
}
