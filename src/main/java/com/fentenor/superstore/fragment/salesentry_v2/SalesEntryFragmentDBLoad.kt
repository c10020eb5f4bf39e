/*
 * Passes a loaded inventory page to appendToList along with the replace flag, then increments
 * mPage.
 */
package com.fentenor.superstore.fragment.salesentry_v2

import com.fentenor.businesspack_db.model.Inventory

internal fun SalesEntryFragment.appendLoadedPage(list: List<Inventory>, replace: Boolean) {
    appendToList(list, replace)
    mPage++
}
