/*
 * Stand-in for the AdBuddiz SDK: no ad network answers here, so every ad shown fails. showAd
 * reports didFailToShowAd, posted to the main looper, to the delegate in force when it runs.
 */
package com.purplebrain.adbuddiz.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class AdBuddiz {

    private static AdBuddizLogLevel logLevel = AdBuddizLogLevel.Info;
    private static String publisherKey;
    private static AdBuddizDelegate delegate;

    public static void setLogLevel(AdBuddizLogLevel level) {
        logLevel = level;
    }

    public static void setPublisherKey(String key) {
        publisherKey = key;
    }

    public static void setDelegate(AdBuddizDelegate adDelegate) {
        delegate = adDelegate;
    }

    public static void cacheAds(Activity activity) {
        log("cacheAds " + publisherKey + ": no ad network");
    }

    public static void showAd(Activity activity) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                log("showAd " + publisherKey + ": " + AdBuddizError.NO_NETWORK_AVAILABLE);
                if (delegate != null) {
                    delegate.didFailToShowAd(AdBuddizError.NO_NETWORK_AVAILABLE);
                }
            }
        });
    }

    public static void onDestroy() {
        delegate = null;
    }

    private static void log(String message) {
        if (logLevel == AdBuddizLogLevel.Info) {
            Log.i("AdBuddiz", message);
        }
    }
}
