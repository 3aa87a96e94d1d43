package com.jalletec.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A text button that would show an icon glyph. No icon font is bundled, so it shows the word the
 * layout sets as its text.
 */
public class IconTextView extends DefaultTextView {

    public IconTextView(Context context) {
        super(context);
    }

    public IconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
