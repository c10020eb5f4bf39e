/*
 * Fills the fragment's cart with saved Sales rows and then refreshes the summary view.
 */
package com.fentenor.superstore.fragment.salesentry_v2

import com.fentenor.businesspack_db.model.Sales

import timber.log.Timber

internal fun SalesEntryFragment.cartFromDbSetup(callSales: ArrayList<Sales>) {
    for (sales in callSales) {
        // Clears any promo discount carried over on a saved row, so the promos can be worked out
        // again.
        sales.promo_discount = 0.0
        listSales.add(sales)
        if (list_ctr != null) {
            // When two rows share a sku_label, the later one replaces the earlier map entry, but
            // listSales keeps both rows.
            list_ctr!![sales.sku_label] = sales
        }
    }
    Timber.d("setupcartfromdb()")
    onUpdateSummaryView()
}
