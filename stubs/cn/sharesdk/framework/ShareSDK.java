// Plain stand-in for ShareSDK's entry point (no registry serves ShareSDK).
// initSDK(Context) has nothing to set up: sharing goes through Android's own share chooser
// (see cn.sharesdk.onekeyshare.OnekeyShare).
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

    private ShareSDK() {
    }

    public static void initSDK(Context context) {
        // Nothing to initialise.
    }
}
