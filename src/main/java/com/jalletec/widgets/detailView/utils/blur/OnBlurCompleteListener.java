package com.jalletec.widgets.detailView.utils.blur;

/**
 * Called when BlurBehindForAnyView has its blurred bitmap ready.
 */
public interface OnBlurCompleteListener {
    void onBlurComplete();
}
