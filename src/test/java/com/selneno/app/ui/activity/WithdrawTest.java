/*
 * Opens the withdraw screen from the my tab. USER gives a balance of 500.00. uc_bank returns one
 * card with id 7 and a fee_config made of a header entry and two tiers. The test checks the bank
 * label, the shown balance, the refusal of an empty or over-balance amount, the fee and total that
 * update as the amount changes, the confirmation dialog, and a focharge request carrying the card
 * id and amount. openFromMyTab is static and package-visible so other tests can reuse it with
 * their own server.
 */
package com.selneno.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.selneno.app.R;
import com.selneno.app.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** J12: from the my tab, withdraw shows the fee of the typed amount, refuses bad amounts, confirms and sends focharge. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {
    /**
     * ips_balance_format is shown as sent, and 500.01 is one cent above ips_balance, which
     * triggers the over-balance refusal.
     */
    static final String USER = "{\"response_code\":1,\"user_name\":\"13800000000\",\"pwd\":\"123456\",\"bindsuccess\":1,"
            + "\"real_name\":\"张三\",\"ips_balance\":\"500.00\",\"ips_balance_format\":\"¥500.00\"}";
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        server.on("uc_center", USER);
        // After the header entry: 0–200 costs 2 and 200.01–50000 costs 5. So 300 gives fee 5 and
        // total 305.00, and 100 gives fee 2.
        server.on("uc_bank", "{\"response_code\":1,\"bankcard_list\":[{\"id\":\"7\",\"bank_name\":\"工商银行\",\"bankcard\":\"6222020200001234567\"}],"
                + "\"fee_config\":[{\"fee\":\"0\",\"fee_format\":\"手续费\",\"min_price\":\"0\",\"max_price\":\"0\"},"
                + "{\"fee\":\"2\",\"fee_format\":\"2元\",\"min_price\":\"0\",\"max_price\":\"200\"},"
                + "{\"fee\":\"5\",\"fee_format\":\"5元\",\"min_price\":\"200.01\",\"max_price\":\"50000\"}]}");
        server.on("focharge", "{\"response_code\":1}");
        // Logs in after the handlers are registered and before any MainActivity exists, so the my
        // tab loads as a logged-in user.
        TestServer.logIn(true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Waits for uc_center so the profile is loaded before the row is clicked. Returns the started
     * intent without launching it, so callers can assert its target first.
     */
    static Intent openFromMyTab(int itemId, TestServer server) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioButton) main.findViewById(R.id.my_radiobtn)).setChecked(true);
        server.await("uc_center");
        main.findViewById(itemId).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void withdrawFromMyTab() throws Exception {
        Intent intent = openFromMyTab(R.id.withdraw_item, server);
        assertEquals(WithdrawActivity.class.getName(), intent.getComponent().getClassName());
        WithdrawActivity activity = Robolectric.buildActivity(WithdrawActivity.class, intent).setup().get();
        Map<String, String> sent = server.await("uc_bank");
        assertEquals("123456", sent.get("pwd"));
        // The label joins bank_name with the last four digits of bankcard: 6222020200001234567
        // gives 4567.
        assertEquals("工商银行(尾号4567)", ((TextView) activity.findViewById(R.id.bank_tx)).getText().toString());
        assertEquals("¥500.00", ((TextView) activity.findViewById(R.id.money_canuse_tx)).getText().toString());

        EditText amount = (EditText) activity.findViewById(R.id.withdraw_money_et);
        activity.findViewById(R.id.withdraw_btn).performClick();
        // An empty amount is refused before any dialog opens.
        assertEquals("请输入金额!", ShadowToast.getTextOfLatestToast());
        amount.setText("500.01");
        activity.findViewById(R.id.withdraw_btn).performClick();
        assertEquals("提现金额大于可用余额!", ShadowToast.getTextOfLatestToast());
        // The over-balance refusal must not open the confirmation dialog, or the dialog must
        // already be closed.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());

        // the header entry of fee_config is skipped: 300 falls in the second tier
        amount.setText("300");
        // The fee text changes while typing, with no click needed. The total is the amount plus
        // the fee, 300 + 5 = 305, shown with two decimals.
        assertEquals("¥5.00元", ((TextView) activity.findViewById(R.id.withdraw_fee_tx)).getText().toString());
        assertEquals("¥305.00元", ((TextView) activity.findViewById(R.id.withdraw_real_pay_money_tx)).getText().toString());
        amount.setText("100");
        assertEquals("¥2.00元", ((TextView) activity.findViewById(R.id.withdraw_fee_tx)).getText().toString());

        activity.findViewById(R.id.withdraw_btn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog repeats the amount exactly as typed and the same bank label as the screen.
        assertEquals("100", ((TextView) dialog.findViewById(R.id.txt_withdraw_money)).getText().toString());
        assertEquals("工商银行(尾号4567)", ((TextView) dialog.findViewById(R.id.txt_withdraw_endNumber)).getText().toString());
        dialog.findViewById(R.id.confirm_btn_withdraw).performClick();
        sent = server.await("focharge");
        // The request names the card by its id from bankcard_list, not by its number.
        assertEquals("7", sent.get("bankcard_id"));
        assertEquals("100", sent.get("amount"));
        assertEquals("申请提现成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
