/*
 * Volley error callback that reports any network failure to the activity's onRequestError under
 * the request's tag as a NetworkError AppException with code 0.
 */
package com.selneno.app.ui.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.selneno.app.base.AppException;
import com.selneno.app.base.AppException.ERROR_TYPE;
import com.selneno.app.base.network.RequestMode;

class BaseErrorListener implements Response.ErrorListener
{
	final BaseActivity activity;
	final RequestMode mode;

	BaseErrorListener(final BaseActivity activity, final RequestMode mode)
	{
		this.activity = activity;
		this.mode = mode;
	}

	@Override
	public void onErrorResponse(VolleyError error)
	{
		try
		{
			activity.onRequestError(mode.tag,new AppException(0,ERROR_TYPE.NetworkError,"网络连接错误"));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		// progressCount counts running requests that asked for the dialog; it is hidden only when
		// the last of them ends, e.g. two requests leave it at 1 after the first fails.
		if (mode.isProgress)
		{
			activity.progressCount--;
			if (activity.progressDialog != null)
			{
				if (activity.progressDialog.isShowing())
				{
					if (activity.progressCount <= 0)
					{
						activity.progressDialog.dismiss();
					}
				}
			}
		}
	}
}
