/*
 * Login button handler that hands the whole login attempt to the activity's attemptLogin.
 */
package com.selneno.app.ui.activity;

import android.view.View;

class LoginClickListener implements View.OnClickListener {
    /**
     * 登录
     */
    private final LoginActivity activity;

    /*package*/ LoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.attemptLogin();
    }
}
