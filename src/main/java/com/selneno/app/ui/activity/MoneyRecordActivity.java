/*
 * Shows two pages, a recharge list and a withdrawal log, in a ViewPager with a tab indicator above
 * it. initViewPager fills the fragment list, sets the adapter and only then binds the indicator,
 * which needs a pager that already has an adapter.
 */
package com.selneno.app.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.viewpagerindicator.TabPageIndicator;
import com.selneno.app.R;
import com.selneno.app.ui.find.CarryMoneyLogFragment;
import com.selneno.app.ui.find.ChargeListFragment;

import java.util.ArrayList;

public class MoneyRecordActivity extends BaseActivity {

    private TabPageIndicator tabIndicator;
    private ViewPager viewPager;
    /**
     * Titles are in the same order as the fragments list: index 0 is the recharge page, index 1 is
     * the withdrawal page.
     */
    static final String[] tabTitles = new String[]{"充值", "提现"};
    ArrayList<Fragment> fragments;

    private void initViewPager() {
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // A limit of 4 is more than the two pages, so both stay alive once they are created.
        viewPager.setOffscreenPageLimit(4);
        fragments = new ArrayList<>();
        fragments.add(ChargeListFragment.newInstance("", ""));
        fragments.add(CarryMoneyLogFragment.newInstance("", ""));
        // The fragments list is filled before the adapter is built from this activity.
        MoneyRecordPagerAdapter adapter = new MoneyRecordPagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        tabIndicator = (TabPageIndicator) findViewById(R.id.indicator);
        tabIndicator.setViewPager(viewPager);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_money_documentary);
        initViewPager();
    }
}
