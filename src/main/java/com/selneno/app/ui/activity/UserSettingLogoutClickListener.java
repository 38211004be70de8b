/*
 * Package-private listener that leaves the dialog code in UserSettingActivity; this class stores
 * only a final reference to that activity.
 */
package com.selneno.app.ui.activity;

import android.view.View;

/**
 * A click asks for logout confirmation through showLogoutDialog.
 */
class UserSettingLogoutClickListener implements View.OnClickListener {

     final UserSettingActivity activity;

    UserSettingLogoutClickListener(UserSettingActivity activity){
        this.activity = activity;
    }

    /*
退出登录
 */
    public void onClick(View v) {//退出登录
        activity.showLogoutDialog();
    }

}
