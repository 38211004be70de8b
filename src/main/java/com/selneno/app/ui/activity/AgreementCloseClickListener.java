/*
 * Closes the agreement screen by finishing its activity when the bound view is clicked.
 */
package com.selneno.app.ui.activity;

import android.view.View;

class AgreementCloseClickListener implements View.OnClickListener {

     final AgreementActivity activity;

    AgreementCloseClickListener(AgreementActivity activity){
        this.activity = activity;
    }

    @Override
   	public void onClick(View v) {
   		activity.finish();
   	}

}
