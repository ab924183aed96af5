/*
 * Records a screen view on the app tracker, then enables advertising-id collection on it.
 */
package velraria.henshinbelt.krooo.utils;

import android.app.Activity;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class GoogleAnalyticsRequest {

    /* this is analitics by google analitic - statistic access*/
    public static void setRequestAnalytics(Activity view, String DetailTracker){
        // Throws ClassCastException unless the Activity's Application is an AppController.
        Tracker t = ((AppController) view.getApplication())
                .getTracker(AppController.TrackerName.APP_TRACKER);
        // Concatenating with "" turns a null name into the text "null".
        t.setScreenName("" + DetailTracker);
        t.send(new HitBuilders.AppViewBuilder().build());
        t.enableAdvertisingIdCollection(true);
    }
}
