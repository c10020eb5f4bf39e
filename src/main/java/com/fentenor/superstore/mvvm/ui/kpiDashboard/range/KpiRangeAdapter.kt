/*
 * Lists the customers of a range KPI with a name search. list always holds the full data, and
 * filteredList holds what is on screen. getFilter builds a Filter whose performFiltering picks
 * matching customers and whose publishResults swaps filteredList and redraws. Each row also hosts
 * a nested horizontal list built from the customer's is_buying flags.
 */
package com.fentenor.superstore.mvvm.ui.kpiDashboard.range

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fentenor.superstore.databinding.ListKpiRangeDetailsBinding
import com.fentenor.superstore.mvvm.data.dto.kpiDashboard.KpiCustomerData

class KpiRangeAdapter(private var list: MutableList<KpiCustomerData>):
    RecyclerView.Adapter<KpiRangeAdapter.ViewHolder>() {

    /**
     * Starts out as the full list, so every customer shows until a search runs.
     */
    private var filteredList: List<KpiCustomerData>? = list
    lateinit var context: Context

    fun getFilteredList(): List<KpiCustomerData>? {
        return filteredList
    }
    fun setFilteredList(filteredList: List<KpiCustomerData>?) {
        this.filteredList = filteredList
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The context is saved here because ViewHolder.bind needs it to build the nested layout
        // manager.
        context = parent.context
        val binding = ListKpiRangeDetailsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Rows are read from filteredList, not list, so only the current search results are bound.
        holder.bind(filteredList!![position], context)
    }

    override fun getItemCount(): Int { return filteredList!!.size }

    override fun getItemId(position: Int): Long { return position.toLong() }
    override fun getItemViewType(position: Int): Int { return position }

    fun getItems(): List<KpiCustomerData> { return list }

    class ViewHolder(private val binding: ListKpiRangeDetailsBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: KpiCustomerData, context: Context) {
            binding.tvCustomerName.text = data.customer_name
            binding.tvCustomerAddress.text = data.address
            binding.tvCustomerNumber.text = data.contact_number

            // Every bind builds a new layout manager and KpiLegends adapter, so a recycled row
            // never keeps the previous customer's legends.
            binding.rvLegends.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            val adapter = KpiLegends(data.is_buying as MutableList<Boolean>)
            adapter.onAttachedToRecyclerView(binding.rvLegends)
            binding.rvLegends.adapter = adapter
        }
    }

    fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val charSearch = constraint.toString().lowercase()
                val filterResults = FilterResults()

                // An empty query gives back the full list. Any other query keeps customers whose
                // lowercased name contains it, so "mar" matches "Maria Store".
                val list = if (charSearch.isEmpty()) list else list.filter { it.customer_name!!.lowercase().contains(charSearch) }

                filterResults.values = list
                filterResults.count = getItems().size

                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // Replaces the displayed rows with the filter's result and redraws the whole list.
                filteredList = results!!.values as MutableList<KpiCustomerData>?
                notifyDataSetChanged()
            }
        }
    }
}
