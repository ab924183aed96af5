/*
 * Application subclass that stores itself in a static field in onCreate, so any code can reach it
 * through getInstance, which returns null until then. It creates shared objects on first request
 * and keeps them: one analytics Tracker per TrackerName, each built from PROPERTY_ID, and one
 * Volley RequestQueue.
 */
package velraria.henshinbelt.krooo.utils;

import android.app.Application;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

/**
 * The app's Application: one analytics Tracker per TrackerName, and the app's Volley queue.
 */
public class AppController extends Application {

    private static final String PROPERTY_ID = "UA-00000000-1";

    public enum TrackerName {
        APP_TRACKER
    }

    private static AppController mInstance;
    private HashMap<TrackerName, Tracker> mTrackers = new HashMap<TrackerName, Tracker>();
    private RequestQueue mRequestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    public static synchronized AppController getInstance() {
        return mInstance;
    }

    public synchronized Tracker getTracker(TrackerName trackerId) {
        // The first request for a name creates and caches its Tracker. Every later request returns
        // that same instance.
        if (!mTrackers.containsKey(trackerId)) {
            mTrackers.put(trackerId, GoogleAnalytics.getInstance(this).newTracker(PROPERTY_ID));
        }
        return mTrackers.get(trackerId);
    }

    public RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            // The queue is built on the application context, so it does not hold on to any
            // activity.
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return mRequestQueue;
    }

    public void cancelPendingRequests(Object tag) {
        // Cancels every queued request carrying this tag. It creates the queue first if none
        // exists yet.
        getRequestQueue().cancelAll(tag);
    }
}
