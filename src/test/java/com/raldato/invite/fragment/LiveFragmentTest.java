/*
 * Robolectric tests of LiveActivity's haram and heyat tabs, run against the TestServer rule and
 * the LiveDataSource table. Each test first sets up the state it needs: rows stored per section,
 * no active network, or an empty lives array on the server. It then launches the activity through
 * LiveActivityTest.launch and finds each tab's view through the fragment manager. A tab's list is
 * read from its RecyclerView as "date time" strings once the main looper has run. The visibility
 * of the loading spinner and of the txt_username view shows which path the fragment took.
 */
package com.raldato.invite.fragment;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.jalletec.database.table.LiveDataSource;
import com.jalletec.webservice.object.push.Life;
import com.raldato.invite.R;
import com.raldato.invite.TestServer;
import com.raldato.invite.activity.LiveActivity;
import com.raldato.invite.activity.LiveActivityTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LiveFragmentTest {

    /**
     * The rule supplies the server whose answers the tests expect; its server field holds the
     * lives array that serverWithoutRowsGivesTheEmptyMessage swaps out by reflection.
     */
    @Rule
    public TestServer server = new TestServer();

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Opened on the application context, so the assertions read back the rows the fragments stored
     * or that store put there.
     */
    private final LiveDataSource table = new LiveDataSource(context);

    /** Stores one row (date and time tell it on screen) in the live table for section. */
    private void store(String section, String id, String date, String time) {
        Life life = new Life();
        life.setId(id);
        life.setDate(date);
        life.setTime(time);
        // One row per call, filed under the section key ("haram" or "heyat") that each tab reads
        // back separately.
        table.addInfo(Collections.singletonList(life), section);
    }

    /**
     * Returns the view of the first attached fragment of the given class; if that tab was never
     * added, an AssertionError naming the class fails the test.
     */
    private static View page(LiveActivity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError(type + " not shown");
    }

    private static int count(View page) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) page.findViewById(R.id.recyclerView)).getAdapter();
        // A list that has no adapter yet counts as 0 rows, so idleUntil can poll before the
        // fragment has bound anything.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** The rows on screen, each as "date time". */
    private static List<String> rows(View page) {
        // Runs the main looper for 100 ms so the RecyclerView has laid out its children;
        // getChildCount counts only laid-out children, so the list holds the rows actually on
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView list = page.findViewById(R.id.recyclerView);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.txt_date)).getText() + " "
                    + ((TextView) row.findViewById(R.id.txt_time)).getText());
        }
        return rows;
    }

    /** A finger pulls the list down by 600 px and lets go; the header then settles. */
    private static void pull(View ptr) {
        // All events carry the same time; the gesture starts at y 100 and ends at y 700, 600 px
        // lower.
        long time = SystemClock.uptimeMillis();
        ptr.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, 100, 0));
        // Twelve moves, y = 150, 200, ... 700, in 50 px steps.
        for (int y = 150; y <= 700; y += 50) {
            ptr.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        ptr.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 100, 700, 0));
        // The header's scroller posts itself without delay until its time is up, so the clock is
        // moved on by frames, running a bounded number of the tasks that are due in each.
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // 150 frames of 16 ms move the clock on by 2400 ms in all.
        for (int frame = 0; frame < 150; frame++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            // At most 20 tasks per frame, because a task that reposts itself with no delay would
            // otherwise keep the looper busy forever at one clock value.
            for (int task = 0; task < 20 && !looper.isIdle(); task++) {
                looper.runOneTask();
            }
        }
    }

    /**
     * Gives View.VISIBLE, INVISIBLE or GONE for the view with this id inside the page.
     */
    private static int shown(View page, int id) {
        return page.findViewById(id).getVisibility();
    }

    @Test
    public void emptyTableAsksTheServerForEachSectionStoresAndListsIt() {
        LiveActivity activity = LiveActivityTest.launch();
        View haram = page(activity, LiveHaramFragment.class);
        View heyat = page(activity, LiveHeyatFragment.class);
        // Waits until both adapters hold two items, that is, until each tab's answer has arrived
        // and been bound.
        TestServer.idleUntil(() -> count(haram) == 2 && count(heyat) == 2);

        // The two rows the server gives for haram, in this order; the heyat rows are checked on
        // the next line.
        assertEquals(Arrays.asList("1396/01/15 20:30", "1396/01/15 21:00"), rows(haram));
        assertEquals(Arrays.asList("1396/01/16 19:00", "1396/01/17 19:00"), rows(heyat));
        // Both answers were also written to the table, each under its own section.
        assertEquals(2, table.getAllObj("haram").size());
        assertEquals(2, table.getAllObj("heyat").size());
        for (View page : new View[]{haram, heyat}) {
            // Once rows are listed, neither the spinner nor the txt_username view is left visible.
            assertEquals(View.GONE, shown(page, R.id.av_loading));
            assertEquals(View.GONE, shown(page, R.id.txt_username));
        }
    }

    @Test
    public void storedRowsAreListedPerSectionWithoutAsking() {
        // Distinctive date strings make rows on screen traceable to the table rather than to the
        // server.
        store("haram", "7", "stored-haram", "7");
        store("heyat", "8", "stored-heyat", "8");
        LiveActivity activity = LiveActivityTest.launch();

        View haram = page(activity, LiveHaramFragment.class);
        View heyat = page(activity, LiveHeyatFragment.class);
        assertEquals(Collections.singletonList("stored-haram 7"), rows(haram));
        assertEquals(Collections.singletonList("stored-heyat 8"), rows(heyat));
        // No request: getLive would have emptied the table and shown the loading spinner.
        assertEquals(View.GONE, shown(haram, R.id.av_loading));
        assertEquals(View.GONE, shown(heyat, R.id.av_loading));
        // Still one row per section, so the stored rows were not replaced by a download.
        assertEquals(1, table.getAllObj("haram").size());
        assertEquals(1, table.getAllObj("heyat").size());
    }

    @Test
    public void emptyTableOfflineShowsTheNetworkErrorAndTheEmptyMessage() {
        // With no active network info, the app sees no connection when the activity starts.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        LiveActivity activity = LiveActivityTest.launch();

        assertEquals(context.getString(R.string.error_network), ShadowToast.getTextOfLatestToast());
        for (Class<? extends Fragment> type : Arrays.asList(LiveHaramFragment.class, LiveHeyatFragment.class)) {
            View page = page(activity, type);
            // Each tab shows txt_username and no spinner, and it never got an adapter, so nothing
            // is listed.
            assertEquals(View.VISIBLE, shown(page, R.id.txt_username));
            assertEquals(View.GONE, shown(page, R.id.av_loading));
            assertNull(((RecyclerView) page.findViewById(R.id.recyclerView)).getAdapter());
        }
    }

    @Test
    public void serverWithoutRowsGivesTheEmptyMessage() {
        // The server's lives array is swapped for an empty one, so each request succeeds with no
        // rows.
        ReflectionHelpers.setField(server.server, "lives", new JsonArray());
        LiveActivity activity = LiveActivityTest.launch();
        for (Class<? extends Fragment> type : Arrays.asList(LiveHaramFragment.class, LiveHeyatFragment.class)) {
            View page = page(activity, type);
            // Each tab is polled until its txt_username view turns visible, the sign of an empty
            // answer.
            TestServer.idleUntil(() -> shown(page, R.id.txt_username) == View.VISIBLE);
            assertEquals(View.GONE, shown(page, R.id.av_loading));
        }
        // No toast at all, so an empty answer is not reported as a network error.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pullToRefreshAsksAgainAndKeepsTheOtherSection() {
        // Both sections start with stored rows, so the launch itself asks nothing, and heyat shows
        // only "old 9".
        store("haram", "7", "stored-haram", "7");
        store("heyat", "9", "old", "9");
        LiveActivity activity = LiveActivityTest.launch();
        View heyat = page(activity, LiveHeyatFragment.class);
        assertEquals(Collections.singletonList("old 9"), rows(heyat));

        // Pulling the heyat tab's list is the only trigger for a new request in this test.
        pull(heyat.findViewById(R.id.ptr));
        // Two rows mean the server's heyat answer replaced the single stored row.
        TestServer.idleUntil(() -> count(heyat) == 2);
        assertEquals(Arrays.asList("1396/01/16 19:00", "1396/01/17 19:00"), rows(heyat));
        // The heyat section of the table now holds the two downloaded rows instead of one.
        assertEquals(2, table.getAllObj("heyat").size());
        // The haram tab's stored rows stay for it to read (offline, or when it is made again).
        assertEquals(1, table.getAllObj("haram").size());
    }
}
