/*
 * Withdrawal screen that loads the user's bound bank cards and the withdrawal fee tiers in one
 * request. The user picks a card from a dropdown list, and a withdrawal for the entered amount is
 * sent after a confirmation dialog. The bank-list result fills bankCards, rebuilds the card rows
 * and feeds fee tiers into feeCalculator; the chosen card is tracked only through
 * selectedBankCardId. validateAmount stores the typed text in withdrawAmount, which submitWithdraw
 * sends, so validation must come before submission. Several members are package-private, which
 * lets the separate listener classes in this package reach them, and StatusResult code 17 triggers
 * a fresh bank-list fetch.
 */
package com.selneno.app.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selneno.app.R;
import com.selneno.app.SelnenoApplication;
import com.selneno.app.base.AppException;
import com.selneno.app.base.StatusResult;
import com.selneno.app.base.network.ActivityRequestMode;
import com.selneno.app.base.network.RequestManager;
import com.selneno.app.base.network.RequestMode;
import com.selneno.app.base.network.response.BaseResponse;
import com.selneno.app.base.network.response.GetBankListResponse;
import com.selneno.app.base.util.AppUtils;
import com.selneno.app.base.util.FeeCalculator;
import com.selneno.app.bean.BankCard;
import com.selneno.app.bean.BankFeeConfig;
import com.selneno.app.bean.FeeStageModel;
import com.selneno.app.bean.UserInfo;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class WithdrawActivity extends BaseActivity {
    private View bankItem, addBankView;
    View bankView;
    private Button withdrawBtn;
    ImageView arrowImg;
    private LinearLayout  bankRootView;
    private TextView bankTx, moneyCanUseTx;
    private EditText withdrawMoneyEt;
    TextView withdrawFeeTx;
    private ProgressBar progressBar;

    /**
     * Null until the first non-empty bank list arrives. After that it is cleared and refilled in
     * place on each such response, while an empty response leaves the earlier contents.
     */
    private ArrayList<BankCard> bankCards;
    private String fetchBankListTag = UUID.randomUUID().toString();
    private String withdrawRequestTag = UUID.randomUUID().toString();
    private List<BankFeeConfig> bankFeeConfigs;

    /**
     * Package-private; it receives one stage for each fee config that loadFeeStages parses
     * successfully.
     */
    FeeCalculator feeCalculator = new FeeCalculator();

    /**
     * Id of the chosen card, which is sent as bankcard_id. Null means nothing is chosen yet, and
     * in that state refreshBankViews selects the first card.
     */
    private String selectedBankCardId = null;

    /**
     * Holds the tail digits of whichever card formatBankName handled last, which is not
     * necessarily the selected card.
     */
    String bankTailNo = "";

    // 点击事件
    View.OnClickListener addBankClickListener = new WithdrawBankListClickListener(WithdrawActivity.this);
    View.OnClickListener bankDropdownListener = new WithdrawToggleClickListener(WithdrawActivity.this);
    private View.OnClickListener withdrawClickListener = new WithdrawClickListener(WithdrawActivity.this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);

        progressBar = (ProgressBar) findViewById(R.id.progress_bar);

        bankItem = findViewById(R.id.bank_item);
        bankTx = (TextView) findViewById(R.id.bank_tx);
        withdrawFeeTx = (TextView) findViewById(R.id.withdraw_fee_tx);
        withdrawRealPayMoneyTx = (TextView) findViewById(R.id.withdraw_real_pay_money_tx);

        moneyCanUseTx = (TextView) findViewById(R.id.money_canuse_tx);
        moneyCanUseTx.setText(SelnenoApplication.getInstance().getUserInfo().getIps_balance_format());
        arrowImg = (ImageView) findViewById(R.id.arrow_img);
        bankItem.setOnClickListener(bankDropdownListener);

        bankView = findViewById(R.id.bank_view);
        // 银行卡列表
        bankRootView = (LinearLayout) findViewById(R.id.bank_root_view);

        // 添加银行卡
        addBankView = findViewById(R.id.add_bank_view);
        addBankView.setOnClickListener(addBankClickListener);

        withdrawMoneyEt = (EditText)findViewById(R.id.withdraw_money_et);
        withdrawBtn = (Button) findViewById(R.id.withdraw_btn);
        withdrawBtn.setOnClickListener(withdrawClickListener);

        bindAmountWatcher();
        requestBankList();
    }

    // 选中指定的银行卡
    void selectBankCard(BankCard bankCard) {
        // Rows are matched by card number rather than by id, and the matching row's id becomes the
        // selection. A row whose tag or check image cannot be read is logged and skipped, so the
        // remaining rows still update. The label is set and the dropdown closes after the loop.
        for (int i = 0; i < bankRootView.getChildCount(); i++) {
            try {
                View view = bankRootView.getChildAt(i);
                BankCard card = (BankCard) view.getTag();
                ImageView selectImg = (ImageView) view.findViewById(R.id.select_img);

                if (card.getBankcard().equals(bankCard.getBankcard())) {
                    selectImg.setVisibility(View.VISIBLE);
                    selectedBankCardId = card.getId();
                } else {
                    selectImg.setVisibility(View.GONE);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        bankTx.setText(formatBankName(bankCard));
        hideBankDropdown();
    }


    /**
     * Keeps the last four characters of the card number, or the whole number when it is shorter.
     * Bank "X" with "6222000012345678" gives "X(尾号5678)", and with "123" gives "X(尾号123)". As a
     * side effect it overwrites bankTailNo.
     */
    private String formatBankName(BankCard bankCard){
        String bankName = bankCard.getBank_name();
        String bankCardNo = bankCard.getBankcard();
        if (bankCardNo.length() < 4) {
            bankTailNo = bankCardNo;
        } else {
            bankTailNo = bankCardNo.substring(bankCardNo.length() - 4, bankCardNo.length());
        }

        StringBuffer sb = new StringBuffer();
        sb.append(bankName).append("(尾号")
                .append(bankTailNo).append(")");
        return sb.toString();
    }

    /**
     * Package-private and assigned in onCreate; nothing else in this class uses it.
     */
    TextView withdrawRealPayMoneyTx;

    private void bindAmountWatcher() {
        withdrawMoneyEt.addTextChangedListener(new WithdrawAmountWatcher(WithdrawActivity.this));
    }

    /**
     * Runs only once both the card list and the fee configs are present, so if no cards have ever
     * loaded, no stages are added. Null entries are skipped without being counted. Each remaining
     * config is parsed into a FeeStageModel; a config whose numbers fail to parse shows a toast
     * and is left out, and the loop continues.
     */
    private void loadFeeStages() {
        if (bankCards == null || bankFeeConfigs == null) {
            return;
        }

        int i=0;
        for (BankFeeConfig config : bankFeeConfigs) {
            if (config == null) {
                continue;
            }
            FeeStageModel stage = new FeeStageModel();
            // The first non-null config entry is skipped
            if (i == 0) {
                i++;
                continue;
            }
            try {
                stage.setFee(Float.parseFloat(config.getFee()));
                stage.setFeeFormat(config.getFee_format());
                stage.setMax(Float.parseFloat(config.getMax_price()));
                stage.setMin(Float.parseFloat(config.getMin_price()));
                feeCalculator.addStage(stage);
            } catch (Exception e) {
                showToast("服务器返回数组出错!");
            }
        }
    }

    /**
     * Clearing the selection first means the reloaded list reselects its first card. The progress
     * bar stays visible until onRequestResult or onRequestError hides it for this tag.
     */
    private void requestBankList() {
        selectedBankCardId = null;
        progressBar.setVisibility(View.VISIBLE);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("act", "uc_bank");
        params.put("email", getUserInfo().getUser_name());
        params.put("pwd", getUserInfo().getPwd());

        RequestMode request = new ActivityRequestMode(this);
        request.tag = fetchBankListTag;
        request.params = params;
        RequestManager.requestBankList(request);
    }

    private void refreshBankViews() {
        bankRootView.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(this);
        for (int i = 0; i < bankCards.size(); i++) {
            BankCard bankCard = bankCards.get(i);
            // Each row carries its BankCard as the view tag, which selectBankCard reads back when
            // matching rows.
            View view = inflater.inflate(R.layout.item_bank_withdraw, null);
            view.setTag(bankCard);
            view.setOnClickListener(new WithdrawBankCardClickListener(WithdrawActivity.this, bankCard));

            TextView bankName = (TextView) view.findViewById(R.id.bank_name_tx);
            String bankNameStr = formatBankName(bankCard);
            bankName.setText(bankNameStr);

            // 第一次将第一项选中
            ImageView selectImg = (ImageView) view.findViewById(R.id.select_img);
            // Only the first row is auto-selected, and only while nothing is chosen. Otherwise the
            // row whose id equals selectedBankCardId is marked and written to bankTx, and every
            // other row's check image is hidden.
            if (selectedBankCardId == null && i == 0) {
                selectImg.setVisibility(View.VISIBLE);
                this.bankTx.setText(bankNameStr);
                selectedBankCardId = bankCard.getId();
            } else {
                if (selectedBankCardId != null && selectedBankCardId.equals(bankCard.getId())) {
                    selectImg.setVisibility(View.VISIBLE);
                    this.bankTx.setText(bankNameStr);
                } else {
                    selectImg.setVisibility(View.GONE);
                }
            }
            this.bankRootView.addView(view);
        }
    }

    private void showBankDropdown() {
        bankView.setVisibility(View.VISIBLE);
        // 箭头向下
        arrowImg.setImageResource(R.mipmap.dropdown);
    }

    private void hideBankDropdown() {
        bankView.setVisibility(View.GONE);
        // 箭头向右
        arrowImg.setImageResource(R.mipmap.arrow_right);
    }

    /**
     * The confirmation dialog appears only after the amount passes validation.
     */
    final void onWithdrawClick() {
        if (validateAmount()) {
            showPayPwdDialog();
        }
    }

    /**
     * Nothing is shown when there are no cards. The card label comes from the card whose id equals
     * selectedBankCardId, and keeps the layout's text if none matches. The dialog is themed from
     * the support action bar's context, so that action bar must exist.
     */
    private void showPayPwdDialog() {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this.getSupportActionBar().getThemedContext());
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.view_input_paypwd, null, false);

        TextView withdrawMoneyTx = (TextView) dialogView.findViewById(R.id.txt_withdraw_money);//提现金额
        TextView realNameTx = (TextView) dialogView.findViewById(R.id.txt_withdraw_rela_name);//真实姓名
        TextView bankCardTx = (TextView) dialogView.findViewById(R.id.txt_withdraw_endNumber);//尾号

        if(bankCards!=null && bankCards.size()>0){
            for (int i = 0; i<bankCards.size();i++) {
                BankCard card = bankCards.get(i);
                String bankName = formatBankName(card);
                if (selectedBankCardId != null && selectedBankCardId.equals(card.getId())) {
                    bankCardTx.setText(bankName);
                }
            }

            realNameTx.setText(getUserInfo().getReal_name());
            withdrawMoneyTx.setText(withdrawMoneyEt.getText().toString());

            //取消和确认按钮
            View cancelBtnView = dialogView.findViewById(R.id.cancel_btn_withdraw);
            View confirmBtnView = dialogView.findViewById(R.id.confirm_btn_withdraw);

            builder.setView(dialogView);
            final android.support.v7.app.AlertDialog dialog = builder.create();

            // Only the cancel listener is handed the dialog instance; the confirm listener
            // receives just the activity.
            cancelBtnView.setOnClickListener(new WithdrawDialogDismissListener(WithdrawActivity.this, dialog));

            confirmBtnView.setOnClickListener(new WithdrawConfirmClickListener(WithdrawActivity.this));
            dialog.show();
        }
    }

    private String withdrawAmount;
    /**
     * Sends withdrawAmount as last stored by validateAmount, together with the current
     * selectedBankCardId. It does nothing, without any message, when the user info, user name or
     * password is missing.
     */
    final void submitWithdraw() {
        UserInfo userInfo = getUserInfo();
        if (userInfo == null || userInfo.getUser_name() == null || userInfo.getPwd() == null) {
            return;
        }
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("act", "focharge");
        params.put("email", userInfo.getUser_name());
        params.put("pwd", userInfo.getPwd());
        params.put("bankcard_id", selectedBankCardId);
        params.put("amount", withdrawAmount);


        RequestMode request = new ActivityRequestMode(this);
        request.tag = withdrawRequestTag;
        request.params = params;
        RequestManager.sendWithdrawRequest(request);
    }

    /**
     * Empty input, or an amount above the ips balance, returns false with a toast and reopens the
     * keyboard on the field. A parse failure of either the amount or the balance also returns
     * false, with a generic error toast. Both sides are compared as Float: with a balance of
     * "100.00", input "150" fails and "99.5" passes.
     */
    private boolean validateAmount() {
        boolean flag = true;
        withdrawAmount = withdrawMoneyEt.getText().toString();
        if (TextUtils.isEmpty(withdrawAmount)) {
            super.showToast("请输入金额!");
            AppUtils.showKeyboard(getApplicationContext(), withdrawMoneyEt, true);
            flag = false;
        } else {
            try {
                if (getUserInfo().getUser_money() == null) {
                    getUserInfo().setUser_money_format("0.00");
                }
                Float money = Float.parseFloat(getUserInfo().getIps_balance());
                if (Float.parseFloat(withdrawAmount) > money) {
                    showToast("提现金额大于可用余额!");
                    AppUtils.showKeyboard(getApplicationContext(), withdrawMoneyEt, true);
                    flag = false;
                }
            } catch (Exception e) {
                flag = false;
                showToast("提现金额有误");
                e.printStackTrace();
            }
        }
        return flag;
    }

    @Override
    protected void onRequestError(String requestTag, AppException exception) {
        // For a failed bank-list load, the spinner is hidden and the dropdown is opened. The base
        // class then handles the error for every tag.
        if (fetchBankListTag.equals(requestTag)) {
            progressBar.setVisibility(View.GONE);
            showBankDropdown();
        }
        super.onRequestError(requestTag, exception);
    }

    @Override
    protected void onRequestResult(String requestTag, BaseResponse response) {
        if (requestTag.equals(this.fetchBankListTag)) {
            progressBar.setVisibility(View.GONE);

            // Fee configs are stored even when no cards come back, but loadFeeStages still needs
            // bankCards to be non-null before it adds any stage.
            GetBankListResponse bankListResponse = (GetBankListResponse) response;
            // 提现费用的分割
            bankFeeConfigs = bankListResponse.getFee_config();

            // An empty or missing list leaves any earlier bankCards and rows untouched; it only
            // changes the label and opens the dropdown.
            if (bankListResponse.getBankcard_list() != null && bankListResponse.getBankcard_list().size() > 0) {
                if (bankCards == null) {
                    bankCards = new ArrayList<BankCard>();
                }
                bankCards.clear();
                bankCards.addAll(bankListResponse.getBankcard_list());
                refreshBankViews();
            } else {
                // 没有绑定银行卡
                this.bankTx.setText("还没有添加过银行卡");
                showBankDropdown();
            }
            this.loadFeeStages();
        } else if (requestTag.equals(this.withdrawRequestTag)) {
            // On withdrawal success, StatusResult code 18 is posted before the screen closes.
            showToast("申请提现成功");
            EventBus.getDefault().post(new StatusResult(18));
            finish();
        }
    }

    @Override
    public void onEvent(StatusResult event) {
        // Code 17 reloads the card list, which also resets the selection to the first card.
        if (17 == event.code) {
            requestBankList();
        }
    }
}
