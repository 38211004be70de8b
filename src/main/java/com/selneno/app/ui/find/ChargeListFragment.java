/*
 * Shows the stored user's charge records as a paged list with pull-to-refresh and load-more.
 * reload and loadMore set page and request it with the user's credentials under requestTag.
 * onRequestSuccess and onRequestError resync page and pageTotal from the reply and replace or
 * extend charges. The Charge helper classes feed the delayed first refresh, pulls and footer
 * requests into reload and loadMore. Unlike the other two lists, pageTotal starts at 1 rather than
 * 0.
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
import com.selneno.app.base.network.response.GetChargeListResponse;
import com.selneno.app.bean.Charge;
import com.selneno.app.bean.UserInfo;
import com.selneno.app.ui.adapter.ChargeAdapter;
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
 * Use the {@link ChargeListFragment#newInstance} factory method to
 * create an instance of this fragment.
 *
 */
public class ChargeListFragment extends BaseFragment {
    // TODO: Rename parameter arguments, choose names that match
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    // TODO: Rename and change types of parameters
    private String mParam1;
    private String mParam2;

    private ChargeListCallback callback;
    /**
     * Package-visible so ChargePtrHandler can test its scroll position.
     */
    ListView listView;
    private View emptyView;
    /**
     * Package-visible so ChargeAutoRefreshTask can start the first refresh.
     */
    PtrFrameLayout ptrFrame;
    /**
     * Rows behind the adapter; built on the first reply and cleared on every page 1 reply.
     */
    private ArrayList<Charge> charges;
    private ChargeAdapter adapter;
    /**
     * Random per instance; callbacks carrying another tag return early.
     */
    private String requestTag = UUID.randomUUID().toString();
    private int page = 1;
    /**
     * Starts at 1 and is reset to 1, so before any reply has arrived loadMore treats page 2 as
     * past the end instead of requesting it.
     */
    private int pageTotal = 1;
    private LoadMoreListViewContainer loadMoreContainer;

    /**
     * Reads the stored UserInfo directly, so it must be non-null. The user name is sent as email
     * with pwd and page, tagged so the reply finds this fragment.
     */
    private void requestCharges() {
        UserInfo userInfo = SelnenoApplication.getInstance().getUserInfo();
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("act", "charge");
        params.put("email", userInfo.getUser_name());
        params.put("pwd", userInfo.getPwd());
        params.put("page", this.page);
        FragmentRequestMode request = new FragmentRequestMode(this);
        request.params = params;
        request.tag = requestTag;
        RequestManager.requestChargeList(request);
    }

    /**
     * Page 1 and a total of 1, so the reply replaces the rows.
     */
    void reload() {
        this.page = 1;
        this.pageTotal = 1;
        this.requestCharges();
    }

    /**
     * page is advanced before the check. After a reply with pageTotal 4, page 3 becomes 4 and is
     * requested; page 4 becomes 5, which only shows the toast and ends load-more. A pageTotal of 0
     * from a reply allows any page.
     */
    void loadMore() {
        this.page++;
        if (this.page <= this.pageTotal || this.pageTotal == 0) {
            this.requestCharges();
        } else {
            this.getBaseActivity().showToast("没有更多的纪录了");
            loadMoreContainer.loadMoreFinish(true, false);
        }
    }

    private void showEmptyView() {
        this.listView.setEmptyView(this.emptyView);
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment ChargeListFragment.
     */
    // TODO: Rename and change types and number of parameters
    public static ChargeListFragment newInstance(String param1, String param2) {
        ChargeListFragment fragment = new ChargeListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public ChargeListFragment() {
        // Required empty public constructor
    }

    /**
     * The MaterialHeader is registered as header view and UI handler, so it both draws the pull
     * and follows its progress.
     */
    private void initPtrFrame(View rootView) {
        ptrFrame = (PtrFrameLayout) rootView.findViewById(R.id.material_style_ptr_frame);
        MaterialHeader header = new MaterialHeader(this.getBaseActivity());
        int[] colors = getResources().getIntArray(R.array.google_colors);
        header.setColorSchemeColors(colors);
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        header.setPadding(20,20,20,20);
        header.setPtrFrameLayout(ptrFrame);
        // The refresh header stays up for at least 1000 ms, then closes over 500 ms.
        ptrFrame.setLoadingMinTime(1000);
        ptrFrame.setDurationToCloseHeader(500);
        ptrFrame.setHeaderView(header);
        ptrFrame.addPtrUIHandler(header);
        ptrFrame.disableWhenHorizontalMove(true);
        ptrFrame.setPinContent(true);
        ptrFrame.setPtrHandler(new ChargePtrHandler(this));
    }

    /**
     * Runs after onRequestSuccess has set page from the reply, so a page 1 reply replaces the rows
     * and later pages are appended.
     */
    private void appendCharges(List<Charge> records) {
        if (this.charges == null) {
            this.charges = new ArrayList<Charge>();
        }
        if (this.page == 1) {
            this.charges.clear();
        }
        this.charges.addAll(records);
        // A recreated view has a ListView without an adapter even if the field survives, so a new
        // adapter is installed in that case.
        if (this.adapter == null || this.listView.getAdapter() == null) {
            this.adapter = new ChargeAdapter(getBaseActivity(), charges);
            this.listView.setAdapter(adapter);
        } else {
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_investmenting, container, false);
        this.listView = (ListView) rootView.findViewById(R.id.listview);
        this.emptyView = rootView.findViewById(R.id.empty_view);
        initPtrFrame(rootView);
        // load more container
        this.loadMoreContainer = (LoadMoreListViewContainer) rootView.findViewById(R.id.load_more_list_view_container);
        final LoadMoreFooterView loadMoreView = new LoadMoreFooterView(this.getBaseActivity());

        // The footer is visible from the start, as in the bond transfer list.
        loadMoreView.setVisibility(View.VISIBLE);
        loadMoreContainer.setLoadMoreView(loadMoreView);
        loadMoreContainer.setLoadMoreUIHandler(loadMoreView);
        loadMoreContainer.setLoadMoreHandler(new ChargeLoadMoreListener(this));

        // first time auto refresh
        ptrFrame.postDelayed(new ChargeAutoRefreshTask(this), 150);
        return rootView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }


    /**
     * A failed first page only closes the refresh header. A failed later page steps page back, so
     * a failed page 2 returns to 1 and the next load-more retries 2.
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
     * empty view on page 1 or a toast on later pages, then tells the footer that nothing more is
     * available.
     */
    @Override
    protected void onRequestSuccess(String tag, BaseResponse response) {
        if (!this.requestTag.equals(tag)) {
            return;
        }
        GetChargeListResponse r = (GetChargeListResponse) response;
        this.page = r.getPage().getPage();
        this.pageTotal = r.getPage().getPage_total();
        ptrFrame.refreshComplete();
        if (r.getItemList() != null && r.getItemList().size() > 0) {
            List<Charge> chargeRecords = r.getItemList();
            appendCharges(chargeRecords);
            loadMoreContainer.loadMoreFinish(false, true);
        } else if (r.getItemList() == null || r.getItemList().size() == 0) {
            if (this.page == 1) {
                // An empty list still clears stale rows and installs the adapter before the empty
                // view is set.
                appendCharges(new ArrayList<Charge>());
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

    @Override
    public void onDetach() {
        super.onDetach();
        this.callback = null;
    }

}
