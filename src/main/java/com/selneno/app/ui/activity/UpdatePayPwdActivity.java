/*
 * Lets a signed-in user reset the numeric transaction (pay) password by showing the account's
 * mobile number and taking a verification code plus the new password twice, with both password
 * fields masked. Click and touch handling lives in separate listener objects that are each handed
 * this activity. submitPayPwdUpdate is package-private; it validates the form and sends the save
 * request. Every outgoing request carries a per-instance random UUID tag, and onRequestResult uses
 * that tag to tell a code-sent result from a password-saved result.
 */
package com.selneno.app.ui.activity;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.selneno.app.R;
import com.selneno.app.base.network.ActivityRequestMode;
import com.selneno.app.base.network.RequestManager;
import com.selneno.app.base.network.RequestMode;
import com.selneno.app.base.network.response.BaseResponse;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UpdatePayPwdActivity extends BaseActivity {
    private TextView mobileText;
    private EditText verificationCodeEt, newPayPwdEt, confirmPayPwdEt;
    private View newPwdEyeBtn, confirmPwdEyeBtn, submitBtn;
    private Button verificationCodeBtn;

    /**
     * Package-private, and nothing in this class sends a request with it; onRequestResult treats
     * any result carrying this tag as the verification code having been sent, so whatever sends
     * the code request must use this tag.
     */
    String codeRequestTag = UUID.randomUUID().toString();
    private String payPwdRequestTag = UUID.randomUUID().toString();

    View.OnClickListener getCodeClickListener = new SendResetPayCodeClickListener(UpdatePayPwdActivity.this);
    View.OnClickListener submitClickListener = new UpdatePayPwdClickListener(UpdatePayPwdActivity.this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_pay_pwd);

        mobileText = (TextView) findViewById(R.id.user_name_tx);
        mobileText.setText(getUserInfo().getMobile());
        verificationCodeEt = (EditText) findViewById(R.id.verification_code_et);
        newPayPwdEt = (EditText) findViewById(R.id.newpaypwd_et);
        confirmPayPwdEt = (EditText) findViewById(R.id.confirmpwd_et);
        // The number-password input type brings up a digit keypad, and the transformation method
        // set below masks the digits as they are typed.
        newPayPwdEt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        confirmPayPwdEt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        newPayPwdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
        confirmPayPwdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());

        verificationCodeBtn = (Button) findViewById(R.id.get_verification_code_btn);
        verificationCodeBtn.setOnClickListener(getCodeClickListener);

        newPwdEyeBtn = findViewById(R.id.eye2_btn);
        confirmPwdEyeBtn = findViewById(R.id.eye3_btn);
        // Each eye button gets its own touch listener bound to the field it controls, so the new
        // and confirm fields are toggled independently.
        newPwdEyeBtn.setOnTouchListener(new PayPwdTouchListener(UpdatePayPwdActivity.this, newPayPwdEt));
        confirmPwdEyeBtn.setOnTouchListener(new PayPwdTouchListener(UpdatePayPwdActivity.this, confirmPayPwdEt));

        submitBtn = findViewById(R.id.update_login_pwd_btn);
        submitBtn.setOnClickListener(submitClickListener);
    }

    /**
     * The checks run in a fixed order and stop at the first failure, so only one message is ever
     * shown. An empty code is reported even if both passwords are also empty, and a mismatch is
     * reported only once all three fields are filled. For example, code "1234", new "123456" and
     * confirm "123465" give the mismatch toast and send no request.
     */
    final void submitPayPwdUpdate(){
        String newPayPwd = newPayPwdEt.getText().toString();
        String confirmPayPwd = confirmPayPwdEt.getText().toString();
        String verificationCode = verificationCodeEt.getText().toString();

        StringBuffer sb = new StringBuffer();
        if (TextUtils.isEmpty(verificationCode)) {
            sb.append("请输入输入验证码");
        }else if (TextUtils.isEmpty(newPayPwd)) {
            sb.append("请输入新交易密码");
        }else if (TextUtils.isEmpty(confirmPayPwd)) {
            sb.append("请输入确认交易密码");
        }else if (!newPayPwd.equals(confirmPayPwd)){
            sb.append("输入的新交易密码与确认交易密码不一致");
        }
        if (!TextUtils.isEmpty(sb.toString())) {
            showToast(sb.toString());
        }else{
            // The account is identified by the stored user name and stored login password from
            // getUserInfo, not by anything typed on this screen.
            Map<String,Object> params = new HashMap<String,Object>();
            params.put("act","save_pay_pwd");
            params.put("email",getUserInfo().getUser_name());
            params.put("pwd",getUserInfo().getPwd());
            params.put("mobile_code",verificationCode);
            params.put("pay_pwd",newPayPwd);
            params.put("pay_pwd_confirm",confirmPayPwd);

            RequestMode request = new ActivityRequestMode(this);
            request.tag = payPwdRequestTag;
            request.params = params;

            RequestManager.sendSavePayPasswordRequest(request);
        }
    }

    @Override
    protected void onRequestResult(String requestTag, BaseResponse response) {
        // Results with any other tag are ignored. Only a pay-password result closes the screen; a
        // code result just shows a toast.
        if (codeRequestTag.equals(requestTag)) {
            showToast("验证码已发送");
        }else if (payPwdRequestTag.equals(requestTag)) {
            showToast("重置交易密码成功");
            finish();
        }
    }
}
