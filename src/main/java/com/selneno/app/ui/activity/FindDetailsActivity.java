/*
 * Shows an HTML string from the intent's "content" extra in a WebView, with JavaScript on, links
 * kept inside the view and a starting scale of 150 percent.
 */
package com.selneno.app.ui.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.selneno.app.R;

public class FindDetailsActivity extends BaseActivity {
    private WebView webView;
    private String content=null;

    private void readContent(){
        // An intent with no extras makes getExtras() return null, and this line then throws.
        content=this.getIntent().getExtras().getString("content");
    }

    private void initWebView(){
        webView=(WebView)findViewById(R.id.webview_details_find);
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        //设置缩放
        webView.getSettings();
        webView.setInitialScale(150);

        // The HTML is loaded with no base URL, so only absolute addresses in it can resolve.
        webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_details);

        readContent();
        // Must follow readContent, because it loads the string that readContent stores.
        initWebView();
    }
}
