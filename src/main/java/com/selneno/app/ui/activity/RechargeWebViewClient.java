/*
 * Lets the recharge page follow links inside the WebView as usual. When a page finishes loading,
 * it writes back the cookie string read for that URL.
 */
package com.selneno.app.ui.activity;

import android.graphics.Bitmap;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class RechargeWebViewClient extends WebViewClient {

     final RechargeWebActivity activity;

    RechargeWebViewClient(RechargeWebActivity activity){
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        // Returning the base result keeps every navigation inside this WebView.
        return super.shouldOverrideUrlLoading(view, url);//正常的网页
    }

    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {


    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Reads the cookies the manager holds for the finished URL and sets that same string again
        // for the URL.
        CookieManager cookieManager = CookieManager.getInstance();
        String CookieStr = cookieManager.getCookie(url);
        cookieManager.setCookie(url, CookieStr);
        super.onPageFinished(view, url);

    }

}
