// Stand-in for Google Analytics (Play services), which no registry serves, for running the app
// here: builds hits as plain maps of field name to value.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {

    /**
     * Hits use plain field names here; Google Analytics builders key them by parameter names such
     * as &t, &ec and &ea.
     */
    public static final String KEY_HIT_TYPE = "hitType";
    public static final String KEY_CATEGORY = "category";
    public static final String KEY_ACTION = "action";
    public static final String KEY_SCREEN_NAME = "screenName";
    public static final String KEY_TRACKING_ID = "trackingId";

    public static class EventBuilder {

        private final Map<String, String> fields = new HashMap<String, String>();

        public EventBuilder() {
            fields.put(KEY_HIT_TYPE, "event");
        }

        public EventBuilder setCategory(String category) {
            fields.put(KEY_CATEGORY, category);
            return this;
        }

        public EventBuilder setAction(String action) {
            fields.put(KEY_ACTION, action);
            return this;
        }

        public Map<String, String> build() {
            return new HashMap<String, String>(fields);
        }
    }

    public static class ScreenViewBuilder {

        public Map<String, String> build() {
            Map<String, String> fields = new HashMap<String, String>();
            fields.put(KEY_HIT_TYPE, "screenview");
            return fields;
        }
    }
}
