/*
 * Volley error callback that reports every failure to the fragment as a network AppException under
 * the request's tag, then releases the request's hold on the fragment's progress dialog.
 */
package com.selneno.app.ui.find;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.selneno.app.base.AppException;
import com.selneno.app.base.network.RequestMode;

class RequestErrorListener implements Response.ErrorListener {

    final BaseFragment fragment;
    final RequestMode request;

    RequestErrorListener(BaseFragment fragment, RequestMode request) {
        this.fragment = fragment;
        this.request = request;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // A handler that throws is only logged, so the count below still drops.
        try {
            this.fragment.onRequestError(this.request.tag, new AppException(0, AppException.ERROR_TYPE.NetworkError, "网络连接错误"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The dialog closes only once loadingCount reaches 0 or below, when the last progress
        // request has ended.
        if (this.request.isProgress) {
            this.fragment.loadingCount--;
            if ((this.fragment.progressDialog != null) && (this.fragment.progressDialog.isShowing())
                    && this.fragment.loadingCount <= 0){
                this.fragment.progressDialog.dismiss();
            }
        }
    }

}
