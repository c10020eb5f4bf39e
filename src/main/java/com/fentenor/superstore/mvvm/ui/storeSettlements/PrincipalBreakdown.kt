/*
 * Fragment that requests a store's settlement breakdown by principal and shows the overall totals
 * plus a sortable list of principals. onViewCreated subscribes to the activity-shared view model's
 * principal live data, loads the cache, builds the spinner, list and buttons, then fires the
 * request. Results return through handleDataResult, which drives the progress dialog, the three
 * total labels and the adapter. Sorting reorders only what the adapter already holds, and the
 * list's layout manager is swapped to match orientation.
 */
package com.fentenor.superstore.mvvm.ui.storeSettlements

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.fentenor.superstore.Cache
import com.fentenor.superstore.R
import com.fentenor.superstore.databinding.FragmentPrincipalBreakdownBinding
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.storeSettlements.PrincipalBreakdownEntries
import com.fentenor.superstore.mvvm.utils.observe
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.ProgressDialogUtils
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class PrincipalBreakdown : Hilt_PrincipalBreakdown() {

    /**
     * Activity-scoped, so this view model and its live data are shared with other fragments hosted
     * by the same activity.
     */
    private val settlementsViewModel by activityViewModels<SettlementsViewModel>()
    private lateinit var binding: FragmentPrincipalBreakdownBinding
    private lateinit var cache : Cache
    lateinit var adapter : PrincipalBreakdownAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPrincipalBreakdownBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // handleDataResult touches the adapter created in initComponents; a view-lifecycle
        // observer gets no values until that lifecycle starts, which is after this method has
        // finished.
        observe(viewLifecycleOwner, settlementsViewModel.principalLiveData, ::handleDataResult)
        // Must be set before getSettlements, which reads the store id from it.
        cache = Cache.getInstance(requireContext())
        initComponents()
        getSettlements()
    }

    /**
     * This fun is use to handle the data resource change
     * Observing the live data used in this view model in the viewmodel
     */
    private fun handleDataResult(resource: Resource<com.fentenor.superstore.mvvm.data.dto.storeSettlements.PrincipalBreakdown>) {
        /** This condition is the loading state of api, it return a loading resource
         * and it showing the the loading dialog of the activity
         */
        if (resource is Resource.Loading) {
            ProgressDialogUtils.showDialog("Loading. Please wait..", requireActivity(), false)
        }else if (resource is Resource.Success) {
            ProgressDialogUtils.dismissDialog()
            // A Success is assumed to carry data; a status other than "success" still dismisses
            // the dialog but leaves the labels and list as they were.
            val data = resource.data!!
            if(data.status == null || data.status != "success"){
                return
            }
            Timber.d("<>>>>>>>>>>>CONVERTED PROMO "+Gson().toJson(data.data))
            // Starts in descending amount order to match spinner option 0, e.g. amounts 50, 200
            // and 120 show as 200, 120, 50.
            val sortedItems = data.data.principal_breakdown.sortedByDescending { it.settlement_amount }
            binding.tvTotal.text = "PHP "+GeneralUtils.formatMoneyNoPHP(data.data.overall_settlement_amount)
            binding.tvUnsettled.text = "Unsettled: PHP "+GeneralUtils.formatMoneyNoPHP(data.data.overall_balance)
            binding.tvSettled.text = "Settled: PHP "+GeneralUtils.formatMoneyNoPHP(data.data.overall_amount_settled)
            adapter.updateItems(sortedItems)
        }else{
            // Any other state hides the dialog; a toast appears only when the resource carries an
            // error code.
            ProgressDialogUtils.dismissDialog()
            resource.errorCode?.let { settlementsViewModel.showToastMessage(it) }
        }
    }

    private fun initComponents(){
        // The list order is significant, because each index is the position matched in the when
        // block below.
        val sortOptions = listOf("Highest to Lowest", "Lowest to Highest", "Alphabetical A-Z", "Alphabetical Z-A")
        val adapters = ArrayAdapter(requireContext(), R.layout.simple_spinner_item, sortOptions)
        binding.spinnerSort.adapter = adapters

        binding.spinnerSort.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Reorders whatever the adapter currently holds, without making a new request.
                val sortedList = adapter.items

                when (position) {
                    0 -> adapter.updateItems(sortedList.sortedWith { a, b -> b.settlement_amount.compareTo(a.settlement_amount)})
                    1 -> adapter.updateItems(sortedList.sortedWith { a, b -> a.settlement_amount.compareTo(b.settlement_amount)})
                    2 -> adapter.updateItems(sortedList.sortedWith { a, b -> a.principal.compareTo(b.principal)})
                    3 -> adapter.updateItems(sortedList.sortedWith { a, b -> b.principal.compareTo(a.principal)})
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        // The layout manager depends only on orientation and the tablet flag, so it can be set
        // before the adapter exists.
        updateLayoutManager(resources.configuration.orientation)
        adapter = PrincipalBreakdownAdapter()
        adapter.onAttachedToRecyclerView(binding.principalList)
        binding.principalList.adapter = adapter

        binding.linBtnBack.setOnClickListener {
            requireActivity().supportFragmentManager.popBackStack()
            // Plays the slide-out animation as the fragment leaves the back stack.
            requireActivity().overridePendingTransition(R.anim.to_right, R.anim.to_left)
        }

        binding.relFilter.setOnClickListener {
            // The whole filter row opens the spinner's dropdown.
            binding.spinnerSort.performClick()
        }
    }

    private fun updateLayoutManager(orientation: Int) {
        // A two-column grid is used only when the device is in landscape and this resource flag is
        // true; a landscape device whose flag is false gets a single-column list.
        val isTabletLandscape = requireContext().resources.getBoolean(R.bool.isTabletLandscape)
        val layoutManager = if (orientation == Configuration.ORIENTATION_LANDSCAPE && isTabletLandscape) {
            GridLayoutManager(requireContext(), 2, GridLayoutManager.VERTICAL, false)
        } else {
            LinearLayoutManager(requireContext())
        }
        binding.principalList.layoutManager = layoutManager
    }

    private fun getSettlements(){
        val params: HashMap<String, String> = HashMap()
        params["store_id"] = cache.getString("store_id")
        // The request is built from the cached store id plus a flag that asks for the
        // per-principal breakdown.
        params["with_principal_breakdown"] = "true"
        settlementsViewModel.getPrincipalBreakdown(params)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Reapplies the layout choice when the orientation changes while this view stays alive.
        updateLayoutManager(newConfig.orientation)
    }
}
