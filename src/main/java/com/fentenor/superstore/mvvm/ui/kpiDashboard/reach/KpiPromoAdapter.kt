/*
 * Renders each KpiList as a card with one stacked horizontal bar showing progress through its
 * tiers, an unlocked or locked incentive banner, a title, the actual value and a nested tier list.
 * onCreateViewHolder stores the parent's context in a shared field, and onBindViewHolder passes it
 * into ViewHolder.bind, so a holder must be created before any bind. bind sorts targets by tier,
 * builds bar segments and matching colors, configures the chart, then writes computed fields into
 * the targets before handing them, highest tier first, to KpiTierAdapter. Tapping the go button
 * reports the bound item through onItemClick.
 */
package com.fentenor.superstore.mvvm.ui.kpiDashboard.reach

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.utils.ColorTemplate
import com.fentenor.superstore.R
import com.fentenor.superstore.databinding.ListKpiPromoBinding
import com.fentenor.superstore.mvvm.data.dto.kpiDashboard.KpiList
import com.fentenor.superstore.mvvm.data.dto.kpiDashboard.KpiTargets
import com.fentenor.superstore.mvvm.ui.kpiDashboard.KpiTierAdapter
import com.fentenor.superstore.utils.GeneralUtils
import java.math.BigDecimal

class KpiPromoAdapter (private var list: List<KpiList>, private val flag: String, private val onItemClick: (KpiList) -> Unit ) :
    RecyclerView.Adapter<KpiPromoAdapter.ViewHolder>() {

    /**
     * Assigned in onCreateViewHolder; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position gets its own view type, so RecyclerView recycles a holder only for the same
     * position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val binding = ListKpiPromoBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position], flag, context, onItemClick)
    }

    override fun getItemCount() = list.size

    class ViewHolder(private val binding: ListKpiPromoBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * targets, actual, each target's target, claimed, redeemed and not_redeemed must be
         * non-null, or the !! operators throw; targets must also be non-empty for the last-index
         * lookups.
         */
        fun bind(data: KpiList, flag: String, context: Context, onItemClick: (KpiList) -> Unit) {

            val sortedList = data.targets!!.sortedWith(compareBy { it.tier as Comparable<*> })
            val actual = data.actual!!.toFloat()
            // The highest tier's target is the full length of the bar.
            val target = sortedList[sortedList.size - 1].target!!.toFloat()
            var arrayList = ArrayList<Float>()


            // stacked segments: each reached tier contributes its increment, the partial tier the remainder of actual
            for ((quad, x) in sortedList.withIndex()) {
                // Example with targets 10, 20, 30 and actual 25: tier 0 adds 10, tier 1 adds
                // 20-10=10, tier 2 is not reached so it adds 25-20=5 and the loop stops, giving
                // [10, 10, 5]; BigDecimal on the string forms keeps each difference exact in
                // decimal.
                if (x.target!! <= actual) {
                    arrayList.add(
                        if (quad == 0) sortedList[quad].target!!.toFloat()
                        else BigDecimal(sortedList[quad].target.toString()).subtract(
                            BigDecimal(
                                sortedList[quad - 1].target.toString()
                            )
                        )
                            .toDouble().toFloat()
                    )
                } else {
                    arrayList.add(
                        if (quad == 0) actual
                        else BigDecimal(data.actual.toString()).subtract(
                            BigDecimal(
                                sortedList[quad - 1].target.toString()
                            )
                        ).toDouble().toFloat()
                    )
                    break
                }
            }
            // The unreached remainder to the top target, 30-25=5 in the example, is the last
            // segment; if actual passes every target it is clamped to 0.
            val actualToTarget = target - actual
            arrayList.add(if (actualToTarget < 0) 0F else actualToTarget)

            var colors = ArrayList<Int>()
            val template = listOf("#FF7D3B", "#e4a22c", "#5FFBF1", "#21e0b1", "#3ab94b")
            // Adds one color per segment from the first loop, indexed by tier in the template,
            // using the same stop rule: a tier whose target exceeds actual gets a color and then
            // ends the loop.
            for ((quad, x) in sortedList.withIndex()) {
                colors.add(ColorTemplate.rgb(template[quad]))
                if (data.actual!! < x.target!!) {
                    break
                }
            }

            // The remainder segment is drawn white.
            colors.add(Color.WHITE)

            binding.horizontalBarChart.description.isEnabled = false
            binding.horizontalBarChart.legend.isEnabled = false
            binding.horizontalBarChart.setScaleEnabled(false)
            binding.horizontalBarChart.setDrawGridBackground(false)
            binding.horizontalBarChart.setDrawBorders(false)
            binding.horizontalBarChart.setDrawBarShadow(true)
            binding.horizontalBarChart.setHighlightPerTapEnabled(false)
            binding.horizontalBarChart.setHighlightPerDragEnabled(false)
            binding.horizontalBarChart.xAxis.setDrawGridLines(false)
            binding.horizontalBarChart.xAxis.setDrawAxisLine(false)
            binding.horizontalBarChart.xAxis.axisLineColor = Color.TRANSPARENT
            binding.horizontalBarChart.xAxis.isEnabled = false
            binding.horizontalBarChart.axisLeft.setDrawGridLines(false)
            binding.horizontalBarChart.axisLeft.setDrawAxisLine(false)
            // The axis spans 0 to the top target; with six forced labels and granularity top/5, a
            // top target of 30 is labelled 0, 6, 12, 18, 24, 30.
            binding.horizontalBarChart.axisLeft.axisMaximum = BigDecimal(sortedList[sortedList.size - 1].target!!).toFloat()
            binding.horizontalBarChart.axisLeft.axisMinimum = 0F
            binding.horizontalBarChart.axisLeft.setLabelCount(6, true)
            binding.horizontalBarChart.axisLeft.granularity = (sortedList[sortedList.size - 1].target!! / 5).toFloat()
            binding.horizontalBarChart.axisLeft.axisLineColor = Color.TRANSPARENT
            binding.horizontalBarChart.axisRight.isEnabled = false
            binding.horizontalBarChart.axisLeft.typeface = ResourcesCompat.getFont(
                context,
                R.font.poppins_medium
            )
            binding.horizontalBarChart.axisLeft.textColor = Color.WHITE
            // Percentage KPIs hold fractions, so an axis value of 0.5 is shown as "50%"; amounts
            // use the shortened money format and any other type shows the value truncated to an
            // integer.
            binding.horizontalBarChart.axisLeft.valueFormatter = IAxisValueFormatter { value, _ ->
                if (data.target_type == "percent" || data.target_type == "percentage") {
                    (GeneralUtils.round(value.toDouble(), 2).times(100)).toInt().toString() + "%"
                } else if (data.target_type == "amount") {
                    GeneralUtils.formatMoneyShorten(value.toDouble())
                } else {
                    value.toInt().toString()
                }
            }

            val barEntries = ArrayList<BarEntry>()
            // A single entry at x=1 with the segment array makes one stacked bar, whose segments
            // take the colors list in order.
            barEntries.add(
                BarEntry(1f, arrayList.toFloatArray())
            )

            val barDataSet = BarDataSet(barEntries, "").apply {
                setDrawValues(false)
                barShadowColor = ColorTemplate.rgb("#f0f3fa")
                setColors(colors)
            }
            barDataSet.valueTypeface = ResourcesCompat.getFont(
                context,
                R.font.poppins_medium
            )
            val barData = BarData(barDataSet).apply {
                barWidth =
                    0.5f // set custom bar width
            }

            binding.horizontalBarChart.data = barData
            binding.horizontalBarChart.setFitBars(true)
            binding.horizontalBarChart.invalidate()
            // Defaults to the unlocked card; the check below switches to the locked card and lost
            // trophy when actual is below even the lowest tier's target.
            binding.cardIncentiveUnlocked.visibility = View.VISIBLE
            binding.cardIncentiveLocked.visibility = View.GONE

            // A positive claimed amount takes precedence over the claimable amount.
            binding.tvLvlIncentiveUnlocked.text =
                if (data.claimed!! > 0.0)
                    "${GeneralUtils.formatMoneyV2(data.claimed)} Claimed"
                else
                    "${GeneralUtils.formatMoneyV2(data.claimable)} Incentive Unlocked"

            binding.imgTrophy.setImageResource(R.drawable.trophy_win)
            if (sortedList[0].target!! > data.actual!!) {
                binding.cardIncentiveLocked.visibility = View.VISIBLE
                binding.cardIncentiveUnlocked.visibility = View.GONE
                binding.imgTrophy.setImageResource(R.drawable.trophy_lost)
            }

            // Promo cards show the reference number truncated to an integer; other cards show the
            // KPI name.
            binding.tvKpiTitle.text = if (flag == "promo") "Promo #${data.reference_number!!.toDouble().toInt()}" else data.kpi_name
            // For percentage KPIs, 3 redeemed with actual 0.457 reads "3(45%)", because the
            // percentage is floored.
            binding.tvKpiActual.text = "Actual: ${
                if (data.target_type == "percent" || data.target_type == "percentage") "${data.redeemed!!.size}(${Math.floor(data.actual!! * 100).toInt()}%)"
                    else if (data.target_type == "amount") GeneralUtils.formatMoneyV2(data.actual!!) else data.actual!!.toInt() }"

            binding.imgGoBtn.setOnClickListener {
                onItemClick(data)
            }

            // Mutates the item's own targets on every bind: target_type is copied down,
            // is_achieved compares actual with each target, and percent_to_int_value scales the
            // target by the total store count, e.g. 0.5 with 10 stores gives 5.0.
            for (i in 0 until data.targets!!.size) {
                data.targets!![i].target_type = data.target_type
                data.targets!![i].is_achieved = data.actual!! >= data.targets!![i].target!!
                data.targets!![i].percent_to_int_value = data.targets!![i].target!! * (data.not_redeemed!!.size + data.redeemed!!.size)
            }

            // second row layout
            binding.linTotalBuying.visibility = View.VISIBLE
            // Total stores is the sum of the not-redeemed and redeemed lists.
            binding.tvKpiTotalBuying.text = "${data.not_redeemed!!.size + data.redeemed!!.size}"
            binding.tvKpiTotalDesc.text = "Total Stores included in Promo: "

            // Tiers are passed in descending order so the highest tier is listed first, unlike the
            // ascending order used for the bar.
            val adapter = KpiTierAdapter(data.targets!!.sortedWith(compareByDescending { it.tier as Comparable<*> }) as MutableList<KpiTargets>)
            binding.reclerviewTierList.visibility = View.VISIBLE
            binding.reclerviewTierList.layoutManager = LinearLayoutManager(context)

            adapter.onAttachedToRecyclerView(binding.reclerviewTierList)
            binding.reclerviewTierList.adapter = adapter
        }
    }

}
