/*
 * Logs the user out from a confirmation dialog, whichever button fired it.
 */
package com.selneno.app.ui.activity;

import android.content.DialogInterface;

import com.selneno.app.SelnenoApplication;
import com.selneno.app.base.StatusResult;

class LogoutDialogListener implements DialogInterface.OnClickListener {

     final UserSettingActivity activity;

    LogoutDialogListener(UserSettingActivity activity){
        this.activity = activity;
    }

    /**
     * Clears the stored session first, then posts StatusResult(16) on the default EventBus, then
     * finishes the screen, so subscribers react after the data is already gone.
     */
    public void onClick(DialogInterface dialog, int button) {
        // 先清空数据
        SelnenoApplication.getInstance().logout();
        // 退出
        de.greenrobot.event.EventBus.getDefault().post(new StatusResult(16));
        activity.finish();
    }
}
