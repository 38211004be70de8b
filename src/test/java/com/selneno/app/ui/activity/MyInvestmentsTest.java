/*
 * Checks my investments. InvestDocumentaryActivity holds three tab fragments that each ask
 * uc_invest with their own status, and all three are given the same one-row answer. The test waits
 * for the three first-page requests and reads each tab's row. It then follows the first row to
 * ParticularsActivity and on to EcontractActivity, and reuses MoneyRecordTest's helpers for the
 * retry of a failed page 2 and for rebuilt views. Row positions are offset by header views because
 * these lists carry a refresh header.
 */
package com.selneno.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.ListView;
import android.widget.TextView;
import android.webkit.WebView;

import com.selneno.app.R;
import com.selneno.app.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** J13: my investments lists each tab's uc_invest answer; a row opens its particulars, whose contract row opens the e-contract. */
@RunWith(RobolectricTestRunner.class)
public class MyInvestmentsTest {
    private TestServer server;
    /**
     * Page 1 of 2 with one row: 10000 at 12 for 30, with the settlement date that particulars
     * shows as the end date.
     */
    static final String INVEST = "{\"response_code\":1,\"page\":{\"page\":1,\"page_total\":2},\"item\":[{\"id\":\"31\",\"name\":\"央企供应链A01\","
            + "\"rate\":\"12\",\"rate_foramt\":\"12\",\"rate_foramt_w\":\"12%\",\"repay_time\":\"30\",\"u_load_money\":\"10000\","
            + "\"start_date\":\"2024-01-02\",\"interest_bearing_time\":\"2024-01-05\",\"interest_settlement_time\":\"2024-02-04\"}]}";

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        server.on("uc_center", WithdrawTest.USER);
        server.on("uc_invest", INVEST);
        TestServer.logIn(false);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void tabsListInvestmentsAndOpenContract() throws Exception {
        Intent intent = WithdrawTest.openFromMyTab(R.id.investment_item, server);
        assertEquals(InvestDocumentaryActivity.class.getName(), intent.getComponent().getClassName());
        InvestDocumentaryActivity activity = Robolectric.buildActivity(InvestDocumentaryActivity.class, intent).setup().get();
        TestServer.idleUntil(() -> {
            Set<String> statuses = new HashSet<String>();
            // Requests can be added while this condition runs, so the iteration holds the list's
            // lock.
            synchronized (server.requests) {
                for (Map<String, String> r : server.requests) {
                    // The tabs ask with statuses 1, 4 and 3 on page 1; collecting them in a set
                    // ignores the order in which the requests arrive.
                    if ("uc_invest".equals(r.get("act"))) statuses.add(r.get("status") + "/" + r.get("page"));
                }
            }
            return statuses.containsAll(java.util.Arrays.asList("1/1", "4/1", "3/1"));
        });
        TestServer.pump(3000); // answers delivered, refresh headers closed (min loading 1 s, closing 0.5 s)

        // The state label comes from the tab, not from the answer, since all three tabs receive
        // the same row.
        String[] states = {"融资中", "持有中", "已兑付"};
        ListView first = null;
        for (int i = 0; i < 3; i++) {
            Fragment f = activity.fragments.get(i);
            ListView list = (ListView) f.getView().findViewById(R.id.listview);
            if (i == 0) first = list;
            // The item count leaves out header and footer views.
            assertEquals(1, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
            android.view.View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
            assertEquals("央企供应链A01", ((TextView) row.findViewById(R.id.invest_name_tx)).getText().toString());
            assertEquals(states[i], ((TextView) row.findViewById(R.id.tx_invest_state)).getText().toString());
        }

        // A null view still reaches the item listener; the position counts the header.
        first.performItemClick(null, first.getHeaderViewsCount(), 0);
        intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ParticularsActivity.class.getName(), intent.getComponent().getClassName());
        // The first tab's row opens particulars with type 1.
        assertEquals(1, intent.getIntExtra("type", 0));
        ParticularsActivity particulars = Robolectric.buildActivity(ParticularsActivity.class, intent).setup().get();
        assertEquals("投资本金：10000元", ((TextView) particulars.findViewById(R.id.textView_invest_corpus)).getText().toString());
        // 100.0 equals 10000 × 0.12 × 30 / 360; the end date is interest_settlement_time.
        assertEquals("待收利息：100.0元", ((TextView) particulars.findViewById(R.id.textView_delay_accrual)).getText().toString());
        assertEquals("2024-02-04", ((TextView) particulars.findViewById(R.id.textView_end_date_tv)).getText().toString());

        particulars.findViewById(R.id.relativelayout_content).performClick();
        intent = shadowOf(particulars).getNextStartedActivity();
        assertEquals(EcontractActivity.class.getName(), intent.getComponent().getClassName());
        EcontractActivity contract = Robolectric.buildActivity(EcontractActivity.class, intent).setup().get();
        WebView web = (WebView) contract.findViewById(R.id.webView_econtract);
        // The contract page loads a URL ending with the contract act and the row's id, 31.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("&act=contact&win=1&id=31"));

        // 融资中 and 已兑付: a failed page 2 is asked again on the next drag
        for (int i : new int[] {0, 2}) {
            // Only tabs 0 and 2 are dragged here; each must ask for page 2 twice and end with two
            // rows.
            ListView list = (ListView) activity.fragments.get(i).getView().findViewById(R.id.listview);
            MoneyRecordTest.failedPageAskedAgain(server, list, "uc_invest", INVEST.replace("{\"page\":1,", "{\"page\":2,"));
            assertEquals(2, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        }

        // a tab whose view is rebuilt (fragment detached and attached) fills its new list
        server.on("uc_invest", INVEST);
        server.requests.clear();
        MoneyRecordTest.rebuildViews(activity, activity.fragments);
        // Three requests, one per rebuilt tab, must arrive before the lists are read.
        TestServer.idleUntil(() -> server.requests.size() >= 3);
        TestServer.pump(3000);
        for (Fragment f : activity.fragments) {
            ListView list = (ListView) f.getView().findViewById(R.id.listview);
            assertEquals(1, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        }
    }
}
