/*
 * Shows the reach group of KPI tiles as a list or two-column grid, filled from the activity-scoped
 * KpiViewModel's live data. On a successful response, handleResult turns the untyped j_return
 * payload into KpiData objects with Moshi. It keeps only the KPIs numbered from 3 up to but not
 * including 13, gives each a position id and a total taken from the response's counters, and hands
 * them to the adapter. It also keeps the first entry's customers and assets in fields, copying
 * customer details onto each asset, so a tile tap can pass them as JSON to a KpiReachDetails
 * dialog. The adapter that handleResult writes to is created in initComponents.
 */
package com.fentenor.superstore.mvvm.ui.kpiDashboard.reach

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.fentenor.superstore.R
import com.fentenor.superstore.Cache
import com.fentenor.superstore.databinding.FragmentKpiReachBinding
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.dto.kpiDashboard.KpiAssets
import com.fentenor.superstore.mvvm.data.dto.kpiDashboard.KpiCustomerData
import com.fentenor.superstore.mvvm.data.dto.kpiDashboard.KpiData
import com.fentenor.superstore.mvvm.data.dto.kpiDashboard.KpiList
import com.fentenor.superstore.mvvm.ui.kpiDashboard.KpiAdapter
import com.fentenor.superstore.mvvm.ui.kpiDashboard.KpiViewModel
import com.fentenor.superstore.mvvm.utils.observe
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class KpiReach: Hilt_KpiReach() {
    private lateinit var binding : FragmentKpiReachBinding
    private val kpiViewModel : KpiViewModel by activityViewModels()
    private lateinit var cache : Cache
    private val moshi = Moshi.Builder().build()
    /**
     * Assigned only in handleResult after a non-empty j_return is parsed; goToDetails reads it
     * when a tile is tapped.
     */
    private lateinit var kpiCustomerDataList: List<KpiCustomerData>
    private  lateinit var kpiAssetList : List<KpiAssets>
    lateinit var adapter: KpiAdapter
    companion object{
        const val GET_KPI : String = "get_kpi"
        const val KPI_REACH: String = "kpi_reach"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentKpiReachBinding.inflate(inflater,container,false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observing with viewLifecycleOwner ties the subscription to this view, so a recreated
        // view subscribes again instead of stacking observers.
        observe(viewLifecycleOwner, kpiViewModel.liveData, ::handleResult)
        // Cache supplies the stored main store name, used as the customer name for assets without
        // a matching customer.
        cache = Cache.getInstance(requireContext())
        initComponents()
    }

    internal fun handleResult(it: Resource<DynamicResponseAny>) {
        when (it) {
            is Resource.Success -> {
                it.data?.let {
                    // A null or empty j_return skips parsing and clears the list through the else
                    // branch.
                    if (it.j_return != null && it.j_return?.size!! > 0 ) {
                        // j_return has no concrete type here, so it is written back to a JSON
                        // string and read again with a List<KpiData> adapter to get typed objects.
                        val converter = moshi.adapter(List::class.java)
                        val convertedResponse: String = converter.toJson(it.j_return)
                        Timber.d("<>>>>>>>>>>>CONVERTED REACH $convertedResponse")
                        val type = Types.newParameterizedType(List::class.java, KpiData::class.java)
                        val dataAdapter: JsonAdapter<List<KpiData>> = moshi.adapter(type)
                        val converted = dataAdapter.fromJson(convertedResponse)
                        // Only the first parsed entry is used; 3.0 ≤ kpi_number < 13.0 keeps for
                        // example 3, 8 and 12 but drops 2 and 13.
                        val kpiData = converted!![0].kpi!!.filter { it.kpi_number!! >= 3.0 && it.kpi_number!! < 13.0 }

                        kpiCustomerDataList = converted[0].customers!!
                        kpiAssetList = converted[0].assets!!

                        // With no KPI in range, the method returns before the asset loop and
                        // leaves the adapter's current items untouched.
                        if(kpiData.isNullOrEmpty()) return

                        // Copy customer details onto each asset; unmatched assets fall back to the main store name
                        kpiAssetList.forEach{ asset ->
                            Timber.d("asset data>>>>${asset.barcode}")
                            if(kpiCustomerDataList.isNullOrEmpty()) {
                                asset.customer_name  = cache.getString("main_store_name")
                            }else{
                                // The scan stops at the first customer whose customer_id equals
                                // the asset's. Each customer checked before that writes the store
                                // name, which the match then overwrites. With customers [A, B] and
                                // an asset matching B, the name becomes the store name after A and
                                // B's name after B.
                                for (customer in kpiCustomerDataList) {
                                    Timber.d("customer data>>>>${customer.customer_name}")
                                    if (asset.customer_id != null && asset.customer_id == customer.customer_id){
                                        asset.customer_name = customer.customer_name
                                        asset.address = customer.address
                                        asset.contact_number = customer.contact_number
                                        break
                                    }else{
                                        asset.customer_name = cache.getString("main_store_name")
                                    }
                                }
                            }
                        }

                        // id is the tile's index in the filtered list. total depends on
                        // kpi_number: 3 and 8 show the customer count, 5 and 11
                        // total_buying_customers, 9 total_asset, 10 total_customers_enrolled, and
                        // any other number, such as 4, shows "0.0". Example: KPIs 3 and 9 with two
                        // customers get ids 0 and 1, with totals "2" and the asset total.
                        for (i in kpiData.indices){
                            kpiData[i].id = i
                            kpiData[i].total = when(kpiData[i].kpi_number){
                                3.0 ->  {
                                    converted[0].customers!!.size.toString()
                                }
                                5.0->{
                                    converted[0].total_buying_customers.toString()
                                }
                                8.0 ->  {
                                    converted[0].customers!!.size.toString()
                                }
                                9.0->{
                                    converted[0].total_asset.toString()
                                }
                                10.0->{
                                    converted[0].total_customers_enrolled.toString()
                                }
                                11.0->{
                                    converted[0].total_buying_customers.toString()
                                }
                                else -> {
                                    "0.0"
                                }
                            }
                        }
                        adapter.updateItems(kpiData as MutableList<KpiList>)
                    } else {
                        adapter.updateItems(ArrayList())
                    }
                }
            }
            is Resource.DataError -> {
            }
            is Resource.Loading -> {
            }
            else -> {}
        }
    }

    private fun initComponents() {
        // The isTablet resource picks a two-column vertical grid on tablets and a single-column
        // list otherwise.
        val isTablet = requireContext().resources.getBoolean(R.bool.isTablet)
        val yLayoutManager = LinearLayoutManager(requireContext())
        val xLayoutManager = GridLayoutManager(requireContext(),2,RecyclerView.VERTICAL,false)

        binding.kpiRecyclerview.layoutManager = if (isTablet)  xLayoutManager else yLayoutManager
        // The adapter starts empty until handleResult fills it; tapping a tile passes that tile's
        // KpiList to goToDetails.
        adapter = KpiAdapter(ArrayList()){ kpiItems->
            goToDetails(kpiItems)
        }
        adapter.onAttachedToRecyclerView(binding.kpiRecyclerview)
        binding.kpiRecyclerview.adapter = adapter
    }

    private fun goToDetails(data: KpiList) {

        // KPI 9 is the one totalled from assets, so it needs at least one asset rather than a
        // customer; every other KPI needs at least one customer.
        if(kpiCustomerDataList.isNullOrEmpty() && data.kpi_number != 9.0 ){
            kpiViewModel.showToastMessageString("No customer available")
            return
        }

        if(data.kpi_number == 9.0){
            if(kpiAssetList.isNullOrEmpty()){
                kpiViewModel.showToastMessageString("No Asset Available")
                return
            }
        }

        val kpiReachDetails = KpiReachDetails()
        val bundle = Bundle()

        // The dialog receives the customers, the assets and the tapped KPI as Gson JSON strings
        // under these three keys.
        bundle.putString("kpi_customers", Gson().toJson(kpiCustomerDataList))
        // Sorting by the customer_name filled in handleResult groups assets by customer, and the
        // sorted list also replaces the field.
        kpiAssetList = kpiAssetList.sortedBy { it.customer_name }
        bundle.putString("kpi_asset", Gson().toJson(kpiAssetList))
        bundle.putString("kpi_list", Gson().toJson(data))
        kpiReachDetails.arguments = bundle
        // With isCancelable false, a back press or an outside tap does not dismiss the dialog.
        kpiReachDetails.isCancelable = false
        kpiReachDetails.show(childFragmentManager, "Kpi Reach Details")
    }

}
