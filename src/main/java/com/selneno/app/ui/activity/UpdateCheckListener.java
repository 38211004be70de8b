/*
 * Receives the result of the Umeng update check started from the settings screen. Only status 1 is
 * handled, showing the latest-version toast; every other status is ignored.
 */
package com.selneno.app.ui.activity;

import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

class UpdateCheckListener implements UmengUpdateListener {

     final UserSettingClickListener owner;

    UpdateCheckListener(UserSettingClickListener owner){this.owner = owner;}

    @Override
    public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {

        switch (updateStatus) {
            case 1:
                owner.activity.showToast("当前为最新版本。");
                break;
        }
    }
}
