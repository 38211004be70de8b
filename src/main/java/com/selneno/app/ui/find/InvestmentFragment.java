/*
 * Shows the investment-class article list and opens a detail screen when a row is tapped. The
 * parent calls setData with the shared GetInvesmentResponse once this fragment's view exists.
 * showData builds a FindClassAdapter over getClasstz() and attaches a ProductClickListener bound
 * to the same response. That way a tapped row's position indexes the same list the adapter shows.
 */
package com.selneno.app.ui.find;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.selneno.app.R;
import com.selneno.app.base.network.response.GetArticle;
import com.selneno.app.base.network.response.GetInvesmentResponse;
import com.selneno.app.ui.adapter.FindClassAdapter;

import java.util.UUID;

public class InvestmentFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String param1;
    private String param2;
    protected ListView listView;

    private String requestTag = UUID.randomUUID().toString();

    private View rootView=null;

    private FindClassAdapter adapter = null;

    public InvestmentFragment() {
        // Required empty public constructor
    }

    /**
     * 初始化组件
     * @param view
     */
    private void initViews(View view) {
        listView = (ListView) view
                .findViewById(R.id.listview_investment);
    }

    //绑定条目点击事件
    private void bindItemClick(final GetInvesmentResponse response){
        // Replaced on every showData call, so the listener always holds the latest response.
        listView.setOnItemClickListener(new ProductClickListener(this, response));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView=inflater.inflate(R.layout.fragment_find_investment, container, false);
        initViews(rootView);
        return rootView;
    }

    public void showData(final GetInvesmentResponse response) {
        GetInvesmentResponse getInvesmentResponse=new GetInvesmentResponse();
        GetArticle getArticle=new GetArticle();

        getInvesmentResponse.setSafe(response.getSafe());
        getArticle.setContent(response.getSafe().getContent());
        // No header view is added here, so list positions and getClasstz() indexes coincide, which
        // ProductClickListener relies on.
        adapter = new FindClassAdapter(getActivity(),response.getClasstz());
        listView.setAdapter(adapter);
        bindItemClick(response);
    }
    /**
     * Called from FindFragment.dispatchData. It needs initViews to have run, since showData uses
     * listView directly.
     */
    public void setData(GetInvesmentResponse response) {
        showData(response);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FindFragment creates this fragment with the no-argument constructor and sets no
        // arguments, so param1 and param2 stay null there.
        if (getArguments() != null) {
            param1 = getArguments().getString(ARG_PARAM1);
            param2 = getArguments().getString(ARG_PARAM2);
        }
    }

}
