/*
 * Shows one bond transfer, passed in the intent's "transfer" extra as a TransferActItemModel. The
 * user can open the contract or go on to buy the transfer through two listeners that receive this
 * activity. onCreate binds every view and only then calls bindTransferData, which fills the views
 * from the model. That method also greys out the confirm button when the transfer already has a
 * taker. A StatusResult with code 21 on the main thread closes the screen;
 * ConfirmBondTransferActivity posts that code after a successful purchase.
 */
package com.selneno.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.selneno.app.R;
import com.selneno.app.base.StatusResult;
import com.selneno.app.base.util.AppLogger;
import com.selneno.app.bean.TransferActItemModel;
import com.selneno.app.view.RoundProgressBar;

public class BondTransferActivity extends BaseActivity {
    private TextView investNameText;
    private RoundProgressBar progressBar;
    private TextView rateText;
    private TextView repayTimeText;
    private TextView repayTimeBottomText;
    private TextView userNameText;
    private TextView transferAmountText;
    private TextView leftPrincipalText;
    private TextView leftInterestText;
    private TextView monthsText;
    private TextView nearRepayTimeText;
    private TextView transferStatusText;
    private TextView transferAmountBottomText;
    private TextView describeText;

    private View confirmView;
    private View contentLayout;

    /**
     * Stays null when the extra is missing, and then bindTransferData leaves every view empty.
     */
    TransferActItemModel transferItem;

    /**
     * Both listeners are built when the activity is constructed, but they are attached only in
     * onCreate, after the views exist.
     */
    private View.OnClickListener contentClickListener = new BondTransferContractClickListener(this);
    private View.OnClickListener confirmClickListener = new BondTransferConfirmClickListener(this);

    private void bindTransferData() {
        if (transferItem != null) {
            investNameText.setText(transferItem.getName());
            rateText.setText(transferItem.getRate());
            // Shows the raw number followed by its unit label. The next line converts it to days:
            // "3" with a non-day unit shows 90天 and "15" with 天 shows 15天. A non-numeric repay
            // time makes parseInt throw.
            repayTimeText.setText(transferItem.getRepay_time() + transferItem.getRepay_time_type_format());
            // the repay time is counted in months of 30 days, unless its unit is days
            repayTimeBottomText.setText(Integer.parseInt(transferItem.getRepay_time()) * ("天".equals(transferItem.getRepay_time_type_format()) ? 1 : 30) + "天");
            // Assumes the model always carries a user; a null user would throw here.
            userNameText.setText(transferItem.getUser().getUser_name());
            transferAmountText.setText(transferItem.getTransfer_amount_format());
            leftPrincipalText.setText(transferItem.getLeft_benjin_format());
            leftInterestText.setText(transferItem.getLeft_lixi_format());
            monthsText.setText(transferItem.getRemain_time_format());
            nearRepayTimeText.setText(transferItem.getNear_repay_time_format());
            AppLogger.log("---------------->", "---------------->"+transferItem.getDescription());
            describeText.setText(transferItem.getDescription());

            // A taker id of "0" means the transfer is still open, so the bottom text shows the
            // amount through the format string. Any other id disables confirm, paints it grey with
            // 0xffadabab, sets the taken status label and hides the bottom amount. A null id
            // throws here.
            if (transferItem.getT_user_id().equals("0")) {
                transferAmountBottomText.setText(getString(R.string.bond_transfer_money_format, transferItem.getTransfer_amount()));
            } else {
                confirmView.setEnabled(false);
                confirmView.setBackgroundColor(0xffadabab);
                transferStatusText.setText("已承接");
                transferAmountBottomText.setVisibility(View.GONE);
            }


        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bond_transfer_detail);

        transferItem = (TransferActItemModel) getIntent().getSerializableExtra("transfer");
        investNameText = (TextView) findViewById(R.id.invest_name_tx);
        rateText = (TextView) findViewById(R.id.rate_tx);

        repayTimeText = (TextView) findViewById(R.id.repay_time_tx);
        repayTimeBottomText = (TextView) findViewById(R.id.repay_time_bottom_tx);

        progressBar = (RoundProgressBar) findViewById(R.id.frag_main_center_item_rp);
        // The bar is reset, coloured and has its text hidden, but it is never given a progress
        // value.
        progressBar.reset();
        progressBar.setCircleProgressColor(0xff379bfe);
        progressBar.setTextIsDisplayable(false);

        userNameText = (TextView) findViewById(R.id.user_name_tx);
        transferAmountText = (TextView) findViewById(R.id.transfer_amount_tx);
        leftPrincipalText = (TextView) findViewById(R.id.left_benjin_tx);
        leftInterestText = (TextView) findViewById(R.id.left_lixi_tx);
        monthsText = (TextView) findViewById(R.id.how_much_month_tx);
        nearRepayTimeText = (TextView) findViewById(R.id.near_repay_time_tx);

        transferAmountBottomText = (TextView) findViewById(R.id.transfer_amount_bottom_tx);
        transferStatusText = (TextView) findViewById(R.id.transfer_status_tx);
        describeText=(TextView) findViewById(R.id.textview_describe_content);

        confirmView = findViewById(R.id.confirm_view);
        contentLayout = findViewById(R.id.relativelayout_content_layout);

        // Listeners are attached only once all views are bound, because the listeners act on this
        // activity.
        contentLayout.setOnClickListener(contentClickListener);
        confirmView.setOnClickListener(confirmClickListener);

        // Must come last, since it writes into the views found above.
        bindTransferData();
    }

    @Override
    public void onEventMainThread(StatusResult event) {
        // Code 21 is posted by ConfirmBondTransferActivity after its purchase request returns, so
        // this detail page closes as well.
        if (event.code == 21) {
            finish();
        }
    }
}
