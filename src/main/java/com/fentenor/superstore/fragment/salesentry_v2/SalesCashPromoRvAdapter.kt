/*
 * Adapter for the promos on a sale: updateItems swaps in a copy of the given list and redraws
 * every row. Each row shows the promo title and its total_promo_discount as money.
 */
package com.fentenor.superstore.fragment.salesentry_v2

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fentenor.businesspack_db.model.promo.Promo
import com.fentenor.superstore.databinding.ListPromoSalesEntryBinding
import com.fentenor.superstore.utils.GeneralUtils

/**
 * Lists the promos applied to a sale with their discount. Tapping a row's check hands that promo
 * to onRemove.
 */
class SalesCashPromoRvAdapter(private val onRemove: (Promo) -> Unit) :
    RecyclerView.Adapter<SalesCashPromoRvAdapter.ViewHolder>() {

    private var items: List<Promo> = arrayListOf()

    inner class ViewHolder(val binding: ListPromoSalesEntryBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ListPromoSalesEntryBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val promo = items[position]
        holder.binding.promoName.text = promo.title
        holder.binding.amount.text = GeneralUtils.formatMoney(promo.total_promo_discount.toDouble())
        // The listener is reset on every bind, so a recycled row removes the promo it now shows.
        holder.binding.checkInvfin.setOnClickListener { onRemove(promo) }
    }

    fun updateItems(newItems: List<Promo>) {
        // Copying the list means later changes to the caller's list are not shown until
        // updateItems runs again.
        items = ArrayList(newItems)
        notifyDataSetChanged()
    }
}
