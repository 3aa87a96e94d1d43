package com.jalletec.widgets.detailView.utils;

import android.app.Activity;
import android.graphics.Rect;

/**
 * Window measurements for the image transitions.
 */
public class TransferTools {

    /**
     * Top of the window's visible frame, or the platform's status bar height when the window has
     * not been laid out yet.
     */
    public static int getStatusBarHeight(Activity activity) {
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        if (frame.top > 0) {
            return frame.top;
        }
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
