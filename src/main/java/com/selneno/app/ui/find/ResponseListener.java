/*
 * Volley listener that turns a raw reply body into a typed response and routes it to a
 * BaseFragment. The body is Base64-decoded and parsed with the fragment's gson into responseType.
 * It goes to onRequestSuccess when response_code equals SUCCESS, and otherwise to onRequestError
 * with the server's show_err. Any exception on that path, including one thrown by the fragment's
 * own handlers, becomes an onRequestError with code 0.
 */
package com.selneno.app.ui.find;

import android.util.Base64;

import com.android.volley.Response;
import com.selneno.app.base.AppException;
import com.selneno.app.base.network.RequestMode;
import com.selneno.app.base.network.response.BaseResponse;
import com.selneno.app.base.util.AppLogger;

import java.lang.reflect.Type;

class ResponseListener implements Response.Listener<String> {
    final BaseFragment callback;
    final Type responseType;
    final RequestMode request;

    ResponseListener(BaseFragment fragment, Type type, RequestMode mode) {
        callback = fragment;
        responseType = type;
        request = mode;
    }

    @Override
    public void onResponse(String response) {
        try {
            AppLogger.log(getClass().getSimpleName(), "response:" + response);

            // the body is Base64-encoded JSON
            byte data[] = Base64.decode(response, Base64.DEFAULT);
            String str = new String(data);
            AppLogger.log(getClass().getSimpleName(), "response:" + str);

            BaseResponse resp = (BaseResponse) callback.gson.fromJson(str, responseType);
            if (resp.response_code == BaseResponse.SUCCESS) {
                callback.onRequestSuccess(request.tag, resp);
            } else {
                callback.onRequestError(request.tag, new AppException(resp.response_code,
                        AppException.ERROR_TYPE.AppError, resp.show_err));
            }
        } catch (Exception e) {
            try {
                callback.onRequestError(request.tag,
                        new AppException(0, AppException.ERROR_TYPE.AppError, "系统错误"));
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            e.printStackTrace();
        }
        // Runs after both success and failure. Each progress request counts loadingCount down, and
        // the dialog closes only once the count reaches 0. For example, with two requests in
        // flight the dialog stays up after the first reply and closes after the second.
        if (request.isProgress) {
            callback.loadingCount--;
            if (callback.progressDialog != null && callback.progressDialog.isShowing()
                    && callback.loadingCount <= 0) {
                callback.progressDialog.dismiss();
            }
        }

    }
}
