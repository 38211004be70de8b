/*
 * Filters the bank-choice list as the search text changes. On each change it scans
 * activity.bankList in order, keeps every bank whose name contains the typed text anywhere, and
 * installs a new BankAdapter over those matches. With no match it calls showEmptyView instead.
 */
package com.selneno.app.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.selneno.app.bean.Bank;
import com.selneno.app.ui.adapter.BankAdapter;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class BankSearchTextWatcher implements TextWatcher {
    /**
     * 选择银行
     */
    private final GetAllBankListActivity activity;

    /*package*/ BankSearchTextWatcher(GetAllBankListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        // 按字面文本匹配银行名称
        Pattern p = Pattern.compile(Pattern.quote(s.toString()));
        ArrayList<Bank> tempBankList = new ArrayList<Bank>();
        for (int j = 0; j < activity.bankList.size(); j++) {
            Bank entity = activity.bankList.get(j);
            Matcher m = p.matcher(entity.getName());
            if (m.find()) {
                tempBankList.add(entity);
            }
        }
        // Matches stay in the order they appear in bankList.
        if (tempBankList.size() > 0) {
            activity.bankAdapter = new BankAdapter(activity,
                    tempBankList);
            activity.bankListView.setAdapter(activity.bankAdapter);
        } else {
            activity.showEmptyView();
        }
    }
}
