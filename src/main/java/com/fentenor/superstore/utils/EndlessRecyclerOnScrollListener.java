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
                onLoadMore();
                mLoading = true;
            }
        }
    }

    /**
     * Only the stored total is cleared; the loading flag stays as it is.
     */
    public void reset(){
        mPreviousTotal = 0;
    }

    public abstract void onLoadMore();
}
