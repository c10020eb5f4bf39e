/*
 * Adds a tie-breaker after a previous comparator. Ties are broken by the numeric product_view_seq
 * of ProductDetails.
 */
package com.fentenor.superstore.utils

import com.fentenor.superstore.mvvm.data.dto.order.ProductDetails

internal class ProductViewSeqThenBy3<T>(private val previous: Comparator<T>) : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        var result = previous.compare(a, b)
        if (result == 0) {
            // An empty trimmed sequence becomes Int.MAX_VALUE and sorts last; "3" sorts before
            // "12".
            result = compareValues(
                (a as ProductDetails).product_view_seq!!.trim().let { if (it.isEmpty()) Int.MAX_VALUE else it.toInt() },
                (b as ProductDetails).product_view_seq!!.trim().let { if (it.isEmpty()) Int.MAX_VALUE else it.toInt() }
            )
        }
        return result
    }
}
