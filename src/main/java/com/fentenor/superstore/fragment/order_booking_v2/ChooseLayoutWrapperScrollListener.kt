package com.fentenor.superstore.fragment.order_booking_v2

import androidx.recyclerview.widget.LinearLayoutManager

import com.fentenor.superstore.lin.LinearLayoutManagerWrapper
import com.fentenor.superstore.utils.EndlessRecyclerOnScrollListener

import timber.log.Timber

/**
 * The base listener needs a LinearLayoutManager; construction throws ClassCastException if the
 * wrapper is not one.
 */
class ChooseLayoutWrapperScrollListener(private val fragment: OrderBookingFragment, mLayoutManager:LinearLayoutManagerWrapper): EndlessRecyclerOnScrollListener(mLayoutManager as LinearLayoutManager) {
    override fun onLoadMore() {
        Timber.d("onLoadMore>>>mPage\t${fragment.mPage}")

        fragment.dBLoader(false)
    }


}
