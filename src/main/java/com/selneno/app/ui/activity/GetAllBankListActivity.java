/*
 * Lists the banks a user can add. onCreate wires the search, keyboard and item listeners, then
 * calls loadBankList, which sends a uc_add_bank request with the user's credentials. A result
 * replaces the contents of bankList and either refreshes the BankAdapter or shows the empty view.
 * An application error with code 2 opens a dialog offering to go and authenticate, in place of the
 * default error handling. A StatusResult with code 17 closes the screen.
 */
package com.selneno.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.selneno.app.R;
import com.selneno.app.base.AppException;
import com.selneno.app.base.StatusResult;
import com.selneno.app.base.network.ActivityRequestMode;
import com.selneno.app.base.network.RequestManager;
import com.selneno.app.base.network.RequestMode;
import com.selneno.app.base.network.response.BaseResponse;
import com.selneno.app.base.network.response.GetAllBanklistResponse;
import com.selneno.app.bean.Bank;
import com.selneno.app.ui.adapter.BankAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class GetAllBankListActivity extends BaseActivity {
    ListView bankListView;
    EditText searchEdit;

    private View emptyView;

    private String requestTag = UUID.randomUUID().toString();
    ArrayList<Bank> bankList = new ArrayList<Bank>();

    /**
     * "Later" goes to FinishDialogClickListener and "authenticate now" goes to
     * AttestationDialogClickListener; both receive this activity.
     */
    private void showAuthDialog(String message) {

        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);

        builder.setMessage(message);

        builder.setNegativeButton("稍后", new FinishDialogClickListener(this));
        builder.setPositiveButton("现在去认证", new AttestationDialogClickListener(this));

        builder.create().show();
    }

    private void loadBankList() {

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("act", "uc_add_bank");
        params.put("email", getUserInfo().getUser_name());
        params.put("pwd", getUserInfo().getPwd());
        RequestMode mode = new ActivityRequestMode(this);
        mode.tag = requestTag;
        mode.params = params;
        RequestManager.requestAllBankList(mode);
    }

    BankAdapter bankAdapter;

    /**
     * The adapter is built once over the same bankList object. Because onRequestResult refills
     * that list in place, later calls only need to notify the adapter.
     */
    private void updateBankList() {
        if (bankAdapter == null) {
            bankAdapter = new BankAdapter(this, bankList);
            bankListView.setAdapter(bankAdapter);
        } else {
            bankAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The empty view is looked up only on first use. Removing the adapter leaves the list with no
     * rows, so ListView shows the empty view set below.
     */
    final void showEmptyView() {
        if (emptyView == null) {
            emptyView = findViewById(R.id.empty_view);
        }
        emptyView.setVisibility(View.VISIBLE);
        if (bankAdapter != null) {
            bankListView.setAdapter(null);
        }
        bankListView.setEmptyView(emptyView);
    }


    @Override
    protected void onRequestError(String requestTag, AppException exception) {
        // Only an AppError with code 2 takes the dialog path, and the return skips the base
        // handling. Every other error goes to super.
        if (exception.errorType == AppException.ERROR_TYPE.AppError) {
            if (exception.code == 2) {
                showAuthDialog(exception.errorText);
                return;
            }
        }
        super.onRequestError(requestTag, exception);
    }

    @Override
    protected void onRequestResult(String requestTag, BaseResponse result) {
        // The cast assumes this screen only receives bank-list responses.
        GetAllBanklistResponse bankListResult = (GetAllBanklistResponse) result;

        List<Bank> banks = bankListResult.getItem();

        // Clearing first means a repeated result replaces the list instead of adding to it.
        bankList.clear();
        if (banks != null && banks.size() > 0) {
            bankList.addAll(banks);
            updateBankList();
        } else {
            showEmptyView();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_all_bank_list);
        bankListView = (ListView) findViewById(R.id.bank_list_view);
        searchEdit = (EditText) findViewById(R.id.search_et);

        searchEdit.addTextChangedListener(new BankSearchTextWatcher(this));

        searchEdit.setOnEditorActionListener(new HideKeyboardEditorListener(this));

        bankListView.setOnScrollListener(new KeyboardScrollListener(this));

        bankListView.setOnItemClickListener(new BankItemClickListener(this));


        loadBankList();
    }

    @Override
    public void onEvent(StatusResult event) {
        // Any StatusResult with code 17 closes this screen.
        if (17 == event.code) {
            finish();
        }
    }
}
