/*
 * Chrome client for the recharge web page. It ignores progress, title and icon updates and leaves
 * full-screen custom views to the default WebChromeClient handling.
 */
package com.selneno.app.ui.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class RechargeWebChromeClient extends WebChromeClient {

     final RechargeWebActivity activity;

    RechargeWebChromeClient(RechargeWebActivity activity){
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {

    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {

    }

    // 向网页嵌入自定义的视图(video,视频播放时会调用这个方法)
    public void onShowCustomView(View view, CustomViewCallback callback) {
        super.onShowCustomView(view, callback);
        // 网页在全屏播放web video是调用(显示一个自定义的view)
        // view:自定义的view界面,里面有视频播放控件
        // callback:自定义视图回调

    }

    /**
     * The overload that takes a requested orientation also goes straight to super, so neither
     * variant adds its own full-screen view.
     */
    public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
        super.onShowCustomView(view, requestedOrientation, callback);

    }
}
