/*
 * Holds static state for GCM registration that the whole process shares. init stores the activity
 * and project number, checks Play Services, and creates the messaging client. getTokenID then
 * registers with that project number and returns the token. Because the fields are static, the
 * latest init call decides which activity and number later calls use. register blocks, so
 * getTokenID is called from a background thread.
 */
package com.raldato.invite.notification;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.gcm.GoogleCloudMessaging;

public class GcmHelper {

    /**
     * Null until init succeeds; getTokenID retries init while it is still null.
     */
    static GoogleCloudMessaging Gcm;
    static String PROJECT_NUMBER;
    static int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
    static Activity CONTEXT;


    /**
     * Returns true only when Play Services is available. A recoverable error shows the resolution
     * dialog, on the main thread since GetTokenID calls this from the background, but still
     * returns false.
     */
    static boolean checkPlayServices() {
        final int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(CONTEXT);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
                CONTEXT.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        GooglePlayServicesUtil.getErrorDialog(resultCode, CONTEXT, PLAY_SERVICES_RESOLUTION_REQUEST).show();
                    }
                });
            } else {
                Log.i("Lee", "This device is not supported.");
                return false;
            }
            return false;
        }
        return true;
    }


    public static boolean init(Activity context, String projectNumber) {
        try {
            // Both values are stored before the check, because checkPlayServices reads CONTEXT and
            // getTokenID reuses both when it retries init.
            CONTEXT = context;
            PROJECT_NUMBER = projectNumber;
            if (checkPlayServices()) {
                Gcm = GoogleCloudMessaging.getInstance(context);
                return true;
            }
        } catch (Exception e) {
            // Any exception from the availability check or from getInstance becomes false.
            return false;
        }
        return false;
    }

    public static String getTokenID() {
        String tokenID = null;
        try {
            if (Gcm == null) {
                init(CONTEXT, PROJECT_NUMBER);
            }
            // If init failed again, Gcm is still null and the exception is caught below, so the
            // method returns null.
            tokenID = Gcm.register(PROJECT_NUMBER);
        } catch (Exception e) {
            Log.e("eeeeE", "ddddd");
            e.printStackTrace();
        }
        return tokenID;
    }

}
