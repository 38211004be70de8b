/*
 * Volley success callback: Base64-decodes the body, parses it with the activity's Gson into the
 * given type and routes it by response_code to onRequestResult or onRequestError. Any exception
 * while decoding, parsing or in the success handler becomes a generic AppError with code 0.
 * Afterwards it does the same progress-dialog bookkeeping as BaseErrorListener.
 */
package com.selneno.app.ui.activity;

import android.util.Base64;

import com.android.volley.Response;
import com.selneno.app.base.AppException;
import com.selneno.app.base.AppException.ERROR_TYPE;
import com.selneno.app.base.network.RequestMode;
import com.selneno.app.base.network.response.BaseResponse;
import com.selneno.app.base.util.AppLogger;

import java.lang.reflect.Type;

class BaseResponseListener implements Response.Listener<String>
{
	final BaseActivity activity;
	final Type type;
	final RequestMode mode;

	BaseResponseListener(final BaseActivity activity, final Type type, final RequestMode mode)
	{
		this.activity = activity;
		this.type = type;
		this.mode = mode;
	}

	@Override
	public void onResponse(String s)
	{
		try
		{
			AppLogger.log(activity.getClass().getSimpleName(),"response BASE64 :" + s);
			
			// the server answers with a Base64-encoded JSON body
			s = new String(Base64.decode(s,Base64.DEFAULT));
			
			AppLogger.log(activity.getClass().getSimpleName(),"response:" + s);
			BaseResponse t = activity.gson.fromJson(s,type);
			if (t.response_code == BaseResponse.SUCCESS)
			{
				activity.onRequestResult(mode.tag,t);
			}
			else
			{
				// A non-success result keeps the server's own code and show_err text, so the
				// activity can show that message.
				activity.onRequestError(mode.tag,new AppException(t.response_code,ERROR_TYPE.AppError,t.show_err));
			}
		}
		catch (Exception e)
		{
			// The error handler is guarded separately so a throwing handler cannot skip the
			// progress-count decrement below.
			try
			{
				activity.onRequestError(mode.tag,new AppException(0,ERROR_TYPE.AppError,"系统错误"));
			}
			catch (Exception e1)
			{
				e1.printStackTrace();
			}
			e.printStackTrace();
		}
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
