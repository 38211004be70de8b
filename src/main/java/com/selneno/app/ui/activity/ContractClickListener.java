/*
 * Opens the electronic contract screen for the investment currently shown, passing its id under
 * the "id" extra.
 */
package com.selneno.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selneno.app.R;

 class ContractClickListener implements View.OnClickListener {

     final ParticularsActivity activity;

    ContractClickListener(ParticularsActivity activity){
        this.activity= activity;
    }

    @Override
    public void onClick(View v) {
        // Only the content layout id is handled, so clicks from any other view this listener is
        // set on do nothing.
        switch (v.getId()) {
            case R.id.relativelayout_content:
                Intent intent = new Intent();
                intent.setClass(activity, EcontractActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", activity.investModel.getId());
                intent.putExtras(bundle);
                activity.startActivity(intent);
                break;
        }
    }

}
