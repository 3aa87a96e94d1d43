/*
 * Starts a FlurryAgent analytics session, records one page view and logs one event named by a
 * string resource, with fixed age and gender values.
 */
package com.raldato.invite.utils;

import android.content.Context;

import com.flurry.android.FlurryAgent;
import com.raldato.invite.R;

public class SetFlurry {
    private Context context;
    private int Reslog;

    public SetFlurry(Context context, int uiName) {
        Reslog = uiName;
        this.context = context;
        FlurryAgent.onStartSession(context, context.getResources().getString(R.string.flurry_id));
        FlurryAgent.setAge(20);
        FlurryAgent.setGender((byte) 0);
        FlurryAgent.onPageView();
        FlurryAgent.logEvent(context.getResources().getString(Reslog));
    }

    /**
     * Builds a new instance on every call, so each call starts the session again and logs another
     * event.
     */
    public static SetFlurry getInstance(Context context, int Res) {
        SetFlurry flurry = new SetFlurry(context, Res);
        return flurry;
    }
}
