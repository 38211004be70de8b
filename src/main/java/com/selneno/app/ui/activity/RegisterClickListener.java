/*
 * Register button on the login screen that opens RegisterActivity without finishing login, so back
 * returns to the login form.
 */
package com.selneno.app.ui.activity;

import android.content.Intent;
import android.view.View;

/**
 * 注册按钮点击事件
 */
class RegisterClickListener implements View.OnClickListener {
    /**
     * 登录
     */
    private final LoginActivity activity;

    /*package*/ RegisterClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, RegisterActivity.class));
    }
}
