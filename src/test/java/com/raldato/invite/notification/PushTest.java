/*
 * Robolectric tests of push handling and GCM token registration. deliver sends a message broadcast
 * the way GCM would and checks that ServiceGcm was started. It then runs that service's intent
 * handling on the test thread and returns what NotificationManager holds. register runs GetTokenID
 * and reads its private call field by reflection until the request has been executed, then returns
 * the JSON body that was posted. One test swaps in a shadow of GooglePlayServicesUtil to take the
 * update-required path.
 */
package com.raldato.invite.notification;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.raldato.invite.R;
import com.raldato.invite.TestServer;
import com.raldato.invite.activity.LiveActivity;
import com.raldato.invite.utils.PreferencesInvite;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotification;
import org.robolectric.shadows.ShadowPendingIntent;

import java.util.List;

import okhttp3.Request;
import okio.Buffer;
import retrofit2.Call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Rule
    public TestServer server = new TestServer();

    private final Context context = RuntimeEnvironment.getApplication();

    /** GCM delivers the message as a broadcast; the service then handles what the receiver started. */
    private List<Notification> deliver(Intent message) {
        // The RECEIVE action and the app's package as category address the broadcast to this app's
        // receiver.
        context.sendBroadcast(message.setAction("com.google.android.c2dm.intent.RECEIVE").addCategory(context.getPackageName()));
        // Idling the main looper delivers the broadcast, so the receiver runs and starts its
        // service.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // The receiver must hand the message on to ServiceGcm; any other started component fails
        // here.
        assertEquals(ServiceGcm.class.getName(), started.getComponent().getClassName());
        // Robolectric builds the service with the started intent and handles that intent
        // synchronously, so notifications are posted before the next line reads them.
        Robolectric.buildIntentService(ServiceGcm.class, started).create().handleIntent();
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void messageBecomesANotificationThatOpensLiveActivity() {
        // title and message are the extras that the test expects as the notification's title and
        // text.
        List<Notification> posted = deliver(new Intent().putExtra("title", "Live now").putExtra("message", "The haram live has begun"));

        assertEquals(1, posted.size());
        ShadowNotification notification = shadowOf(posted.get(0));
        assertEquals("Live now", notification.getContentTitle().toString());
        assertEquals("The haram live has begun", notification.getContentText().toString());
        // The tap action must be a PendingIntent that opens an activity, namely LiveActivity.
        ShadowPendingIntent open = shadowOf(posted.get(0).contentIntent);
        assertTrue(open.isActivityIntent());
        assertEquals(LiveActivity.class.getName(), open.getSavedIntent().getComponent().getClassName());

        // a second message, the first still untapped, opens with its own extra
        posted = deliver(new Intent().putExtra("title", "Live again").putExtra("message", "The heyat live has begun"));
        assertEquals("Live again", shadowOf(posted.get(0).contentIntent).getSavedIntent().getStringExtra("msg"));
    }

    @Test
    public void messageWithoutTitlePostsNothing() {
        // Without a title extra, no notification is posted at all.
        assertTrue(deliver(new Intent().putExtra("message", "no title")).isEmpty());
    }

    /** Play services needing an update: the prompt is shown although init runs in the background task. */
    @Test
    @Config(shadows = UpdateRequired.class, instrumentedPackages = "com.google.android.gms.common")
    public void playServicesUpdateShowsItsPrompt() {
        // A plain Activity that has been set up is enough to host the task and the dialog it
        // shows.
        new GetTokenID(Robolectric.buildActivity(Activity.class).setup().get()).execute();
        // Polls until a dialog exists, since the check runs in the background task.
        TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * A shadow that reports play services as needing an update; the instrumentedPackages setting
     * on the test is needed for it to apply to that library's class.
     */
    @Implements(GooglePlayServicesUtil.class)
    public static class UpdateRequired {
        @Implementation
        protected static int isGooglePlayServicesAvailable(Context context) {
            return 2; // SERVICE_VERSION_UPDATE_REQUIRED
        }
    }

    /** Registers as LiveActivity does and answers the body of the gcm_token request it sent. */
    private static String register(Activity activity) throws Exception {
        GetTokenID task = new GetTokenID(activity);
        task.execute();
        java.lang.reflect.Field sent = GetTokenID.class.getDeclaredField("call");
        sent.setAccessible(true);
        // Polls until the task has created its call and that call has run, so the request can be
        // read.
        TestServer.idleUntil(() -> {
            try {
                return sent.get(task) != null && ((Call<?>) sent.get(task)).isExecuted();
            } catch (IllegalAccessException e) {
                // An IllegalAccessException from reading the field is turned into a test failure.
                throw new AssertionError(e);
            }
        });
        // The okhttp request behind the call, checked for the path it was posted to.
        Request request = ((Call<?>) sent.get(task)).request();
        assertEquals("/ws/index.php", request.url().encodedPath());
        Buffer body = new Buffer();
        // The body is written into an okio Buffer and read back as UTF-8, giving the JSON text
        // that was sent.
        request.body().writeTo(body);
        return body.readUtf8();
    }

    @Test
    public void tokenFromGcmIsPostedWithTheUserIdOnlyWhenOneIsStored() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The token GCM gives for the app id; both registrations below must post this same value.
        String token = GoogleCloudMessaging.getInstance(activity).register(activity.getString(R.string.google_app_id));

        String anonymous = register(activity);
        // Each assertion uses the whole body as its message, so a failure shows what was sent.
        assertTrue(anonymous, anonymous.contains("\"type\":\"gcm_token\""));
        assertTrue(anonymous, anonymous.contains("\"token\":\"" + token + "\""));
        // With no user stored, the body has no user_id key at all.
        assertFalse(anonymous, anonymous.contains("user_id"));

        // Once a user id is stored in preferences, a second registration must post it beside the
        // token.
        new PreferencesInvite(activity).setUserId("42");
        String signedIn = register(activity);
        assertTrue(signedIn, signedIn.contains("\"token\":\"" + token + "\""));
        assertTrue(signedIn, signedIn.contains("\"user_id\":\"42\""));
    }
}
