/*
 * Renders the safety-guarantee HTML from the shared response in a WebView. showContent must come
 * after onCreateView, since it loads into the WebView found there. Each call replaces the page
 * shown.
 */
package com.selneno.app.ui.find;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.selneno.app.R;
import com.selneno.app.base.network.response.GetInvesmentResponse;

public class SafetyFragment extends BaseFragment {

    private WebView webView;
    private String content;

    /**
     * 初始化组件
     * @param view
     */
    private void initViews(View view) {
        webView = (WebView) view.findViewById(R.id.webview_safety);

        // Keeps link navigation inside this WebView. JavaScript is enabled so scripts in the
        // supplied HTML can run.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);

        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_find_safety, container,
                false);
        initViews(view);
        return view;
    }
    public void showContent(GetInvesmentResponse response){
        content = response.getSafe().getContent();
        // The content is loaded as inline HTML with a null base URL, so relative references in it
        // are not resolved against any server.
        webView.loadDataWithBaseURL(null, content, "text/html", "utf-8",
                null);
    }
}
