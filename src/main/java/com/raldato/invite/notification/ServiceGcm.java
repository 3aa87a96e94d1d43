/*
 * Turns each incoming GCM message intent into a system notification. onHandleIntent runs on the
 * IntentService worker thread and copies eight string extras into an ObjNotif. Only when the title
 * is non-empty does it call sendNotification. That method builds a notification with the title and
 * the message text and the default lights, vibration and sound. Tapping it opens LiveActivity with
 * the title as the msg extra.
 */
package com.raldato.invite.notification;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.raldato.invite.R;
import com.raldato.invite.activity.LiveActivity;

public class ServiceGcm extends IntentService {

    /**
     * Replaced for each intent; only the current message is read from it.
     */
    private ObjNotif objNotif;

    public ServiceGcm() {
        super("ServiceGcm");

    }

    @Override
    protected void onHandleIntent(Intent intent) {

        objNotif = new ObjNotif();
        objNotif.setTitle(intent.getStringExtra("title"));
        objNotif.setContent(intent.getStringExtra("message"));
        objNotif.setImage(intent.getStringExtra("image"));
        objNotif.setIndex(intent.getStringExtra("index"));
        objNotif.setResource(intent.getStringExtra("resource"));
        objNotif.setUrl(intent.getStringExtra("url"));
        objNotif.setType(intent.getStringExtra("type"));
        objNotif.setValue(intent.getStringExtra("value"));

        // Messages with no title, including those without the extra at all, are dropped without
        // notice.
        if (!TextUtils.isEmpty(objNotif.getTitle()))
            sendNotification(objNotif);
    }

    private void sendNotification(ObjNotif objNotif) {

        Intent resultIntent;
        resultIntent = new Intent(this, LiveActivity.class);
        resultIntent.putExtra("msg", objNotif.getTitle());
        // Request code 0 is shared by every notification, so FLAG_UPDATE_CURRENT puts this
        // message's extras into one still pending from an earlier message. FLAG_ONE_SHOT lets the
        // PendingIntent open LiveActivity only once.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(this, 0, resultIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);


        NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // The three default flags are OR-ed into one mask for setDefaults.
        int defaults = 0;
        defaults = defaults | Notification.DEFAULT_LIGHTS;
        defaults = defaults | Notification.DEFAULT_VIBRATE;
        defaults = defaults | Notification.DEFAULT_SOUND;

        NotificationCompat.Builder mNotifyBuilder = new NotificationCompat.Builder(this)
                .setContentTitle(objNotif.getTitle())
                .setContentText(objNotif.getContent())
                .setSmallIcon(R.drawable.logo_app);


        mNotifyBuilder.setContentIntent(resultPendingIntent);
        mNotifyBuilder.setDefaults(defaults);
        mNotifyBuilder.setContentText(objNotif.getContent());
        // Auto-cancel removes the notification once it is tapped.
        mNotifyBuilder.setAutoCancel(true);
        // The fixed id 0 makes each new notification replace the one before, so only the latest
        // message is shown.
        mNotificationManager.notify(0, mNotifyBuilder.build());

    }
}
