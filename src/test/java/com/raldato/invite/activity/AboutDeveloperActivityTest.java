/*
 * Checks the content screen that AboutDeveloperActivity shows for the key in its KEY_CONTENT
 * extra, against the stub server. Titles are set synchronously and are checked right after open,
 * while content arrives later and is awaited with idleUntil. stored() reads back what the activity
 * wrote to ContentDataSource. The offline case instead seeds that table and clears the active
 * network.
 */
package com.raldato.invite.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.jalletec.database.table.ContentDataSource;
import com.jalletec.webservice.object.push.Content;
import com.jalletec.widgets.FarsiUtil;
import com.raldato.invite.R;
import com.raldato.invite.TestServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AboutDeveloperActivityTest {

    @Rule
    public TestServer server = new TestServer();

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * setup() runs the activity through create, start and resume, so the content request is
     * already under way when this returns.
     */
    private AboutDeveloperActivity open(String key) {
        Intent intent = new Intent(context, AboutDeveloperActivity.class);
        intent.putExtra(AboutDeveloperActivity.KEY_CONTENT, key);
        return Robolectric.buildActivity(AboutDeveloperActivity.class, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Reads the row for the key back from the local table; try-with-resources closes the cursor
     * even when the conversion throws.
     */
    private String stored(String id) {
        ContentDataSource source = new ContentDataSource(context);
        try (android.database.Cursor cursor = source.getByID(id)) {
            return source.convertToObj(cursor).getContent();
        }
    }

    @Test
    public void aboutDeveloperFetchesStoresAndShowsContentWithAppLinks() {
        AboutDeveloperActivity activity = open("4");
        assertEquals(FarsiUtil.Convert(context.getString(R.string.about_developer)), text(activity, R.id.txt_title));
        // Expected text goes through FarsiUtil.Convert because the view shows converted text, and
        // contains is used because the view shows the rendered HTML rather than the raw markup
        // checked on the next line.
        TestServer.idleUntil(() -> text(activity, R.id.txt_content)
                .contains(FarsiUtil.Convert("طراحی و ساخت: گروه نرم افزاری سازنده برنامه.")));
        // The stored value keeps the <p> tags, while the view above shows only the text.
        assertEquals("<p>طراحی و ساخت: گروه نرم افزاری سازنده برنامه.</p>", stored("4"));
        String version = text(activity, R.id.txt_version);
        assertTrue(version, version.contains("نسخه") && version.contains("1.0"));

        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_icon).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.link_nashr).getVisibility());
        int[] icons = {R.id.imgGanjine, R.id.imgPorseman, R.id.imgNahal, R.id.imgMaref};
        String[] links = {"https://cafebazaar.ir/app/com.example.ganjine/?l=fa", "http://publisher.example/porseman/",
                "https://cafebazaar.ir/app/com.example.azangoo/?l=fa", "https://cafebazaar.ir/app/com.example.patogh/?l=fa"};
        // icons and links are paired by index, and getNextStartedActivity removes the intent it
        // returns, so each click's intent is checked before the next click.
        for (int i = 0; i < icons.length; i++) {
            activity.findViewById(icons[i]).performClick();
            Intent opened = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals(links[i], opened.getDataString());
        }
    }

    /** Keys "2" and "3" have their own titles and content, without the icon row and link. */
    @Test
    public void aboutUsAndContactUsHideIconRowAndLink() {
        String[] keys = {"2", "3"};
        int[] titles = {R.string.about_us, R.string.contact_us};
        String[] contents = {"این برنامه پخش زنده حرم", "تلفن: 051-00000000"};
        // Each key opens its own activity; keys, titles and contents are paired by index, and the
        // icon row and link are already GONE before any content arrives.
        for (int i = 0; i < keys.length; i++) {
            AboutDeveloperActivity activity = open(keys[i]);
            assertEquals(FarsiUtil.Convert(context.getString(titles[i])), text(activity, R.id.txt_title));
            assertEquals(View.GONE, activity.findViewById(R.id.layout_icon).getVisibility());
            assertEquals(View.GONE, activity.findViewById(R.id.link_nashr).getVisibility());
            String content = FarsiUtil.Convert(contents[i]);
            TestServer.idleUntil(() -> text(activity, R.id.txt_content).contains(content));
        }
    }

    /** Offline, the stored copy is shown at once; with none stored the content stays empty. */
    @Test
    public void offlineShowsStoredCopy() {
        Content content = new Content();
        content.setId("3");
        content.setTitle("تماس با ما");
        content.setContent("<b>stored copy</b>");
        new ContentDataSource(context).addInfo(content);
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the stored row is what appears, and it is checked right after
        // open without idling.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        AboutDeveloperActivity activity = open("3");
        // The <b> tags are rendered, not shown, so only the words remain.
        assertEquals("stored copy", text(activity, R.id.txt_content));
        assertEquals(FarsiUtil.Convert(context.getString(R.string.contact_us)), text(activity, R.id.txt_title));
        // Nothing was stored for key 2, so with no network its content stays an empty string.
        assertEquals("", text(open("2"), R.id.txt_content));
    }
}
