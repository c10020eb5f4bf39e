/*
 * Tells the differ how to compare ProductDetails: rows with equal sku are the same item, and
 * equals decides whether that row must be rebound.
 */
package com.fentenor.superstore.mvvm.ui.promo

import androidx.recyclerview.widget.DiffUtil
import com.fentenor.superstore.mvvm.data.dto.order.ProductDetails
import timber.log.Timber

class ProductDetailsDiffCallback : DiffUtil.ItemCallback<ProductDetails>() {
    override fun areItemsTheSame(oldItem: ProductDetails, newItem: ProductDetails): Boolean {
        Timber.d("item same ? ${oldItem.sku == newItem.sku}")
        return oldItem.sku == newItem.sku
    }

    /**
     * A false result for a same-sku pair makes the differ dispatch a change, so that row is
     * rebound.
     */
    override fun areContentsTheSame(oldItem: ProductDetails, newItem: ProductDetails): Boolean {
        Timber.d("content same ? ${oldItem == newItem }")
        return oldItem == newItem
    }
}
