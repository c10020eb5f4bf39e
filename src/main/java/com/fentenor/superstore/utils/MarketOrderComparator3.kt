/*
 * Orders ProductDetails items by trimmed market: "Take Home" first, "Out of Home" next, any other
 * value last.
 */
package com.fentenor.superstore.utils

import com.fentenor.superstore.mvvm.data.dto.order.ProductDetails

internal class MarketOrderComparator3<T> : Comparator<T> {
    /**
     * Items of equal rank return 0, so ProductViewSeqThenBy3 can break the tie; a null market
     * fails on !!.
     */
    override fun compare(a: T, b: T): Int = compareValues(
        when ((a as ProductDetails).market!!.trim()) {
            "Take Home" -> -1
            "Out of Home" -> 0
            else -> 1
        },
        when ((b as ProductDetails).market!!.trim()) {
            "Take Home" -> -1
            "Out of Home" -> 0
            else -> 1
        })
}
