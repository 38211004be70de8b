/*
 * Dialog button handler with an empty body, so pressing the button does nothing beyond the
 * dialog's default behaviour.
 */
package com.selneno.app.ui.activity;

import android.content.DialogInterface;

class UserSettingEmptyDialogListener implements DialogInterface.OnClickListener {

     final UserSettingActivity activity;

    UserSettingEmptyDialogListener(UserSettingActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }

}
