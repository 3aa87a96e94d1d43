/*
 * Passes the arguments unchanged to the platform's circular reveal, which exists from API 21, and
 * wraps the resulting Animator in a SupportAnimator that the caller must start.
 */
package com.jalletec.widgets.circularReveal.codetail.animation;

import android.view.View;

/**
 * Creates circular reveal animators with the platform's android.view.ViewAnimationUtils.
 */
public class ViewAnimationUtils {

    public static SupportAnimator createCircularReveal(View view, int centerX, int centerY,
                                                       float startRadius, float endRadius) {
        return new SupportAnimator(android.view.ViewAnimationUtils.createCircularReveal(
                view, centerX, centerY, startRadius, endRadius));
    }
}
