/*
 * Lists free items for the order summary from an ArrayList of InventoryShort, with one
 * list_col2_raleway row per item. Binding puts a bracketed quantity before each item's text and
 * labels the second column "Free". addAll appends to the same list that getItemCount reads.
 */
package com.fentenor.superstore.adapter.ordersummary

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fentenor.businesspack_db.model.instore_stocktransfer.InventoryShort
import com.fentenor.superstore.R

class FreeItemAdapter(
    private var arrayList: ArrayList<InventoryShort>
) : RecyclerView.Adapter<FreeItemAdapter.ViewHolder>() {

   inner class ViewHolder(convertView: View) : RecyclerView.ViewHolder(convertView) {

       var tv_sku: TextView
       var tv_01: TextView

       init {
           tv_sku = convertView.findViewById(R.id.tv_sku)
           tv_01 = convertView.findViewById(R.id.tv_01)
       }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var view =
            LayoutInflater.from(parent.context).inflate(R.layout.list_col2_raleway, parent, false)

        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        var item = this!!.arrayList!![position]

        // The quantity comes from a non-empty qty, else from quantity, else "1". For example, qty
        // null and quantity "3" with text "Soap" shows "(3) Soap".
        var qty = item.quantity ?: "1"

        if (item.qty != null && item.qty != "") {
            qty = "(" + item.qty + ") "
        } else {
            qty = "(" +  qty + ") "
        }

        holder?.tv_sku?.text = qty + item.text
        holder?.tv_01?.text = "Free"
    }

    /**
     * Appends in order without notifying RecyclerView, so the caller must refresh before the new
     * rows show.
     */
    fun addAll(result: List<InventoryShort>) {
        for (r in result) {
            add(r)
        }
    }

    private fun add(item: InventoryShort) {
     arrayList.add(item)
    }
}
