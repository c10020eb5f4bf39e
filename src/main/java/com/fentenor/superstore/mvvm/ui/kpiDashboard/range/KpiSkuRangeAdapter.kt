/*
 * Shows a searchable list of customers, each row giving name, contact number, address and a
 * whole-number SKU count. The constructor list stays fixed, while filteredListCustomer is what the
 * RecyclerView reads and starts as that same full list. getFilter matches names against a query
 * away from the main thread, then publishResults swaps in the matching list and redraws every row.
 */
package com.fentenor.superstore.mvvm.ui.kpiDashboard.range

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter

import androidx.recyclerview.widget.RecyclerView

import com.fentenor.superstore.databinding.ListKpiReachDetailsBinding
import com.fentenor.superstore.mvvm.data.dto.kpiDashboard.KpiCustomerData

import java.util.Locale

class KpiSkuRangeAdapter (private var customerList: List<KpiCustomerData>) : RecyclerView.Adapter<KpiSkuRangeAdapter.ViewHolder>() {

    lateinit var context: Context
    /**
     * Nullable, but it is only set from the constructor list or a filter result, and the !! in
     * onBindViewHolder and getItemCount relies on that.
     */
    var filteredListCustomer: List<KpiCustomerData>? = customerList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val view = ListKpiReachDetailsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(filteredListCustomer!![position])
    }

    override fun getItemCount(): Int {
        return filteredListCustomer!!.count()
    }

    class ViewHolder(private val binding: ListKpiReachDetailsBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(customerData: KpiCustomerData) {
            binding.tvCustomerName.text = customerData.customer_name
            binding.tvCustomerNumberLeft.visibility = View.VISIBLE
            binding.tvCustomerNumberLeft.text = customerData.contact_number
            binding.tvCustomerAddress.text = customerData.address
            binding.linCustomerNumber.visibility = View.GONE
            binding.linSkuCount.visibility = View.VISIBLE
            // %.0f rounds to a whole number, so 12.6 shows as 13; a null sku_count throws here.
            binding.tvSkuCount.text = String.format("%.0f", customerData.sku_count!!)
        }
    }

    fun getFilter() : Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val charQuery = constraint.toString().toLowerCase(Locale.ROOT)

                val filterResults = FilterResults()

                // An empty query restores the full list; otherwise a row is kept when its
                // customer_name contains the query, ignoring case, so "ali" keeps "Kalim".
                filterResults.values = if (charQuery.isEmpty()) customerList
                else customerList.filter {
                    it.customer_name!!.lowercase().contains(charQuery)
                }

                filterResults.count = customerList.size

                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                filteredListCustomer = results!!.values as MutableList<KpiCustomerData>?
                notifyDataSetChanged()
            }

        }
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position is its own view type, so a row holder is only reused for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
