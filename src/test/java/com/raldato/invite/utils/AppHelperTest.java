/*
 * Robolectric tests of AppHelper's static helpers, each given fixed inputs whose results, toasts,
 * files or view sizes are compared with expected values. The code checks report a failure both
 * through their return value and through a toast, whose text is read through ShadowToast. Today's
 * Persian date is compared with ICU's Persian calendar through icuPersianToday. The file test
 * works in the app's cache directory, and the bitmap test works in memory.
 */
package com.raldato.invite.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppHelperTest {

    /**
     * Toast texts the helpers are expected to show, compared verbatim with the latest toast.
     */
    private static final String BAD_NATIONAL_CODE = "کد ملی نامعتبر است";
    private static final String NOT_TEN_DIGITS = "لطفا یک عدد 10 رقمی وارد کنید";

    private final Context ctx = RuntimeEnvironment.getApplication();

    /** Check digit: weights 10..2 summed, r = sum mod 11; the tenth digit is r when r < 2, else 11 - r. */
    @Test
    public void nationalCodeChecksum() {
        assertTrue(AppHelper.statusCodeMelli(ctx, "0000000019"));  // r = 2 -> 9
        assertTrue(AppHelper.statusCodeMelli(ctx, "1234567891"));  // r = 1 -> 1
        assertTrue(AppHelper.statusCodeMelli(ctx, "0000000140"));  // r = 0 -> 0
        // None of the three valid codes shows a toast.
        assertNull(ShadowToast.getTextOfLatestToast());

        // For this code r = 2, which requires 9 as the tenth digit, so 8 fails and the
        // invalid-code toast appears.
        assertFalse(AppHelper.statusCodeMelli(ctx, "0000000018"));
        assertEquals(BAD_NATIONAL_CODE, ShadowToast.getTextOfLatestToast());
        // Here r = 1 requires 1, so 0 fails; in 0000000141, r = 0 requires 0, so 1 fails.
        assertFalse(AppHelper.statusCodeMelli(ctx, "1234567890"));
        assertFalse(AppHelper.statusCodeMelli(ctx, "0000000141"));
        // A code shorter than ten digits fails on its length, with the ten-digit toast instead.
        assertFalse(AppHelper.statusCodeMelli(ctx, "12345"));
        assertEquals(NOT_TEN_DIGITS, ShadowToast.getTextOfLatestToast());

        // checkLength wants exactly the given count: ten digits pass for 10 and fail for 11.
        assertTrue(AppHelper.checkLength(10, "0000000019"));
        assertFalse(AppHelper.checkLength(11, "0000000019"));
        // "1a" has the right length but contains a non-digit, and still fails.
        assertFalse(AppHelper.checkLength(2, "1a"));
    }

    @Test
    public void postalCodePhoneAndTextChecks() {
        assertTrue(AppHelper.statusPostalCode(ctx, "1346789134"));
        // Only the ninth digit differs from the valid code above, yet the code is refused with the
        // postal-code toast.
        assertFalse(AppHelper.statusPostalCode(ctx, "1346789124"));
        assertEquals("کد پستی صحیح نمی باشد", ShadowToast.getTextOfLatestToast());
        // A postal code that is too short gets the same ten-digit toast as a national code.
        assertFalse(AppHelper.statusPostalCode(ctx, "13467"));
        assertEquals(NOT_TEN_DIGITS, ShadowToast.getTextOfLatestToast());
        // checkCurrentTextPostalCode takes no Context; it refuses these two ten-digit strings and
        // accepts the valid code.
        assertFalse(AppHelper.checkCurrentTextPostalCode("0123456789"));
        assertFalse(AppHelper.checkCurrentTextPostalCode("5555555555"));
        assertTrue(AppHelper.checkCurrentTextPostalCode("1346789134"));

        // An eleven-digit number starting with 09 passes, while a run of one digit, another
        // eight-digit number and a four-digit number fail.
        assertTrue(AppHelper.checkCurrentTel("09151234567"));
        assertFalse(AppHelper.checkCurrentTel("33333333"));
        assertFalse(AppHelper.checkCurrentTel("12345678"));
        assertFalse(AppHelper.checkCurrentTel("1999"));

        assertTrue(AppHelper.checkCurrentText("علی رضایی"));
        // A string of digits is refused as text, and so is every run of eight equal digits from 1
        // to 9.
        assertFalse(AppHelper.checkCurrentText("01234567891"));
        for (int d = 1; d <= 9; d++) {
            // Eight NUL characters with each one replaced by digit d, for example "33333333" when
            // d = 3.
            String repeated = new String(new char[8]).replace('\0', (char) ('0' + d));
            assertFalse(repeated, AppHelper.checkCurrentText(repeated));
        }
    }

    @Test
    public void md5AndPadding() {
        // the empty string's digest has the bytes 00, 04, 09 and 0f: each keeps its leading zero
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", AppHelper.md5(""));
        assertEquals("5d41402abc4b2a76b9719d911017c592", AppHelper.md5("hello"));

        // formatWith00 pads a one-character string with a leading zero and leaves two-character
        // strings alone, whether they are digits or not.
        assertEquals("07", AppHelper.formatWith00("7"));
        assertEquals("12", AppHelper.formatWith00("12"));
        assertEquals("ab", AppHelper.formatWith00("ab"));
    }

    @Test
    public void datesAndTimes() {
        // 13:05:09.007 on a fixed day, so each field's formatting can be checked.
        Calendar c = new GregorianCalendar(2024, Calendar.JANUARY, 5, 13, 5, 9);
        c.set(Calendar.MILLISECOND, 7);
        assertEquals("2024-01-05", AppHelper.getCurrentDate(c));
        // getTime uses the 12-hour form: hour 13 becomes 01, each field has two digits, and the
        // fields are separated by " : ".
        assertEquals("01 : 05 : 09", AppHelper.getTime(c));
        // getCurrentTime adds the milliseconds, with 7 shown as 07.
        assertEquals("01 : 05 : 09 : 07", AppHelper.getCurrentTime(c));
        // A null calendar falls back to the current date.
        assertEquals(AppHelper.getCurrentDate(Calendar.getInstance()), AppHelper.getCurrentDate(null));
    }

    /** The app's Persian date of today against ICU's Persian calendar (read before and after, for midnight). */
    @Test
    public void persianDateOfToday() {
        String before = icuPersianToday();
        String date = AppHelper.getiranianDate();
        String after = icuPersianToday();
        assertTrue(date + " vs " + before, date.equals(before) || date.equals(after));
    }

    @Test
    public void listHeightIsItsRowsAndDividers() {
        ListView list = new ListView(ctx);
        // Layout params are set first because the helper's result is read back from
        // getLayoutParams().height.
        list.setLayoutParams(new ViewGroup.LayoutParams(100, 0));
        ArrayAdapter<String> adapter = new ArrayAdapter<>(ctx, android.R.layout.simple_list_item_1, new String[]{"a", "b", "c"});
        list.setAdapter(adapter);
        AppHelper.setListViewHeightBasedOnChildren(list);
        // A row built the way the adapter builds it, measured with spec 0 (UNSPECIFIED), gives the
        // per-row height.
        View row = adapter.getView(0, null, list);
        row.measure(0, 0);
        assertTrue(row.getMeasuredHeight() > 0);
        // Three rows plus the two dividers between them.
        assertEquals(3 * row.getMeasuredHeight() + 2 * list.getDividerHeight(), list.getLayoutParams().height);
    }

    @Test
    public void moveFile() throws Exception {
        File from = new File(ctx.getCacheDir(), "from");
        // Only the source directory is created, so moveFile has to make the nested target path
        // to/sub itself.
        File to = new File(ctx.getCacheDir(), "to/sub");
        assertTrue(from.mkdirs());
        Files.write(new File(from, "a.txt").toPath(), "abc".getBytes(StandardCharsets.UTF_8));

        // The test expects the file to arrive in the target under its source name, a.txt, and to
        // be gone from the source.
        AppHelper.moveFile(from.getPath(), "a.txt", "b.txt", to.getPath());
        assertFalse(new File(from, "a.txt").exists());
        assertArrayEquals("abc".getBytes(StandardCharsets.UTF_8), Files.readAllBytes(new File(to, "a.txt").toPath()));

        // a missing source leaves nothing behind and throws nothing
        AppHelper.moveFile(from.getPath(), "none.txt", "none.txt", to.getPath());
        assertFalse(new File(to, "none.txt").exists());
    }

    @Test
    public void thumbnailAndBase64RoundTrip() {
        Bitmap bmp = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        // A factor of 0.5 halves both sides, so 200×100 becomes 100×50.
        Bitmap thumb = AppHelper.getBitmapThumbnail(bmp, 0.5f);
        assertEquals(100, thumb.getWidth());
        assertEquals(50, thumb.getHeight());
        // A null bitmap gives null rather than an exception.
        assertNull(AppHelper.getBitmapThumbnail(null, 0.5f));

        // Encoding to a string and decoding back keeps the size.
        Bitmap back = AppHelper.StringToBitMap(AppHelper.BitMapToString(thumb));
        assertEquals(100, back.getWidth());
        assertEquals(50, back.getHeight());
        // Text that is not valid Base64 decodes to null instead of throwing.
        assertNull(AppHelper.StringToBitMap("not base64 !"));
    }

    @Test
    public void arrayLookups() {
        String[] names = {"haram", "heyat"};
        // The index of the match, and -1 for no match, a null key or a null array.
        assertEquals(1, AppHelper.findInArrayString("heyat", names));
        assertEquals(-1, AppHelper.findInArrayString("khatm", names));
        assertEquals(-1, AppHelper.findInArrayString(null, names));
        assertEquals(-1, AppHelper.findInArrayString("heyat", null));
        // 604 lies outside the range of cached boxed Integer values (-128 to 127), so this lookup
        // succeeds only if the values are compared rather than the references.
        assertEquals(2, AppHelper.findInArrayInt(604, new Integer[]{2, 3, 604}));
        assertEquals(-1, AppHelper.findInArrayInt(5, new Integer[]{2, 3, 604}));
    }

    private static String icuPersianToday() {
        // An ICU calendar in the JVM's default zone with the Persian calendar locale, so its day
        // boundary matches java.util's.
        android.icu.util.Calendar p = android.icu.util.Calendar.getInstance(
                android.icu.util.TimeZone.getTimeZone(TimeZone.getDefault().getID()),
                new android.icu.util.ULocale("fa_IR@calendar=persian"));
        p.setTimeInMillis(System.currentTimeMillis()); // the real clock, as java.util.Calendar reads it
        // ICU months count from 0, hence the + 1; the result has the form year/MM/dd with a
        // two-digit month and day.
        return String.format(Locale.US, "%d/%02d/%02d", p.get(android.icu.util.Calendar.YEAR),
                p.get(android.icu.util.Calendar.MONTH) + 1, p.get(android.icu.util.Calendar.DAY_OF_MONTH));
    }
}
