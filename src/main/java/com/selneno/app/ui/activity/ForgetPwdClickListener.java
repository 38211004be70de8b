/*
 * Opens ForgetPwdActivity from the login screen, leaving the login screen in the back stack so
 * back returns to it.
 */
package com.selneno.app.ui.activity;

import android.content.Intent;
import android.view.View;

class ForgetPwdClickListener implements View.OnClickListener {
    /**
     * 登录
     */
    private final LoginActivity activity;

    /*package*/ ForgetPwdClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        activity.startActivity(new Intent(activity, ForgetPwdActivity.class));
    }
}
