/*
 * Volley StringRequest whose form body comes from a loosely typed map set after construction.
 * getParams turns each value into text when Volley builds the body, so the map must be set before
 * the request is sent.
 */
package com.selneno.app.base.network;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 字符串请求，POST时提交表单参数
 */
public class PostRequest extends StringRequest {
    private Map<String, Object> params;

    public PostRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    public void setParams(Map<String, Object> params) {
        this.params = params;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> form = new HashMap<String, String>();
        // With no map set, an empty form is returned rather than null.
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                // String.valueOf turns numbers into their decimal text, e.g. page 2 becomes "2",
                // and a null value into the text "null".
                form.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return form;
    }
}
