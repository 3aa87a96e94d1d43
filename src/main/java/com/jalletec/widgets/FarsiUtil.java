package com.jalletec.widgets;

import android.icu.text.ArabicShaping;
import android.icu.text.ArabicShapingException;

/**
 * Shapes Persian and Arabic letters into their joined presentation forms.
 */
public class FarsiUtil {

    private static final String BADR_FONT = "font/BBadr.ttf";

    /**
     * ICU joins the Persian letters with their neighbours but leaves them unshaped, so each is
     * swapped for an Arabic letter with the same joining forms, shaped, and swapped back.
     */
    private static final String PERSIAN = "\u067E\u0686\u0698\u06A9\u06AF\u06CC";
    private static final String ARABIC = "\u0628\u062C\u0632\u0643\u0643\u064A";
    private static final int[] ARABIC_FORMS = {0xFE8F, 0xFE9D, 0xFEAF, 0xFED9, 0xFED9, 0xFEF1};
    private static final int[] PERSIAN_FORMS = {0xFB56, 0xFB7A, 0xFB8A, 0xFB8E, 0xFB92, 0xFBFC};

    private static final ArabicShaping SHAPING = new ArabicShaping(
            ArabicShaping.LETTERS_SHAPE | ArabicShaping.TEXT_DIRECTION_LOGICAL);

    public static String getBadrFontAddress() {
        return BADR_FONT;
    }

    /**
     * Returns the text with its Arabic-script letters shaped; other text is returned unchanged and
     * null gives an empty string.
     */
    public static String Convert(String text) {
        if (text == null) {
            return "";
        }
        if (!hasArabicLetters(text)) {
            return text;
        }
        char[] input = text.toCharArray();
        for (int i = 0; i < input.length; i++) {
            int k = PERSIAN.indexOf(input[i]);
            if (k >= 0) {
                input[i] = ARABIC.charAt(k);
            }
        }
        String shaped;
        try {
            shaped = SHAPING.shape(new String(input));
        } catch (ArabicShapingException e) {
            return text;
        }
        // A lam-alef pair becomes one ligature, so the input index moves on by two there.
        char[] output = shaped.toCharArray();
        int i = 0;
        for (int j = 0; j < output.length && i < text.length(); j++) {
            int k = PERSIAN.indexOf(text.charAt(i));
            if (k >= 0) {
                int form = output[j] - ARABIC_FORMS[k];
                if (form >= 0 && form < 4) {
                    output[j] = (char) (PERSIAN_FORMS[k] + form);
                }
            }
            i += (output[j] >= 0xFEF5 && output[j] <= 0xFEFC) ? 2 : 1;
        }
        return new String(output);
    }

    private static boolean hasArabicLetters(String text) {
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c >= 0x0600 && c <= 0x06FF) {
                return true;
            }
        }
        return false;
    }
}
