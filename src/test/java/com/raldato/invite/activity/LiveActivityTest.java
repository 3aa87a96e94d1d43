/*
 * Exercises LiveActivity as the app's launcher activity with the stub server running. It covers
 * the two tabs and the starting page, the token reported to the server, and the analytics and
 * session records made at start. It also covers the animated menu button that drives the end
 * drawer, and the drawer entries that start other screens. Server progress is read from the
 * server's own console output, captured by swapping System.out. Animation is stepped with
 * frames(), which advances the looper clock and draws.
 */
package com.raldato.invite.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.widget.TextView;

import com.google.android.gms.analytics.Tracker;
import com.jalletec.widgets.MaterialMenu.MaterialMenuView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentStatePagerItemAdapter;
import com.raldato.invite.R;
import com.raldato.invite.TestServer;
import com.raldato.invite.fragment.LiveHaramFragment;
import com.raldato.invite.fragment.LiveHeyatFragment;
import com.raldato.invite.utils.AnalyticsApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LiveActivityTest {

    @Rule
    public TestServer server = new TestServer();

    /** Starts the app as Android does: the launcher intent of the package. */
    public static LiveActivity launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Fails plainly if the manifest's launcher points elsewhere, instead of building
        // LiveActivity from an intent it does not belong to.
        assertEquals(LiveActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(LiveActivity.class, launcher).setup().get();
    }

    @Test
    public void startShowsTwoTabsOnTheSecondAndReportsToServerAndAnalytics() {
        // The server writes its request log to System.out, so output is redirected into a buffer
        // for the test and put back in the finally block, even when an assertion fails.
        PrintStream stdout = System.out;
        ByteArrayOutputStream serverLog = new ByteArrayOutputStream();
        System.setOut(new PrintStream(serverLog, true));
        try {
            LiveActivity activity = launch();
            // GetTokenID: the server logs each request it answers, "100" for a token it kept.
            TestServer.idleUntil(() -> serverLog.toString().contains("/ws/index.php gcm_token -> 100"));

            SmartTabLayout tabs = activity.findViewById(R.id.viewpagertab);
            assertEquals(activity.getString(R.string.live_aemme), ((TextView) tabs.getTabAt(0)).getText().toString());
            assertEquals(activity.getString(R.string.live_session), ((TextView) tabs.getTabAt(1)).getText().toString());
            ViewPager pager = activity.findViewById(R.id.viewpager);
            FragmentStatePagerItemAdapter adapter = (FragmentStatePagerItemAdapter) pager.getAdapter();
            assertEquals(2, adapter.getCount());
            assertTrue(adapter.getPage(0) instanceof LiveHaramFragment);
            assertTrue(adapter.getPage(1) instanceof LiveHeyatFragment);
            // Index 1: the pager opens on the second tab, not the first.
            assertEquals(1, pager.getCurrentItem());

            Tracker tracker = ((AnalyticsApplication) activity.getApplication()).getDefaultTracker();
            // Hits are read by position, with the event first and the screen view second, so a
            // change in the order they are sent breaks these checks.
            Map<String, String> event = tracker.getHits().get(0);
            assertEquals("event", event.get("hitType"));
            assertEquals("Action", event.get("category"));
            assertEquals("Share", event.get("action"));
            Map<String, String> screen = tracker.getHits().get(1);
            assertEquals("screenview", screen.get("hitType"));
            assertEquals("Image~LiveActivity", screen.get("screenName"));
            assertEquals(activity.getString(R.string.ga_tracking_id), screen.get("trackingId"));
            // Only the first message under that log tag is checked.
            assertEquals("session started, api key " + activity.getString(R.string.flurry_id),
                    ShadowLog.getLogsForTag("FlurryAgent").get(0).msg);
        } finally {
            System.setOut(stdout);
        }
    }

    @Test
    public void menuButtonOpensAndClosesTheEndDrawerTurningTheIcon() {
        LiveActivity activity = launch();
        MaterialMenuView menu = activity.findViewById(R.id.material_menu_button);
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // 0 is the burger, 1 the arrow, and 2 the burger again after a full turn.
        assertEquals(0f, menu.getTransformationValue(), 0f);

        menu.performClick();
        // A single 16 ms frame must leave the value strictly between 0 and 1, proving the icon
        // animates rather than jumping.
        frames(activity, 1);
        float midway = menu.getTransformationValue();
        assertTrue("burger turning to arrow: " + midway, midway > 0f && midway < 1f);
        // Thirty more frames, about 480 ms of clock, are enough for the drawer to settle fully
        // open.
        frames(activity, 30);
        assertTrue(drawer.isDrawerOpen(Gravity.END));
        assertEquals(1f, menu.getTransformationValue(), 0f);

        menu.performClick();
        frames(activity, 1);
        midway = menu.getTransformationValue();
        // Closing goes on through the turn, from the arrow (1) to the burger again (2).
        assertTrue("arrow turning to burger: " + midway, midway > 1f && midway < 2f);
        frames(activity, 30);
        assertFalse(drawer.isDrawerOpen(Gravity.END));
        assertEquals(2f, menu.getTransformationValue(), 0f);
    }

    /** Draws count frames 16 ms apart, as the window does (the drawer slides in computeScroll). */
    private static void frames(LiveActivity activity, int count) {
        for (int i = 0; i < count; i++) {
            // idleFor moves the looper clock forward and runs what falls due; drawing the decor
            // view into a 1x1 bitmap then gives the drawer its computeScroll pass.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            activity.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        }
    }

    @Test
    public void drawerEntriesOpenKhatmAndTheContentPages() {
        LiveActivity activity = launch();
        activity.findViewById(R.id.drawer_khatm).performClick();
        Intent khatm = shadowOf(activity).getNextStartedActivity();
        assertEquals(KhatmActivity.class.getName(), khatm.getComponent().getClassName());
        assertNull(khatm.getStringExtra(AboutDeveloperActivity.KEY_CONTENT));

        int[] entries = {R.id.drawer_about_us, R.id.drawer_contact_us, R.id.drawer_about_developer};
        String[] keys = {"2", "3", "4"};
        // Entries and keys are paired by index: about us 2, contact us 3, about developer 4.
        for (int i = 0; i < entries.length; i++) {
            activity.findViewById(entries[i]).performClick();
            Intent page = shadowOf(activity).getNextStartedActivity();
            assertEquals(AboutDeveloperActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(keys[i], page.getStringExtra(AboutDeveloperActivity.KEY_CONTENT));
        }
    }
}
