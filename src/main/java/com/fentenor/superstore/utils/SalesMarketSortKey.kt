/*
 * Sales sort key: untrimmed market "Take Home", then "Out of Home", then any other value.
 */
package com.fentenor.superstore.utils

import com.fentenor.businesspack_db.model.Sales

internal val SalesMarketSortKey: (Sales) -> Comparable<*> = {
    when (it.market) {
        "Take Home" -> -1
        "Out of Home" -> 0
        else -> 1
    }
}
