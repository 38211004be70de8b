/*
 * Shows an electronic contract by adding the intent's "id" extra to a fixed address and loading
 * the result in a WebView with JavaScript, DOM storage and zoom turned on.
 */
package com.selneno.app.ui.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.selneno.app.R;

public class EcontractActivity extends BaseActivity {
    private WebView webView;
    private String contractId;
    /**
     * The id is appended as it is: an id of "42" ends the address with "&id=42", and a missing id
     * appends the text "null".
     */
    private String contractUrl = "https://www.lending.example/index.php?is_pc=1&ctl=tool&act=contact&win=1&id=";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_econtract);
        contractId = getIntent().getStringExtra("id");
        webView=(WebView)findViewById(R.id.webView_econtract);

        webView.getSettings().setAllowFileAccess(true);
        // A plain WebViewClient keeps link navigation inside this view instead of handing it to a
        // browser.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);

        // Opens at 200 percent, and overview mode with a wide viewport fits the page width.
        webView.setInitialScale(200);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);


        webView.getSettings().setUseWideViewPort(true);
        webView.loadUrl(contractUrl+contractId);
    }
}
