/*
 * Draws three dots side by side in the padded area. Each dot's radius pulses on the same 750 ms
 * cycle, offset by 250 ms from the dot before it. The view keeps redrawing on every animation
 * frame while it is shown.
 */
package com.jalletec.widgets.av_loading;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Three dots that pulse one after another while the view is shown.
 */
public class AVLoadingIndicatorView extends View {

    private static final long PERIOD = 750;
    private static final int DOTS = 3;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFFFB300);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Each dot gets a square cell limited by the height. A 300x60 content area gives cells of
        // 60 and a radius up to 24, with 60 px left over on each side.
        float cell = Math.min(width / (float) DOTS, height);
        float maxRadius = cell / 2f * 0.8f;
        float left = getPaddingLeft() + (width - cell * DOTS) / 2f;
        float cy = getPaddingTop() + height / 2f;
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < DOTS; i++) {
            // Each dot runs the same shrink-and-grow cycle, a third of a period after the last.
            float phase = ((now + i * PERIOD / DOTS) % PERIOD) / (float) PERIOD;
            // Scale is 1 at phase 0, shrinks to 0.4 at phase 0.5 and grows back to 1.
            float scale = 0.4f + 0.6f * Math.abs(1f - 2f * phase);
            canvas.drawCircle(left + cell * (i + 0.5f), cy, maxRadius * scale, paint);
        }
        if (isShown()) {
            postInvalidateOnAnimation();
        }
    }
}
