/*
 * Requests a registration code for the entered phone number after the same empty and
 * eleven-character checks the submit button uses.
 */
package com.selneno.app.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.selneno.app.base.network.ActivityRequestMode;
import com.selneno.app.base.network.RequestManager;

import java.util.HashMap;
import java.util.Map;

class SendRegisterCodeClickListener implements View.OnClickListener {
     final RegisterActivity activity;

    SendRegisterCodeClickListener(RegisterActivity activity){this.activity = activity;}

    @Override
    public void onClick(View v) {
        String userName = activity.userNameEdit.getText().toString();

        if (TextUtils.isEmpty(userName)) {//判断是否为空
            activity.showToast("请输入手机号码");
        } else if (userName.length() != 11) {//判断是否为11位
            activity.showToast("请输入正确的手机号码");
        } else {
            // Builds a "send_register_code" request with the number under "mobile". It shows
            // progress while the request runs, and its tag lets the activity tell this response
            // apart.
            ActivityRequestMode request = new ActivityRequestMode(activity);
            Map<String, Object> params = new HashMap<>();
            params.put("act", "send_register_code");
            params.put("mobile", userName);
            request.params = params;
            request.tag = activity.requestTag;// 当点一个或多个按钮时实现走不同的接口
            request.isProgress = true;
            RequestManager.execute(request);
        }
    }
}
