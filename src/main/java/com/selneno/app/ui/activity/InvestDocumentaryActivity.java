/*
 * Hosts three investment lists as swipeable tabs. setupViewPager builds the fragment list, gives
 * the activity to InvestDocumentaryPagerAdapter, and links the pager to a TabPageIndicator that
 * draws the tab strip.
 */
package com.selneno.app.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.viewpagerindicator.TabPageIndicator;
import com.selneno.app.R;
import com.selneno.app.ui.find.InvestingFragment;
import com.selneno.app.ui.find.InvestingRepaidFragment;
import com.selneno.app.ui.find.InvestingListFragment;

import java.util.ArrayList;

public class InvestDocumentaryActivity extends BaseActivity {

    private ViewPager viewPager;
    private TabPageIndicator tabIndicator;

    ArrayList<Fragment> fragments;
    /**
     * Three titles, one for each fragment added in setupViewPager, listed in the same order.
     */
    static final String tabTitles[] = {"融资中", "持有中", "已兑付"};

    private void setupViewPager() {

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // The limit of 4 is above the three pages, so once created every fragment is kept alive
        // and none is rebuilt when swiping.
        viewPager.setOffscreenPageLimit(4);
        fragments = new ArrayList<>();
        fragments.add(InvestingListFragment.newInstance("", ""));
        fragments.add(InvestingFragment.newInstance("", ""));
        fragments.add(InvestingRepaidFragment.newInstance("", ""));
        // The adapter receives the activity, so fragments has to be filled before this line.
        InvestDocumentaryPagerAdapter pagerAdapter = new InvestDocumentaryPagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabIndicator = (TabPageIndicator) findViewById(R.id.indicator);
        tabIndicator.setViewPager(viewPager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invest_documentary);
        setupViewPager();
    }
}
