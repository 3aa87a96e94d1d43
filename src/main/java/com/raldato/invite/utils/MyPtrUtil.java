package com.raldato.invite.utils;

import android.content.Context;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * Shared pull-to-refresh settings for the app's lists.
 */
public class MyPtrUtil {

    public static void initPtr(Context context, PtrClassicFrameLayout ptr) {
        // Pull distance is 1.7 times the finger movement; releasing past 1.2 header heights refreshes.
        ptr.setResistance(1.7f);
        ptr.setRatioOfHeaderHeightToRefresh(1.2f);
        ptr.setDurationToClose(200);
        ptr.setDurationToCloseHeader(1000);
        // Refresh starts on release, not as soon as the threshold is passed, and the header stays
        // visible while refreshing.
        ptr.setPullToRefresh(false);
        ptr.setKeepHeaderWhenRefresh(true);
    }
}
