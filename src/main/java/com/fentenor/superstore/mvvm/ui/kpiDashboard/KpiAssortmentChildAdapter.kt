/*
 * Middle level of the assortment list: each row is an item group showing its numeric value above a
 * nested, non-scrolling AssortmentPerSkuAdapter of its SKUs. It sets no visibility itself, so
 * which of the shared layout's views appear depends on the layout's defaults. A new inner adapter
 * is created on every bind.
 */
package com.fentenor.superstore.mvvm.ui.kpiDashboard

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fentenor.superstore.databinding.ListKpiAssortmentChildBinding
import com.fentenor.superstore.mvvm.data.dto.kpiDashboard.ItemGroups
import com.fentenor.superstore.mvvm.data.dto.kpiDashboard.KpiReference

class KpiAssortmentChildAdapter(private var list: List<ItemGroups>) : RecyclerView.Adapter<KpiAssortmentChildAdapter.ViewHolder>() {

    /**
     * Captured from the parent when a holder is created, and passed to bind for the inner layout
     * manager.
     */
    private lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        this.context = parent.context
        val binding = ListKpiAssortmentChildBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = list[position]
        holder.bind(data, context)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    class ViewHolder(private val binding: ListKpiAssortmentChildBinding) : RecyclerView.ViewHolder(binding.root)  {
        fun bind(data: ItemGroups, context: Context) {
           // Vertical scrolling is disabled so every SKU row is laid out inside this group row.
           binding.rvAssortmentSku.layoutManager = object : LinearLayoutManager(context) {
               override fun canScrollVertically(): Boolean {
                   return false
               }
           }
            // A null data.items makes this cast throw.
            val list = data.items as MutableList<KpiReference>
            val adapter =  AssortmentPerSkuAdapter(list)
            adapter.onAttachedToRecyclerView(binding.rvAssortmentSku)
            binding.rvAssortmentSku.adapter = adapter

            // A null value throws, and any fractional part is dropped before display.
            binding.tvAssortmentValue.text = data.value!!.toInt().toString()
        }
    }
}
