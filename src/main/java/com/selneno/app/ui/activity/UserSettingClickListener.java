/*
 * Routes taps on the settings rows. The verification, password, version check, feedback and
 * customer service rows each open a screen or dialog, while the risk row only shows a placeholder
 * toast.
 */
package com.selneno.app.ui.activity;

import android.content.Intent;
import android.view.View;

import com.umeng.update.UmengUpdateAgent;
import com.selneno.app.R;
import com.selneno.app.SelnenoApplication;

class UserSettingClickListener implements View.OnClickListener {

     final UserSettingActivity activity;

    UserSettingClickListener(UserSettingActivity activity){this.activity = activity;}

    @Override
    public void onClick(View v) {
        // One intent is created per click and reused by the rows that need an explicit target. Ids
        // with no case leave it unused, so the click does nothing.
        Intent intent = new Intent();
        switch (v.getId()) {
            // 安全认证
            case R.id.shiming_item:
                // Both values are read before the branch, but only the not-yet-verified path
                // passes them on.
                String idNo = SelnenoApplication.getInstance().getUserInfo().getIdno();
                String realName = SelnenoApplication.getInstance().getUserInfo().getReal_name();
                // A user who is verified and has a bound bank card sees the attestation details.
                // Anyone else goes to AttestationNoActivity with their real name and id number,
                // started with request code 0.
                if (activity.verified && activity.isBankBound()) {//已经绑定银行卡
                    activity.startActivity(new Intent(activity, AttestationActivity.class));
                } else {
                    intent.setClass(activity, AttestationNoActivity.class);
                    intent.putExtra("real_name", realName);
                    intent.putExtra("id_no", idNo);
                    activity.startActivityForResult(intent, 0);
                }
                break;
            // 理财风险
            case R.id.licai_item:
                activity.showToast("正在开发中");
                break;
            // 修改登录密码
            case R.id.update_login_pwd_item:
                intent.setClass(activity, UpdatePwdActivity.class);
                activity.startActivity(intent);
                break;
            // 重置交易密码
            case R.id.reset_pay_pwd_item:
                intent.setClass(activity, UpdatePayPwdActivity.class);
                activity.startActivity(intent);
                break;
            // 升级
            case R.id.update_version_item:
                // The listener is registered before forceUpdate so that the check's result reaches
                // UpdateCheckListener.
                UmengUpdateAgent.setUpdateListener(new UpdateCheckListener(this));
                UmengUpdateAgent.forceUpdate(activity);
                break;
            // 意见反馈
            case R.id.feedback_item:
                intent.setClass(activity, FeedbackActivity.class);
                activity.startActivity(intent);
                break;
            // 客服
            case R.id.kefu_item:
                activity.showServiceDialog();
                break;
        }
    }
}
