/*
 * Renders each sales order as a row with its invoice number, time and formatted amount, and
 * reports row taps through the constructor callback. Assigning a new list to items runs
 * autoNotify, which uses id equality to decide which rows changed. Because of this, callers must
 * replace the list rather than mutate it in order to refresh the view.
 */
package com.fentenor.superstore.BIR.transaction_history

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fentenor.businesspack_db.model.SOWithProduct2
import com.fentenor.superstore.R
import com.fentenor.superstore.diffutils.AutoUpdateAdapter
import com.fentenor.superstore.utils.GeneralUtils
import kotlin.properties.Delegates
import timber.log.Timber

class TransactionHistoryAdapter(
    val context: Context?,
    val adapterOnClick: (SOWithProduct2) -> Unit
) : RecyclerView.Adapter<TransactionHistoryAdapter.ViewHolder>(), AutoUpdateAdapter {
    /**
     * Two orders with the same id count as the same row, so a changed order with an unchanged id
     * is matched to its existing position.
     */
    var items: List<SOWithProduct2> by Delegates.observable(emptyList()) { p, old, new ->
        autoNotify(old, new) { o, n -> o.id == n.id }
    }

    override fun onCreateViewHolder(p0: ViewGroup, p1: Int): ViewHolder {
        val rootView = LayoutInflater.from(context)
            .inflate(R.layout.list_transaction_history, p0, false)
        return ViewHolder(rootView)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(p0: ViewHolder, p1: Int) {
        p0.bindItem(items[p1])
    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItem(so: SOWithProduct2) {
            Timber.d(">>>>>>Reder >>>>>")
            itemView.findViewById<TextView>(R.id.or_num).text = so.sales_invoice_number
            itemView.findViewById<TextView>(R.id.tv_time).text = GeneralUtils.formatTimeOnly(so.dated_at)
            itemView.findViewById<TextView>(R.id.tv_amount).text = GeneralUtils.formatMoney(so.total_amount)

            // The listener is reset on every bind, so a recycled holder always reports the order
            // it currently shows.
            itemView.findViewById<LinearLayout>(R.id.lin_item_transaction).setOnClickListener { adapterOnClick(so) }
        }
    }
}
