package com.fentenor.superstore.Interface;

/**
 * Told by widget.ListView which way the user scrolls the list.
 */
public interface OnDetectScrollListener {

    void onUpScrolling();

    void onDownScrolling();
}
