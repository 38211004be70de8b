/*
 * Updates the expected-earnings label on the loan detail screen whenever the amount field changes,
 * computing interest for the typed amount against activity.invest through
 * AppUtils.calculateInterest.
 */
package com.selneno.app.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;

import com.selneno.app.base.util.AppUtils;

import java.text.DecimalFormat;

class InvestDetailAmountWatcher implements TextWatcher {
    /**
     * 标详情
     */
    private final InvestDetailActivity activity;
    /**
     * 投资收益
     */
    private final TextView view;

    /*package*/ InvestDetailAmountWatcher(InvestDetailActivity activity, TextView earningsText) {
        this.activity = activity;
        this.view = earningsText;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Empty text, or text that is not yet a number (such as "."), leaves the previous earnings
        // on screen.
        String textMoney = charSequence.toString();
        if (!TextUtils.isEmpty(textMoney)) {
            double money;
            try {
                money = Double.parseDouble(textMoney);
            } catch (NumberFormatException e) {
                return;
            }
            double earning = AppUtils.calculateInterest(money, activity.invest);
            // The pattern shows at most two decimals and drops trailing zeros: 3.456 shows as 3.46
            // and 12.0 shows as 12. Because the integer part has no required digit, 0.5 shows as
            // .5.
            DecimalFormat df = new DecimalFormat("###.##");
            view.setText(df.format(earning));
        }
    }
}
