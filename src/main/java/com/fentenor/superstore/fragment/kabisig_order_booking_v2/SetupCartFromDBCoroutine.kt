package com.fentenor.superstore.fragment.kabisig_order_booking_v2

import com.fentenor.businesspack_db.model.Sales

/**
 * Inner coroutine body of [KabisigOrderBookingFragment.setupCartFromDB]: puts the saved sales into the order list
 * and opens the order summary when asked to go to the cart.
 */
internal class SetupCartFromDBCoroutine(
    private val arrayListSales: ArrayList<Sales>,
    private val fragment: KabisigOrderBookingFragment,
) {
    /**
     * The key is sku plus unit, so a repeated sale overwrites the earlier one. Each sale is
     * unselected first.
     */
    fun run() {
        for (sale in arrayListSales) {
            sale.isSelected = false
            KabisigOrderBookingFragment.orderList!!.put("${sale.sku}${sale.unit}", sale)
            KabisigOrderBookingFragment.itemAdapter!!.setOrderList(KabisigOrderBookingFragment.orderList)
        }
        // Any non-null go_to_cart value opens the summary.
        if (fragment.bundle!!.getString("go_to_cart") != null) {
            fragment.callOrderSummary()
        }
    }
}
