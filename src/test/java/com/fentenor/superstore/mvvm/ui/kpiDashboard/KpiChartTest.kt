package com.fentenor.superstore.mvvm.ui.kpiDashboard

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fentenor.superstore.R
import com.fentenor.superstore.mvvm.data.dto.kpiDashboard.KpiList
import com.github.mikephil.charting.charts.HorizontalBarChart
import com.google.gson.Gson
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A KPI card of the KPI dashboard draws its actual against the tier targets as a stacked bar. */
@RunWith(RobolectricTestRunner::class)
class KpiChartTest {

    @Test
    fun kpiCardChartHoldsTheReachedTiersAndTheGap() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        activity.setContentView(list)
        // One card as the KPI service sends it: targets 100/200/300, actual 250
        val kpi = Gson().fromJson(
            "{kpi_number:1,kpi_name:'Monthly sales',target_type:'count',actual:250,total:'10',claimable:0,claimed:0," +
                "targets:[{tier:1,target:100},{tier:2,target:200},{tier:3,target:300}]}", KpiList::class.java)
        list.adapter = KpiAdapter(mutableListOf(kpi)) {}
        shadowOf(Looper.getMainLooper()).idle()

        val card = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Monthly sales", card.findViewById<TextView>(R.id.tv_kpi_title).text.toString())
        val chart = card.findViewById<HorizontalBarChart>(R.id.horizontalBarChart)
        // Two tiers reached (100 + 100), 50 towards the third, 50 left to the top target
        assertArrayEquals(floatArrayOf(100f, 100f, 50f, 50f), chart.data.dataSet.getEntryForIndex(0).yVals, 0.001f)
        assertEquals(300f, chart.axisLeft.axisMaximum, 0.001f)
    }
}
