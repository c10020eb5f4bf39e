/*
 * RecyclerView adapter that shows one row per InventoryShort, with its SKU, a whole-number
 * quantity and its description. Rows come from the list passed to the constructor, and addAll can
 * append more rows to it later.
 */
package com.fentenor.superstore.fragment.salesentry_v2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fentenor.businesspack_db.model.instore_stocktransfer.InventoryShort
import com.fentenor.superstore.R

/**
 * The adapter keeps the caller's list itself and does not copy it, so appends made here also
 * change that list, and outside changes to the list affect the rows shown.
 */
class SalesCashPromoFreeItemRvAdapter(private var arrayList: ArrayList<InventoryShort>): RecyclerView.Adapter<SalesCashPromoFreeItemRvAdapter.ViewHolder>() {

    /**
     * Looks up the three text views once per inflated row, so binding a row does not search the
     * view tree again.
     */
    inner class ViewHolder(convertView: View): RecyclerView.ViewHolder(convertView) {
        var tv_qty: TextView = convertView.findViewById(R.id.tv_qty)
        var tv_sku: TextView = convertView.findViewById(R.id.tv_sku)
        var tv_desc: TextView = convertView.findViewById(R.id.tv_desc)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.list_promo_free_items_sales_entry, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }


    /**
     * Binding reads from the shared list by position, so the list must not shrink without
     * notifying the adapter.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = arrayList[position]
        // Uses qty when it is set and falls back to quantity when qty is null.
        val qty = if (data.qty == null) {
            data.quantity
        } else {
            data.qty
        }
        holder.tv_sku.text = data.sku
        // The quantity is turned into a Double and then cut down to an Int, so a value of 2.5 is
        // shown as 2.
        holder.tv_qty.text = qty.toDouble().toInt().toString()
        holder.tv_desc.text = data.description

    }

    /**
     * Only appends to the backing list and never calls a notify method, so the caller must notify
     * the adapter before the new rows appear.
     */
    fun addAll(result: List<InventoryShort>) {
        for (res in result) {
            add(res)
        }
    }

    private fun add(data: InventoryShort) {
        arrayList.add(data)
    }

}
