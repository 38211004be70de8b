/*
 * Opens AddBankCardActivity for the bank tapped in the bank-choice list, passing that Bank object
 * as the bank extra.
 */
package com.selneno.app.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.selneno.app.bean.Bank;

class BankItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * 选择银行
     */
    private final GetAllBankListActivity activity;

    /*package*/ BankItemClickListener(GetAllBankListActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Reading from the adapter rather than activity.bankList keeps the position correct after
        // a search has swapped in a filtered adapter.
        Bank entity = (Bank) (adapterView.getAdapter().getItem(position));
        Intent intent = new Intent();
        intent.putExtra("bank", entity);
        intent.setClass(activity, AddBankCardActivity.class);
        activity.startActivity(intent);
    }
}
