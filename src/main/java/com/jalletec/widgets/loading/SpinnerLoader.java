/*
 * Draws a fixed white arc of 270 degrees centred in the padded area; nothing here animates it.
 */
package com.jalletec.widgets.loading;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a three-quarter circle arc, the spinner of the loading dialog.
 */
public class SpinnerLoader extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public SpinnerLoader(Context context) {
        this(context, null);
    }

    public SpinnerLoader(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFFFFFFF);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        // Stroke and radius scale with the smaller side, and the radius is cut by half a stroke so
        // the stroke stays inside. A 100 px side gives stroke 10 and radius 45, which spans
        // exactly 100.
        float stroke = size / 10f;
        float radius = (size - stroke) / 2f;
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        paint.setStrokeWidth(stroke);
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // Starts at the top (-90 degrees) and sweeps clockwise round to the left, leaving the
        // top-left quarter open.
        canvas.drawArc(oval, -90, 270, false, paint);
    }
}
