/*
 * Draws a pie chart from a HashMap that setHash must supply before renderChart. It reads the map's
 * "description", "in", "out" and "flag" keys. renderChart sets the center text and legend, then
 * builds one slice per "in" value plus an optional "out" slice. It picks colors from the flag and
 * the first value, then animates. For the "sku_placement" flag, tapping a slice opens a
 * BuyingNonBuying dialog that carries the same map.
 */
package com.fentenor.superstore.utils.chart_utils

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString

import androidx.fragment.app.Fragment

import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.ColorTemplate
import com.github.mikephil.charting.utils.MPPointF
import com.fentenor.superstore.targets_achievements.BuyingNonBuying

/**
 * piechart is styled and filled in place; fragment is used only for its parentFragmentManager when
 * a slice is tapped.
 */
class PieChartUtils(private val fragment: Fragment, private  var piechart: PieChart) {

    /**
     * Must be set through setHash before renderChart; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit  var hashMap: HashMap<String, Any>
    fun setHash(hashTemp: HashMap<String, Any>){
        hashMap = hashTemp
    }

    fun renderChart() {
        setDescription()
        setLabel()

        val dataset = setDataSets()
        val data = PieData(dataset)
        // setUsePercentValues(false) leaves values unscaled, so PercentFormatter just adds a
        // percent sign to each raw value; in=[60], out=40 shows 60 and 40 as percents.
        data.setValueFormatter(PercentFormatter())
        data.setValueTextSize(8f)
        data.setValueTextColor(Color.BLACK)
        piechart.setData(data)

        piechart.highlightValues(null)
        piechart.invalidate()
        piechart.animateY(1400, Easing.EaseInOutQuad)
        // Only this flag gets a tap listener; for other flags any listener the chart already had
        // stays in place.
        if(hashMap["flag"] == "sku_placement"){
            piechart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                override fun onValueSelected(e: Entry, h: Highlight) {

                    val fragment = BuyingNonBuying()
                    val bundle = Bundle()
                    bundle.putSerializable("flag", bundle.javaClass.simpleName)
                    // The whole map goes into the dialog's arguments, so its values must be
                    // Serializable when the bundle is saved.
                    bundle.putSerializable("hashMap", hashMap)
                    fragment.arguments = bundle

                    // Uses the host fragment's parent manager, and each tap shows a new dialog.
                    fragment.show(this@PieChartUtils.fragment.parentFragmentManager, javaClass.simpleName)
                }

                override fun onNothingSelected() {

                }
            })
        }

    }

    private fun setLabel() {
        val l: Legend = piechart.legend
        l.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
        l.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
        l.orientation = Legend.LegendOrientation.VERTICAL
        l.setDrawInside(true)
        l.xEntrySpace = 7f
        l.yEntrySpace = 0f
        l.yOffset = 0f
    }

    private fun setDescription() {
        piechart.setUsePercentValues(false)
        piechart.description.isEnabled = false
        piechart.setExtraOffsets(5f, 10f, 5f, 5f)

        //put desctiption here
        piechart.centerText = generateCenterSpannableText(hashMap!!["description"] as String)
        piechart.setDragDecelerationFrictionCoef(0.95f)
    }

    private fun setDataSets(): PieDataSet {
        var total = 0f
        val entries = ArrayList<PieEntry>()
        // Each "in" value becomes one unlabeled slice and adds to total.
        for (point in hashMap["in"] as ArrayList<Float>) {
            total = total.plus(point)
            entries.add(
                PieEntry(
                    point,
                    "",
                    null
                )
            )
        }
        // The "out" slice is added only when the "in" values sum to 100 or less: in=[70], out=30
        // gives two slices, while in=[80, 40] (total 120) gives two slices and no "out".
        if(total <= 100f){
            entries.add(
                PieEntry(
                    hashMap["out"] as Float,
                    "",
                    null
                )
            )
        }
        val dataSet = PieDataSet(entries, "")

        dataSet.setDrawIcons(false)
        dataSet.sliceSpace = 3f
        dataSet.iconsOffset = MPPointF(0f, 40f)
        dataSet.selectionShift = 5f

        // When there are more slices than colors, the dataset reuses the colors in order, so a
        // third slice takes the first color again.
        dataSet.colors = setColorBasedOnFlag(hashMap)

        return dataSet
    }

    private fun initPieCharts(piechart: PieChart, arrPoints: ArrayList<Float>) {

    }

    /**
     * For the four known flags, the first color is green when the first "in" value exceeds 99 and
     * red otherwise, followed by gray. For example, in=[100], out=0 gives green then gray, and
     * in=[80], out=20 gives red then gray. Any other flag gets gray alone, so every slice is gray.
     * An empty "in" list throws on arr[0] for the four known flags.
     */
    private fun setColorBasedOnFlag(hashMap: HashMap<String, Any>): ArrayList<Int>{
        val array: ArrayList<Int> = ArrayList()
        val arr = hashMap["in"] as ArrayList<Float>

        when(hashMap["flag"] as String){
            "kabisig_ecov"->{
                if(arr!![0] > 99){
                    array.add(ColorTemplate.rgb("03ac13")) //green
                    array.add(ColorTemplate.rgb("#6f6f6f")) //gray
                }else{
                    array.add(ColorTemplate.rgb("#de262b")) //red
                    array.add(ColorTemplate.rgb("#6f6f6f")) //gray
                }
            }
            "kabisig_enrollment"->{
                if(arr!![0] > 99){
                    array.add(ColorTemplate.rgb("03ac13")) //green
                    array.add(ColorTemplate.rgb("#6f6f6f")) //gray
                }else{
                    array.add(ColorTemplate.rgb("#de262b")) //red
                    array.add(ColorTemplate.rgb("#6f6f6f")) //gray
                }
            }
            "sku_placement"->{
                if(arr!![0] > 99){
                    array.add(ColorTemplate.rgb("03ac13")) //green
                    array.add(ColorTemplate.rgb("#6f6f6f")) //gray
                }else{
                    array.add(ColorTemplate.rgb("#de262b")) //red
                    array.add(ColorTemplate.rgb("#6f6f6f")) //gray
                }
            }
            "sku_placement_micro"->{
                if(arr!![0] > 99){
                    array.add(ColorTemplate.rgb("03ac13")) //green
                    array.add(ColorTemplate.rgb("#6f6f6f")) //gray
                }else{
                    array.add(ColorTemplate.rgb("#de262b")) //red
                    array.add(ColorTemplate.rgb("#6f6f6f")) //gray
                }
            }
            else->{
                array.add(ColorTemplate.rgb("#6f6f6f")) //gray
            }
        }

        return array
    }

    /**
     * Wraps the text without adding any spans.
     */
    private fun generateCenterSpannableText(desc: String): SpannableString {
        return SpannableString(desc)
    }

}
