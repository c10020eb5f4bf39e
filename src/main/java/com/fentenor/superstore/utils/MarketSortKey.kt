package com.fentenor.superstore.utils

// "Take Home" sorts first, then "Out of Home", then any other market.
internal val MarketSortKey: (HashMap<String, Any>) -> Comparable<*> = {
    when (it["market"]) {
        "Take Home" -> -1
        "Out of Home" -> 0
        else -> 1
    }
}
