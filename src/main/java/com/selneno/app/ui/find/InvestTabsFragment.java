/*
 * Hosts two tabs in a ViewPager: an InvestListFragment for the category passed in, and a
 * BondTransferListFragment. initViews builds the fragments list that TabPagerAdapter serves by
 * position, and TAB_TITLES labels the tabs in the same order. onCreate has to read the cid
 * argument before onCreateView, because initViews passes categoryId into the list fragment.
 */
package com.selneno.app.ui.find;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.viewpagerindicator.TabPageIndicator;
import com.selneno.app.R;

import java.util.ArrayList;

public class InvestTabsFragment extends BaseFragment {

    private ViewPager viewPager;
    private TabPageIndicator indicator;
    InvestListFragment listFragment;
    /**
     * Read by TabPagerAdapter; its index order must match TAB_TITLES.
     */
    ArrayList<Fragment> fragments;

    private int categoryId;

    public InvestTabsFragment() {
    }

    public static InvestTabsFragment newInstance(String param1, String param2, int cid) {
        InvestTabsFragment fragment = new InvestTabsFragment();
        Bundle args = new Bundle();
        args.putInt("cid", cid);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    private void initViews(View rootView) {
        viewPager = (ViewPager) rootView.findViewById(R.id.viewpager);
        // There are only two pages, so a limit of 4 keeps both fragments alive while the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(4);
        fragments = new ArrayList<Fragment>();

        listFragment = InvestListFragment
            .newInstance("", "", categoryId);
        fragments.add(listFragment);

        BondTransferListFragment otherFragment = BondTransferListFragment
            .newInstance("", "");
        fragments.add(otherFragment);

        // The child fragment manager ties the tab fragments to this fragment's lifecycle.
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(this, getChildFragmentManager());
        viewPager.setAdapter(tabPagerAdapter);

        indicator = (TabPageIndicator) rootView.findViewById(R.id.indicator);
        indicator.setViewPager(viewPager);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_investment, container, false);
        initViews(rootView);

        return rootView;
    }

    /**
     * Valid only after onCreateView, since listFragment is created in initViews. Forwards the id
     * to the list tab, which stores it and schedules a refresh task.
     */
    public void setCategoryId(int categoryId) {
        listFragment.setCategoryId(categoryId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            categoryId = getArguments().getInt("cid");
            extraParam = getArguments().getString("param2");
        }
    }

    private String extraParam;

    /**
     * Titles indexed by page position. This array must stay the same length as fragments, or
     * getPageTitle goes out of bounds.
     */
    static final String[] TAB_TITLES = new String[] { "最新投资", "购买债权" };
}
