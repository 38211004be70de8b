/*
 * Shows the account settings screen: the user name, a verification status line, a set of menu rows
 * that share one click listener, and the customer-service and logout confirmation dialogs. The
 * status line is derived from the cached user info (ID number, real name and bank binding). It is
 * recomputed whenever fresh user info arrives, either from this activity's user-center request or
 * from a StatusResult event. A verification success, reported through onActivityResult or an
 * event, triggers that request, so the status ends up following server data rather than staying on
 * the interim text.
 */
package com.selneno.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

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

public class UserSettingActivity extends BaseActivity {
    private View feedbackItem, kefuItem, licaiItem, updateLoginPwdItem, resetPayPwdItem, updateVersionItem,logoutBtn, shimingItem;
    private TextView userNameText, verifyStatusText;

    /**
     * Holds the latest user info received from the request or an event. It is null until one
     * arrives, and saveUserInfo and refreshUserInfo do nothing while it is null.
     */
    private UserInfo userInfo;

    private String idNo = null;
    private String realName = null;
    /**
     * Package-private; it is set by refreshVerifyStatus and onVerifiedSuccess, but nothing in this
     * class reads it.
     */
    boolean verified = false;

    private String requestTag = UUID.randomUUID().toString();
    private View.OnClickListener itemClickListener = new UserSettingClickListener(UserSettingActivity.this);
    View.OnClickListener logoutClickListener = new UserSettingLogoutClickListener(UserSettingActivity.this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_setting);

        userNameText = (TextView) findViewById(R.id.user_name_tx);
        userNameText.setText(getUserInfo().getUser_name());
        verifyStatusText = (TextView) findViewById(R.id.renzheng_status_tx);
        refreshVerifyStatus();

        logoutBtn = findViewById(R.id.logout_btn);
        logoutBtn.setOnClickListener(logoutClickListener);
        feedbackItem = findViewById(R.id.feedback_item);
        kefuItem = findViewById(R.id.kefu_item);
        licaiItem = findViewById(R.id.licai_item);
        updateLoginPwdItem = findViewById(R.id.update_login_pwd_item);
        resetPayPwdItem = findViewById(R.id.reset_pay_pwd_item);
        updateVersionItem = findViewById(R.id.update_version_item);
        shimingItem = findViewById(R.id.shiming_item);

        feedbackItem.setOnClickListener(itemClickListener);
        kefuItem.setOnClickListener(itemClickListener);
        licaiItem.setOnClickListener(itemClickListener);
        updateLoginPwdItem.setOnClickListener(itemClickListener);
        resetPayPwdItem.setOnClickListener(itemClickListener);
        updateVersionItem.setOnClickListener(itemClickListener);
        shimingItem.setOnClickListener(itemClickListener);
    }

    /**
     * The same resource string is both shown as the dialog message and passed to the call
     * listener, so the two always match.
     */
    public void showServiceDialog() {
        String str = getResources().getString(R.string.kefu_phone);
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        builder.setMessage(str);
        builder.setNegativeButton("取消",  new UserSettingCancelDialogListener(UserSettingActivity.this));
        builder.setPositiveButton("呼叫", new CallPhoneDialogListener(UserSettingActivity.this, str));
        android.support.v7.app.AlertDialog dialog = builder.create();
        dialog.show();
    }

    public void showLogoutDialog() {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        builder.setMessage("退出账号？");
        builder.setNegativeButton("取消", new UserSettingEmptyDialogListener(UserSettingActivity.this));
        builder.setPositiveButton("确认退出", new LogoutDialogListener(UserSettingActivity.this));
        android.support.v7.app.AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * There are three outcomes. If either field is empty, the result is the unverified-and-unbound
     * text whatever the bank binding. If both are present, the text is verified plus bound or
     * unbound according to isBankBound. For example, an ID number with an empty real name still
     * counts as unverified.
     */
    private void refreshVerifyStatus() {
        idNo = getUserInfo().getIdno();
        realName = getUserInfo().getReal_name();

        if (TextUtils.isEmpty(idNo) || TextUtils.isEmpty(realName)) {
            verified = false;
            verifyStatusText.setText("未认证未绑定");
        } else {
            verified = true;
            if (isBankBound()) {
                verifyStatusText.setText("已认证已绑定");
            } else {
                verifyStatusText.setText("已认证未绑定");
            }
        }
    }

    /**
     * Sets an interim verified text at once and asks for the user center. When that result
     * arrives, refreshVerifyStatus overwrites the text with the full bound/unbound status.
     */
    private void onVerifiedSuccess(){
        verifyStatusText.setText("已认证");
        requestUserCenter();
        verified = true;
    }

    /**
     * Authenticates with the stored user name and password, and onRequestResult matches the reply
     * through requestTag.
     */
    private void requestUserCenter() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("act", "uc_center");
        params.put("email", getUserInfo().getUser_name());
        params.put("pwd", getUserInfo().getPwd());

        RequestMode request = new ActivityRequestMode(this);
        request.tag = requestTag;
        request.params = params;

        RequestManager.requestUserCenter(request);
    }

    private void saveUserInfo() {
        if (userInfo != null) {
            SelnenoApplication.getInstance().setUserInfo(userInfo);
        }
    }

    private void refreshUserInfo() {
        if (userInfo != null) {
            userInfo.getReal_name();
            userInfo.getIdno();

            SelnenoApplication.getInstance().setUserInfo(userInfo);
            refreshVerifyStatus();
        }
    }

    @Override
    protected void onRequestResult(String requestTag, BaseResponse response) {
        // super runs first for every tag. Only the user-center result is cast to UserInfo, so that
        // request must answer with a UserInfo response.
        super.onRequestResult(requestTag, response);
        if (requestTag.equals(this.requestTag)) {
            this.userInfo = (UserInfo) response;
            this.saveUserInfo();
            this.refreshUserInfo();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 with RESULT_OK is taken as a completed verification. Request code 1
        // reacts only to RESULT_CANCELED, with a toast. Other codes and results are ignored.
        if (requestCode == 0) {
            if (resultCode == Activity.RESULT_OK) {
                onVerifiedSuccess();
            }
        } else if (requestCode == 1) {
            if (resultCode == Activity.RESULT_CANCELED) {
                Toast.makeText(this, "Call RESULT_CANCELED", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onEvent(StatusResult event) {
        // Code 22 repeats the verification-success path. Code 23 carries a UserInfo in event.data,
        // which replaces the cached user info and refreshes the status line. Other codes are
        // ignored.
        if (22 == event.code) {
            onVerifiedSuccess();
        } else if (23 == event.code){
            this.userInfo = (UserInfo) event.data;
            saveUserInfo();
            refreshUserInfo();
        }
    }
}
