/*
 * Confirms the purchase of a bond transfer. It shows the user's available money and the transfer's
 * principal, interest, amount and income, taken from the "transfer_model" extra, and reads a pay
 * password. ConfirmBondTransferSubmitListener calls submitTransfer, which sends a transfer_dobid
 * request with a progress dialog. Any result that reaches onRequestResult posts StatusResult(21)
 * on the event bus so BondTransferActivity closes too, then shows a success toast and finishes.
 */
package com.selneno.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selneno.app.R;
import com.selneno.app.SelnenoApplication;
import com.selneno.app.base.StatusResult;
import com.selneno.app.base.network.ActivityRequestMode;
import com.selneno.app.base.network.RequestManager;
import com.selneno.app.base.network.RequestMode;
import com.selneno.app.base.network.response.BaseResponse;
import com.selneno.app.bean.TransferActItemModel;
import com.selneno.app.bean.UserInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import de.greenrobot.event.EventBus;

public class ConfirmBondTransferActivity extends BaseActivity {

    private TransferActItemModel transferItem;
    private TextView canUseMoneyText;
    private TextView leftPrincipalText;
    private TextView leftInterestText;
    private TextView transferIncomeText;
    private TextView transferAmountText;
    private EditText payPasswordEdit;
    private View cancelView;
    private View confirmView;
    /**
     * Random for each instance, so this screen's request results can be told apart from others.
     */
    private String requestTag = UUID.randomUUID().toString();

    private void bindData() {
        canUseMoneyText.setText(getUserInfo().getMoney());
        leftPrincipalText.setText(transferItem.getLeft_benjin_format());
        leftInterestText.setText(transferItem.getLeft_lixi_format());
        transferAmountText.setText(transferItem.getTransfer_amount_format());
        transferIncomeText.setText(transferItem.getTransfer_income_format());
    }

    View.OnClickListener confirmClickListener = new ConfirmBondTransferSubmitListener(this);

    /**
     * The user name is sent under the "email" key and the stored password under "pwd". The pay
     * password is sent exactly as typed, with no check for an empty field.
     */
    final void submitTransfer() {
        UserInfo user = SelnenoApplication.getInstance().getUserInfo();
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("act", "transfer_dobid");
        params.put("email", user.getUser_name());
        params.put("pwd", user.getPwd());
        params.put("id", transferItem.getId());
        params.put("paypassword", payPasswordEdit.getText().toString());
        RequestMode mode = new ActivityRequestMode(this);
        mode.tag = requestTag;
        mode.params = params;
        // Asks the request layer for the progress dialog that onRequestResult dismisses.
        mode.isProgress = true;

        RequestManager.sendTransferBidRequest(mode);
    }

    @Override
    protected void onRequestResult(String requestTag, BaseResponse result) {
        // The event is posted before finish, so the detail screen behind closes together with this
        // one. The tag is not compared, because this screen sends only one kind of request.
        EventBus.getDefault().post(new StatusResult(21));
        progressDialog.dismiss();
        showLongToast("承接成功");
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Touching outside the window does not close it, so the user must cancel or confirm.
        setFinishOnTouchOutside(false);

        setContentView(R.layout.activity_confirm_bond_transfer);

        // The key here is "transfer_model", not "transfer" as in BondTransferActivity. If the
        // extra is missing, bindData throws.
        transferItem = (TransferActItemModel) getIntent().getSerializableExtra("transfer_model");

        cancelView = findViewById(R.id.cancel_view);
        cancelView.setOnClickListener(new ConfirmBondTransferCloseListener(this));

        canUseMoneyText = (TextView) findViewById(R.id.can_use_money_tx);
        leftPrincipalText = (TextView) findViewById(R.id.left_benjin_tx);
        leftInterestText = (TextView) findViewById(R.id.left_lixi_tx);
        transferIncomeText = (TextView) findViewById(R.id.transfer_income_tx);
        transferAmountText = (TextView) findViewById(R.id.transfer_amount_tx);
        payPasswordEdit = (EditText) findViewById(R.id.paypassword_et);
        confirmView = findViewById(R.id.transfer_dobid_view);
        confirmView.setOnClickListener(confirmClickListener);


        // Runs after all views are found, because it writes into them.
        bindData();
    }


}
