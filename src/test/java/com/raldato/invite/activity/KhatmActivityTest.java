/*
 * Exercises KhatmActivity's page-pledge form against the stub server. submit() fills the mobile
 * and page-count fields, taps send and returns both field errors, so each step shows which field
 * failed first. The server keeps pledges for the whole test, so a later activity sees the totals
 * raised by an earlier one.
 */
package com.raldato.invite.activity;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.jalletec.widgets.FarsiUtil;
import com.raldato.invite.R;
import com.raldato.invite.TestServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class KhatmActivityTest {

    @Rule
    public TestServer server = new TestServer();

    /**
     * Set by each test before field() or submit() is used, since both read views from it.
     */
    private KhatmActivity activity;

    private KhatmActivity open() {
        return Robolectric.buildActivity(KhatmActivity.class).setup().get();
    }

    /**
     * Remaining pages are 604 minus those given; stats(1, 20) yields participants 1, given 20,
     * remaining 584, passed through FarsiUtil.Convert as the activity shows it.
     */
    private static String stats(int participants, int given) {
        return FarsiUtil.Convert("تعداد شرکت کنندگان: " + participants + "\nصفحات واگذار شده: " + given
                + "\nصفحات باقی مانده: " + (604 - given));
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    private EditText field(int id) {
        return (EditText) activity.findViewById(id);
    }

    /** Fills both fields, taps send and returns the errors then shown on mobile and page count. */
    private String[] submit(String mobile, String pages) {
        field(R.id.edt_mobile).setText(mobile);
        field(R.id.edt_page_count).setText(pages);
        activity.findViewById(R.id.txt_set_khatm).performClick();
        CharSequence m = field(R.id.edt_mobile).getError();
        CharSequence p = field(R.id.edt_page_count).getError();
        // Keeps a missing error as null rather than the text "null", so assertNull can tell no
        // error from an error.
        return new String[]{m == null ? null : m.toString(), p == null ? null : p.toString()};
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void showsTotalsSendsPagesAndTotalsFollow() {
        activity = open();
        TextView stats = (TextView) activity.findViewById(R.id.txt_stats);
        // Exact zero totals rely on the fresh server each test gets from the rule.
        TestServer.idleUntil(() -> text(stats).equals(stats(0, 0)));

        submit("09120000001", "20");
        TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(FarsiUtil.Convert("صفحات 1 تا 20 قرآن کریم برای شماره 09120000001 ثبت شد."),
                text((TextView) dialog.findViewById(R.id.txt_title)));
        dialog.findViewById(R.id.txt_dismiss).performClick();
        assertFalse(dialog.isShowing());

        // A new activity fetches the totals again; one participant and 20 pages show that the
        // server kept the pledge.
        activity = open();
        TextView again = (TextView) activity.findViewById(R.id.txt_stats);
        TestServer.idleUntil(() -> text(again).equals(stats(1, 20)));
    }

    /** Mobile is checked before page count; nothing invalid reaches the server; 604 pages is allowed. */
    @Test
    public void checksMobileThenPageCountInOrder() {
        activity = open();
        String[] errors = submit("", "");
        assertEquals(string(R.string.error_edt_mobile), errors[0]);
        // No page-count error means the page field is not checked while the mobile field is
        // failing.
        assertNull(errors[1]);

        // Ten digits give the length error, and the out-of-range 700 still draws no page error,
        // since mobile is checked first.
        errors = submit("0912345678", "700");
        assertEquals(string(R.string.error_edt_mobile_length), errors[0]);
        assertNull(errors[1]);

        errors = submit("09123456789", "");
        assertNull(errors[0]);
        assertEquals(string(R.string.error_edt_page), errors[1]);

        errors = submit("09123456789", "605");
        assertNull(errors[0]);
        assertEquals(string(R.string.error_edt_page_length), errors[1]);
        // An eleven-digit count far above 604 still gives the same length error.
        errors = submit("09123456789", "99999999999");
        assertEquals(string(R.string.error_edt_page_length), errors[1]);

        // Had any of the above been sent, the server would not hand out all 604 pages now.
        errors = submit("09123456789", "604");
        // 604 is the top of the allowed range and passes both checks.
        assertNull(errors[0]);
        assertNull(errors[1]);
        TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(text((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_title))
                .contains(FarsiUtil.Convert("صفحات 1 تا 604")));
    }
}
