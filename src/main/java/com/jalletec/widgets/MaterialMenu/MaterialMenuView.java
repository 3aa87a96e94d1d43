/*
 * Hosts a MaterialMenuDrawable, passes the offset through to it and draws it within the view's
 * padding. The drawable's invalidateSelf reaches this view through the callback set in the
 * constructor.
 */
package com.jalletec.widgets.MaterialMenu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * The menu button: draws a MaterialMenuDrawable inside its padding.
 */
public class MaterialMenuView extends View {

    private final MaterialMenuDrawable drawable = new MaterialMenuDrawable();

    public MaterialMenuView(Context context) {
        this(context, null);
    }

    public MaterialMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        drawable.setCallback(this);
    }

    public void setTransformationOffset(MaterialMenuDrawable.AnimationState state, float offset) {
        drawable.setTransformationOffset(state, offset);
    }

    public float getTransformationValue() {
        return drawable.getTransformationValue();
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        // Without this match, View.invalidateDrawable ignores the drawable's invalidations and the
        // icon does not redraw.
        return who == drawable || super.verifyDrawable(who);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Bounds are reset on every draw, so the icon follows size and padding changes.
        drawable.setBounds(getPaddingLeft(), getPaddingTop(),
                getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        drawable.draw(canvas);
    }
}
