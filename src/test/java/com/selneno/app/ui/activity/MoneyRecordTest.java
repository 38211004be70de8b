/*
 * Checks the money records screen, whose two fragments list recharges (act charge) and withdrawals
 * (act uc_carry_money_log), and holds paging helpers shared with other tests. dragUp scrolls a
 * laid-out list with touch events. failedPageAskedAgain uses it to make a page-2 request fail once
 * and then succeed, and rebuildViews recreates fragment views. Page 1 answers report two pages in
 * total, so a drag to the end asks for page 2.
 */
package com.selneno.app.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.selneno.app.R;
import com.selneno.app.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** J14: money records list recharges and withdrawals, and a scroll to the end asks the next page. */
@RunWith(RobolectricTestRunner.class)
public class MoneyRecordTest {
    private TestServer server;
    /**
     * A failed answer: response_code 0 with an error text.
     */
    static final String BUSY = "{\"response_code\":0,\"show_err\":\"busy\"}";
    /**
     * One withdrawal on page 1 of 2; its empty code shows as pending.
     */
    static final String LOG = "{\"response_code\":1,\"page\":{\"page\":1,\"page_total\":2},"
            + "\"itemList\":[{\"create_time\":\"1700000000\",\"bank_name\":\"工商银行\",\"code\":\"\",\"amount\":\"100.00\"}]}";

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        // openFromMyTab goes through the my tab, so the user centre answer is set as well.
        server.on("uc_center", WithdrawTest.USER);
        server.on("charge", charges(1, "200.00", "CSD000"));
        server.on("uc_carry_money_log", LOG);
        TestServer.logIn(false);
    }

    /**
     * An answer holding one recharge on the given page of 2. The assertions show code CSD000 as
     * paid and an empty code as unpaid.
     */
    static String charges(int page, String amount, String code) {
        return "{\"response_code\":1,\"page\":{\"page\":" + page + ",\"page_total\":2},"
                + "\"itemList\":[{\"create_time\":\"1700000000\",\"code\":\"" + code + "\",\"amount\":\"" + amount + "\"}]}";
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static String text(ListView list, int position, int id) {
        // A null convert view makes the adapter build a fresh row, so the text read belongs to the
        // item at that position, whatever is on screen.
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Drags the list up from its first row: a touch off the rows is not a drag. */
    static void dragUp(ListView list) {
        // The list must be laid out with a first child, or getChildAt(0) is null. The gesture is
        // five moves of 60 px, 20 ms apart, then a release 300 px above the start, all timed from
        // t.
        long t = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f, y = list.getChildAt(0).getBottom() - 2;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, y - i * 60, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y - 300, 0));
    }

    /** The act fails for page 2 of the list; the next drag asks page 2 again and gets this answer. */
    public static void failedPageAskedAgain(TestServer server, ListView list, String act, String page2) throws Exception {
        // Each round sets the answer, clears the log so that await sees only the new request, and
        // drags. Both rounds must ask for page 2, so a failed page is not skipped.
        for (String answer : new String[] {BUSY, page2}) {
            server.on(act, answer);
            server.requests.clear();
            dragUp(list);
            assertEquals("2", server.await(act).get("page"));
        }
    }

    /** Detaches and attaches each fragment, so that each builds its view anew. */
    static void rebuildViews(FragmentActivity activity, List<Fragment> fragments) {
        for (Fragment f : fragments) {
            // commitNow applies each transaction at once, so the detach has destroyed the view
            // before the attach builds a new one.
            activity.getSupportFragmentManager().beginTransaction().detach(f).commitNow();
            activity.getSupportFragmentManager().beginTransaction().attach(f).commitNow();
        }
    }

    @Test
    public void rechargesAndWithdrawalsPaged() throws Exception {
        // Opens the records row of the my tab and returns the intent that row started.
        Intent intent = WithdrawTest.openFromMyTab(R.id.money_documentary_item, server);
        assertEquals(MoneyRecordActivity.class.getName(), intent.getComponent().getClassName());
        MoneyRecordActivity activity = Robolectric.buildActivity(MoneyRecordActivity.class, intent).setup().get();
        // Both fragments load together; the charge request carries the stored password, and the
        // withdrawal request asks for page 1.
        TestServer.idleUntil(() -> server.last("charge") != null && server.last("uc_carry_money_log") != null);
        assertEquals("123456", server.last("charge").get("pwd"));
        assertEquals("1", server.last("uc_carry_money_log").get("page"));
        // pump(3000) lets the answers be delivered and the loading states close before the rows
        // are read.
        TestServer.pump(3000);

        ListView charges = (ListView) activity.fragments.get(0).getView().findViewById(R.id.listview);
        assertEquals("+200.00", text(charges, 0, R.id.money_tx));
        assertEquals("已支付", text(charges, 0, R.id.status_tx));
        ListView logs = (ListView) activity.fragments.get(1).getView().findViewById(R.id.listview);
        assertEquals("工商银行", text(logs, 0, R.id.bankname_tx));
        assertEquals("待处理", text(logs, 0, R.id.status_tx));
        assertEquals("100.00", text(logs, 0, R.id.money_tx));

        // the user drags the recharge list up to its end: page 2 is asked, asked again after it failed, and appended
        failedPageAskedAgain(server, charges, "charge", charges(2, "50.00", ""));
        // Footer views are left out of the count, so 2 means the page-2 row was appended after the
        // page-1 row.
        assertEquals(2, charges.getAdapter().getCount() - charges.getFooterViewsCount());
        assertEquals("+50.00", text(charges, 1, R.id.money_tx));
        assertEquals("未支付", text(charges, 1, R.id.status_tx));

        // the withdrawals likewise: a failed page 2 is asked again
        failedPageAskedAgain(server, logs, "uc_carry_money_log", LOG.replace("{\"page\":1,", "{\"page\":2,"));
        assertEquals(2, logs.getAdapter().getCount() - logs.getFooterViewsCount());

        // a list whose view is rebuilt (fragment detached and attached) fills its new list
        server.on("charge", charges(1, "200.00", "CSD000"));
        server.on("uc_carry_money_log", LOG);
        server.requests.clear();
        rebuildViews(activity, activity.fragments);
        TestServer.idleUntil(() -> server.last("charge") != null && server.last("uc_carry_money_log") != null);
        TestServer.pump(3000);
        for (Fragment f : activity.fragments) {
            ListView list = (ListView) f.getView().findViewById(R.id.listview);
            // One row each: a rebuilt view loads page 1 afresh rather than keeping the two rows of
            // its old list.
            assertEquals(1, list.getAdapter().getCount() - list.getFooterViewsCount());
        }
    }
}
