/*
 * Checks the "my" tab of MainActivity against a fresh TestServer per test. myTab builds the
 * activity, waits for its startup home request, selects the my tab and idles the main looper so
 * the tab's work has run. clickAndNext clicks a view, idles, and returns the next started intent,
 * or null when none was started. One test logs in and checks the account fields filled from
 * uc_center, the avatar, the recharge, investment and vip items, sharing and the news screens. The
 * other checks that, logged out, each item leads to LoginActivity and uc_center is never asked
 * for.
 */
package com.selneno.app.ui.find;

import static com.selneno.app.TestServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.selneno.app.R;
import com.selneno.app.SelnenoApplication;
import com.selneno.app.TestServer;
import com.selneno.app.ui.activity.InvestDocumentaryActivity;
import com.selneno.app.ui.activity.LoginActivity;
import com.selneno.app.ui.activity.MainActivity;
import com.selneno.app.ui.activity.NewsActivity;
import com.selneno.app.ui.activity.NewsContentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** J8: the "my" tab shows the account, and its items open their screens, share and the news. */
@RunWith(RobolectricTestRunner.class)
public class UserCenterTest {
    /**
     * Starts with no routes; each test registers the answers it needs before opening the tab.
     */
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
    }

    @After
    public void tearDown() {
        // No logout here: the logged-out test calls logout itself first, so the order the tests
        // run in does not matter.
        server.stop();
    }

    private MainActivity myTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waiting for the startup request first keeps it from being mixed up with the requests the
        // my tab sends.
        server.await("home");
        ((RadioButton) main.findViewById(R.id.my_radiobtn)).setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static Intent clickAndNext(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric removes the intent it returns, so repeated calls each see only the click
        // just made.
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void accountShownAndItemsWork() throws Exception {
        TestServer.logIn(false);
        // Routes must exist before myTab, which triggers the uc_center request. bindsuccess 0 is
        // what later makes recharge show a dialog instead of starting an activity.
        server.on("uc_center", "{\"response_code\":1,\"user_name\":\"13800000000\",\"pwd\":\"123456\",\"bindsuccess\":0,"
                + "\"total_money_format\":\"¥60,000.00\",\"ips_balance_format\":\"¥50,000.00\",\"ips_lock_format\":\"¥2,000.00\",\"load_wait_repay_money\":\"8000.00\"}");
        server.on("share", "{\"response_code\":1,\"sharemobile\":\"来投资吧\",\"url\":\"http://127.0.0.1/share?referer=13800000000\"}");
        server.on("news", "{\"response_code\":1,\"item\":[{\"title\":\"系统维护\",\"create_time\":\"1700000000\",\"content\":\"<p>今晚维护</p>\"}]}");

        MainActivity main = myTab();
        // The sent parameters come back as a map. The pwd the app sends must match the login, and
        // the same value reappears later as the news request's password.
        Map<String, String> sent = server.await("uc_center");
        assertEquals("123456", sent.get("pwd"));
        assertEquals("13800000000", text(main, R.id.title_tx));
        assertEquals("¥60,000.00", text(main, R.id.total_asset_tx));
        assertEquals("¥50,000.00", text(main, R.id.use_money_tx));
        assertEquals("¥2,000.00", text(main, R.id.lock_money_tx));
        assertEquals("8000.00", text(main, R.id.load_wait_repay_money_tx));

        // a cropped photo comes back (request 3) and shows as the avatar
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // The result goes straight to the fragment, not through the activity. Request code 3
            // with a bitmap in "data" stands for a finished crop, and the 4×4 bitmap must end up
            // as the avatar drawable.
            if (f instanceof UserCenterFragment) f.onActivityResult(3, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
        }
        assertTrue(((ImageView) main.findViewById(R.id.avatar_img)).getDrawable() instanceof BitmapDrawable);

        // not bound yet: recharge asks to bind first
        assertEquals(null, clickAndNext(main, R.id.recharge_item));
        TextView title = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title_tx);
        assertEquals("绑定托管账户", title.getText().toString());
        assertEquals(InvestDocumentaryActivity.class.getName(), clickAndNext(main, R.id.investment_item).getComponent().getClassName());
        // The returned intent is ignored; vip starts no screen and shows only a toast.
        clickAndNext(main, R.id.vip_item);
        assertEquals("敬请期待", ShadowToast.getTextOfLatestToast());

        // Clicked directly rather than through clickAndNext, because that helper would consume the
        // chooser intent that is inspected below.
        main.findViewById(R.id.share_item).performClick();
        // The share request carries the user name as "email". Its url reaches the ACTION_SEND
        // wrapped in the chooser.
        assertEquals("13800000000", server.await("share").get("email"));
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("http://127.0.0.1/share?referer=13800000000"));

        // The intent from the news icon is reused to build NewsActivity, so it gets the same
        // extras the app would pass.
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class, clickAndNext(main, R.id.news_image)).setup().get();
        assertEquals("123456", server.await("news").get("password"));
        ListView list = (ListView) news.findViewById(R.id.listview_new);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent open = shadowOf(news).getNextStartedActivity();
        // Builds the content screen from the intent the row tap started, carrying that news item.
        NewsContentActivity content = Robolectric.buildActivity(NewsContentActivity.class, open).setup().get();
        assertEquals("系统维护", text(content, R.id.textView_txt_news));
        // Trimmed because the HTML content renders without its tags but with surrounding
        // whitespace.
        assertEquals("今晚维护", text(content, R.id.textView_txt_news_cont).trim());
    }

    @Test
    public void loggedOutItemsAskToLogIn() throws Exception {
        // Logs out first so no login from another test reaches this one.
        SelnenoApplication.getInstance().logout();
        MainActivity main = myTab();
        assertEquals(View.VISIBLE, main.findViewById(R.id.notlogin_view).getVisibility());
        for (int id : new int[] {R.id.bank_item, R.id.share_item, R.id.news_image}) {
            // Each assertion pops its own intent, so all three items must lead to LoginActivity
            // separately.
            assertEquals(LoginActivity.class.getName(), clickAndNext(main, id).getComponent().getClassName());
        }
        // No uc_center request may be sent while logged out; the server's last record for it must
        // be null.
        assertEquals(null, server.last("uc_center"));
    }
}
