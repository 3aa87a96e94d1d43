// Stand-in for Google Analytics (Play services), which no registry serves, for running the app
// here: keeps every hit it is sent, with its tracking id and the current screen name added.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {

    private final String trackingId;
    private final List<Map<String, String>> hits = new ArrayList<Map<String, String>>();
    private String screenName;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public synchronized void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public synchronized void send(Map<String, String> params) {
        Map<String, String> hit = new HashMap<String, String>(params);
        hit.put(HitBuilders.KEY_TRACKING_ID, trackingId);
        if (screenName != null) {
            hit.put(HitBuilders.KEY_SCREEN_NAME, screenName);
        }
        hits.add(hit);
        Log.i("Tracker", "hit " + hit);
    }

    /** The hits sent so far, oldest first. */
    public synchronized List<Map<String, String>> getHits() {
        return Collections.unmodifiableList(new ArrayList<Map<String, String>>(hits));
    }
}
