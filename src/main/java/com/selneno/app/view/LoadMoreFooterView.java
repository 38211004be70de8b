/*
 * A plain TextView footer for the cube-views load-more list: the container calls the three handler
 * methods as loading starts, finishes or waits for a tap, and each call only sets this view's
 * visibility and message.
 */
package com.selneno.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreUIHandler;

/**
 * 加载更多的 footer：加载中、点击加载更多、没有更多
 */
public class LoadMoreFooterView extends TextView implements LoadMoreUIHandler {

    public LoadMoreFooterView(Context context) {
        this(context, null);
    }

    public LoadMoreFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Twelve dp turned into pixels with the screen density, used on all four sides; at density
        // 2 that is 24 px.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setGravity(Gravity.CENTER);
        setTextColor(0xff999999);
    }

    @Override
    public void onLoading(LoadMoreContainer container) {
        setVisibility(VISIBLE);
        setText("加载中...");
    }

    @Override
    public void onLoadFinish(LoadMoreContainer container, boolean empty, boolean hasMore) {
        // While more pages remain, the footer is INVISIBLE, which keeps its space, not GONE; only
        // at the end is it shown, with the no-data text when the list is empty and the no-more
        // text otherwise.
        if (hasMore) {
            setVisibility(INVISIBLE);
        } else {
            setVisibility(VISIBLE);
            setText(empty ? "暂无数据" : "没有更多了");
        }
    }

    @Override
    public void onWaitToLoadMore(LoadMoreContainer container) {
        setVisibility(VISIBLE);
        setText("点击加载更多");
    }
}
