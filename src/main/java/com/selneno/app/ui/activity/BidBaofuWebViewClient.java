/*
 * WebViewClient for BidBaofuWebActivity that watches navigation for a fixed return page; on
 * reaching it, it sets webFlag, posts StatusResult(22) on the default EventBus so subscribers
 * learn the web flow ended, and finishes the activity. After each page load it writes that page's
 * cookies back into the CookieManager.
 */
package com.selneno.app.ui.activity;

import android.graphics.Bitmap;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.selneno.app.base.StatusResult;

import de.greenrobot.event.EventBus;

class BidBaofuWebViewClient extends WebViewClient
{
	final BidBaofuWebActivity activity;

	BidBaofuWebViewClient(final BidBaofuWebActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onPageFinished(WebView view, String url)
	{
		CookieManager cookieManager = CookieManager.getInstance();
		String cookieStr = cookieManager.getCookie(url);
		cookieManager.setCookie(url,cookieStr);
		super.onPageFinished(view,url);
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon)
	{
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
	{
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url)
	{
		// reaching the return page means the web flow is done
		String initRetUrl = "https://www.lendingsite.example/index.php";
		// Equality is exact, so a return page with a query string or extra path does not match and
		// the activity stays open.
		if (url.equals(initRetUrl))
		{
			activity.webFlag = true;
			EventBus.getDefault().post(new StatusResult(22));
			activity.finish();
		}
		return super.shouldOverrideUrlLoading(view,url);
	}
}
