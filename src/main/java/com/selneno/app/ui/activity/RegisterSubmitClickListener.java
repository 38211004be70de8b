/*
 * Checks the phone number, verification code and agreement checkbox before moving registration on
 * to its second step.
 */
package com.selneno.app.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

class RegisterSubmitClickListener implements View.OnClickListener {
     final RegisterActivity activity;

    RegisterSubmitClickListener(RegisterActivity activity) {this.activity = activity;}

    @Override
    public void onClick(View v) {
        String userName = activity.userNameEdit.getText().toString();//获取电话
        String code = activity.codeEdit.getText().toString();//获取验证码

        StringBuffer buffer = new StringBuffer();

        // The else-if chain stops at the first failing check, so the buffer holds at most one
        // message. The length test counts characters, not digits, so any ten-character entry gets
        // only the wrong-number message.
        if (TextUtils.isEmpty(userName)) {//判断是否为空
            buffer.append("请输入手机号码");
        } else if (userName.length() != 11) {//判断是否为11位
            buffer.append("请输入正确的手机号码");
        } else if (TextUtils.isEmpty(code)) {
            buffer.append("请输入验证码");
        } else if (!activity.agreeCheckBox.isChecked()) {
            buffer.append("请阅读并同意《示例用户协议》");
        }
        String errorMsg = buffer.toString();
        if (!TextUtils.isEmpty(errorMsg)) {
            activity.showToast(errorMsg);
        } else {
            // With no error, the phone number and code go to Register2Activity under "user_name"
            // and "verfication_code". That activity is started for a result with the activity's
            // requestCode.
            Intent intent = new Intent();
            intent.putExtra("user_name", userName);
            intent.putExtra("verfication_code", code);
            intent.setClass(activity, Register2Activity.class);
            activity.startActivityForResult(intent, activity.requestCode);
        }
    }
}
