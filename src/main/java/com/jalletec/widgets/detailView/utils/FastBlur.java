package com.jalletec.widgets.detailView.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

/**
 * A box blur: each pixel becomes the average of the pixels within the radius, taken in a
 * horizontal pass and then a vertical pass.
 */
public class FastBlur {

    /**
     * Blurs the bitmap and sets the result as the view's background. With reuseBitmap the bitmap
     * itself is blurred when it is mutable; otherwise a copy is.
     */
    public static void blurFull(Context context, Bitmap bitmap, View view, boolean reuseBitmap,
                                int radius) {
        if (bitmap == null || view == null) {
            return;
        }
        Bitmap target = reuseBitmap && bitmap.isMutable()
                ? bitmap : bitmap.copy(Bitmap.Config.ARGB_8888, true);
        blur(target, radius);
        view.setBackground(new BitmapDrawable(context.getResources(), target));
    }

    /**
     * Blurs a mutable bitmap in place and returns it.
     */
    public static Bitmap blur(Bitmap bitmap, int radius) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        if (radius < 1 || w == 0 || h == 0) {
            return bitmap;
        }
        int[] pixels = new int[w * h];
        int[] line = new int[Math.max(w, h)];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int y = 0; y < h; y++) {
            blurLine(pixels, y * w, 1, w, radius, line);
        }
        for (int x = 0; x < w; x++) {
            blurLine(pixels, x, w, h, radius, line);
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * Blurs count pixels starting at start, step apart, with a running sum per channel; pixels
     * past either end repeat the edge pixel.
     */
    private static void blurLine(int[] pixels, int start, int step, int count, int radius,
                                 int[] line) {
        for (int i = 0; i < count; i++) {
            line[i] = pixels[start + i * step];
        }
        int size = 2 * radius + 1;
        long a = 0, r = 0, g = 0, b = 0;
        for (int i = -radius; i <= radius; i++) {
            int c = line[Math.min(Math.max(i, 0), count - 1)];
            a += c >>> 24;
            r += (c >> 16) & 0xFF;
            g += (c >> 8) & 0xFF;
            b += c & 0xFF;
        }
        for (int i = 0; i < count; i++) {
            pixels[start + i * step] = (int) (a / size) << 24 | (int) (r / size) << 16
                    | (int) (g / size) << 8 | (int) (b / size);
            int out = line[Math.max(i - radius, 0)];
            int in = line[Math.min(i + radius + 1, count - 1)];
            a += (in >>> 24) - (out >>> 24);
            r += ((in >> 16) & 0xFF) - ((out >> 16) & 0xFF);
            g += ((in >> 8) & 0xFF) - ((out >> 8) & 0xFF);
            b += (in & 0xFF) - (out & 0xFF);
        }
    }
}
