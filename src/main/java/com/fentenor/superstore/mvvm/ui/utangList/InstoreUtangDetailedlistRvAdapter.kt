/*
 * Shows one row per ProductDetails, giving the description, SKU, a quantity text and a formatted
 * amount. updateItems replaces the whole list and redraws every row.
 */
package com.fentenor.superstore.mvvm.ui.utangList

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fentenor.superstore.databinding.ListUtangDetailedBinding
import com.fentenor.superstore.mvvm.data.dto.order.ProductDetails
import com.fentenor.superstore.utils.GeneralUtils

/**
 * The product lines of the unpaid order opened from the utang list.
 */
class InstoreUtangDetailedlistRvAdapter : RecyclerView.Adapter<InstoreUtangDetailedlistRvAdapter.ViewHolder>() {

    private var items: List<ProductDetails> = emptyList()

    inner class ViewHolder(private val binding: ListUtangDetailedBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: ProductDetails) = with(binding) {
            customerName.text = data.description
            orderNumber.text = data.sku
            // quantity_description is used when present. Otherwise qty (or quantity) and unit_name
            // (or unit) are joined and trimmed: qty "2" with unit_name "pcs" gives "2 pcs", qty
            // "2" with no unit gives "2", and all null gives "".
            orderSub.text = data.quantity_description ?: "${data.qty ?: data.quantity ?: ""} ${data.unit_name ?: data.unit ?: ""}".trim()
            // An amount that is null or not a number is shown as formatted 0.0.
            amount.text = GeneralUtils.formatMoney(data.amount?.toDoubleOrNull() ?: 0.0)
            // The date and status sections of the row are hidden for product lines.
            linDateTime.visibility = View.GONE
            statsLin.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ListUtangDetailedBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount() = items.size

    fun updateItems(items: List<ProductDetails>) {
        this.items = items
        notifyDataSetChanged()
    }
}
