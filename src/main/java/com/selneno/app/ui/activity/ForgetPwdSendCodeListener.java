/*
 * Validates the phone number typed on the forgot-password screen and, if it passes, asks the
 * server to send a reset code through RequestManager.executeActivity. The number is also kept in
 * activity.mobile, which the submit listener later reuses.
 */
package com.selneno.app.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.selneno.app.base.network.ActivityRequestMode;
import com.selneno.app.base.network.RequestManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取验证码的监听器
 */
class ForgetPwdSendCodeListener implements View.OnClickListener {
    /**
     * 忘记密码
     */
    private final ForgetPwdActivity activity;

    /*package*/ ForgetPwdSendCodeListener(ForgetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Stored before validation, so mobile changes even when the checks that follow fail.
        activity.mobile = activity.userNameEdit.getText().toString();

        if (TextUtils.isEmpty(activity.mobile)) { //如果手机号码为空
            activity.showToast("请输入手机号码");
        } else if (activity.mobile.length() != 11) { //电话号码不为11位
            activity.showToast("请输入正确的手机号码");
        } else {
            //获取验证码
            ActivityRequestMode requestMode
                    = new ActivityRequestMode(activity);
            Map<String, Object> paramsMap = new HashMap<String, Object>();
            paramsMap.put("act", "send_reset_pwd_code");
            paramsMap.put("mobile", activity.mobile);
            requestMode.params = paramsMap;
            // The sendCodeToken tag distinguishes this request from the reset request, which is
            // tagged with resetToken.
            requestMode.tag = activity.sendCodeToken;
            RequestManager.executeActivity(requestMode);

        }
    }
}
