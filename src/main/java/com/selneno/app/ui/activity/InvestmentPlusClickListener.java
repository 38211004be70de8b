/*
 * Plus button for the bid amount: raises it by one step, capped at the loan's remaining
 * need_money.
 */
package com.selneno.app.ui.activity;

import android.text.TextUtils;
import android.view.View;

import java.text.DecimalFormat;

class InvestmentPlusClickListener implements View.OnClickListener {
    /**
     * 投标
     */
    private final InvestmentActivity activity;

    /*package*/ InvestmentPlusClickListener(InvestmentActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        String money = activity.bidMoneyEt.getText().toString();
        if (!TextUtils.isEmpty(money)) {
            Double temp = Double.parseDouble(money);
            // need_money is a string that may contain thousands commas, which are removed before
            // parsing, so "1,000" becomes 1000.0.
            Double maxLoanMoney = Double.parseDouble(activity.invest.getNeed_money().replace(",", ""));
            // Same step as the minus button. With 950 typed and 1000 left, 950 + 100 exceeds 1000,
            // so the amount is set to 1000.
            if (temp + Math.max(activity.minLoanMoney, 100) <= maxLoanMoney) {
                temp = temp + Math.max(activity.minLoanMoney, 100);
            } else {
                temp = maxLoanMoney;
            }
            DecimalFormat df = new DecimalFormat("###.####");
            activity.bidMoneyEt.setText(df.format(temp));
            activity.moveCursorToEnd();
        }
    }
}
