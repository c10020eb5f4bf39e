/*
 * Drives paging for a list laid out by LinearLayoutManagerWrapper. When the base listener calls
 * onLoadMore, it logs the fragment's current mPage and then calls the fragment's dBLoader with
 * false.
 */
package com.fentenor.superstore.fragment.order_booking_v2


import com.fentenor.superstore.lin.LinearLayoutManagerWrapper
import com.fentenor.superstore.utils.EndlessRecyclerOnScrollListener

import timber.log.Timber

/**
 * The base listener needs a LinearLayoutManager, which LinearLayoutManagerWrapper extends.
 */
class OnViewCreatedScrollListener(private val fragment: OrderBookingFragment, mLayoutManager:LinearLayoutManagerWrapper): EndlessRecyclerOnScrollListener(mLayoutManager) {
    override fun onLoadMore() {
        Timber.d("onLoadMore>>>mPage\t${fragment.mPage}")

        fragment.dBLoader(false)
    }


}
