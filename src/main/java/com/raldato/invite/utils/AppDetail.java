package com.raldato.invite.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * Device and app details sent to the server.
 */
public class AppDetail {
    private static final String PREF_NAME = "invite";
    private static final String KEY_SUI = "sui";

    private Context context;

    public AppDetail(Context context) {
        this.context = context;
    }

    /**
     * Manufacturer and model, e.g. "samsung SM-G930F".
     */
    public String getDevice() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public String getVersionRELEASE() {
        return Build.VERSION.RELEASE;
    }

    public String getVersionApp() throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    }

    /**
     * The device's ANDROID_ID. When the system gives none, a random UUID is made once and kept in
     * the app's preferences, so later calls return the same value.
     */
    public static String getSui(Context context) {
        String sui = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(sui))
            return sui;

        SharedPreferences pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        sui = pref.getString(KEY_SUI, null);
        if (TextUtils.isEmpty(sui)) {
            sui = UUID.randomUUID().toString();
            pref.edit().putString(KEY_SUI, sui).apply();
        }
        return sui;
    }
}
