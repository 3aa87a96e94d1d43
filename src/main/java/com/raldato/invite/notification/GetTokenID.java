/*
 * Gets a GCM registration token on a background thread and posts it to a notification web service.
 * doInBackground reads the project number from the google_app_id string resource, initializes
 * GcmHelper with it and asks for the token. onPostExecute runs back on the main thread and sends
 * any non-null token. sendTokn fills a GcmObj with the platform, the app version, AppDetail.getSui
 * and the stored user id when there is one, then enqueues it with Retrofit.
 */
package com.raldato.invite.notification;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.jalletec.webservice.notification.GcmObj;
import com.jalletec.webservice.notification.GcmObjResponse;
import com.jalletec.webservice.notification.InitNotif;
import com.jalletec.webservice.notification.TokenApi;
import com.raldato.invite.R;
import com.raldato.invite.utils.AppDetail;
import com.raldato.invite.utils.PreferencesInvite;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class GetTokenID extends AsyncTask<Void, Void, String> {
    private Activity context;
    private Retrofit restAdapterToken;
    private Call<GcmObjResponse> call;

    public GetTokenID(Activity context) {
        this.context = context;
        // The Retrofit instance is built once per task and reused by sendTokn.
        restAdapterToken = InitNotif.setup();
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected String doInBackground(Void... params) {
        String tokenID;
        String PROJECT_NUMBER;
        try {
            PROJECT_NUMBER = context.getResources().getString(R.string.google_app_id);
            // The boolean result is ignored; getTokenID retries init on its own if the client is
            // still missing.
            GcmHelper.init(context, PROJECT_NUMBER);
        } catch (Exception e) {
            e.printStackTrace();
            // An empty string is not null, so onPostExecute still calls sendTokn, with an empty
            // token.
            return "";
        }
        // This is null when registration failed, and then nothing is sent.
        tokenID = GcmHelper.getTokenID();
        return tokenID;
    }

    @Override
    protected void onPostExecute(String tokenID) {
        if (tokenID != null)
            sendTokn(tokenID);
    }

    public void sendTokn(String token) {
        PreferencesInvite pref = new PreferencesInvite(context);

        TokenApi tokenApi = restAdapterToken.create(TokenApi.class);
        GcmObj gcmObj = new GcmObj();
        gcmObj.setApplication("17");
        gcmObj.setNote("");
        gcmObj.setPlatform("android");
        try {
            // If the package lookup fails, the version stays unset and the request is still sent.
            gcmObj.setVersion(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        gcmObj.setToken(token);
        gcmObj.setSui(AppDetail.getSui(context));
        gcmObj.setType("gcm_token");
        // A missing or empty user id leaves that field unset.
        if (!TextUtils.isEmpty(pref.getUserId()))
            gcmObj.setUser_id(pref.getUserId());


        call = tokenApi.tokenSender(gcmObj);
        // Both callbacks are empty, so the result of the upload is neither checked nor retried.
        call.enqueue(new Callback<GcmObjResponse>() {
            @Override
            public void onResponse(Call<GcmObjResponse> call, Response<GcmObjResponse> response) {

            }

            @Override
            public void onFailure(Call<GcmObjResponse> call, Throwable t) {

            }
        });
    }
}
