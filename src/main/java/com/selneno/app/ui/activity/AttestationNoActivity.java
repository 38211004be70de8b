/*
 * Lets the user submit a real name and an 18-character ID number with the stored login. It then
 * opens BidBaofuWebActivity at the account URL the reply carries. When that page returns
 * RESULT_OK, the user centre is fetched; if it reports a real name and a bound account, the stored
 * user is replaced, StatusResult 23 is posted and the screen finishes with the name and ID. A
 * StatusResult with code 22 instead marks the stored user as bound and closes the screen.
 */
package com.selneno.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.selneno.app.R;
import com.selneno.app.SelnenoApplication;
import com.selneno.app.base.StatusResult;
import com.selneno.app.base.network.ActivityRequestMode;
import com.selneno.app.base.network.RequestManager;
import com.selneno.app.base.network.RequestMode;
import com.selneno.app.base.network.response.BaseResponse;
import com.selneno.app.base.network.response.BidBaofuResponse;
import com.selneno.app.base.util.AppLogger;
import com.selneno.app.bean.User;
import com.selneno.app.bean.UserInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import de.greenrobot.event.EventBus;

public class AttestationNoActivity extends BaseActivity {
    private EditText nameEditText;
    private EditText idEditText;
    private Button submitButton;// 提交按钮

    private String registerTag = UUID.randomUUID().toString();
    private String bidBaofuTag = UUID.randomUUID().toString();
    private String userInfoTag = UUID.randomUUID().toString();

    private String realName = null;
    private String idNo = null;
    private boolean bindSuccessFlag = false;// 是否成功绑定了宝付

    private void initViews() {
        nameEditText = (EditText) findViewById(R.id.shiming_ed_name);
        idEditText = (EditText) findViewById(R.id.shiming_ed_id);
        submitButton = (Button) findViewById(R.id.shiming_but_submit);
        // 对提交按钮添加监听事件
        submitButton.setOnClickListener(submitClickListener);

        // Prefills from the "real_name" and "id_no" intent extras read in onCreate; empty or
        // missing values leave the fields blank.
        if (!TextUtils.isEmpty(realName)) {
            nameEditText.setText(realName);
        }

        if (!TextUtils.isEmpty(idNo)) {
            idEditText.setText(idNo);
        }
    }

    // 提交信息监听器
    View.OnClickListener submitClickListener = new AttestationNoClickListener(
            this);

    final void submitInfo() {
        // Both fields are overwritten before validation, so rejected input still replaces the
        // values later returned as the result.
        realName = nameEditText.getText().toString();
        idNo = idEditText.getText().toString();

        if (TextUtils.isEmpty(realName)) {
            showToast("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(idNo)) {
            showToast("请输入身份证号");
            return;
        }
        // Only the length is checked; any 18 characters pass.
        if (idNo.length() != 18) {
            showToast("身份证格式错误");
            return;
        }

        // Only an uppercase X is lowered, so an ID ending in X is sent ending in x; nothing else
        // changes.
        idNo = idNo.replace('X', 'x');
        AppLogger.log("----------->", "------------>" + idNo);

        requestRegister();
    }

    /**
     * 实名验证
     */
    private void requestRegister() {
        Map<String, Object> params = new HashMap<>();
        params.put("act", "register_idno");
        params.put("real_name", realName);
        params.put("idno", idNo);
        params.put("email", getUserInfo().getUser_name());
        params.put("pwd", getUserInfo().getPwd());

        RequestMode requestMode = new ActivityRequestMode(this);
        requestMode.params = params;
        // The request goes out under bidBaofuTag, so its reply is handled as a BidBaofuResponse
        // and opens the web page.
        requestMode.tag = bidBaofuTag;
        requestMode.isProgress = true;

        RequestManager.requestBidBaofu(requestMode);
    }

    private void requestUserInfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("act", "uc_center");
        params.put("email", getUserInfo().getUser_name());
        params.put("pwd", getUserInfo().getPwd());

        RequestMode requestMode = new ActivityRequestMode(this);
        requestMode.tag = userInfoTag;
        requestMode.params = params;

        RequestManager.requestUserCenter(requestMode);
    }

    @Override
    protected void onRequestResult(String tag, BaseResponse baseResponse) {
        super.onRequestResult(tag, baseResponse);
        if (registerTag.equals(tag)) {
            saveUserInfo((UserInfo) baseResponse);
        }
        else if (bidBaofuTag.equals(tag)) {
            String url = ((BidBaofuResponse) baseResponse).getAcct_url();
            // 启动第三方页面
            Intent intent = new Intent(this, BidBaofuWebActivity.class);
            // 传递url值
            intent.putExtra("url", url);
            // Request code 100 ties this launch to the check in onActivityResult.
            startActivityForResult(intent, 100);
        } else if (tag.equals(userInfoTag)) {
            UserInfo userInfo = (UserInfo) baseResponse;
            // Both conditions must hold; otherwise nothing is saved and the screen stays open.
            if (!TextUtils.isEmpty(userInfo.getReal_name())
                    && userInfo.getBindsuccess() == User.BID_BAOFUED) {
                UserInfo currentUserInfo = getUserInfo();
                currentUserInfo.setBindsuccess(User.BID_BAOFUED);
                // The password is copied from the stored user because the saved object replaces
                // it, and later requests read pwd from getUserInfo().
                userInfo.setPwd(currentUserInfo.getPwd());
                saveUserInfo(userInfo);

                // Posted after saveUserInfo has called finish(), which only schedules the close,
                // so this line still runs.
                StatusResult statusResult = new StatusResult(
                        23);
                statusResult.data = userInfo;
                EventBus.getDefault().post(statusResult);
            }
        }
    }

    /**
     * 保存用户信息
     *
     * @param userInfo
     */
    private void saveUserInfo(UserInfo userInfo) {
        // Replaces the application-wide user, which every later getUserInfo() call returns, then
        // closes with a result.
        SelnenoApplication application = SelnenoApplication.getInstance();
        application.setUserInfo(userInfo);
        finishWithResult();
    }

    /**
     * 返回并携带 name 和 id 数据
     */
    public void finishWithResult() {
        showToast("认证成功");
        // 返回并传递值
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The caller gets the values as submitted, with any X in the ID already lowered.
        bundle.putString("name", realName);
        bundle.putString("id", idNo);
        intent.putExtras(bundle);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK for request code 100 triggers the check; a cancelled page leaves the user
        // here.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            // 跳转宝付后进一步验证用户是否成功绑定了宝付
            requestUserInfo();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attestation_no);

        realName = getIntent().getStringExtra("real_name");
        idNo = getIntent().getStringExtra("id_no");

        initViews();
    }

    @Override
    public void onEvent(StatusResult statusResult) {
        // Code 22 updates the bind status on the current user object, stores it and closes without
        // setting a result.
        if (22 == statusResult.code) {
            bindSuccessFlag = true;
            // 更新宝付托管帐户绑定状态
            UserInfo userInfo = getUserInfo();
            userInfo.setBindsuccess(User.BID_BAOFUED);
            SelnenoApplication application = SelnenoApplication.getInstance();
            application.setUserInfo(userInfo);
            finish();
        }
    }
}
