/*
 * Binds each KPI record to a card showing a stacked horizontal bar of progress through its target
 * tiers, a trophy for the incentive state, the actual value, totals, a tier list and, for some KPI
 * numbers, a nested child list. Most of the work is in ViewHolder.bind, which branches on
 * kpi_number: 12 shows only a promo child list, every other number draws the chart, and 8 is
 * treated as lower-is-better by rescaling its actual and targets before drawing. bind also writes
 * derived fields back into the record and its targets, and the Go buttons set the record's flag
 * before handing it to the click callback. List changes go through updateItems, which debounces by
 * 100 ms, diffs on a background thread and applies the result on the handler's thread.
 */
package com.fentenor.superstore.mvvm.ui.kpiDashboard

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.utils.ColorTemplate
import com.fentenor.superstore.Constants
import com.fentenor.superstore.R
import com.fentenor.superstore.databinding.ListKpiBinding
import com.fentenor.superstore.diffutils.DiffUtilKpi
import com.fentenor.superstore.mvvm.data.dto.kpiDashboard.KpiList
import com.fentenor.superstore.mvvm.data.dto.kpiDashboard.KpiTargets
import com.fentenor.superstore.mvvm.ui.kpiDashboard.range.KpiChildAdapter
import com.fentenor.superstore.mvvm.ui.kpiDashboard.reach.KpiPromoAdapter
import com.fentenor.superstore.utils.GeneralUtils
import java.math.BigDecimal
import java.util.ArrayDeque
import java.util.Deque
import java.util.Locale
import kotlin.math.floor

/**
 * Holds the rows in list, which only dispatchUpdates replaces once a diff is done; onItemClick
 * receives the record from either Go button and whatever the promo child adapter passes to its
 * callback.
 */
class KpiAdapter(private var list: List<KpiList>, private val onItemClick: (KpiList) -> Unit): RecyclerView.Adapter<KpiAdapter.ViewHolder>() {

    /**
     * Set from the parent in onCreateViewHolder; RecyclerView creates a holder before binding it,
     * so this is initialised by the time onBindViewHolder reads it.
     */
    lateinit var context: Context

    /**
     * Card for one KpiList; bind sets every view and the chart from the record on each call, and
     * it also writes into the record (child items, target fields, flag).
     */
    class ViewHolder(private val binding: ListKpiBinding): RecyclerView.ViewHolder(binding.root) {
        /**
         * Requires targets, kpi_number and actual to be non-null, and outside kpi 12 also total; a
         * null one throws through the !! operators. targets must be non-empty, since last() and
         * [0] are read.
         */
        fun bind(data: KpiList, context: Context, onItemClick: (KpiList) -> Unit) = with(binding){

            // Sorting by tier gives the ascending order that the bar segments, colors and lock
            // checks walk; it holds the same target objects as data.targets, so later writes to
            // those objects show here too.
            val sortedList = data.targets!!.sortedBy { it.tier }
            val dbIdentifier = Constants.getDbIdentifier()
            // Lowercasing with Locale.ROOT keeps the match independent of the device language; a
            // match withholds the agent button for kpi 2.
            val selecta = dbIdentifier.lowercase(Locale.ROOT).contains("selecta")

            // For kpi 8 the rescaled actual and targets go into this copy, so data.actual stays
            // raw for the trophy, the actual label and the is_achieved checks below.
            val tempData = data.copy()
            val tempTargets = arrayListOf<KpiTargets>()
            // Kpi 8 is lower-is-better: each value x becomes (1 - x) / (1 - T), T being the top
            // tier's target, so T maps to 1 and 1 maps to 0. With T = 0.05 and actual 0.1, the bar
            // value is 0.9 / 0.95, about 0.947.
            if(data.kpi_number == 8.0) {
                val percentToFloat = sortedList.last().target!! -  data.actual!!
                tempData.actual = (1.0 - (percentToFloat / (sortedList.last().target!! - 1)))
                sortedList.forEach {
                    // A target_to of 0.0 stays 0.0 instead of being rescaled, which would
                    // otherwise turn it into 1 / (1 - T).
                    tempTargets.add(
                        KpiTargets(
                            target = (1.0 - ((sortedList.last().target!! - it.target!!) / (sortedList.last().target!! - 1))),
                            target_to = if (it.target_to!! != 0.0) (1.0 - ((sortedList.last().target!! - it.target_to!!) / (sortedList.last().target!! - 1))) else 0.0)
                    )
                }
                tempData.targets = tempTargets
            }


            // Kpi 12 shows only a nested promo list; every other number draws the tier chart.
            when(data.kpi_number!!) {
                12.0 -> {
                    tvKpiTitle.text = data.kpi_name

                    tvKpiActual.visibility = View.GONE
                    relBarchart.visibility = View.GONE
                    linTargetsIncentivesHeader.visibility = View.GONE
                    imgGoBtn.visibility = View.GONE


                    // Children take the parent's kpi_number and target_type before being handed to
                    // the promo adapter; this changes the child records in place.
                    data.data!!.forEach {
                        it.kpi_number = data.kpi_number
                        it.target_type = data.target_type
                    }
                    val adapterChild: KpiPromoAdapter =
                        KpiPromoAdapter(data.data as MutableList<KpiList>, "promo") {

                            onItemClick(it)
                        }
                    reclerviewKpiAdapterChild.visibility = View.VISIBLE
                    // Turning off vertical scrolling on the nested list's layout manager leaves
                    // vertical scrolling to the outer list.
                    reclerviewKpiAdapterChild.layoutManager =
                        object : LinearLayoutManager(context) {
                            override fun canScrollVertically(): Boolean {
                                return false
                            }
                        }
                    reclerviewKpiAdapterChild.setHasFixedSize(true)
                    adapterChild.onAttachedToRecyclerView(binding.reclerviewKpiAdapterChild)
                    reclerviewKpiAdapterChild.adapter = adapterChild

                }
                else -> {
                    // pVal is how far the bar fills: the rescaled actual for kpi 8, otherwise the
                    // raw actual.
                    val pVal = if(data.kpi_number == 8.0) tempData.actual!!.toFloat() else data.actual!!.toFloat()
                    var pTarget = sortedList.last().target!!.toFloat()
                    // For kpi 8 the loop leaves pTarget at the last rescaled target, which the
                    // formula above makes 1.0, matching the axis maximum set later.
                    if(data.kpi_number == 8.0) {
                        tempTargets.forEach {
                            // keep the last tier's target
                            pTarget = it.target!!.toFloat()
                        }
                    }


                    //setup barchart
                    val targetList = arrayListOf<Float>()
                    // Each tier reached adds one segment equal to its step above the previous
                    // tier; the first tier not reached adds the partial step up to pVal and stops.
                    // Targets 0.5, 0.7, 0.9 with actual 0.75 give 0.5, 0.2, 0.05, and the gap
                    // below adds 0.15, so the stack sums to 0.9.
                    if(data.kpi_number == 8.0) {
                        for (y in tempTargets.indices) {
                            if (tempTargets[y].target!! <= pVal) {

                                if (y == 0)
                                    targetList.add(tempTargets[y].target!!.toFloat())
                                else {
                                    // Subtracting through BigDecimal built from each Double's
                                    // string form gives 0.7 - 0.5 as 0.2, instead of the
                                    // 0.19999999999999996 that plain Double subtraction yields.
                                    val decTarget =
                                        BigDecimal(tempTargets[y].target.toString())
                                    val decPreviousTarget =
                                        BigDecimal(tempTargets[y - 1].target.toString())
                                    val target =
                                        decTarget.subtract(decPreviousTarget).toDouble().toFloat()
                                    targetList.add(target)
                                }

                            } else {

                                if (y == 0)
                                    targetList.add(pVal)
                                else {
                                    val decActual = BigDecimal(tempData.actual.toString())
                                    val decPreviousTarget =
                                        BigDecimal(tempTargets[y - 1].target.toString())
                                    val target =
                                        decActual.subtract(decPreviousTarget).toDouble().toFloat()
                                    targetList.add(target)
                                }
                                break
                            }
                        }
                    } else {
                        // Same segment walk on the raw targets; if the actual reaches every tier
                        // the loop ends without a break and the segments sum to the top target.
                        for (y in sortedList.indices) {
                            if (sortedList[y].target!! <= pVal) {

                                if (y == 0)
                                    targetList.add(sortedList[y].target!!.toFloat())
                                else {
                                    val x = BigDecimal(sortedList[y].target.toString())
                                    val z =
                                        BigDecimal(sortedList[y - 1].target.toString())
                                    val target =
                                        x.subtract(z).toDouble().toFloat()
                                    targetList.add(target)
                                }

                            } else {

                                if (y == 0)
                                    targetList.add(pVal)
                                else {
                                    val w =
                                        BigDecimal(data.actual.toString())
                                    val z =
                                        BigDecimal(sortedList[y - 1].target.toString())
                                    val target =
                                        w.subtract(z).toDouble().toFloat()
                                    targetList.add(target)
                                }
                                break
                            }
                        }
                    }


                    // When the actual is past the top target the gap is negative and is clamped to
                    // 0, so no negative segment is stacked.
                    var diffActualVsTarget = (pTarget - pVal)
                    // remaining gap up to the top target
                    targetList.add(
                        if(diffActualVsTarget < 0) 0f else diffActualVsTarget
                    )

                    var entries: ArrayList<BarEntry> = ArrayList()
                    // One stacked entry at x = 1 carries all segments, so the chart shows a single
                    // bar split into the values of targetList.
                    entries.add(BarEntry(1f, targetList.toFloatArray()))

                    var colorList: ArrayList<Int> = ArrayList()
                    var colorArray = listOf<String>("#FF7D3B", "#e4a22c", "#5FFBF1", "#21e0b1", "#3ab94b")
                    // Colors use the same stop rule as the segments, stopping at the first tier
                    // not reached, so colorList[y] colors targetList[y] and the bar ends with the
                    // white gap.
                    if(data.kpi_number == 8.0) {
                        for (y in tempTargets.indices) {
                            colorList.add(
                                ColorTemplate.rgb(colorArray[y])
                            )
                            if (tempData.actual!! < tempTargets[y].target!!) //if less than target
                                break
                        }

                    } else {
                        for (y in sortedList.indices) {
                            colorList.add(
                                ColorTemplate.rgb(colorArray[y])
                            )
                            if (data.actual!! < sortedList[y].target!!) //if less than target
                                break
                        }
                    }
                    colorList.add(Color.WHITE) //last bar is the gap between target and actual

                    horizontalBarChart.description.isEnabled = false
                    horizontalBarChart.legend.isEnabled = false
                    horizontalBarChart.setScaleEnabled(false)
                    horizontalBarChart.setDrawGridBackground(false)
                    horizontalBarChart.setDrawBorders(false)
                    // The bar shadow paints the track behind the bar in the shadow color set on
                    // the data set below.
                    horizontalBarChart.setDrawBarShadow(true)
                    horizontalBarChart.setHighlightPerTapEnabled(false)
                    horizontalBarChart.setHighlightPerDragEnabled(false)


                    //space left and right
                    horizontalBarChart.setExtraOffsets(40f, 0f, 40f, 0f)


                    horizontalBarChart.xAxis.setDrawGridLines(false)
                    horizontalBarChart.xAxis.setDrawAxisLine(false)
                    horizontalBarChart.xAxis.axisLineColor = android.graphics.Color.TRANSPARENT
                    horizontalBarChart.xAxis.isEnabled = false

                    horizontalBarChart.axisLeft.setDrawGridLines(false)
                    horizontalBarChart.axisLeft.setDrawAxisLine(false)
                    // The value axis runs from 0 to the top tier's target, so reaching it fills
                    // the track; kpi 8 uses 1 because its top target was rescaled to 1.
                    horizontalBarChart.axisLeft.axisMaximum = sortedList.last().target!!.toFloat()
                    horizontalBarChart.axisLeft.axisMinimum = 0f

                    if(data.kpi_number == 8.0)
                        horizontalBarChart.axisLeft.axisMaximum = 1f


                    // Forcing six evenly spaced labels puts them at 0, 0.2, ..., 1 on kpi 8's
                    // axis, the values its formatter matches.
                    horizontalBarChart.axisLeft.setLabelCount(6, true)
                    horizontalBarChart.axisLeft.axisLineColor = android.graphics.Color.TRANSPARENT

                    horizontalBarChart.axisRight.isEnabled = false
                    horizontalBarChart.axisLeft.setTypeface(ResourcesCompat.getFont(context, R.font.poppins_medium));
                    horizontalBarChart.axisLeft.textColor = Color.WHITE
                    val mList = Array(6) { 0.0 }


                    // These labels turn kpi 8's rescaled axis back into raw percent: mList runs
                    // from T*100 up to 100 in five equal steps. With T = 0.05 it holds 5, 24, 43,
                    // 62, 81, 100, so axis 0 shows 100% and axis 1 shows 5%.
                    val percentHighest = (100.0 - (sortedList.last().target!! * 100)) / 5
                    for ( i in 0..5) {
                        // labels start at the top target and step up to 100%

                        if(i == 0) mList[i] =  sortedList.last().target!! *100
                        else mList[i] = mList[i-1]+ percentHighest

                    }

                    // Label text follows target_type: amounts go through formatMoneyShorten, and
                    // types other than amount and percent show whole values as integers and the
                    // rest with one decimal.
                    horizontalBarChart.axisLeft.setValueFormatter { value, _ ->
                        when(data.target_type) {
                            "amount" -> {
                                GeneralUtils.formatMoneyShorten(value.toDouble())
                            }
                            "percentage", "percent" -> {
                                if(data.kpi_number == 8.0) {
                                    // Any axis value other than the six exact steps gets an empty
                                    // label.
                                    if (value == 0f) convertPercent(mList[5])
                                    else if (value == 0.2f) convertPercent(mList[4])
                                    else if (value == 0.4f) convertPercent(mList[3])
                                    else if (value == 0.6f) convertPercent(mList[2])
                                    else if (value == 0.8f) convertPercent(mList[1])
                                    else if (value == 1f) convertPercent(mList[0])
                                    else ""

                                } else {
                                    // Rounding to three places first makes whole percentages print
                                    // as integers and others with one decimal, for example 35% or
                                    // 12.5%.
                                    val actualRound = GeneralUtils.round(value, 3)

                                    //only get whole number without decimal string
                                    if (actualRound * 100 % 1 == 0f) (actualRound * 100).toInt().toString() + "%"

                                    else "%.1f".format(actualRound * 100) + "%"

                                }
                            }
                            else -> {
                                if(value % 1.0 == 0.0)
                                    value.toInt().toString()
                                else
                                    "%.1f".format(value)  // round to 1 decimal place

                            }
                        }
                    }


                    // Values are not drawn on the bar, and colorList is applied to the stacked
                    // segments in order.
                    val barDataSet =  BarDataSet(entries, "")
            barDataSet.setDrawValues(false)
            barDataSet.barShadowColor = ColorTemplate.rgb("#f0f3fa")
            barDataSet.colors = colorList
            barDataSet.valueTypeface = ResourcesCompat.getFont(context, R.font.poppins_medium)

            val barData = BarData(barDataSet)
            // Half-width bars with setFitBars(true) make the chart pad its x range around the
            // single bar; invalidate redraws with the new data.
            barData.barWidth = 0.5f
            horizontalBarChart.data = barData
            horizontalBarChart.setFitBars(true)
            horizontalBarChart.invalidate()

                    //show or hide trophies
                    cardIncentiveUnlocked.visibility = View.VISIBLE
                    // Unlocked is the default and kpi 8 starts locked. The check below inverts
                    // again, so kpi 8 ends unlocked only when its raw actual is at or below the
                    // first tier's target.
                    cardIncentiveLocked.visibility = View.GONE

                    // Shows the claimed amount once anything has been claimed, otherwise the
                    // claimable amount.
                    tvLvlIncentiveUnlocked.text = if (data.claimed!! > 0) "${GeneralUtils.formatMoneyV2(data.claimed)} Claimed" else "${GeneralUtils.formatMoneyV2(data.claimable)} Incentive Unlocked"
                    imgTrophy.setImageResource(R.drawable.trophy_win)

                    if(data.kpi_number == 8.0) {
                        cardIncentiveLocked.visibility = View.VISIBLE
                        cardIncentiveUnlocked.visibility = View.GONE
                        imgTrophy.setImageResource(R.drawable.trophy_lost)
                    }

                    // For other kpis an actual of 0.4 under a first target of 0.5 locks the card,
                    // while an actual equal to the first target unlocks it; for kpi 8 the equal
                    // case enters this branch and so ends unlocked.
                    if(if(data.kpi_number == 8.0) sortedList[0].target!! >= data.actual!! else sortedList[0].target!! > data.actual!!) { //if below the 1st target, always show locked trophy
                        cardIncentiveLocked.visibility = View.VISIBLE
                        cardIncentiveUnlocked.visibility = View.GONE
                        imgTrophy.setImageResource(R.drawable.trophy_lost)
                        if(data.kpi_number == 8.0) {
                            cardIncentiveUnlocked.visibility = View.VISIBLE
                            cardIncentiveLocked.visibility = View.GONE
                            tvLvlIncentiveUnlocked.text = if (data.claimed!! > 0) "${GeneralUtils.formatMoneyV2(data.claimed)} Claimed" else "${GeneralUtils.formatMoneyV2(data.claimable)} Incentive Unlocked"
                            imgTrophy.setImageResource(R.drawable.trophy_win)
                        }
                    }


                    tvKpiTitle.text = data.kpi_name

                    tvKpiActual.text = when (data.target_type) {
                        "amount" ->  "Actual: ${GeneralUtils.formatMoneyV2(data.actual!!)}"
                        "percentage", "percent" -> {
                            // The count is actual times total rounded to a whole number and the
                            // percent is floored: actual 0.456 with total 200 gives Actual:
                            // 91(45%).
                            val floorValue = GeneralUtils.round(data.actual!! * data.total!!.toDouble(), 0).toInt()
                            "Actual: $floorValue(${floor(data.actual!! * 100).toInt()}%)"
                        }
                        else -> "Actual: ${data.actual!!.toInt()}"
                    }

            // Kpi 4, 6 and 7 hide the Go button; only kpi 2 outside agent_sales and the selecta
            // database shows the agent button, while agent_sales rows hide both incentive cards.
            if(data.kpi_number == 4.0 || data.kpi_number == 6.0 || data.kpi_number == 7.0)
                imgGoBtn.visibility = View.GONE
            if(data.kpi_number == 2.0 && (data.kpi_type != "agent_sales" && !selecta))
                imgGoAgent.visibility = View.VISIBLE
            else if (data.kpi_type == "agent_sales") {
                cardIncentiveUnlocked.visibility = View.GONE
                cardIncentiveLocked.visibility = View.GONE
            }

            // Each button writes its own flag onto the record before calling onItemClick, which is
            // how the callback tells the two actions apart; the flag stays on the record
            // afterwards.
            imgGoBtn.setOnClickListener { data.flag = "go_to_weekly"; onItemClick(data) }

            imgGoAgent.setOnClickListener { data.flag = "go_to_agents"; onItemClick(data) }

            // Writes derived fields onto every target for the tier adapter: is_achieved uses
            // actual <= target for kpi 8 and actual >= target otherwise, and percent_to_int_value
            // turns the target into a count of total, so 0.5 of 200 gives 100.0.
            for ( i in 0..data.targets!!.size - 1) {
                data.targets!![i].target_type = data.target_type
                data.targets!![i].is_achieved = if(data.kpi_number == 8.0) data.actual!! <= data.targets!![i].target!! else data.actual!! >= data.targets!![i].target!!
                data.targets!![i].percent_to_int_value = data.targets!![i].target!! * data.total!!.toDouble()
            }

            linTotalBuying.visibility = View.VISIBLE
            // Total shows with no decimals, so 120.6 displays as 121.
            tvKpiTotalBuying.text = "%.0f".format(data.total!!.toDouble())


            // Kpi numbers without a label hide the total row entirely.
            tvKpiTotalDesc.text = when(data.kpi_number) {
                3.0, 8.0-> KpiDashboard.TOTAL_STORES
                5.0, 11.0 -> "Total Buying Stores: "
                9.0 -> "Total Assets: "
                10.0 -> KpiDashboard.ENROLLED_STORES
                13.0, 14.0 -> "Total Buying Stores: "
                else -> {
                    linTotalBuying.visibility = View.GONE
                    ""
                }
            }



            // The tier list shows the highest tier first, the reverse of the chart's order.
            val sortedTarget = data.targets!!.sortedByDescending { it.tier } as MutableList<KpiTargets>

            val adapterTier = KpiTierAdapter(sortedTarget)
            reclerviewTierList.visibility = View.VISIBLE

            val linearLayoutManager1 = LinearLayoutManager(context)
            reclerviewTierList.layoutManager = linearLayoutManager1
            adapterTier.onAttachedToRecyclerView(binding.reclerviewTierList)
            reclerviewTierList.adapter = adapterTier

            // Agent sales rows clear the incentive header text; any other or empty kpi_type leaves
            // the header unchanged.
            if(data.kpi_type != null && data.kpi_type != "") {
                if(data.kpi_type == "agent_sales") {
                    tvIncentiveHeader.text = ""
                }
            }



                    // Kpi 13 with items also shows a child list, in a separate non-scrolling view
                    // on tablets and in the regular child view otherwise.
                    if(data.kpi_number!! == 13.0){
                        if(data.items!!.isNotEmpty()) {

                            val isTablet = context.resources.getBoolean(R.bool.isTablet)

                            // A sequence of 2 or above is appended to the title after a dash;
                            // below 2 the name stands alone.
                            tvKpiTitle.text = "${data.kpi_name}${if(data.sequence!! >= 2) " - ${data.sequence}" else ""}"

                            // Children get the parent's target_type and total before binding,
                            // replacing whatever they held.
                            data.items!!.forEach {
                                it.target_type = data.target_type
                                it.total = data.total
                            }

                            val adapterChild: KpiChildAdapter = KpiChildAdapter(data.items  as MutableList<KpiList>)

                            if(isTablet) {
                                reclerviewKpiAdapterChildTablet.visibility = View.VISIBLE
                                reclerviewKpiAdapterChildTablet.layoutManager = object : LinearLayoutManager(context) {
                                    override fun canScrollVertically(): Boolean {
                                        return false
                                    }
                                }
                                reclerviewKpiAdapterChildTablet.setHasFixedSize(true)

                                adapterChild.onAttachedToRecyclerView(reclerviewKpiAdapterChildTablet)
                                reclerviewKpiAdapterChildTablet.adapter = adapterChild
                            } else {
                                reclerviewKpiAdapterChild.visibility = View.VISIBLE
                                val linearLayoutManager1 = LinearLayoutManager(context)
                                reclerviewKpiAdapterChild.layoutManager =
                                    linearLayoutManager1
                                reclerviewKpiAdapterChild.setHasFixedSize(true)
                                adapterChild.onAttachedToRecyclerView(binding.reclerviewKpiAdapterChild)
                                reclerviewKpiAdapterChild.adapter = adapterChild
                            }
                        }
                    }
                }

            }
        }

        /**
         * Rounds to three places, then prints whole values with no decimals and others with one:
         * 43.0 gives 43% and 12.5 gives 12.5%.
         */
        private fun convertPercent(number: Double): String {
            val round = GeneralUtils.round(number, 3)
            return if(round % 1.0 == 0.0) {
                "%.0f".format(round) + "%"
            } else "%.1f".format(round) + "%"
        }
    }

    /**
     * Returns the list last applied by dispatchUpdates, not one still waiting for its diff.
     */
    fun getItems(): List<KpiList> {
        return list
    }

    /**
     * Each call records the list on pendingUpdates and schedules a diff; calls within 100 ms of
     * each other collapse into one run for the last list.
     */
    fun updateItems(newItems: List<KpiList>) {
        pendingUpdates.push(newItems)
        updateItemsInternal(newItems)
    }

    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the adapter; the diff runnable and its result both run there.
     */
    var handler = Handler()
    /**
     * Lists passed to updateItems; push and pop both work at the head, so pop returns the most
     * recent one.
     */
    private val pendingUpdates: Deque<List<KpiList>> = ArrayDeque()
    /**
     * The list the next diff run compares against; updateItemsInternal overwrites it, and the
     * background thread reads it when that thread starts.
     */
    var newItems: List<KpiList> = arrayListOf()
    /**
     * Copies the current list on the handler's thread, computes the diff on a new thread so the
     * calculation stays off that thread, and posts the result back through a handler made on the
     * handler's thread.
     */
    var diffUtilRunnable: Runnable = Runnable {
        val currentList = ArrayList<KpiList>(list)
        val handler = Handler()
        val thread = Thread {
            val items = newItems
            val diffResult = DiffUtil.calculateDiff(
                DiffUtilKpi(
                    currentList,
                    items
                )
            )

            // The list and its diff travel together, so the list applied is the one the diff was
            // computed against.
            handler.post { applyDiffResult(items, diffResult) }
        }
        thread.start()
    }

    fun updateItemsInternal(
        newItems: List<KpiList>
    ) {
        this.newItems = newItems
        // Removing before posting is what debounces: a second call within 100 ms cancels the run
        // the first call scheduled.
        handler.removeCallbacks(diffUtilRunnable)
        handler.postDelayed(diffUtilRunnable, 100)
    }

    /**
     * Runs on the handler's thread after a background diff and checks whether a newer list arrived
     * meanwhile before dispatching.
     */
    protected fun applyDiffResult(
        newItems: List<KpiList>,
        diffResult: DiffUtil.DiffResult
    ) {
        // pop takes the most recently pushed list and, unless it is the list just applied,
        // schedules one more diff for it.
        if (pendingUpdates.size > 0) {
            val latest = pendingUpdates.pop()
            // Older entries are dropped, since only the newest list needs another diff.
            pendingUpdates.clear()
            // !== compares identity, so an equal but separate list instance still triggers another
            // diff.
            if (latest !== newItems) updateItemsInternal(latest)
        }

        dispatchUpdates(newItems, diffResult)
    }

    protected fun dispatchUpdates(newItems: List<KpiList>, diffResult: DiffUtil.DiffResult) {
        // The list is swapped before dispatchUpdatesTo, because the notify calls it makes lead
        // RecyclerView to read getItemCount and bind from the new list.
        this.list = newItems
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * Ids equal positions, so an item's id changes when it moves.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position is its own view type, and RecyclerView pools holders by view type, so a holder
     * is reused only for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder{
        context = parent.context

        val binding = ListKpiBinding .inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position], context, onItemClick)
    }

    override fun getItemCount() = list.size

    companion object {
        var REMOVE = "remove"
        var ADD = "add"
        var SELECT = "SELECT"
        var EDIT_FLAG = "edit"
        var DELETE_FLAG = "delete"
    }
}
