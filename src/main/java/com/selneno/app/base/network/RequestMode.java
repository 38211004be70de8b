package com.selneno.app.base.network;

import java.util.Map;

public class RequestMode {

    public static final String KEY_ACTION = "act";
    public String servier_url;
    public String tag;
    public boolean isProgress = false;
    public Map<String, Object> params;
    /**
     * POST goes to a fixed endpoint; servier_url is read only for GET.
     */
    public METHOD method = METHOD.POST ;

    public static enum METHOD {
        GET, POST
    }


}
