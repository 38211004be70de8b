/*
 * Forwards a click on the bound view to UpdatePwdActivity.submitPwdUpdate.
 */
package com.selneno.app.ui.activity;

import android.view.View;

class UpdatePwdClickListener implements View.OnClickListener {

     final UpdatePwdActivity activity;

    UpdatePwdClickListener(UpdatePwdActivity activity){this.activity = activity;}

    @Override
    public void onClick(View v) {
        activity.submitPwdUpdate();
    }
}
