/*
 * Shows a web page whose address comes from the launching intent's "url" extra, in a WebView with
 * JavaScript, DOM storage and zoom turned on. Page events go to BidBaofuWebViewClient and
 * BidBaofuChromeClient, which both receive this activity. onCreate binds the view, configures it
 * and then loads the page. A back press always reports RESULT_OK to the caller, and onDestroy
 * blanks and destroys the view.
 */
package com.selneno.app.ui.activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.selneno.app.R;

public class BidBaofuWebActivity extends BaseActivity {
    private WebView webView;
    boolean webFlag = false;

    /**************************************************************************************************
     * configure webview
     *************************************************************************************************/
    @SuppressLint("NewApi")
    private void configureWebView() {
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setInitialScale(100);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setUseWideViewPort(true);
        // The plugin-state setting only exists from FROYO onward, so it is applied only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }
        // On HONEYCOMB and newer, pinch zoom stays on but the on-screen zoom buttons are hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            webView.getSettings().setDisplayZoomControls(false);
        }

        webView.setWebViewClient(new BidBaofuWebViewClient(this));

        webView.setWebChromeClient(new BidBaofuChromeClient(this));

        webView.requestFocus();

    }

    @Override
    public void onBackPressed() {

        // The result is set before super finishes the activity, so the caller gets RESULT_OK
        // however the page ended.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bid_baofu_web);

        String url = getIntent().getStringExtra("url");

        webView=(WebView)findViewById(R.id.webview);
        // Configuration must run after the view is found and before loadUrl, so the first page
        // already uses these settings and clients.
        configureWebView();

        webView.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // An empty document is loaded first so the current page stops before the WebView is
        // released.
        webView.loadData("", "text/html; charset=UTF-8", null);
        webView.destroy();
    }
}
