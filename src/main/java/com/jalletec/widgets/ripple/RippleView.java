/*
 * Sees touches before its children do. On each press it restarts a 300 ms animator whose value,
 * stored in fraction, grows a fading white circle from the touch point. The circle is drawn after
 * the children, so it lies on top of them.
 */
package com.jalletec.widgets.ripple;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * A FrameLayout that draws a growing, fading circle over its children where it is touched.
 */
public class RippleView extends FrameLayout {

    private static final int DURATION = 300;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float touchX, touchY, fraction;
    private ValueAnimator animator;

    public RippleView(Context context) {
        this(context, null);
    }

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFFFFFFF);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            startRipple(event.getX(), event.getY());
        }
        // The event still reaches the children, so the ripple never consumes a touch.
        return super.dispatchTouchEvent(event);
    }

    private void startRipple(float x, float y) {
        touchX = x;
        touchY = y;
        if (animator != null) {
            // A new press cancels the running ripple; the next update replaces its fraction.
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                fraction = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (fraction > 0f && fraction < 1f) {
            // The radius ends at the view's diagonal, so the circle covers the view from any touch
            // point. Alpha fades from 90 to 0 (45 at fraction 0.5), and nothing is drawn at 0 or
            // 1.
            float radius = fraction * (float) Math.hypot(getWidth(), getHeight());
            paint.setAlpha((int) (90 * (1f - fraction)));
            canvas.drawCircle(touchX, touchY, radius, paint);
        }
    }
}
