package com.selneno.app.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.SystemClock;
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

/** J14: money records list recharges and withdrawals, and a scroll to the end asks the next page. */
@RunWith(RobolectricTestRunner.class)
public class MoneyRecordTest {
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        server.on("uc_center", WithdrawTest.USER);
        server.on("charge", charges(1, "200.00", "CSD000"));
        server.on("uc_carry_money_log", "{\"response_code\":1,\"page\":{\"page\":1,\"page_total\":1},"
                + "\"itemList\":[{\"create_time\":\"1700000000\",\"bank_name\":\"工商银行\",\"code\":\"\",\"amount\":\"100.00\"}]}");
        TestServer.logIn(false);
    }

    static String charges(int page, String amount, String code) {
        return "{\"response_code\":1,\"page\":{\"page\":" + page + ",\"page_total\":2},"
                + "\"itemList\":[{\"create_time\":\"1700000000\",\"code\":\"" + code + "\",\"amount\":\"" + amount + "\"}]}";
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static String text(ListView list, int position, int id) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void rechargesAndWithdrawalsPaged() throws Exception {
        Intent intent = WithdrawTest.openFromMyTab(R.id.money_documentary_item, server);
        assertEquals(MoneyRecordActivity.class.getName(), intent.getComponent().getClassName());
        MoneyRecordActivity activity = Robolectric.buildActivity(MoneyRecordActivity.class, intent).setup().get();
        TestServer.idleUntil(() -> server.last("charge") != null && server.last("uc_carry_money_log") != null);
        assertEquals("123456", server.last("charge").get("pwd"));
        assertEquals("1", server.last("uc_carry_money_log").get("page"));
        TestServer.pump(3000);

        ListView charges = (ListView) activity.fragments.get(0).getView().findViewById(R.id.listview);
        assertEquals("+200.00", text(charges, 0, R.id.money_tx));
        assertEquals("已支付", text(charges, 0, R.id.status_tx));
        ListView logs = (ListView) activity.fragments.get(1).getView().findViewById(R.id.listview);
        assertEquals("工商银行", text(logs, 0, R.id.bankname_tx));
        assertEquals("待处理", text(logs, 0, R.id.status_tx));
        assertEquals("100.00", text(logs, 0, R.id.money_tx));

        // the user drags the recharge list up to its end: page 2 is asked and appended
        server.on("charge", charges(2, "50.00", ""));
        long t = SystemClock.uptimeMillis();
        float x = charges.getWidth() / 2f, y = charges.getChildAt(0).getBottom() - 2; // on the row: a touch off the rows is not a drag
        charges.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            charges.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, y - i * 60, 0));
        }
        charges.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y - 300, 0));
        TestServer.idleUntil(() -> "2".equals(server.last("charge").get("page")));
        TestServer.pump(500);
        assertEquals(2, charges.getAdapter().getCount() - charges.getFooterViewsCount());
        assertEquals("+50.00", text(charges, 1, R.id.money_tx));
        assertEquals("未支付", text(charges, 1, R.id.status_tx));
    }
}
