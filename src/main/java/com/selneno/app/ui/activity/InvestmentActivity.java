/*
 * Lets the user enter and send a bid on one offer. onCreate reads the offer and an optional
 * need_money text from the intent, binds the views, prefills the offer minimum through
 * initBidInput, and asks for the current balance through refreshUserInfo. A bid runs attemptBid,
 * then checkBidAmount, then the confirm dialog; submitBid checks the amount again before sending
 * deal_dobid. onRequestResult tells the two replies apart by tag: the bid reply opens
 * InvestSuccessActivity and closes this screen, and the refresh reply stores the new balance in
 * the application's UserInfo.
 */
package com.selneno.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.selneno.app.R;
import com.selneno.app.SelnenoApplication;
import com.selneno.app.base.StatusResult;
import com.selneno.app.base.network.ActivityRequestMode;
import com.selneno.app.base.network.RequestManager;
import com.selneno.app.base.network.RequestMode;
import com.selneno.app.base.network.response.BaseResponse;
import com.selneno.app.base.util.AppUtils;
import com.selneno.app.bean.InvestModel;
import com.selneno.app.bean.UserInfo;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class InvestmentActivity extends BaseActivity {

    /**
     * Two random tags keep the balance refresh reply and the bid reply apart in onRequestResult.
     */
    private String refreshTag = UUID.randomUUID().toString();
    private String investTag = UUID.randomUUID().toString();

    EditText bidMoneyEt;
    private TextView canUseMoneyTx;
    private TextView surplusUseMoneyTx;
    TextView earningsTx;
    private View minusBtn;
    private View plusBtn;
    private View bidBtn;

    InvestModel invest;

    /**
     * Optional display text from the intent; when it is empty, the offer's own need money is shown
     * instead.
     */
    private String needMoney;
    /**
     * Trimmed text of the amount field, saved by checkBidAmount. submitBid and showConfirmDialog
     * both read it, so each relies on a check having run first.
     */
    private String bidAmount;
    private LayoutInflater inflater = null;

    /**
     * Created in initBidInput; showConfirmDialog depends on it, which works because onCreate
     * always calls initBidInput.
     */
    private DecimalFormat format = null;
    /**
     * The default of 100 is replaced in onCreate by the offer's parsed minimum.
     */
    double minLoanMoney = 100.00d;
    private double earnings = 0.00d;

    View.OnClickListener clickListener = new InvestmentSubmitClickListener(this);
    View.OnClickListener minusClickListener = new InvestmentMinusClickListener(this);
    View.OnClickListener plusClickListener = new InvestmentPlusClickListener(this);

    /**
     * Expected income printed in the confirm dialog through format; it is package-visible and
     * starts at 0.0.
     */
    double income = 0.0d;

    /**
     * Sends the stored account name and password, with act=refresh_user and the offer id, and
     * shows a progress indicator. The reply reaches onRequestResult under refreshTag. It requires
     * getUserInfo() to be non-null.
     */
    private void refreshUserInfo() {
        RequestMode mode = new ActivityRequestMode(this);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("act", "refresh_user");
        params.put("email", getUserInfo().getUser_name());
        params.put("pwd", getUserInfo().getPwd());
        params.put("id", invest.getId());
        mode.params = params;
        mode.isProgress = true;
        mode.tag = refreshTag;
        RequestManager.requestRefreshUser(mode);
    }

    /**
     * Prefills the amount field with the offer minimum, e.g. "100.00" is shown as 100, and writes
     * the interest for that minimum. The watcher is already attached, so setText fires it before
     * the earnings line is written here.
     */
    private void initBidInput() {
        format = new DecimalFormat("###.##");
        bidMoneyEt.setText(format.format(Double.parseDouble(invest.getMin_loan_money())));
        try {
            earnings = AppUtils.calculateInterest(Double.parseDouble(invest.getMin_loan_money()), invest);
            earningsTx.setText(format.format(earnings));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Places the cursor after the prefilled amount so typing adds to it; these are the same
        // steps as moveCursorToEnd.
        CharSequence text = bidMoneyEt.getText();
        if (text instanceof Spannable) {
            Spannable spanText = (Spannable) text;
            Selection.setSelection(spanText, text.length());
        }
    }

    /**
     * Does nothing when no user is logged in. Otherwise it validates the amount and, only on
     * success, opens the confirm dialog rather than sending the bid.
     */
    final void attemptBid() {
        if (getUserInfo() == null) return;
        if (checkBidAmount()) {
            showConfirmDialog();
        }
    }

    /**
     * Runs checkBidAmount again so that bidAmount is current and the balance rule still holds. It
     * then sends act=deal_dobid with the credentials, the offer id and name, and the amount,
     * tagged investTag and with a progress indicator.
     */
    final void submitBid() {
        UserInfo user = getUserInfo();
        if (user == null) return;
        if (checkBidAmount()) {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("act", "deal_dobid");
            params.put("email", user.getUser_name());
            params.put("pwd", user.getPwd());
            params.put("cus_id", invest.getId());
            params.put("cus_name", invest.getName());
            params.put("amount", bidAmount);//投标金额

            RequestMode mode = new ActivityRequestMode(this);
            mode.params = params;
            mode.tag = investTag;
            mode.isProgress = true;
            RequestManager.sendBidRequest(mode);

        }
    }

    /**
     * Returns true only when the amount is present, numeric, positive, no less than the offer
     * minimum and no more than the stored balance. Example with minimum 100 and balance 500: 0
     * gives the zero toast, 50 the minimum toast, 600 opens the recharge dialog, and 300 passes.
     * Any exception while parsing the balance, amount or minimum ends in the generic error toast
     * and false.
     */
    private boolean checkBidAmount() {
        if (getUserInfo() == null) return false;
        boolean isSuccess = false;
        // Kept in the field so the later steps use exactly the text that was validated.
        bidAmount = bidMoneyEt.getText().toString().trim();
        if (TextUtils.isEmpty(bidAmount)) {
            showToast("投标金额不能为空!");
            return false;
        }
        double canUse, bid, minLoan;
        try {
            canUse = Double.parseDouble(SelnenoApplication.getInstance().getUserInfo().getIps_balance());
            bid = Double.parseDouble(bidAmount);
            minLoan = Double.parseDouble(invest.getMin_loan_money());
            if (bid <= 0) {
                showToast("投标金额不能为0");
            } else if (bid < minLoan) {
                showToast("您的投资金额小于最低起投金额:" + invest.getMin_loan_money() + "元");
            } else if (bid > canUse) {
                showRechargeDialog();
            } else {
                isSuccess = true;
            }
        } catch (Exception e) {
            showToast("投标金额有误");
            return false;
        }
        return isSuccess;
    }

    /**
     * Shared by the recharge and confirm dialogs, and each show replaces it. onRequestResult moves
     * to the success screen only while this dialog is showing.
     */
    android.support.v7.app.AlertDialog dialog;
    /**
     * Shown when the bid is larger than the balance. Its button listeners are given only the
     * activity, and the dialog itself is kept in the shared field.
     */
    private void showRechargeDialog() {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getSupportActionBar().getThemedContext());
        inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.view_input_rechargemoney, null, false);
        View cancelBtnBack = layout.findViewById(R.id.cancel_btn_back);
        View confirmBtnRecharge = layout.findViewById(R.id.confirm_btn_racharge);
        builder.setView(layout);
        dialog = builder.create();
        cancelBtnBack.setOnClickListener(new InvestmentDismissClickListener(this));
        confirmBtnRecharge.setOnClickListener(new InvestmentRechargeClickListener(this));
        dialog.show();
    }


    /**
     * Summarises the bid before it is sent: balance, the validated bidAmount, term with its unit,
     * rate with a percent sign, and income. It relies on format from initBidInput and on bidAmount
     * having been set by checkBidAmount.
     */
    private void showConfirmDialog() {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getSupportActionBar().getThemedContext());
        inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.view_input_invest, null, false);
        TextView canUseMoneyTxt = (TextView) layout.findViewById(R.id.can_use_money_txt);
        TextView txtPayInvestMoney = (TextView) layout.findViewById(R.id.txt_pay_invest_money);
        TextView txtPayInvestDate = (TextView) layout.findViewById(R.id.txt_pay_invest_date);
        TextView txtPayInvestRate = (TextView) layout.findViewById(R.id.txt_pay_invest_rate);
        TextView txtPayInvestIncome = (TextView) layout.findViewById(R.id.txt_pay_invest_income);
        canUseMoneyTxt.setText(SelnenoApplication.getInstance().getUserInfo().getIps_balance() + "元");
        txtPayInvestMoney.setText(bidAmount + "元");
        txtPayInvestDate.setText(invest.getRepay_time() + invest.getRepay_time_type_format());
        txtPayInvestRate.setText(invest.getRate() + "%");
        txtPayInvestIncome.setText(format.format(income) + "元");
        View cancelBtnInvest = layout.findViewById(R.id.cancel_btn_invest);
        View confirmBtnInvest = layout.findViewById(R.id.confirm_btn_invest);
        builder.setView(layout);
        dialog = builder.create();

        layout.findViewById(R.id.investment_view).setOnClickListener(new AgreementClickListener(this));
        cancelBtnInvest.setOnClickListener(new InvestmentDismissListener(this));
        confirmBtnInvest.setOnClickListener(new InvestmentConfirmClickListener(this));
        dialog.show();
    }

    /**
     * Unlike the other two dialogs, this one is kept in a local variable and passed straight to
     * both button listeners, so the shared dialog field is left as it was.
     */
    final void showBaofuDialog() {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getSupportActionBar().getThemedContext());
        inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.view_baofu_input, null, false);
        View cancelBtnBaofu = layout.findViewById(R.id.cancel_btn_back_baofu);
        View confirmBtnBaofu = layout.findViewById(R.id.confirm_btn_baofu);

        builder.setView(layout);
        android.support.v7.app.AlertDialog dialog = builder.create();

        cancelBtnBaofu.setOnClickListener(new InvestmentDialogCancelListener(this, dialog));
        confirmBtnBaofu.setOnClickListener(new AttestationDialogConfirmListener(this, dialog));
        dialog.show();
    }

    /**
     * Moves the selection past the last character; only text that is a Spannable can be moved, and
     * any other CharSequence is left untouched.
     */
    final void moveCursorToEnd() {
        CharSequence text = bidMoneyEt.getText();
        if (text instanceof Spannable) {
            Spannable spanText = (Spannable) text;
            Selection.setSelection(spanText, text.length());
        }
    }

    /**
     * Reads the balance cached on the application, so it shows whatever onRequestResult last
     * stored there.
     */
    private void updateBalanceText() {
        canUseMoneyTx.setText(SelnenoApplication.getInstance().getUserInfo().getIps_balance());
    }

    @Override
    protected void onRequestResult(String tag, BaseResponse response) {

        // Navigation happens only while the dialog is still showing; if it was already closed, the
        // reply is ignored. The amount passed on is read from the field again and parsed here.
        if (TextUtils.equals(tag, investTag)) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                Intent intent = new Intent(InvestmentActivity.this, InvestSuccessActivity.class);
                intent.putExtra("bid_money", Double.parseDouble(bidMoneyEt.getText().toString()));
                intent.putExtra("invest", invest);
                startActivity(intent);
                // Closing this screen means going back from the success screen does not return to
                // the bid form.
                finish();
            }
        } else if (TextUtils.equals(tag, refreshTag)) {
            // Copies the server's user_money and its formatted form into the current UserInfo's
            // ips_balance fields, keeping the stored credentials, then saves it back on the
            // application.
            UserInfo userInfo = (UserInfo) response;
            UserInfo current = getUserInfo();
            current.setIps_balance(userInfo.getUser_money());
            current.setIps_balance_format(userInfo.getUser_money_format());
            SelnenoApplication.getInstance().setUserInfo(current);
            updateBalanceText();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_investment);
        invest = (InvestModel) getIntent().getSerializableExtra("invest");
        needMoney = getIntent().getStringExtra("need_money");
        // Parsed before any view is bound; a non-numeric minimum throws at this point.
        minLoanMoney = Double.parseDouble(invest.getMin_loan_money());
        bidMoneyEt = (EditText) findViewById(R.id.bid_money_et);
        bidMoneyEt.addTextChangedListener(new InvestmentAmountWatcher(this));
        canUseMoneyTx = (TextView) findViewById(R.id.can_use_money_tx);
        surplusUseMoneyTx = (TextView) findViewById(R.id.surplus_use_money_tx);
        earningsTx = (TextView) findViewById(R.id.shouyi_tx);

        if (TextUtils.isEmpty(needMoney)) {
            surplusUseMoneyTx.setText("￥" + invest.getNeed_money());
        } else {
            surplusUseMoneyTx.setText(needMoney);
        }

        canUseMoneyTx.setText(SelnenoApplication.getInstance().getUserInfo().getIps_balance());

        minusBtn = findViewById(R.id.minus_btn);
        plusBtn = findViewById(R.id.plus_btn);

        minusBtn.setOnClickListener(minusClickListener);
        plusBtn.setOnClickListener(plusClickListener);

        bidBtn = (Button) findViewById(R.id.bid_btn);
        bidBtn.setOnClickListener(new InvestmentSubmitClickListener(this));
        // Runs after the watcher is attached and earningsTx is bound, because the prefill fires
        // the watcher and writes earningsTx.
        initBidInput();
        refreshUserInfo();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_invest_delta, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Event code 23 carries a UserInfo that is stored on the application; code 25 starts a fresh
     * balance request. All other codes are ignored.
     */
    @Override
    public void onEvent(StatusResult event) {
        if (23 == event.code) {
            UserInfo current = (UserInfo) event.data;
            SelnenoApplication.getInstance().setUserInfo(current);
        } else if (25 == event.code) {
            refreshUserInfo();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Opens the recharge screen and returns false, which leaves the menu event unconsumed.
        if (item.getItemId() == R.id.ab_invest_delta) {
            startActivity(new Intent(this, RechargeActivity.class));
            return false;
        }
        return super.onOptionsItemSelected(item);
    }
}
