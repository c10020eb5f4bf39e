/*
 * Shows the agent-level sales breakdown of one KPI as a list that can be tapped through. The
 * fragment reads a KpiList from the "kpi_list" argument as JSON and copies its agent_sales entries
 * into agentList. Entries whose type is "agent_sales" are renamed to "<fullname> Sales", and the
 * header is filled from the activity-scoped KpiViewModel. Tapping a row serializes that entry and
 * pushes KpiSalesDetails on top under the same argument key.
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
import com.squareup.moshi.Moshi
import com.fentenor.superstore.Cache
import com.fentenor.superstore.R
import com.fentenor.superstore.databinding.FragmentKpiAgentSalesDetailsBinding
import com.fentenor.superstore.mvvm.data.dto.kpiDashboard.KpiList
import com.fentenor.superstore.mvvm.ui.kpiDashboard.KpiAdapter
import com.fentenor.superstore.mvvm.ui.kpiDashboard.KpiViewModel

class KpiAgentSalesDetails: Fragment() {
    private lateinit var binding: FragmentKpiAgentSalesDetailsBinding
    private lateinit var cache: Cache
    private val kpiViewModel: KpiViewModel by activityViewModels()
    private val moshi: Moshi = Moshi.Builder().build()
    private var kpiList: KpiList =
        KpiList(id = -1)
    private val agentList = ArrayList<KpiList>()

    lateinit var adapter: KpiAdapter

    companion object{
        const val TAG = "Kpi Agent Sales Details"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentKpiAgentSalesDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Needs arguments holding "kpi_list": the !! throws when no arguments were set, and the
        // cast fails if the JSON parses to null.
        kpiList = moshi.adapter(KpiList::class.java)
            .fromJson(this.arguments!!.getString("kpi_list")) as KpiList

        // agent_sales must be non-null here, and the adapter shares this same list.
        agentList.addAll(kpiList.agent_sales!!)

        for(obj in agentList){
            // Only the final equality matters, so just entries typed "agent_sales" are renamed;
            // fullname "North" becomes "North Sales".
            if(obj.kpi_type != null && obj.kpi_type != "" && obj.kpi_type == "agent_sales") {
                obj.kpi_name = "${obj.fullname} Sales"
            }
        }

        cache = Cache.getInstance(requireContext())

        initComponents()
    }

    private fun initComponents(){
        binding.linBtnBack.setOnClickListener {
            requireActivity().supportFragmentManager.popBackStack()
            requireActivity().overridePendingTransition(R.anim.to_right, R.anim.to_left)
        }

        // The principal line is dropped when selectedPrincipal is empty, leaving only month and
        // year.
        binding.tvPrincipalNDate.text = if(kpiViewModel.selectedPrincipal != ""){
            "${kpiViewModel.selectedPrincipal}\n${kpiViewModel.selectedMonth} ${kpiViewModel.selectedYear}"
        }else{
            "${kpiViewModel.selectedMonth} ${kpiViewModel.selectedYear}"
        }

        // IDENTIFY DEVICE
        val isTablet = requireContext().resources.getBoolean(R.bool.isTablet)

        val prodLayoutManager = LinearLayoutManager(requireContext())
        val tabletLayoutManager = GridLayoutManager(requireContext(), 2, GridLayoutManager.VERTICAL, false)

        // Tablets get a two-column vertical grid, phones a single column.
        binding.kpiAgentReclerview.layoutManager = if(isTablet) tabletLayoutManager else prodLayoutManager

        // AGENT RECYCLERVIEW
        adapter = KpiAdapter(agentList, ::goToDetails)
        adapter.onAttachedToRecyclerView(binding.kpiAgentReclerview)
        binding.kpiAgentReclerview.adapter = adapter
    }

    private fun goToDetails(data: KpiList){
        val kpiSalesDetails = KpiSalesDetails()

        val args = Bundle()
        val ft = requireActivity().supportFragmentManager.beginTransaction()

        // The tapped entry is passed under the same "kpi_list" key that this fragment reads its
        // own data from.
        args.putString("kpi_list", Gson().toJson(data))

        kpiSalesDetails.arguments = args

        ft.setCustomAnimations(
            R.anim.slide_in_to_left,
            R.anim.slide_out_to_left,
            R.anim.slide_in_to_right,
            R.anim.slide_out_to_right
        )
        // add keeps this fragment alive beneath the new one, and the back-stack entry lets
        // popBackStack return to it.
        ft.add(R.id.fragment_container_view, kpiSalesDetails)
        ft.addToBackStack("KpiSalesDetails")
        ft.commit()
    }
}
