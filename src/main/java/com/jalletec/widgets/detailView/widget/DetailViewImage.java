/*
 * Moves an image from one ImageView to another and then opens a detail panel, and runs the same
 * steps backwards to close it. The layout's first child is the main view and its second is the
 * detail view. transferPTPShowDetail flies a copy of the image over the activity's content and,
 * when the flight ends, calls startRevealTransition to open the detail child in a circle centred
 * on the target. reverse shrinks that circle back to the stored centre and radius and then calls
 * transferPTPFadeDetail, which flies the same overlay copy to a new target and removes it.
 * initTransit must run before any transfer, and transferPTPShowDetail must run before reverse,
 * because they set the activity, the reveal animator and the overlay that later steps reuse.
 */
package com.jalletec.widgets.detailView.widget;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalletec.widgets.circularReveal.codetail.animation.SupportAnimator;
import com.jalletec.widgets.circularReveal.codetail.animation.ViewAnimationUtils;
import com.jalletec.widgets.circularReveal.codetail.widget.RevealFrameLayout;
import com.jalletec.widgets.detailView.utils.FastBlur;
import com.jalletec.widgets.detailView.utils.TransferTools;
import com.jalletec.widgets.detailView.utils.blur.BlurBehindForAnyView;
import com.jalletec.widgets.detailView.utils.blur.OnBlurCompleteListener;
import com.nineoldandroids.animation.ValueAnimator;

public class DetailViewImage extends RevealFrameLayout {
    /**
     * Set only by initTransit. The transfer methods use it to find the content root, build the
     * overlay and read the status bar height.
     */
    private Activity activity;
    /**
     * Duration in milliseconds of the image flight, its resize animators and the blur fades.
     */
    private int ANIMATION_DURATION_TRANSIT = 700;
    /**
     * Duration in milliseconds of the circular reveal, used for both the opening and the closing
     * direction.
     */
    private int ANIMATION_DURATION_SHOW_DETAIL = 700;
    /**
     * Set when a reveal or reverse starts, not when it ends, so it already holds the new state
     * while the animation is still running.
     */
    private boolean isShowDetail = false;
    private SupportAnimator animator;
    /**
     * Holds centre x, centre y and start radius of the last reveal, so reverse can shrink the
     * circle back to the same point.
     */
    private int[] animDetails = new int[3];
    private Bitmap bm = null;
    private View mainViewChild, detailViewChild;
    /**
     * Overlay copy of the image. transferPTPShowDetail creates it and transferPTPFadeDetail moves
     * it again and then detaches it.
     */
    private ImageView imageView;
    /**
     * The last pair passed to a transfer. Both were hidden during that flight, and the next
     * transfer makes them visible before replacing them.
     */
    private ImageView current;
    private ImageView target;
    /**
     * Points to this layout. It is assigned on attach and used inside the anonymous listeners.
     */
    private DetailViewImage detailView;
    private TextView blurView;

    public DetailViewImage(Context context) {
        super(context);
    }

    public DetailViewImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DetailViewImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public boolean isShowDetail() {
        return isShowDetail;
    }

    private void init() {
    }

    public void initTransit(Activity activity) {
        this.activity = activity;
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Roles are assigned only when there are exactly two children. With any other count, both
        // child fields keep their previous values, which are null on the first attach.
        if (getChildCount() == 2) {
            detailViewChild = getChildAt(1);
            mainViewChild = getChildAt(0);
            // INVISIBLE rather than GONE keeps the detail child laid out, so getHitRect returns
            // its real size when the reveal is built.
            detailViewChild.setVisibility(View.INVISIBLE);
            // A clickable detail child consumes touches, so taps on the shown detail do not reach
            // the main view drawn below it.
            detailViewChild.setClickable(true);
            mainViewChild.setVisibility(View.VISIBLE);
            detailViewChild.setDuplicateParentStateEnabled(true);
            mainViewChild.setDuplicateParentStateEnabled(true);
        }
        detailView = this;
    }

    /**
     * Reveals the detail child with a circular animation starting at the given center and radius.
     */
    protected void startRevealTransition(int cx,
                                         int cy,
                                         int startRadius, SupportAnimator.AnimatorListener listener) {
        animDetails[0] = cx;
        animDetails[1] = cy;
        animDetails[2] = startRadius;
        // The end radius is the diagonal of the detail child's bounds. From any start point inside
        // the rectangle, this reaches every corner. For example, 300 by 400 gives 500.
        Rect masterRect = new Rect();
        detailViewChild.getHitRect(masterRect);
        animator =
                ViewAnimationUtils.createCircularReveal(
                        detailViewChild, cx, cy, startRadius, hypo(masterRect.height(), masterRect.width())
                );
        animator.setDuration(ANIMATION_DURATION_SHOW_DETAIL);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        // Forwards each event to the caller's listener when one is given, and adds the
        // end-of-reveal state change before forwarding onAnimationEnd.
        animator.addListener(new SupportAnimator.AnimatorListener() {
            @Override
            public void onAnimationStart() {
                if (listener != null) {
                    listener.onAnimationStart();
                }
            }

            @Override
            public void onAnimationEnd() {
                // Enabling the whole layout enables the main subtree too, so the next call
                // disables it again. mainViewChild itself stays enabled because the helper changes
                // only descendants of a group. GONE then stops the main view from being drawn or
                // measured under the detail.
                enableDisableViewGroup(detailView, true);
                enableDisableViewGroup(mainViewChild, false);
                mainViewChild.setVisibility(View.GONE);
                if (listener != null) {
                    listener.onAnimationEnd();
                }
            }

            @Override
            public void onAnimationCancel() {
                if (listener != null) {
                    listener.onAnimationCancel();
                }
            }

            @Override
            public void onAnimationRepeat() {
                if (listener != null) {
                    listener.onAnimationRepeat();
                }
            }
        });
        animator.start();
        // Set right after start, so isShowDetail reads true for the whole opening animation.
        isShowDetail = true;
    }


    public void reverse(final ImageView current, final ImageView target, final SupportAnimator.AnimatorListener listener, final Animator.AnimatorListener trasnitAnimation) {
        // Without a prior reveal there is nothing to reverse, and the views keep their state.
        if (animator == null)
            return;
        mainViewChild.setVisibility(View.VISIBLE);
        enableDisableViewGroup(this.detailView, false);
        enableDisableViewGroup(mainViewChild, false);
        // While a reveal or its reverse is still running, the early return happens only after the
        // main view is shown and both groups are disabled; that animation's end sets them again.
        if (animator.isRunning())
            return;
        // The radii are swapped compared with startRevealTransition. The circle starts at the
        // diagonal and ends at the stored start radius, for example 500 down to 0 after a
        // transfer.
        animator = null;
        Rect masterRect = new Rect();
        detailViewChild.getHitRect(masterRect);
        animator = ViewAnimationUtils.createCircularReveal(
                detailViewChild, animDetails[0], animDetails[1], hypo(masterRect.height(), masterRect.width()), animDetails[2]);
        animator.setDuration(ANIMATION_DURATION_SHOW_DETAIL);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addListener(new SupportAnimator.AnimatorListener() {
            @Override
            public void onAnimationStart() {
                if (listener != null) {
                    listener.onAnimationStart();
                }
            }

            @Override
            public void onAnimationEnd() {
                // The caller's listener hears onAnimationEnd before the detail is hidden. Then the
                // overlay flies to the target argument, using the overlay that an earlier
                // transferPTPShowDetail created.
                if (listener != null) {
                    listener.onAnimationEnd();
                }
                detailViewChild.setVisibility(View.INVISIBLE);
                detailView.transferPTPFadeDetail(current, target, trasnitAnimation);
            }

            @Override
            public void onAnimationCancel() {
                if (listener != null) {
                    listener.onAnimationCancel();
                }
            }

            @Override
            public void onAnimationRepeat() {
                if (listener != null) {
                    listener.onAnimationRepeat();
                }
            }
        });
        animator.start();
        isShowDetail = false;
    }


    /**
     * Computed in double precision and then narrowed. For example, 3 and 4 give 5.0.
     */
    public static float hypo(float a, float b) {
        return (float) Math.sqrt(Math.pow(a, 2) + Math.pow(b, 2));
    }

    /**
     * Flies a copy of current's drawable from current's screen position and size to target's. When
     * the flight ends, it shows target with that drawable and reveals the detail child from
     * target's centre, starting at radius 0. Both listeners are optional and receive the matching
     * events after the internal handling.
     */
    public void transferPTPShowDetail(final ImageView current, final ImageView target, final Animator.AnimatorListener trasnitAnimation, final SupportAnimator.AnimatorListener revealAnimation) {
        // Disables the descendants of this layout and of the main view during the flight. The
        // reveal's end re-enables the detail subtree.
        enableDisableViewGroup(this.detailView, false);
        enableDisableViewGroup(mainViewChild, false);
        // Restores the pair hidden by an earlier transfer before this call takes over the fields.
        if (this.current != null)
            this.current.setVisibility(View.VISIBLE);
        if (this.target != null)
            this.target.setVisibility(View.VISIBLE);
        this.current = current;
        this.target = target;
        final int pointCurrent[] = new int[2];
        final int pointTarget[] = new int[2];
        // Positions and sizes are read before the views are hidden. INVISIBLE keeps their layout,
        // so the later getWidth and getHeight calls in the resize listeners still return these
        // sizes.
        current.getLocationOnScreen(pointCurrent);
        target.getLocationOnScreen(pointTarget);
        int[] currentSize = new int[]{current.getWidth(), current.getHeight()};
        int[] targetSize = new int[]{target.getWidth(), target.getHeight()};
        target.setVisibility(View.INVISIBLE);
        current.setVisibility(View.INVISIBLE);
        // The overlay is added to the first child of the activity's content frame, so it is drawn
        // above the app's layout rather than inside this view.
        ViewGroup content = activity.findViewById(android.R.id.content);
        ViewGroup container = (ViewGroup) content.getChildAt(0);
        imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageDrawable(current.getDrawable());
        container.addView(imageView);
        // Read after addView, because adding the view gives it default layout params that can then
        // be resized.
        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
        lp.width = current.getWidth();
        lp.height = current.getHeight();
        imageView.setLayoutParams(lp);
        imageView.setPadding(current.getPaddingLeft(),
                current.getPaddingTop(),
                current.getPaddingRight(),
                current.getPaddingBottom());
        imageView.setX(pointCurrent[0]);
        // Screen y is shifted up by the status bar height to place the overlay in the container's
        // coordinates. The same shift is used for the flight end point and the reveal centre.
        imageView.setY(pointCurrent[1] - TransferTools.getStatusBarHeight(activity));
        // These are size ratios. For example, a current of 100 by 100 and a target of 300 by 150
        // give 3.0 and 1.5, so the width grows from 100 to 300 and the height from 100 to 150.
        // current must have a non-zero size for these to be finite.
        float scaleToX = (float) targetSize[0] / currentSize[0];
        float scaleToY = (float) targetSize[1] / currentSize[1];
        imageView.animate()
                .translationX(pointTarget[0])
                .translationY(pointTarget[1] - TransferTools.getStatusBarHeight(activity))
                .setDuration(ANIMATION_DURATION_TRANSIT)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        if (trasnitAnimation != null) {
                            trasnitAnimation.onAnimationStart(animation);
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Target takes current's drawable before it is shown, so the image stays
                        // in place once the overlay is covered.
                        target.setImageDrawable(current.getDrawable());
                        target.setVisibility(View.VISIBLE);
                        detailViewChild.setVisibility(View.VISIBLE);
                        detailViewChild.bringToFront();
                        // The reveal is centred on target. For example, a target at screen (40,
                        // 300), size 200 by 100, with a 24 px status bar gives a centre of (140,
                        // 326). The caller's transit listener hears onAnimationEnd only after the
                        // reveal has started.
                        startRevealTransition(pointTarget[0] + target.getWidth() / 2, pointTarget[1] - TransferTools.getStatusBarHeight(activity) + target.getHeight() / 2, 0, revealAnimation);
                        if (trasnitAnimation != null)
                            trasnitAnimation.onAnimationEnd(animation);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        if (trasnitAnimation != null)
                            trasnitAnimation.onAnimationCancel(animation);
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                        if (trasnitAnimation != null)
                            trasnitAnimation.onAnimationRepeat(animation);
                    }
                }).start();

        // Width and height change through layout params in two animators that share the flight's
        // duration, so the resize ends with the translation. Each frame multiplies the animated
        // ratio by current's unchanged width or height.
        ValueAnimator widthAnimator = ValueAnimator.ofFloat(1, scaleToX);
        widthAnimator.setDuration(ANIMATION_DURATION_TRANSIT);
        widthAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                ViewGroup.LayoutParams lp = imageView.getLayoutParams();
                lp.width = (int) (((float) valueAnimator.getAnimatedValue()) * current.getWidth());
                imageView.setLayoutParams(lp);
            }
        });

        ValueAnimator heightAnimator = ValueAnimator.ofFloat(1, scaleToY);
        heightAnimator.setDuration(ANIMATION_DURATION_TRANSIT);
        heightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                ViewGroup.LayoutParams lp = imageView.getLayoutParams();
                lp.height = (int) (((float) valueAnimator.getAnimatedValue()) * current.getHeight());
                imageView.setLayoutParams(lp);
            }
        });
        widthAnimator.start();
        heightAnimator.start();
    }

    /**
     * Creates blurView once and reuses it, adds it to parent with the main view's layout params,
     * and fades it from transparent to opaque. The blurred background arrives asynchronously
     * through the completion callback, and only when blurView has none yet. If anything in the try
     * block throws, blurView is detached again.
     */
    private void addBlurEffect(ViewGroup parent) {
        if (blurView == null) {
            blurView = new TextView(activity);
            blurView.setLayoutParams(mainViewChild.getLayoutParams());
            blurView.setWidth(mainViewChild.getWidth());
            blurView.setHeight(mainViewChild.getHeight());
            // Starts fully transparent so the fade below can bring it in.
            blurView.setAlpha(0);
        }
        parent.addView(blurView, mainViewChild.getLayoutParams());
        try {
            if (blurView.getBackground() == null) {
                final BlurBehindForAnyView blurBehindForAnyView = BlurBehindForAnyView.getInstance();
                blurBehindForAnyView.execute(activity, mainViewChild, new OnBlurCompleteListener() {
                    @Override
                    public void onBlurComplete() {
                        blurBehindForAnyView.setBackground(activity, blurView);
                    }
                });
            }
            ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    blurView.setAlpha((Float) animation.getAnimatedValue());
                }
            });
            animator.setDuration(ANIMATION_DURATION_TRANSIT);
            animator.start();
        } catch (Exception ex) {
            if (blurView != null) {
                ViewGroup blurParent = (ViewGroup) blurView.getParent();
                if (blurParent != null)
                    blurParent.removeView(blurView);
            }
        }
    }

    /**
     * Flies the existing overlay from wherever the last flight left it to target's position, and
     * resizes it from current's size to target's. When the flight ends, the overlay and blurView
     * are removed, target is shown, and input moves from the detail subtree back to the main
     * subtree.
     */
    public void transferPTPFadeDetail(final ImageView current, final ImageView target, final Animator.AnimatorListener trasnitAnimation) {
        if (this.current != null)
            this.current.setVisibility(View.VISIBLE);
        if (this.target != null)
            this.target.setVisibility(View.VISIBLE);
        // The new pair replaces the previous one, which was made visible just above. Both new
        // views stay hidden until the flight ends, and only target is shown again at that point.
        this.current = current;
        this.target = target;
        final int pointCurrent[] = new int[2];
        final int pointTarget[] = new int[2];
        current.getLocationOnScreen(pointCurrent);
        target.getLocationOnScreen(pointTarget);
        int[] currentSize = new int[]{current.getWidth(), current.getHeight()};
        int[] targetSize = new int[]{target.getWidth(), target.getHeight()};
        target.setVisibility(View.INVISIBLE);
        current.setVisibility(View.INVISIBLE);
        // The ratios are relative to current's size, so the overlay's layout params are reset to
        // current's width and height on the first frame, whatever size the overlay had before.
        float scaleToX = (float) targetSize[0] / currentSize[0];
        float scaleToY = (float) targetSize[1] / currentSize[1];
        imageView.animate()
                .translationX(pointTarget[0])
                .translationY(pointTarget[1] - TransferTools.getStatusBarHeight(activity))
                .setDuration(ANIMATION_DURATION_TRANSIT)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        if (trasnitAnimation != null) {
                            trasnitAnimation.onAnimationStart(animation);
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        target.setVisibility(View.VISIBLE);
                        if (imageView != null) {
                            ViewGroup parent = (ViewGroup) imageView.getParent();
                            if (parent != null) parent.removeView(imageView);
                        }
                        if (blurView != null) {
                            // The background is cleared before detaching, so the detached view no
                            // longer holds the blurred drawable.
                            blurView.setBackgroundDrawable(null);
                            ViewGroup parent = (ViewGroup) blurView.getParent();
                            if (parent != null) parent.removeView(blurView);
                        }
                        if (trasnitAnimation != null) {
                            trasnitAnimation.onAnimationEnd(animation);
                        }
                        // Disables the detail subtree and enables the main subtree. mainViewChild
                        // is enabled separately because the helper does not change the group it is
                        // given.
                        enableDisableViewGroup(detailView, false);
                        enableDisableViewGroup(mainViewChild, true);
                        mainViewChild.setEnabled(true);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        if (trasnitAnimation != null) {
                            trasnitAnimation.onAnimationCancel(animation);
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                        if (trasnitAnimation != null) {
                            trasnitAnimation.onAnimationRepeat(animation);
                        }
                    }
                }).start();

        ValueAnimator widthAnimator = ValueAnimator.ofFloat(1, scaleToX);
        widthAnimator.setDuration(ANIMATION_DURATION_TRANSIT);
        widthAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                ViewGroup.LayoutParams lp = imageView.getLayoutParams();
                lp.width = (int) (((float) valueAnimator.getAnimatedValue()) * current.getWidth());
                imageView.setLayoutParams(lp);
            }
        });

        ValueAnimator heightAnimator = ValueAnimator.ofFloat(1, scaleToY);
        heightAnimator.setDuration(ANIMATION_DURATION_TRANSIT);
        heightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                ViewGroup.LayoutParams lp = imageView.getLayoutParams();
                lp.height = (int) (((float) valueAnimator.getAnimatedValue()) * current.getHeight());
                imageView.setLayoutParams(lp);
            }
        });
        widthAnimator.start();
        heightAnimator.start();
    }

    /**
     * Animates a blur radius from 80 down to 8 and re-blurs the bitmap into blurView on every
     * frame. If setup throws, blurView is detached and the bitmap is recycled and cleared.
     */
    private void removeBlurEffect() {
        try {
            ValueAnimator animator = ValueAnimator.ofInt(80, 8);
            // Captured once, so every frame blurs the same bitmap even if the bm field changes
            // during the animation.
            final Bitmap finalBm = bm;
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int appliedBlurRadius = (Integer) animation.getAnimatedValue();
                    FastBlur.blurFull(activity, finalBm, blurView, true, appliedBlurRadius);
                }
            });
            animator.setDuration(ANIMATION_DURATION_TRANSIT);
            animator.start();
        } catch (Exception ex) {
            if (blurView != null) {
                ViewGroup parent = (ViewGroup) blurView.getParent();
                if (parent != null)
                    parent.removeView(blurView);
                if (bm != null) {
                    bm.recycle();
                    bm = null;
                }

            }
        }
    }


    /**
     * Recursively sets the enabled flag on every descendant of a ViewGroup, but not on the group
     * itself. A plain view passed in directly has its own flag set.
     */
    public static void enableDisableViewGroup(View view, boolean enabled) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = viewGroup.getChildAt(i);
                child.setEnabled(enabled);
                // Nested groups get both their own flag, set just above, and their descendants'
                // flags through the recursion.
                if (child instanceof ViewGroup)
                    enableDisableViewGroup(child, enabled);
            }
        } else
            view.setEnabled(enabled);
    }

    /**
     * Converts density-independent pixels to pixels, rounding by adding 0.5 before truncating. For
     * example, 10 dp at density 1.75 is 17.5, plus 0.5 gives 18.0, so the result is 18. Truncation
     * moves toward zero, so negative values do not round the same way.
     */
    public static int dp_px(float dp, Context c) {
        float density = c.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
