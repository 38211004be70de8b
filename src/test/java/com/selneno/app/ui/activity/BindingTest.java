/*
 * Drives the real-name binding journey through Robolectric activities against a local TestServer,
 * whose answer is set per act. openCustodyPage walks from the settings row through the form's
 * checks to the custody web page. It leaves setting, form and webIntent in fields for the two
 * tests, which then finish the page either by a return URL or by a back press. Every activity
 * built through open is recorded, so tearDown can unregister it from the EventBus default instance
 * before the server stops.
 */
package com.selneno.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.selneno.app.R;
import com.selneno.app.SelnenoApplication;
import com.selneno.app.TestServer;
import com.selneno.app.bean.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import de.greenrobot.event.EventBus;

/** J9: real-name form, custody page, re-read of the user centre, then the attestation screen. */
@RunWith(RobolectricTestRunner.class)
public class BindingTest {
    /**
     * The uc_center answer after binding: bindsuccess 1, the real name, and an id ending in an
     * upper-case X, which the attestation screen shows exactly as given.
     */
    private static final String BOUND = "{\"response_code\":1,\"user_name\":\"13900000000\",\"id\":\"2\","
            + "\"real_name\":\"李四\",\"idno\":\"11010119900101123X\",\"bindsuccess\":1}";
    private TestServer server;
    private UserSettingActivity setting;
    private AttestationNoActivity form;
    private Intent webIntent;
    /**
     * Filled only by open and walked by tearDown; an activity built directly with Robolectric
     * would not be unregistered.
     */
    private final List<Activity> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        // The logged-in user: its user_name also goes out as the email in the register_idno and
        // uc_center requests, as the email assertions check.
        UserInfo user = new UserInfo();
        user.setUser_name("13900000000");
        user.setPwd("123456");
        SelnenoApplication.getInstance().setUserInfo(user);
        SelnenoApplication.getInstance().savePassword("123456");
    }

    @After
    public void tearDown() {
        // The default EventBus instance is a process-wide singleton that outlives each test, so
        // every opened activity is unregistered here rather than left subscribed into the next
        // test.
        for (Activity a : opened) {
            EventBus.getDefault().unregister(a);
        }
        server.stop();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views exist and its first requests have been sent when it is returned.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        opened.add(activity);
        return activity;
    }

    /** From the settings row through the form's checks to the custody page; returns the page. */
    private BidBaofuWebActivity openCustodyPage() throws Exception {
        // Both answers are set before any screen opens. register_idno returns the custody URL that
        // the form passes on, and uc_center returns the bound user for the later re-reads.
        server.on("register_idno", "{\"response_code\":1,\"acct_url\":\"http://127.0.0.1/bind?user_id=2\"}").on("uc_center", BOUND);
        setting = open(UserSettingActivity.class, null);
        // With bindsuccess not yet set, this row starts the form. Once it is 1, the same row
        // starts the attestation screen instead, as the first test checks.
        setting.findViewById(R.id.shiming_item).performClick();
        form = open(AttestationNoActivity.class, shadowOf(setting).getNextStartedActivity());

        form.findViewById(R.id.shiming_but_submit).performClick();
        // An empty name is refused first, before the id is looked at.
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.shiming_ed_name)).setText("李四");
        ((EditText) form.findViewById(R.id.shiming_ed_id)).setText("1101011990");
        form.findViewById(R.id.shiming_but_submit).performClick();
        // A 10-character id fails the format check; the 18-character id below passes it.
        assertEquals("身份证格式错误", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.shiming_ed_id)).setText("11010119900101123X");
        form.findViewById(R.id.shiming_but_submit).performClick();
        Map<String, String> sent = server.await("register_idno");
        assertEquals("李四", sent.get("real_name"));
        // The form lower-cases the trailing X before sending, so the request carries
        // 11010119900101123x while the answer keeps the upper case.
        assertEquals("11010119900101123x", sent.get("idno"));
        assertEquals("13900000000", sent.get("email"));

        // The form starts the page with acct_url as its url extra; webIntent is kept so the
        // back-press test can route the page's result to the form.
        webIntent = shadowOf(form).getNextStartedActivity();
        assertEquals("http://127.0.0.1/bind?user_id=2", webIntent.getStringExtra("url"));
        return open(BidBaofuWebActivity.class, webIntent);
    }

    @Test
    public void returnPageBindsThenAttestationShowsNameAndId() throws Exception {
        BidBaofuWebActivity page = openCustodyPage();
        WebView view = (WebView) page.findViewById(R.id.webview);
        // Loading the return URL makes the page's WebViewClient close both the page and the form
        // and mark the stored user as bound.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "https://www.lendingsite.example/index.php");
        assertTrue(page.isFinishing());
        assertTrue(form.isFinishing());
        assertEquals(1, SelnenoApplication.getInstance().getUserInfo().getBindsuccess());
        // the settings screen re-reads the user centre
        server.await("uc_center");
        // The status text changes only after the re-read answer has arrived, which the await above
        // ensures.
        assertEquals("已认证已绑定", ((TextView) setting.findViewById(R.id.renzheng_status_tx)).getText().toString());

        // Now that bindsuccess is 1, the row opens AttestationActivity, which shows the name and
        // id taken from BOUND.
        setting.findViewById(R.id.shiming_item).performClick();
        Activity attestation = open(AttestationActivity.class, shadowOf(setting).getNextStartedActivity());
        assertEquals("姓名：李四", ((TextView) attestation.findViewById(R.id.shiming_tv_name)).getText().toString());
        assertEquals("身份证号：11010119900101123X", ((TextView) attestation.findViewById(R.id.shiming_tv_id)).getText().toString());
    }

    @Test
    public void backFromPageReReadsUserCentreAndShowsSuccess() throws Exception {
        BidBaofuWebActivity page = openCustodyPage();
        page.onBackPressed();
        // Robolectric does not hand a finished activity's result to its caller, so the page's
        // result code and intent are delivered to the form by hand.
        shadowOf(form).receiveResult(webIntent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        // On that result, the form re-reads uc_center with the user's email. It then toasts
        // success, finishes, and stores real_name and bindsuccess from BOUND.
        assertEquals("13900000000", server.await("uc_center").get("email"));
        assertEquals("认证成功", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        assertEquals("李四", SelnenoApplication.getInstance().getUserInfo().getReal_name());
        assertEquals(1, SelnenoApplication.getInstance().getUserInfo().getBindsuccess());
    }
}
