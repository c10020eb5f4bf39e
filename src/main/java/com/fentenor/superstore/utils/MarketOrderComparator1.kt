/*
 * Orders ProductDetailForSO2 items by trimmed market: "Take Home" first, "Out of Home" next, any
 * other value last.
 */
package com.fentenor.superstore.utils

import com.fentenor.businesspack_db.model.ProductDetailForSO2

internal class MarketOrderComparator1<T> : Comparator<T> {
    /**
     * Items of equal rank return 0, so ProductViewSeqThenBy can break the tie; a null market fails
     * on !!.
     */
    override fun compare(a: T, b: T): Int = compareValues(
        when ((a as ProductDetailForSO2).market!!.trim()) {
            "Take Home" -> -1
            "Out of Home" -> 0
            else -> 1
        },
        when ((b as ProductDetailForSO2).market!!.trim()) {
            "Take Home" -> -1
            "Out of Home" -> 0
            else -> 1
        })
}
