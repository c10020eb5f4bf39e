/*
 * Shows ProductDetails rows in a RecyclerView with price, description and quantity text. A list
 * given to updateItems goes through the productList setter into an AsyncListDiffer. The differ
 * compares it with the shown list off the main thread using ProductDetailsDiffCallback, then sends
 * change notifications to this adapter. Item count and binding read the differ's current list, not
 * productList.
 */
package com.fentenor.superstore.mvvm.ui.promo

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import com.fentenor.superstore.R
import com.fentenor.superstore.databinding.ListProductDetailsBinding
import com.fentenor.superstore.mvvm.data.dto.order.ProductDetails
import timber.log.Timber

class ProductDetailsAdapter(private val mContext: Context) : RecyclerView.Adapter<ProductDetailsAdapter.ViewHolder>() {
    /**
     * getItemCount and onBindViewHolder read the differ's current list. The differ gets the same
     * instance, so it must not be mutated after assignment.
     */
    private var productList: MutableList<ProductDetails> = mutableListOf()
        set(value) {
            // Logs the size of the list being replaced, before the new one is stored.
            Timber.d(">>>set here ${field.size}")
            field = value
            // The differ swaps its current list only after diffing, so item count and binding may
            // briefly show the old list.
            differ.submitList(value)
        }

    private val diffCallBack: ProductDetailsDiffCallback = ProductDetailsDiffCallback()
    /**
     * productList's initializer writes its backing field directly, so the setter, which needs
     * differ, first runs from updateItems after construction.
     */
    private val differ = AsyncListDiffer(this, diffCallBack)

    inner class ViewHolder(private val binding: ListProductDetailsBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: ProductDetails) {
            binding.amount.text = mContext.getString(R.string.price_label, data.unit_amt)
            binding.description.text = data.description
            // For example, unit_qty 2 and unit "pcs" give "Qty : 2 pcs".
            binding.qty.text = "Qty : ${data.unit_qty} ${data.unit}"
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListProductDetailsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // position comes from RecyclerView and lies within the differ's current list, whose size
        // getItemCount reports.
        val details = differ.currentList[position]
        Timber.d(">>>> onbindHolder")
        holder.bind(details)
    }

    override fun getItemCount() = differ.currentList.size

    fun updateItems(newItems: MutableList<ProductDetails>) {
        Timber.d(">>>> enter update items on product details")
        Timber.d(">>>> ${productList.size}")
        productList = newItems
    }
}
