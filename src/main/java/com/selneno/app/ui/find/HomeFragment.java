/*
 * Shows the home screen list inside a material-style pull-to-refresh frame and loads its data from
 * the server. Creating the view posts an automatic refresh, and the refresh handler then calls
 * requestHomeData. The reply comes back through onRequestSuccess or onRequestError under this
 * fragment's requestTag, and showHomeData builds the rows from it. Row clicks either open
 * InvestDetailActivity or ask the host activity, through HomeActionListener, to switch the
 * investment type.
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
import com.selneno.app.base.network.RequestMode;
import com.selneno.app.base.network.response.BaseResponse;
import com.selneno.app.base.network.response.FragmentRequestMode;
import com.selneno.app.base.network.response.HomeResponse;
import com.selneno.app.bean.InvestModel;
import com.selneno.app.ui.activity.InvestDetailActivity;
import com.selneno.app.ui.adapter.HomeAdapter;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link HomeFragment#newInstance} factory method to
 * create an instance of this fragment.
 * 
 */
public class HomeFragment extends BaseFragment {
    // TODO: Rename parameter arguments, choose names that match
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    // TODO: Rename and change types of parameters
    private String param1;
    private String param2;
    
    /**
     * Set in onAttach from the host activity; null before that.
     */
    private HomeActionListener listener;
    PtrFrameLayout ptrFrame;
    ListView listView;
    
    /**
     * Random for each instance, which lets onRequestSuccess ignore responses that carry any other
     * tag.
     */
    private String requestTag = UUID.randomUUID().toString();
    
    final void requestHomeData() {
    	Map<String, Object> params = new HashMap<String, Object>();
		params.put("act", "home");
		
		// Binds the request to this fragment and tags it, so onRequestSuccess can recognise the
		// reply.
		RequestMode requestMode = new FragmentRequestMode(this);
		requestMode.tag = requestTag;
		requestMode.params = params;
    	
		RequestManager.requestHome(requestMode);
    }
    
    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment HomeFragment.
     */
    public static HomeFragment newInstance(String param1, String param2) {
        HomeFragment fragment = new HomeFragment();
        
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        
        return fragment;
    }

    private void initPtrFrame(View view) {
    	ptrFrame = (PtrFrameLayout)view.findViewById(R.id.material_style_ptr_frame);
    	
    	// header
        final MaterialHeader header = new MaterialHeader(getBaseActivity());
        int[] colors = getResources().getIntArray(R.array.google_colors);
        header.setColorSchemeColors(colors);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the header spans the full width and
        // takes the height of its content.
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        header.setPadding(20, 20, 20, 20);
        header.setPtrFrameLayout(ptrFrame);
        // The header stays visible for at least 1000 ms even when the response is faster, and then
        // takes 500 ms to close.
        ptrFrame.setLoadingMinTime(1000);
        ptrFrame.setDurationToCloseHeader(500);
        ptrFrame.setHeaderView(header);
        ptrFrame.addPtrUIHandler(header);
        ptrFrame.disableWhenHorizontalMove(true);
        // The list content stays in place while the header is pulled down over it.
        ptrFrame.setPinContent(true);
    	ptrFrame.setPtrHandler(new HomeRefreshHandler(this));
    }
    
    private void showHomeData(HomeResponse response) {
    	ArrayList<HomeResponse> responses = new ArrayList<HomeResponse>();
    	// The list always gets four rows. Row 0 is the full response with type 1. Rows 1 to 3 are
    	// type 2 copies that share only its dealcids, which gives handleItemClick the positions it
    	// maps to investment types.
    	response.setType(1);
    	responses.add(response);
    	
    	for(int i=0;i<3;i++) {
    		HomeResponse newResponse = new HomeResponse();
    		newResponse.setDealcids(response.getDealcids());
    		newResponse.setType(2);
    		responses.add(newResponse);
    	}
    	HomeAdapter homeAdapter = new HomeAdapter(getBaseActivity(), responses);
    	listView.setAdapter(homeAdapter);
    }
    
    void handleItemClick(InvestModel investModel, int position) {
    	// Position 0 opens the detail screen with the clicked InvestModel. Positions 1, 2 and 3
    	// map to types 4, 2 and 3, so a tap on row 1 calls selectInvestType(4). Any other position
    	// does nothing.
    	if(position == 0) { // 点击进入项目详情
    		Intent intent = new Intent(getBaseActivity(), InvestDetailActivity.class);
    		intent.putExtra("invest", investModel);
    		startActivity(intent);
    	} else {
    		switch (position) {
    		case 1:
    			listener.selectInvestType(4);
    			break;
    		case 2:
    			listener.selectInvestType(2);
    			break;
    		case 3:
    			listener.selectInvestType(3);
    			break;
    		default:
				break;
			}
    	}
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        initPtrFrame(view);
        
        listView = (ListView)view.findViewById(R.id.listview);
        listView.setOnItemClickListener(new HomeItemClickListener(this));
        
        // Runs autoRefresh 150 ms after the view is returned; this shows the header and, through
        // HomeRefreshHandler, sends the first request.
        ptrFrame.postDelayed(new HomeAutoRefreshTask(this), 150);
        return view;
    }
    
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host activity does not implement HomeActionListener.
        listener = (HomeActionListener) activity;
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			param1 = getArguments().getString(ARG_PARAM1);
			param2 = getArguments().getString(ARG_PARAM2);
		}
	}
	
	@Override
	protected void onRequestError(String tag, AppException exception) {
		// Closes the refresh header for any error, whatever its tag, and still shows the base
		// class toast.
		ptrFrame.refreshComplete();
		super.onRequestError(tag, exception);
	}
	
	@Override
	protected void onRequestSuccess(String tag, BaseResponse response) {
		// Responses with a different tag are ignored; a matching response is assumed to be a
		// HomeResponse.
		if(tag.equals(requestTag)) {
			ptrFrame.refreshComplete();
			showHomeData((HomeResponse)response);
		}
	}
	
}
