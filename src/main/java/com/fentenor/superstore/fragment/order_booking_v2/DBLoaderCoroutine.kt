/*
 * Hands one loaded Inventory batch and its replace flag to the fragment's appendToList, then
 * increments the fragment's mPage counter, in that order.
 */
package com.fentenor.superstore.fragment.order_booking_v2

import com.fentenor.businesspack_db.model.Inventory

class DBLoaderCoroutine (private val fragment: OrderBookingFragment, private val list: List<Inventory>, private val replace: Boolean) {

    fun execute () {
        fragment.appendToList(list, replace)
        fragment.mPage ++
    }
}
