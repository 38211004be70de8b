package com.selneno.app.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.selneno.app.base.util.AppUtils;

import java.text.DecimalFormat;

class InvestmentAmountWatcher implements TextWatcher {
    /**
     * 投标
     */
    private final InvestmentActivity activity;

    /*package*/ InvestmentAmountWatcher(InvestmentActivity activity) {
        this.activity = activity;
    }

    public void afterTextChanged(Editable s) {
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String textMoney = s.toString();
        if (!TextUtils.isEmpty(textMoney)) {
            double money;
            try {
                money = Double.parseDouble(textMoney);
            } catch (NumberFormatException e) {
                return;
            }
            // The result is also kept in activity.income, so it holds the last value computed.
            // Empty text, or text that is not yet a number, leaves both income and the label unchanged.
            activity.income = AppUtils.calculateInterest(money, activity.invest);
            // Shows at most two decimals, so 15.678 appears as 15.68.
            DecimalFormat df = new DecimalFormat("###.##");
            activity.earningsTx.setText(df.format(activity.income));
        }
    }
}
