/*
 * Shows the range KPIs, meaning those numbered 13 and above, from the activity-scoped KpiViewModel
 * in a list, and opens a details screen when an item is tapped. onViewCreated starts observing the
 * view model, loads the Cache and builds the adapter. Each successful result is turned from its
 * untyped payload into KpiData, filtered, stamped with ids and totals, and handed to KpiAdapter.
 * The customer and agent lists kept from the latest result are what goToDetails passes on. So they
 * must have been set by handleResult before any item click reaches goToDetails.
 */
package com.fentenor.superstore.mvvm.ui.kpiDashboard.range

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.fentenor.superstore.Cache
import com.fentenor.superstore.R
import com.fentenor.superstore.databinding.FragmentKpiRangeBinding
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.dto.kpiDashboard.KpiAgentData
import com.fentenor.superstore.mvvm.data.dto.kpiDashboard.KpiCustomerData
import com.fentenor.superstore.mvvm.data.dto.kpiDashboard.KpiData
import com.fentenor.superstore.mvvm.data.dto.kpiDashboard.KpiList
import com.fentenor.superstore.mvvm.ui.kpiDashboard.KpiAdapter
import com.fentenor.superstore.mvvm.ui.kpiDashboard.KpiViewModel
import com.fentenor.superstore.mvvm.utils.observe
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber
import java.lang.reflect.ParameterizedType

@AndroidEntryPoint
class KpiRange: Hilt_KpiRange() {
    companion object {
        const val KPI_RANGE = "kpi_range"
        const val GET_KPI = "get_kpi"
    }

    private lateinit var binding: FragmentKpiRangeBinding
    private val kpiViewModel: KpiViewModel by activityViewModels()
    private val moshi = Moshi.Builder().build()
    lateinit var adapter: KpiAdapter
    private lateinit var cache: Cache
    private lateinit var kpiCustomerDataList: List<KpiCustomerData>
    private lateinit var kpiAgentDataList: List<KpiAgentData>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentKpiRangeBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observe(kpiViewModel.liveData, ::handleResult)
        cache = Cache.getInstance(requireContext())

        initComponents()
    }

    /**
     * Only Resource.Success is acted on, and only when its data is non-null; every other state
     * leaves the list as it is.
     */
    internal fun handleResult(resource: Resource<DynamicResponseAny>) {
        when (resource) {
            is Resource.Success -> {
                resource.data?.let {
                    // A null or empty j_return falls through to the else branch, which clears the
                    // list.
                    if (it.j_return != null && it.j_return!!.isNotEmpty()) {
                        // The untyped j_return is written back to JSON and then parsed with a
                        // List<KpiData> type, which turns the generic list into typed objects.
                        val json = moshi.adapter(List::class.java).toJson(it.j_return)
                        Timber.d("<>>>>>>>>>>>CONVERTED RANGE $json")
                        val types: ParameterizedType = Types.newParameterizedType(List::class.java, KpiData::class.java)

                        val kpiData: List<KpiData>? = moshi.adapter<List<KpiData>>(types).fromJson(json)

                        // Only the first KpiData element is read; its kpi, customers and agents
                        // are all required to be non-null here.
                        val kpiList = kpiData!![0].kpi!!
                        // Only KPIs numbered 13 and above belong to the range view
                        val kpiFiltered = kpiList.filter { l -> l.kpi_number!! >= 13.0 }

                        // Kept in fields so goToDetails can serialize them later, even when the
                        // filtered list ends up empty.
                        kpiCustomerDataList = kpiData[0].customers!!
                        kpiAgentDataList = kpiData[0].agents!!

                        // With no range KPIs the list is cleared before returning.
                        if (kpiFiltered.isEmpty()) {
                            adapter.updateItems(mutableListOf())
                            return
                        }

                        // The rows shown in the alternate layout always come from the first KPI
                        // that passes the filter.
                        val kpiFilteredData = kpiFiltered[0].data!!

                        // Ids follow list position, so two filtered KPIs get ids 0 and 1, and
                        // every one of them shows total_buying_customers as its total.
                        for (i in kpiFiltered.indices) {
                            kpiFiltered[i].id = i
                            kpiFiltered[i].total = kpiData[0].total_buying_customers.toString()
                        }

                        // Each data row is given KPI number 13 and the first KPI's name and target
                        // type, so it can be shown by the same KpiAdapter as a KPI entry.
                        for (j in kpiFilteredData.indices) {
                            kpiFilteredData[j].id = j
                            kpiFilteredData[j].kpi_number = 13.0
                            kpiFilteredData[j].target_type = kpiFiltered[0].target_type
                            kpiFilteredData[j].kpi_name = kpiFiltered[0].kpi_name
                            kpiFilteredData[j].total = kpiData[0].total_buying_customers.toString()
                        }

                        // When the cached company name contains "selecta", ignoring case, the data
                        // rows of the first range KPI are listed; otherwise the range KPIs
                        // themselves are.
                        adapter.updateItems(if (cache.getString("company").lowercase().contains("selecta")) kpiFilteredData as MutableList<KpiList> else kpiFiltered as MutableList<KpiList>)
                    } else {
                        adapter.updateItems(mutableListOf())
                    }
                }
            }
            else -> {}
        }
    }


    private fun initComponents() {
        // The "selecta" company always gets a single-column list, and other companies get a
        // two-column grid only on tablets.
        val isTablet = requireContext().resources.getBoolean(R.bool.isTablet)
        val linearLayout = LinearLayoutManager(requireContext())
        val gridLayoutManager = GridLayoutManager(requireContext(), 2, GridLayoutManager.VERTICAL, false)

        //layout manager
        binding.kpiRecyclerview.layoutManager = if (cache.getString("company").lowercase().contains("selecta")) {
            linearLayout
        } else {
            if (isTablet) gridLayoutManager else linearLayout
        }

        // The adapter starts empty and is filled only by handleResult; a tap on a row passes that
        // row's KpiList to goToDetails.
        adapter = KpiAdapter(mutableListOf()) { item ->

            goToDetails(item)

        }
        adapter.onAttachedToRecyclerView(binding.kpiRecyclerview)
        binding.kpiRecyclerview.adapter = adapter
    }

    /**
     * Packs the stored customers and agents with Gson and the tapped item with Moshi into string
     * arguments for KpiRangeDetails. It shows that screen only when there is at least one
     * customer, and otherwise shows a toast through the view model.
     */
    private fun goToDetails(item: KpiList) {
        val fragment = KpiRangeDetails()
        val fm = requireActivity().supportFragmentManager
        val ft = fm.beginTransaction()
        val bundle = Bundle()
        bundle.putString("kpi_customers", Gson().toJson(kpiCustomerDataList))
        bundle.putString("kpi_list", moshi.adapter(KpiList::class.java).toJson(item))
        bundle.putString("kpi_agents", Gson().toJson(kpiAgentDataList))
        fragment.arguments = bundle
        ft.setCustomAnimations(R.anim.slide_in_to_left, R.anim.slide_out_to_left, R.anim.slide_in_to_right, R.anim.slide_out_to_right)
        if (kpiCustomerDataList.isNotEmpty()) {
            // add rather than replace keeps this fragment under the details screen, and the
            // back-stack entry lets Back return to it.
            ft.add(R.id.fragment_container_view, fragment)
            ft.addToBackStack("KpiRangeDetails")
            ft.commit()
        } else {
            kpiViewModel.showToastMessageString("No customer available")
        }
    }
}
