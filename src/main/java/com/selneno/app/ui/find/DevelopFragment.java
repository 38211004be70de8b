/*
 * Lists the company-development entries of a GetInvesmentResponse in a ListView topped by a fixed
 * header view. The parent fragment calls setData when the response arrives. setData stores the
 * response, and bindAdapter builds a DevelopDetailAdapter over response.getDevelop(). setData must
 * come after onCreateView, because bindAdapter uses the ListView found there.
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
import com.selneno.app.ui.adapter.DevelopDetailAdapter;

public class DevelopFragment extends BaseFragment{
    private ListView listView;

    private GetInvesmentResponse response;
    private DevelopDetailAdapter adapter = null;

    /**
     * 绑定数据
     */
    private void bindAdapter() {
        GetInvesmentResponse getInvesmentResponse = new GetInvesmentResponse();
        GetArticle getArticle = new GetArticle();

        getInvesmentResponse.setSafe(response.getSafe());
        getArticle.setContent(response.getSafe().getContent());

        // Each call builds a fresh adapter, so a repeated setData replaces the list rather than
        // adding to it.
        adapter = new DevelopDetailAdapter(getActivity(),
                response.getDevelop());
        listView.setAdapter(adapter);
    }

    /**
     * 初始化组件
     * @param view
     */
    private void initViews(View view) {
        // 组件findview
        listView = (ListView) view
                .findViewById(R.id.listview_develop_lv);

        View headerViews = LayoutInflater.from(getActivity()).inflate(
                R.layout.headerview_listview_main, null);
        // The header is added in initViews, before any adapter is set, as older ListView versions
        // require. It takes list position 0, so the adapter's items start at position 1.
        listView.addHeaderView(headerViews);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_find_develop, container,
                false);
        initViews(view);
        return view;
    }

    public void setData(GetInvesmentResponse response) {
        this.response = response;
        bindAdapter();
    }
}
