/*
 * Forwards a click on the bound view to Register2Activity.register.
 */
package com.selneno.app.ui.activity;

import android.view.View;

class Register2ClickListener implements View.OnClickListener {

     final Register2Activity activity;

    Register2ClickListener(Register2Activity activity){this.activity = activity;}

    @Override
    public void onClick(View v) {
        activity.register();
    }

}
