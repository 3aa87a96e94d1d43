package com.jalletec.widgets.progressbar;

/**
 * interface for progress
 */
public interface OnProgressBarListener {
    /**
     * called when the progress changes
     */
    void onProgressChange(int max, int progress);
}
