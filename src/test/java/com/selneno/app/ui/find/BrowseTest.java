/*
 * Exercises the investment tab's two lists against TestServer. The helpers build JSON answers:
 * deal and transfer for items, and page for paging, whose page_total the test varies to control
 * whether more pages exist. drag synthesises a finger gesture and pumps so the list's handlers
 * run. next clears the recorded requests before awaiting. The test covers the first load,
 * pull-to-refresh, loading the next page at the end, the no-more toast with no request sent, row
 * and invest-button clicks, an empty refresh, and the transfer tab's taken label. It ends by
 * retrying a failed page through a helper shared with MoneyRecordTest.
 */
package com.selneno.app.ui.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.selneno.app.R;
import com.selneno.app.TestServer;
import com.selneno.app.ui.activity.BondTransferActivity;
import com.selneno.app.ui.activity.InvestDetailActivity;
import com.selneno.app.ui.activity.LoginActivity;
import com.selneno.app.ui.activity.MainActivity;
import com.selneno.app.ui.activity.MoneyRecordTest;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J3: the invest tab lists products and transfers, refreshes, pages on and says when there are no more. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {
    private TestServer server;

    /**
     * Every deal has the same terms; only id and name differ, so rows can be told apart by name
     * alone.
     */
    static String deal(String id) {
        return "{\"id\":\"" + id + "\",\"name\":\"Loan " + id + "\",\"rate\":\"8\",\"repay_time\":\"3\",\"repay_time_type\":\"1\","
                + "\"min_loan_money\":\"100\",\"need_money\":\"1000\",\"cate_id\":\"1\",\"deal_status\":\"1\",\"remain_time\":1000,\"is_wait\":0}";
    }

    /**
     * page(1, 2, …) leaves one more page to fetch, while page(2, 2, …) or page(1, 1, …) is the
     * last one; the no-more assertions rely on this.
     */
    static String page(int page, int total, String items) {
        return "{\"response_code\":1,\"page\":{\"page\":" + page + ",\"page_total\":" + total + "},\"item\":[" + items + "]}";
    }

    /**
     * t_user_id 0 marks an untaken transfer; transfer 32 with taker 5 is the row the test later
     * expects to show as taken.
     */
    static String transfer(String id, String taker) {
        return "{\"id\":\"" + id + "\",\"name\":\"Bond " + id + "\",\"rate\":\"7\",\"transfer_amount_format\":\"500\",\"transfer_income_format\":\"20\",\"t_user_id\":\"" + taker + "\"}";
    }

    @Before
    public void setUp() throws Exception {
        server = new TestServer()
                .on("deals", page(1, 2, deal("1") + "," + deal("2")))
                .on("transfer", page(1, 1, transfer("31", "0") + "," + transfer("32", "5")));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Footer views such as a load-more row are excluded, so the result counts only data rows.
     */
    static int rows(ListView list) {
        return list.getAdapter().getCount() - list.getFooterViewsCount();
    }

    /** A finger drawn over the view from one height to another (fractions of its height). */
    static void drag(View v, float from, float to) throws InterruptedException {
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        // Ten MOVE events 30 ms apart, then UP at 600 ms. For example, from 0.1 to 0.9 on a
        // 1000-pixel view, y goes 100, 180, 260 … 900.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, v.getHeight() * from, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 30, MotionEvent.ACTION_MOVE, x, v.getHeight() * (from + (to - from) * i / 10), 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_UP, x, v.getHeight() * to, 0));
        // Lets the refresh or load-more work started by the gesture run before the caller asserts.
        TestServer.pump(100);
    }

    Map<String, String> next(String act) throws Exception {
        // Clears the list first, so only requests recorded after this call are left for await to
        // look at.
        server.requests.clear();
        return server.await(act);
    }

    @Test
    public void productsAndTransfersPageOn() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioButton) main.findViewById(R.id.investment_radiobtn)).setChecked(true);
        // The first load of the tab asks for page 1 with cid 0.
        Map<String, String> asked = next("deals");
        assertEquals("1", asked.get("page"));
        assertEquals("0", asked.get("cid"));
        ViewPager pager = (ViewPager) main.findViewById(R.id.viewpager);
        // Relies on the invest tab's fragment sitting at index 1 in MainActivity's fragment
        // manager.
        InvestTabsFragment tabs = (InvestTabsFragment) main.getSupportFragmentManager().getFragments().get(1);
        ListView list = tabs.listFragment.listView;
        assertEquals(2, rows(list));

        // pull down refreshes from page 1
        server.requests.clear();
        drag(tabs.listFragment.refreshLayout, 0.1f, 0.9f);
        assertEquals("1", server.await("deals").get("page"));

        // at the end the next page is asked for and added, then there is no more
        server.on("deals", page(2, 2, deal("3")));
        server.requests.clear();
        // Selecting the last row puts the list at its end, so the upward drag counts as a scroll
        // past the bottom; the pump lets the selection lay out first.
        list.setSelection(rows(list) - 1);
        TestServer.pump(100);
        drag(list, 0.8f, 0.2f);
        assertEquals("2", server.await("deals").get("page"));
        // Page 2 is appended: two rows plus deal 3 makes three.
        assertEquals(3, rows(list));
        server.requests.clear();
        list.setSelection(rows(list) - 1);
        TestServer.pump(100);
        drag(list, 0.8f, 0.2f);
        // Page 2 of 2 has been reached, so the next drag sends no deals request and only shows the
        // no-more toast.
        TestServer.pump(500);
        assertEquals("没有更多的纪录了", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("deals"));

        // a row opens its detail; invest while logged out opens login
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertEquals(InvestDetailActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        View row = list.getAdapter().getView(0, null, list);
        row.findViewById(R.id.bid_invest_btn).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // a refresh that finds nothing leaves no rows
        server.on("deals", page(1, 1, ""));
        server.requests.clear();
        // Back at the top, so the drag on refreshLayout counts as a pull-down refresh rather than
        // a scroll.
        list.setSelection(0);
        TestServer.pump(100);
        drag(tabs.listFragment.refreshLayout, 0.1f, 0.9f);
        assertEquals("1", server.await("deals").get("page"));
        // An empty item array on page 1 replaces the existing rows instead of appending nothing.
        assertEquals(0, rows(list));

        // the transfer tab
        pager.setCurrentItem(1);
        TestServer.pump(500);
        ListView transfers = ((BondTransferListFragment) tabs.fragments.get(1)).listView;
        assertEquals(2, rows(transfers));
        View taken = transfers.getAdapter().getView(1, null, transfers);
        // Row 1 is transfer 32, whose taker is 5; its income is shown with the 收益 prefix and 元
        // suffix.
        assertEquals("已承接", ((TextView) taken.findViewById(R.id.bond_transfer_view)).getText().toString());
        assertEquals("收益: 20元", ((TextView) taken.findViewById(R.id.lixi_tx)).getText().toString());
        transfers.performItemClick(transfers.getAdapter().getView(0, null, transfers), 0, 0);
        assertEquals(BondTransferActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        server.requests.clear();
        // Cleared so the assertion below sees a toast from this drag, not the one left by the
        // deals list.
        ShadowToast.reset();
        drag(transfers, 0.8f, 0.2f);
        TestServer.pump(500);
        assertEquals("没有更多的纪录了", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("transfer"));

        // a failed page 2 is asked again on the next drag
        server.on("transfer", page(1, 2, transfer("31", "0") + "," + transfer("32", "5")));
        server.requests.clear();
        transfers.setSelection(0);
        TestServer.pump(100);
        drag(((BondTransferListFragment) tabs.fragments.get(1)).ptrFrame, 0.1f, 0.9f);
        assertEquals("1", server.await("transfer").get("page"));
        // Given page 2 with transfer 33, the helper leaves rows 31, 32 and 33, so three rows are
        // expected.
        MoneyRecordTest.failedPageAskedAgain(server, transfers, "transfer", page(2, 2, transfer("33", "0")));
        assertEquals(3, rows(transfers));
    }
}
