/*
 * Shows the SKUs of one item group as a flat, non-scrolling list, each row giving a SKU and its
 * description with an "and" marker between rows. It reuses the child-row layout of
 * KpiAssortmentChildAdapter, hiding that layout's nested list, value and underline so only the
 * item row remains. Item ids and view types both equal the position.
 */
package com.fentenor.superstore.mvvm.ui.kpiDashboard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fentenor.superstore.databinding.ListKpiAssortmentChildBinding
import com.fentenor.superstore.mvvm.data.dto.kpiDashboard.KpiReference

class AssortmentPerSkuAdapter(private var list: List<KpiReference>) : RecyclerView.Adapter<AssortmentPerSkuAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListKpiAssortmentChildBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position], position, list.size)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position gets its own view type, so RecyclerView keeps a separate holder pool per row
     * instead of sharing holders between rows.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    class ViewHolder(private val binding: ListKpiAssortmentChildBinding) : RecyclerView.ViewHolder(binding.root)  {
        fun bind(data: KpiReference, position:Int, listSize: Int) {
            // These group-level views are hidden on every bind because the shared layout also
            // serves the group rows.
            binding.rvAssortmentSku.visibility = View.GONE
            binding.tvAssortmentValue.visibility = View.GONE
            binding.underlineGrey.visibility = View.GONE
            binding.linItem.visibility = View.VISIBLE
            binding.tvAssortmentSku.text = data.sku
            binding.tvAssortmentDesc.text = data.description
            // The "and" marker shows only between rows. For example, with 3 SKUs, rows 0 and 1
            // show it and row 2 (listSize - 1) hides it.
            if(position == listSize-1) {
                binding.tvAnd.visibility = View.GONE
            } else {
                binding.tvAnd.visibility = View.VISIBLE
            }
        }
    }
}
