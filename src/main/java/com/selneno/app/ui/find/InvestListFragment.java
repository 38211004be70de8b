/*
 * Shows a paged list of investments for one category, filled from the server one page at a time.
 * Pull-to-refresh (InvestPtrHandler) calls reload, which resets to page 1. Reaching the end of the
 * list (InvestLoadMoreHandler) calls loadMore, which steps to the next page. Both go through
 * requestList. Replies come back to onRequestSuccess or onRequestError, which act only on replies
 * tagged with this instance's requestTag, take page and pageTotal from the reply, and replace or
 * append rows through showItems. page is the shared state: it decides what is requested, whether
 * rows are cleared, and which widget is told that loading has finished.
 */
package com.selneno.app.ui.find;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.selneno.app.R;
import com.selneno.app.base.AppException;
import com.selneno.app.base.network.RequestManager;
import com.selneno.app.base.network.response.BaseResponse;
import com.selneno.app.base.network.response.FragmentRequestMode;
import com.selneno.app.base.network.response.GetInvestListResponse;
import com.selneno.app.bean.DealsSearchModel;
import com.selneno.app.bean.InvestModel;
import com.selneno.app.ui.activity.InvestDetailActivity;
import com.selneno.app.ui.adapter.InvestAdapter;
import com.selneno.app.view.LoadMoreFooterView;

import in.srain.cube.views.loadmore.LoadMoreListViewContainer;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class InvestListFragment extends BaseFragment {

    /**
     * Sent as cid with every list request. It is set from the cidInvest argument in onCreate, or
     * later by setCategoryId.
     */
    private int categoryId;

    /**
     * Package-private so InvestPtrHandler can check whether this list is scrolled to its top.
     */
    ListView listView;
    private View emptyView;
    /**
     * Backing list given to the adapter. showItems keeps this same instance, changes it in place
     * and then refreshes the adapter.
     */
    private ArrayList<InvestModel> invests;
    private InvestAdapter adapter;
    /**
     * Package-private so DelayedRefreshTask can start a refresh. It is assigned in
     * initRefreshLayout, so it is null until onCreateView runs.
     */
    PtrFrameLayout refreshLayout;
    private LoadMoreListViewContainer loadMoreContainer;
    /**
     * Random per instance. Every request carries it, and both reply callbacks ignore replies whose
     * tag differs.
     */
    private String requestTag = UUID.randomUUID().toString();

    /**
     * Supplies the level, interest and deal_status filters for every request.
     */
    private DealsSearchModel searchModel = new DealsSearchModel();

    /**
     * 1-based page to request next. loadMore advances it before sending, and each successful reply
     * overwrites it with the server's page.
     */
    private int page = 1;
    /**
     * Page count reported by the server. 0 means no reply has set it yet, and loadMore treats that
     * as permission to request.
     */
    private int pageTotal = 0;

    /**
     * Builds the query from the current page, category and filters, then hands it to
     * RequestManager with this fragment as the callback, so the reply arrives in onRequestSuccess
     * or onRequestError under requestTag.
     */
    private void requestList() {
        Map<String, Object> params = new HashMap<>();
        params.put("act", "deals");
        params.put("page", page);
        params.put("cid", categoryId);
        params.put("level", searchModel.getConditionLevel());
        params.put("interest", searchModel.getConditionInterest());
        params.put("deal_status", searchModel.getConditionDealStatus());

        FragmentRequestMode request = new FragmentRequestMode(this);
        request.params = params;
        request.tag = requestTag;
        RequestManager.loadInvestList(request);
    }

    /**
     * Called only after an empty first page, so the placeholder is attached only once the server
     * has returned no rows.
     */
    private void applyEmptyView() {
        listView.setEmptyView(emptyView);
    }

    /**
     * Entry point for pull-to-refresh. It forgets the known page count and asks for page 1, which
     * showItems then treats as a replacement rather than an append.
     */
    final void reload() {
        page = 1;
        pageTotal = 0;
        requestList();
    }

    /**
     * Advances page before checking it. For example, with page 2 and pageTotal 3 it requests page
     * 3; the next call moves to 4, finds 4 > 3 and stops. While pageTotal is 0 it requests no
     * matter what page is.
     */
    final void loadMore() {
        page = page + 1;
        if (page <= pageTotal || pageTotal == 0) {
            requestList();
        }
        else {
            // Past the last page, page stays incremented until the next reload resets it to 1. The
            // footer is closed with the same (true, false) pair used when a page comes back empty.
            getBaseActivity().showToast("没有更多的纪录了");
            loadMoreContainer.loadMoreFinish(true, false);
        }
    }

    /**
     * Stores cidInvest and param2 as fragment arguments, which onCreate reads back.
     */
    public static InvestListFragment newInstance(String param1, String param2, int cidInvest) {
        InvestListFragment fragment = new InvestListFragment();
        Bundle args = new Bundle();
        args.putInt("cidInvest", cidInvest);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    public InvestListFragment() {
    }

    /**
     * Builds a Material header and registers it as both refreshLayout's header view and a UI
     * handler, so it follows the pull state.
     */
    private void initRefreshLayout(View rootView) {
        refreshLayout = (PtrFrameLayout) rootView.findViewById(R.id.material_style_ptr_frame);
        MaterialHeader header = new MaterialHeader(getBaseActivity());
        int[] colors = getResources().getIntArray(R.array.google_colors);
        header.setColorSchemeColors(colors);
        // -1 and -2 are Android's MATCH_PARENT and WRAP_CONTENT, giving full width and natural
        // height.
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        header.setPadding(20, 20, 20, 20);
        header.setPtrFrameLayout(refreshLayout);

        // Values are in milliseconds: the loading state is held for at least 1000, and the header
        // takes 500 to close.
        refreshLayout.setLoadingMinTime(1000);
        refreshLayout.setDurationToCloseHeader(500);
        refreshLayout.setHeaderView(header);
        refreshLayout.addPtrUIHandler(header);
        refreshLayout.disableWhenHorizontalMove(true);
        refreshLayout.setPinContent(true);

        // Decides when a pull may start, and calls reload once one does.
        refreshLayout.setPtrHandler(new InvestPtrHandler(this));
    }

    private void showInvestDetail(InvestModel model) {

        // The model travels as an Intent extra under the key invest.
        Intent intent = new Intent(getBaseActivity(), InvestDetailActivity.class);
        intent.putExtra("invest", model);
        startActivity(intent);
    }

    /**
     * Package-private entry point used by InvestItemClickListener.
     */
    final void openDetail(InvestModel model) {
        showInvestDetail(model);
    }

    /**
     * Relies on page already holding the server's page number: page 1 replaces the rows, and any
     * other page appends them.
     */
    private void showItems(List<InvestModel> items) {
        if (invests == null) {
            invests = new ArrayList<InvestModel>();
        }

        if (page == 1) {
            invests.clear();
        }

        invests.addAll(items);

        // A newly inflated ListView has no adapter, so a rebuilt view gets a fresh adapter over
        // the same invests list. Otherwise notifyDataSetChanged redraws the current one.
        if (adapter == null || listView.getAdapter() == null) {
            adapter = new InvestAdapter(getBaseActivity(), invests);
            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Order matters here. listView and refreshLayout must exist before the refresh handler and
     * delayed task use them, and loadMoreContainer must exist before any reply calls
     * loadMoreFinish.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_invest_list, container, false);
        listView = (ListView) rootView.findViewById(R.id.listview);
        listView.setOnItemClickListener(new InvestItemClickListener(this));
        emptyView = rootView.findViewById(R.id.empty_view);

        initRefreshLayout(rootView);

        loadMoreContainer = (LoadMoreListViewContainer) rootView.findViewById(R.id.load_more_list_view_container);

        // 显示加载更多footer
        LoadMoreFooterView footerView = new LoadMoreFooterView(getBaseActivity());
        footerView.setVisibility(View.VISIBLE);
        loadMoreContainer.setLoadMoreView(footerView);
        loadMoreContainer.setLoadMoreUIHandler(footerView);

        // 加载更多数据处理接口
        loadMoreContainer.setLoadMoreHandler(new InvestLoadMoreHandler(this));

        // Starts the first load 150 ms after the view is built, through the same refresh path a
        // user pull takes, which ends in reload.
        refreshLayout.postDelayed(new DelayedRefreshTask(this), 150);

        return rootView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    /**
     * Undoes the failed step. A failure on the first page only closes the refresh header. A
     * failure on a later page steps page back so the next loadMore retries it: for example, a
     * failed page 3 leaves page at 2, and the next loadMore asks for 3 again.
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
     * Adopts the server's page and pageTotal before anything else, because showItems and the empty
     * check both read page. The refresh header is closed on every matching reply, including one
     * that answers load-more.
     */
    @Override
    protected void onRequestSuccess(String reqTag, BaseResponse response) {
        if (requestTag.equals(reqTag)) {
            GetInvestListResponse res = (GetInvestListResponse) response;
            page = res.getPage().getPage();
            pageTotal = res.getPage().getPage_total();

            refreshLayout.refreshComplete();

            if (res.getItem() != null && res.getItem().size() > 0) {
                showItems(res.getItem());
                // Finishes the footer's load without marking the end, so scrolling down can
                // trigger loadMore again until page passes pageTotal.
                loadMoreContainer.loadMoreFinish(false, true);
            } else if (null == res.getItem() || res.getItem().size() == 0) {
                // An empty or missing item list on page 1 clears the rows and shows the empty
                // view. On a later page the rows stay and only a toast appears. In both cases the
                // footer gets (true, false).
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
     * Needs onCreateView to have run first, because it posts on refreshLayout. The new id goes
     * into the next requestList, and CategoryRefreshTask runs 150 ms later.
     */
    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
        refreshLayout.postDelayed(new CategoryRefreshTask(this), 150);
    }

    /**
     * Runs before onCreateView, so categoryId is ready for the first request.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            categoryId = getArguments().getInt("cidInvest");
            extraParam = getArguments().getString("param2");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    private String extraParam;
    private InvestListCallback listener;
}
