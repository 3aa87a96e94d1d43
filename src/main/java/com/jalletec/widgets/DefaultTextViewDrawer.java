/*
 * A TextView that, when not in edit mode, converts its initial text with FarsiUtil.Convert, sets a
 * font from assets and strips tag-like text. Fonts are cached in static fields, so the Context of
 * the first call loads them for all views. setHint and setTextFromHtml convert their text, but
 * setText(String) passes it through unchanged.
 */
package com.jalletec.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

public class DefaultTextViewDrawer extends TextView {

    public final static float scale = 1.0f;
    public static final String NASKH_FONT = "font/irsans_p30download.com.ttf";
    private static Typeface defaultTypeface;
    private static Typeface badrTypeface;

    /**
     * Loads the font from FarsiUtil.getBadrFontAddress() on the first call and returns the same
     * Typeface afterward.
     */
    public static Typeface getBadrTypeface(Context ctx) {
        if (badrTypeface == null) {
            badrTypeface = Typeface.createFromAsset(ctx.getAssets(), FarsiUtil.getBadrFontAddress());
        }
        return badrTypeface;
    }

    public DefaultTextViewDrawer(Context context, AttributeSet attrs,
                                 int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public DefaultTextViewDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DefaultTextViewDrawer(Context context) {
        super(context);
        init();
    }

    public void setText(String text) {
        super.setText(text);
    }

    public void setHint(String text) {
        super.setHint(FarsiUtil.Convert(text));
    }

    public void setTextFromHtml(String text) {
        super.setText(Html.fromHtml(FarsiUtil.Convert(text)), BufferType.SPANNABLE);
    }

    public static Typeface getTypeface(Context ctx) {
        if (defaultTypeface == null) {
            defaultTypeface = Typeface.createFromAsset(ctx.getAssets(), NASKH_FONT);
        }
        return defaultTypeface;
    }

    /**
     * The order matters: removeHtmlTags reads the text after it has already been converted.
     */
    private void init() {
        if (!this.isInEditMode()) {

            setText(FarsiUtil.Convert(this.getText().toString()));
            Typeface tf = getTypeface(getContext());
            setTypeface(tf);
            removeHtmlTags();
        }
    }

    public void removeHtmlTags() {
        // Example: "x<b>y>z" becomes "x y>z" after the first pattern, then the replaceFirst
        // removes "x y>" and leaves " z".
        String text = this.getText().toString();
        String text_out = text.replaceAll("<(.*?)\\>", " ");//Removes all items in brackets
        text_out = text_out.replaceAll("<(.*?)\\\n", " ");//Removes unclosed tags up to a line break
        text_out = text_out.replaceFirst("(.*?)\\>", " ");//Removes text up to the first leftover closing bracket
        // Both entities become a space, so "&amp;" does not turn into '&'.
        text_out = text_out.replaceAll("&nbsp;", " ");
        text_out = text_out.replaceAll("&amp;", " ");
        // This is the String overload, so the cleaned text is not converted a second time.
        this.setText(text_out);

    }


}
