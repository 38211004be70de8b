/*
 * Forwards a click on the bound view to UpdatePayPwdActivity.submitPayPwdUpdate.
 */
package com.selneno.app.ui.activity;

import android.view.View;

class UpdatePayPwdClickListener implements View.OnClickListener {

     final UpdatePayPwdActivity activity;

    UpdatePayPwdClickListener(UpdatePayPwdActivity activity){this.activity = activity;}

    @Override
    public void onClick(View v) {
        activity.submitPayPwdUpdate();
    }
}
