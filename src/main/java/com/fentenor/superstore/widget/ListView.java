/*
 * Each constructor installs a scroll listener on the list itself; every onScroll compares the
 * first visible position and the first child's top pixel with the pair saved last time, then saves
 * the new pair, even when no direction listener is set.
 */
package com.fentenor.superstore.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;

import com.fentenor.superstore.Interface.OnDetectScrollListener;

/**
 * A ListView that tells a listener whether the user scrolls up or down, judged from the first
 * visible row and its top edge between scroll events.
 */
public class ListView extends android.widget.ListView {

    private OnDetectScrollListener onDetectScrollListener;
    /**
     * Both start at 0, so a first callback at position 0 with top 0 reports no direction.
     */
    private int lastFirst = 0;
    private int lastTop = 0;

    public ListView(Context context) {
        super(context);
        watchScroll();
    }

    public ListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        watchScroll();
    }

    public ListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        watchScroll();
    }

    public void setOnDetectScrollListener(OnDetectScrollListener listener) {
        this.onDetectScrollListener = listener;
    }

    private void watchScroll() {
        // This takes the list's single scroll listener slot, so calling setOnScrollListener
        // elsewhere stops direction reports.
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
                View first = view.getChildAt(0);
                int top = first == null ? 0 : first.getTop();
                if (onDetectScrollListener != null) {
                    // Example: after row 5 at top -20, row 5 at -10 or row 4 means up; row 5 at
                    // -30 or row 6 means down; the same pair reports nothing.
                    if (firstVisibleItem < lastFirst || (firstVisibleItem == lastFirst && top > lastTop)) {
                        onDetectScrollListener.onUpScrolling();
                    } else if (firstVisibleItem > lastFirst || (firstVisibleItem == lastFirst && top < lastTop)) {
                        onDetectScrollListener.onDownScrolling();
                    }
                }
                lastFirst = firstVisibleItem;
                lastTop = top;
            }
        });
    }
}
