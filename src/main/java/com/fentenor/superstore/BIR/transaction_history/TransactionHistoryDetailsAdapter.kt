/*
 * Shows a transaction's product lines in a RecyclerView, each row with quantity, description and
 * amount, plus an optional checkbox for picking lines. Assigning items triggers a diff against the
 * old list, matching rows by sku. Binding reads the shared showChecBox flag and the selectedItem
 * list. Row and checkbox taps go through updateSelectedItems, which edits that list only while
 * checkboxes are shown.
 */
package com.fentenor.superstore.BIR.transaction_history

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.fentenor.businesspack_db.model.ProductDetailForSO2
import com.fentenor.superstore.R
import com.fentenor.superstore.diffutils.AutoUpdateAdapter

import kotlin.properties.Delegates

import timber.log.Timber

class TransactionHistoryDetailsAdapter(val context: Context): RecyclerView.Adapter<TransactionHistoryDetailsAdapter.ViewHolder>(), AutoUpdateAdapter {

    /**
     * Assigning a new list makes autoNotify compare old and new lists, treating two entries as the
     * same row when their sku values match.
     */
    var items: List<ProductDetailForSO2> by Delegates.observable(emptyList()) { _, old, new ->
        autoNotify(old, new) { o, n -> o.sku == n.sku }
    }

    var showChecBox: Boolean = false
    /**
     * Holds the picked products; binding checks membership with contains, so it depends on how
     * ProductDetailForSO2 defines equality.
     */
    var selectedItem: ArrayList<ProductDetailForSO2> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionHistoryDetailsAdapter.ViewHolder {
        Timber.d("TransactionHistoryDetailsAdapter oncreateviewholder")

        val view = LayoutInflater.from(context).inflate(R.layout.list_transaction_details, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: TransactionHistoryDetailsAdapter.ViewHolder, position: Int) {
        holder.bindView(items[position])
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindView(prod: ProductDetailForSO2) {
            if(showChecBox) {
                itemView.findViewById<CheckBox>(R.id.check_item).visibility = View.VISIBLE
            } else {
                itemView.findViewById<CheckBox>(R.id.check_item).visibility = View.GONE
            }
            // Rows are recycled, so the checked state is reset from selectedItem on every bind
            // rather than kept in the view.
            itemView.findViewById<CheckBox>(R.id.check_item).isChecked = selectedItem.contains(prod)

            itemView.findViewById<TextView>(R.id.qty).text = prod.unit_qty
            itemView.findViewById<TextView>(R.id.description).text = prod.description
            itemView.findViewById<TextView>(R.id.disc_type).text = ""
            itemView.findViewById<TextView>(R.id.tv_amt).text = prod.amount

            val box = itemView.findViewById<CheckBox>(R.id.check_item)
            // The listener flips the box, then updateSelectedItems flips it again and adds or
            // removes prod based on the state it ends with.
            box.setOnClickListener {
                box.isChecked = !box.isChecked
                updateSelectedItems(itemView, prod)
            }

            val layout = itemView.findViewById<LinearLayout>(R.id.lin_item)
            layout.setOnClickListener {
                Timber.d("ProductDetailForSO2 >>>>" + Gson().toJson(prod))
                updateSelectedItems(itemView, prod)
            }

        }
    }

    /**
     * Visibility is applied only in bindView, so the full refresh is what shows or hides the boxes
     * on rows already on screen; selectedItem is not cleared.
     */
    fun showCheckbox(show: Boolean) {
        showChecBox = show
        notifyDataSetChanged()
    }

    // Toggles the row's checkbox and keeps the selection list in sync; only active while checkboxes are shown.
    fun updateSelectedItems(itemView: View, prod: ProductDetailForSO2) {
        if(showChecBox) {
            itemView.findViewById<CheckBox>(R.id.check_item).isChecked = !itemView.findViewById<CheckBox>(R.id.check_item).isChecked

            // For example, an unchecked row that is tapped while checkboxes are shown becomes
            // checked and prod is added; a second tap unchecks it and removes prod.
            if (itemView.findViewById<CheckBox>(R.id.check_item).isChecked) {
                Timber.d("ADD")
                selectedItem.add(prod)
            } else {
                Timber.d("REMOVE")
                selectedItem.remove(prod)
            }
        }
    }

}
