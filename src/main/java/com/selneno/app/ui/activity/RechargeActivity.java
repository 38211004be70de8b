/*
 * Lets the user enter an amount and pay it through the Baofoo SDK. submitRecharge checks the
 * amount and posts an order request. When its tagged result arrives, the order id is passed as
 * PAY_TOKEN to BaofooPayActivity, which is started for result with code 110. onActivityResult
 * reads the payment result, posts a StatusResult event when it succeeds, and always shows a dialog
 * with the returned message. Two random tags keep the payment-list response apart from the order
 * response in onRequestResult.
 */
package com.selneno.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baofoo.sdk.BaofooPayActivity;
import com.selneno.app.R;
import com.selneno.app.base.StatusResult;
import com.selneno.app.base.network.ActivityRequestMode;
import com.selneno.app.base.network.RequestManager;
import com.selneno.app.base.network.RequestMode;
import com.selneno.app.base.network.response.BaseResponse;
import com.selneno.app.base.util.AppUtils;
import com.selneno.app.bean.BaofuOrder;
import com.selneno.app.bean.InchargeActModel;
import com.selneno.app.bean.InchargeActPayment_listModel;
import com.selneno.app.bean.UserInfo;
import com.selneno.app.ui.adapter.PayMethodAdapter;
import com.selneno.app.view.ImageCheckBox;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class RechargeActivity extends BaseActivity {

    private EditText amountEdit;
    private View rechargeButton;

    private ListView paymentList;
    private PayMethodAdapter paymentAdapter;

    private String amount;

    /**
     * Each request has its own random tag, so onRequestResult can tell which kind of response it
     * was given and cast it to the right type.
     */
    private String paymentRequestTag = UUID.randomUUID().toString();
    private String rechargeRequestTag = UUID.randomUUID().toString();

    private InchargeActPayment_listModel selectedPayment = null;

    View.OnClickListener rechargeClickListener = new RechargeClickListener(this);

    private void bindPayments(List<InchargeActPayment_listModel> list) {
        paymentAdapter = new PayMethodAdapter(list, this);
        paymentList.setAdapter(paymentAdapter);
    }

    private void requestPaymentList() {

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("act", "uc_incharge");
        params.put("email", getUserInfo().getUser_name());
        params.put("pwd", getUserInfo().getPwd());
        RequestMode mode = new ActivityRequestMode(this);
        mode.params = params;
        mode.tag = paymentRequestTag;
    }

    /**
     * Package-visible so RechargeClickListener in this package can call it.
     */
    final void submitRecharge() {

        // validateAmount also stores the field text in amount, which is sent below, so it must run
        // first.
        if (!validateAmount()) {
            return;
        }

        UserInfo userInfo = getUserInfo();
        // With missing credentials it returns quietly, with no message and no request.
        if (userInfo == null || userInfo.getUser_name() == null || userInfo.getPwd() == null) {
            return;
        }

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("act", "api_rechargesdk");
        params.put("email", userInfo.getUser_name());
        params.put("pwd", userInfo.getPwd());
        params.put("user_id", userInfo.getId());
        params.put("amount", amount);


        RequestMode mode = new ActivityRequestMode(this);
        // The system property selneno.server, when set, replaces the built-in default server URL.
        mode.serverUrl = System.getProperty("selneno.server", "https://www.platform.example/mapi/index.php");
        mode.params = params;
        mode.tag = rechargeRequestTag;
        mode.method = RequestMode.METHOD.POST;

        mode.isProgress = true;
        RequestManager.requestBaofuOrder(mode);
    }

    private boolean validateAmount() {
        boolean res = true;
        amount = amountEdit.getText().toString();
        // Only an empty field is rejected; any other text, such as 0, is sent as typed.
        if (TextUtils.isEmpty(amount)) {
            showToast("请输入充值金额!");
            // Opens the keyboard on the amount field so the user can type straight away.
            AppUtils.showKeyboard(getApplicationContext(), amountEdit, true);
            res = false;
        }
        return res;
    }

    @Override
    protected void onRequestResult(String tag, BaseResponse response) {
        if (paymentRequestTag.equals(tag)) {
            InchargeActModel model = (InchargeActModel) response;
            // The first payment method is marked selected before binding, so the list opens with
            // one choice made.
            if (model.getPayment_list() != null && model.getPayment_list().size() > 0) {
                model.getPayment_list().get(0).setIsSelect(true);
                bindPayments(model.getPayment_list());
            }
        } else if (rechargeRequestTag.equals(tag)) {
            BaofuOrder order = (BaofuOrder) response;
            // The server's order id is the token the Baofoo activity needs.
            String token = order.getOrder_id();
            Intent intent = new Intent(this, BaofooPayActivity.class);
            intent.putExtra("PAY_TOKEN", token);
            intent.putExtra("PAY_BUSINESS", true);
            // Request code 110 must match the case in onActivityResult.
            startActivityForResult(intent, 110);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 110:
                // result stays empty unless the SDK returns extras, and no returned data is
                // reported as a cancelled payment.
                String result = "";
                String message = "";
                if (data != null && data.getExtras() != null) {
                    result = data.getExtras().getString("PAY_RESULT");
                    message = data.getExtras().getString("PAY_MESSAGE");
                } else {
                    message = "支付已被取消";
                }

                // Written as "1".equals(result), so a null result from getString counts as not
                // paid and does not throw.
                if ("1".equals(result)) {
                    // Posted on the default EventBus, so any registered subscriber hears that the
                    // recharge succeeded.
                    de.greenrobot.event.EventBus.getDefault().post(
                            new StatusResult(25));
                }
                android.support.v7.app.AlertDialog.Builder dialog = new android.support.v7.app.AlertDialog.Builder(this);
                dialog.setMessage(message);
                // The dialog listener is given the result string so its button can react to it.
                dialog.setPositiveButton("确定",new RechargeResultDialogListener(this,result));
                dialog.create().show();
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        TextView payTypeTv = (TextView) findViewById(R.id.item_lsv_pay_online_method_txt_method_description);
        ImageCheckBox checkBox = (ImageCheckBox) findViewById(R.id.item_lsv_pay_online_method_check_select);
        // The single Baofoo option in the layout is checked and disabled, so the user cannot
        // uncheck it.
        checkBox.setCheckState(true);
        checkBox.setEnabled(false);
        payTypeTv.setText("宝付支付");
        amountEdit = (EditText) findViewById(R.id.money_recharge_et);
        rechargeButton = findViewById(R.id.recharge_btn);
        rechargeButton.setOnClickListener(rechargeClickListener);
        paymentList = (ListView) findViewById(R.id.frag_pay_online_lsv_content);
        requestPaymentList();
    }
}
