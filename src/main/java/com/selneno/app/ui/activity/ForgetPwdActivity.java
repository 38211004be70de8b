/*
 * Resets a forgotten password in two requests, each under its own random tag.
 * ForgetPwdSendCodeListener asks for a verification code, and ForgetPwdSubmitListener sends the
 * new password. When the code request returns, a Timer starts running CountdownTask every second;
 * that task and CountdownHandler both receive this activity and share the public countdownSeconds
 * and countdownTimer. When the reset returns, the user is logged out, MainActivity opens and this
 * screen closes. onDestroy cancels the timer.
 */
package com.selneno.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.selneno.app.R;
import com.selneno.app.SelnenoApplication;
import com.selneno.app.base.network.response.BaseResponse;

import java.util.Timer;
import java.util.UUID;

public class ForgetPwdActivity extends BaseActivity {
    Button codeButton;
    EditText userNameEdit;
    EditText codeEdit;
    EditText newPwdEdit;
    EditText againPwdEdit;
    private Button forgetButton;
    String verificationCode;
    String password;
    String confirmPassword;
    String sendCodeToken = UUID.randomUUID().toString();
    String resetToken = UUID.randomUUID().toString();

    /**
     * The countdown's starting value, public so the task and handler classes can change it.
     */
    public int countdownSeconds = 60;
    public Timer countdownTimer = new Timer();

    String mobile = null;

    View.OnClickListener forgetClickListener = new ForgetPwdSubmitListener(this);
    View.OnClickListener sendCodeClickListener = new ForgetPwdSendCodeListener(this);

    Handler handler = new CountdownHandler(this);

    /**
     * Only enabling restores the label, so while the button is disabled it keeps whatever text the
     * countdown wrote.
     */
    void setCodeButtonState(boolean enabled) {
        if (enabled) {
            codeButton.setText("获取验证码");
        }
        codeButton.setEnabled(enabled);
    }

    private void startCountdown() {
        setCodeButtonState(false);
        // A cancelled Timer cannot be scheduled again, so a new one is made. Cancelling first
        // means two countdowns never tick at once. The first tick runs at once and then repeats
        // every 1000 ms.
        countdownTimer.cancel();
        countdownTimer = new Timer();
        countdownTimer.schedule(new CountdownTask(this), 0, 1000);
    }

    @Override
    protected void onRequestResult(String requestTag, BaseResponse result) {
        super.onRequestResult(requestTag, result);

        if (sendCodeToken.equals(requestTag)) {
            startCountdown();
        }

        if (resetToken.equals(requestTag)) {
            // The old session is dropped, so the next sign-in has to use the new password.
            SelnenoApplication.getInstance().logout();

            Intent skipMain = new Intent(this, MainActivity.class);
            startActivity(skipMain);

            showToast("密码设置成功");
            finish();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd);
        userNameEdit = (EditText) findViewById(R.id.user_name_et);
        codeEdit = (EditText) findViewById(R.id.verification_code_et);
        newPwdEdit = (EditText) findViewById(R.id.user_new_pwd);
        againPwdEdit = (EditText) findViewById(R.id.user_again_new_pwd);
        codeButton = (Button) findViewById(R.id.get_verification_code_btn);
        codeButton.setOnClickListener(sendCodeClickListener);
        forgetButton = (Button) findViewById(R.id.bt_pwd_forget);
        forgetButton.setOnClickListener(forgetClickListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops further ticks once the activity is gone.
        countdownTimer.cancel();
    }
}
