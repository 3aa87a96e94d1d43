package com.jalletec.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The text view used by the app's layouts; all of its behaviour comes from DefaultTextViewDrawer.
 */
public class DefaultTextView extends DefaultTextViewDrawer {

    public DefaultTextView(Context context) {
        super(context);
    }

    public DefaultTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DefaultTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
