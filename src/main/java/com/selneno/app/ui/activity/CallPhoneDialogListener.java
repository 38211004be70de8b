/*
 * Places a phone call to the stored number when the dialog is answered, whichever button was
 * pressed.
 */
package com.selneno.app.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class CallPhoneDialogListener implements DialogInterface.OnClickListener {

     final UserSettingActivity activity;
     final String phoneNumber;

    CallPhoneDialogListener(UserSettingActivity activity, String number){
        this.activity = activity;
        this.phoneNumber = number;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // ACTION_CALL dials at once without the dialer asking first, which Android allows only
        // when the app holds the CALL_PHONE permission.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
        activity.startActivity(intent);
    }
}
