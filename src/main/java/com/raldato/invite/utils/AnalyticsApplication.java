package com.raldato.invite.utils;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.raldato.invite.R;

/**
 * The app's Application class; it keeps the single analytics tracker shared by all activities.
 */
public class AnalyticsApplication extends Application {
    private Tracker mTracker;

    /**
     * The tracker is made on the first call and the same one is returned afterwards.
     */
    public synchronized Tracker getDefaultTracker() {
        if (mTracker == null) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            mTracker = analytics.newTracker(getString(R.string.ga_tracking_id));
        }
        return mTracker;
    }
}
