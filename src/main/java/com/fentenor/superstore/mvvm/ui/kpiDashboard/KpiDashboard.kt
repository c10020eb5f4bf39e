/*
 * Shows a monthly KPI dashboard in a fragment, choosing between a tabbed KPI view and a single
 * store summary based on the kabisig policy. The year and month pickers, the swipe refresh and the
 * principal spinner all end in getKpi, which builds a request map from the cached session values
 * and the on-screen month and year. getKpi sends that map to the shared KpiViewModel. The view
 * model's LiveData streams feed handleResult, which fills the store summary, and
 * handlePrincipalResult, which fills the spinner. When the cached company name lacks the marker
 * string, there is one extra rule: no KPI request is sent until a principal is loaded and
 * selected.
 */
package com.fentenor.superstore.mvvm.ui.kpiDashboard

import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper
import com.fentenor.businesspack_db.model.Principal
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.R
import com.fentenor.superstore.databinding.FragmentKpiDashboardBinding
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.dto.kpiDashboard.AssortmentData
import com.fentenor.superstore.mvvm.data.dto.kpiDashboard.KpiData
import com.fentenor.superstore.mvvm.data.dto.profile.Profile
import com.fentenor.superstore.mvvm.ui.kpiDashboard.range.KpiRange
import com.fentenor.superstore.mvvm.ui.kpiDashboard.reach.KpiReach
import com.fentenor.superstore.mvvm.ui.kpiDashboard.sales.KpiSales
import com.fentenor.superstore.mvvm.ui.ui_common.MonthYearPickerDialog
import com.fentenor.superstore.mvvm.utils.SingleEvent
import com.fentenor.superstore.mvvm.utils.observe
import com.fentenor.superstore.mvvm.utils.showToast
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.PolicyChecker
import com.fentenor.superstore.utils.ProgressDialogUtils
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import timber.log.Timber

@AndroidEntryPoint
class KpiDashboard : Hilt_KpiDashboard() {

    private lateinit var binding: FragmentKpiDashboardBinding
    /**
     * Scoped to the host activity, so the selected month, year and principal survive this
     * fragment's view being recreated. Other fragments of the same activity that use
     * activityViewModels see the same instance.
     */
    private val kpiViewModel: KpiViewModel by activityViewModels()
    private lateinit var cache: Cache
    private lateinit var dbHelper: DBHelper
    /**
     * Assigned only in the kabisig branch of initComponents. The kabisig branch of handleResult
     * uses it, so that policy must read the same at setup and when results arrive.
     */
    lateinit var adapter: KpiAssortmentAdapter

    private val moshi = Moshi.Builder()
        .build()

    companion object {
        const val TAG = "KPI Dashboard"

        const val REACH = "Reach"
        const val RANGE = "Range"
        const val SALES = "Sales"
        const val SKU_PLACEMENT = "SKU Placement"

        const val TOTAL_BUYING_STORES = "Total Buying Stores: "
        const val TOTAL_ASSETS = "Total Assets: "
        // Evaluated once, when the companion object is first initialized; the two labels below are
        // built from it at the same moment and do not follow later changes to the db identifier.
        val isSelecta = Constants.getDbIdentifier().lowercase().contains("selecta")
        var ENROLLED_STORES = "Enrolled ${if(isSelecta) "Hapi" else "Sari-Sari"} Stores: "
        var TOTAL_STORES = "Total ${if(!isSelecta) "Sari-Sari" else "Hapi"} Stores: "
        const val TOTAL_STORES_INCLUDED_IN_PROMO = "Total Stores included in Promo: "

        const val GET_KPI = "get_kpi"

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Tablets are forced into landscape before the layout is inflated; phones keep the
        // activity's own orientation setting.
        if (requireContext().resources.getBoolean(R.bool.isTablet)) requireActivity().requestedOrientation =
            SCREEN_ORIENTATION_LANDSCAPE

        binding = FragmentKpiDashboardBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observers are registered before initComponents, which may call fetchPrincipal, so that
        // result reaches handlePrincipalResult.
        observe(kpiViewModel.liveData, ::handleResult)
        observe(kpiViewModel.principalLiveData, ::handlePrincipalResult)
        observeToast(kpiViewModel.showToast)

        cache = Cache.getInstance(requireContext())
        dbHelper = DBHelper.getInstance(Constants.getMPID(), requireContext())

        initComponents()
        // Only companies matching the marker fetch at once; the others wait for the principal
        // spinner, whose selection listener triggers the first request.
        if(cache.getString(Cache.CACHE_COMPANY).lowercase().contains("selecta"))
            getKpi()
    }

    fun observeToast(event: LiveData<SingleEvent<Any>>) {
        binding.root.showToast(this, event, Toast.LENGTH_SHORT)
    }

    private fun initComponents() {
        Timber.d(">>>>>>>>initialize get db<>>>>>>>>>>>>")

        if(!cache.getString(Cache.CACHE_COMPANY).lowercase().contains("selecta")){
            binding.spinnerPrincipal?.visibility = View.VISIBLE
            kpiViewModel.fetchPrincipal()
        }

        binding.linBtnBack.setOnClickListener {
            requireActivity().finish()
            requireActivity().overridePendingTransition(R.anim.to_right, R.anim.to_left)
        }

        binding.tvYear.text = Calendar.getInstance().get(Calendar.YEAR).toString()
        binding.tvYear.setOnClickListener {
            val cal = Calendar.getInstance()
            // Calendar.set(year, month, date): the displayed year, January (month 0), day 1. For
            // example, "2023" gives 1 January 2023 as the picker's starting date.
            cal[binding.tvYear.text.toString().toInt(), 0] = 1
            val date = cal.time
            // The year picker is bounded from 2020 up to the current year, so a future year cannot
            // be chosen.
            val minYear = 2020
            val maxYear = Calendar.getInstance().get(Calendar.YEAR)
            val dialog = MonthYearPickerDialog(
                date,
                "year_only",
                minYear,
                maxYear
            )
            dialog.setListener { view, year, month, dayOfMonth ->
                binding.tvYear.text = year.toString()
                kpiViewModel.selectedYear = year.toString()
                getKpi()
            }
            dialog.show(parentFragmentManager, "MonthYearPickerDialog")
        }

        // Calendar.MONTH is zero-based, so it indexes months directly; in March it is 2 and picks
        // the third entry.
        binding.tvMonth.text = kpiViewModel.months[Calendar.getInstance().get(Calendar.MONTH)]
        binding.tvMonth.setOnClickListener {
            val cal = Calendar.getInstance()
            // Rebuilds the starting date from the month currently shown, in the current calendar
            // year, on day 1.
            cal[Calendar.getInstance()[Calendar.YEAR], kpiViewModel.months.indexOf(binding.tvMonth.text)] =
                1
            val date = cal.time
            val dialog = MonthYearPickerDialog(date, "month_only")
            dialog.setListener { view, year, month, dayOfMonth ->
                binding.tvMonth.text = kpiViewModel.months[month - 1]
                kpiViewModel.selectedMonth = kpiViewModel.months[month - 1]
                getKpi()
            }
            dialog.show(parentFragmentManager, "MonthYearPickerDialog")
        }

        // A pull re-runs the same request; the spinner is stopped later, in handleResult or in
        // getKpi's early return.
        binding.swipeContainer.setOnRefreshListener {
            getKpi()
        }

        binding.swipeContainer.setColorSchemeResources(
            R.color.base_blue,
            R.color.base_green,
            R.color.orange,
            R.color.red
        )

        // Kabisig stores get a single store summary instead of the KPI tabs
        if (PolicyChecker.policy.kabisig != null && PolicyChecker.policy.kabisig == "true") {
            binding.tabLayout.visibility = View.GONE
            binding.viewPager.visibility = View.GONE
            binding.linHapistoreKpiDetails.visibility = View.VISIBLE

            // The stored store info is parsed as a Profile. A null parse result throws at the
            // owner access below.
            val profileJson = dbHelper.getStoreInfo()
            val profileAdapter: JsonAdapter<Profile> = moshi.adapter(Profile::class.java)
            val profile: Profile? = profileAdapter.fromJson(profileJson)
            binding.storeName.text = profile!!.owner
            binding.storeIsrCode.text = cache.getString("le_code")
            binding.customerName.text = cache.getString("customer_name")

            // Only the part after the last dash is shown: "A-12-345" shows "345". A value without
            // a dash is shown whole.
            val customerId = cache.getString(Cache.CACHE_CUSTOMER_ID).split("-")
            binding.customerId.text = customerId[customerId.size-1]

            // Vertical scrolling is turned off for the assortment list itself.
            binding.assortmentList.layoutManager = object : LinearLayoutManager(requireContext()) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }

            // Starts empty; rows arrive through updateItems in handleResult.
            adapter = KpiAssortmentAdapter(mutableListOf<AssortmentData>())
            adapter.onAttachedToRecyclerView(binding.assortmentList)
            binding.assortmentList.adapter = adapter
            // Returns early so the tab pager below is never set up in this mode.
            return
        }

        // This local adapter hides the field of the same name, which stays unassigned on this
        // path.
        val adapter = KpiViewPagerAdapter(requireActivity())

        // The tab order depends on the company check: non-matching companies get Reach, SKU
        // Placement, Sales; matching ones get Sales, Reach, Range.
        if (!cache.getString(Cache.CACHE_COMPANY).lowercase().contains("selecta")) {
            adapter.addFragment(KpiReach(), REACH)
            adapter.addFragment(KpiRange(), SKU_PLACEMENT)
            adapter.addFragment(KpiSales(), SALES)
        } else{
            adapter.addFragment(KpiSales(), SALES)
            adapter.addFragment(KpiReach(), REACH)
            adapter.addFragment(KpiRange(), RANGE)
        }

        binding.viewPager.adapter = adapter
        // Swiping between pages is disabled; only tapping a tab changes the page.
        binding.viewPager.isUserInputEnabled = false
        // Tab labels come from the titles given to addFragment, by position.
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager
        ) { tab: TabLayout.Tab, position: Int ->
            tab.text = adapter.getTitle(position)
        }.attach()
    }

    /**
     * Month and year are read from the on-screen labels, not the view model. A label missing from
     * months gives indexOf -1, which is sent as month "0".
     */
    private fun getKpi(){
        val map: HashMap<String, String> = HashMap()
        map["db_identifier"] = Constants.getDbIdentifier()
        map["user_id"] = cache.getString(Cache.CACHE_USER_ID)
        map["store_id"] = cache.getString(Cache.STORE_ID)
        // Converts the label to a one-based month number, for example "March" at index 2 becomes
        // "3".
        map["month"] = (kpiViewModel.months.indexOf(binding.tvMonth.text) + 1).toString()
        map["year"] = binding.tvYear.text.toString()
        map["status"] = ""

        if (PolicyChecker.policy.kabisig != null && PolicyChecker.policy.kabisig == "true") {
            // customer_id is added only for kabisig stores.
            map["customer_id"] = cache.getString(Cache.CACHE_CUSTOMER_ID)
        }

        map["actionFlag"] = GET_KPI

        if(!cache.getString(Cache.CACHE_COMPANY).lowercase().contains("selecta")){
            // Look up the id of the principal chosen in the spinner
            val list = kpiViewModel.principalList.filter { it ->
                it.principal_name == binding.spinnerPrincipal.selectedItem
            }
            // If no principal matches, for example because the spinner is still empty, the refresh
            // indicator is stopped and no request is sent.
            val principalId = list.firstOrNull()?.principal_id ?: run {
                binding.swipeContainer.isRefreshing = false
                return
            }

            map["principal_id"] = principalId
            map["is_detailed"] = "1"

            // Non-matching companies use the principal-based call with detailed output; matching
            // companies use the plain call.
            kpiViewModel.getKpiPD(map)
        }
        else
            kpiViewModel.getKpi(map)
    }

    private fun handleResult(resource: Resource<DynamicResponseAny>) {
        when (resource) {
            is Resource.Loading -> ProgressDialogUtils.showDialog(
                "Loading. Please wait..",
                requireActivity(),
                false
            )

            is Resource.Success -> {
                // Both the dialog and the refresh spinner are cleared before any data is read, so
                // they stop even when nothing is shown.
                ProgressDialogUtils.dismissDialog()
                binding.swipeContainer.isRefreshing = false

                // A success response can still carry an invalid-token message, checked
                // case-insensitively, which asks the user to log in again.
                resource.data?.let { dynamicResponse ->
                    if (dynamicResponse.message != null && dynamicResponse.message!!.lowercase()
                            .contains("invalid token"))
                        kpiViewModel.showToastMessageString(requireContext().getString(R.string.invalid_token_relogin))
                }

                // Only the kabisig summary is filled here; for other policies a success only
                // clears the loading state.
                if (PolicyChecker.policy.kabisig != null && PolicyChecker.policy.kabisig == "true"){
                    resource.data?.let {
                        if(it.j_return != null){
                            if (it.j_return!!.size > 0) {
                                // j_return is serialized back to JSON and read again with a
                                // List<KpiData> adapter, turning untyped values into typed KpiData
                                // objects.
                                val listAdapter = moshi.adapter<List<Any>>(List::class.java)
                                val json = listAdapter.toJson(it.j_return)
                                Timber.d("<>>>>>>>>>>>CONVERTED $json")

                                val message = Types.newParameterizedType(
                                    List::class.java,
                                    KpiData::class.java
                                )

                                val dataDetails: List<KpiData> = moshi.adapter<List<KpiData>>(message)
                                    .fromJson(json) as List<KpiData>

                                // Only the first element is used; any further elements are
                                // ignored.
                                val response = dataDetails[0]

                                // assortment must be present here, because it is cast to a
                                // non-null list and then dereferenced.
                                adapter.updateItems(response.assortment as MutableList<AssortmentData>)

                                if(response.assortment!!.isNotEmpty()){
                                    binding.assortmentList.visibility = View.VISIBLE
                                    binding.tvAssortmentNone.visibility = View.GONE
                                } else {
                                    binding.assortmentList.visibility = View.GONE
                                    binding.tvAssortmentNone.visibility = View.VISIBLE
                                }

                                // asset_scanning is a fraction shown as a floored percent: 0.756
                                // becomes 75.6, then 75, shown as "75%".
                                binding.tvAssetScanning.text = "${Math.floor(response.asset_scanning!! * 100).toInt()}%"
                                binding.tvAveOrderSize.text= GeneralUtils.formatMoney(response.average_order_size)
                                binding.tvPast2MonthsSales.text= GeneralUtils.formatMoney(response.total_past_sales)
                                // Drops any fraction of the order count, so 12.0 is shown as "12".
                                binding.tvTotalOrders.text = response.total_orders!!.toInt().toString()
                                binding.tvTotalSales.text = GeneralUtils.formatMoney(response.total_amount)

                                // Returns so the "none" fallback below is not applied over the
                                // filled fields.
                                return
                            }
                        }
                    }

                    // Reached when the data, j_return or its list is missing or empty; every field
                    // then shows the "none" text.
                    binding.assortmentList.visibility = View.GONE
                    binding.tvAssortmentNone.visibility = View.VISIBLE

                    binding.tvAssetScanning.text = requireContext().getString(R.string.none)
                    binding.tvAveOrderSize.text= requireContext().getString(R.string.none)
                    binding.tvPast2MonthsSales.text= requireContext().getString(R.string.none)
                    binding.tvTotalOrders.text = requireContext().getString(R.string.none)
                    binding.tvTotalSales.text = requireContext().getString(R.string.none)
                }
            }

            else -> {
                // Error path: clears the loading state, then shows a toast only when an error code
                // is present.
                ProgressDialogUtils.dismissDialog()
                binding.swipeContainer.isRefreshing = false
                resource.errorCode?.let { error ->
                    when (error.toInt()) {
                        // A 401 reuses the same relogin message as the invalid-token success case;
                        // other codes go to showToastMessage by number.
                        401 -> {
                            kpiViewModel.showToastMessageString(
                                requireContext().getString(
                                    R.string.invalid_token_relogin
                                )
                            )
                        }
                        else -> {
                            kpiViewModel.showToastMessage(error.toInt())
                        }
                    }
                }
            }
        }
    }

    /**
     * Errors and loading are ignored, so the spinner stays empty and getKpi returns early until a
     * principal list arrives.
     */
    private fun handlePrincipalResult(resource: Resource<ArrayList<Principal>>) {
        when (resource) {
            is Resource.DataError -> {}
            is Resource.Loading -> {}
            is Resource.Success -> {

                // A success is expected to carry data; a null list throws here.
                resource.data!!.let {
                    kpiViewModel.principalList = it
                    val principalSpinner: MutableList<String> = mutableListOf()
                    for (principal: Principal in kpiViewModel.principalList) {
                        principalSpinner.add(principal.principal_name)
                    }

                    // Looks up a fixed principal name so it can be preselected; -1 means it is
                    // absent, and the spinner then keeps its first entry.
                    val unileverPos = principalSpinner.indexOf("UNILEVER PHILIPPINES")
                    val aaPrincipal: ArrayAdapter<Any?> =
                        ArrayAdapter<Any?>(requireContext(), android.R.layout.simple_spinner_item, principalSpinner.toMutableList<Any?>())
                    aaPrincipal.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                    binding.spinnerPrincipal.adapter = aaPrincipal

                    if(unileverPos != -1)
                        binding.spinnerPrincipal.setSelection(unileverPos)

                    // The listener is set after the adapter. The spinner also reports its initial
                    // selection, which sends the first KPI request for non-matching companies.
                    binding.spinnerPrincipal.onItemSelectedListener =
                        object : AdapterView.OnItemSelectedListener {

                            override fun onItemSelected(
                                parent: AdapterView<*>?,
                                view: View?,
                                position: Int,
                                id: Long
                            ) {
                                // The chosen name is stored in the view model, but getKpi reads
                                // the spinner directly.
                                kpiViewModel.selectedPrincipal = binding.spinnerPrincipal.selectedItem.toString()
                                getKpi()
                            }

                            override fun onNothingSelected(parent: AdapterView<*>?) {

                            }

                        }
                }
            }
            else -> {}
        }
    }
}
