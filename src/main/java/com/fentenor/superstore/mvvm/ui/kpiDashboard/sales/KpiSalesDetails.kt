/*
 * Shows the detail screen for one sales KPI. The fragment reads a KpiList passed as JSON in its
 * arguments, picks which target tier applies, and draws cumulative weekly progress as a bar chart.
 * onViewCreated must parse the arguments before initComponents runs, because initComponents reads
 * kpiList and kpiTargets. The principal, month and year labels come from the activity-scoped
 * KpiViewModel, which is shared with the other fragments of the activity.
 */
package com.fentenor.superstore.mvvm.ui.kpiDashboard.sales

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.utils.ColorTemplate
import com.squareup.moshi.Moshi
import com.fentenor.superstore.Cache
import com.fentenor.superstore.R
import com.fentenor.superstore.databinding.FragmentKpiSalesDetailsBinding
import com.fentenor.superstore.mvvm.data.dto.kpiDashboard.KpiList
import com.fentenor.superstore.mvvm.data.dto.kpiDashboard.KpiTargets
import com.fentenor.superstore.mvvm.ui.kpiDashboard.KpiViewModel
import com.fentenor.superstore.utils.GeneralUtils
import java.util.Calendar

class KpiSalesDetails : Fragment() {

    companion object {
        const val TAG = "Kpi Sales Details"
    }

    private lateinit var binding: FragmentKpiSalesDetailsBinding
    /**
     * Scoped to the activity, so the principal, month and year chosen on another screen of the
     * same activity are read here.
     */
    private val kpiViewModel: KpiViewModel by activityViewModels()
    private val moshi = Moshi.Builder().build()

    private var kpiList: KpiList = KpiList()
    private lateinit var kpiTargets: List<KpiTargets>

    private lateinit var cache: Cache

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentKpiSalesDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val jsonAdapter = moshi.adapter(KpiList::class.java)
        // A missing arguments bundle, a missing "kpi_list" key or a parse that returns null throws
        // a NullPointerException here.
        kpiList = arguments!!.getString("kpi_list")?.let { jsonAdapter.fromJson(it) }!!

        // Later steps divide by the last entry's target, so this list needs at least one tier or
        // the percentage step throws an IndexOutOfBoundsException.
        kpiTargets = kpiList.targets!!

        cache = Cache.getInstance(requireContext())

        initComponents()
    }

    private fun initComponents() {
        // Pops this fragment off the back stack and plays the slide-to-right transition.
        binding.linBtnBack.setOnClickListener {
            requireActivity().supportFragmentManager.popBackStack()
            requireActivity().overridePendingTransition(R.anim.to_right, R.anim.to_left)
        }

        // The loop stops at the first tier the actual value has not exceeded, so target holds that
        // tier's target (or the last tier's); it stays 0.0 only when the list is empty.
        var target = 0.0
        // Example with tiers 100, 200, 300 and actual 150: at i=0 the target is 100, 150 is above
        // it, so the target becomes 200; at i=1 150 <= 200, so the loop breaks with 200.
        for (i in kpiTargets.indices){
            target = kpiTargets[i].target!!
            if (kpiList.actual!! <= target) break
            if (i < kpiTargets.size - 1) {
                if (kpiList.actual!! > kpiTargets[i].target!!) {
                    target = kpiTargets[i + 1].target!!
                }
            }
        }

        val weeklyPointsRaw = arrayListOf(
            kpiList.week_1!!,
            kpiList.week_2!!,
            kpiList.week_3!!,
            kpiList.week_4!!,
            kpiList.week_5!!,
            kpiList.week_6!!
        )

        // Cumulative percentage of the final target; weeks still ahead in the current month show as zero
        val weeklyPoints = arrayListOf<Double>()
        var percent = 0.0
        val cal = Calendar.getInstance()
        // Each week adds its share of the last tier's target. With a last target of 1000 and weeks
        // of 100 and 200, the points are 10 then 30.
        weeklyPointsRaw.forEachIndexed { index, wk ->
            percent += wk / kpiTargets[kpiTargets.size - 1].target!!
            // WEEK_OF_MONTH is 1-based, so index + 1 is compared as a week number.
            if (index +1 <= cal.get(Calendar.WEEK_OF_MONTH)) {
                weeklyPoints.add(percent * 100)
            } else{
                // Calendar.MONTH is zero-based from January, so this relies on months being listed
                // from January. Future weeks are zeroed only when the selection is the current
                // month and year. A selectedMonth that is not in the list gives -1 and never
                // matches, so every week is shown.
                if (cal.get(Calendar.MONTH) != kpiViewModel.months.indexOf(kpiViewModel.selectedMonth) ||
                    cal.get(Calendar.YEAR).toString() != kpiViewModel.selectedYear.toString())
                    weeklyPoints.add(percent * 100)
                else
                    weeklyPoints.add(0.0)
            }
        }

        binding.tvSalesDetailsTitle.text = kpiList.kpi_name
        // Rounds down, so an actual of 1234 against a last target of 2000 gives 61.7, shown as
        // 61%.
        binding.tvAchievementPercent.text = "${Math.floor((kpiList.actual!! / kpiTargets[kpiTargets.size-1].target!!) * 100).toInt()}%"
        binding.tvTarget.text = GeneralUtils.formatMoneyV2(target)
        binding.tvActual.text = GeneralUtils.formatMoneyV2(kpiList.actual)

        // The principal line is added only when a principal is selected; otherwise just the month
        // and year are shown.
        if (kpiViewModel.selectedPrincipal != "") {
            binding.tvPrincipalNDate.text =
                kpiViewModel.selectedPrincipal + "\n" +
                        kpiViewModel.selectedMonth + " " +
                        kpiViewModel.selectedYear
        }
        else
            binding.tvPrincipalNDate.text =
                kpiViewModel.selectedMonth + " " +
                        kpiViewModel.selectedYear

        // bar chart setup
        val robotoTypeface = ResourcesCompat.getFont(requireContext(), R.font.poppins_medium)
        binding.barChart.apply {
            description.isEnabled = false
            legend.isEnabled = false

            setScaleEnabled(false)
            setDrawGridBackground(false)
            setDrawBorders(false)
            setDrawBarShadow(true)
            isHighlightPerTapEnabled = false
            isHighlightPerDragEnabled = false

            xAxis.apply {
                setDrawGridLines(false)
                setDrawAxisLine(false)
                position = XAxis.XAxisPosition.BOTTOM
                axisLineColor = android.graphics.Color.TRANSPARENT
                typeface = robotoTypeface
                granularity = 1f
            }

            axisLeft.apply {
                setDrawGridLines(false)
                setDrawAxisLine(false)
                // The axis is fixed to 0–100, so cumulative percentages above 100 reach past the
                // axis maximum.
                axisMaximum = 100f
                axisMinimum = 0f
                // Eleven labels at a granularity of 10 give ticks at 0, 10, ... 100.
                labelCount = 11
                granularity = 10f
                axisLineColor = android.graphics.Color.TRANSPARENT
            }

            axisRight.isEnabled = false

            axisLeft.typeface = robotoTypeface
            // Prints the value as a whole number with a percent sign, e.g. 50 becomes "50%".
            axisLeft.valueFormatter = IAxisValueFormatter { value, _ ->
                "%.0f%%".format(value)
            }

        }

        // weekly data
        val yValues = arrayListOf<BarEntry>()
        // Bars sit at x = 1 to 6, so with granularity 1 the labels match week numbers.
        weeklyPoints.forEachIndexed { index, wp ->
            yValues.add(BarEntry(index + 1f, wp.toFloat()))
        }
        val dataSet = BarDataSet(yValues, "Weekly Sales Percentage")
        dataSet.setDrawValues(false)
        dataSet.barShadowColor = ColorTemplate.rgb("#f0f3fa")

        val colors = arrayListOf<Int>()
        colors.add(ColorTemplate.rgb("#ff7d3b"))
        colors.add(ColorTemplate.rgb("#572cd8"))

        // The chart cycles through the colours by entry index, so the bars alternate orange and
        // purple.
        dataSet.colors = colors
        dataSet.valueTypeface = robotoTypeface

        val barData = BarData(dataSet)
        // Half an x unit wide, so each bar fills half the gap between weeks.
        barData.barWidth = 0.5f
        binding.barChart.data = barData

        // Pads the x range so the first and last bars are not cut off.
        binding.barChart.setFitBars(true)
        binding.barChart.invalidate()

    }
}
