/*
 * Covers VideoActivity, opened with a Life item under KEY_OBJECT, and the FullScreenActivity it
 * starts. The tests check the header texts, the link handed to the player, the comment list loaded
 * from the stub server and the comment dialog's checks. They also check the full-screen hand-off,
 * the player's buffering display and the paging of comments. Private player fields are read with
 * ReflectionHelpers. The player's info and buffering listeners are called directly, so the screens
 * receive player events without real media.
 */
package com.raldato.invite.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jalletec.webservice.object.push.Life;
import com.jalletec.webservice.request.SetCommentsReq;
import com.jalletec.widgets.FarsiUtil;
import com.raldato.invite.R;
import com.raldato.invite.TestServer;
import com.raldato.invite.utils.CallWeb;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.atomic.AtomicInteger;

import io.vov.vitamio.MediaPlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {

    @Rule
    public TestServer server = new TestServer();

    /**
     * Used both as the item's first link and as the value expected in the player and in the
     * full-screen intent.
     */
    private static final String LINK = "http://media.example/live/haram-enghelab.m3u8";

    /** Live item 1 of the haram section, as the fragments hand it on under "KEY_OBJECT". */
    private static Life life(String link) {
        // Id 1 and section haram are what the comments are requested and sent for; the paging test
        // posts under the same pair so its comments join this list.
        Life life = new Life();
        life.setId("1");
        life.setSection("haram");
        life.setTitle("پخش زنده حرم - صحن انقلاب");
        life.setPlace("صحن انقلاب");
        life.setLink1(link);
        return life;
    }

    private static VideoActivity open(String link) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class);
        intent.putExtra("KEY_OBJECT", life(link));
        return Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static RecyclerView list(Activity activity) {
        return (RecyclerView) activity.findViewById(R.id.recyclerView);
    }

    /**
     * No adapter before the first answer counts as zero, so polling can start as soon as the
     * activity is open.
     */
    private static int count(Activity activity) {
        RecyclerView.Adapter adapter = list(activity).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /**
     * Reads the player's private uri field; a null field gives the text "null".
     */
    private static String uri(View player) {
        Object uri = ReflectionHelpers.getField(player, "uri");
        return String.valueOf(uri);
    }

    /** The text of one view in the comment row at position (scrolled into view). */
    private static String row(Activity activity, int position, int id) {
        // Rows off screen have no view, so the list is scrolled and the looper idled to lay the
        // row out before findViewByPosition.
        list(activity).scrollToPosition(position);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View row = list(activity).getLayoutManager().findViewByPosition(position);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void watchesLiveItemWithItsComments() {
        VideoActivity activity = open(LINK);
        assertEquals(FarsiUtil.Convert("پخش زنده حرم - صحن انقلاب"), text(activity, R.id.txt_title));
        assertEquals(FarsiUtil.Convert("صحن انقلاب"), text(activity, R.id.txt_location));
        View player = activity.findViewById(R.id.video_view);
        assertEquals(LINK, uri(player));

        // The stub starts with two comments for this item; row 0 is the first of them.
        TestServer.idleUntil(() -> count(activity) == 2);
        assertEquals("علی رضایی", row(activity, 0, R.id.txt_username));
        assertEquals("التماس دعا", row(activity, 0, R.id.txt_description));
    }

    @Test
    public void commentIsSentWhenBothFieldsAreFilledAndShownAfterReload() {
        VideoActivity activity = open(LINK);
        TestServer.idleUntil(() -> count(activity) == 2);

        activity.findViewById(R.id.txt_icon_comment).performClick();
        // The latest dialog is the one the comment icon just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView name = (TextView) dialog.findViewById(R.id.user_name);
        TextView comment = (TextView) dialog.findViewById(R.id.edt_comment);
        View send = dialog.findViewById(R.id.txt_send_comment);
        name.setText("زهرا");
        // With the name alone, a toast asks to check the fields and the dialog stays open.
        send.performClick();
        assertEquals(string(R.string.checck_field), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        name.setText("");
        comment.setText("سلام");
        // Clearing toasts makes the next check prove that this click raised a new toast, not the
        // earlier one with the same text.
        ShadowToast.reset();
        send.performClick();
        assertEquals(string(R.string.checck_field), ShadowToast.getTextOfLatestToast());

        name.setText("زهرا");
        send.performClick();
        assertFalse(dialog.isShowing());
        // The update icon reloads the list; the new comment then sits last, at position 2 of 3.
        activity.findViewById(R.id.txt_icon_update).performClick();
        TestServer.idleUntil(() -> count(activity) == 3);
        assertEquals("زهرا", row(activity, 2, R.id.txt_username));
        assertEquals("سلام", row(activity, 2, R.id.txt_description));
    }

    @Test
    public void largeWindowOpensFullScreenWithLinkOrTellsThereIsNone() {
        VideoActivity activity = open(LINK);
        activity.findViewById(R.id.large_window).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullScreenActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(LINK, next.getStringExtra("link"));
        // Building the full-screen activity from the captured intent shows that it accepts the
        // link and hands it to its own player.
        FullScreenActivity full = Robolectric.buildActivity(FullScreenActivity.class, next).setup().get();
        assertFalse(full.isFinishing());
        assertEquals(LINK, uri(full.findViewById(R.id.video_view)));

        VideoActivity noLink = open(null);
        noLink.findViewById(R.id.large_window).performClick();
        assertEquals(string(R.string.error_link), ShadowToast.getTextOfLatestToast());
        // With no link, an error toast appears and no activity is started.
        assertNull(shadowOf(noLink).getNextStartedActivity());
        Intent bare = new Intent(RuntimeEnvironment.getApplication(), FullScreenActivity.class);
        // Without the link extra, FullScreenActivity finishes during setup.
        assertTrue(Robolectric.buildActivity(FullScreenActivity.class, bare).setup().get().isFinishing());
    }

    @Test
    public void openedWithoutItsItemFinishes() {
        // Without the KEY_OBJECT extra, VideoActivity finishes during setup.
        assertTrue(Robolectric.buildActivity(VideoActivity.class).setup().get().isFinishing());
    }

    /** What the player reports reaches both screens: BUFFERING_START pauses only while playing. */
    @Test
    public void playerInfoShowsBufferingAndRates() {
        checkPlayerInfo(open(LINK));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullScreenActivity.class).putExtra("link", LINK);
        checkPlayerInfo(Robolectric.buildActivity(FullScreenActivity.class, intent).setup().get());
    }

    private static void checkPlayerInfo(Activity activity) {
        io.vov.vitamio.widget.VideoView player = (io.vov.vitamio.widget.VideoView) activity.findViewById(R.id.video_view);
        // These are the listeners and media player held by the VideoView, taken from its private
        // fields so events can be fed in by hand.
        MediaPlayer.OnInfoListener info = ReflectionHelpers.getField(player, "onInfoListener");
        MediaPlayer.OnBufferingUpdateListener buffering = ReflectionHelpers.getField(player, "onBufferingUpdateListener");
        MediaPlayer mp = ReflectionHelpers.getField(player, "mediaPlayer");
        View loading = activity.findViewById(R.id.av_loading);

        // When not playing, the call is handled and returns true, yet nothing is paused and the
        // loading views stay GONE.
        assertTrue(info.onInfo(mp, MediaPlayer.MEDIA_INFO_BUFFERING_START, 0));
        assertEquals(View.GONE, loading.getVisibility());
        assertFalse(player.isPlaying());

        // Once playing, BUFFERING_START pauses the player and shows the loading, progress and rate
        // views.
        player.start();
        info.onInfo(mp, MediaPlayer.MEDIA_INFO_BUFFERING_START, 0);
        assertFalse(player.isPlaying());
        assertEquals(View.VISIBLE, loading.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.probar).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.load_rate).getVisibility());
        info.onInfo(mp, MediaPlayer.MEDIA_INFO_DOWNLOAD_RATE_CHANGED, 256);
        // Rate 256 is shown as 256kb/s followed by two spaces.
        assertEquals("256kb/s  ", text(activity, R.id.download_rate));
        buffering.onBufferingUpdate(mp, 45);
        // Buffering 45 shows as 45%.
        assertEquals("45%", text(activity, R.id.load_rate));

        // BUFFERING_END resumes playback and hides the loading views and the download rate.
        info.onInfo(mp, MediaPlayer.MEDIA_INFO_BUFFERING_END, 0);
        assertTrue(player.isPlaying());
        assertEquals(View.GONE, loading.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.probar).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.download_rate).getVisibility());
    }

    /** Scrolling to the end asks for the comments after the last one held, once the first page is full. */
    @Test
    public void scrollingToTheEndLoadsCommentsAfterTheLastHeld() {
        Context context = RuntimeEnvironment.getApplication();
        CallWeb callWeb = new CallWeb(context);
        AtomicInteger sent = new AtomicInteger();
        // 21 comments go to section haram, item 1; with the two the stub already holds, the item
        // has 23.
        for (int i = 0; i < 21; i++) {
            SetCommentsReq req = new SetCommentsReq();
            req.setType("set_comments");
            req.setSection("haram");
            req.setTypeId("1");
            req.setFullname("n" + i);
            req.setContent("c" + i);
            callWeb.setComment(new CallWeb.WebServiceResult() {
                @Override
                public void success(Object resultWeb) {
                    sent.incrementAndGet();
                }

                @Override
                public void failed() {
                }
            }, req);
        }
        // All 21 must be acknowledged before the activity opens, or its first request could see
        // fewer.
        TestServer.idleUntil(() -> sent.get() == 21);

        VideoActivity activity = open(LINK);
        // The first load stops at 20 of the 23.
        TestServer.idleUntil(() -> count(activity) == 20);
        // Reaching index 19, the last item held, asks for what follows it.
        list(activity).scrollToPosition(19);
        TestServer.idleUntil(() -> count(activity) > 20);
        // 20 plus the remaining 3 gives exactly 23, so the second page repeats none of the first.
        assertEquals(23, count(activity));
    }
}
