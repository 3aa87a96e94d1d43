package com.raldato.invite.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings, kept in the "invite" SharedPreferences file.
 */
public class PreferencesInvite {
    private static final String PREF_NAME = "invite";
    private static final String KEY_USER_ID = "user_id";

    private SharedPreferences pref;

    public PreferencesInvite(Context context) {
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Null when no user id has been stored.
     */
    public String getUserId() {
        return pref.getString(KEY_USER_ID, null);
    }

    public void setUserId(String userId) {
        pref.edit().putString(KEY_USER_ID, userId).apply();
    }
}
