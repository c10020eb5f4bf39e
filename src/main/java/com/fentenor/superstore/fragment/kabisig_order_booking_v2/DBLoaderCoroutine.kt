package com.fentenor.superstore.fragment.kabisig_order_booking_v2

import com.fentenor.businesspack_db.model.Inventory

/**
 * Coroutine body of [KabisigOrderBookingFragment.dBLoader]: drops items already shown at the top, appends the
 * rest and advances the page.
 */
internal class DBLoaderCoroutine(
    private val list: MutableList<Inventory>,
    private val fragment: KabisigOrderBookingFragment,
    private val replace: Boolean,
) {
    fun run() {
        // This is the same list, not a copy, so removals also change the caller's list.
        val copy: MutableList<Inventory> = list
        for(listInventoryTop in KabisigOrderBookingFragment.inventoryListTop){
            for ((i, listInventory) in copy.withIndex()) {
                if(listInventory.sku == listInventoryTop.sku){
                    copy.removeAt(i)
                    // Stop after one removal, because iterating on after removeAt would break the
                    // iterator.
                    break
                }
            }
        }
        fragment.appendToList(copy, replace)
        fragment.mPage++
    }
}
