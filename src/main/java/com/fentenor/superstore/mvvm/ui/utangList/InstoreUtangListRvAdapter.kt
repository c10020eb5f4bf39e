/*
 * Binds order rows and keeps two lists: items, the last full set passed to updateItems, and shown,
 * which the RecyclerView counts and binds. updateItems resets both lists, so any active filter is
 * dropped until the filter runs again. The filter always starts from items, never from shown, so
 * each new query searches the full set.
 */
package com.fentenor.superstore.mvvm.ui.utangList

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.fentenor.superstore.databinding.ListUtangBinding
import com.fentenor.superstore.mvvm.data.dto.order.SOWithProduct
import com.fentenor.superstore.utils.GeneralUtils

/**
 * The store's unpaid (utang) orders, each a SOWithProduct; a tap hands the row to onItemClicked.
 * items holds every loaded row; the filter narrows what is shown to rows whose customer or order
 * number contains the text.
 */
class InstoreUtangListRvAdapter(
    private val onItemClicked: (Any) -> Unit
) : RecyclerView.Adapter<InstoreUtangListRvAdapter.ViewHolder>(), Filterable {

    var items: List<Any> = emptyList()
        private set
    private var shown: List<Any> = emptyList()

    inner class ViewHolder(private val binding: ListUtangBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: Any) = with(binding) {
            // Rows that are not SOWithProduct still bind, with empty number and customer and an
            // amount of formatted 0.0. A tap still passes the raw row to onItemClicked.
            val order = data as? SOWithProduct
            billNo.text = order?.let { numberOf(it) }
            billCompany.text = order?.customer_name
            billAmt.text = GeneralUtils.formatMoney(order?.billing_amount?.toDoubleOrNull() ?: 0.0)
            billEntry.setOnClickListener { onItemClicked(data) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ListUtangBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(shown[position])
    }

    override fun getItemCount() = shown.size

    fun updateItems(newItems: List<Any>) {
        items = newItems
        shown = newItems
        notifyDataSetChanged()
    }

    fun clearData() {
        updateItems(emptyList())
    }

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            // The query and each compared field are lowercased, so matching ignores case. A null
            // or empty query yields all of items.
            val text = constraint?.toString()?.lowercase() ?: ""
            return FilterResults().apply {
                values = if (text.isEmpty()) items else items.filter { row ->
                    val order = row as? SOWithProduct
                    // Rows that are not SOWithProduct never match a non-empty query.
                    order != null && (order.customer_name?.lowercase()?.contains(text) == true ||
                            numberOf(order)?.lowercase()?.contains(text) == true)
                }
            }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // If no result list comes back, the full items list is shown.
            shown = results?.values as? List<Any> ?: items
            notifyDataSetChanged()
        }
    }

    /**
     * The number falls back from sales_order_number to sales_entry_number to document_number. When
     * all three are null the result is null, and such an order can match a query only by customer
     * name.
     */
    private fun numberOf(order: SOWithProduct): String? =
        order.sales_order_number ?: order.sales_entry_number ?: order.document_number
}
