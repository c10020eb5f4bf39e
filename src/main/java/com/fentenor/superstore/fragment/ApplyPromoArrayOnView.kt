/*
 * Applies each promo to the order summary view one by one, in list order, on Main. Only after all
 * promos are applied does it recompute VAT totals, dismiss the progress dialog and build the free
 * item and promise voucher list.
 */
package com.fentenor.superstore.fragment

import com.fentenor.businesspack_db.model.promo.Promo
import com.fentenor.superstore.utils.ProgressDialogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

suspend fun applyPromoArrayOnView(
    promoArr: ArrayList<Promo>,
    fragment: OrderSummaryFragment
) {

    //loop and apply promo-by-promo
    for (promo in promoArr) {
        withContext(Dispatchers.Main) {
            Timber.d(">>> loop one promo ?????")
            fragment.applyPromoView(promo)
        }
    }

    fragment.selectedPromoHash

    withContext(Dispatchers.Main) {
        fragment.computeTotalVat2()
        ProgressDialogUtils.dismissDialog()
        fragment.initiateFreeItemAndPromiseVoucherList()
    }
}
