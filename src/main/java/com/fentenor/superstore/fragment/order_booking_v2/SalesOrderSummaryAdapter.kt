/*
 * Shows a sales order summary as a RecyclerView list whose rows come from an AsyncListDiffer, so
 * updateItems hands each new list to a diff instead of notifying changes by hand. Each row shows
 * the description, quantity times unit price, and the amount, with the pre-discount amount struck
 * through when a discount is set. Edit, delete and checkbox actions go to the owning fragment
 * through AdapterCallback, which that fragment must implement or construction fails.
 * SalesOrderSummaryDiffCallback decides which rows count as kept, moved or changed.
 */
package com.fentenor.superstore.fragment.order_booking_v2

import android.app.AlertDialog
import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.fentenor.businesspack_db.model.Sales
import com.fentenor.superstore.databinding.ListSalesOrderSummaryBinding
import com.fentenor.superstore.fragment.OrderSummaryFragment
import com.fentenor.superstore.utils.GeneralUtils

import java.util.ArrayList

import timber.log.Timber

class SalesOrderSummaryAdapter(private val mContext: Context?, private val fragment : OrderSummaryFragment) : RecyclerView.Adapter<SalesOrderSummaryAdapter.ViewHolder>() {

    var itemAll: ArrayList<Sales> = ArrayList()

    interface AdapterCallback  {
        fun onItemEdit(item: Sales, position: Int)
        fun onItemDelete(item: Sales, position: Int)
        fun onCheckSelect(item: Sales, position: Int, op: String)
    }

    private var callback: AdapterCallback? = null

    /**
     * The cast runs at construction, so a fragment that lacks AdapterCallback fails at once with
     * this message instead of at the first click.
     */
    init {
        try {
            callback = fragment as AdapterCallback
        } catch (e: ClassCastException) {
            throw ClassCastException("Fragment must implement AdapterCallback.")
        }
    }

    private val diffCallback = SalesOrderSummaryDiffCallback()
    /**
     * The differ owns the displayed list: getItemCount and onBindViewHolder read only its
     * currentList, so rows change only through updateItems.
     */
    private val differ  = AsyncListDiffer(this, diffCallback)


    inner class ViewHolder(private val convertView: ListSalesOrderSummaryBinding) : RecyclerView.ViewHolder(convertView.root) {

        fun bind(item: Sales) {

            convertView.tvDescription.text = item.description
            convertView.subInfo.text = "${item.quantity_description} x ${item.unit_price}"

            // Wholesale rows show unit_ws in place of unit_price, and because the compare ignores
            // case, "Wholesale" and "WHOLESALE" both match.
            if (item.price_type.lowercase() == "wholesale") {
                convertView.subInfo.text = "${item.quantity_description} x ${item.unit_ws}"
            }

            if(item.discounted_sales_amount != null && item.discounted_sales_amount != "") {
                convertView.tvsubAmount.visibility = View.VISIBLE
                convertView.tvsubAmount.setPaintFlags(convertView.tvsubAmount.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG)
                convertView.tvsubAmount.text = GeneralUtils.formatMoney(item.unit_amt.toDouble())
                convertView.tvAmount.text = GeneralUtils.formatMoney(item.discounted_sales_amount.toDouble())
            } else {
                convertView.tvsubAmount.visibility = View.GONE
                convertView.tvAmount.text = GeneralUtils.formatMoney(item.unit_amt.toDouble())
            }

            convertView.itemCheck.isChecked = item.isSelected


            // adapterPosition is read at click time, not at bind time, so the callback gets the
            // row's current position after inserts or removals. The checkbox has already toggled
            // when this runs, so a box that is now checked reports "add".
            convertView.itemCheck.setOnClickListener {
                val flag = if (convertView.itemCheck.isChecked) "add" else "remove"
                callback?.onCheckSelect(item, adapterPosition, flag)
            }

            convertView.editBtn.setOnClickListener {
                callback?.onItemEdit(item,adapterPosition)
            }

            // Only YES reaches onItemDelete, and the negative button has no listener, so it just
            // closes the dialog.
            convertView.deleteBtn.setOnClickListener {
                AlertDialog.Builder(mContext)
                    .setTitle("Confirmation")
                    .setMessage("Are you sure you want to delete this item?")
                    .setPositiveButton("YES") { dialog, which ->
                        callback?.onItemDelete(item,adapterPosition)
                    }
                    .setNegativeButton(android.R.string.no, null)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show()
            }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val root = ListSalesOrderSummaryBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(root)
    }

    override fun getItemCount(): Int {
        return  differ.currentList.size
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val item  = differ.currentList[position]

        holder.bind(item)


        Timber.d(">>>ONBINBFHOLDER>>>>")

    }

    fun updateItems(newItems: ArrayList<Sales>) {
        Timber.d(">>>>UPDATE ITEMS>>>")
        Timber.d("update befre ${Gson().toJson(differ.currentList)}")
        Timber.d("update newItems ${Gson().toJson(newItems)}")

        // submitList ignores a list that is the same instance as the current one, so callers must
        // pass a new ArrayList instead of changing and resubmitting the old one. Because the diff
        // can finish later, the currentList logged below may still be the old list.
        differ.submitList(newItems)

        Timber.d("update AFTER ${Gson().toJson(differ.currentList)}")


    }

    fun getTotalAmount(): Double {
        return 0.00
    }


}
