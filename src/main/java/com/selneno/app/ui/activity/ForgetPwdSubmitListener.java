/*
 * Collects the verification code and both new-password fields, checks them together with the
 * stored mobile number, and either shows the first problem as a toast or sends a save_reset_pwd
 * request tagged with resetToken.
 */
package com.selneno.app.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.selneno.app.base.network.ActivityRequestMode;
import com.selneno.app.base.network.RequestManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 提交按钮点击事件
 */
class ForgetPwdSubmitListener implements View.OnClickListener {
    /**
     * 忘记密码
     */
    private final ForgetPwdActivity activity;

    /*package*/ ForgetPwdSubmitListener(ForgetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The phone number is not read from the screen here. mobile holds whatever was
        // last stored, normally by the send-code click.
        activity.verificationCode = activity.codeEdit.getText().toString();
        activity.password = activity.newPwdEdit.getText().toString();
        activity.confirmPassword = activity.againPwdEdit.getText().toString();
        // The checks form an else-if chain, so at most one message is appended. The buffer stays
        // empty only when every field passes, and that emptiness alone decides whether the request
        // is sent.
        StringBuffer stringBuffer = new StringBuffer();
        if (TextUtils.isEmpty(activity.mobile)) {
            stringBuffer.append("请输入手机号码");
        } else if (activity.mobile.length() != 11) {
            stringBuffer.append("请输入正确的手机号码");
        } else if (TextUtils.isEmpty(activity.verificationCode)) {
            stringBuffer.append("请输入验证码");
        } else if (TextUtils.isEmpty(activity.password)) {
            stringBuffer.append("请输入新密码");
        } else if (TextUtils.isEmpty(activity.confirmPassword)) {
            stringBuffer.append("请在输入新密码");
        }
        String errorMessage = stringBuffer.toString();

        if (!TextUtils.isEmpty(errorMessage)) {
            activity.showToast(errorMessage);
        } else {
            // The reset goes through sendResetPasswordRequest, not the executeActivity call that
            // the send-code step uses.
            ActivityRequestMode requestMode = new ActivityRequestMode(activity);
            Map<String, Object> paramsMap = new HashMap<String, Object>();
            paramsMap.put("act", "save_reset_pwd");
            paramsMap.put("mobile", activity.mobile);
            paramsMap.put("mobile_code", activity.verificationCode);
            paramsMap.put("user_pwd", activity.password);
            paramsMap.put("user_pwd_confirm", activity.confirmPassword);
            requestMode.params = paramsMap;
            requestMode.tag = activity.resetToken;
            RequestManager.sendResetPasswordRequest(requestMode);
        }
    }
}
