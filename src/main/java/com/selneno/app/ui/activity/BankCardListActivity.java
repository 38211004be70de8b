/*
 * Lists the user's bank cards in a swipe-menu list and lets one be deleted after a verification
 * code. The list is requested on creation, after each deletion and whenever a StatusResult with
 * code 17 arrives. Each reply refills bankCards in place, and the adapter is created once over
 * that list. The delete dialog has its own code button and countdown. An unbound account gets a
 * bind dialog instead of the add-card flow. Responses share onRequestResult and onRequestError and
 * are told apart by random per-instance tags.
 */
package com.selneno.app.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.selneno.app.R;
import com.selneno.app.base.AppException;
import com.selneno.app.base.StatusResult;
import com.selneno.app.base.network.ActivityRequestMode;
import com.selneno.app.base.network.RequestManager;
import com.selneno.app.base.network.RequestMode;
import com.selneno.app.base.network.response.BaseResponse;
import com.selneno.app.base.network.response.GetBankListResponse;
import com.selneno.app.bean.BankCard;
import com.selneno.app.bean.UserInfo;
import com.selneno.app.ui.adapter.BankCardAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

public class BankCardListActivity extends BaseActivity {
    private SwipeMenuListView listView;
    private BankCardAdapter adapter;
    private View emptyView;

    private String bankListTag = UUID.randomUUID().toString();
    private String deleteTag = UUID.randomUUID().toString();
    private String validateCodeTag = UUID.randomUUID().toString();
    private LayoutInflater inflater;
    Button codeButton;
    /**
     * The adapter keeps this same list, so it is only ever cleared and refilled, never reassigned.
     */
    private ArrayList<BankCard> bankCards = new ArrayList<>();
    AlertDialog deleteDialog;

    void showDeleteDialog(final int position) {
        // The card id is captured now so the confirm listener deletes the card that was tapped
        // even if bankCards changes later.
        final String id = bankCards.get(position).getId();
        // Needs the support action bar that BaseActivity.setContentView sets up when the layout
        // has a toolbar.
        AlertDialog.Builder builder = new AlertDialog.Builder(getSupportActionBar().getThemedContext());//创建AlertDialog

        inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.view_dekete_card, null, false);
        TextView bankName = (TextView) layout.findViewById(R.id.bank_card_name_tx);
        TextView bankNumber = (TextView) layout.findViewById(R.id.bank_card_number_tx);
        final EditText codeTx = (EditText) layout.findViewById(R.id.bank_card_code_et);
        // Reassigned for each dialog, so setCodeButtonEnabled and the countdown act on the button
        // of the latest dialog.
        codeButton = (Button) layout.findViewById(R.id.bank_card_code_bt);
        codeButton.setOnClickListener(new BankCardRefreshClickListener(this));
        View cancel = layout.findViewById(R.id.bank_card_cancel_bt);
        View confirm = layout.findViewById(R.id.bank_card_confirm_bt);
        builder.setView(layout);
        // Kept in a field so the delete reply can dismiss it.
        deleteDialog = builder.create();
        bankName.setText(bankCards.get(position).getBank_name());

        String cardNumber = bankCards.get(position).getBankcard();
        // Shows only the last four characters, e.g. "1234567890" gives "7890"; a number shorter
        // than four characters is shown whole.
        String number = cardNumber.length() >= 4 ? cardNumber.substring(cardNumber.length() - 4, cardNumber.length()) : cardNumber;
        bankNumber.setText("尾号" + number);
        Log.i("---------", "-------->" + codeTx.getText().toString());
        cancel.setOnClickListener(new BankCardCloseDialogListener(this));
        confirm.setOnClickListener(new VerifyCodeClickListener(this, codeTx, id));


        deleteDialog.show();
    }

    void deleteBankCard(String bankId, String validateCode) {
        // 读取本地登录保存的信息
        UserInfo userInfo = getUserInfo();

        Map<String, Object> params = new HashMap<>();
        params.put("act", "uc_del_bank");
        params.put("email", userInfo.getUser_name());
        params.put("pwd", userInfo.getPwd());
        params.put("bank_id", bankId);
        params.put("validate_code", validateCode);

        RequestMode requestMode = new ActivityRequestMode(this);
        requestMode.tag = deleteTag;
        requestMode.params = params;

        // On success, onRequestResult reloads the list, shows a toast and dismisses deleteDialog.
        RequestManager.sendBaseRequest(requestMode);
    }

    /**
     * codeButton exists only after showDeleteDialog has run, so this must not be called before a
     * dialog was shown.
     */
    void setCodeButtonEnabled(boolean enabled) {
        if (enabled) {
            codeButton.setText("获取验证码");
        }
        codeButton.setEnabled(enabled);
    }

    final void showBindDialog(String title) {
        final Dialog dialog = new Dialog(this, R.style.ShareTheme);
        View rootView = LayoutInflater.from(this).inflate(R.layout.dialog_bidbaofu, null);
        TextView titleTx = (TextView) rootView.findViewById(R.id.title_tx);
        titleTx.setText(title);
        View cancelView = rootView.findViewById(R.id.cancel_view);
        View bidView = rootView.findViewById(R.id.bid_view);
        cancelView.setOnClickListener(new BankCardDialogDismissListener(this, dialog));
        bidView.setOnClickListener(new BankCardToAttestationListener(this, dialog));
        dialog.setContentView(rootView);
        dialog.show();
    }


    private void setupMenu() {
        BankCardSwipeMenuCreator creator = new BankCardSwipeMenuCreator(this);
        listView.setMenuCreator(creator);

        listView.setOnMenuItemClickListener(new BankCardSwipeItemListener(this));
    }

    private void refreshList() {
        // The adapter is built on the first call and reused afterwards; notifyDataSetChanged works
        // because it shares bankCards.
        if (adapter == null) {
            adapter = new BankCardAdapter(this, bankCards);
            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private void showEmptyView() {
        // The list view then shows emptyView, the add-card view, whenever the adapter has no rows.
        listView.setEmptyView(emptyView);
    }

    private void requestBankList() {
        UserInfo userInfo = getUserInfo();

        Map<String, Object> params = new HashMap<>();
        params.put("act", "uc_bank");
        params.put("email", userInfo.getUser_name());
        params.put("pwd", userInfo.getPwd());

        RequestMode requestMode = new ActivityRequestMode(this);
        requestMode.tag = bankListTag;
        requestMode.params = params;

        RequestManager.requestBankList(requestMode);
    }

    final void requestValidateCode() {
        Map<String, Object> params = new HashMap<>();
        params.put("act", "bid_bankcard_validate_code");
        params.put("email", getUserInfo().getUser_name());
        params.put("pwd", getUserInfo().getPwd());

        RequestMode requestMode = new ActivityRequestMode(this);
        requestMode.tag = validateCodeTag;
        requestMode.params = params;
        requestMode.isProgress = true;

        RequestManager.execute(requestMode);
    }

    private void startCountdown() {
        // 倒数 60 秒后重新申请验证码
        setCodeButtonEnabled(false);
        countdownTimer.cancel();
        countdownTimer = new Timer();
        // Same reset as a fresh start: the old Timer is cancelled, because a cancelled Timer
        // cannot be rescheduled, and a new one ticks at once and every second.
        countdownTimer.schedule(new BankCardCountdownTask(this), 0, 1000);
    }

    /**
     * Value 0x100 (256); onActivityResult finishes this screen only for that code with RESULT_OK.
     */
    private int requestCode = 0x100;

    @Override
    protected void onRequestError(String tag, AppException exception) {
        if (bankListTag.equals(tag)) {
            // For the list request, error code 101 offers to bind the account, and the server's
            // no-bound-card text is treated as an empty list rather than an error. Anything else
            // falls back to the base toast.
            if (exception.code == 101) {
                showBindDialog("绑定托管账户");
            } else if (TextUtils.equals("未绑定银行卡", exception.errorText)) {
                bankCards.clear();
                refreshList();
                showEmptyView();
            } else {
                super.onRequestError(tag, exception);
            }
        } else {
            super.onRequestError(tag, exception);
        }
    }

    @Override
    protected void onRequestResult(String tag, BaseResponse baseResponse) {
        if (bankListTag.equals(tag)) {
            List<BankCard> bankcard_list = ((GetBankListResponse) baseResponse).getBankcard_list();
            // Cleared before refilling so a shorter or empty reply removes cards shown before;
            // null and empty lists both show the empty view.
            bankCards.clear();
            if (bankcard_list != null && bankcard_list.size() > 0) {

                bankCards.addAll(bankcard_list);
                refreshList();
            } else {
                refreshList();
                showEmptyView();
            }
        } else if (deleteTag.equals(tag)) {
            // Reloads from the server instead of removing the row locally, so the list matches the
            // server after deletion.
            requestBankList();
            showToast("删除成功");
            deleteDialog.dismiss();
        } else if (validateCodeTag.equals(tag)) {
            startCountdown();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && requestCode == this.requestCode) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_list);

        emptyView = findViewById(R.id.add_bank_view);
        emptyView.setOnClickListener(new BankCardBindClickListener(this));

        listView = (SwipeMenuListView) findViewById(R.id.listView);
        setupMenu();

        // 请求数据
        requestBankList();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_bankcard_list, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onEvent(StatusResult statusResult) {
        // Code 17 is posted by AddBankCardActivity after a card is saved.
        if (17 == statusResult.code) {
            requestBankList();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean needSuperOnOptionsItemSelected = true;
        if (item.getItemId() == R.id.add_bankcard_item) {
            // Adding a card requires a bound account; otherwise the bind dialog is shown.
            if (isBankBound()) {
                startActivity(new Intent(this, GetAllBankListActivity.class));
            } else {
                showBindDialog("绑定托管账户");
            }
            needSuperOnOptionsItemSelected = false;
        }
        // Returns false for the handled add item without calling super; other items, including
        // home, go to the base handling.
        return needSuperOnOptionsItemSelected ? super.onOptionsItemSelected(item) : false;
    }

    private class CountdownTask extends TimerTask {
        @Override
        public void run() {
            handler.sendEmptyMessage(0);
        }
    }

    public int countdownSeconds = 60;
    public Timer countdownTimer = new Timer();
    Handler handler = new BankCardCountdownHandler(this);

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown thread when the screen goes away.
        countdownTimer.cancel();
    }
}
