/*
 * After a 300 ms delay, every sales item takes the check-all box's state, and its discounted
 * amount is cleared. The selected list then becomes a Gson copy of salesList when the box is
 * checked, or is emptied when it is not. The adapter gets another copy. Totals are then recomputed
 * through the selected promos if there are any, and otherwise through computeTotalVat2.
 */
package com.fentenor.superstore.fragment

import android.widget.CheckBox

import com.google.gson.Gson
import com.fentenor.superstore.R
import com.fentenor.businesspack_db.model.Sales

import java.util.ArrayList

import kotlinx.coroutines.delay

suspend fun OrderSummaryFragment.initOnClickCoroutine() {
    delay(300)
    for (s: Sales in salesList) {
        s.setSelected(
            requireView().findViewById<CheckBox>(R.id.itemCheckAll).isChecked
        )
        s.discounted_sales_amount = ""
    }
    if (requireView().findViewById<CheckBox>(R.id.itemCheckAll).isChecked) {
        salesList_SELECTED =
            Gson().fromJson(
                Gson().toJson(salesList),
                SelectedSalesListType().type
            )
    } else {
        salesList_SELECTED.clear()
    }
    // Gson round trip gives the adapter its own copies of the items
    val list: ArrayList<Sales> = Gson().fromJson(
        Gson().toJson(salesList),
        SalesListType().type
    )
    dataAdapter?.updateItems(list)
    if (selected_promo_return.size > 0) {
        applyPromoArrayOnView(selected_promo_return)
    } else {
        computeTotalVat2()
    }
}
