/*
 * Shows the HTML string from the intent's "content" extra in a WebView at 150 percent with
 * JavaScript on. Unlike FindDetailsActivity, it sets no WebViewClient.
 */
package com.selneno.app.ui.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.selneno.app.R;

public class FindDetailsTwoActivity extends BaseActivity {
    private String content;
    private WebView webView;

    private void initWebView(){
        webView=(WebView)findViewById(R.id.webview_details_find_two);
        webView.getSettings().setJavaScriptEnabled(true);
        //设置缩放
        webView.getSettings();
        webView.setInitialScale(150);

        // With a null base URL, relative addresses inside the content have nothing to resolve
        // against.
        webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);

    }

   private void readContent(){
       content=this.getIntent().getExtras().getString("content");
   }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_details_two);
        readContent();
        // Runs after readContent so that content is already set when it is loaded.
        initWebView();
    }
}
