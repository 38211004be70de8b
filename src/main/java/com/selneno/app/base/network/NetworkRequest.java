/*
 * Pairs a built Volley request with its RequestMode, which enqueue reads to decide on a progress
 * dialog.
 */
package com.selneno.app.base.network;

import com.android.volley.Request;

public class NetworkRequest {
    public Request request;
    public RequestMode requestMode;

}
