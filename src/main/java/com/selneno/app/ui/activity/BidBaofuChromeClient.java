/*
 * WebChromeClient for BidBaofuWebActivity that drops progress, icon and title updates and passes
 * custom-view requests to the default behaviour, so the page's title and load progress never reach
 * the activity's UI.
 */
package com.selneno.app.ui.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class BidBaofuChromeClient extends WebChromeClient
{
	final BidBaofuWebActivity activity;

	BidBaofuChromeClient(final BidBaofuWebActivity activity)
	{
		this.activity = activity;
	}

	/**
	 * Left empty, so nothing on screen follows page loading.
	 */
	@Override
	public void onProgressChanged(WebView view, int newProgress)
	{
	}

	@Override
	public void onReceivedIcon(WebView view, Bitmap icon)
	{
	}

	@Override
	public void onReceivedTitle(WebView view, String title)
	{
	}

	@Override
	public void onShowCustomView(View view, CustomViewCallback callback)
	{
		super.onShowCustomView(view,callback);
	}

	@Override
	public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback)
	{
		super.onShowCustomView(view,requestedOrientation,callback);
	}
}
