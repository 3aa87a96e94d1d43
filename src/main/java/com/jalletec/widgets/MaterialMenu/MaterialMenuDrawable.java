/*
 * Draws a three-stroke icon centred in its bounds and morphs it into an arrow as the offset given
 * to setTransformationOffset moves from 0 to 1. The whole figure rotates by 180 degrees per unit
 * of offset. The offset is clamped to 0..2 and folded back for the stroke shapes, so 2 draws the
 * starting figure again after a full turn. Each change invalidates the drawable, which reaches its
 * host through the drawable callback.
 */
package com.jalletec.widgets.MaterialMenu;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Draws the three-bar menu icon and morphs it into an arrow. The offset runs from 0 (burger)
 * through 1 (arrow) to 2 (burger again, after a full turn).
 */
public class MaterialMenuDrawable extends Drawable {

    public enum AnimationState {
        BURGER_ARROW
    }

    private static final float ARM = 0.55f * (float) Math.cos(Math.PI / 4);

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float transformationValue;

    public MaterialMenuDrawable() {
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.SQUARE);
    }

    public void setTransformationOffset(AnimationState state, float offset) {
        // Clamped, so an offset of 2.5 draws as 2 and -1 draws as 0.
        transformationValue = Math.max(0f, Math.min(2f, offset));
        invalidateSelf();
    }

    float getTransformationValue() {
        return transformationValue;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float size = Math.min(bounds.width(), bounds.height());
        if (size <= 0) {
            return;
        }
        // For a 90 px square: half = 40.5, gap = 27, stroke 10.
        float half = size * 0.45f;
        float gap = size * 0.3f;
        // Folds the offset into 0..1..0, so 0.5 and 1.5 both give p = 0.5. The rotation still
        // tells them apart: 90 degrees versus 270, about the centre set by the translate.
        float p = transformationValue <= 1 ? transformationValue : 2 - transformationValue;
        paint.setStrokeWidth(size / 9f);

        canvas.save();
        canvas.translate(bounds.exactCenterX(), bounds.exactCenterY());
        canvas.rotate(180 * transformationValue);
        // Middle bar stays; the outer bars swing from their rows into the arrow's two arms.
        canvas.drawLine(-half, 0, half, 0, paint);
        // At p = 1 the arms start 2*half*ARM back from the tip and the same distance above and
        // below it, which gives 45-degree arms. At p = 0 they lie flat at plus and minus gap,
        // spanning the full width.
        float armX = lerp(-half, half - 2 * half * ARM, p);
        float armY = lerp(gap, 2 * half * ARM, p);
        float tipY = lerp(gap, 0, p);
        canvas.drawLine(armX, -armY, half, -tipY, paint);
        canvas.drawLine(armX, armY, half, tipY, paint);
        canvas.restore();
    }

    private static float lerp(float from, float to, float fraction) {
        return from + (to - from) * fraction;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
