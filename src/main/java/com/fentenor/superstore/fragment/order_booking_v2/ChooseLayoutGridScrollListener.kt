package com.fentenor.superstore.fragment.order_booking_v2

import androidx.recyclerview.widget.GridLayoutManager

import com.fentenor.superstore.utils.EndlessRecyclerOnScrollListener

import timber.log.Timber

/**
 * GridLayoutManager extends LinearLayoutManager, which the base listener needs; span count stays on
 * the manager.
 */
class ChooseLayoutGridScrollListener(private val fragment: OrderBookingFragment, mLayoutManager:GridLayoutManager): EndlessRecyclerOnScrollListener(mLayoutManager) {
    override fun onLoadMore() {
        Timber.d("onLoadMore>>>mPage\t${fragment.mPage}")

        fragment.dBLoader(false)
    }


}
