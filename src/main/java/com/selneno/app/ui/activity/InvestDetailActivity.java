/*
 * Shows one investment offer passed in through the "invest" intent extra, then asks the server for
 * fresher deal figures and lays them over the screen. onCreate binds the views and listeners,
 * starts requestDealMobile, and then fills every view from the intent model through refreshViews.
 * onRequestResult picks out the reply by requestTag and updates need money, buyer count and funded
 * ratio from the DealMobile data. It also attaches the invest button's listener at that point.
 * Clicks are handled by separate listener classes that are given this activity, and showCalcDialog
 * is the method they can call to open the earnings calculator.
 */
package com.selneno.app.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;

import com.selneno.app.R;
import com.selneno.app.base.network.ActivityRequestMode;
import com.selneno.app.base.network.RequestManager;
import com.selneno.app.base.network.RequestMode;
import com.selneno.app.base.network.response.BaseResponse;
import com.selneno.app.base.network.response.DealMobile;
import com.selneno.app.bean.InvestModel;
import com.selneno.app.view.RoundProgressBar;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class InvestDetailActivity extends BaseActivity {

    /**
     * Random tag made once per instance, so onRequestResult can tell this screen's deal_mobile
     * reply apart from any other result routed to it.
     */
    private String requestTag = UUID.randomUUID().toString();

    /**
     * Model read from the intent in onCreate; refreshViews, requestDealMobile and showCalcDialog
     * all read it.
     */
    InvestModel invest;
    /**
     * Latest deal_mobile reply; it stays null until a result carrying requestTag arrives.
     */
    DealMobile dealMobile;

    private TextView titleTv;
    private TextView rateTv;
    private TextView remainTimeFormatTv;
    private RoundProgressBar mainCenterItemRp;
    private TextView borrowAmountTv;
    private TextView borrowAmountBottomTv;
    private TextView repayTimeTv;
    private TextView buyCountTv;
    private TextView minLoadMoneyTv;
    private TextView loantypeTv;
    private TextView needMoneyTv;
    private TextView statusTv;
    private WebView descriptionWebView;

    private TextView clearTimeTv;
    private View investView;
    private View calcView;

    private View investContentView;

    // listeners
    View.OnClickListener contentClickListener = new InvestDetailContractListener(this);
    /**
     * Attached to investView only inside onRequestResult, so the invest button has no click action
     * until a request result comes back.
     */
    private View.OnClickListener investClickListener = new InvestDetailInvestListener(this);

    /**
     * Copies the intent model into the views and enables or disables the invest and calculator
     * buttons from the deal state. When invest is null it returns before touching any view.
     */
    private void refreshViews() {
        float fundedRatio = 0f;
        if (invest == null) {
            return;
        }
        // update views from data

        titleTv.setText(invest.getName());
        rateTv.setText(invest.getRate());
        remainTimeFormatTv.setText(
                getString(R.string.remain_time_format, invest.getRemain_time_format()));

        // A zero or negative borrow amount leaves the ratio at 0 and only shows a toast, which
        // avoids dividing by it. Float.parseFloat throws on a null or non-numeric amount.
        if (Float.parseFloat(invest.getBorrow_amount()) <= 0) {
            showToast("融资资金有误");
        } else {
            // Example: a loaded 2500 out of a borrow amount of 10000 gives 0.25 * 100 = 25.0
            // percent.
            fundedRatio = (Float.parseFloat(invest.getLoad_money()) / Float.parseFloat(invest
                    .getBorrow_amount())) * 100;
        }

        // Rounds the percentage half-up to two decimals before it is shown, e.g. 33.33333 becomes
        // 33.33.
        BigDecimal bg = new BigDecimal(fundedRatio);
        fundedRatio = bg.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();

        borrowAmountTv.setText(
                "已融资比例：" + fundedRatio + "%");

        // Clear time is only written when present; otherwise the layout's own text stays.
        if (!TextUtils.isEmpty(invest.getCleartime())) clearTimeTv.setText(invest
                .getCleartime());

        borrowAmountBottomTv.setText(invest.getBorrow_amount());
        // The repay term is joined directly to its unit text, with no separator.
        repayTimeTv.setText(invest.getRepay_time() + invest.getRepay_time_type_format());
        buyCountTv.setText(invest.getBuy_count() + "人");
        minLoadMoneyTv.setText(invest
                .getMin_loan_money() + "元");
        loantypeTv.setText(invest.getLoantype_format());

        needMoneyTv.setText(getResources().getString(R.string.need_money, invest.getNeed_money()));

        // There are three states. A deal that has not started greys out both buttons and hides
        // need money. A started deal with time remaining and deal_status "1" enables both buttons
        // on the orange background. Anything else shows the server's status text and disables both
        // buttons the same way as the first case.
        if (!invest.isStart()) {
            statusTv.setText("未开始");
            investView.setEnabled(false);
            investView.setBackgroundColor(0xffadabab);
            needMoneyTv.setVisibility(View.GONE);
            calcView.setEnabled(false);
        } else if (invest.getRemain_time() > 0 && invest.getDeal_status().equals("1")) {
            statusTv.setText("立即投资");
            investView.setEnabled(true);
            investView.setBackgroundColor(0xfffe9a38);
            needMoneyTv.setVisibility(View.VISIBLE);
            calcView.setEnabled(true);
        } else {
            statusTv.setText(invest.getDeal_status_format_string());
            investView.setEnabled(false);
            investView.setBackgroundColor(0xffadabab);
            needMoneyTv.setVisibility(View.GONE);
            calcView.setEnabled(false);
        }
        // The description is HTML loaded with a null base URL; an empty description leaves the
        // WebView unchanged.
        if (!TextUtils.isEmpty(invest.getDescription())) {
            descriptionWebView.loadDataWithBaseURL(null, invest.getDescription(), "text/html", "utf-8", null);
        }
    }

    /**
     * Builds the earnings calculator from dialog_calc, with a watcher on the amount field that
     * writes into the result TextView. It needs a non-null invest and a support action bar, whose
     * themed context styles the dialog.
     */
    final void showCalcDialog() {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getSupportActionBar().getThemedContext());
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.dialog_calc, null, false);
        TextView rateTx = (TextView) layout.findViewById(R.id.rate_tx);
        TextView repayTimeTx = (TextView) layout.findViewById(R.id.repay_time_tx);
        TextView shouyiTx = (TextView) layout.findViewById(R.id.shouyi_tx);
        EditText bidMoneyEt = (EditText) layout.findViewById(R.id.bid_money_et);
        bidMoneyEt.addTextChangedListener(new InvestDetailAmountWatcher(this, shouyiTx));
        rateTx.setText(invest.getRate());
        repayTimeTx.setText(invest.getRepay_time());
        View cancelBtn = layout.findViewById(R.id.cancel_btn);
        builder.setView(layout);
        android.support.v7.app.AlertDialog dialog = builder.create();
        // Taps outside the dialog are ignored; the cancel button's listener is handed the dialog
        // so it can dismiss it.
        dialog.setCanceledOnTouchOutside(false);
        cancelBtn.setOnClickListener(new InvestDetailDismissListener(this, dialog));
        dialog.show();
    }

    /**
     * Sends act=deal_mobile with this offer's id; the reply comes back through onRequestResult
     * carrying requestTag.
     */
    private void requestDealMobile() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("act", "deal_mobile");
        params.put("id", invest.getId());
        RequestMode mode = new ActivityRequestMode(this);
        mode.tag = requestTag;
        mode.params = params;
        RequestManager.requestDealMobile(mode);
    }

    @Override
    protected void onRequestResult(String tag, BaseResponse response) {
        float fundedRatio = 0f;
        super.onRequestResult(tag, response);
        if (requestTag.equals(tag)) {
            dealMobile = (DealMobile) response;
            needMoneyTv.setText(getResources().getString(R.string.need_money, dealMobile.getDeal()
                    .getNeed_money()));
            buyCountTv.setText(dealMobile.getDeal().getBuy_count() + "人");
            // Same zero guard and two-decimal rounding as refreshViews, but applied to the live
            // deal figures, so this ratio replaces the one computed from the intent model.
            if (Float.parseFloat(dealMobile.getDeal().getBorrow_amount()) <= 0) {
                showToast("融资资金有误");
            } else {
                fundedRatio = (Float.parseFloat(dealMobile.getDeal().getLoad_money()) /
                        Float.parseFloat(dealMobile.getDeal().getBorrow_amount())) * 100;
            }

            BigDecimal bg = new BigDecimal(fundedRatio);
            fundedRatio = bg.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();

            borrowAmountTv.setText("已融资比例：" + fundedRatio + "%");
        }
        // This runs for every result, matching or not, so the invest button becomes active after
        // the first result of any tag.
        investView.setOnClickListener(investClickListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invest_detail);
        // Must be set before requestDealMobile, which reads invest.getId().
        invest = (InvestModel) getIntent().getSerializableExtra("invest");
        titleTv = (TextView) findViewById(R.id.invest_name_tx);
        rateTv = (TextView) findViewById(R.id.rate_tx);
        remainTimeFormatTv = (TextView) findViewById(R.id.remain_time_format_tx);
        borrowAmountTv = (TextView) findViewById(R.id.borrow_amount_tx);
        clearTimeTv = (TextView) findViewById(R.id.clear_time_tx);
        investView = findViewById(R.id.invest_view);
        calcView = findViewById(R.id.calc_view);
        mainCenterItemRp = (RoundProgressBar) findViewById(R.id.frag_main_center_item_rp);
        mainCenterItemRp.init();
        mainCenterItemRp.setTextIsDisplayable(false);

        borrowAmountBottomTv = (TextView) findViewById(R.id.borrow_amount_bottom_tx);
        repayTimeTv = (TextView) findViewById(R.id.repay_time_tx);
        buyCountTv = (TextView) findViewById(R.id.buy_count_tx);
        minLoadMoneyTv = (TextView) findViewById(R.id.min_load_money_tx);
        loantypeTv = (TextView) findViewById(R.id.loantype_tx);
        needMoneyTv = (TextView) findViewById(R.id.need_money_tx);
        statusTv = (TextView) findViewById(R.id.status_tx);

        descriptionWebView = (WebView) findViewById(R.id.description_tx);
        // With a WebViewClient set, links in the description open inside this WebView rather than
        // being handed to another app.
        descriptionWebView.setWebViewClient(new WebViewClient());
        WebSettings webSettings = descriptionWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        descriptionWebView.setWebViewClient(new WebViewClient());

        investContentView = findViewById(R.id.relativelayout_content_invest);
        investContentView.setOnClickListener(contentClickListener);

        calcView.setOnClickListener(new InvestDetailCalcClickListener(this));

        // The request is sent first and refreshViews then fills the views from the intent.
        // Whenever onRequestResult runs afterwards, its live values replace need money, buyer
        // count and the funded ratio.
        requestDealMobile();
        refreshViews();
    }
}
