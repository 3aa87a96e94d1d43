/*
 * Forwards every broadcast it receives, with its extras, to ServiceGcm by pointing the same intent
 * at that service inside the app's own package.
 */
package com.raldato.invite.notification;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public class BroadcastGcm extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        ComponentName comp = new ComponentName(context.getPackageName(), ServiceGcm.class.getName());
        context.startService(intent.setComponent(comp));

    }
}
