/*
 * Shows a searchable list of agents, each row giving the agent's full name and the number of
 * buying customers, reusing the customer-row layout with the address and number rows hidden.
 * filteredList is what the RecyclerView reads and starts as the full list. getFilter narrows it by
 * name away from the main thread, then publishResults swaps it in and redraws all rows.
 */
package com.fentenor.superstore.mvvm.ui.kpiDashboard.range

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter

import androidx.recyclerview.widget.RecyclerView

import com.fentenor.superstore.databinding.ListKpiReachDetailsBinding
import com.fentenor.superstore.mvvm.data.dto.kpiDashboard.KpiAgentData

import java.util.Locale

class KpiSkuRangeAgentAdapter (private var list: List<KpiAgentData>) : RecyclerView.Adapter<KpiSkuRangeAgentAdapter.ViewHolder>() {

    lateinit var context: Context
    var filteredList: List<KpiAgentData>? = list

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val view = ListKpiReachDetailsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(filteredList!![position])
    }

    override fun getItemCount(): Int {
        return filteredList!!.count()
    }

    class ViewHolder(private val binding: ListKpiReachDetailsBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: KpiAgentData) {
            binding.tvCustomerName.text = data.fullname
            binding.tvCustomerAddress.visibility = View.GONE
            binding.linCustomerNumber.visibility = View.GONE
            binding.linSkuCount.visibility = View.VISIBLE
            // The shown figure is the size of buying_customers, so three entries show "3"; a null
            // list throws here.
            binding.tvSkuCount.text = data.buying_customers!!.count().toString()
        }
    }

    fun getFilter() : Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val charQuery = constraint.toString().toLowerCase(Locale.ROOT)

                val filterResults = FilterResults()

                // An empty query gives back the full list; otherwise fullname must contain the
                // query, ignoring case.
                filterResults.values = if (charQuery.isEmpty()) list
                else list.filter {
                    it.fullname!!.lowercase().contains(charQuery)
                }

                filterResults.count = list.size

                return filterResults
            }

            /**
             * Runs on the main thread after performFiltering, so the list swap and
             * notifyDataSetChanged happen where views may be touched.
             */
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                filteredList = results!!.values as MutableList<KpiAgentData>?
                notifyDataSetChanged()
            }

        }
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }
}
