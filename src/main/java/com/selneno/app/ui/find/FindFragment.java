/*
 * Hosts the four-tab "find" screen and fetches the data all tabs share. onCreateView first sends
 * one article request tagged with a per-instance UUID, then builds a ViewPager over four child
 * fragments with a TabPageIndicator showing the titles. When onRequestSuccess sees that tag, it
 * keeps the GetInvesmentResponse, and dispatchData pushes it into each child, which fills its own
 * views. The titles array and the fragments list must stay in the same order, since
 * FindPagerAdapter reads both by the same position.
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
import com.selneno.app.base.network.RequestManager;
import com.selneno.app.base.network.response.BaseResponse;
import com.selneno.app.base.network.response.FragmentRequestMode;
import com.selneno.app.base.network.response.GetInvesmentResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class FindFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Tab titles by page index. FindPagerAdapter indexes this array with the position it uses on
     * the fragments list, so it needs one entry per fragment, in the same order.
     */
    static final String[] titles = new String[]{
            "理财学堂","安全保障",
            "公司发展","关于我们"
    };

    private String param1;
    private String param2;
    private ViewPager viewPager;
    private TabPageIndicator tabIndicator;
    private InvestmentFragment investFragment;
    private SafetyFragment safetyFragment;
    private DevelopFragment developFragment;
    private AboutFragment aboutFragment;

    /**
     * Read directly by FindPagerAdapter; null until initViewPager runs.
     */
    ArrayList<Fragment> fragments=null;
    View rootView=null;

    /**
     * A random UUID per instance, so each FindFragment reacts only to the response of its own
     * request when other requests finish through the same callback.
     */
    private String requestTag = UUID.randomUUID().toString();
    private GetInvesmentResponse response = null;

    public FindFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment FindFragment.
     */
    public static FindFragment newInstance(String param1, String param2) {
        FindFragment fragment = new FindFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is made with the plain constructor instead of
        // newInstance, and then both params stay null.
        if (getArguments() != null) {
            param1 = getArguments().getString(ARG_PARAM1);
            param2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * 设置ViewPage
     */
    private void initViewPager(View view) {
        viewPager = (ViewPager) view.findViewById(R.id.viewpager_find);
        // With four pages, a limit of 4 keeps every page within reach of the current one, so all
        // four child fragments are created and kept, with their views, while this pager lives.
        viewPager.setOffscreenPageLimit(4);
        // 4个Fragment视图集合
        fragments = new ArrayList<Fragment>();
        investFragment = new InvestmentFragment();
        safetyFragment = new SafetyFragment();
        developFragment = new DevelopFragment();
        aboutFragment = new AboutFragment();
        fragments.add(investFragment);
        fragments.add(safetyFragment);
        fragments.add(developFragment);
        fragments.add(aboutFragment);

        //viewpager适配器
        FindPagerAdapter adapter = new FindPagerAdapter(this, getChildFragmentManager());

        viewPager.setAdapter(adapter);


        tabIndicator = (TabPageIndicator) view.findViewById(R.id.indicator_find);
        tabIndicator.setViewPager(viewPager);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The request goes out before the layout and the child fragments exist. Those are built a
        // few lines later, and dispatchData needs them in place when the response arrives.
        requestArticle();
        // Inflate the layout for this fragment
        rootView=inflater.inflate(R.layout.fragment_find, container, false);

        initViewPager(rootView);
        return rootView;
    }

    /*
     * 在一个请求成功之后根据返回的tag值分发数据
     */
    @Override
    protected void onRequestSuccess(String tag, BaseResponse content) {
        super.onRequestSuccess(tag, content);
        // A response with any other tag gets only the base handling above.
        if (requestTag.equals(tag)) {
            // The cast assumes the response for this tag is always a GetInvesmentResponse.
            response = (GetInvesmentResponse) content;
            dispatchData();
        }
    }


    /**
     * 请求投资学中的article的网络请求
     */
    private void requestArticle() {
        // 声明对象
        FragmentRequestMode fragmentRequestMode = new FragmentRequestMode(
                this);

        Map<String, Object> params = new HashMap<String, Object>();
        // The request sends only this one parameter, act=article.
        params.put("act", "article");
        fragmentRequestMode.params = params;
        fragmentRequestMode.tag = requestTag;
        // 发出请求
        RequestManager.requestArticles(fragmentRequestMode);
    }
    /**
     * 得到数据之后进行分发
     */
    private void dispatchData() {
        // Each child call uses views set in that child's onCreateView, so all four pages must
        // already be created. All four receive the same response object.
        investFragment.setData(response);
        safetyFragment.showContent(response);
        developFragment.setData(response);
        aboutFragment.showAbout(response);
    }

}
