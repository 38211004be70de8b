/*
 * Lists the current user's investment records page by page, requested with the stored user
 * credentials. Pull-to-refresh (InvestingPtrHandler) calls reload for page 1, and the load-more
 * footer (InvestingLoadMoreHandler) calls loadMore for the next page; both build the request in
 * requestList. Replies tagged with requestTag land in onRequestSuccess or onRequestError. These
 * adopt the server's page and pageTotal, then replace or append rows in showItems, so page is the
 * state every step reads.
 */
package com.selneno.app.ui.find;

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
 * A simple {@link Fragment} subclass.
 * Use the {@link InvestingListFragment#newInstance} factory method to
 * create an instance of this fragment.
 * <p/>
 */
public class InvestingListFragment extends BaseFragment {
    private String param1;
    private String param2;
    private InvestingListCallback listener;

    /**
     * Package-private so InvestingPtrHandler can check whether the list is at its top.
     */
    ListView listView;
    private View emptyView;
    private ArrayList<InvestModel> invests;
    private InvestRecordAdapter adapter;
    /**
     * Package-private for InvestingDelayedRefreshTask; null until initRefreshLayout runs inside
     * onCreateView.
     */
    PtrFrameLayout refreshLayout;
    private LoadMoreListViewContainer loadMoreContainer;
    /**
     * Unique per instance; both callbacks ignore replies with any other tag.
     */
    private String requestTag = UUID.randomUUID().toString();

    /**
     * Next page to request, starting at 1, and overwritten by each successful reply. A pageTotal
     * of 0 means the page count is not known yet.
     */
    private int page = 1;
    private int pageTotal = 0;

    /**
     * Reads the logged-in user from the application on every call, so a user must be set before
     * any request. It sends the user name under the email key, pwd, the page and status 1 to
     * RequestManager.requestInvest.
     */
    private void requestList() {

        UserInfo userInfo = SelnenoApplication.getInstance().getUserInfo();
        Map<String, Object> params = new HashMap<>();
        params.put("act", "uc_invest");
        params.put("email", userInfo.getUser_name());
        params.put("pwd", userInfo.getPwd());
        params.put("page", page);
        params.put("status", 1);

        FragmentRequestMode request = new FragmentRequestMode(this);
        request.params = params;
        request.tag = requestTag;
        RequestManager.requestInvest(request);
    }

    /**
     * Rows open through InvestingListItemClickListener, built with this fragment.
     */
    private void bindItemClick() {
        listView.setOnItemClickListener(new InvestingListItemClickListener(this));
    }

    private void applyEmptyView() {
        listView.setEmptyView(emptyView);
    }

    /**
     * Resets paging so the reply replaces all rows instead of appending to them.
     */
    final void reload() {
        page = 1;
        pageTotal = 0;
        requestList();
    }

    /**
     * page moves ahead first. For example, with page 4 and pageTotal 4 the call moves to 5, skips
     * the request and closes the footer the way an empty page does. While pageTotal is 0 it
     * requests regardless of page.
     */
    final void loadMore() {
        page = page + 1;
        if (page <= pageTotal || pageTotal == 0) {
            requestList();
        }
        else {
            getBaseActivity().showToast("没有更多的纪录了");
            loadMoreContainer.loadMoreFinish(true, false);
        }
    }

    /**
     * param1 and param2 are stored as fragment arguments and read back in onCreate.
     */
    public static InvestingListFragment newInstance(String param1, String param2) {
        InvestingListFragment fragment = new InvestingListFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    public InvestingListFragment() {
    }

    /**
     * Sets up a Material header at full width and natural height, with a minimum loading time of
     * 1000 ms and a 500 ms close. InvestingPtrHandler gates pulls and calls reload.
     */
    private void initRefreshLayout(View rootView) {
        refreshLayout = (PtrFrameLayout) rootView.findViewById(R.id.material_style_ptr_frame);
        MaterialHeader header = new MaterialHeader(getBaseActivity());
        int[] colors = getResources().getIntArray(R.array.google_colors);
        header.setColorSchemeColors(colors);
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        header.setPadding(20, 20, 20, 20);
        header.setPtrFrameLayout(refreshLayout);

        refreshLayout.setLoadingMinTime(1000);
        refreshLayout.setDurationToCloseHeader(500);
        refreshLayout.setHeaderView(header);
        refreshLayout.addPtrUIHandler(header);
        refreshLayout.disableWhenHorizontalMove(true);
        refreshLayout.setPinContent(true);

        refreshLayout.setPtrHandler(new InvestingPtrHandler(this));
    }

    /**
     * Clears the list before adding only when page is 1, so the first page replaces the rows and
     * later pages append.
     */
    private void showItems(List<InvestModel> items) {
        if (invests == null) {
            invests = new ArrayList<InvestModel>();
        }

        if (page == 1) {
            invests.clear();
        }

        invests.addAll(items);

        // A new adapter is set only when none exists or the freshly inflated ListView has none.
        // Otherwise notifyDataSetChanged redraws over the same invests list.
        if (adapter == null || listView.getAdapter() == null) {
            adapter = new InvestRecordAdapter(getBaseActivity(), invests, 1);
            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Wires the list, refresh header and load-more footer before scheduling the first refresh,
     * because the callbacks and replies use all three.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_investmenting, container, false);
        listView = (ListView) rootView.findViewById(R.id.listview);
        bindItemClick();
        emptyView = rootView.findViewById(R.id.empty_view);

        initRefreshLayout(rootView);

        loadMoreContainer = (LoadMoreListViewContainer) rootView.findViewById(R.id.load_more_list_view_container);

        // 显示加载更多footer
        LoadMoreFooterView footerView = new LoadMoreFooterView(getBaseActivity());
        footerView.setVisibility(View.VISIBLE);
        loadMoreContainer.setLoadMoreView(footerView);
        loadMoreContainer.setLoadMoreUIHandler(footerView);

        // 加载更多数据处理接口
        loadMoreContainer.setLoadMoreHandler(new InvestingLoadMoreHandler(this));

        // The first load goes through the refresh path 150 ms after the view is built, which ends
        // in reload.
        refreshLayout.postDelayed(new InvestingDelayedRefreshTask(this), 150);

        return rootView;
    }

    /**
     * A failed first page only closes the header. A failed later page walks page back by one and
     * closes the footer without marking the end. For example, page 5 goes back to 4, so the next
     * loadMore requests 5 again.
     */
    @Override
    protected void onRequestError(String reqTag, AppException e) {
        if (requestTag.equals(reqTag)) {
            if (page == 1) {
                refreshLayout.refreshComplete();
            } else {
                page--;
                loadMoreContainer.loadMoreFinish(false, true);
            }

        }
    }

    /**
     * The reply's page numbers replace the local ones before showItems reads page. refreshComplete
     * runs for every matching reply.
     */
    @Override
    protected void onRequestSuccess(String reqTag, BaseResponse response) {
        if (requestTag.equals(reqTag)) {
            GetInvestResponse res = (GetInvestResponse) response;
            page = res.getPage().getPage();
            pageTotal = res.getPage().getPage_total();

            refreshLayout.refreshComplete();

            if (res.getItem() != null && res.getItem().size() > 0) {
                showItems(res.getItem());
                loadMoreContainer.loadMoreFinish(false, true);
            } else if (null == res.getItem() || res.getItem().size() == 0) {
                // With no rows, page 1 empties the list and attaches the empty view, while a later
                // page only shows a toast. In both cases the footer is finished with (true,
                // false), as loadMore does past the last page.
                if (page == 1) {
                    showItems(new ArrayList<InvestModel>());
                    applyEmptyView();
                } else {
                    getBaseActivity().showToast("没有更多的纪录了");
                }
                loadMoreContainer.loadMoreFinish(true, false);
            }
        }
    }

    /**
     * Runs before onCreateView and reads back the arguments set by newInstance.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1 = getArguments().getString("param1");
            param2 = getArguments().getString("param2");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }
}
