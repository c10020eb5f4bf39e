/*
 * Shows sales KPIs from the shared KpiViewModel in a RecyclerView and opens a detail screen when
 * one is tapped. onCreateView inflates the binding, then onViewCreated subscribes handleResult to
 * the view model's liveData and builds the adapter in initComponents. On success, handleResult
 * turns the response's j_return into typed KpiData with Moshi, filters and numbers the KPI
 * entries, and pushes them to the adapter. The adapter calls goToDetails on a tap, which passes
 * the item as Gson JSON to one of two detail fragments.
 */
package com.fentenor.superstore.mvvm.ui.kpiDashboard.sales

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.fentenor.superstore.Cache
import com.fentenor.superstore.R
import com.fentenor.superstore.databinding.FragmentKpiSalesBinding
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.dto.kpiDashboard.KpiData
import com.fentenor.superstore.mvvm.data.dto.kpiDashboard.KpiList
import com.fentenor.superstore.mvvm.ui.kpiDashboard.KpiAdapter
import com.fentenor.superstore.mvvm.ui.kpiDashboard.KpiViewModel
import com.fentenor.superstore.mvvm.utils.observe
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class KpiSales : Hilt_KpiSales() {

    /**
     * Set in onCreateView, so any use before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentKpiSalesBinding
    private lateinit var cache: Cache
    /**
     * Created in initComponents; handleResult writes into it on every successful result.
     */
    lateinit var adapter: KpiAdapter

    /**
     * activityViewModels gives the instance scoped to the host activity, so data loaded there or
     * by sibling fragments arrives here too.
     */
    private val kpiViewModel by activityViewModels<KpiViewModel>()

    private val moshi: Moshi =
        Moshi.Builder()
            .build()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentKpiSalesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Bound to viewLifecycleOwner so delivery stops when this fragment's view is destroyed.
        viewLifecycleOwner.observe(kpiViewModel.liveData, ::handleResult)

        cache = Cache.getInstance(requireContext())

        initComponents()
    }

    /**
     * Loading and error states are ignored; null data leaves the list as it is, while a null or
     * empty j_return clears it.
     */
    private fun handleResult(salesKpiData: Resource<DynamicResponseAny>) {
        when (salesKpiData) {
            is Resource.Success -> {
                if (salesKpiData.data != null) {
                    if (salesKpiData.data.j_return != null && salesKpiData.data.j_return!!.size > 0) {

                        //For converting objects to Json
                        val jsonAdapterSalesValue: JsonAdapter<List<*>> =
                            moshi.adapter(List::class.java)

                        // The untyped j_return is written back to JSON so that it can be parsed
                        // again as KpiData below.
                        val json = jsonAdapterSalesValue.toJson(salesKpiData.data.j_return)
                        Timber.d("<>>>>>>>>>>>CONVERTED SALES $json")

                        //for converting json into object back
                        val userType = Types.newParameterizedType(List::class.java, KpiData::class.java)

                        val adapter = moshi.adapter<List<*>>(userType)
                        val list = adapter.fromJson(json)

                        // Only the first KpiData is used; the size check above guarantees it
                        // exists.
                        var listSales = list!![0] as KpiData
                        var listItems = listSales.kpi
                        // Keeps kpi_number in [1, 3): for example 1.0 and 2.5 stay and 3.0 is
                        // dropped. agent_sales rows are removed from the top level.
                        listItems = listItems!!.filter { it.kpi_number!! >= 1 && it.kpi_number!! < 3 && it.kpi_type != "agent_sales" }
                        for (x in listItems.indices) {
                            // Ids become positions in the filtered list, 0 to n-1.
                            listItems[x].id = x
                            // Only an entry whose kpi_number is exactly 2.0 gets the agent_sales
                            // rows, taken from the unfiltered kpi list.
                            if (listItems[x].kpi_number == 2.0) {
                                listItems[x].agent_sales =
                                    ((list[0] as KpiData).kpi)!!.filter { itt -> itt.kpi_type == "agent_sales" }
                            }
                        }
                        this.adapter.updateItems(listItems as MutableList<KpiList>)
                    } else {
                        adapter.updateItems(arrayListOf())
                    }
                }
            }
            else -> {}
        }
    }

    private fun initComponents() {

        // Phones get a single-column list and tablets a two-column grid.
        var isTablet = resources.getBoolean(R.bool.isTablet)

        val layoutManager = LinearLayoutManager(requireContext())
        val layoutManagerGrid = GridLayoutManager(requireContext(), 2, GridLayoutManager.VERTICAL, false)

        binding.kpiRecyclerview.layoutManager = if (isTablet == false) layoutManager else layoutManagerGrid

        adapter = KpiAdapter(
            arrayListOf(),
            ::goToDetails
        )

        adapter.onAttachedToRecyclerView(binding.kpiRecyclerview)

        // attach adapter to recyclerview
        binding.kpiRecyclerview.adapter = adapter
    }

    /**
     * Passed to KpiAdapter in initComponents as the item-click callback.
     */
    private fun goToDetails(data: KpiList) {
        val fragmentSalesDetails = KpiSalesDetails()
        val fragmentAgentSalesDetails = KpiAgentSalesDetails()
        val bundle = Bundle()
        val fragmentManager = requireActivity().supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        val gson = Gson()

        // The back stack name matches whichever detail fragment the flag selects below.
        val stringBackStack =
            if(data.flag == "go_to_agents") "KpiAgentSalesDetails"
            else "KpiSalesDetails"

        // Both fragments get the same bundle, but only the one chosen by the flag is added.
        bundle.putString("kpi_list", gson.toJson(data))

        fragmentSalesDetails.arguments = bundle
        fragmentAgentSalesDetails.arguments = bundle

        fragmentTransaction.setCustomAnimations(
            R.anim.slide_in_to_left,   // enter
            R.anim.slide_out_to_left, // exit
            R.anim.slide_in_to_right, // popEnter
            R.anim.slide_out_to_right  // popExit
        )

        // add keeps this fragment underneath, so popping the back stack shows it again with the
        // pop animations.
        fragmentTransaction.add(
            R.id.fragment_container_view,
            if(data.flag == "go_to_agents") fragmentAgentSalesDetails else fragmentSalesDetails
        )

        fragmentTransaction.addToBackStack(stringBackStack)
        fragmentTransaction.commit()
    }

    companion object {
        const val KPI_SALES = "kpi_sales"
        const val GET_KPI = "get_kpi"
    }
}
