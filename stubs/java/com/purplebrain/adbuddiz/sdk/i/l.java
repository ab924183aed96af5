/* Stand-in for the AdBuddiz SDK's error reporter: errors go to logcat. */
package com.purplebrain.adbuddiz.sdk.i;

import android.util.Log;

public class l {
    public static void a(String where, Object extra, Throwable t) {
        Log.e("AdBuddiz", where + " " + extra, t);
    }
}
