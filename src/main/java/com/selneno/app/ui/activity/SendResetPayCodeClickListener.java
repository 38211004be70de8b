/*
 * Requests a pay-password reset code for the logged-in user, with no input checks beforehand.
 */
package com.selneno.app.ui.activity;

import android.view.View;

import com.selneno.app.base.network.ActivityRequestMode;
import com.selneno.app.base.network.RequestManager;

import java.util.HashMap;
import java.util.Map;

class SendResetPayCodeClickListener implements View.OnClickListener {
     final UpdatePayPwdActivity activity;

    SendResetPayCodeClickListener(UpdatePayPwdActivity activity){this.activity = activity;}

    @Override
    public void onClick(View v) {
        ActivityRequestMode request = new ActivityRequestMode(activity);
        Map<String, Object> params = new HashMap<>();
        params.put("act", "send_reset_pay_code");
        // The user name goes under the "email" key and the stored password under "pwd".
        // codeRequestTag marks the response, and progress stays at the request's default.
        params.put("email", activity.getUserInfo().getUser_name());
        params.put("pwd", activity.getUserInfo().getPwd());
        request.params = params;
        request.tag = activity.codeRequestTag;//验证码
        RequestManager.execute(request);
    }
}
