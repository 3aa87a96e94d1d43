/*
 * Builds the app's widgets in a Robolectric activity and runs the main looper by hand to let
 * posted work and animations finish. It covers Persian text shaping and the shared fonts, the
 * loading snackbar and dialog, and DetailViewImage moving an image into its detail view and back.
 */
package com.jalletec.widgets;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalletec.widgets.detailView.widget.DetailViewImage;
import com.jalletec.widgets.loading.LoadingProgress;
import com.jalletec.widgets.loading.SpinnerLoader;
import com.jalletec.widgets.snakbar.CustomSnakBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    /**
     * JUnit makes a new test instance per method, so each test gets its own created, started and
     * resumed activity.
     */
    private final Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    @Test
    public void textViewShapesStripsTagsAndUsesTheAssetFont() {
        DefaultTextView view = new DefaultTextView(activity, Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.text, "<b>سلام</b>&nbsp;x").build());

        // The tags are dropped, the Persian word is shaped by FarsiUtil.Convert, and the spacing
        // is exactly as written, with a space before the word and two before x. The same Typeface
        // instance is used each time.
        assertEquals(" " + FarsiUtil.Convert("سلام") + "  x", view.getText().toString());
        assertSame(DefaultTextViewDrawer.getTypeface(activity), view.getTypeface());

        view.setTextFromHtml("<b>پیام</b>");
        Spanned text = (Spanned) view.getText();
        assertEquals(FarsiUtil.Convert("پیام"), text.toString());
        // setTextFromHtml keeps the bold as one StyleSpan.
        assertEquals(1, text.getSpans(0, text.length(), StyleSpan.class).length);
        // setText passes its text on unconverted; Latin text is never changed.
        view.setText("سلام");
        assertEquals("سلام", view.getText().toString());
        assertEquals("abc 123", FarsiUtil.Convert("abc 123"));
    }

    @Test
    public void shapingJoinsPersianLetters() {
        // پ alone is its isolated form; between letters it takes its medial form.
        assertEquals("\uFB56", FarsiUtil.Convert("\u067E"));
        assertEquals('\uFB59', FarsiUtil.Convert("\u0628\u067E\u0628").charAt(1));
        assertNotNull(DefaultTextViewDrawer.getBadrTypeface(activity));
    }

    @Test
    public void readmeExample() {
        LinearLayout containerLayout = new LinearLayout(activity);
        // The container becomes the content view so the snackbar has a parent to attach to.
        activity.setContentView(containerLayout);

        DefaultTextView title = new DefaultTextView(activity);
        title.setTextFromHtml("<b>سلام</b>");

        Snackbar progress = CustomSnakBar.loading(activity, containerLayout, activity.getLayoutInflater());
        progress.show();
        // Showing is posted to the main looper, so it is idled before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(progress.isShownOrQueued());
        // The loading snackbar has indefinite length and shows the loading string.
        assertEquals(Snackbar.LENGTH_INDEFINITE, progress.getDuration());
        assertEquals(activity.getString(R.string.loading), ((android.widget.TextView) progress.getView()
                .findViewById(android.support.design.R.id.snackbar_text)).getText().toString());
        progress.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(progress.isShownOrQueued());

        LoadingProgress loading = new LoadingProgress(activity);
        loading.show();
        assertSame(loading, ShadowDialog.getLatestDialog());
        // The dialog's layout contains a SpinnerLoader with id two.
        assertTrue(loading.findViewById(R.id.two) instanceof SpinnerLoader);
        loading.dismiss();
        assertFalse(loading.isShowing());
    }

    @Test
    public void detailViewFliesTheImageAndRevealsTheDetail() {
        FrameLayout root = new FrameLayout(activity);
        DetailViewImage detailView = new DetailViewImage(activity, null);
        FrameLayout main = new FrameLayout(activity);
        FrameLayout detail = new FrameLayout(activity);
        ImageView current = new ImageView(activity);
        ImageView target = new ImageView(activity);
        current.setImageDrawable(new ColorDrawable(Color.RED));
        main.addView(current, new FrameLayout.LayoutParams(100, 100));
        // The target sits 300 pixels lower, so the image has somewhere to travel.
        target.setTranslationY(300);
        detail.addView(target, new FrameLayout.LayoutParams(200, 200));
        detailView.addView(main);
        detailView.addView(detail);
        root.addView(detailView);
        activity.setContentView(root);
        shadowOf(Looper.getMainLooper()).idle();
        // Once laid out, the detail child starts invisible.
        assertEquals(View.INVISIBLE, detail.getVisibility());

        // initTransit is called before the first transfer.
        detailView.initTransit(activity);
        detailView.transferPTPShowDetail(current, target, null, null);
        // Two seconds of looper time let the animation finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertTrue(detailView.isShowDetail());
        assertEquals(View.VISIBLE, detail.getVisibility());
        assertEquals(View.GONE, main.getVisibility());
        // The target takes the current image's drawable itself.
        assertSame(current.getDrawable(), target.getDrawable());

        detailView.reverse(target, current, null, null);
        // isShowDetail turns false at once, before the reverse animation runs.
        assertFalse(detailView.isShowDetail());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(View.INVISIBLE, detail.getVisibility());
        assertEquals(View.VISIBLE, main.getVisibility());
        assertEquals(View.VISIBLE, current.getVisibility());
        // After the reverse, root holds only the detail view again.
        assertEquals(1, root.getChildCount());

        // A second reverse finds the overlay already gone.
        detailView.reverse(target, current, null, null);
        // Running the reverse and two seconds of looper time leaves the main view visible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(View.VISIBLE, main.getVisibility());
    }
}
