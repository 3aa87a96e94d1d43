// Stand-in for the Flurry Analytics SDK, which no registry serves, for running the app here:
// keeps the session (active or not, its api key) and its events in memory and logs them.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class FlurryAgent {

    private static final String TAG = "FlurryAgent";

    private static boolean sessionActive;
    private static String apiKey;
    private static int age;
    private static byte gender;
    private static int pageViews;
    private static final List<String> events = new ArrayList<String>();

    private FlurryAgent() {
    }

    public static synchronized void onStartSession(Context context, String key) {
        sessionActive = true;
        apiKey = key;
        Log.i(TAG, "session started, api key " + key);
    }

    public static synchronized void setAge(int value) {
        age = value;
        Log.i(TAG, "age " + value);
    }

    public static synchronized void setGender(byte value) {
        gender = value;
        Log.i(TAG, "gender " + value);
    }

    public static synchronized void onPageView() {
        pageViews++;
        Log.i(TAG, "page view " + pageViews);
    }

    public static synchronized void logEvent(String event) {
        events.add(event);
        Log.i(TAG, "event " + event + " (" + events.size() + " logged"
                + (sessionActive ? "" : ", no active session") + ")");
    }

    public static synchronized void onEndSession(Context context) {
        sessionActive = false;
        Log.i(TAG, "session ended, api key " + apiKey + ", " + events.size() + " events, "
                + pageViews + " page views, age " + age + ", gender " + gender);
    }
}
