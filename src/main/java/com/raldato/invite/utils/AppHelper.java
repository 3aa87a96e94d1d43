/*
 * Static helpers for an Android app: SMS sending with sent and delivery broadcasts, storage paths,
 * bitmap decoding, scaling and Base64 encoding, keyboard and list layout tweaks, date and time
 * strings, and input checks that show toasts on failure. Folder helpers build on one another:
 * rootSdCardPath feeds rootPosSdPath, which every image, database and merchant folder extends, and
 * each call creates its folder if it is missing. The only shared mutable state is the public
 * takenImage reference, which callers fill before saveImage writes it to disk and then clears it.
 */
package com.raldato.invite.utils;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.raldato.invite.utils.calender.PersianCalender;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class AppHelper {

    /**
     * Broadcast action names carried by the sent and delivery PendingIntents; a receiver must
     * register for these exact strings to get the results.
     */
    private static final String SMS_SENT = "SMS_SENT";
    private static final String SMS_DELIVERED = "SMS_DELIVERED";
    /**
     * Equals the platform's incoming-SMS broadcast action string.
     */
    private static final String SMS_RECIEVED = "android.provider.Telephony.SMS_RECEIVED";

    /**
     * Destination port used only for binary data messages.
     */
    private static final int SMS_PORT = 8091;

    // maximum SMS message size
	private static final int MAX_SMS_MESSAGE_LENGTH = 160;

    /**
     * Sends one SMS, as a data message to SMS_PORT when isBinary is set, or as text otherwise.
     * Texts over MAX_SMS_MESSAGE_LENGTH characters are split by SmsManager.divideMessage and sent
     * as multipart. The sent broadcast carries the number, defaultId and multi flag, and the
     * delivery broadcast the number and defaultId, so a receiver can match results to the request.
     * The method is synchronized on the class, so concurrent calls send one at a time.
     */
    private static synchronized void sendMSG(final Activity activity, final String phonenumber, String message, boolean isBinary, final boolean isMulti, int defaultId) {
        int length = 0;

        final Intent sendI = new Intent(SMS_SENT);
        sendI.putExtra("id", 110110110);
        sendI.putExtra("defaultid", defaultId);
        sendI.putExtra("number", phonenumber);
        sendI.putExtra("multi", isMulti);

        final Intent deliverI = new Intent(SMS_DELIVERED);
        deliverI.putExtra("id", 110110110);
        deliverI.putExtra("defaultid", defaultId);
        deliverI.putExtra("number", phonenumber);

        SmsManager manager = SmsManager.getDefault();

        // Both single-part PendingIntents share one request code; they stay distinct because their
        // intents have different actions. FLAG_ONE_SHOT lets each fire only once.
        PendingIntent piSend = PendingIntent.getBroadcast(activity, 110110110, sendI, PendingIntent.FLAG_ONE_SHOT);
        PendingIntent piDelivered = PendingIntent.getBroadcast(activity, 110110110, deliverI, PendingIntent.FLAG_ONE_SHOT);

        if (isBinary) {
            byte[] data = new byte[message.length()];

			// Each char is narrowed to its low byte, and no more than MAX_SMS_MESSAGE_LENGTH
			// characters are copied.
			for (int index = 0; index < message.length() && index < MAX_SMS_MESSAGE_LENGTH; ++index) {
				data[index] = (byte) message.charAt(index);
            }

            manager.sendDataMessage(phonenumber, null, (short) SMS_PORT, data, piSend, piDelivered);
        } else {
            length = message.length();

            if (length > MAX_SMS_MESSAGE_LENGTH) {
                ArrayList<String> messagelist = manager.divideMessage(message);
                ArrayList<PendingIntent> sentIntents = new ArrayList<PendingIntent>();
                ArrayList<PendingIntent> deliveryIntents = new ArrayList<PendingIntent>();

                int numParts = messagelist.size();

                // Each part gets its own request code (base plus i), so the system keeps a
                // separate PendingIntent per part instead of reusing one. A receiver therefore
                // gets one sent and one delivery broadcast per part.
                for (int i = 0; i < numParts; i ++) {
                    sentIntents.add(PendingIntent.getBroadcast(activity, 110110110 + i, sendI, PendingIntent.FLAG_ONE_SHOT));
                    deliveryIntents.add(PendingIntent.getBroadcast(activity, 110110110 + i, deliverI, PendingIntent.FLAG_ONE_SHOT));
                }

                manager.sendMultipartTextMessage(phonenumber, null, messagelist, sentIntents, deliveryIntents);
            } else {
                manager.sendTextMessage(phonenumber, null, message, piSend, piDelivered);
            }
        }
    }

    /**
     * Built as the platform data directory, then "/data/", then the package name. Nothing is
     * created on disk.
     */
    public static String rootInternalPath(Context context) {
        return Environment.getDataDirectory() + "/data/" + context.getPackageName();
    }

    public static String databaseInternalPath(Context context) {
        return rootInternalPath(context) + "/databases/";
    }

    public static String rootSdCardPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * App root folder on external storage, ending in a slash so callers can append subfolder names
     * directly. mkdirs runs only when the folder is absent and its result is not checked, so the
     * path is returned even if creation failed.
     */
    public static String rootPosSdPath() {
        String path = rootSdCardPath() + "/PoseApplication/";

        File dbFolder = new File(path);

        if (!dbFolder.exists())
            dbFolder.mkdirs();

        return path;
    }

    public static String databaseSdPath() {
        String path = rootPosSdPath() + "databases/";

        File dbFolder = new File(path);

        if (!dbFolder.exists())
            dbFolder.mkdirs();

        return path;
    }

    /**
     * False when no network is active, as well as when the active one is not connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

        return (activeNetworkInfo != null && activeNetworkInfo.isConnected());
    }

    /**
     * The string is encoded with the platform default charset, and each digest byte is written as
     * two lowercase hex digits. For example, 0x0A becomes "0a" through the zero-padding loop, so
     * the result is always 32 characters. If MD5 is unavailable the empty string is returned.
     */
    public static String md5(String s) {
        String r = "";

        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();

            StringBuilder hexString = new StringBuilder();

            for (byte aMessageDigest : messageDigest) {
                String h = Integer.toHexString(0xFF & aMessageDigest);

                while (h.length() < 2)
                    h = "0" + h;

                hexString.append(h);
            }

            r = hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return r;
    }

    /**
     * Left-pads single-digit numbers: "7" gives "07" and "12" is unchanged. Text that does not
     * parse as an int is returned as it is.
     */
    public static String formatWith00(String number) {
        String result = number;

        try {
            if (Integer.parseInt(number) < 10)
                result = "0" + number;
        } catch (Exception ignored) {
        }

        return result;
    }

    public static String getPathMerchant(){
        String path = rootPosSdPath() + "merchants/";
        File dbFolder = new File(path);
        if (!dbFolder.exists())
            dbFolder.mkdirs();
        return path;
    }

    public static File getUnUploadImagePath() {
        String path = rootPosSdPath() + "images/unUploaded/";
        File folder = new File(path);
        if (!folder.exists())
            folder.mkdirs();
        return folder;
    }

    public static File getUploadImagePath() {
        String path = rootPosSdPath() + "images/Uploaded/";
        File folder = new File(path);
        if (!folder.exists())
            folder.mkdirs();
        return folder;
    }

    public static File getNewImagePath() {
        String path = rootPosSdPath() + "images/New/";
        File folder = new File(path);
        if (!folder.exists())
            folder.mkdirs();
        return folder;
    }

    /**
     * The context must be an Activity, since it is cast to one to change the window's soft-input
     * mode. The mode is set before the keyboard is shown or hidden so the window keeps that state.
     */
    public static void closeKeyboard(Context context, EditText edt, boolean isClose) {
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (isClose) {
            ((Activity) context).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            inputManager.hideSoftInputFromWindow(edt.getWindowToken(), 0);
        } else {
            ((Activity) context).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            inputManager.showSoftInput(edt, 0);
        }
    }

    /**
     * First decodes only the bounds, then halves the sample size while both halved sides stay at
     * least 512. For example, a 2048x1536 resource stops at scale 2 (1024 and 768, then 512 and
     * 384) and decodes to 1024x768. inScaled is off, so density scaling does not change the size.
     * Any error, including running out of memory, yields null.
     */
    public static BitmapDrawable bitmapHelper(Context context, int id) {
        BitmapDrawable bitmapDrawable = null;

        try {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            o.inScaled = false;
            BitmapFactory.decodeResource(context.getResources(), id, o);

            int scale = 1;

            while (o.outWidth / scale / 2 >= 512 && o.outHeight / scale / 2 >= 512)
                scale *= 2;

            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;
            o2.inScaled = false;
            bitmapDrawable = new BitmapDrawable(context.getResources(), BitmapFactory.decodeResource(context.getResources(), id, o2));
        } catch (Throwable e) {
            e.printStackTrace();
        }


        return bitmapDrawable;
    }

	/**
	 * Filled by callers and consumed by saveImage. Being weak, it may already be cleared by the
	 * time saveImage runs, and then nothing is written.
	 */
	public static WeakReference<Bitmap> takenImage;

	/**
	 * Writes the referenced bitmap as a quality-20 JPEG named name + ".jpg" in pathDir. Only after
	 * a successful write is the bitmap recycled and the reference dropped, so a later call does
	 * nothing until a new image is set. On an IOException the bitmap and reference are kept.
	 */
	public static void saveImage(String pathDir, String name) {
        if (takenImage != null && takenImage.get() != null) {
            Bitmap finalBitmap = takenImage.get();

            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 20, bytes);

            File f = new File(pathDir + File.separator + name + ".jpg");

            try {
                f.createNewFile();
                FileOutputStream fo = new FileOutputStream(f);
                try {
                    fo.write(bytes.toByteArray());
                } finally {
                    fo.close();
                }

                finalBitmap.recycle();
				takenImage.clear();
                takenImage = null;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Scales both sides by the same factor with filtering: 0.5 turns 200x100 into 100x50. A null
     * bitmap gives null.
     */
    public static Bitmap getBitmapThumbnail(Bitmap bmp, float scale) {
        Bitmap resizedBitmap = null;

        if (bmp != null) {
            int width = bmp.getWidth();
            int height = bmp.getHeight();

            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);

            resizedBitmap = Bitmap.createBitmap(bmp, 0, 0, width, height, matrix, true);
        }

        return resizedBitmap;
    }

    /**
     * The path is the "images/temp" folder plus an "images" subfolder, with a name from the
     * current millisecond time. Two calls within the same millisecond return the same path. Only
     * the folder is created, not the file.
     */
    public static File createTemporaryFile(String part, String ext) throws Exception {
        String filepath = rootPosSdPath() + "images/temp";
        File file = new File(filepath, "images");

        if (!file.exists())
            file.mkdirs();

        String imagePath = file.getAbsolutePath() + "/temp_" + System.currentTimeMillis() + ".jpg";

        return new File(imagePath);
    }

    /**
     * Same bounds-then-decode approach as bitmapHelper but with a 4096 threshold. A 10000x9000
     * file gives scale 2 (5000 and 4500 pass, 2500 stops). Decode errors, including running out of
     * memory, return null.
     */
    public static Bitmap decodeFile(String path) {
        Bitmap bitmap = null;

        try {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, o);

            int scale = 1;

            while (o.outWidth / scale / 2 >= 4096 && o.outHeight / scale / 2 >= 4096)
                scale *= 2;

            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;
            bitmap = BitmapFactory.decodeFile(path, o2);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    /**
     * Returns the first index of an equal string, or -1 when none matches. Because of the catch, a
     * null text or null array also gives -1 instead of throwing.
     */
    public static int findInArrayString(String text, String[] arrayString) {
        int pos = -1;
        try {
            List<String> myList = new ArrayList<String>(Arrays.asList(arrayString));
            pos = myList.indexOf(text.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pos;
    }

    /**
     * The int is boxed and compared with equals, so the first matching element wins. Unlike
     * findInArrayString, a null array throws here.
     */
    public static int findInArrayInt(int number, Integer[] arrayInt) {
        List<Integer> myList = new ArrayList<Integer>(Arrays.asList(arrayInt));
        return myList.indexOf(number);
    }

    /**
     * Clears focus from editText first, then hides the keyboard for whatever view holds focus. It
     * returns false in every case.
     */
    public static boolean hideSoftInputFromWindow(Activity activity, EditText editText) {
        if (editText != null)
            editText.clearFocus();

        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

        if (imm != null && activity.getCurrentFocus() != null)
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);

        return false;
    }

    /**
     * Calendar.MONTH counts from 0, hence the +1: a March date gives "2024-03-05"-style output
     * with month and day padded to two digits. A null calendar means now.
     */
    public static String getCurrentDate(Calendar calendar) {
        if (calendar == null)
            calendar = Calendar.getInstance();

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        return year + "-" + formatWith00("" + month) + "-" + formatWith00("" + day);
    }

    /**
     * Uses Calendar.HOUR, the 12-hour field, so 3 PM shows as "03". Milliseconds are padded only
     * below 10, so 5 ms gives "05" and 50 ms stays "50".
     */
    public static String getCurrentTime(Calendar calendar) {
        if (calendar == null)
            calendar = Calendar.getInstance();

        int hour = calendar.get(Calendar.HOUR);
        int min = calendar.get(Calendar.MINUTE);
        int sec = calendar.get(Calendar.SECOND);
        int mSec = calendar.get(Calendar.MILLISECOND);

        return formatWith00("" + hour) + " : " + formatWith00("" + min) + " : " + formatWith00("" + sec) + " : " + formatWith00("" + mSec);
    }

    /**
     * Same as getCurrentTime without milliseconds, again on the 12-hour field.
     */
    public static String getTime(Calendar calendar) {
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
        int hour = calendar.get(Calendar.HOUR);
        int min = calendar.get(Calendar.MINUTE);
        int sec = calendar.get(Calendar.SECOND);
        return formatWith00("" + hour) + " : " + formatWith00("" + min) + " : " + formatWith00("" + sec);
    }

    public static String getiranianDate() {
        PersianCalender persianCalender = new PersianCalender();
        return persianCalender.getIranianDate();
    }

    /**
     * True only when the character at position length-1 parses as an integer. A string shorter
     * than length, or a length of 0, makes substring throw and returns false.
     */
    public static boolean checkLength(int length, String code) {
        boolean check = false;
        try {
            Integer.valueOf(code.substring(length - 1, length));
            check = true;
        } catch (Exception e) {
            check = false;
        }
        return check;
    }

    /**
     * False only for the listed 8-digit repeated-digit strings and the one 11-digit sequence;
     * anything else, including empty, passes.
     */
    public static boolean checkCurrentText(String code) {
        boolean check = true;
        if (code.equalsIgnoreCase("11111111")
                || code.equalsIgnoreCase("22222222") || code.equalsIgnoreCase("33333333")
                || code.equalsIgnoreCase("44444444") || code.equalsIgnoreCase("55555555")
                || code.equals("66666666") || code.equals("01234567891") || code.equalsIgnoreCase("77777777")
                || code.equalsIgnoreCase("88888888") || code.equalsIgnoreCase("99999999")) {
            check = false;
        }
        return check;

    }

    /**
     * Same check as checkCurrentText over ten-digit postal-style strings, including the ascending
     * sequence starting at 0.
     */
    public static boolean checkCurrentTextPostalCode(String code) {
        boolean check = true;
        if (code.equalsIgnoreCase("1111111111") || code.equalsIgnoreCase("2222222222")
                || code.equalsIgnoreCase("3333333333") || code.equalsIgnoreCase("4444444444")
                || code.equalsIgnoreCase("5555555555") || code.equals("6666666666") || code.equalsIgnoreCase("7777777777")
                || code.equalsIgnoreCase("8888888888") || code.equalsIgnoreCase("9999999999") || code.equalsIgnoreCase("0123456789")) {
            check = false;
        }
        return check;

    }

    /**
     * Rejects the listed repeated-digit numbers, and separately any non-empty code whose first
     * character is "1".
     */
    public static boolean checkCurrentTel(String code) {
        boolean check = true;
        if (code.equalsIgnoreCase("11111111")
                || code.equalsIgnoreCase("22222222") || code.equalsIgnoreCase("33333333")
                || code.equalsIgnoreCase("44444444") || code.equalsIgnoreCase("55555555")
                || code.equals("66666666") || code.equals("12345678") || code.equalsIgnoreCase("77777777")
                || code.equalsIgnoreCase("88888888") || code.equalsIgnoreCase("99999999")) {
            check = false;
        }
        if (!TextUtils.isEmpty(code) && String.valueOf(code.charAt(0)).equals("1")) {
            check = false;
        }
        return check;
    }

    /**
     * Checks a 10-digit national code checksum: the first nine digits are weighted 10 down to 2,
     * summed, and reduced modulo 11. A remainder under 2 must equal the tenth digit; otherwise the
     * tenth digit must be 11 minus the remainder. Example: sum 105 gives remainder 6, so the check
     * digit must be 5; sum 100 gives remainder 1, so it must be 1. Short or non-numeric input hits
     * the catch and shows a different toast.
     */
    public static boolean statusCodeMelli(Context context, String code) {
        boolean check = false;
        try {
            int checkDigit = Integer.valueOf(code.substring(9, 10));
            int sum = Integer.valueOf(code.substring(0, 1)) * 10
                    + Integer.valueOf(code.substring(1, 2)) * 9
                    + Integer.valueOf(code.substring(2, 3)) * 8
                    + Integer.valueOf(code.substring(3, 4)) * 7
                    + Integer.valueOf(code.substring(4, 5)) * 6
                    + Integer.valueOf(code.substring(5, 6)) * 5
                    + Integer.valueOf(code.substring(6, 7)) * 4
                    + Integer.valueOf(code.substring(7, 8)) * 3
                    + Integer.valueOf(code.substring(8, 9)) * 2;
            int remainder = sum - (sum / 11) * 11;
            if ((remainder == 0 && checkDigit == remainder) || (remainder == 1 && checkDigit == 1) || ((remainder > 1) && (checkDigit == Math.abs(remainder - 11)))) {
                check = true;
            } else {
                check = false;
                Toast.makeText(context, "کد ملی نامعتبر است", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            check = false;
            Toast.makeText(context, "لطفا یک عدد 10 رقمی وارد کنید", Toast.LENGTH_SHORT).show();
        }
        return check;
    }

    public static boolean statusPostalCode(Context context, String code) {
        boolean check = false;
        try {
            // Parses the tenth character only to reject input shorter than ten characters or not
            // numeric there; the value is discarded.
            Integer.valueOf(code.substring(9, 10));
            if (!code.contains("2") && !code.contains("2"))
                check = true;
            else {
                check = false;
                Toast.makeText(context, "کد پستی صحیح نمی باشد", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            check = false;
            Toast.makeText(context, "لطفا یک عدد 10 رقمی وارد کنید", Toast.LENGTH_SHORT).show();
        }
        return check;
    }

    /**
     * Sizes a ListView to show every row at once, by measuring each adapter view and adding
     * divider heights. For example, three rows of 50 px with a 2 px divider give 150 + 2*2 = 154
     * px. One view object is passed back as convertView, so adapters that reuse it measure every
     * row on the same instance.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            // pre-condition
            return;
        }

        int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.UNSPECIFIED);
        int totalHeight = 0;
        View view = null;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            view = listAdapter.getView(i, view, listView);
            // Only the first view gets explicit layout params, which later rows inherit when the
            // adapter reuses that view.
            if (i == 0)
                view.setLayoutParams(new ViewGroup.LayoutParams(desiredWidth, ViewGroup.LayoutParams.WRAP_CONTENT));

            view.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
            totalHeight += view.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
        listView.requestLayout();
    }

    /**
     * Opens the dialer prefilled with the number; ACTION_DIAL does not place the call itself.
     */
    public static void dialPhone(Context context, String tel) {
        Intent mIntent = new Intent(Intent.ACTION_DIAL);
        mIntent.setData(Uri.parse("tel:" + tel));
        context.startActivity(mIntent);
    }

    /**
     * Only the UNKNOWN and ABSENT SIM states count as missing, so states such as PIN-required
     * still return true. A toast is shown when no SIM is found.
     */
    public static boolean isExistSim(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        boolean isSimExist = (tm.getSimState() != TelephonyManager.SIM_STATE_UNKNOWN
                && tm.getSimState() != TelephonyManager.SIM_STATE_ABSENT);

        if (!isSimExist)
            Toast.makeText(context, "not exist sim card", Toast.LENGTH_SHORT).show();

        return isSimExist;
    }

    /**
     * Returns listFiles directly, so a missing path or non-directory yields null rather than an
     * empty array.
     */
    public static File[] getFilesInDirectory(String path) {
        File f = new File(path);
        File file[] = f.listFiles();
        return file;
    }

    /**
     * Decodes with a fixed sample size of 30, which the decoder rounds down to a power of two,
     * then PNG-encodes to Base64. Any failure returns the empty string.
     */
    public static String getBitmapFileAsBase64(File bitMapFile) {
        String bitmapString = "";
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;

            BitmapFactory.decodeFile(bitMapFile.getAbsolutePath(), options);

            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = 30;
            bitmapString = AppHelper.BitMapToString(BitmapFactory.decodeFile(bitMapFile.getAbsolutePath(), o2));
        } catch (Exception ex) {
            ex.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return bitmapString;
    }

    /**
     * For a name like "a_b_c.jpg", fills datas[0..2] with "a", "b" and "c". With fewer than three
     * underscore parts, datas is left untouched; datas must hold at least three slots.
     */
    public static void getPartsFromPicName(String[] datas, File pic) {
        String main[] = pic.getName().split("\\.");
        if (main.length > 0) {
            String name[] = main[0].split("_");
            if (name.length >= 3) {
                datas[0] = name[0];
                datas[1] = name[1];
                datas[2] = name[2];
            }
        }
    }

    /**
     * Copies inputFile from inputPath into outputPath under the same name, in 1 KB chunks. The
     * source is deleted only after both streams closed without error. Setting each stream to null
     * after closing keeps the finally block from closing it twice. If any step throws, the source
     * file stays, and a partial output may remain.
     */
    public static void moveFile(String inputPath, String inputFile, String outputFile, String outputPath) {

        InputStream in = null;
        OutputStream out = null;
        try {

            //create output directory if it doesn't exist
            File dir = new File(outputPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }


            in = new FileInputStream(inputPath + "/" + inputFile);
            out = new FileOutputStream(outputPath + "/" + inputFile);

            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            in.close();
            in = null;

            // write the output file
            out.flush();
            out.close();
            out = null;

            // delete the original file
            new File(inputPath + "/" + inputFile).delete();
        } catch (FileNotFoundException fnfe) {
            Log.e("tag", fnfe.getMessage());
        } catch (Exception e) {
            Log.e("tag", e.getMessage());
        } finally {
            try {
                if (in != null)
                    in.close();
                if (out != null)
                    out.close();
            } catch (IOException e) {
                Log.e("tag", e.getMessage());
            }
        }

    }

    /**
     * PNG is lossless, so the quality argument of 100 has no effect. The result uses
     * Base64.DEFAULT, which inserts line breaks.
     */
    public static String BitMapToString(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] b = baos.toByteArray();
        return Base64.encodeToString(b, Base64.DEFAULT);
    }

    /**
     * Invalid Base64 is caught and returns null. Bytes that are not an image also give null, from
     * decodeByteArray.
     */
    public static Bitmap StringToBitMap(String encodedString) {
        try {
            byte[] encodeByte = Base64.decode(encodedString, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
            return bitmap;
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }

    /**
     * Height comes first, for example "1920/1080" on a 1080x1920 portrait screen.
     */
    public static String getResulotion(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        return height + "/" + width;
    }

    /**
     * Rebuilds the tag FragmentPagerAdapter gives its fragments, so a fragment can be looked up by
     * pager id and position through the FragmentManager.
     */
    public static String getFragmentTag(int viewPagerId, int fragmentPosition) {
        return "android:switcher:" + viewPagerId + ":" + fragmentPosition;
    }
}
