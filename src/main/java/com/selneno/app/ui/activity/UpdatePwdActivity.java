/*
 * Changes the login password: the user types the current password, a new one and its confirmation,
 * and each field has its own show/hide eye button. submitPwdUpdate validates the three fields
 * locally and sends one save request tagged with a random UUID. Any result delivered to
 * onRequestResult is treated as success, which clears the session and returns to MainActivity.
 */
package com.selneno.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.selneno.app.R;
import com.selneno.app.SelnenoApplication;
import com.selneno.app.base.StatusResult;
import com.selneno.app.base.network.ActivityRequestMode;
import com.selneno.app.base.network.RequestManager;
import com.selneno.app.base.network.RequestMode;
import com.selneno.app.base.network.response.BaseResponse;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UpdatePwdActivity extends BaseActivity {
    private View oldPwdEyeBtn, newPwdEyeBtn, confirmPwdEyeBtn, submitBtn;
    private EditText oldPwdEt, newPwdEt, confirmPwdEt;
    private String requestTag = UUID.randomUUID().toString();

    View.OnClickListener submitClickListener = new UpdatePwdClickListener(UpdatePwdActivity.this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_pwd);

        oldPwdEyeBtn = findViewById(R.id.eye1_btn);
        newPwdEyeBtn = findViewById(R.id.eye2_btn);
        confirmPwdEyeBtn = findViewById(R.id.eye3_btn);
        oldPwdEt = (EditText) findViewById(R.id.oldpwd_et);
        newPwdEt = (EditText) findViewById(R.id.newpwd_et);
        confirmPwdEt = (EditText) findViewById(R.id.confirmpwd_et);
        oldPwdEyeBtn.setOnTouchListener(new UpdatePwdTouchListener(UpdatePwdActivity.this, oldPwdEt));
        newPwdEyeBtn.setOnTouchListener(new UpdatePwdTouchListener(UpdatePwdActivity.this, newPwdEt));
        confirmPwdEyeBtn.setOnTouchListener(new UpdatePwdTouchListener(UpdatePwdActivity.this, confirmPwdEt));

        submitBtn = findViewById(R.id.update_login_pwd_btn);
        submitBtn.setOnClickListener(submitClickListener);
    }

    /**
     * Only the first failing check produces a toast, in the order old, new, confirm, then match.
     * For example, old "a", new "b" and confirm "c" report the mismatch. Unlike the pay-password
     * screen, pwd here is the old password as typed, not the stored one.
     */
    final void submitPwdUpdate(){
        String oldPwd = oldPwdEt.getText().toString();
        String newPwd = newPwdEt.getText().toString();
        String confirmPwd = confirmPwdEt.getText().toString();

        StringBuffer sb = new StringBuffer();
        if (TextUtils.isEmpty(oldPwd)) {
            sb.append("请输入原密码");
        }else if (TextUtils.isEmpty(newPwd)) {
            sb.append("请输入新密码");
        }else if (TextUtils.isEmpty(confirmPwd)) {
            sb.append("请输入确认新密码");
        }else if (!newPwd.equals(confirmPwd)){
            sb.append("输入的新密码与确认新密码不一致");
        }
        if (!TextUtils.isEmpty(sb.toString())) {
            showToast(sb.toString());
        }else{
            Map<String,Object> params = new HashMap<String,Object>();
            params.put("act","uc_save_pwd");
            params.put("email",getUserInfo().getUser_name());
            params.put("pwd",oldPwd);
            params.put("user_pwd",newPwd);
            params.put("user_pwd_confirm",confirmPwd);

            RequestMode request = new ActivityRequestMode(this);
            request.tag = requestTag;
            request.params = params;

            RequestManager.sendSavePasswordRequest(request);

        }
    }

    @Override
    protected void onRequestResult(String requestTag, BaseResponse response) {
        // Neither the tag nor the response is inspected, so every result reaching this activity
        // takes this path. The session is cleared before StatusResult code 16 is posted and
        // MainActivity is started, and this screen then finishes.
        SelnenoApplication.getInstance().logout();
        EventBus.getDefault().post(new StatusResult(16));
        showToast("修改密码成功");
        startActivity(new Intent(UpdatePwdActivity.this,MainActivity.class));
        finish();
    }
}
