/*
 * Logs a user in. attemptLogin sends the typed account and password with act=login.
 * onRequestResult then stores the returned UserInfo, together with the typed password, on the
 * application, broadcasts LOGIN_SUCCESS_ACTION and closes the screen. The eye, register, login and
 * forgot buttons are wired to listener classes that receive this activity, and an event with code
 * 24 also closes the screen.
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
import com.selneno.app.bean.UserInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class LoginActivity extends BaseActivity {

    public static String LOGIN_SUCCESS_ACTION = "com.selneno.app.login_success";// 提示登陆成功的通知

    /**
     * Random tags let onRequestResult tell a login reply from a user-info reply.
     */
    private String loginTag = UUID.randomUUID().toString();
    private String userInfoTag = UUID.randomUUID().toString();
    View.OnTouchListener eyeTouchListener = new PasswordVisibilityTouchListener(this);

    private EditText userNameEt;
    EditText pwdEt;
    private View eyeBtn;
    private View registerView;
    private View loginBtn;
    private View forgetPwdBtn;

    /**
     * Both fields must be non-empty, and the account text is sent under the "email" key. Neither
     * field is trimmed, so a value made only of spaces counts as input.
     */
    final void attemptLogin() {
        String str_name = userNameEt.getText().toString();
        String str_pwd = pwdEt.getText().toString();
        if (TextUtils.isEmpty(str_name) || TextUtils.isEmpty(str_pwd)) {
            showToast("请输入账号和密码");
        } else {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("act", "login");
            params.put("email", str_name);
            params.put("pwd", str_pwd);

            RequestMode mode = new ActivityRequestMode(this);
            mode.params = params;
            mode.tag = loginTag;
            mode.isProgress = true;
            RequestManager.loadUserInfo(mode);
        }
    }

    @Override
    protected void onRequestResult(String tag, BaseResponse response) {
        // The server's UserInfo gets its password from the field as it reads when the reply
        // arrives, and only then is it saved and stored.
        if (loginTag.equals(tag)) {
            UserInfo user = (UserInfo) response;
            user.setPwd(pwdEt.getText().toString());
            SelnenoApplication.getInstance().savePassword(pwdEt.getText().toString());
            SelnenoApplication.getInstance().setUserInfo(user);
            // The broadcast goes out before finish, while the activity is still alive to send it.
            sendBroadcast(new Intent(LOGIN_SUCCESS_ACTION));
            finish();

        } else if (userInfoTag.equals(tag)) {
            UserInfo user = (UserInfo) response;
            if (user != null) {
                user.setPwd(pwdEt.getText().toString());
                SelnenoApplication.getInstance().setUserInfo(user);
            }
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        eyeBtn = findViewById(R.id.eye_btn);
        eyeBtn.setOnTouchListener(eyeTouchListener);
        registerView = findViewById(R.id.register_view);
        registerView.setOnClickListener(new RegisterClickListener(this));
        userNameEt = (EditText) findViewById(R.id.user_name_et);
        pwdEt = (EditText) findViewById(R.id.pwd_et);
        loginBtn = findViewById(R.id.login_btn);
        loginBtn.setOnClickListener(new LoginClickListener(this));
        forgetPwdBtn = findViewById(R.id.forget_pwd_btn);
        forgetPwdBtn.setOnClickListener(new ForgetPwdClickListener(this));
    }

    @Override
    public void onEvent(StatusResult event) {
        // Any other event code leaves the screen open.
        if (24 == event.code) {
            finish();
        }
    }
}
