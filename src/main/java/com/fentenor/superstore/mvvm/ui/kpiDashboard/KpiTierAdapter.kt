/*
 * One row per KPI tier. Each row shows the target formatted according to target_type and the
 * incentive, colours a card by tier number, and shows a trophy instead of a lock when the tier is
 * achieved. Every nullable field read here is force-unwrapped, so a null in any of them throws
 * during bind.
 */
package com.fentenor.superstore.mvvm.ui.kpiDashboard

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fentenor.superstore.R
import com.fentenor.superstore.databinding.ListKpiTierBinding
import com.fentenor.superstore.mvvm.data.dto.kpiDashboard.KpiTargets
import com.fentenor.superstore.utils.GeneralUtils

class KpiTierAdapter(private var list: List<KpiTargets>) : RecyclerView.Adapter<KpiTierAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListKpiTierBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = list[position]
        holder.bind(data)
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

    class ViewHolder(private val binding: ListKpiTierBinding) : RecyclerView.ViewHolder(binding.root)  {
        fun bind(data: KpiTargets) {
            // For the "percent" and "percentage" types, percent_to_int_value is rounded up and
            // target is treated as a fraction. For example, 12.3 and 0.25 give "13(25%)".
            val strTarget = when(data.target_type) {
                "percent","percentage" -> {
                    val percentToInt = Math.ceil(data.percent_to_int_value!!).toInt()
                    val targetValue = Math.floor(data.target!! * 100).toInt()
                    "$percentToInt($targetValue%)"}
                "amount" -> {
                    // The "amount" type is shown as money via GeneralUtils.formatMoneyV2.
                    GeneralUtils.formatMoneyV2(data.target!!)
                }
                else -> {
                    // Any other target_type shows the target truncated to a whole number, e.g. 5.0
                    // as "5".
                    data.target!!.toInt().toString()
                }
            }

            binding.tvKpiTarget.text = strTarget
            // The incentive is left blank for assortment tiers and for tiers whose incentive is
            // zero or negative.
            binding.tvKpiIncentive.text = if(data.is_assortment!!) "" else if(data.incentive!! > 0.0) GeneralUtils.formatMoneyV2(data.incentive!!) else ""
            val tierColor = listOf<String>(
                "#FF7D3B",
                "#e4a22c",
                "#5FFBF1",
                "#21e0b1",
                "#3ab94b")
            // Tiers 1 to 5 map to indexes 0 to 4 of tierColor; any other tier number throws an
            // index error.
            binding.cardviewTierColor.setBackgroundColor(Color.parseColor(tierColor[data.tier!!.toInt() - 1]))
            // The icon is reset to the lock before the achieved check, so a rebound holder never
            // keeps an earlier trophy.
            binding.imgTrophy.setImageResource(R.drawable.lock)
            // White incentive text is set for achieved assortment tiers and for every unachieved
            // tier. Achieved non-assortment tiers keep the layout's colour.
            if(data.is_achieved!!) {
                if(data.is_assortment!!) {
                    binding.tvKpiIncentive.setTextColor(Color.WHITE)
                }
                binding.imgTrophy.setImageResource(R.drawable.trophy_win)
            } else {
                binding.tvKpiIncentive.setTextColor(Color.WHITE)
            }
        }
    }
}
