/*
 * Shows the current user's investment records as a paged list, with pull-to-refresh at the top and
 * load-more at the bottom. Both gestures end in requestInvestList, which sends the current page
 * along with the stored credentials. onRequestSuccess copies page and page total from the response
 * and then replaces or appends rows, while onRequestError rolls page back. refreshList, loadMore
 * and both callbacks share page and totalPages, and a totalPages of 0 means the total is not yet
 * known.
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

public class InvestingFragment extends BaseFragment {

	private String param1;
	private String param2;

	ListView listView;
	PtrFrameLayout ptrFrame;
	private View emptyView;
	private LoadMoreListViewContainer loadMoreContainer;

	private String requestTag = UUID.randomUUID().toString();
	/**
	 * 1-based number of the page to request; replaced by the server's page number after each
	 * success.
	 */
	private int page = 1;
	/**
	 * Page count from the last response. It stays 0 until the first success, and while it is 0
	 * loadMore skips its end check.
	 */
	private int totalPages = 0;

	private ArrayList<InvestModel> investList;
	private InvestRecordAdapter adapter;

	private InvestCallback investCallback;

	private void requestInvestList() {
		// getUserInfo must return a user here, since its fields are read without a null check.
		UserInfo user = SelnenoApplication.getInstance().getUserInfo();
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("act", "uc_invest");
		params.put("email", user.getUser_name());
		params.put("pwd", user.getPwd());
		params.put("page", page);
		params.put("status", 4);
		FragmentRequestMode requestMode = new FragmentRequestMode(this);
		requestMode.params = params;
		requestMode.tag = requestTag;

		RequestManager.requestInvest(requestMode);
	}

	private void setItemClickListener() {
		listView.setOnItemClickListener(new InvestingItemClickListener(this));
	}

	private void showEmptyView() {
		// Once registered, the ListView shows this view whenever its adapter has no rows.
		listView.setEmptyView(emptyView);
	}
	
	final void refreshList() {
		page = 1;
		// Resetting totalPages to 0 turns off loadMore's end check until the reply arrives.
		totalPages = 0;
		requestInvestList();
	}
	
	final void loadMore() {
		// Example: with totalPages 3 and page 3 nothing is requested; page still moves to 4, a
		// toast is shown, and the footer is marked empty with nothing more to load.
		if (page >= totalPages && totalPages != 0) {
			page++;
			getBaseActivity().showToast("没有更多的纪录了");
			loadMoreContainer.loadMoreFinish(true, false);
			return;
		}
		// Otherwise, for page 2 of 3, page becomes 3 and is requested; if that request fails,
		// onRequestError sets page back to 2.
		page++;
		requestInvestList();
	}

	public static InvestingFragment newInstance(String param1, String param2) {
		InvestingFragment fragment = new InvestingFragment();
		Bundle bundle = new Bundle();
		bundle.putString("param1", param1);
		bundle.putString("param2", param2);
		fragment.setArguments(bundle);
		return fragment;
	}

	// 修改下拉刷新样式
	private void initPtrFrame(View view){	
		ptrFrame = (PtrFrameLayout) view.findViewById(R.id.material_style_ptr_frame);
		MaterialHeader header = new MaterialHeader(getBaseActivity());
		int[] colors = getResources().getIntArray(R.array.google_colors);
		header.setColorSchemeColors(colors);
		header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
		header.setPadding(20, 20, 20, 20);
		header.setPtrFrameLayout(ptrFrame);
		ptrFrame.setLoadingMinTime(1000);
		ptrFrame.setDurationToCloseHeader(500);
		ptrFrame.setHeaderView(header);
		ptrFrame.addPtrUIHandler(header);
		ptrFrame.disableWhenHorizontalMove(true);
		ptrFrame.setPinContent(true);
		ptrFrame.setPtrHandler(new InvestingRefreshHandler(this));
	}

	private void appendItems(List<InvestModel> items) {
		if (investList == null) {
			investList = new ArrayList<InvestModel>();
		}
		// A page 1 result replaces the list instead of being appended, so a pull-to-refresh never
		// duplicates rows.
		if (page == 1) {
			investList.clear();
		}
		investList.addAll(items);
		// A new adapter is created when none exists or the ListView has none set; otherwise the
		// existing adapter is told that investList changed.
		if (adapter == null || listView.getAdapter() == null) {
			adapter = new InvestRecordAdapter(getBaseActivity(), investList, 2);
			listView.setAdapter(adapter);
		} else {
			// notify data changes
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_investmenting, container,
				false);
		listView = (ListView) view.findViewById(R.id.listview);
		setItemClickListener();
		emptyView = view.findViewById(R.id.empty_view);
		
		initPtrFrame(view);
		
		loadMoreContainer = (LoadMoreListViewContainer) view
				.findViewById(R.id.load_more_list_view_container);
		// 底部部局
		LoadMoreFooterView footerView = new LoadMoreFooterView(getBaseActivity());
		footerView.setVisibility(View.VISIBLE);
		loadMoreContainer.setLoadMoreView(footerView);
		loadMoreContainer.setLoadMoreUIHandler(footerView);
		loadMoreContainer.setLoadMoreHandler(new InvestingLoadMoreListener(this));
		
		// Runs autoRefresh 150 ms after the view is returned; through InvestingRefreshHandler this
		// resets paging and requests page 1.
		ptrFrame.postDelayed(new InvestingAutoRefreshTask(this), 150);
		return view;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Cleared on detach so the field does not outlive the attachment.
		investCallback = null;
	}

	@Override
	protected void onRequestError(String tag, AppException exception) {
		// Errors for other tags are ignored, and unlike the base class no toast is shown. A page 1
		// error only closes the refresh header. A later page undoes loadMore's increment and
		// leaves more loading enabled.
		if(requestTag.equals(tag)){
			if(page == 1){
				ptrFrame.refreshComplete();
			}else{
				page--;
				loadMoreContainer.loadMoreFinish(false, true);
			}
		}
	}
	
	@Override
	protected void onRequestSuccess(String tag, BaseResponse response) {
		if(requestTag.equals(tag)){
			GetInvestResponse investResponse = (GetInvestResponse) response;
			// Taking page from the server keeps the local counter in step with the page actually
			// returned.
			page = investResponse.getPage().getPage();
			totalPages = investResponse.getPage().getPage_total();
			ptrFrame.refreshComplete();
			
			// A non-empty page is appended and the footer reports that more may follow, even on
			// the last page; loadMore's check against totalPages then stops the next request.
			if(investResponse.getItem() != null && investResponse.getItem().size() > 0){
				appendItems(investResponse.getItem());
				loadMoreContainer.loadMoreFinish(false, true);
				
			}else if(investResponse.getItem() == null || investResponse.getItem().size() == 0){
				// An empty first page clears the list and shows the empty view, while an empty
				// later page only shows the toast. In both cases the footer then reports an empty
				// result with nothing more.
				if(page == 1){
					appendItems(new ArrayList<InvestModel>());
					showEmptyView();
				}else{
					getBaseActivity().showToast("没有更多的纪录了");
				}
				loadMoreContainer.loadMoreFinish(true, false);
			}
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			param1 = getArguments().getString("param1");
			param2 = getArguments().getString("param2");
		}
	}

}
