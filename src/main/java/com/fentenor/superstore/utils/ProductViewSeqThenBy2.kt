/*
 * Adds a tie-breaker after a previous comparator. Only when previous returns 0 are
 * ProductDetailForSO2 items compared by their numeric product_view_seq.
 */
package com.fentenor.superstore.utils

import com.fentenor.businesspack_db.model.ProductDetailForSO2

internal class ProductViewSeqThenBy2<T>(private val previous: Comparator<T>) : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        var result = previous.compare(a, b)
        if (result == 0) {
            // A blank sequence maps to Int.MAX_VALUE, so "3" sorts before "12" and both sort
            // before blank. Two blanks tie.
            result = compareValues(
                if ((a as ProductDetailForSO2).product_view_seq!!.trim().count() > 0) {
                    a.product_view_seq!!.trim().toInt()
                } else { Int.MAX_VALUE },
                if ((b as ProductDetailForSO2).product_view_seq!!.trim().count() > 0) {
                    b.product_view_seq!!.trim().toInt()
                } else { Int.MAX_VALUE }
            )
        }
        return result
    }
}
