// Plain stand-in for Umeng's update service (no registry serves the Umeng SDK).
// There is no update server: update(Context) and forceUpdate(Context) answer at once, on the
// calling thread, the listener last given to setUpdateListener (if any) with status 1
// ("no update", the app is up to date) and a response whose hasUpdate is false. The listener
// stays registered until it is replaced or set to null, as with the real service.
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {

    /** Status given to the listener: no newer version is available. */
    static final int STATUS_NO_UPDATE = 1;

    private static UmengUpdateListener listener;

    private UmengUpdateAgent() {
    }

    public static void setUpdateListener(UmengUpdateListener updateListener) {
        listener = updateListener;
    }

    /** The automatic check (MainActivity start-up). */
    public static void update(Context context) {
        // The Context is ignored here and no server is asked, unlike Umeng's agent, which uses the
        // Context to read the app's key and version for its update query.
        answer();
    }

    /** The check the user asks for (settings "升级"). */
    public static void forceUpdate(Context context) {
        answer();
    }

    private static void answer() {
        UmengUpdateListener current = listener;
        if (current != null) {
            current.onUpdateReturned(STATUS_NO_UPDATE, new UpdateResponse(false));
        }
    }
}
