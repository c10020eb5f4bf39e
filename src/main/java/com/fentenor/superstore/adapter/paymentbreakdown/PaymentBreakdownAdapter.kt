/*
 * Shows a list of payment entries, each a map whose "payment_type" and "amount" values appear as
 * text, and reports taps on an entry's remove button back to the hosting activity. The constructor
 * casts the activity to AdapterCallback and throws if it does not implement it. addAll, removeAll
 * and getTotalAmount all work directly on the list passed in. None of them calls a notify method,
 * so the caller must refresh the view after changing the list.
 */
package com.fentenor.superstore.adapter.paymentbreakdown

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fentenor.superstore.R

class PaymentBreakdownAdapter (
    private val mContext: Context?,
    activity: Activity,
    private val arrayList: ArrayList<HashMap<String, Any>>
) : RecyclerView.Adapter<PaymentBreakdownAdapter.ViewHolder>() {
    private var callback: AdapterCallback? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_payment_breakdown, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val hash: HashMap<String, Any> = arrayList[position]

        if(hash.containsKey("credit_memo_id")) ""+hash["credit_memo_id"]
        holder.tv_description?.text = hash["payment_type"].toString()
        holder.tv_amt?.text = hash["amount"].toString()
        // The callback receives the entry's map itself rather than its position, so it gets the
        // same object that sits in the list.
        holder.btn_remove?.setOnClickListener(View.OnClickListener {
            callback?.onPaymentRemove(hash)
        })

    }

    inner class ViewHolder(convertView: View) : RecyclerView.ViewHolder(convertView) {
        var tv_description: TextView? = convertView.findViewById(R.id.tv_description)
        var tv_amt: TextView? = convertView.findViewById(R.id.tv_amt)
        var btn_remove: ImageView? = convertView.findViewById(R.id.btn_remove)

    }

    fun removeAll(){
        arrayList.clear()
    }

    fun getTotalAmount() : Double{
        var total = 0.0
        for (item in arrayList){
            // Each amount is turned into text and then parsed, so a stored 12.5 and a stored
            // "12.5" both add 12.5. An entry with no "amount" gives "null", which throws
            // NumberFormatException. An empty list returns 0.0.
            total += item["amount"].toString().toDouble()
        }
        return total
    }

    fun addAll(result: List<HashMap<String, Any>>) {
        for (mc in result) {
            add(mc)
        }
    }

    private fun add(mc: HashMap<String, Any>) {
        arrayList.add(mc)
    }

    init {
        try {
            callback = activity as AdapterCallback
        } catch (e: ClassCastException) {
            throw ClassCastException("Activity must implement AdapterCallback.")
        }
    }

    interface AdapterCallback {
        fun onPaymentRemove(hash: HashMap<String, Any>)
    }
}
