/*
 * Shows a web page from the "url" intent extra in a WebView. onCreate sets up the view before
 * loading, loads only http or https addresses, and onDestroy clears the view and destroys it.
 */
package com.selneno.app.ui.activity;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.selneno.app.R;

public class RechargeWebActivity extends BaseActivity {

    private WebView webView;

    @SuppressLint("NewApi")
    private void setupWebView() {

        webView.getSettings().setAllowFileAccess(false);// 设置不允许访问文件数据
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);// 开启DOM storage API 功能
        webView.setInitialScale(100);// 100%
        webView.getSettings().setSupportZoom(true);// 支持缩放
        webView.getSettings().setBuiltInZoomControls(true);// 设置内置的缩放控件。
        webView.getSettings().setUseWideViewPort(true); // 使用宽视口

        // Version checks make sure each call only runs on API levels that have it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            webView.getSettings().setDisplayZoomControls(false);// 默认显示此控件
        }

        // Both clients are given this activity.
        webView.setWebViewClient(new RechargeWebViewClient(this));

        webView.setWebChromeClient(new RechargeWebChromeClient(this));
        webView.requestFocus();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_web);
        String url = getIntent().getStringExtra("url");
        webView = (WebView) findViewById(R.id.webview);
        setupWebView();
        // A null url, no scheme, or any other scheme such as file or javascript leaves the view
        // blank.
        if (isWebUrl(url)) {
            webView.loadUrl(url);
        }
    }

    private static boolean isWebUrl(String url) {
        if (url == null) {
            return false;
        }
        // getScheme returns null when there is no scheme, and equalsIgnoreCase(null) is false.
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // An empty page is loaded first so the current content is dropped before destroy().
        webView.loadData("", "text/html; charset=UTF-8", null);
        webView.destroy();
    }
}
