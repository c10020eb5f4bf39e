/*
 * Shows a RecyclerView list of Loyalty records, one row per item, inflated from list_loyalty and
 * filled from the backing ArrayList. onBindViewHolder copies the name, date, amount and remarks
 * into the row. It hides the customer name when the policy flag is set and colors the points by
 * transaction type. addAll appends to the same list that getItemCount reads.
 */
package com.fentenor.superstore.adapter.loyalty

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fentenor.businesspack_db.model.loyalty.Loyalty
import com.fentenor.superstore.R
import com.fentenor.superstore.fragment.loyalty.LoyaltyFragment
import com.fentenor.superstore.utils.PolicyChecker

class LoyaltyAdapter(
    private var mContext: Context?,
    loyaltyFragment: LoyaltyFragment,
    private var arrayList: ArrayList<Loyalty>
) : RecyclerView.Adapter<LoyaltyAdapter.ViewHolder>() {

    inner class ViewHolder(convertView: View) : RecyclerView.ViewHolder(convertView) {

        var tv_customer_name: TextView? = null
        var tv_date: TextView? = null
        var tv_loyalty_points: TextView? = null
        var tv_se_num: TextView? = null

        init {
            tv_customer_name = convertView.findViewById(R.id.tv_customer_name)
            tv_date = convertView.findViewById(R.id.tv_date)
            tv_loyalty_points = convertView.findViewById(R.id.tv_loyalty_points)
            tv_se_num = convertView.findViewById(R.id.tv_se_num)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var view =
            LayoutInflater.from(parent.context).inflate(R.layout.list_loyalty, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val item = arrayList!![position]

        holder?.tv_customer_name?.text = item.customer_name
        holder?.tv_date?.text = item.created_at
        holder?.tv_loyalty_points?.text = item.amount
        holder?.tv_se_num?.text = item.remarks

        // The flag is compared as the string "true". Both branches set visibility because rows are
        // recycled and may still carry the state of an earlier item.
        if(PolicyChecker.policy.kabisig == "true"){
            holder?.tv_customer_name?.visibility = View.GONE
        }else{
            holder?.tv_customer_name?.visibility = View.VISIBLE
        }

        // Only the exact value "debit" turns the points red, and any other value, including null,
        // makes them blue. Below API level M, where Context.getColor is unavailable, no color is
        // set here.
        if (item.transaction_type == "debit"){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                holder.tv_loyalty_points?.setTextColor(mContext!!.getColor(R.color.red))
            }
        } else{
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                holder.tv_loyalty_points?.setTextColor(mContext!!.getColor(R.color.blue))
            }
        }
    }

    /**
     * Appends each result in order. Nothing here notifies RecyclerView, so the caller must trigger
     * a refresh before the new rows appear.
     */
    fun addAll(result: List<Loyalty>) {
        for (r in result) {
            add(r)
        }
    }

    private fun add(item: Loyalty) {
        arrayList.add(item)
    }
}
