/*
 * Drives the recharge screen end to end against TestServer. An empty amount is refused with a
 * toast before any request is sent. An amount of 500 sends api_rechargesdk and starts the pay SDK
 * activity, with the returned order_id as its token. That SDK activity is built from the same
 * intent, finishes on its own, and its result is handed back to the recharge activity, which must
 * show an incomplete-payment dialog. The test also listens on the default EventBus for
 * StatusResult events and checks that no code 25 arrived.
 */
package com.selneno.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.baofoo.sdk.BaofooPayActivity;
import com.selneno.app.R;
import com.selneno.app.TestServer;
import com.selneno.app.base.StatusResult;
import com.selneno.app.bean.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import de.greenrobot.event.EventBus;

/** J11: recharge asks for an order, the pay stand-in answers unpaid, nothing is credited. */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {
    private TestServer server;
    private RechargeActivity recharge;
    /**
     * Filled by onEvent while this test is registered in setUp; only the last assertion reads it.
     */
    public final List<Integer> events = new ArrayList<>();

    public void onEvent(StatusResult event) {
        events.add(event.code);
    }

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        UserInfo user = TestServer.logIn(true);
        user.setId("1");
        // Registered before any activity is built, so no StatusResult posted during the flow is
        // missed.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        // Also unregisters the activity, so no registration it made outlives this test on the
        // shared default bus; skipped when the test failed before building it.
        if (recharge != null) {
            EventBus.getDefault().unregister(recharge);
        }
        server.stop();
    }

    @Test
    public void unpaidOrderShowsResultAndCreditsNothing() throws Exception {
        server.on("api_rechargesdk", "{\"response_code\":1,\"order_id\":\"RC20240101001\",\"money\":500}");
        recharge = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        recharge.findViewById(R.id.recharge_btn).performClick();
        assertEquals("请输入充值金额!", ShadowToast.getTextOfLatestToast());
        // The empty-amount check returns before any request reaches the server.
        assertTrue(server.requests.isEmpty());

        ((EditText) recharge.findViewById(R.id.money_recharge_et)).setText("500");
        recharge.findViewById(R.id.recharge_btn).performClick();
        Map<String, String> sent = server.await("api_rechargesdk");
        assertEquals("13800000000", sent.get("email"));
        assertEquals("123456", sent.get("pwd"));
        assertNull(sent.get("(query)")); // the password goes in the body, not the URL
        assertEquals("1", sent.get("user_id"));
        assertEquals("500", sent.get("amount"));

        Intent pay = shadowOf(recharge).getNextStartedActivity();
        assertEquals(BaofooPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("RC20240101001", pay.getStringExtra(BaofooPayActivity.PAY_TOKEN));
        assertTrue(pay.getBooleanExtra(BaofooPayActivity.PAY_BUSINESS, false));
        // create() is enough here: the SDK activity is already finishing after onCreate, and its
        // result code and intent are passed back as though it had returned to the recharge screen.
        Activity sdk = Robolectric.buildActivity(BaofooPayActivity.class, pay).create().get();
        assertTrue(sdk.isFinishing());
        shadowOf(recharge).receiveResult(pay, shadowOf(sdk).getResultCode(), shadowOf(sdk).getResultIntent());

        android.support.v7.app.AlertDialog dialog = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("支付未完成", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work posted by the button click, so the dialog has closed before
        // isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(recharge.isFinishing());
        assertFalse(events.contains(25));
    }
}
