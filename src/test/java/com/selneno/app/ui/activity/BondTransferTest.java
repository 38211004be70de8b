/*
 * Takes a bond transfer from end to end: the invest tab of MainActivity loads the transfer list, a
 * row opens BondTransferActivity, its confirm opens ConfirmBondTransferActivity, and a pay
 * password sends transfer_dobid. The server is given two list items, one open and one already
 * taken, so both detail states are checked. Robolectric records started intents instead of
 * launching them, so each screen is built from the intent the previous one started.
 */
package com.selneno.app.ui.activity;

import static com.selneno.app.TestServer.text;
import static com.selneno.app.TestServer.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.ListView;
import android.widget.RadioButton;

import com.selneno.app.R;
import com.selneno.app.SelnenoApplication;
import com.selneno.app.TestServer;
import com.selneno.app.ui.find.BondTransferListFragment;
import com.selneno.app.ui.find.InvestTabsFragment;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J6: a transfer opens from the list, is taken with transfer_dobid, and the list reloads. */
@RunWith(RobolectricTestRunner.class)
public class BondTransferTest {
    private TestServer server;

    /**
     * Builds one list item. t_user_id is the taker: "0" leaves the item open, while "5", as for
     * item 32, shows it as taken. repay_time 6 with 个月 is what the detail turns into 180天.
     */
    static String transfer(String id, String taker) {
        return "{\"id\":\"" + id + "\",\"name\":\"Bond " + id + "\",\"rate\":\"7\",\"repay_time\":\"6\",\"repay_time_type_format\":\"个月\","
                + "\"user\":{\"user_name\":\"seller\"},\"transfer_amount\":\"500\",\"transfer_amount_format\":\"500.00\","
                + "\"left_benjin_format\":\"480.00\",\"left_lixi_format\":\"20.00\",\"transfer_income_format\":\"30.00\","
                + "\"near_repay_time_format\":\"2025-01-01\",\"t_user_id\":\"" + taker + "\"}";
    }

    @Before
    public void setUp() throws Exception {
        server = new TestServer()
                .on("transfer", "{\"response_code\":1,\"page\":{\"page\":1,\"page_total\":1},\"item\":["
                        + transfer("31", "0") + "," + transfer("32", "5") + "]}")
                .on("transfer_dobid", "{\"response_code\":1}");
        TestServer.logIn(false);
    }

    @After
    public void tearDown() {
        server.stop();
        // Logs out so the next test starts with no user set.
        SelnenoApplication.getInstance().logout();
    }

    @Test
    public void takeTransferAndListReloads() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioButton) main.findViewById(R.id.investment_radiobtn)).setChecked(true);
        // Checking the radio button shows the invest tabs, whose transfer fragment asks for the
        // list. Waiting here ensures the rows exist before the search below.
        server.await("transfer");
        ListView list = null;
        // The list lives in a child fragment of InvestTabsFragment, so both fragment managers are
        // walked. If no such fragment is found, list stays null and the click below throws.
        for (Fragment tabs : main.getSupportFragmentManager().getFragments()) {
            if (tabs instanceof InvestTabsFragment) for (Fragment f : tabs.getChildFragmentManager().getFragments()) {
                if (f instanceof BondTransferListFragment) list = (ListView) f.getView().findViewById(R.id.listview);
            }
        }

        // a taken transfer says so and can't be confirmed
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        // Position 1 is item 32, which has taker 5. Its detail shows the taken status, and its
        // confirm view is disabled.
        BondTransferActivity taken = Robolectric.buildActivity(BondTransferActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("已承接", text(taken, R.id.transfer_status_tx));
        assertFalse(taken.findViewById(R.id.confirm_view).isEnabled());

        // Position 0 is item 31, which is still open.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        BondTransferActivity detail = Robolectric.buildActivity(BondTransferActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("Bond 31", text(detail, R.id.invest_name_tx));
        assertEquals("seller", text(detail, R.id.user_name_tx));
        // The 6-month term is shown as 6 × 30 = 180 days.
        assertEquals("180天", text(detail, R.id.repay_time_bottom_tx));
        detail.findViewById(R.id.relativelayout_content_layout).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        // The contract row opens the e-contract for this transfer's id.
        assertEquals(EcontractActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("31", next.getStringExtra("id"));

        detail.findViewById(R.id.confirm_view).performClick();
        ConfirmBondTransferActivity confirm = Robolectric.buildActivity(ConfirmBondTransferActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        // transfer_income_format is shown as given, 30.00.
        assertEquals("30.00", text(confirm, R.id.transfer_income_tx));
        // Clearing the log here means the transfer request awaited at the end can only be the
        // reload that follows the take, not the first load.
        server.requests.clear();
        type(confirm, R.id.paypassword_et, "654321");
        confirm.findViewById(R.id.transfer_dobid_view).performClick();
        Map<String, String> asked = server.await("transfer_dobid");
        assertEquals("31", asked.get("id"));
        assertEquals("654321", asked.get("paypassword"));
        // The email field carries the logged-in account's user name.
        assertEquals("13800000000", asked.get("email"));
        assertEquals("承接成功", ShadowToast.getTextOfLatestToast());
        // After success, the confirm screen and the detail both finish, and the list asks for page
        // 1 again.
        assertTrue(confirm.isFinishing());
        assertTrue(detail.isFinishing());
        assertEquals("1", server.await("transfer").get("page"));
    }
}
