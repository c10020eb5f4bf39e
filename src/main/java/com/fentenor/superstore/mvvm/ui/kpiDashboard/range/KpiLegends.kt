package com.fentenor.superstore.mvvm.ui.kpiDashboard.range

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fentenor.superstore.R
import com.fentenor.superstore.databinding.ListAssortmentLegendsBinding

/**
 * One legend entry per sku of a range KPI, labelled P1, P2, … as on the chart, checked when the
 * customer buys that sku.
 */
class KpiLegends(private val isBuying: MutableList<Boolean>) :
    RecyclerView.Adapter<KpiLegends.ViewHolder>() {

    inner class ViewHolder(private val binding: ListAssortmentLegendsBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) = with(binding) {
            tvItem.text = "P${position + 1}"
            imgIsBuying.setImageResource(if (isBuying[position]) R.drawable.check_active else R.drawable.check_inactive)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ListAssortmentLegendsBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount() = isBuying.size
}
