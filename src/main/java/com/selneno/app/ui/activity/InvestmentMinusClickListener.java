/*
 * Minus button for the bid amount. It lowers the typed amount by one step without going below
 * minLoanMoney, then writes the amount back and moves the cursor to the end.
 */
package com.selneno.app.ui.activity;

import android.text.TextUtils;
import android.view.View;

import java.text.DecimalFormat;

class InvestmentMinusClickListener implements View.OnClickListener {
    /**
     * 投标
     */
    private final InvestmentActivity activity;

    /*package*/ InvestmentMinusClickListener(InvestmentActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {

        String money = activity.bidMoneyEt.getText().toString();
        if (!TextUtils.isEmpty(money)) {
            Double temp = Double.parseDouble(money);
            // The step is the larger of minLoanMoney and 100. With a minimum of 50, 180 becomes
            // 80, since 80 is at least 50, while 120 would reach 20 and is set to 50.
            if (temp - Math.max(activity.minLoanMoney, 100) >= activity.minLoanMoney) {
                temp = temp - Math.max(activity.minLoanMoney, 100);
            } else {
                temp = activity.minLoanMoney;
            }
            DecimalFormat df = new DecimalFormat("###.####");
            activity.bidMoneyEt.setText(df.format(temp));
            activity.moveCursorToEnd();
        }
    }
}
