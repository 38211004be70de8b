package com.selneno.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/**
 * MainActivity's home tab pulls to refresh by itself 150 ms after it starts. The pull-to-refresh
 * frame scrolls by posting itself until its Scroller's time is up, so idle() on a still clock never
 * ends while it moves. This runs the main looper a task at a time while the app's clock moves on,
 * until the home answer has landed and the frame is back at rest; idle() is safe again afterwards.
 */
public final class Settle {
    private Settle() {
    }

    public static void home(TestServer server) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (server.last("home") == null) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("no home request");
            }
            run(20);
            Thread.sleep(5);
        }
        for (int i = 0; i < 30; i++) {
            run(100);
            Thread.sleep(5);
        }
    }

    private static void run(long ms) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (long i = 0; i < ms; i++) {
            for (int n = 0; n < 4 && !looper.isIdle(); n++) {
                looper.runOneTask();
            }
            ShadowSystemClock.advanceBy(Duration.ofMillis(1));
        }
    }
}
