/*
 * Shows one row per Inventory item with its sku and description. The list is replaced whole
 * through updateItems, and a tap passes that row's item to onItemClicked.
 */
package com.fentenor.superstore.mvvm.ui.productRequest

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fentenor.superstore.databinding.ListSkuBinding
import com.fentenor.superstore.mvvm.data.dto.eodselecta.Inventory

/**
 * The store's products a product request can be bound to; a tap hands the product to
 * onItemClicked.
 */
class ProductBindAdapter(
    private val onItemClicked: (Inventory?) -> Unit
) : RecyclerView.Adapter<ProductBindAdapter.ViewHolder>() {

    /**
     * Only updateItems can replace the list, so every change is followed by a redraw.
     */
    var items: List<Inventory> = emptyList()
        private set

    inner class ViewHolder(private val binding: ListSkuBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: Inventory) = with(binding) {
            tvSku.text = data.sku
            tvDescription.text = data.description
            // Set again on each bind, so a recycled row reports the item it now shows.
            root.setOnClickListener { onItemClicked(data) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ListSkuBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount() = items.size

    fun updateItems(newItems: List<Inventory>) {
        items = newItems
        // Redraws every row because no per-item changes are worked out.
        notifyDataSetChanged()
    }
}
