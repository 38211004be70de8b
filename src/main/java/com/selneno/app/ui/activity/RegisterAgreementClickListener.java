/*
 * Opens the user agreement screen from the registration page when the bound view is clicked.
 */
package com.selneno.app.ui.activity;

import android.content.Intent;
import android.view.View;

class RegisterAgreementClickListener implements View.OnClickListener {
     final RegisterActivity activity;

    RegisterAgreementClickListener(RegisterActivity activity){this.activity = activity;}

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, AgreementActivity.class);
        activity.startActivity(intent);
    }
}
