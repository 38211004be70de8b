/*
 * Hosts the main screen's four tab fragments in one container and switches between them as the
 * radio group's checked button changes. Each fragment is created and added the first time its tab
 * is chosen, and after that it is only hidden and shown, so it keeps its state while other tabs
 * are visible. selectInvestType and onEventMainThread move between tabs by checking a radio
 * button, not by calling switchTab themselves. pendingInvestUpdate carries a category change from
 * selectInvestType into the next switchTab for the investment tab.
 */
package com.selneno.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.umeng.update.UmengUpdateAgent;
import com.selneno.app.R;
import com.selneno.app.base.StatusResult;
import com.selneno.app.ui.find.BaseFragment;
import com.selneno.app.ui.find.FindFragment;
import com.selneno.app.ui.find.HomeActionListener;
import com.selneno.app.ui.find.HomeFragment;
import com.selneno.app.ui.find.InvestTabsFragment;
import com.selneno.app.ui.find.UserCenterFragment;

public class MainActivity extends BaseActivity implements HomeActionListener {
    private RadioGroup radioGroup;
    private RadioButton homeRadioBtn, investRadioBtn, myRadioBtn;
    private android.support.v4.app.FragmentManager fragmentManager;
    private HomeFragment homeFragment;
    private InvestTabsFragment investmentFragment;
    private FindFragment findFragment;
    private UserCenterFragment myFragment;
    /**
     * Last type passed to selectInvestType; it starts at 0, and 0 always counts as a change.
     */
    int currentIndex = 0;
    /**
     * Set by selectInvestType and cleared once switchTab has pushed the new category into an
     * existing investment fragment.
     */
    private boolean pendingInvestUpdate = false;


    /**
     * 切换tab标签页
     */
    void switchTab(int checkedId, int rootId) {
        // One transaction per switch: everything is hidden, then the target is added or shown, and
        // all of it is committed together, so no two tabs are ever shown at once.
        android.support.v4.app.FragmentTransaction ft = fragmentManager.beginTransaction();
        hideAllFragments(ft);
        switch (checkedId) {
            case R.id.home_radiobtn: {
                if (homeFragment == null) {
                    // Created lazily with empty arguments; a newly added fragment is not hidden,
                    // so it becomes the visible tab.
                    homeFragment = HomeFragment.newInstance("", "");
                    ft.add(R.id.content, homeFragment);
                } else {
                    showFragment(ft, homeFragment);
                }
                break;
            }
            case R.id.investment_radiobtn: {
                if (investmentFragment == null) {
                    // rootId reaches a new fragment only through newInstance; later changes go
                    // through setCategoryId below.
                    investmentFragment = InvestTabsFragment.newInstance("", "", rootId);
                    ft.add(R.id.content, investmentFragment);
                } else {
                    // The category is applied only when selectInvestType flagged a change and
                    // rootId is positive, and the flag is cleared so a later plain switch does not
                    // apply it again. Example: selectInvestType(3) with currentIndex 0 sets the
                    // flag; switchTab(investment, 3) then calls setCategoryId(3) and clears it.
                    if (pendingInvestUpdate && rootId > 0) {
                        investmentFragment.setCategoryId(rootId);
                        pendingInvestUpdate = false;
                    }
                    // showFragment also calls onRequestStart, so a tab is refreshed each time it
                    // is shown again, but not when it is first created.
                    showFragment(ft, investmentFragment);
                }
                break;
            }
            case R.id.find_radiobtn: {
                if (findFragment == null) {
                    findFragment = FindFragment.newInstance("", "");
                    ft.add(R.id.content, findFragment);
                } else {
                    showFragment(ft, findFragment);
                }
            }
            break;
            case R.id.my_radiobtn: {
                if (myFragment == null) {
                    myFragment = UserCenterFragment.newInstance("", "");
                    ft.add(R.id.content, myFragment);
                } else {
                    showFragment(ft, myFragment);
                }
                break;
            }
        }

        // commit schedules the transaction rather than running it at once.
        ft.commit();
    }

    /**
     * 隐藏帧
     *
     * @param ft 交易
     */
    private void hideAllFragments(android.support.v4.app.FragmentTransaction ft) {
        // Tabs not yet visited have no fragment, so each one is null-checked before it is hidden.
        if (homeFragment != null) {
            ft.hide(homeFragment);
        }
        if (investmentFragment != null) {
            ft.hide(investmentFragment);
        }
        if (findFragment != null) {
            ft.hide(findFragment);
        }
        if (myFragment != null) {
            ft.hide(myFragment);
        }
    }

    /**
     * 显示帧
     *
     * @param ft       交易
     * @param fragment 帧
     */
    private void showFragment(android.support.v4.app.FragmentTransaction ft, BaseFragment fragment) {
        ft.show(fragment);
        // Called on every re-show, so onRequestStart must handle being called many times.
        fragment.onRequestStart();
    }

    @Override
    public void selectInvestType(int type) {
        // Example: currentIndex 0 and type 2 set the flag; a second call with 2 clears it, because
        // the type is the same and not 0; any call while currentIndex is 0 sets it.
        if (currentIndex != type || currentIndex == 0) {
            pendingInvestUpdate = true;
        } else {
            pendingInvestUpdate = false;
        }
        currentIndex = type;
        // Checking the button hands the change to the radio group's listener; if the investment
        // button is already checked, nothing changes and the listener is not notified.
        investRadioBtn.setChecked(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Asks the Umeng update agent to check for a newer app version.
        UmengUpdateAgent.update(this);
        fragmentManager = getSupportFragmentManager();
        radioGroup = (RadioGroup) findViewById(R.id.radio_group);
        homeRadioBtn = (RadioButton) findViewById(R.id.home_radiobtn);
        myRadioBtn = (RadioButton) findViewById(R.id.my_radiobtn);
        investRadioBtn = (RadioButton) findViewById(R.id.investment_radiobtn);
        radioGroup.setOnCheckedChangeListener(new MainTabCheckListener(this));
        // Runs after the group's listener is attached, so this first check reaches it.
        homeRadioBtn.setChecked(true);
    }


    @Override
    public void onEventMainThread(StatusResult event) {
        // Code 19 selects the investment tab; code 20 selects the user tab and opens
        // InvestDocumentaryActivity on top of it.
        if (event.code == 19) {
            investRadioBtn.setChecked(true);
        } else if (event.code == 20) {
            myRadioBtn.setChecked(true);
            startActivity(new Intent(this, InvestDocumentaryActivity.class));
        }

    }
}
