// Billing stand-in for the Baofoo payment SDK's activity (no registry serves the Baofoo SDK).
// No payment can be made here. Started (for result) with the extras PAY_TOKEN (the order id)
// and PAY_BUSINESS (boolean), it at once sets its result -- RESULT_CANCELED with
// PAY_RESULT = "-1" and PAY_MESSAGE = "支付未完成" (unpaid) -- and finishes.
// Only a test's own call to answerPaidForTest(true) makes it answer paid: RESULT_OK with
// PAY_RESULT = "1" and PAY_MESSAGE = "支付成功". Nothing in the app or the stubs calls it;
// the default is unpaid. The app's manifest registers it.
package com.baofoo.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class BaofooPayActivity extends Activity {

    public static final String PAY_TOKEN = "PAY_TOKEN";
    public static final String PAY_BUSINESS = "PAY_BUSINESS";
    public static final String PAY_RESULT = "PAY_RESULT";
    public static final String PAY_MESSAGE = "PAY_MESSAGE";

    private static volatile boolean answerPaid = false;

    /** For tests only: make every later payment answer paid ("1") or, with false, unpaid again. */
    public static void answerPaidForTest(boolean paid) {
        answerPaid = paid;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent request = getIntent();
        // The token is read but decides nothing, and PAY_BUSINESS is never read. Unlike the Baofoo
        // SDK, no payment screen appears; the result comes only from answerPaid.
        String token = request == null ? null : request.getStringExtra(PAY_TOKEN);
        Intent data = new Intent();
        if (answerPaid) {
            data.putExtra(PAY_RESULT, "1");
            data.putExtra(PAY_MESSAGE, "支付成功");
            setResult(RESULT_OK, data);
        } else {
            data.putExtra(PAY_RESULT, "-1");
            data.putExtra(PAY_MESSAGE, "支付未完成");
            setResult(RESULT_CANCELED, data);
        }
        finish();
    }
}
