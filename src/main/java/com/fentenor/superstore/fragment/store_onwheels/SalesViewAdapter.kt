/*
 * Shows one row per sale in a RecyclerView. updateItems replaces the whole list and redraws it,
 * and onBindViewHolder fills each row with the sale number, the formatted date and the formatted
 * total.
 */
package com.fentenor.superstore.fragment.store_onwheels

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.fentenor.businesspack_db.model.SOWithProduct2
import com.fentenor.superstore.databinding.ListSalesViewBinding
import com.fentenor.superstore.utils.GeneralUtils

/**
 * The sales of one store on wheels for the chosen day: number, date and amount of each.
 */
class SalesViewAdapter(private val mContext: Context, private val fragment: Fragment) :
    RecyclerView.Adapter<SalesViewAdapter.ViewHolder>() {

    /**
     * Only updateItems assigns a new list; code outside the adapter can read it but not set it.
     */
    var items: List<SOWithProduct2> = ArrayList()
        private set

    class ViewHolder(val binding: ListSalesViewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ListSalesViewBinding.inflate(LayoutInflater.from(mContext), parent, false))
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        // Here the row's productName and itemNumber views hold the sale number and the date.
        holder.binding.productName.text = item.pos_number
        holder.binding.itemNumber.text = GeneralUtils.formatDateOnly(item.dated_at)
        holder.binding.itemAmount.text = GeneralUtils.formatMoney(item.total_amount)
    }

    fun updateItems(newItems: List<SOWithProduct2>) {
        // Copying the list means later changes to the caller's list do not alter the rows until
        // the next update.
        items = ArrayList(newItems)
        notifyDataSetChanged()
    }
}
