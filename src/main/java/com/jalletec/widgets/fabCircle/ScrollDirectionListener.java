package com.jalletec.widgets.fabCircle;

/**
 * Listener used to be informed of scroll direction changes
 */
public interface ScrollDirectionListener {
    /**
     * will be called when list starts scrolling down
     */
    void onScrollDown();

    /**
     * will be called when list starts scrolling up
     */
    void onScrollUp();
}
