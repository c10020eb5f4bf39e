/*
 * Shows the sales entry's products in a RecyclerView, one row per ProductDetails with a thumbnail,
 * description, sku, per-unit prices and stock. updateItems swaps in a new list, redraws every row
 * and then calls queryListener. A tap on a row passes its ProductDetails to
 * productsItemClickListener. Prices are read from string fields, and one that does not parse shows
 * as zero.
 */
package com.fentenor.superstore.mvvm.ui.salesEntry.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.fentenor.superstore.Cache
import com.fentenor.superstore.R
import com.fentenor.superstore.databinding.ListProductExtruck2Binding
import com.fentenor.superstore.mvvm.data.dto.order.ProductDetails
import com.fentenor.superstore.utils.GeneralUtils

/**
 * The sales entry product list. A tap hands the row to productsItemClickListener; queryListener
 * runs each time a new list has been shown, so the caller can hide its loading bars.
 */
class ProductsAdapter(
    private val productsItemClickListener: (ProductDetails) -> Unit,
    private val queryListener: () -> Unit,
    private val cache: Cache
) : RecyclerView.Adapter<ProductsAdapter.ViewHolder>() {

    var items: List<ProductDetails> = emptyList()
        private set

    inner class ViewHolder(
        private val binding: ListProductExtruck2Binding,
        private val context: Context
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: ProductDetails) = with(binding) {
            // A null or empty thumbnail URL skips Picasso and shows the logo at once, and a failed
            // load also falls back to it.
            if (!data.image_url_thumbnail.isNullOrEmpty()) {
                Picasso.get().load(data.image_url_thumbnail).fit().centerCrop()
                    .placeholder(R.drawable.thepacklogo)
                    .error(R.drawable.thepacklogo)
                    .into(img)
            } else {
                img.setImageResource(R.drawable.thepacklogo)
            }

            productName.text = data.description
            // With unit "pc" and sku "A1" this reads "A1 (pc)"; without a unit it is just the sku.
            itemCode.text = if (data.unit.isNullOrEmpty()) data.sku else "${data.sku} (${data.unit})"

            // One "PHP <price>/<unit>" entry per unit, e.g. "PHP 12.00/pc, PHP 130.00/box".
            price.text = data.units?.joinToString(", ") { unit ->
                context.getString(
                    R.string.price_label,
                    GeneralUtils.formatMoneyNoPHP(unit.unit_price?.toDoubleOrNull() ?: 0.0)
                ) + "/" + unit.unit
            } ?: ""

            // Stock is shown whole: 24.0 reads "Qty: 24".
            itemQty.text = "Qty: ${(data.quantity ?: 0.0).toString().replace(".0", "")}"

            // The promo, budget, offline and joined-date parts of the shared row layout are hidden
            // for every product here.
            linPromoButtons.visibility = View.GONE
            relRemainingBudget.visibility = View.GONE
            linPromoOffline.visibility = View.GONE
            joinedDate.visibility = View.GONE
            linLabel.visibility = if (data.is_promo_item) View.VISIBLE else View.GONE

            root.setOnClickListener { productsItemClickListener(data) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListProductExtruck2Binding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The parent's context is kept so bind can format the price string resource.
        return ViewHolder(binding, parent.context)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount() = items.size

    /**
     * Shows newItems in place of the current list.
     */
    fun updateItems(newItems: List<ProductDetails>) {
        items = newItems
        notifyDataSetChanged()
        // Runs after the redraw request, even for an empty list, so loading bars can be hidden
        // either way.
        queryListener()
    }
}
