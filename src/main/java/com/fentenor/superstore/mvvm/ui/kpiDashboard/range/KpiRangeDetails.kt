/*
 * Shows the detail screen for one KPI. It decodes three JSON strings from the fragment arguments
 * with Moshi: the customers, the agents and the KPI definition. Then it builds an MPAndroidChart
 * bar chart, a legend of text rows and a searchable RecyclerView list. `kpi_type` picks the
 * layout. `CUSTOMER_SKU_RANGE` charts how many buying stores carry 0 to 6 SKUs or 7 and more, and
 * offers store and agent tabs. Other types draw one bar per item or SKU, labelled P1, P2 and so on
 * through the shared `sortedSKUs` array. `onViewCreated` must fill `kpiCustomers`, `kpiAgents`,
 * `kpiList` and `isSelecta` before `initComponents` reads them.
 */
package com.fentenor.superstore.mvvm.ui.kpiDashboard.range

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.utils.ColorTemplate
import com.google.android.material.tabs.TabLayout
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.fentenor.superstore.Cache
import com.fentenor.superstore.R
import com.fentenor.superstore.databinding.FragmentKpiRangeDetailsBinding
import com.fentenor.superstore.mvvm.data.dto.kpiDashboard.KpiAgentData
import com.fentenor.superstore.mvvm.data.dto.kpiDashboard.KpiCustomerData
import com.fentenor.superstore.mvvm.data.dto.kpiDashboard.KpiList
import com.fentenor.superstore.mvvm.data.dto.kpiDashboard.KpiReference
import com.fentenor.superstore.mvvm.data.dto.kpiDashboard.KpiSkuDetails
import kotlin.math.floor

class KpiRangeDetails : Fragment() {

    /**
     * Assigned in onCreateView; every view read or write in this fragment goes through it, so
     * nothing may touch it before the view is inflated.
     */
    private lateinit var binding: FragmentKpiRangeDetailsBinding
    /**
     * Assigned only when `kpi_type` is not `CUSTOMER_SKU_RANGE`, while `skuAdapter` and
     * `skuAgentAdapter` are assigned only in the opposite case or on a tab selection; readers use
     * the same `kpi_type` test so they only reach the initialized ones.
     */
    lateinit var adapter: KpiRangeAdapter
    private lateinit var cache: Cache
    private lateinit var kpiCustomers: List<KpiCustomerData>
    private lateinit var kpiAgents: List<KpiAgentData>
    private val moshi = Moshi.Builder().build()
    private lateinit var kpiList: KpiList
    lateinit var skuAdapter: KpiSkuRangeAdapter
    lateinit var skuAgentAdapter: KpiSkuRangeAgentAdapter
    /**
     * True when the cached company name contains "selecta" in any case; it switches the legend to
     * item reference descriptions and the bar heights to each item's `buying` list size.
     */
    private var isSelecta: Boolean = false

    companion object {
        const val TAG = "KpiRangeDetails"
        /**
         * Compared against `kpiList.kpi_type` throughout `initComponents` to choose labels, chart
         * data, legend content and adapters.
         */
        const val CUSTOMER_SKU_RANGE = "customer_sku_range"
        const val CUSTOMER_BUYING_SKU = "customer_buying_sku"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentKpiRangeDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Arguments are required: a missing bundle, a missing key, or JSON that decodes to null
        // makes the `!!` below throw, so every caller must supply `kpi_customers`, `kpi_agents`
        // and `kpi_list`.
        arguments!!.let {
            // Moshi needs a parameterized type to know the list's element class; a raw `List`
            // adapter would not produce `KpiCustomerData` objects.
            val listType = Types.newParameterizedType(List::class.java, KpiCustomerData::class.java)
            val adapter = moshi.adapter<List<KpiCustomerData>>(listType)
            val data: String? = it.getString("kpi_customers")
            kpiCustomers = data?.let { kpiCustomer ->
                adapter.fromJson(kpiCustomer)
            }!!

            val agentsListType = Types.newParameterizedType(List::class.java, KpiAgentData::class.java)
            val agentsAdapter = moshi.adapter<List<KpiAgentData>>(agentsListType)
            val agentsData: String? = it.getString("kpi_agents")

            kpiAgents = agentsData?.let { kpiAgent ->
                agentsAdapter.fromJson(kpiAgent)
            }!!

            val kpiListAdapter = moshi.adapter(KpiList::class.java)
            val kpiListData: String? = it.getString("kpi_list")
            kpiList = kpiListData?.let { kpiListData ->
                kpiListAdapter.fromJson(kpiListData)
            }!!
        }

        cache = Cache.getInstance(requireContext())

        val isHapiStore = cache.getString("company")

        // Substring test after lowercasing, so any casing of the word anywhere in the stored
        // company name selects this mode.
        if(isHapiStore.lowercase().contains("selecta")) {
            isSelecta = true
        } else {
            isSelecta = false
        }

        initComponents()
    }


    /**
     * Wires the screen in one pass: back button, header texts, tabs, legend rows, chart,
     * per-customer buying flags, list adapter and finally the search watcher, which relies on the
     * adapters set just before it.
     */
    private fun initComponents() {
        binding.linBtnBack.setOnClickListener {
            // Pops this fragment off the back stack, then sets the activity's transition animation
            // for the return.
            requireActivity().supportFragmentManager.popBackStack()
            requireActivity().overridePendingTransition(R.anim.to_right, R.anim.to_left)
        }

        // A store counts as buying only when `total_orders` is strictly above 0.0; a customer with
        // 0.0 is left out, and a null `total_orders` throws.
        val activeStores = ArrayList<KpiCustomerData>()
        for (kpiCustomer in kpiCustomers) {
            if (kpiCustomer.total_orders!! > 0.0)
                activeStores.add(kpiCustomer)
        }

        val numberOfActiveStores = activeStores.size

        // For example, `kpi_name` "Range" with `sequence` 2 gives "Range - 2 Details", and
        // `sequence` 1 gives "Range Details"; a null `sequence` throws.
        binding.tvRangeDetailsTitle.text = "${kpiList.kpi_name}${if (kpiList.sequence!! >= 2) " - ${kpiList.sequence}" else ""} Details"
        binding.tvNoOfStores.text = "No. of Buying Hapi Stores"
        binding.tvTotalStores.text = "Total No. of Buying Stores: ${numberOfActiveStores}"
        binding.tvTotalStoresCount.text = "Total No. of Buying Stores: ${numberOfActiveStores}"

        // The default labels above are replaced here for the non-selecta mode, which also shows
        // the SKU range header; tabs and the SKU count appear only for `CUSTOMER_SKU_RANGE`, where
        // the legend is hidden.
        if(!isSelecta) {
            binding.tvNoOfStores.text = "No. of Buying Stores"
            binding.tvTotalStores.text = "Total No. of Buying Stores: ${numberOfActiveStores}"
            binding.tvTotalStoresCount.text = "Total No. of Buying Stores: ${numberOfActiveStores}"
            binding.linSkuRangeHeader.visibility = View.VISIBLE

            if (kpiList.kpi_type == CUSTOMER_SKU_RANGE) {
                binding.tvSkuCount.visibility = View.VISIBLE
                binding.tabLayoutRangeDetails.visibility = View.VISIBLE
                binding.tvLegends.visibility = View.GONE
                binding.linLegends.visibility = View.GONE
            } else {
                binding.tvCountHeader.text = "SKU & Description"
            }
        }




        // Both tabs are added before the listener is attached, so the first tab's initial
        // selection fires no callback; the initial list adapter is set further down instead.
        binding.tabLayoutRangeDetails.addTab(binding.tabLayoutRangeDetails.newTab().setText("Sari-Sari Store"))
        binding.tabLayoutRangeDetails.addTab(binding.tabLayoutRangeDetails.newTab().setText("Agents"))

        binding.tabLayoutRangeDetails.tabGravity = TabLayout.GRAVITY_FILL

        binding.tabLayoutRangeDetails.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Clears the search box first so the newly installed adapter starts unfiltered.
                binding.etKpirangeSearch.setText("")
                when (tab.position) {
                    0 -> {
                        binding.tvTotalStoresCount.visibility = View.VISIBLE
                        binding.tvStoreInfoHeader.text = "Sari-sari Store"
                        binding.tvCountHeader.text = "SKU Count"
                        // Rebuilds the buying-store list and a fresh adapter on every selection;
                        // replacing `skuAdapter` also makes the search watcher filter this new
                        // instance.
                        val activeStores = ArrayList<KpiCustomerData>()
                        for (kpiCustomer in kpiCustomers) {
                            if (kpiCustomer.total_orders!! > 0.0)
                                activeStores.add(kpiCustomer)
                        }
                        skuAdapter = KpiSkuRangeAdapter(activeStores)
                        binding.assortmentReclerview.adapter = skuAdapter
                    }
                    1 -> {
                        // The total store count is hidden on the agent tab because it describes
                        // stores, not agents.
                        binding.tvTotalStoresCount.visibility = View.GONE
                        binding.tvStoreInfoHeader.text = "Agent"
                        binding.tvCountHeader.text = "Store Count"
                        skuAgentAdapter = KpiSkuRangeAgentAdapter(kpiAgents as ArrayList<KpiAgentData>)
                        binding.assortmentReclerview.adapter = skuAgentAdapter
                    }
                }
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        val poppinsMedium = ResourcesCompat.getFont(requireContext(), R.font.poppins_medium)
        // Only the size of this list is used, to size `sortedSKUs`: `skus` for
        // `CUSTOMER_BUYING_SKU`, `items` otherwise; a null list throws.
        val xAxisLabel = if (kpiList.kpi_type == CUSTOMER_BUYING_SKU) kpiList.skus else kpiList.items
        // Holds the bar labels "P1", "P2" and so on, indexed like the chart's x values; both the
        // legend rows and the x-axis formatter read from it.
        val sortedSKUs = arrayOfNulls<String>(xAxisLabel?.size!!)

        if(isSelecta) {
            for (i in kpiList.items!!.indices) {
                sortedSKUs[i] = "P${i + 1}"

                val jsonAdapter = moshi.adapter(Any::class.java)
                // `reference_id` is untyped here, so it is serialized back to JSON and parsed
                // again as a list of `KpiReference` to get typed descriptions.
                val json = jsonAdapter.toJson(kpiList.items!![i].reference_id)
                val listType = Types.newParameterizedType(List::class.java, KpiReference::class.java)
                val refinedAdapter = Moshi.Builder().build().adapter<List<KpiReference>>(listType)

                // Refined data
                val refDesc = refinedAdapter.fromJson(json)!!

                // Several references are joined with " and ", so descriptions A, B and C give "A
                // and B and C"; a single reference gives its description alone, and an empty list
                // throws on `refDesc[0]`.
                val refDetail = if(refDesc.size > 1) {
                    var skuRef = ""
                    for (i in 0 until refDesc.size) {
                        skuRef += refDesc[i].description
                        if(i < refDesc.size - 1) {
                            skuRef += " and "
                        }
                    }
                    skuRef
                } else {
                    refDesc[0].description!!
                }

                // Each legend row reads, for example, "P1: A and B", in 12sp text with a 5-pixel
                // top margin, appended to `linLegends` in item order.
                val textView = TextView(requireContext()).apply {
                    text = "${sortedSKUs[i]}: ${refDetail}"
                    textSize = 12f
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        setMargins(0, 5, 0, 0)
                    }
                    typeface = poppinsMedium
                }

                binding.linLegends.addView(textView)
            }
        }

        // Per-SKU count of buying customers, filled only for `CUSTOMER_BUYING_SKU`; its entries
        // become the bar heights in non-selecta mode.
        val sortCount = ArrayList<Float>()

        // For any other `kpi_type` the loop breaks on its first pass, but `skus` must still be
        // non-null because the `!!` is evaluated first.
        for (j in kpiList.skus!!.indices) {
            if(kpiList.kpi_type == CUSTOMER_BUYING_SKU) {
                sortedSKUs[j] =  "P${j + 1}"

                val jsonAdapter = moshi.adapter(Any::class.java)
                // `sku_details` is re-serialized and parsed as a map from SKU string to
                // `KpiSkuDetails`; this is redone on every pass, and the keys are the strings in
                // `skus`.
                val json = jsonAdapter.toJson(kpiList.sku_details)
                val listType = Types.newParameterizedType(Map::class.java, String::class.java, KpiSkuDetails::class.java)
                val refinedAdapter = Moshi.Builder().build().adapter<Map<String, KpiSkuDetails>>(listType)

                // Refined data
                val refDesc = refinedAdapter.fromJson(json)!!

                // Builds the legend text as "sku - description" for the SKU at index `j`; a SKU
                // missing from the map throws.
                val refDetail  = "${refDesc[kpiList.skus!![j]]!!.sku} - ${refDesc[kpiList.skus!![j]]!!.description}"

                val textView = TextView(requireContext()).apply {
                    text = "${sortedSKUs[j]}: ${refDetail}"
                    textSize = 12f
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        setMargins(0, 5, 0, 0)
                    }
                    typeface = poppinsMedium
                }

                binding.linLegends.addView(textView)

                // Counts customers whose map has this SKU set to true; absent or false entries are
                // not counted. For example, maps {sku: true}, {sku: false} and {} give 1.
                var trues = 0
                for((_, items) in kpiList.buying_customers) {
                    if (items.contains(kpiList.skus!![j])) {
                        if (items[kpiList.skus!![j]]!!) {
                            trues += 1
                        }
                    }
                }
                sortCount.add(trues.toFloat())
            } else {
                break
            }
        }

        // The chart is display-only: no zoom, no tap or drag highlighting, no legend or
        // description, and values hidden; bar shadows are drawn and given a pale colour below to
        // form a track behind each bar.
        binding.barChart.description.isEnabled = false
        binding.barChart.legend.isEnabled = false
        binding.barChart.setPinchZoom(false)
        binding.barChart.setScaleEnabled(false)
        binding.barChart.setDrawGridBackground(false)
        binding.barChart.setDrawBorders(false)
        binding.barChart.setDrawBarShadow(true);
        binding.barChart.setHighlightPerTapEnabled(false)
        binding.barChart.setHighlightPerDragEnabled(false)
        binding.barChart.setDrawValueAboveBar(false)

        binding.barChart.xAxis.setDrawGridLines(false)
        binding.barChart.xAxis.setDrawAxisLine(false);
        binding.barChart.xAxis.position = XAxis.XAxisPosition.BOTTOM // Set X-Axis label position to bottom
        binding.barChart.xAxis.setAxisLineColor(android.graphics.Color.TRANSPARENT)


        // Gives one label per integer x value by mapping it to `sortedSKUs`; values outside the
        // array show an empty label. `CUSTOMER_SKU_RANGE` keeps the default numeric labels 0 to 7.
        if (kpiList.kpi_type != CUSTOMER_SKU_RANGE) {
            binding.barChart.xAxis.granularity = 1f
            val xAxisFormatter = object : IAxisValueFormatter {
                override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                    val index = value.toInt()
                    axis!!.typeface = poppinsMedium
                    if (index >= 0 && index < sortedSKUs.size) {
                        return sortedSKUs[index]!!
                    }
                    return ""
                }
            }

            binding.barChart.xAxis.valueFormatter = xAxisFormatter
            binding.barChart.xAxis.typeface = poppinsMedium
        }

        binding.barChart.axisLeft.setDrawGridLines(false)
        binding.barChart.axisLeft.setDrawAxisLine(false);
        // The y-axis spans 0 up to the number of buying stores, so bars read against that total.
        // Above 10 stores the ticks step by 10, so 25 stores gives 0, 10 and 20.
        binding.barChart.axisLeft.axisMaximum = numberOfActiveStores.toFloat()
        binding.barChart.axisLeft.axisMinimum = 0f
        binding.barChart.axisLeft.granularity = if (numberOfActiveStores > 10) 10f else 1f
        binding.barChart.axisLeft.setAxisLineColor(android.graphics.Color.TRANSPARENT)
        binding.barChart.axisRight.isEnabled = false

        binding.barChart.axisLeft.typeface = poppinsMedium
        // Rounds each tick to a whole number, for example 9.6 becomes "10".
        val yAxisFormatter = IAxisValueFormatter { value, _ ->
            String.format("%.0f", value)
        }

        binding.barChart.axisLeft.valueFormatter = yAxisFormatter

        val entries = ArrayList<BarEntry>()

        if (kpiList.kpi_type != CUSTOMER_SKU_RANGE) {
            // Each bar's x is its index `j`, since step is 1 and the floor changes nothing for
            // whole numbers. The height is the item's `buying` list size in selecta mode,
            // otherwise `sortCount[j]` from the loop above.
            val xEntries = if(isSelecta) kpiList.items!!.indices else kpiList.skus!!.indices
            val step = 1f
            for (j in xEntries) {
                val x = floor((j * step).toDouble()).toFloat()
                var y = 0f
                if(isSelecta) {
                    y = kpiList.items!![j].buying!!.size.toFloat()
                } else {
                    y = sortCount[j]
                }
                entries.add(BarEntry(x, y))
            }
        } else {
            // Eight buckets: x from 0 to 6 counts buying stores whose `sku_count` equals x
            // exactly, and x = 7 counts those with 7 or more, so 9 lands in bucket 7 and 3.5 in
            // none. A null `sku_count` throws once x reaches 7.
            val xEntries = 0..7
            for (x in xEntries) {
                val xValue = x.toFloat()
                val activeStores = ArrayList<KpiCustomerData>()

                for(kpiCustomer in kpiCustomers) {
                    if(x == 7) {
                        if(kpiCustomer.sku_count!! >= x) {
                            if (kpiCustomer.total_orders!! > 0.0)
                                activeStores.add(kpiCustomer)
                        }
                    } else {
                        if(kpiCustomer.sku_count == x.toDouble()) {
                            if (kpiCustomer.total_orders!! > 0.0)
                                activeStores.add(kpiCustomer)
                        }
                    }
                }
                val yValue = activeStores.size.toFloat()
                entries.add(BarEntry(xValue, yValue))
            }
        }

        val dataSet = BarDataSet(entries, "Assortment Totals")
        dataSet.setDrawValues(false)
        dataSet.barShadowColor = ColorTemplate.rgb("#f0f3fa")
        val colors = ArrayList<Int>()


        // MPAndroidChart picks colours by entry index modulo the list size, so bars alternate
        // between these two.
        colors.add(ColorTemplate.rgb("#ff7d3b"))
        colors.add(ColorTemplate.rgb("#572cd8"))

        dataSet.colors = colors

        val data = BarData(dataSet)
        // Bar width is in x-axis units, so each bar fills half the gap between neighbouring
        // indices.
        data.barWidth = 0.5f // Adjust bar width
        binding.barChart.data = data

        // With more than five bars, dragging is enabled and the view shows a five-unit window;
        // this runs after the data is set so the range applies to the current entries.
        if (kpiList.kpi_type != CUSTOMER_SKU_RANGE && entries.size > 5) {
            binding.barChart.isDragEnabled = true // Enable scrolling
            binding.barChart.setVisibleXRange(5f, 5f) // Initial 5 entries visible
        }
        binding.barChart.invalidate()

        // Gives every customer, buying or not, an `is_buying` list. For `CUSTOMER_BUYING_SKU` it
        // holds the true/false values from that customer's `buying_customers` entry in map order;
        // otherwise it holds one flag per item, true when the item's `buying` contains the
        // customer id.
        var sortTrueFalse = ArrayList<Boolean>()

        for (kpiCustomer in kpiCustomers) {
            if(kpiList.kpi_type == CUSTOMER_BUYING_SKU) {
                for((id, items) in kpiList.buying_customers) {
                    if(id == kpiCustomer.customer_id) {
                        for((_, value) in items) {
                            sortTrueFalse.add(value)
                        }
                    }
                }
            } else {
                for (item in kpiList.items!!) {
                    if (item.buying!!.contains(kpiCustomer.customer_id)) {
                        sortTrueFalse.add(true)
                    } else {
                        sortTrueFalse.add(false)
                    }
                }
            }
            kpiCustomer.is_buying = sortTrueFalse
            // A new list is started after each assignment so customers do not share one flag list.
            sortTrueFalse = ArrayList()
        }

        binding.assortmentReclerview.layoutManager = LinearLayoutManager(requireContext())

        if (kpiList.kpi_type != CUSTOMER_SKU_RANGE) {

            // The list shows only buying stores, using the same `total_orders` > 0.0 test as the
            // chart.
            adapter = KpiRangeAdapter(kpiCustomers.filter { it.total_orders!! > 0.0 } as MutableList<KpiCustomerData>)

            adapter.onAttachedToRecyclerView(binding.assortmentReclerview)
        } else {

            // Both SKU-range adapters are built here so the search watcher can filter each of them
            // before any tab is selected again.
            skuAdapter = KpiSkuRangeAdapter(kpiCustomers.filter { it.total_orders!! > 0.0 } as ArrayList<KpiCustomerData>)
            skuAgentAdapter = KpiSkuRangeAgentAdapter(kpiAgents as ArrayList<KpiAgentData>)

            skuAdapter.onAttachedToRecyclerView(binding.assortmentReclerview)
        }

        // Uses the same `kpi_type` test as above, so the adapter installed is always one that was
        // just assigned.
        binding.assortmentReclerview.adapter = if(kpiList.kpi_type != CUSTOMER_SKU_RANGE) adapter else skuAdapter

        binding.etKpirangeSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Filters on every text change. In `CUSTOMER_SKU_RANGE` mode the store and agent
            // adapters are both filtered, whichever tab is showing.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                 if(kpiList.kpi_type != CUSTOMER_SKU_RANGE) {
                     adapter.getFilter().filter(s.toString())
                 } else {
                     skuAdapter.getFilter().filter(s.toString())
                     skuAgentAdapter.getFilter().filter(s.toString())
                 }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

}
