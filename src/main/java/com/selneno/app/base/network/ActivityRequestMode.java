/*
 * Ties a request to the BaseActivity that supplies its response and error listeners and shows its
 * progress dialog.
 */
package com.selneno.app.base.network;

import com.selneno.app.ui.activity.BaseActivity;

public class ActivityRequestMode extends RequestMode {

    public BaseActivity activity;
    public ActivityRequestMode(BaseActivity activity) {
        this.activity = activity;
    }
}
