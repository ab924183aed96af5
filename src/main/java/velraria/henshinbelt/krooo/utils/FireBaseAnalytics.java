/*
 * Logs a screen visit to Firebase Analytics by storing a normalised screen name as a user property
 * and as the item id and content type of a select_content event.
 */
package velraria.henshinbelt.krooo.utils;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class FireBaseAnalytics {

    public static void setRequestAnalytics(Context context, String dataScreen){
        // For example, "Main Menu" becomes "main_menu"; a null name throws NullPointerException
        // here.
        String screenName = dataScreen.replace(" ", "_").toLowerCase();
        FirebaseAnalytics Analytics = FirebaseAnalytics.getInstance(context);
        Analytics.setUserProperty("screen_name", screenName);
        // track activity opened
        Bundle b = new Bundle();
        b.putString(FirebaseAnalytics.Param.ITEM_ID, screenName);
        b.putString(FirebaseAnalytics.Param.CONTENT_TYPE, screenName);
        Analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, b);
    }
}
