/*
 * Only shows the financial management layout; it keeps no state and handles no events or requests.
 */
package com.selneno.app.ui.activity;

import android.os.Bundle;

import com.selneno.app.R;

public class FinancialManagementActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_financial_management);
    }
}
