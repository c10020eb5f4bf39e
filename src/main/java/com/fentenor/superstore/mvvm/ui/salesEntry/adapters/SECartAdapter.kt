package com.fentenor.superstore.mvvm.ui.salesEntry.adapters

import android.app.AlertDialog
import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fentenor.superstore.R
import com.fentenor.superstore.databinding.ListSalesSummaryBinding
import com.fentenor.superstore.mvvm.data.dto.order.ProductDetails
import com.fentenor.superstore.utils.GeneralUtils

/**
 * The sales entry cart. A tap on a row hands it to productsItemClickListener, a confirmed delete
 * to cartListener; cartCheckListener runs after every change of the list so the caller can
 * recount its totals. Rows are kept one per sku_label.
 */
class SECartAdapter(
    private val productsItemClickListener: (ProductDetails) -> Unit,
    private val cartListener: (ProductDetails) -> Unit,
    private val cartCheckListener: () -> Unit
) : RecyclerView.Adapter<SECartAdapter.ViewHolder>() {

    var items: List<ProductDetails> = emptyList()
        private set

    inner class ViewHolder(
        private val binding: ListSalesSummaryBinding,
        private val context: Context
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: ProductDetails) = with(binding) {
            desc.text = data.description
            qty.text = data.quantity_description
            val amt = data.unit_amt?.toDoubleOrNull() ?: 0.0
            amount.text = context.getString(R.string.price_label, GeneralUtils.formatMoneyNoPHP(amt))
            price.text = context.getString(
                R.string.price_label,
                GeneralUtils.formatMoneyNoPHP(data.unit_price?.toDoubleOrNull() ?: data.price ?: 0.0)
            ) + "/" + (data.unit_name ?: data.unit ?: "")

            discount.visibility = View.GONE
            linPriceDiscrepancy.visibility = View.GONE
            linPromoItem.visibility = if (data.is_promo_item) View.VISIBLE else View.GONE

            // A positive promo discount strikes the amount through and shows what is left, never
            // below zero: 100 less 15 shows 85.
            val promoDiscount = data.promo_discount ?: 0.0
            if (promoDiscount > 0) {
                amount.paintFlags = amount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                discountedAmount.visibility = View.VISIBLE
                discountedAmount.text = context.getString(
                    R.string.price_label, GeneralUtils.formatMoneyNoPHP(maxOf(amt - promoDiscount, 0.0))
                )
            } else {
                amount.paintFlags = amount.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                discountedAmount.visibility = View.GONE
            }

            listLayout.setOnClickListener { productsItemClickListener(data) }
            btnDeleteItem.setOnClickListener {
                AlertDialog.Builder(context)
                    .setTitle("Confirmation")
                    .setMessage("Are you sure you want to delete this item?")
                    .setPositiveButton("YES") { _, _ -> cartListener(data) }
                    .setNegativeButton(android.R.string.no, null)
                    .setIcon(android.R.drawable.ic_dialog_alert).show()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListSalesSummaryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, parent.context)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount() = items.size

    /**
     * Replaces the whole cart.
     */
    fun updateItems(newItems: List<ProductDetails>) {
        items = newItems.toList()
        notifyDataSetChanged()
        cartCheckListener()
    }

    /**
     * Adds each item, replacing a row with the same sku_label.
     */
    fun addAllItems(newItems: List<ProductDetails>) {
        var list = items
        newItems.forEach { list = upsert(list, it) }
        updateItems(list)
    }

    /**
     * Adds the item, or replaces the row with the same sku_label.
     */
    fun triggerCartUpdate(item: ProductDetails) {
        updateItems(upsert(items, item))
    }

    fun removeItem(item: ProductDetails) {
        updateItems(items.filterNot { sameRow(it, item) })
    }

    /**
     * The cart row scanned as code: its sku or barcode equals code.
     */
    fun findItemBySku(code: String): ProductDetails? =
        items.find { it.sku == code || (!it.barcode.isNullOrEmpty() && it.barcode == code) }

    /**
     * The cart's skus, each once, in cart order.
     */
    fun allSkus(): List<String> = items.mapNotNull { it.sku }.distinct()

    private fun upsert(list: List<ProductDetails>, item: ProductDetails): List<ProductDetails> {
        val index = list.indexOfFirst { sameRow(it, item) }
        return if (index == -1) list + item else list.toMutableList().apply { set(index, item) }
    }

    private fun sameRow(a: ProductDetails, b: ProductDetails): Boolean =
        if (a.sku_label != null || b.sku_label != null) a.sku_label == b.sku_label else a.sku == b.sku
}
