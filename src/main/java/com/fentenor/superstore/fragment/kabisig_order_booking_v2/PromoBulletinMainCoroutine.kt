package com.fentenor.superstore.fragment.kabisig_order_booking_v2

/** Main-thread part of [KabisigOrderBookingFragment.addPromoBulletin]: refreshes the cart and clears the bulletin qualifiers. */
internal class PromoBulletinMainCoroutine(
    private val fragment: KabisigOrderBookingFragment,
) {
    /**
     * Pushes the updated order list to the adapter before the order summary is recalculated.
     */
    fun run() {
        KabisigOrderBookingFragment.itemAdapter!!.setOrderList(KabisigOrderBookingFragment.orderList)
        fragment.cache!!.save("bulletin_qualifiers", "")
        fragment.callOrderSummary()
    }
}
