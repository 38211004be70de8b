/*
 * Shows the "about" page: an icon image and an HTML body, both read from the GetInvesmentResponse
 * that the parent fragment passes in. onCreateView inflates the layout and sets up the ImageView,
 * the WebView and BitmapUtils. Only after that can showAbout run, since it uses all three.
 * showAbout hands the icon URL to BitmapUtils to load into the ImageView and renders the HTML
 * string directly in the WebView.
 */
package com.selneno.app.ui.find;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.lidroid.xutils.BitmapUtils;
import com.selneno.app.R;
import com.selneno.app.base.network.response.GetInvesmentResponse;

public class AboutFragment extends BaseFragment{
    private WebView webView;
    private BitmapUtils bitmapUtils;

    //关于我们数据变量
    private String iconUrl = null;
    private String htmlContent;

    // 组件声明
    private ImageView iconView;

    /**
     * 初始化组件
     * @param view
     */
    private void initViews(View view) {
        // Built here from the hosting activity, so it stays null until onCreateView has run.
        bitmapUtils = new BitmapUtils(getActivity());
        // 组件findview
        iconView = (ImageView) view.findViewById(R.id.about_list_image);
        webView = (WebView) view.findViewById(R.id.webview_abaut_find);

        // A plain WebViewClient keeps link navigation inside this WebView instead of handing URLs
        // to an external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);

        webView.setWebViewClient(new WebViewClient());
        // 设置支持缩放
        WebSettings settings = webView.getSettings();
        // Zoom support and normal text size apply to every page later loaded by showAbout.
        settings.setSupportZoom(true);
        settings.setTextSize(WebSettings.TextSize.NORMAL);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_find_about, container,
                false);
        initViews(view);
        return view;
    }


    // 拿取数据进行展示
    public void showAbout(GetInvesmentResponse response) {
        iconUrl = response.getAbout().getIcon();
        bitmapUtils.display(iconView, iconUrl);

        htmlContent = response.getAbout().getContent();
        // The HTML is passed as a string, not a URL. With a null base URL, relative links and
        // images in the content have nothing to resolve against.
        webView.loadDataWithBaseURL(null, htmlContent, "text/html", "utf-8",
                null);
    }

}
