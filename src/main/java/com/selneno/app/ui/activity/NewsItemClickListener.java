/*
 * Opens the article screen for a tapped news row. It passes the title, creation time and content
 * as the "txt", "date" and "content" extras.
 */
package com.selneno.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.selneno.app.base.network.response.GetNews;

class NewsItemClickListener implements AdapterView.OnItemClickListener {

     final NewsActivity activity;

    NewsItemClickListener(NewsActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        // The tapped position indexes straight into the response's item list, so the rows shown
        // must keep the same order as newsResponse.
        GetNews getNews = activity.newsResponse.getItem().get(position);
        intent.setClass(activity, NewsContentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("txt", getNews.getTitle());
        bundle.putString("date", getNews.getCreate_time());
        bundle.putString("content", getNews.getContent());
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

}
