package com.fentenor.superstore.kabisig.fragment

import com.fentenor.businesspack_db.model.Inventory

/**
 * Hands the rows read from the local database to the list, on the main thread where it is built.
 */
class ProductPricingDbLoader(
    fragment: kabisig_ProductPricingListFragment,
    result: List<Inventory>?,
    replace: Boolean,
) {
    init {
        fragment.appendToList(result, replace)
    }
}
