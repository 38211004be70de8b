/*
 * Checks the investment detail screen. It opens with a deal that Gson parses into the invest
 * extra, then asks deal_mobile and lets that answer replace the need, buyer count and progress
 * taken from the extra. The test then drives the interest calculator dialog, the contract row and
 * the invest button, whose target depends on whether a user is set. A second test gives all-zero
 * amounts and expects a refusal toast.
 */
package com.selneno.app.ui.activity;

import static com.selneno.app.TestServer.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selneno.app.R;
import com.selneno.app.SelnenoApplication;
import com.selneno.app.TestServer;
import com.selneno.app.bean.InvestModel;
import com.selneno.app.bean.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J4: the detail asks deal_mobile, shows need, buyers and progress, computes interest and opens the contract. */
@RunWith(RobolectricTestRunner.class)
public class InvestDetailTest {
    /**
     * The starting deal. The deal_mobile answers differ from it (need 7500 against 9000, 3 buyers
     * against 1), so the assertions show that the screen displays the refreshed values.
     */
    static final String DEAL = "{\"id\":\"9\",\"name\":\"Loan 9\",\"rate\":\"12\",\"repay_time\":\"30\",\"repay_time_type\":\"0\","
            + "\"min_loan_money\":\"100\",\"need_money\":\"9000\",\"borrow_amount\":\"10000\",\"load_money\":\"1000\",\"buy_count\":\"1\","
            + "\"cate_id\":\"1\",\"deal_status\":\"1\",\"remain_time\":1000,\"is_wait\":0}";
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
    }

    @After
    public void tearDown() {
        server.stop();
        SelnenoApplication.getInstance().logout();
    }

    static InvestDetailActivity open(String invest) {
        // The extra holds the parsed model, not the JSON text.
        Intent intent = new Intent().putExtra("invest", new Gson().fromJson(invest, InvestModel.class));
        return Robolectric.buildActivity(InvestDetailActivity.class, intent).setup().get();
    }

    @Test
    public void detailShowsProgressComputesInterestOpensContract() throws Exception {
        server.on("deal_mobile", "{\"response_code\":1,\"deal\":{\"id\":\"9\",\"need_money\":\"7500\",\"buy_count\":\"3\","
                + "\"borrow_amount\":\"10000\",\"load_money\":\"2500\"}}");
        InvestDetailActivity detail = open(DEAL);
        assertEquals("9", server.await("deal_mobile").get("id"));
        assertEquals(detail.getString(R.string.need_money, "7500"), text(detail, R.id.need_money_tx));
        assertEquals("3人", text(detail, R.id.buy_count_tx));
        // Progress is load_money over borrow_amount: 2500 / 10000 = 25.0%.
        assertEquals("已融资比例：25.0%", text(detail, R.id.borrow_amount_tx));

        // the calculator: rate 12 % a year on 10000 for 30 gives 100
        detail.findViewById(R.id.calc_view).performClick();
        // The calculator is read as the latest dialog shown.
        AlertDialog calc = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) calc.findViewById(R.id.bid_money_et)).setText("."); // typing starts with the point
        ((EditText) calc.findViewById(R.id.bid_money_et)).setText("10000");
        // 100 equals 10000 × 0.12 × 30 / 360.
        assertEquals("100", ((TextView) calc.findViewById(R.id.shouyi_tx)).getText().toString());
        calc.findViewById(R.id.cancel_btn).performClick();

        detail.findViewById(R.id.relativelayout_content_invest).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(EcontractActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("9", next.getStringExtra("id"));

        detail.findViewById(R.id.invest_view).performClick();
        // No user is set, since tearDown logs out and this test never logs in, so investing leads
        // to login first.
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        // Any UserInfo counts as logged in here. The next click opens InvestmentActivity with the
        // refreshed need of 7500, not the 9000 from the extra.
        SelnenoApplication.getInstance().setUserInfo(new UserInfo());
        detail.findViewById(R.id.invest_view).performClick();
        next = shadowOf(detail).getNextStartedActivity();
        assertEquals(InvestmentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("7500", next.getStringExtra("need_money"));
    }

    @Test
    public void zeroAmountIsRefused() throws Exception {
        server.on("deal_mobile", "{\"response_code\":1,\"deal\":{\"id\":\"9\",\"need_money\":\"0\",\"buy_count\":\"0\","
                + "\"borrow_amount\":\"0\",\"load_money\":\"0\"}}");
        open(DEAL);
        server.await("deal_mobile");
        // The all-zero deal ends in the funding-amount error toast.
        assertEquals("融资资金有误", ShadowToast.getTextOfLatestToast());
    }
}
