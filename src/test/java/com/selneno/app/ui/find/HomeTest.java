/*
 * Drives the home tab of MainActivity against a TestServer whose only route answers the home
 * request with one featured product. The test builds the activity and waits for that request. It
 * then reads the list rows built from the answer and clicks through them. The product row and its
 * buy button must start the right activity, with the buy button's target depending on whether a
 * UserInfo is set. Each banner row must switch to the invest tab, which then sends a deals request
 * carrying the banner's category.
 */
package com.selneno.app.ui.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.selneno.app.R;
import com.selneno.app.SelnenoApplication;
import com.selneno.app.TestServer;
import com.selneno.app.bean.InvestModel;
import com.selneno.app.bean.UserInfo;
import com.selneno.app.ui.activity.InvestDetailActivity;
import com.selneno.app.ui.activity.InvestmentActivity;
import com.selneno.app.ui.activity.LoginActivity;
import com.selneno.app.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J2: the home tab lists the featured product; its row, buy button and banners lead on. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * The product row comes first and each of the three dealcids follows it as a banner row, hence
     * 4 adapter rows. A banner at position n is expected to ask for cid n: "Credit" at 2 gives "2"
     * and "Managed" at 3 gives "3".
     */
    static final String HOME = "{\"response_code\":1,\"id\":\"7\",\"name\":\"Featured loan\",\"rate\":\"9.5\","
            + "\"repay_time\":\"6\",\"repay_time_type\":\"1\",\"min_loan_money\":\"100\",\"need_money\":\"5000\","
            + "\"deal_status\":\"1\",\"remain_time\":86400,\"is_wait\":0,\"dealcids\":[\"Steady\",\"Credit\",\"Managed\"]}";
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        // Registered before the activity is built, because building MainActivity is what sends the
        // home request.
        server = new TestServer().on("home", HOME);
    }

    @After
    public void tearDown() {
        server.stop();
        // The test sets a UserInfo on the application instance, and logging out here keeps that
        // login from carrying over into a later test.
        SelnenoApplication.getInstance().logout();
    }

    @Test
    public void homeListsProductAndLeadsOn() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        server.await("home");
        ListView list = (ListView) main.findViewById(R.id.listview);
        assertEquals(4, list.getAdapter().getCount());
        // A null convertView makes the adapter build a fresh row, so reading it does not depend on
        // the list having laid out its children.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Featured loan", ((TextView) row.findViewById(R.id.name_tx)).getText().toString());
        assertEquals("立即投资", ((TextView) row.findViewById(R.id.status_tx)).getText().toString());
        View banner = list.getAdapter().getView(2, null, list);
        assertEquals("Credit", ((TextView) banner.findViewById(R.id.home_listview_txtitle)).getText().toString());

        // the product row opens its detail
        list.performItemClick(row, 0, 0);
        // Robolectric removes each intent it hands back, so every later call sees only what was
        // started after the previous one.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(InvestDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("7", ((InvestModel) next.getSerializableExtra("invest")).getId());

        // buy: logged out opens login, logged in opens the investment screen
        row.findViewById(R.id.buy_view).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // An empty UserInfo is enough for the buy button to treat the user as logged in.
        SelnenoApplication.getInstance().setUserInfo(new UserInfo());
        row.findViewById(R.id.buy_view).performClick();
        next = shadowOf(main).getNextStartedActivity();
        assertEquals(InvestmentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("7", ((InvestModel) next.getSerializableExtra("invest")).getId());

        // a banner switches to the invest tab, which asks for that category
        list.performItemClick(banner, 2, 2);
        // Gives the tab switch and the invest tab's deals request time to happen before they are
        // checked.
        TestServer.pump(500);
        assertTrue(((RadioButton) main.findViewById(R.id.investment_radiobtn)).isChecked());
        assertEquals("2", server.await("deals").get("cid"));
        boolean tabsShown = false;
        // The home fragment must stay in the manager hidden, not removed, and some
        // InvestTabsFragment must be shown.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            tabsShown |= f instanceof InvestTabsFragment && !f.isHidden();
            if (f instanceof HomeFragment) assertTrue(f.isHidden());
        }
        assertTrue(tabsShown);

        // back home, another banner re-aims the invest tab that is already there
        ((RadioButton) main.findViewById(R.id.home_radiobtn)).setChecked(true);
        // The invest tab already exists, so this checks that it is re-aimed rather than left as it
        // was: a new deals request must carry cid "3".
        list.performItemClick(list.getAdapter().getView(3, null, list), 3, 3);
        TestServer.pump(500);
        assertEquals("3", server.await("deals").get("cid"));
    }
}
