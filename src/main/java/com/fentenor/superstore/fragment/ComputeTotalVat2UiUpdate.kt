/*
 * Writes the order summary's computed figures into the fragment's view and rebuilds the discount
 * list. Weight, VAT, the in-store total and the subtotal are read from fragment state and the two
 * holders, then formatted through GeneralUtils. The discount area shows either the total-discount
 * line or the no-promo panel, depending on whether discountmap has entries. The function ends by
 * closing the ProgressDialogUtils dialog.
 */
package com.fentenor.superstore.fragment

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.fentenor.superstore.R
import com.fentenor.superstore.adapter.ordersummary.DiscountAdapter
import com.fentenor.superstore.utils.CustomLinearLayoutManager
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.ProgressDialogUtils
import com.fentenor.superstore.widget.Textview_OpenSansSemiBold
import com.fentenor.superstore.widget.Textview_SourceSanProBold
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import timber.log.Timber

/**
 * Both holders are only read here, through their element field. Their values are shown as they
 * stand.
 */
fun OrderSummaryFragment.computeTotalVat2UiUpdate(
    instoreTotalAmount: Ref.DoubleRef,
    subtotal: Ref.DoubleRef,
) {

    (requireView().findViewById(R.id.item_weight) as Textview_OpenSansSemiBold).setText(
        "TOTAL WEIGHT: " + GeneralUtils.round(weight, 2) + " kg"
    )
    (requireView().findViewById(R.id.tv_vat) as Textview_SourceSanProBold).setText(
        GeneralUtils.formatMoney(
            vat
        )
    )
    (requireView().findViewById(R.id.tv_total) as TextView).setText(
        GeneralUtils.formatMoney(
            instoreTotalAmount.element
        )
    )
    (requireView().findViewById(R.id.tvSubtotal) as TextView).setText(
        GeneralUtils.formatMoney(
            subtotal.element
        )
    )
    (requireView().findViewById(R.id.listview_discount) as RecyclerView).visibility = View.VISIBLE
    // When discountmap has entries, total_discount is rounded to two decimals before formatting.
    // For example, 12.3456 becomes 1234.56, then 1235, then 12.35.
    if (!discountmap.isEmpty()) {
        (requireView().findViewById(R.id.linLess) as LinearLayout).visibility = View.VISIBLE
        (requireView().findViewById(R.id.lblTotalDiscount) as TextView).text =
            (mContext.getString(
                R.string.formatted_total_discount_amount,
                GeneralUtils.formatMoney(
                    (total_discount * 100.0).roundToInt() / 100.0
                )
            ))
        (requireView().findViewById(R.id.linNoPromo) as LinearLayout).visibility = View.GONE
    } else {
        (requireView().findViewById(R.id.linLess) as LinearLayout).visibility = View.GONE
        (requireView().findViewById(R.id.linNoPromo) as LinearLayout).visibility = View.VISIBLE
    }
    // The whole discount map is serialized on every call, only for debug logging.
    Timber.d("DISCOUNTMAP :" + Gson().toJson(discountmap))
    val layoutManager: CustomLinearLayoutManager =
        CustomLinearLayoutManager(requireContext())
    // Each call builds a fresh adapter and layout manager and replaces the ones already on the
    // RecyclerView. RemoveItemCallback is given this fragment.
    discountAdapter =
        DiscountAdapter(mContext, discountmap, RemoveItemCallback(this))
    (requireView().findViewById(R.id.listview_discount) as RecyclerView).layoutManager =
        layoutManager
    (requireView().findViewById(R.id.listview_discount) as RecyclerView).adapter =
        discountAdapter
    // The !! cannot fail here because the adapter was assigned just above.
    discountAdapter!!.notifyDataSetChanged()
    ProgressDialogUtils.dismissDialog()
}
