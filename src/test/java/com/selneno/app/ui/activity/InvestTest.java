/*
 * Walks a logged-in bid from InvestmentActivity to InvestSuccessActivity and back to MainActivity.
 * The screen first asks refresh_user for the balance. The test then steps the amount with the
 * minus and plus buttons, feeds bid amounts that each trip one check, answers the recharge and
 * confirm dialogs, and checks the deal_dobid request. Each toast and dialog is read as the latest
 * one shown, so each check relies on the bid just before it having produced its own.
 */
package com.selneno.app.ui.activity;

import static com.selneno.app.TestServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selneno.app.R;
import com.selneno.app.SelnenoApplication;
import com.selneno.app.TestServer;
import com.selneno.app.bean.InvestModel;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J5: a logged-in user steps and checks an amount, confirms the bid and returns to the main tabs. */
@RunWith(RobolectricTestRunner.class)
public class InvestTest {
    /**
     * A deal with a minimum of 100 and a need of 300, so stepping by 100 allows three values: 100,
     * 200 and 300.
     */
    static final String DEAL = "{\"id\":\"9\",\"name\":\"Loan 9\",\"rate\":\"12\",\"repay_time\":\"30\",\"repay_time_type\":\"0\","
            + "\"min_loan_money\":\"100\",\"need_money\":\"300\",\"cate_id\":\"1\",\"deal_status\":\"1\",\"remain_time\":1000,\"is_wait\":0}";
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer()
                .on("refresh_user", "{\"response_code\":1,\"user_money\":\"1000\",\"user_money_format\":\"1,000\"}")
                .on("deal_dobid", "{\"response_code\":1}");
        TestServer.logIn(true);
    }

    @After
    public void tearDown() {
        server.stop();
        SelnenoApplication.getInstance().logout();
    }

    /**
     * Sets the amount and presses bid; the outcome appears as a toast or a dialog.
     */
    void bid(InvestmentActivity invest, String amount) {
        ((EditText) invest.findViewById(R.id.bid_money_et)).setText(amount);
        invest.findViewById(R.id.bid_btn).performClick();
    }

    @Test
    public void bidStepsChecksConfirmsAndReturns() throws Exception {
        // The need_money extra and the model's need are both 300; key is passed as "1".
        Intent intent = new Intent().putExtra("invest", new Gson().fromJson(DEAL, InvestModel.class)).putExtra("need_money", "300").putExtra("key", "1");
        InvestmentActivity invest = Robolectric.buildActivity(InvestmentActivity.class, intent).setup().get();
        Map<String, String> asked = server.await("refresh_user");
        assertEquals("13800000000", asked.get("email"));
        // refresh_user carries the deal id as well as the user, and its user_money is shown as the
        // usable balance.
        assertEquals("9", asked.get("id"));
        assertEquals("1000", text(invest, R.id.can_use_money_tx));

        // -/+ step by 100 between the minimum and the need
        assertEquals("100", text(invest, R.id.bid_money_et));
        // The field starts at the minimum of 100, and minus does not go below it.
        invest.findViewById(R.id.minus_btn).performClick();
        assertEquals("100", text(invest, R.id.bid_money_et));
        // Three presses give 200, then 300, then stay at 300, the need.
        for (int i = 0; i < 3; i++) invest.findViewById(R.id.plus_btn).performClick();
        assertEquals("300", text(invest, R.id.bid_money_et));
        // An interest of 3 equals 300 × 0.12 × 30 / 360.
        assertEquals("3", text(invest, R.id.shouyi_tx));
        ((EditText) invest.findViewById(R.id.bid_money_et)).setText("."); // typing starts with the point
        // A lone point leaves the last interest shown in place.
        assertEquals("3", text(invest, R.id.shouyi_tx));

        // The empty, zero and below-minimum amounts are each refused with their own toast.
        bid(invest, "");
        assertEquals("投标金额不能为空!", ShadowToast.getTextOfLatestToast());
        bid(invest, "0");
        assertEquals("投标金额不能为0", ShadowToast.getTextOfLatestToast());
        bid(invest, "50");
        assertEquals("您的投资金额小于最低起投金额:100元", ShadowToast.getTextOfLatestToast());
        // above the balance: recharge is offered
        bid(invest, "2000");
        // 2000 exceeds the balance of 1000. The dialog's confirm opens recharge, and its cancel
        // closes the dialog, leaving the screen ready for the next bid.
        AlertDialog recharge = (AlertDialog) ShadowDialog.getLatestDialog();
        recharge.findViewById(R.id.confirm_btn_racharge).performClick();
        assertEquals(RechargeActivity.class.getName(), shadowOf(invest).getNextStartedActivity().getComponent().getClassName());
        recharge.findViewById(R.id.cancel_btn_back).performClick();

        bid(invest, "200");
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("200元", ((TextView) confirm.findViewById(R.id.txt_pay_invest_money)).getText().toString());
        // Confirming sends deal_dobid with the deal id as cus_id and the stored password. It then
        // opens the success screen and finishes this one.
        confirm.findViewById(R.id.confirm_btn_invest).performClick();
        asked = server.await("deal_dobid");
        assertEquals("9", asked.get("cus_id"));
        assertEquals("200", asked.get("amount"));
        assertEquals("123456", asked.get("pwd"));
        Intent next = shadowOf(invest).getNextStartedActivity();
        assertEquals(InvestSuccessActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(invest.isFinishing());

        // success: its buttons bring the main tabs back, on the invest or the my tab
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // main already exists when the success buttons are pressed; its radio buttons are read
        // afterwards to see which tab each button selects.
        InvestSuccessActivity success = Robolectric.buildActivity(InvestSuccessActivity.class, next).setup().get();
        assertEquals("200", text(success, R.id.bid_money_tx));
        success.findViewById(R.id.continue_btn).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(success).getNextStartedActivity().getComponent().getClassName());
        assertTrue(((RadioButton) main.findViewById(R.id.investment_radiobtn)).isChecked());
        success.findViewById(R.id.show_myinvest_view).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(success).getNextStartedActivity().getComponent().getClassName());
        assertTrue(((RadioButton) main.findViewById(R.id.my_radiobtn)).isChecked());
        // The my-tab button also makes main open the investment records screen.
        assertEquals(InvestDocumentaryActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
