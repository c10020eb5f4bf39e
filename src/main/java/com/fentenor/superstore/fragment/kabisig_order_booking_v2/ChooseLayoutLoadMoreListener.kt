/*
 * Debounces the end-of-list trigger of a grid list into one delayed run of the fragment's
 * filterTask.
 */
package com.fentenor.superstore.fragment.kabisig_order_booking_v2

import androidx.recyclerview.widget.GridLayoutManager

import com.fentenor.superstore.utils.EndlessRecyclerOnScrollListener

class ChooseLayoutLoadMoreListener(
    private val fragment: KabisigOrderBookingFragment,
    manager: GridLayoutManager,
) : EndlessRecyclerOnScrollListener(manager) {

    override fun onLoadMore() {
        // Cancelling first means repeated triggers within 500 ms leave only one pending run.
        fragment.handler!!.removeCallbacks(fragment.filterTask)
        fragment.handler!!.postDelayed(fragment.filterTask, 500)
    }
}
