/*
 * Collects feedback text and an email address through FeedbackSubmitListener, which receives this
 * activity. When the request tagged with requestTag returns, the screen shows a success toast and
 * closes.
 */
package com.selneno.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.selneno.app.R;
import com.selneno.app.base.network.response.BaseResponse;

import java.util.UUID;

public class FeedbackActivity extends BaseActivity {
    EditText contentEdit;
    EditText emailEdit;
    private Button submitButton;
    /**
     * Random for each instance, so onRequestResult reacts only to this screen's own submission.
     */
    String requestTag = UUID.randomUUID().toString();
    View.OnClickListener submitClickListener = new FeedbackSubmitListener(this);

    private void initViews() {
        contentEdit = (EditText) findViewById(R.id.feedback_content_et);
        emailEdit=(EditText) findViewById(R.id.email_et);
        submitButton = (Button) findViewById(R.id.button_feed_sumbit);
        submitButton.setOnClickListener(submitClickListener);
    }

    String feedbackContent;
    String email;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        initViews();

    }

    @Override
    protected void onRequestResult(String tag, BaseResponse response) {
        // Results for any other tag are ignored and the screen stays open.
        if (requestTag.equals(tag)) {
            showToast("反馈意见提交成功");
            finish();
        }
    }
}
