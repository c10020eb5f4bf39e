/*
 * Shows settlement history entries in a RecyclerView, one row per entry, using the settlement
 * parent row layout. The expand arrow and the nested card are hidden. updateData replaces the
 * backing list's contents in place and redraws every row.
 */
package com.fentenor.superstore.mvvm.ui.storeSettlements

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fentenor.superstore.databinding.ListSettlementsParentBinding
import com.fentenor.superstore.mvvm.data.dto.storeSettlements.StoreSettlementsEntries
import com.fentenor.superstore.utils.GeneralUtils

class HistoryDetailsAdapter (
private var list: MutableList<StoreSettlementsEntries>,
) : RecyclerView.Adapter<HistoryDetailsAdapter.ViewHolder>() {

lateinit var context: Context

override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    context = parent.context
    val binding = ListSettlementsParentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return ViewHolder(binding)
}

override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    holder.bind(list[position])
}

override fun getItemCount(): Int {
    return list.size
}

class ViewHolder(private val binding: ListSettlementsParentBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(data: StoreSettlementsEntries) {
        // Both date fields must be non-null. The "T" is swapped for a space before formatting, so
        // yyyy-MM-ddTHH:mm:ss becomes yyyy-MM-dd HH:mm:ss.
        binding.tvDate.text = GeneralUtils.formatDateOnly(data.transaction_se_date!!.replace("T", " "))
        binding.tvSeNumParent.text = data.remarks
        binding.tvStoreName.text = data.customer_name
        // Set every bind because row views are reused.
        binding.tvSettlementFor.visibility = View.VISIBLE
        binding.tvSettlementFor.text = data.settlement_type
        binding.tvPriceParent.text = GeneralUtils.formatMoney(data.amount_settled)
        binding.tvSyncDate.text = "Sync date: ${GeneralUtils.formatDateOnly(data.transaction_synced_date!!.replace("T", " "))}"
        binding.imgArrowUpDown.visibility = View.GONE
        binding.cardSettlement.visibility = View.GONE
    }
}

/**
 * The list given to the constructor is changed here as well, since it is the same object.
 */
fun updateData(data: List<StoreSettlementsEntries>) {
    list.clear()
    list.addAll(data)
    notifyDataSetChanged()
}

/**
 * Ids follow position, so an entry's id changes when the list changes.
 */
override fun getItemId(position: Int): Long {
    return position.toLong()
}

/**
 * Each position gets its own view type, so a row's views are reused only for that same position.
 */
override fun getItemViewType(position: Int): Int {
    return position
}
}
