/*
 * Updates the withdrawal fee label and the total-to-pay label each time the amount field changes,
 * using the activity's fee calculator.
 */
package com.selneno.app.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.selneno.app.base.util.CurrencyFormatter;
import com.selneno.app.base.util.DoubleParser;

class WithdrawAmountWatcher implements TextWatcher {
     final WithdrawActivity activity;

    WithdrawAmountWatcher(WithdrawActivity activity){
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // An empty field resets both labels to a formatted zero.
        if (s.toString().equals("")) {

            // 初始化
            activity.withdrawFeeTx.setText(CurrencyFormatter.formatCurrency(0) + "元");// 提现手续费
            activity.withdrawRealPayMoneyTx.setText(CurrencyFormatter.formatCurrency(0) + "元");
        } else {
            try {
                // Text that is not a number makes Float.parseFloat throw, and the empty catch
                // absorbs it, so both labels keep their old values. A null fee also leaves them
                // unchanged.
                Double fee = activity.feeCalculator.calculateFee(Float.parseFloat(s.toString()));
                Double amount = DoubleParser.parseDoubleOrDefault(s.toString(), 0);
                if (fee != null) {
                    activity.withdrawFeeTx.setText(CurrencyFormatter.formatCurrency(fee) + "元");// 提现手续费
                    // The amount to pay is the typed amount plus the fee, so an input of 100 with
                    // a fee of 2 shows 102.
                    activity.withdrawRealPayMoneyTx.setText(CurrencyFormatter.formatCurrency(amount+fee) + "元");//实付金额
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
