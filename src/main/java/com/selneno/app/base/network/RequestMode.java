package com.selneno.app.base.network;

import java.util.Map;

public class RequestMode {

    public static final String KEY_ACTION = "act";
    public String serverUrl;
    public String tag;
    public boolean isProgress = false;
    public Map<String, Object> params;
    /**
     * POST goes to serverUrl when set, else to a fixed endpoint; GET always to serverUrl.
     */
    public METHOD method = METHOD.POST ;

    public static enum METHOD {
        GET, POST
    }


}
