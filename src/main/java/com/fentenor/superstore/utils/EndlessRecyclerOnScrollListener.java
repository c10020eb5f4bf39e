package com.fentenor.superstore.utils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Calls onLoadMore when a downward scroll comes within 4 items of the end. It does not fire again
 * until the item count grows past the count last seen.
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    private LinearLayoutManager mLinearLayoutManager;

    private int mPreviousTotal = 0;

    private boolean mLoading = true;

    private int current_page = 1;

    protected EndlessRecyclerOnScrollListener(LinearLayoutManager linearLayoutManager) {
        this.mLinearLayoutManager = linearLayoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        int visibleItemCount = recyclerView.getChildCount();
        int totalItemCount = mLinearLayoutManager.getItemCount();
        int firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();

        // Loading stays set until the adapter reports more items than before. That growth is the
        // signal that the previous page arrived.
        if (mLoading) {
            if (totalItemCount > mPreviousTotal) {
                mLoading = false;
                mPreviousTotal = totalItemCount;
            }
        }

        if (!mLoading && dy > 0) {
            // Example: with 50 items and 10 children on screen, it fires once the first visible
            // position is 36 or more.
            if ((totalItemCount - visibleItemCount) <= (firstVisibleItem + 4)) {
                //End has been reached
                current_page++;
                onLoadMore();
                mLoading = true;
            }
        }

        if (dy < 0 && firstVisibleItem == 0) {
            onScrolledToTop();
        }

        // Scrolling down hides what floats over the list, scrolling up shows it again.
        if (dy > 0) onGone();
        else if (dy < 0) onShow();
    }

    /**
     * The stored total and the page count are cleared; the loading flag stays as it is.
     */
    public void reset(){
        mPreviousTotal = 0;
        current_page = 1;
    }

    /**
     * Callers override either this or onLoadMore(int), which gets the page reached (2 on the first
     * call).
     */
    public void onLoadMore() {
        onLoadMore(current_page);
    }

    public void onLoadMore(int current_page) {
    }

    /** Called while scrolling up once the first row is visible. */
    public void onScrolledToTop() {
    }

    /** Called on each scroll down. */
    public void onGone() {
    }

    /** Called on each scroll up. */
    public void onShow() {
    }
}
