/*
 * Second registration step: takes a password and an optional referral code, adds the phone number
 * and verification code passed from the first step, and sends a register request. On the tagged
 * response, the returned user is saved with the typed password, RESULT_OK is set, a login-success
 * broadcast and a StatusResult event are sent, and the activity finishes.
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
import com.selneno.app.base.network.response.BaseResponse;
import com.selneno.app.bean.UserInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Register2Activity extends BaseActivity {

    private EditText nickNameEdit;
    EditText passwordEdit;
    private EditText referralEdit;
    private View eyeButton, registerButton;
    /**
     * Read from the extras "user_name" and "verfication_code", keys spelled as they stand.
     */
    private String phone, verificationCode;

    private String requestTag = UUID.randomUUID().toString();


    View.OnTouchListener eyeTouchListener = new Register2PasswordTouchListener(this);


    /**
     * The password is read from the field again, so it must not change between sending and the
     * response.
     */
    private void saveUser(UserInfo userInfo) {
        userInfo.setPwd(passwordEdit.getText().toString());
        SelnenoApplication.getInstance().savePassword(passwordEdit.getText().toString());
        SelnenoApplication.getInstance().setUserInfo(userInfo);
    }

    final void register() {
        String nickName = nickNameEdit.getText().toString();
        String password = passwordEdit.getText().toString();
        String referral = referralEdit.getText().toString();


        // Only the password is checked here; the phone and code are sent as they came in, even if
        // null.
        if (TextUtils.isEmpty(password)) {
            showToast("请输入密码");
            return;
        }
        ActivityRequestMode mode = new ActivityRequestMode(this);
        mode.tag = requestTag;

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("act", "register");
        params.put("user_name", phone);
        params.put("user_pwd", password);
        // The one password field fills both the password and the confirmation parameter.
        params.put("user_pwd_confirm", password);
        params.put("mobile", phone);
        params.put("mobile_code", verificationCode);

        // referer is sent only when the user typed something.
        if (!TextUtils.isEmpty(referral)) {
            params.put("referer", referral);
        }

        mode.params = params;
        mode.isProgress = true;

        RequestManager.sendRegisterRequest(mode);
    }

    @Override
    protected void onRequestResult(String tag, BaseResponse response) {
        if (requestTag.equals(tag)) {
            UserInfo user = (UserInfo) response;
            saveUser(user);
            // RegisterActivity.onActivityResult finishes itself when it gets RESULT_OK with its
            // request code, so both steps close.
            setResult(RESULT_OK);
            sendBroadcast(new Intent(LoginActivity.LOGIN_SUCCESS_ACTION));
            de.greenrobot.event.EventBus.getDefault().post(
                    new StatusResult(24));
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register2);

        phone = getIntent().getStringExtra("user_name");
        verificationCode = getIntent().getStringExtra("verfication_code");
        nickNameEdit = (EditText) findViewById(R.id.nick_name_et);
        passwordEdit = (EditText) findViewById(R.id.pwd_et);
        referralEdit = (EditText) findViewById(R.id.recommend_code_et);
        eyeButton = findViewById(R.id.eye_btn);
        registerButton = findViewById(R.id.register_btn);
        eyeButton.setOnTouchListener(eyeTouchListener);
        registerButton.setOnClickListener(new Register2ClickListener(this));
    }


}
