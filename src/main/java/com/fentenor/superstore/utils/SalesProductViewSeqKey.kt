/*
 * Sales sort key: trimmed product_view_seq as an Int, with blank values last via
 * Integer.MAX_VALUE.
 */
package com.fentenor.superstore.utils

import com.fentenor.businesspack_db.model.Sales

internal val SalesProductViewSeqKey: (Sales) -> Comparable<*> = {
    val productViewSeq = it.product_view_seq!!.trim()
    if (productViewSeq.count() > 0) {
        productViewSeq.toInt()
    } else {
        Integer.MAX_VALUE
    }
}
