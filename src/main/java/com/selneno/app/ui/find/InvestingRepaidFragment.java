/*
 * Shows the logged-in user's investments with status 3 in a list that refreshes on pull and loads
 * further pages on scroll. A refresh resets to page 1 and replaces the rows; load-more asks for
 * the next page and appends. Both paths send the same uc_invest request tagged with a UUID unique
 * to this instance, and only responses with that tag are handled. page and totalPages are shared
 * state: success overwrites them from the server, while loadMore and onRequestError step page
 * around that.
 */
package com.selneno.app.ui.find;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.selneno.app.R;
import com.selneno.app.SelnenoApplication;
import com.selneno.app.base.AppException;
import com.selneno.app.base.network.RequestManager;
import com.selneno.app.base.network.response.BaseResponse;
import com.selneno.app.base.network.response.FragmentRequestMode;
import com.selneno.app.base.network.response.GetInvestResponse;
import com.selneno.app.bean.InvestModel;
import com.selneno.app.bean.UserInfo;
import com.selneno.app.ui.adapter.InvestRecordAdapter;
import com.selneno.app.view.LoadMoreFooterView;

import in.srain.cube.views.loadmore.LoadMoreListViewContainer;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Lists the user's investments with pull-to-refresh and paged loading.
 * Use the {@link InvestingRepaidFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class InvestingRepaidFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String param1;
    private String param2;
    private ArrayList<InvestModel> investList;
    private InvestRecordAdapter adapter;
    ListView listView;
    PtrFrameLayout refreshLayout;
    private View emptyView;

    /**
     * One random tag per fragment instance; it labels every request made here, so responses to
     * other requests are ignored.
     */
    private String requestTag = UUID.randomUUID().toString();

    /**
     * The 1-based page that was last requested or, after a success, the page that the server
     * reported.
     */
    private int page = 1;
    /**
     * 0 means the page count is not known yet, which lets loadMore send a request before any
     * response has arrived.
     */
    private int totalPages = 0;
    private List<List> items = new ArrayList<List>();
    private LoadMoreListViewContainer loadMoreContainer;

    private InvestingRepaidCallback callback;



    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment InvestingRepaidFragment.
     */
    public static InvestingRepaidFragment newInstance(String param1, String param2) {
        InvestingRepaidFragment fragment = new InvestingRepaidFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public InvestingRepaidFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1 = getArguments().getString(ARG_PARAM1);
            param2 = getArguments().getString(ARG_PARAM2);

        }
    }

    private void showItems(List<InvestModel> investModels){
        // The list is created once and then reused, because the adapter holds this same list.
        if(investList==null){
            investList=new ArrayList<InvestModel> ();
        }
        // Page 1 means a refresh, so the earlier rows are dropped before the new ones go in.
        if(page==1)
            investList.clear();
        investList.addAll(investModels);
        // A new adapter is built only when none exists or the ListView has none; otherwise a
        // change notice is enough, since the adapter already shares investList. State 3 selects
        // the 兑付 labels.
        if(adapter==null || listView.getAdapter()==null) {
            adapter = new InvestRecordAdapter(getBaseActivity(),
                    investList,3);
            listView.setAdapter(adapter);
        }else {
            adapter.notifyDataSetChanged();
        }
    }

    private void bindItemClick(){
        listView.setOnItemClickListener(new RepaidItemClickListener(this));
    }

    private void showEmptyView(){
        listView.setEmptyView(emptyView);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View contentView=inflater.inflate(R.layout.fragment_investmenting, container, false);
        listView=(ListView) contentView.findViewById(R.id.listview);
        bindItemClick();
        emptyView=contentView.findViewById(R.id.empty_view);
        initRefresh(contentView);
        // The same LoadMoreFooterView serves as both the footer and its UI handler, and
        // InvestLoadMoreHandler receives the load-more trigger.
        loadMoreContainer= (LoadMoreListViewContainer)contentView.findViewById(R.id.load_more_list_view_container);
        LoadMoreFooterView loadMoreFooterView= new LoadMoreFooterView(getBaseActivity());
        loadMoreFooterView.setVisibility(View.VISIBLE);
        loadMoreContainer.setLoadMoreView(loadMoreFooterView);
        loadMoreContainer.setLoadMoreUIHandler(loadMoreFooterView);
        loadMoreContainer.setLoadMoreHandler(new InvestLoadMoreHandler(this));
        // Posted to run 150 ms later rather than here, after onCreateView has returned.
        // RepaidAutoRefreshTask calls autoRefresh, and RepaidRefreshHandler then starts
        // refreshData.
        refreshLayout.postDelayed(new RepaidAutoRefreshTask(this),150);
        return contentView;
    }

    private void initRefresh(View contentView) {
        //手动下拉刷新
        refreshLayout = (PtrFrameLayout) contentView.findViewById(R.id.material_style_ptr_frame);

        // header
        final MaterialHeader header = new MaterialHeader(getBaseActivity());
        int[] colors = getResources().getIntArray(R.array.google_colors);
        header.setColorSchemeColors(colors);
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        header.setPadding(20, 20, 20, 20);
        header.setPtrFrameLayout(refreshLayout);

        // The header stays at least 1000 ms even when the response is faster, then takes 500 ms to
        // close.
        refreshLayout.setLoadingMinTime(1000);
        refreshLayout.setDurationToCloseHeader(500);
        refreshLayout.setHeaderView(header);
        refreshLayout.addPtrUIHandler(header);
        refreshLayout.disableWhenHorizontalMove(true);
        refreshLayout.setPinContent(true);

        //下拉视图刷新事物处理
        refreshLayout.setPtrHandler(new RepaidRefreshHandler(this));
    }

    final void refreshData(){
        // Resetting totalPages to 0 makes the page count unknown again until the response arrives.
        page=1;
        totalPages=0;
        requestInvestList();
    }

    final void loadMore(){
        // page is advanced before the check. E.g. with 3 pages known, a load after page 3 makes
        // page 4, which exceeds 3, so no request is sent and load-more finishes with no more data.
        page++;
        if(page>totalPages && totalPages!=0){
            getBaseActivity().showToast("没有更多的纪录了");
            loadMoreContainer.loadMoreFinish(true, false);
            return;
        }
        requestInvestList();
    }



    private void requestInvestList(){
        // Precondition: a user must be logged in, since getUserInfo returns null otherwise and its
        // fields are read here.
        UserInfo user = SelnenoApplication.getInstance().getUserInfo();
        Map<String, Object> map=new HashMap<String,Object>();
        map.put("act", "uc_invest");
        map.put("email",user.getUser_name());
        map.put("pwd",user.getPwd());
        map.put("page",page);
        map.put("status",3);
        FragmentRequestMode requestMode=new FragmentRequestMode(this);
        requestMode.params=map;
        requestMode.tag=requestTag;
        RequestManager.requestInvest(requestMode);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    protected void onRequestError(String tag, AppException e) {
        if(requestTag.equals(tag)){
            // On page 1 the failure came from a refresh, so only the header is closed. Otherwise
            // page is rolled back to undo loadMore's increment, and load-more stays available to
            // retry the same page.
            if(page==1)
                refreshLayout.refreshComplete();
            else {
                page--;
                loadMoreContainer.loadMoreFinish(false, true);
            }
        }
    }

    @Override
    protected void onRequestSuccess(String tag, BaseResponse content) {
        if(requestTag.equals(tag)) {
            GetInvestResponse response = (GetInvestResponse) content;
            // The page numbers come from the server rather than from the request.
            page = response.getPage().getPage();
            totalPages = response.getPage().getPage_total();
            refreshLayout.refreshComplete();
            // A non-empty page is shown and load-more stays enabled even on the last page;
            // loadMore's own check then stops the next call.
            if (response.getItem()!=null && response.getItem().size() > 0) {
                showItems(response.getItem());
                loadMoreContainer.loadMoreFinish(false, true);
            } else if(response.getItem()==null || response.getItem().size() == 0) {
                // An empty page 1 clears the old rows and lets the empty view show, while an empty
                // later page only informs the user; both cases finish load-more as having no more
                // data.
                if (page == 1) {
                    showItems(new ArrayList<InvestModel>());
                    showEmptyView();
                    bindItemClick();
                } else {
                    getBaseActivity().showToast("没有更多的纪录了");
                }
                loadMoreContainer.loadMoreFinish(true, false);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        callback = null;
    }

}
