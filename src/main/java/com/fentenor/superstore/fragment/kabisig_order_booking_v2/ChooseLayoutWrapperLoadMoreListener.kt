/*
 * Applies the grid listener's debounce to lists driven by LinearLayoutManagerWrapper: reaching the
 * end reschedules the fragment's filterTask.
 */
package com.fentenor.superstore.fragment.kabisig_order_booking_v2

import com.fentenor.superstore.lin.LinearLayoutManagerWrapper
import com.fentenor.superstore.utils.EndlessRecyclerOnScrollListener

class ChooseLayoutWrapperLoadMoreListener(
    private val fragment: KabisigOrderBookingFragment,
    wrapper: LinearLayoutManagerWrapper,
) : EndlessRecyclerOnScrollListener(wrapper) {

    override fun onLoadMore() {
        // The handler is force-unwrapped, so it must be set before this list can scroll to its
        // end.
        fragment.handler!!.removeCallbacks(fragment.filterTask)
        fragment.handler!!.postDelayed(fragment.filterTask, 500)
    }
}
