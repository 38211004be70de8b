/*
 * Collects a branch, card number and verification code for the Bank passed in the launching
 * intent. It sends them with the province and city chosen from two spinners, which are filled from
 * a bundled region file. The code button sends one request and, on success, disables itself while
 * a one-second timer ticks. The save button validates the two text fields before submitting. Each
 * request carries its own random tag, and onRequestResult uses it to either start the countdown or
 * post StatusResult code 17 and close.
 */
package com.selneno.app.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.selneno.app.R;
import com.selneno.app.base.StatusResult;
import com.selneno.app.base.network.ActivityRequestMode;
import com.selneno.app.base.network.RequestManager;
import com.selneno.app.base.network.RequestMode;
import com.selneno.app.base.network.response.BaseResponse;
import com.selneno.app.bean.Bank;
import com.selneno.app.bean.Province;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import de.greenrobot.event.EventBus;

public class AddBankCardActivity extends BaseActivity {
    private EditText bankZoneEditText;//开户行
    private EditText bankCardEditText;//银行卡号
    private View addBankCardButton;//保存银行卡按钮
    private TextView nameView;//姓名
    private Bank bank;

    /**
     * Random per-instance tags let onRequestResult tell the save reply from the verification code
     * reply, since both arrive through the same callback.
     */
    private String addCardTag = UUID.randomUUID().toString();
    private String validateCodeTag = UUID.randomUUID().toString();

    private TextView bankNameView;
    private EditText validateCodeEditText;
    private int requestCode = 0x100;

    private List<Province> provinces = new ArrayList<Province>();
    /**
     * One matrix per province, built in onCreate; entry i holds province i's city names in its row
     * i.
     */
    List<String[][]> regionCities = new ArrayList<String[][]>();
    Context context;
    private ArrayAdapter<String> provinceAdapter;
    ArrayAdapter<String> cityAdapter;
    private List<String> cityList;
    private String[] provinceNames = null;
    private String[][] cityNames = null;
    Spinner provinceSpinner;
    Spinner citySpinner;
    String province;
    String city;
    Button getValidateCodeButton;

    /**
     * Disabling leaves the button's current text alone; only enabling restores the prompt.
     */
    void setCodeButtonEnabled(boolean enabled) {
        if (enabled) {
            getValidateCodeButton.setText("获取验证码");
        }
        getValidateCodeButton.setEnabled(enabled);
    }

    final void submitBankCard() {
        String bankZone = bankZoneEditText.getText().toString();
        String bankCard = bankCardEditText.getText().toString();


        // Stops before any request when the branch or card number is empty; the code field is not
        // checked here.
        if (!validateInput()) {
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("act", "uc_save_bank");
        params.put("email", getUserInfo().getUser_name());
        params.put("pwd", getUserInfo().getPwd());
        params.put("bank_id", bank.getId());
        params.put("province", province);
        // City is read from the spinner at submit time, while province is sent as the field
        // currently holds it.
        city = (String) citySpinner.getSelectedItem();
        params.put("city", city);
        params.put("bankzone", bankZone);
        params.put("bankcard", bankCard);
        params.put("validate_code", validateCodeEditText.getText().toString());

        RequestMode requestMode = new ActivityRequestMode(this);
        requestMode.tag = addCardTag;
        requestMode.params = params;

        RequestManager.sendSaveBankCardRequest(requestMode);
    }

    /**
     * Checks the branch before the card number, so only the first empty field gets a toast;
     * returns true only when both are non-empty.
     */
    private boolean validateInput() {
        String bankZone = bankZoneEditText.getText().toString();
        String bankCard = bankCardEditText.getText().toString();

        boolean valid = false;

        if (TextUtils.isEmpty(bankZone)) {
            showToast("开户行不能为空!");
        } else if (TextUtils.isEmpty(bankCard)) {
            showToast("银行卡号不能为空!");
        } else {
            valid = true;
        }
        return valid;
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

    // volley callback
    @Override
    protected void onRequestResult(String tag, BaseResponse baseResponse) {
        // Only successful responses arrive here; the verification code reply starts the countdown.
        if (validateCodeTag.equals(tag)) {
            startCountdown();
        }
        if (addCardTag.equals(tag)) {
            // Code 17 is what BankCardListActivity.onEvent listens for to reload its card list
            // before this screen closes.
            EventBus.getDefault().post(new StatusResult(17));
            showToast("添加成功");
            finish();
        }
    }

    /**
     * 启动倒数
     */
    private void startCountdown() {
        // 倒数 60 秒后重新申请验证码
        setCodeButtonEnabled(false);
        // A cancelled java.util.Timer cannot be scheduled again, so a fresh Timer replaces it.
        // Cancelling first stops a countdown still running from an earlier request. The task fires
        // at once and then every 1000 ms.
        countdownTimer.cancel();
        countdownTimer = new Timer();
        countdownTimer.schedule(new AddBankCardCountdownTask(this), 0, 1000);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Finishes only when the child started with requestCode 0x100 (256) returns RESULT_OK; any
        // other result is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == this.requestCode) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bank_card);

        // The intent must carry a Serializable Bank under "bank", or bank.getName() below throws.
        bank = (Bank) getIntent().getSerializableExtra("bank");

        bankNameView = (TextView) findViewById(R.id.bank_name_tx);
        nameView = (TextView) findViewById(R.id.name_tx);
        nameView.setText(getUserInfo().getReal_name());
        bankNameView.setText(bank.getName());

        bankZoneEditText = (EditText) findViewById(R.id.bank_zone_et);
        bankCardEditText = (EditText) findViewById(R.id.bank_card_et);

        addBankCardButton = findViewById(R.id.add_bankcard_btn);
        getValidateCodeButton = (Button) findViewById(R.id.get_validate_code_btn);
        validateCodeEditText = (EditText) findViewById(R.id.validate_code_et);

        addBankCardButton = findViewById(R.id.add_bankcard_btn);
        getValidateCodeButton.setOnClickListener(new AddBankCardSendCodeListener(this));

        addBankCardButton.setOnClickListener(new AddBankCardSubmitListener(this));

        loadRegions();
        context = this;
        provinceNames = new String[provinces.size()];


        for (int i = 0; i < provinces.size(); i++) {
            // The matrix is reallocated for every province, with as many columns as that province
            // has cities. Only row i is filled before it is added, so regionCities.get(i)[i] is
            // province i's city list and its other rows stay null. For example, with 3 provinces
            // where the first has 2 cities, pass 0 makes a 3x2 array and fills row 0.
            cityNames = new String[provinces.size()][provinces.get(i).getCitys().size()];
            provinceNames[i] = provinces.get(i).getName();
            for (int j = 0; j < provinces.get(i).getCitys().size(); j++) {
                cityNames[i][j] = provinces.get(i).getCitys().get(j).getName();
            }
            regionCities.add(cityNames);
        }

        // 为省份选择框添加数据源
        provinceAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_list_item_1, provinceNames);
        // 加载下拉列表的菜单项
        provinceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        provinceSpinner = (Spinner) findViewById(R.id.province);
        provinceSpinner.setAdapter(provinceAdapter);
        // provinceSelectedListener is a field initialised when the activity object is constructed,
        // so it already exists here.
        provinceSpinner.setOnItemSelectedListener(provinceSelectedListener);
        // 设置省份选择框的事件处理Listener

        cityList = Arrays.asList(regionCities.get(0)[0]);
        // 为城市选择框填充数据源
        cityAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1, cityList);
        // 加载下拉列表的菜单项
        cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        citySpinner = (Spinner) findViewById(R.id.city);
        citySpinner.setAdapter(cityAdapter);
    }

    /**
     * 省份选择框事件处理Listener
     */
    private AdapterView.OnItemSelectedListener provinceSelectedListener = new AddBankCardSpinnerListener(this);


    private void loadRegions() {
        //读取地区数据文件
        try {
            InputStream is = getResources().openRawResource(R.raw.regions);
            // Sizes the buffer from available() and fills it with one read call, then decodes the
            // bytes as UTF-8.
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            String regionStr = new String(buffer, "utf-8");
            is.close();

            List<Province> regions = new ArrayList<Province>();
            if (!TextUtils.isEmpty(regionStr)) {
                JSONArray provinceArray = JSON.parseArray(regionStr);
                // Parses the text into a JSONArray, serialises it back and parses it again into
                // Province objects.
                List<Province> parsedProvinces = JSON.parseArray(provinceArray.toJSONString(), Province.class);//解析list数据.
                regions.addAll(parsedProvinces);
            }
            provinces.addAll(regions);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    private class CountdownTask extends TimerTask {
        @Override
        public void run() {
            handler.sendEmptyMessage(0);
        }
    }

    public int countdownSeconds = 60;
    /**
     * Created up front so startCountdown and onDestroy can cancel it without a null check.
     */
    public Timer countdownTimer = new Timer();
    Handler handler = new AddBankCardCountdownHandler(this);

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer thread so no tick is posted after the activity is gone.
        countdownTimer.cancel();
    }
}
