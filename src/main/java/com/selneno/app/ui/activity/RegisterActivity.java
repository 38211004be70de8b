/*
 * First registration screen, with a phone field, a verification code field, a code button with a
 * countdown, and an agreement checkbox. Clicks go to listener classes given this activity. When
 * the tagged code response arrives, the button is disabled and a timer task is scheduled every
 * second. The screen finishes when the next step returns RESULT_OK for request code 256, and
 * onDestroy cancels the timer.
 */
package com.selneno.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.selneno.app.R;
import com.selneno.app.base.network.response.BaseResponse;

import java.util.Timer;
import java.util.UUID;

public class RegisterActivity extends BaseActivity {

    EditText userNameEdit, codeEdit;
    Button codeButton;
    private View nextButton;
    private View agreementView;
    CheckBox agreeCheckBox;

    String requestTag = UUID.randomUUID().toString();
    int requestCode = 256;

    public int countdown = 60;
    public Timer timer = new Timer();

    View.OnClickListener getCodeClickListener = new SendRegisterCodeClickListener(this);
    View.OnClickListener nextClickListener = new RegisterSubmitClickListener(this);

    /**
     * Created during construction on the main thread, so it belongs to the main looper.
     */
    Handler handler = new RegisterCountdownHandler(this);

    /**
     * Only enabling resets the label; disabling leaves the text for the countdown to update.
     */
    void setCodeButtonEnabled(boolean enabled) {
        if (enabled) {
            codeButton.setText("获取验证码");
        }
        codeButton.setEnabled(enabled);
    }

    private void startCountdown() {

        setCodeButtonEnabled(false);
        // A cancelled Timer cannot schedule again, so a new one is made, and cancelling the old
        // one stops any earlier countdown so two never run.
        timer.cancel();
        timer = new Timer();
        // First run at once, then every 1000 ms.
        timer.schedule(new RegisterCountdownTask(this), 0, 1000);
    }

    @Override
    protected void onRequestResult(String tag, BaseResponse response) {

        if (requestTag.equals(tag)) {
            startCountdown();
        }
    }

    @Override
    protected void onActivityResult(int requestId, int resultId, Intent data) {
        // The parameters follow the Android order: request code first, then result code.
        if (resultId == RESULT_OK && requestId == requestCode) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        userNameEdit = (EditText) findViewById(R.id.user_name_et);
        codeEdit = (EditText) findViewById(R.id.verification_code_et);
        codeButton = (Button) findViewById(R.id.get_verification_code_btn);
        codeButton.setOnClickListener(getCodeClickListener);
        nextButton = findViewById(R.id.next_step_btn);
        nextButton.setOnClickListener(nextClickListener);
        agreementView = findViewById(R.id.agreement_view);
        agreementView.setOnClickListener(new RegisterAgreementClickListener(this));
        agreeCheckBox = (CheckBox) findViewById(R.id.agree_checkbox);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown task from running after the activity is destroyed.
        timer.cancel();
    }
}
