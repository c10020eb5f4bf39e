/*
 * Tells AsyncListDiffer how Sales rows compare: rows sharing a sku_label count as the same item,
 * and a row rebinds when its quantity, selection or Gson JSON differs.
 */
package com.fentenor.superstore.fragment.order_booking_v2

import androidx.recyclerview.widget.DiffUtil

import com.fentenor.businesspack_db.model.Sales
import com.google.gson.Gson

import timber.log.Timber

class SalesOrderSummaryDiffCallback : DiffUtil.ItemCallback<Sales>() {
    /**
     * Entries with equal sku_label are matched as one item, so a changed row is reported as a
     * change or move rather than a removal plus an insert.
     */
    override fun areItemsTheSame(oldItem: Sales, newItem: Sales): Boolean {
        Timber.d("areItemsTheSame ? ${oldItem.sku_label == newItem.sku_label}")
        return oldItem.sku_label == newItem.sku_label
    }

    /**
     * Quantity, selection or any other content change of the item rebinds a row.
     */
    override fun areContentsTheSame(oldItem: Sales, newItem: Sales): Boolean {
        // The quantity and selection checks are cheap and short-circuit first, and the JSON
        // comparison catches a change in any other serialized field.
        val same = oldItem.unit_qty == newItem.unit_qty && oldItem.isSelected == newItem.isSelected &&
            Gson().toJson(oldItem) == Gson().toJson(newItem)
        Timber.d("areContentsTheSame >> ${oldItem.unit_qty}>>>${newItem.unit_qty}")
        Timber.d("areContentsTheSame >> ${oldItem.isSelected}>>>${newItem.isSelected}")
        Timber.d("areContentsTheSame ? $same")
        return same
    }


}
