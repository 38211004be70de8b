/*
 * Shows the details of one investment, passed in as a serialized InvestModel under the extra
 * "invest". readIntent must run before initViews, which fills the text views from the model and
 * works out the pending interest, rounded to two decimals. The content area gets a
 * ContractClickListener built with this activity.
 */
package com.selneno.app.ui.activity;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.selneno.app.R;
import com.selneno.app.base.util.AppUtils;
import com.selneno.app.bean.InvestModel;

import java.util.Date;

public class ParticularsActivity extends BaseActivity {

    private View lineView;
    private View raiseDataLayout;

    private TextView investCorpusView;
    private TextView delayAccrualView;
    private TextView dueDateView;


    private Date date = null;

    private View contentLayout;

    private TextView titleView;
    private TextView yearIncomeView;
    private TextView deadlineView;
    private TextView startDateView;
    private TextView endDateView;

    private View.OnClickListener contentClickListener = new ContractClickListener(this);
    InvestModel investModel;
    private int investType;

    private void readIntent() {
        investModel = (InvestModel) getIntent().getSerializableExtra("invest");
        // type falls back to 0 when the extra is missing.
        investType = getIntent().getIntExtra("type", 0);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void initViews() {
        lineView = findViewById(R.id.view_line);
        raiseDataLayout = findViewById(R.id.layout_raise_data);
        investCorpusView = (TextView)findViewById(R.id.textView_invest_corpus);
        delayAccrualView = (TextView)findViewById(R.id.textView_delay_accrual);
        dueDateView = (TextView)findViewById(R.id.textView_due_date);
        titleView = (TextView) findViewById(R.id.textView_particulars_title);
        yearIncomeView = (TextView) findViewById(R.id.textView_year_income);
        deadlineView = (TextView) findViewById(R.id.textView_item_deadline);
        startDateView = (TextView) findViewById(R.id.textView_start_date_tv);
        endDateView = (TextView) findViewById(R.id.textView_end_date_tv);
        contentLayout = findViewById(R.id.relativelayout_content);
        contentLayout.setOnClickListener(contentClickListener);
        investCorpusView.setText("投资本金：" + investModel.getU_load_money() + "元");

        // Double.parseDouble throws on a null or non-numeric amount, which stops onCreate.
        double u_load_money = Double.parseDouble(investModel.getU_load_money());
        double rate = Double.parseDouble(investModel.getRate_foramt()) / 100;
        double delayAccrual = AppUtils.calculateInterest(u_load_money,investModel);
        // Rounds to cents: 12.345 gives round(1234.5) = 1235, then 12.35; trailing zeros are not
        // kept, so 12.3 is shown as 12.3.
        delayAccrual = (Math.round(delayAccrual *100))/100.0;
        delayAccrualView.setText("待收利息：" + delayAccrual + "元");
        dueDateView.setText(investModel.getStart_date() + "投资");
        titleView.setText(investModel.getName());
        yearIncomeView.setText(investModel.getRate_foramt_w());
        // repay_time is shown with the day suffix appended.
        deadlineView.setText(investModel.getRepay_time()+"天");
        startDateView.setText(investModel.getInterest_bearing_time());
        endDateView.setText(investModel.getInterest_settlement_time());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_particulars);
        readIntent();
        initViews();
    }

}
