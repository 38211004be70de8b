/*
 * Loads a news list from the server when it is created and shows it in a ListView. onCreate sends
 * a request tagged with this activity's random UUID. onRequestResult acts only on that tag: it
 * keeps the response, and if the response has items it binds them to a NewsAdapter and then
 * attaches the item click listener.
 */
package com.selneno.app.ui.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.selneno.app.R;
import com.selneno.app.base.network.ActivityRequestMode;
import com.selneno.app.base.network.RequestManager;
import com.selneno.app.base.network.RequestMode;
import com.selneno.app.base.network.response.BaseResponse;
import com.selneno.app.base.network.response.GetNews;
import com.selneno.app.base.network.response.GetNewsResponse;
import com.selneno.app.ui.adapter.NewsAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class NewsActivity extends BaseActivity {

    private ListView listView;
    private NewsAdapter adapter;
    /**
     * A fresh random tag per instance, so this activity only picks up its own response from the
     * shared result callback.
     */
    private String requestTag = UUID.randomUUID().toString();

    GetNewsResponse newsResponse = null;

    private void handleNewsResponse(GetNewsResponse response) {
        List<GetNews> news = response.getItem();
        bindNews(news);
        setItemClickListener();
    }

    private void bindNews(List<GetNews> list) {
        // listView is first assigned here, so setItemClickListener must run after bindNews or it
        // would use null.
        listView = (ListView) findViewById(R.id.listview_new);
        adapter = new NewsAdapter(this, list);
        listView.setAdapter(adapter);
    }

    private void setItemClickListener() {
        listView.setOnItemClickListener(new NewsItemClickListener(this));
    }

    private void requestNews() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("act", "news");
        // The username and password come from the stored user info, which must already exist.
        params.put("username",getUserInfo().getUser_name());
        params.put("password",getUserInfo().getPwd());
        RequestMode mode = new ActivityRequestMode(this);
        mode.tag = requestTag;
        mode.params = params;
        RequestManager.requestNews(mode);
    }

    @Override
    protected void onRequestResult(String tag, BaseResponse response) {
        super.onRequestResult(tag, response);
        if (requestTag.equals(tag)) {
            newsResponse = (GetNewsResponse) response;
            // An empty item list leaves the list view with no adapter and no click listener.
            if(newsResponse.getItem().size()>0){
                handleNewsResponse(newsResponse);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        requestNews();
    }
}
