/*
 * Confirms a finished bid. It reads the bid amount and the offer from the intent, then shows the
 * amount and the interest AppUtils.calculateInterest returns for it, both through the same number
 * pattern. The continue and view-my-investments buttons are wired to their own listener classes.
 */
package com.selneno.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.selneno.app.R;
import com.selneno.app.base.util.AppUtils;
import com.selneno.app.bean.InvestModel;

import java.text.DecimalFormat;

public class InvestSuccessActivity extends BaseActivity {

    private double bidMoney;
    private InvestModel invest;

    private TextView bidMoneyTv;
    private TextView earningsMoneyTv;
    private TextView dateTv;
    private View continueBtn;
    private View showMyInvestView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invest_success);
        // Falls back to 0 when the extra is missing, and the screen then shows 0 along with the
        // interest computed for 0.
        bidMoney = getIntent().getDoubleExtra("bid_money", 0);
        invest = (InvestModel) getIntent().getSerializableExtra("invest");

        bidMoneyTv = (TextView) findViewById(R.id.bid_money_tx);
        earningsMoneyTv = (TextView) findViewById(R.id.earnings_money_tx);
        dateTv = (TextView) findViewById(R.id.date_tx);
        continueBtn = findViewById(R.id.continue_btn);
        showMyInvestView = findViewById(R.id.show_myinvest_view);

        // This pattern keeps at most two decimals and drops trailing zeros, so 1000.0 prints as
        // 1000 and 1000.50 as 1000.5.
        DecimalFormat format = new DecimalFormat("###.##");

        bidMoneyTv.setText(format.format(bidMoney));

        earningsMoneyTv.setText(format.format(AppUtils.calculateInterest(bidMoney, invest)));

        continueBtn.setOnClickListener(new InvestSuccessHomeClickListener(this));
        showMyInvestView.setOnClickListener(new InvestSuccessViewClickListener(this));
    }
}
