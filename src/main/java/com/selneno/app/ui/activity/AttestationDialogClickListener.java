/*
 * Dialog button handler on the bank-choice screen: whichever button it is attached to, the which
 * argument is ignored, it opens AttestationNoActivity and then finishes the bank-choice screen so
 * back does not return there.
 */
package com.selneno.app.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;

class AttestationDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * 选择银行
     */
    private final GetAllBankListActivity activity;

    /*package*/ AttestationDialogClickListener(GetAllBankListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.startActivity(new Intent(activity, AttestationNoActivity.class));
        activity.finish();
    }
}
