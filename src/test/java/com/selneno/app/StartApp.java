/*
 * Builds each screen with Robolectric from the intent its predecessor started, as read from that
 * activity's shadow, so the app's own navigation picks the path. Between steps, settle runs the
 * main looper and real time through TestServer.pump, letting network answers and animations land
 * before save renders the decor view into a PNG.
 */
package com.selneno.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;

import com.selneno.app.ui.activity.GuidanceActivity;
import com.selneno.app.ui.activity.MainActivity;
import com.selneno.app.ui.activity.WelcomeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README, start.sh): launches the app from its launcher activity against the
 * server that selneno.server names, follows it to the main tabs and saves a PNG of each screen
 * under target/screens/. Not a test: surefire runs it only when asked by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        save(welcome, "1-welcome");
        Intent next = shadowOf(welcome).getNextStartedActivity();
        // The guide appears only when the welcome screen chose GuidanceActivity; the test jumps to
        // its last page without animation, taps its button and builds WelcomeActivity from the
        // intent that tap started.
        if (next != null && GuidanceActivity.class.getName().equals(next.getComponent().getClassName())) {
            Activity guide = Robolectric.buildActivity(GuidanceActivity.class, next).setup().get();
            save(guide, "2-guidance");
            ViewPager pager = (ViewPager) guide.findViewById(R.id.viewpager_guide);
            pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
            settle(200);
            save(guide, "3-guidance-last");
            guide.findViewById(R.id.imageView_guidance_bt).performClick();
            next = shadowOf(guide).getNextStartedActivity();
            welcome = Robolectric.buildActivity(WelcomeActivity.class, next).setup().get();
        }
        // The main screen is started later, so the application's queue of started activities is
        // polled for up to 10 seconds of wall-clock time, pumping 50 ms each round.
        long deadline = System.currentTimeMillis() + 10000;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) == null
                && System.currentTimeMillis() < deadline) {
            settle(50);
        }
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        settle(2000);
        save(main, "4-main-home");
        int[] tabs = {R.id.investment_radiobtn, R.id.find_radiobtn, R.id.my_radiobtn};
        String[] names = {"5-main-invest", "6-main-find", "7-main-my"};
        // tabs and names are paired by index; checking a tab's RadioButton switches to it.
        for (int i = 0; i < tabs.length; i++) {
            ((RadioButton) main.findViewById(tabs[i])).setChecked(true);
            settle(2000);
            save(main, names[i]);
        }
    }

    /**
     * Each round takes at least 21 ms of real time, the 1 ms sleep inside pump plus this 20 ms, so
     * settle(200) runs about nine rounds.
     */
    private static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            TestServer.pump(20);
            Thread.sleep(20);
        }
    }

    private static void save(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // The decor view must already be laid out, since its size sizes the bitmap, and
        // createBitmap throws for a width or height of 0.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File png = new File(dir, name + ".png");
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen " + png.getPath());
    }
}
