/*
 * Shows each KpiList item as a card with a stacked horizontal bar comparing the actual value
 * against the first target, a win or lost trophy, a title built from reference descriptions, and a
 * nested tier list. onCreateViewHolder stores the parent's context in a shared field, and
 * onBindViewHolder passes that context with the item into ViewHolder.bind. bind reads the item and
 * also writes derived fields into its KpiTargets before handing them to KpiTierAdapter. Because of
 * that, item data changes on its first bind.
 */
package com.fentenor.superstore.mvvm.ui.kpiDashboard.range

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
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.fentenor.superstore.R
import com.fentenor.superstore.databinding.ListKpiBinding
import com.fentenor.superstore.mvvm.data.dto.kpiDashboard.KpiList
import com.fentenor.superstore.mvvm.data.dto.kpiDashboard.KpiReference
import com.fentenor.superstore.mvvm.data.dto.kpiDashboard.KpiTargets
import com.fentenor.superstore.mvvm.ui.kpiDashboard.KpiTierAdapter
import com.fentenor.superstore.utils.GeneralUtils
import kotlin.math.floor

class KpiChildAdapter(private var list: List<KpiList>) :
    RecyclerView.Adapter<KpiChildAdapter.ViewHolder>() {

    /**
     * Set by onCreateViewHolder. Reading it before any holder has been created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val binding = ListKpiBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
    /**
     * Each position gets its own view type, so RecyclerView only reuses a holder for the position
     * it was created for.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val newValue = position
        holder.bind(list[newValue],context)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class ViewHolder(private val binding: ListKpiBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: KpiList, context: Context) {
            // targets, actual and the first target's value must be non-null, and targets must be
            // non-empty. Otherwise bind throws.
            val targets = data.targets!!
            val actual = data.actual!!.toFloat()
            val target = targets[0].target!!.toFloat()
            // remaining distance to the first target, never negative
            val progress = target - actual
            // The two values become the two segments of one stacked bar. Actual 30 with target 100
            // gives [30, 70], and actual 120 gives [120, 0].
            val listFloat = arrayListOf(
                actual,
                if (progress < 0) 0f else progress
            )

            // Colours map to segments in order: orange for actual, white for the remainder.
            val listColor = arrayListOf(
                ColorTemplate.rgb("#ff7d3b"),
                Color.WHITE
            )

            binding.horizontalBarChart.description.isEnabled = false
            binding.horizontalBarChart.legend.isEnabled = false

            binding.horizontalBarChart.setScaleEnabled(false)

            binding.horizontalBarChart.setDrawGridBackground(false)
            binding.horizontalBarChart.setDrawBorders(false)
            // Draws the full bar track behind the segments, in the shadow colour set on the data
            // set.
            binding.horizontalBarChart.setDrawBarShadow(true)

            binding.horizontalBarChart.isHighlightPerTapEnabled = false
            binding.horizontalBarChart.isHighlightPerDragEnabled = false

            binding.horizontalBarChart.setExtraOffsets(40f,0f,40f,0f)

            binding.horizontalBarChart.xAxis.setDrawGridLines(false)
            binding.horizontalBarChart.xAxis.setDrawAxisLine(false)
            binding.horizontalBarChart.xAxis.axisLineColor = Color.TRANSPARENT
            binding.horizontalBarChart.xAxis.isEnabled = false

            binding.horizontalBarChart.axisLeft.setDrawGridLines(false)
            binding.horizontalBarChart.axisLeft.setDrawAxisLine(false)
            // The value axis spans 0 to the first target.
            binding.horizontalBarChart.axisLeft.axisMaximum = target
            binding.horizontalBarChart.axisLeft.axisMinimum = 0f
            // Six forced labels with a step of target/5, so target 100 gives 0, 20, 40, 60, 80 and
            // 100.
            binding.horizontalBarChart.axisLeft.setLabelCount(6, true)
            binding.horizontalBarChart.axisLeft.granularity =
                (target / 5.0).toFloat()
            binding.horizontalBarChart.axisLeft.axisLineColor = Color.TRANSPARENT
            binding.horizontalBarChart.axisRight.isEnabled = false

            binding.horizontalBarChart.axisLeft.typeface = ResourcesCompat.getFont(context, R.font.poppins_medium)
            binding.horizontalBarChart.axisLeft.textColor = Color.WHITE
            // For percent types the axis value is treated as a fraction. It goes through
            // GeneralUtils.round to 2 places, then is multiplied by 100 and truncated, so 0.46
            // shows as 46%.
            binding.horizontalBarChart.axisLeft.valueFormatter = IAxisValueFormatter { value, _ ->
                when (data.target_type) {
                    "amount" -> {
                        GeneralUtils.formatMoneyShorten(value.toDouble())
                    }
                    "percent","percentage" -> {
                        "${(GeneralUtils.round(value.toDouble(), 2) * 100).toInt()}%"
                    }
                    else -> {
                        value.toInt().toString()
                    }
                }
            }

            val entries = ArrayList<BarEntry>()
            // A float array at x = 1 makes a single stacked entry rather than separate bars.
            entries.add(BarEntry(1f, listFloat.toFloatArray()))

            val dataSet = BarDataSet(entries, "")
            dataSet.setDrawValues(false)
            dataSet.barShadowColor = ColorTemplate.rgb("#f0f3fa")
            dataSet.colors = listColor
            dataSet.valueTypeface = ResourcesCompat.getFont(context, R.font.poppins_medium)

            val chartData = BarData(dataSet)
            chartData.barWidth = 0.5f
            binding.horizontalBarChart.data = chartData
            binding.horizontalBarChart.setFitBars(true)
            binding.horizontalBarChart.invalidate()

            // Starts as a win and switches to lost only when the target exceeds actual, so equal
            // values count as a win.
            binding.imgTrophy.setImageResource(R.drawable.trophy_win)

            if (targets[0].target!!.toDouble() > data.actual!!) {
                binding.imgTrophy.setImageResource(R.drawable.trophy_lost)
            }
            // reference_id has no fixed type, so convertReferenceSku turns it into KpiReference
            // objects.
            val referenceData = convertReferenceSku(data.reference_id!!)
            var ref = ""
            // Descriptions are joined with a blank line between them and nothing after the last.
            // ["A","B"] gives "A\n\nB".
            for (i in referenceData.indices) {
                ref += referenceData[i].description!!
                ref += if (i != referenceData.size - 1) "\n\n" else ""
            }
            binding.tvKpiTitle.text = ref
            // In the percent case actual is a fraction of total. Actual 0.256 with total 200 shows
            // the count round(51.2) = 51 and floor(25.6) = 25%, giving "Actual: 51(25%)".
            binding.tvKpiActual.text = when (data.target_type) {
                "amount" -> {
                    "Actual: ${GeneralUtils.formatMoneyV2(data.actual!!)}"
                }
                "percent","percentage" -> {
                    "Actual: ${GeneralUtils.round(data.actual!! * data.total!!.toDouble(), 0).toInt()}(${
                        floor(
                            data.actual!! * 100
                        ).toInt()
                    }%)"
                }
                else -> {
                    "Actual: ${data.actual!!.toInt()}"
                }
            }
            binding.tvIncentiveHeader.text = ""

            binding.imgGoBtn.visibility = View.GONE

            binding.linTotalBuying.visibility = View.VISIBLE
            binding.tvKpiTotalBuying.text = data.buying!!.size.toString()
            binding.tvKpiTotalDesc.text = "Total Buying Stores: "

            // Writes into the KpiTargets objects held by the list item itself, so the changes stay
            // on the data after bind returns. is_achieved is true when actual is at least that
            // target. percent_to_int_value is target times the buying-store count, so 0.5 × 40
            // gives 20.0.
            for (i in data.targets!!.indices) {
                data.targets!![i].target_type = data.target_type
                data.targets!![i].incentive = data.actual
                data.targets!![i].is_assortment = true
                data.targets!![i].is_achieved = data.actual!! >= data.targets!![i].target!!
                data.targets!![i].percent_to_int_value =
                    data.targets!![i].target!!.toDouble().times(data.buying!!.size)
            }
            val adapter = KpiTierAdapter(data.targets as MutableList<KpiTargets>)
            binding.reclerviewTierList.visibility = View.VISIBLE
            binding.reclerviewTierList.layoutManager = LinearLayoutManager(context)
            adapter.onAttachedToRecyclerView(binding.reclerviewTierList)
            binding.reclerviewTierList.adapter = adapter

            binding.cardKpi.elevation = 0f

            // On non-tablet devices the card gets tighter padding, no margins and no compat
            // padding.
            if(!context.resources.getBoolean(R.bool.isTablet)){
                binding.linItemContainer.setPadding(0,0,0,5)
                val info = binding.linItemContainer.layoutParams as ViewGroup.MarginLayoutParams
                info.setMargins(0,0,0,0)

                binding.cardKpi.useCompatPadding = false
            }
        }

        /**
         * Serialises the untyped value to JSON with a reflective Any adapter, then parses that
         * JSON as List<KpiReference>. JSON that reads as null throws at the final !!. A new Moshi
         * instance is built on every call.
         */
        private fun convertReferenceSku(data: Any?): List<KpiReference> {
            val moshi = Moshi.Builder().build()
            val toJson: String = moshi.adapter(Any::class.java).toJson(data)
            val type = Types.newParameterizedType(
                List::class.java,
                KpiReference::class.java
            )
            val adapter1: JsonAdapter<List<KpiReference>> = moshi.adapter(type)
            return adapter1.fromJson(toJson)!!
        }
    }
}
