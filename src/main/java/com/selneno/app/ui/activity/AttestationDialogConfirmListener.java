/*
 * Confirm button of a dialog on the investment screen that sends the user to
 * AttestationNoActivity, pre-filling the real name and ID number from the user info held by
 * SelnenoApplication, then closes the dialog.
 */
package com.selneno.app.ui.activity;

import android.content.Intent;
import android.view.View;

import com.selneno.app.SelnenoApplication;

class AttestationDialogConfirmListener implements View.OnClickListener {
    /**
     * 投标
     */
    private final InvestmentActivity activity;
    /**
     * 弹窗
     */
    private final android.support.v7.app.AlertDialog dialog;

    /*package*/ AttestationDialogConfirmListener(InvestmentActivity activity, android.support.v7.app.AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        Intent intent = new Intent();
        // 启动AttestationNoActivity填写认证信息
        intent.setClass(activity, AttestationNoActivity.class);
        String id_no = SelnenoApplication.getInstance().getUserInfo().getIdno();
        intent.putExtra("real_name", SelnenoApplication.getInstance().getUserInfo().getReal_name());
        // The extra keys real_name and id_no are the names the receiving screen has to look the
        // values up by.
        intent.putExtra("id_no", id_no);
        activity.startActivity(intent);
        // Dismissal comes after startActivity, so the dialog closes while the investment screen
        // stays underneath the new one.
        dialog.dismiss();
    }
}
