/*
 * Shows a paged list of bond transfers filtered by the conditions in query, with pull-to-refresh,
 * load-more and tap-to-open. reload and loadMore set page and send a request tagged with
 * requestTag. The reply arrives in onRequestSuccess or onRequestError, which resync page and
 * pageTotal from the server and replace or extend items. The package's helper classes route the
 * delayed first refresh, pulls, footer requests and row taps back into reload, loadMore and
 * openDetail.
 */
package com.selneno.app.ui.find;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.selneno.app.R;
import com.selneno.app.base.AppException;
import com.selneno.app.base.StatusResult;
import com.selneno.app.base.network.RequestManager;
import com.selneno.app.base.network.response.BaseResponse;
import com.selneno.app.base.network.response.FragmentRequestMode;
import com.selneno.app.base.network.response.GetBondTransferListResponse;
import com.selneno.app.bean.BondTransferSearchModel;
import com.selneno.app.bean.TransferActItemModel;
import com.selneno.app.ui.activity.BondTransferActivity;
import com.selneno.app.ui.adapter.BondTransferAdapter;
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
 * A simple {@link BaseFragment} subclass.
 * Use the {@link BondTransferListFragment#newInstance} factory method to
 * create an instance of this fragment.
 *
 */
public class BondTransferListFragment extends BaseFragment {
    // TODO: Rename parameter arguments, choose names that match
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    // TODO: Rename and change types of parameters
    private String mParam1;
    private String mParam2;

    /**
     * Package-visible so BondTransferPtrHandler can check whether the list is scrolled to its top.
     */
    ListView listView;
    private View emptyView;
    PtrFrameLayout ptrFrame;
    /**
     * Rows behind the adapter; created on the first reply and cleared whenever a page 1 reply
     * arrives.
     */
    private ArrayList<TransferActItemModel> items;
    private BondTransferAdapter adapter;
    /**
     * Random per instance; the request callbacks ignore any reply that carries a different tag.
     */
    private String requestTag = UUID.randomUUID().toString();
    private BondTransferSearchModel query = new BondTransferSearchModel();
    /**
     * Page last requested or loaded; each successful reply overwrites it with the server's page
     * number.
     */
    private int page = 1;
    /**
     * Page count from the last reply; 0 means unknown, which lets loadMore request without a
     * bound.
     */
    private int pageTotal = 0;
    private LoadMoreListViewContainer loadMoreContainer;

    /**
     * Sends the current page plus the five query conditions; the reply is matched back to this
     * fragment by requestTag.
     */
    private void requestTransfers() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("act", "transfer");
        params.put("page", this.page);
        params.put("cid", query.getConditionCid());
        params.put("level", query.getConditionLevel());
        params.put("interest", query.getConditionInterest());
        params.put("months", query.getConditionMonths());
        params.put("lefttime", query.getConditionLeftTime());
        FragmentRequestMode request = new FragmentRequestMode(this);
        request.params = params;
        request.tag = requestTag;
        RequestManager.loadBondTransferList(request);
    }

    @Override
    public void onEventMainThread(StatusResult result) {
        // event code 21 reloads the list from the first page
        if (result.code == 21) {
            this.reload();
        }
    }

    private void showEmptyView() {
        this.listView.setEmptyView(this.emptyView);
    }

    /**
     * Starting over at page 1 makes the reply replace the old rows in appendItems.
     */
    void reload() {
        this.page = 1;
        this.pageTotal = 0;
        this.requestTransfers();
    }

    /**
     * page is advanced before the check. With pageTotal 3, page 2 becomes 3 and is requested,
     * while page 3 becomes 4 and only a toast plus a no-more signal to the footer follow. A
     * pageTotal of 0 always lets the request go out.
     */
    void loadMore() {
        this.page++;
        if (this.page <= this.pageTotal || this.pageTotal == 0) {
            this.requestTransfers();
        } else {
            this.getBaseActivity().showToast("没有更多的纪录了");
            loadMoreContainer.loadMoreFinish(true, false);
        }
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment BondTransferListFragment.
     */
    // TODO: Rename and change types and number of parameters
    public static BondTransferListFragment newInstance(String param1, String param2) {
        BondTransferListFragment fragment = new BondTransferListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The putExtra overload used here needs TransferActItemModel to be Serializable or Parcelable.
     */
    void openDetail(TransferActItemModel transfer) {
        Intent intent = new Intent(this.getBaseActivity(), BondTransferActivity.class);
        intent.putExtra("transfer", transfer);
        startActivity(intent);
    }

    public BondTransferListFragment() {
        // Required empty public constructor
    }

    /**
     * The MaterialHeader is both the frame's header view and one of its UI handlers, so it draws
     * the pull and follows its progress.
     */
    private void initPtrFrame(View rootView) {
        ptrFrame = (PtrFrameLayout) rootView.findViewById(R.id.material_style_ptr_frame);
        MaterialHeader header = new MaterialHeader(this.getBaseActivity());
        int[] colors = getResources().getIntArray(R.array.google_colors);
        header.setColorSchemeColors(colors);
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        header.setPadding(20,20,20,20);
        header.setPtrFrameLayout(ptrFrame);
        // The header stays up for at least 1000 ms even when the reply is fast, then closes over
        // 500 ms.
        ptrFrame.setLoadingMinTime(1000);
        ptrFrame.setDurationToCloseHeader(500);
        ptrFrame.setHeaderView(header);
        ptrFrame.addPtrUIHandler(header);
        ptrFrame.disableWhenHorizontalMove(true);
        ptrFrame.setPinContent(true);
        ptrFrame.setPtrHandler(new BondTransferPtrHandler(this));
    }

    /**
     * page already holds the reply's page number here, so a page 1 reply replaces the rows and
     * later pages are appended to them.
     */
    private void appendItems(List<TransferActItemModel> records) {
        if (this.items == null) {
            this.items = new ArrayList<TransferActItemModel>();
        }
        if (this.page == 1) {
            this.items.clear();
        }
        this.items.addAll(records);
        // A recreated view brings a new ListView with no adapter even though the adapter field
        // survives, so a fresh adapter is installed in that case; otherwise the existing one is
        // notified.
        if (this.adapter == null || this.listView.getAdapter() == null) {
            this.adapter = new BondTransferAdapter(getBaseActivity(), items);
            this.listView.setAdapter(adapter);
        } else {
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_bond_transfer_list, container, false);
        this.listView = (ListView) rootView.findViewById(R.id.listview);
        this.listView.setOnItemClickListener(new BondTransferItemClickListener(this));
        this.emptyView = rootView.findViewById(R.id.empty_view);
        initPtrFrame(rootView);
        // load more container
        this.loadMoreContainer = (LoadMoreListViewContainer) rootView.findViewById(R.id.load_more_list_view_container);
        // The footer view acts as both the load-more view and its UI handler; footer requests go
        // to loadMore.
        final LoadMoreFooterView loadMoreView = new LoadMoreFooterView(this.getBaseActivity());
        loadMoreView.setVisibility(View.VISIBLE);
        loadMoreContainer.setLoadMoreView(loadMoreView);
        loadMoreContainer.setLoadMoreUIHandler(loadMoreView);
        loadMoreContainer.setLoadMoreHandler(new BondTransferLoadMoreListener(this));

        // first time auto refresh
        ptrFrame.postDelayed(new BondTransferAutoRefreshTask(this), 150);
        return rootView;
    }


    /**
     * A failed first page only closes the refresh header. On a later page, page steps back by one,
     * so a failed page 3 returns to 2 and the next load-more asks for 3 again.
     */
    @Override
    protected void onRequestError(String tag, AppException appException) {
        if (!this.requestTag.equals(tag)) {
            return;
        }
        if (this.page == 1) {
            ptrFrame.refreshComplete();
        } else {
            this.page--;
            loadMoreContainer.loadMoreFinish(false, true);
        }
    }

    /**
     * Paging is always taken from the reply before rows are handled. An empty reply shows the
     * empty view on page 1 or a toast on later pages, then tells the footer the result was empty
     * with nothing more to load.
     */
    @Override
    protected void onRequestSuccess(String tag, BaseResponse response) {
        if (!this.requestTag.equals(tag)) {
            return;
        }
        GetBondTransferListResponse r = (GetBondTransferListResponse) response;
        this.page = r.getPage().getPage();
        this.pageTotal = r.getPage().getPage_total();
        ptrFrame.refreshComplete();
        if (r.getItem() != null && r.getItem().size() > 0) {
            List<TransferActItemModel> items = r.getItem();
            appendItems(items);
            loadMoreContainer.loadMoreFinish(false, true);
        } else if (r.getItem() == null || r.getItem().size() == 0) {
            if (this.page == 1) {
                // An empty list still clears the old rows and installs the adapter before the
                // empty view is set.
                appendItems(new ArrayList<TransferActItemModel>());
                this.showEmptyView();
            } else {
                this.getBaseActivity().showToast("没有更多的纪录了");
            }
            loadMoreContainer.loadMoreFinish(true, false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }
}
