/*
 * Shows a store's settlements in a paged list of 20 per page, filtered by a status spinner, an
 * optional date range and a sort direction, with a promo/loyalty tab switch. Every control resets
 * the shared paging and sort state, then calls getSettlements, which builds the request from the
 * current widgets and hands it to the activity-scoped view model. Results arrive through the
 * observed liveData in handleDataResult. There the payload is converted to typed objects, each
 * transaction's loyalty and promo entries are merged and totalled, and the adapter's list is
 * replaced on page 1 or extended on later pages.
 */
package com.fentenor.superstore.mvvm.ui.storeSettlements

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.add
import androidx.fragment.app.commit
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.fentenor.superstore.Cache
import com.fentenor.superstore.R
import com.fentenor.superstore.databinding.FragmentStoreSettlementsListBinding
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.dto.storeSettlements.StoreSettlementsData
import com.fentenor.superstore.mvvm.data.dto.storeSettlements.TransactionEntries
import com.fentenor.superstore.mvvm.ui.promo.PromoPageDetail
import com.fentenor.superstore.mvvm.utils.SingleEvent
import com.fentenor.superstore.mvvm.utils.observe
import com.fentenor.superstore.mvvm.utils.showToast
import com.fentenor.superstore.utils.EndlessRecyclerOnScrollListener
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.ProgressDialogUtils
import com.fentenor.superstore.widget.TabSwitchButton
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@AndroidEntryPoint
class StoreSettlementsList : Hilt_StoreSettlementsList() {
    /**
     * Assigned in onCreateView, so every other method must run after the view exists.
     */
    private lateinit var binding: FragmentStoreSettlementsListBinding
    /**
     * Scoped to the activity, so its data outlives this fragment; onDestroy clears it for that
     * reason.
     */
    private val settlementsViewModel: SettlementsViewModel by activityViewModels()
    private val moshi = Moshi.Builder().build()
    /**
     * Both calendars start at the current moment; the request reads the formatted label text, not
     * these objects.
     */
    private val calendarFrom = Calendar.getInstance()
    private val calendarTo = Calendar.getInstance()
    /**
     * Either "desc" or "asc"; sent as transaction_sort_value and toggled by the sort button.
     */
    private var sortFilter = "desc"
    private var tabFlag = "promo"
    /**
     * One-based; page 1 replaces the list, any higher page appends to it.
     */
    private var page = 1
    /**
     * Captured when the fragment is constructed and used as the latest allowed start date.
     */
    var myCalendar: Calendar = Calendar.getInstance()
    /**
     * Set to true by the search button and never reset, so later refreshes, scrolls and filter
     * changes keep sending the date range.
     */
    private var isDateFiltered = false
    var fDate : DatePickerDialog.OnDateSetListener? = null
    var tDate : DatePickerDialog.OnDateSetListener? = null
    private lateinit var cache: Cache
    lateinit var endlessRecyclerOnScrollListener: EndlessRecyclerOnScrollListener
    lateinit var adapter: SettlementsReclerviewAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentStoreSettlementsListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The observer is registered before the first request so its Loading state shows the
        // progress dialog.
        observe(settlementsViewModel.liveData, ::handleDataResult)
        observeToast(settlementsViewModel.showToast)

        // Must be set before getSettlements, which reads the store id from it.
        cache = Cache.getInstance(requireContext())

        initComponents()
        getSettlements(isDateFiltered)
    }

    private fun observeToast(event: LiveData<SingleEvent<Any>>){
        binding.root.showToast(this, event, Toast.LENGTH_SHORT)
    }

    private fun handleDataResult(resource: Resource<DynamicResponseAny>) {
        when (resource) {
            is Resource.Loading -> {
                ProgressDialogUtils.showDialog(
                    "Loading. Please wait..", requireActivity(), false
                )
            }
            is Resource.Success -> {
                ProgressDialogUtils.dismissDialog()
                binding.swipeContainer.isRefreshing = false

                // Success is assumed to carry data.
                val response = resource.data!!
                // Only responses tagged with GET_SETTLEMENTS are processed; any other flag just
                // dismisses the dialog.
                if(response.actionFlag.equals(GET_SETTLEMENTS)){
                    // An empty or null result clears the list on page 1, but on later pages leaves
                    // the list as it is.
                    if ((response.j_return?.size ?: 0) > 0) {
                        // The untyped j_return is serialised back to JSON and parsed again with a
                        // typed adapter to get StoreSettlementsData objects.
                        val rawJson = moshi.adapter(List::class.java).toJson((response.j_return!!))
                        Timber.d("<>>>>>>>>>>>CONVERTED PROMO $rawJson")
                        val myType = Types.newParameterizedType(MutableList::class.java, StoreSettlementsData::class.java)
                        val jsonAdapter = moshi.adapter<List<StoreSettlementsData>>(myType)
                        val convert: List<StoreSettlementsData> = jsonAdapter.fromJson(rawJson)!!
                        val jReturn = ArrayList<TransactionEntries>()
                        // On later pages the items already shown are copied first, so updateItems
                        // receives the whole list.
                        if (page != 1) jReturn.addAll(adapter.getItems())
                        // Only the first element's transactions are used.
                        jReturn.addAll(convert[0].transactions!!)
                        // The flags and totals are recomputed for every item, including those kept
                        // from earlier pages.
                        for (each in jReturn) {
                            // Loyalty entries come first, then promo; both lists must be non-null.
                            each.merged = each.loyalty!! + each.promo!!
                            var totalSettlement = 0.0
                            // If merged is empty, isSettled, isPending and the total are left as
                            // they were.
                            if (each.merged!!.isNotEmpty()) {
                                var settledCount = 0
                                var pendingCount = 0
                                each.merged!!.forEach { promo ->
                                    if (promo.status!!.lowercase() == "settled") {
                                        ++settledCount
                                    }
                                    if (promo.status!!.lowercase() == "pending") {
                                        ++pendingCount
                                    }
                                    totalSettlement += promo.settlement_amount!!
                                }
                                // A flag is set only when every entry has that status. For
                                // example, entries settled 100.0, settled 20.0 and pending 50.0
                                // set neither flag, and the total is 170.0.
                                if (settledCount == each.merged!!.size) {
                                    each.isSettled = true
                                }
                                if (pendingCount == each.merged!!.size) {
                                    each.isPending = true
                                }
                                // The total sums all entries regardless of status.
                                each.total_settlement_amount = totalSettlement
                            }
                        }
                        // The header shows the server's settlement_amount for the first element,
                        // not a sum of the per-transaction totals.
                        binding.tvTotal.text = "Total: ${GeneralUtils.formatMoney(convert[0].settlement_amount)}"
                        adapter.updateItems(jReturn)
                    } else if (page == 1) {
                        adapter.updateItems(ArrayList())
                    }
                }
            }
            else -> {
                // Errors stop both loading indicators; a toast appears only when errorCode is
                // non-null.
                ProgressDialogUtils.dismissDialog()
                binding.swipeContainer.isRefreshing = false

                resource.errorCode?.let { settlementsViewModel.showToastMessage(it) }
            }
        }
    }

    private fun initComponents() {
        binding.tabswitchTab.addButtons("Promo", "Loyalty")

        // The date listeners only update the calendar and its label; nothing is fetched until
        // search is pressed.
        fDate = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            calendarFrom.set(Calendar.YEAR, year)
            calendarFrom.set(Calendar.MONTH, monthOfYear)
            calendarFrom.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            updateLabel(binding.dateFrom, calendarFrom)
        }
        tDate =  DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            calendarTo.set(Calendar.YEAR, year)
            calendarTo.set(Calendar.MONTH, monthOfYear)
            calendarTo.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            updateLabel(binding.dateTo, calendarTo)
        }

        // Both labels start at today, so a search without picking dates sends today for both ends.
        updateLabel(binding.dateFrom, calendarFrom)
        updateLabel(binding.dateTo, calendarTo)

        initSwipeContainer()
        initSpinner()
        initOnClick()
        initRecyclerview()
    }

    private fun initSwipeContainer(){
        binding.swipeContainer.setOnRefreshListener {
            // The endless listener is reset together with page so that scrolling can trigger
            // onLoadMore again from the start.
            endlessRecyclerOnScrollListener.reset()
            page = 1
            getSettlements(isDateFiltered)
        }
        binding.swipeContainer.setColorSchemeResources(R.color.base_blue, R.color.base_green, R.color.orange, R.color.red)
    }

    private fun initSpinner() {
        val adapter = ArrayAdapter(requireContext(), R.layout.simple_spinner_item, listOf("All", "Settled", "Unsettled", "Pending"))
        binding.spinnerStatus.setAdapter(adapter)
        // Saving is disabled, so a recreated view starts at "All" instead of restoring the old
        // selection.
        binding.spinnerStatus.isSaveEnabled = false

        binding.spinnerStatus.onItemSelectedListener =  object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Any status change resets the sort to descending and reloads from page 1.
                endlessRecyclerOnScrollListener.reset()
                setSortFilter("desc")
                page = 1
                getSettlements(isDateFiltered)
            }
            override fun onNothingSelected(parent: AdapterView<*>?) { }
        }
    }

    private fun initOnClick(){
        binding.linBtnBack.setOnClickListener {
            requireActivity().supportFragmentManager.popBackStack()
            requireActivity().overridePendingTransition(R.anim.to_right, R.anim.to_left)
        }

        binding.btnSort.setOnClickListener {
            // The list is cleared at once, before the reversed order is fetched.
            adapter.updateItems(ArrayList())
            if (sortFilter == "desc") setSortFilter("asc") else setSortFilter("desc")
            page = 1
            getSettlements(isDateFiltered)
        }

        binding.dateFrom.setOnClickListener{
            val dpd = DatePickerDialog(requireContext(), fDate, calendarFrom.get(Calendar.YEAR), calendarFrom.get(Calendar.MONTH),
                calendarFrom.get(Calendar.DAY_OF_MONTH)
            )
            // No start date later than the fragment's creation time can be picked.
            dpd.datePicker.maxDate = myCalendar.timeInMillis
            dpd.show()
        }

        binding.dateTo.setOnClickListener{
            val dpd = DatePickerDialog(requireContext(), tDate, calendarTo.get(Calendar.YEAR), calendarTo.get(Calendar.MONTH),
                calendarTo.get(Calendar.DAY_OF_MONTH)
            )
            // The end date may lie at most 30 days after the start date
            dpd.datePicker.minDate = calendarFrom.timeInMillis
            // calendarFrom is moved forward temporarily to compute the upper bound. For example, a
            // start of Jan 10 gives a maximum of Feb 9.
            calendarFrom.add(Calendar.DATE, 30)
            dpd.datePicker.maxDate = calendarFrom.timeInMillis
            dpd.show()
            // Moving it back keeps calendarFrom equal to the chosen start date after the dialog
            // has taken its bounds.
            calendarFrom.add(Calendar.DATE, (-30))
        }

        binding.btnSearch.setOnClickListener {
            // The date range is turned on for this request and for all later ones.
            isDateFiltered = true
            setSortFilter("desc")
            page = 1
            getSettlements(true)
        }

        binding.tabswitchTab.setOnClickListener(TabSwitchButton.OnClickListenerSegmentedButton { position ->
            endlessRecyclerOnScrollListener.reset()
            // Position 0 selects "promo"; any other position selects "loyalty".
            tabFlag = if (position == 0) "promo" else "loyalty"
            setSortFilter("desc")
            page = 1
            getSettlements(isDateFiltered)
        })
    }

    private fun initRecyclerview(){
        val layoutManager =  LinearLayoutManager(requireContext())
        binding.settlementsRecyclerView.layoutManager = layoutManager
        adapter = SettlementsReclerviewAdapter(ArrayList(), {
            goToOrderDetails(it)
        })
        endlessRecyclerOnScrollListener = object : EndlessRecyclerOnScrollListener( layoutManager ) {
            // The page is incremented before fetching so that handleDataResult appends the next
            // page.
            override fun onLoadMore() {
                ++page
                getSettlements(isDateFiltered)
            }
        }
        adapter.onAttachedToRecyclerView(binding.settlementsRecyclerView)
        binding.settlementsRecyclerView.adapter = adapter
        binding.settlementsRecyclerView.addOnScrollListener(endlessRecyclerOnScrollListener)
    }

    private fun updateLabel(textField: TextView, calendarVal: Calendar) {
        val myFormat = "MMM dd, yyyy"
        // Uses the same pattern that getSettlements passes to formatDateStamp when it reads these
        // labels back.
        val sdf = SimpleDateFormat(myFormat, Locale.US)
        textField.text =  sdf.format(calendarVal.time)
    }

    /**
     * The sort button shows a down arrow for "desc" and an up arrow for anything else, then stores
     * the value.
     */
    private fun setSortFilter(sort: String) {
        if (sort == "desc") {
            binding.btnSort.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_drop_down),
                null
            )
        } else {
            binding.btnSort.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_drop_up),
                null
            )
        }
        sortFilter = sort
    }

    /**
     * When isFiltered is true, the label dates are added as se_start_date and se_end_date.
     */
    private fun getSettlements(isFiltered: kotlin.Boolean) {
        val params = HashMap<String, String>()
        params["store_id"] = cache.getString(Cache.STORE_ID)
        params["transaction_sort_field"] = "transaction_se_date"
        params["transaction_sort_value"] = sortFilter
        params["transaction_page"] = page.toString()
        params["transaction_limit"] = "20"
        // "All" sends no status; any other choice is sent in lower case, so "Unsettled" becomes
        // "unsettled".
        if(binding.spinnerStatus.selectedItem.toString() != "All"){
            val status = binding.spinnerStatus.selectedItem.toString().lowercase(Locale.ROOT)
            params["status"] = status
        }
        if (isFiltered) {
            params["se_start_date"] = GeneralUtils.formatDateStamp("MMM dd, yyyy", binding.dateFrom.text.toString())
            params["se_end_date"] = GeneralUtils.formatDateStamp("MMM dd, yyyy", binding.dateTo.text.toString())
        }
        params["group_by_se"] = "true"
        // handleDataResult acts only on responses whose actionFlag equals this value.
        params["actionFlag"] = GET_SETTLEMENTS
        params["settlement_account"] = "all"
        settlementsViewModel.getSettlements(params)
    }

    /**
     * Adds the detail page over this fragment and hides this one instead of replacing it, so
     * popping the back stack shows the same list and scroll position again.
     */
    private fun goToOrderDetails(seId: String){
        val bundle = Bundle()
        bundle.putString("sales_entry_id", seId)
        parentFragmentManager.commit {
            setReorderingAllowed(true); setCustomAnimations(R.anim.slide_in_to_left, R.anim.slide_out_to_left, R.anim.slide_in_to_right, R.anim.slide_out_to_right);
            add<PromoPageDetail>(R.id.fragment_container_view, args = bundle, tag = PromoPageDetail.TAG)
            hide(this@StoreSettlementsList)
            addToBackStack(PromoPageDetail.TAG)
        }
    }

    /**
     * Clears the activity-scoped data so a later instance does not start with this one's results.
     */
    override fun onDestroy() {
        super.onDestroy()
        settlementsViewModel.clearData()
    }

    companion object {
        const val GET_SETTLEMENTS = "get_settlements_promo"
        const val PARENT = 0
        const val CHILD = 1
    }
}
