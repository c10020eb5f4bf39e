package com.fentenor.superstore.Interface;

/**
 * Told which way a list is being scrolled.
 */
public interface OnDetectScrollListener {

    void onUpScrolling();

    void onDownScrolling();
}
