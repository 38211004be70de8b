/*
 * Walks the startup path. The first welcome screen starts the guide. The button on the guide's
 * last page starts the welcome screen again, and that second welcome screen starts MainActivity
 * after a delay. MainActivity first shows HomeFragment in its content container; checking the find
 * tab hides it and shows a FindFragment. Any state that separates the first run from the second
 * lives in the Robolectric environment of this single test, so the whole journey must stay in one
 * method.
 */
package com.selneno.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;

import com.selneno.app.R;
import com.selneno.app.TestServer;
import com.selneno.app.ui.find.FindFragment;
import com.selneno.app.ui.find.HomeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J1: first run shows the guide, which returns to the welcome screen; later runs open the main tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void firstRunGuideThenMainTabs() throws Exception {
        // setup() runs the full create-to-resume sequence; the first run starts the guide
        // immediately, so the next intent can be read without waiting.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(GuidanceActivity.class.getName(), next.getComponent().getClassName());

        GuidanceActivity guide = Robolectric.buildActivity(GuidanceActivity.class, next).setup().get();
        ViewPager pager = (ViewPager) guide.findViewById(R.id.viewpager_guide);
        // Jumps without animation to the last page, where the guide button is clicked; idling lets
        // the page change settle first.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        shadowOf(Looper.getMainLooper()).idle();
        guide.findViewById(R.id.imageView_guidance_bt).performClick();
        next = shadowOf(guide).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());

        // second run: after its delay the welcome screen opens the main tabs
        final WelcomeActivity again = Robolectric.buildActivity(WelcomeActivity.class, next).setup().get();
        // The delayed start is looked for on the application's shadow rather than the activity's.
        // peek leaves the intent in place for the get that follows.
        TestServer.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The content container holds the default tab when the activity first shows.
        Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.content);
        assertTrue(home instanceof HomeFragment);
        ((RadioButton) main.findViewById(R.id.find_radiobtn)).setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isHidden());
        boolean findShown = false;
        // Other fragments may be attached, so this looks for any FindFragment that is not hidden.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            findShown |= f instanceof FindFragment && !f.isHidden();
        }
        assertTrue(findShown);
    }
}
