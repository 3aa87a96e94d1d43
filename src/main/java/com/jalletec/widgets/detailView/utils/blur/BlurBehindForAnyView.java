package com.jalletec.widgets.detailView.utils.blur;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.jalletec.widgets.detailView.utils.FastBlur;

/**
 * Captures a view, blurs the capture and hands it out as a background. The capture is taken at a
 * quarter of the view's size, which makes the blur cheap and stronger.
 */
public class BlurBehindForAnyView {

    private static final int SCALE = 4;
    private static final int RADIUS = 8;

    private static BlurBehindForAnyView instance;

    private Bitmap blurred;

    private BlurBehindForAnyView() {
    }

    public static BlurBehindForAnyView getInstance() {
        if (instance == null) {
            instance = new BlurBehindForAnyView();
        }
        return instance;
    }

    /**
     * Blurs what the view shows now and then calls the listener. A view that is not laid out yet
     * leaves no bitmap.
     */
    public void execute(Activity activity, View view, OnBlurCompleteListener listener) {
        blurred = null;
        if (view.getWidth() > 0 && view.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth() / SCALE),
                    Math.max(1, view.getHeight() / SCALE), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.scale(1f / SCALE, 1f / SCALE);
            view.draw(canvas);
            blurred = FastBlur.blur(bitmap, RADIUS);
        }
        if (listener != null) {
            listener.onBlurComplete();
        }
    }

    public void setBackground(Activity activity, View view) {
        if (blurred != null) {
            view.setBackground(new BitmapDrawable(activity.getResources(), blurred));
        }
    }
}
