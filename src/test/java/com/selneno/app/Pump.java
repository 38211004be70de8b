package com.selneno.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.Map;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * Runs the main looper while the app's clock moves on a millisecond at a time. The pull-to-refresh
 * frame scrolls by posting itself until its Scroller's time is up, so idle() on a still clock
 * never ends; this lets such screens settle.
 */
public final class Pump {
    private Pump() {
    }

    /** Runs the main looper through ms of app time. */
    public static void run(long ms) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (long i = 0; i < ms; i++) {
            for (int n = 0; n < 4 && !looper.isIdle(); n++) {
                looper.runOneTask();
            }
            ShadowSystemClock.advanceBy(Duration.ofMillis(1));
        }
    }

    /** Like TestServer.await: pumps until the act was asked and answered, then lets the answer land. */
    public static Map<String, String> await(TestServer server, String act) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (server.last(act) == null) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("no request " + act);
            }
            run(20);
            Thread.sleep(10);
        }
        for (int i = 0; i < 20; i++) {
            run(100);
            Thread.sleep(10);
        }
        return server.last(act);
    }
}
