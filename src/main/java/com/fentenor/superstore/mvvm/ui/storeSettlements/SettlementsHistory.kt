/*
 * Shows a paged list of settlements for the cached store, filtered by status and a date range, and
 * opens a details screen when an item is tapped. onViewCreated registers the observers, builds the
 * date pickers, spinner, swipe refresh and list, then asks for page 1. Every request reads the
 * spinner and the two date labels into a parameter map for the view model. Results come back
 * through liveData to handleDataResult, which appends to the shown items on later pages and marks
 * each entry settled or pending. Search, a status change and swipe refresh all reset the paging
 * state before they fetch again, and scrolling to the end fetches the next page.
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
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.lifecycle.LiveData
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.R
import com.fentenor.superstore.databinding.FragmentSettlementsHistoryBinding
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.dto.storeSettlements.StoreSettlementsData
import com.fentenor.superstore.mvvm.utils.SingleEvent
import com.fentenor.superstore.mvvm.utils.observe
import com.fentenor.superstore.mvvm.utils.showToast
import com.fentenor.superstore.utils.EndlessRecyclerOnScrollListener
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.ProgressDialogUtils
import dagger.hilt.android.AndroidEntryPoint
import java.lang.reflect.ParameterizedType
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import timber.log.Timber

@AndroidEntryPoint
class SettlementsHistory : Hilt_SettlementsHistory() {
    private lateinit var binding: FragmentSettlementsHistoryBinding
    private lateinit var cache: Cache
    /**
     * Scoped to this fragment, so its liveData and toast events stop when the fragment's view
     * lifecycle ends.
     */
    private val settlementsViewModel: SettlementsViewModel by viewModels()

    /**
     * Used only in handleDataResult to turn the untyped response back into JSON and then into
     * typed objects.
     */
    private val moshi: Moshi = Moshi.Builder().build()

    lateinit var adapter: SettlementsHistoryAdapter
    var fDate: DatePickerDialog.OnDateSetListener? = null
    /**
     * Holds the picked start date. Requests read the label text, not this calendar, so the label
     * must be updated whenever it changes.
     */
    private val calendarFrom = Calendar.getInstance()
    var tDate: DatePickerDialog.OnDateSetListener? = null
    private val calendarTo = Calendar.getInstance()
    lateinit var endlessRecyclerOnScrollListener: EndlessRecyclerOnScrollListener
    /**
     * One-based page number sent with each request. A value above 1 tells handleDataResult to
     * append rather than replace.
     */
    private var page = 1
    /**
     * Set once when the fragment is created and used as the latest date the From picker allows.
     */
    var myCalendar: Calendar = Calendar.getInstance()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSettlementsHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observe(settlementsViewModel.liveData, ::handleDataResult)
        observeToast(settlementsViewModel.showToast)
        // Must be set before getSettlementsHistories, which reads the store id from it.
        cache = Cache.getInstance(requireContext())
        initComponents()
        getSettlementsHistories()
    }

    private fun observeToast(event: LiveData<SingleEvent<Any>>) {
        binding.root.showToast(this, event, Toast.LENGTH_SHORT)
    }


    private fun initSpinner() {
        // These labels double as filter values. Any choice except "All" is lowercased and sent as
        // history_status.
        val array: List<String> = listOf("All", "Settled", "Pending")
        val adapter: ArrayAdapter<String> = ArrayAdapter<String>(requireContext(), R.layout.simple_spinner_item, array)
        binding.spinnerStatus.setAdapter(adapter)
        // Turns off saved view state, so a recreated view starts again at the first entry, "All".
        binding.spinnerStatus.setSaveEnabled(false)
        binding.spinnerStatus.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Clears the paging state and the list so the response is handled as a fresh first
                // page. The search button and swipe refresh use the same steps.
                endlessRecyclerOnScrollListener.reset()
                page = 1
                this@SettlementsHistory.adapter.updateItems(ArrayList())
                getSettlementsHistories()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        }
    }

    private fun initComponents() {
        // The picker listeners only store the date and redraw the label. No request is made until
        // Search, a status change or a refresh.
        fDate = DatePickerDialog.OnDateSetListener { view, year, month, day ->
            calendarFrom[Calendar.YEAR] = year
            calendarFrom[Calendar.MONTH] = month
            calendarFrom[Calendar.DAY_OF_MONTH] = day
            updateLabel(binding.dateFrom, calendarFrom)
        }
        tDate = DatePickerDialog.OnDateSetListener { view, year, month, day ->
            calendarTo[Calendar.YEAR] = year
            calendarTo[Calendar.MONTH] = month
            calendarTo[Calendar.DAY_OF_MONTH] = day
            updateLabel(binding.dateTo, calendarTo)
        }

        // Both labels start with the current date, so the first request covers a single day.
        updateLabel(binding.dateFrom, calendarFrom)
        updateLabel(binding.dateTo, calendarTo)

        initSwipeContainer()
        initSpinner()
        initOnClick()
        initRecyclerview()

    }

    private fun initSwipeContainer() {
        binding.swipeContainer.setOnRefreshListener(OnRefreshListener {
            endlessRecyclerOnScrollListener.reset()
            page = 1
            adapter.updateItems(ArrayList())
            getSettlementsHistories()
        })
        binding.swipeContainer.setColorSchemeResources(
            R.color.base_blue,
            R.color.base_green,
            R.color.orange,
            R.color.red
        )
    }


    private fun initOnClick() {
        binding.linBtnBack.setOnClickListener {
            // Pops this fragment off the activity's back stack and plays the return animation.
            requireActivity().supportFragmentManager.popBackStack()
            requireActivity().overridePendingTransition(R.anim.to_right, R.anim.to_left)
        }
        binding.dateFrom.setOnClickListener {
            val dp = DatePickerDialog(
                requireContext(), fDate,
                calendarFrom[Calendar.YEAR], calendarFrom[Calendar.MONTH], calendarFrom[Calendar.DAY_OF_MONTH]
            )
            // The start date cannot be later than the time captured in myCalendar.
            dp.datePicker.maxDate = myCalendar.timeInMillis
            dp.show()
        }
        binding.dateTo.setOnClickListener {

            val dp2 = DatePickerDialog(
                requireContext(), tDate,
                calendarTo[Calendar.YEAR], calendarTo[Calendar.MONTH], calendarTo[Calendar.DAY_OF_MONTH]
            )
            // The end date must fall between the start date and 30 days after it; for a start on
            // day 1 of a month, the latest end is day 31. calendarFrom is moved forward only to
            // read that limit and is moved back right after.
            dp2.datePicker.minDate = calendarFrom.timeInMillis
            calendarFrom.add(Calendar.DATE, 30);
            dp2.datePicker.maxDate = calendarFrom.timeInMillis
            dp2.show()
            calendarFrom.add(Calendar.DATE, -30);
        }
        binding.btnSearch.setOnClickListener {
            endlessRecyclerOnScrollListener.reset()
            page = 1
            adapter.updateItems(ArrayList())
            getSettlementsHistories()
        }
    }


    private fun initRecyclerview() {
        val mLayoutManager = LinearLayoutManager(
            requireContext()
        )
        binding.historyRecyclerView.layoutManager = mLayoutManager
        // The tap callback passes every detail as a string in the Bundle. Any payment_method other
        // than "gcash", in any letter case, is labelled Maya, and a null payment_method throws.
        adapter = SettlementsHistoryAdapter(ArrayList()) { transactions, settlementData ->
            val details = SettlementHistoryDetails()

            val settlementsData = Bundle()
            val transactionCount = transactions
            val settlementDate = settlementData.settlement_date
            val settlementAccount = if (settlementData.payment_method!!.lowercase() == "gcash") {
                "Gcash: ${settlementData.payment_account_no}"
            } else {
                "Maya: ${settlementData.payment_account_no}"
            }
            val amount = GeneralUtils.formatMoney(settlementData.total_settled)
            val payRef = settlementData.payment_reference

            settlementsData.putString("transactions", transactionCount)
            settlementsData.putString("settlement_date", settlementDate)
            settlementsData.putString("settlement_account", settlementAccount)
            settlementsData.putString("amount", amount)
            settlementsData.putString("payment_reference", payRef)

            details.arguments = settlementsData

            val transaction = requireActivity().supportFragmentManager.beginTransaction()
            transaction.setCustomAnimations(
                R.anim.slide_in_to_left,
                R.anim.slide_out_to_left,
                R.anim.slide_in_to_right,
                R.anim.slide_out_to_right
            )
            // The details fragment is added and this one is hidden rather than replaced, so the
            // loaded list and paging state remain when the back stack returns here.
            transaction.add(R.id.fragment_container_view, details)
            transaction.addToBackStack(details::class.simpleName)
            transaction.hide(this@SettlementsHistory)
            transaction.commit()

        }

        endlessRecyclerOnScrollListener = object : EndlessRecyclerOnScrollListener(mLayoutManager) {
            override fun onLoadMore() {
                // The page is increased before fetching, so the result is appended to the current
                // items.
                page++
                getSettlementsHistories()
            }
        }


        adapter.onAttachedToRecyclerView(binding.historyRecyclerView)
        binding.historyRecyclerView.adapter = adapter
        binding.historyRecyclerView.addOnScrollListener(endlessRecyclerOnScrollListener)
    }

    private fun updateLabel(text: TextView?, calendar: Calendar) {
        val myFormat = "MMM dd, yyyy"
        val sdf = SimpleDateFormat(myFormat, Locale.US)
        // The label pattern must match the one getSettlementsHistories passes to formatDateStamp,
        // because requests parse the dates back from this text. Locale.US keeps month names stable
        // across device locales.
        text!!.text = sdf.format(calendar.time)
    }


    private fun handleDataResult(resource: Resource<DynamicResponseAny>) {
        if (resource is Resource.Loading) {
            ProgressDialogUtils.showDialog("Loading. Please wait..", requireActivity(), false)
        }
        else if (resource is Resource.Success) {
            ProgressDialogUtils.dismissDialog()
            binding.swipeContainer.isRefreshing = false
            val data = resource.data
            if (data != null) {
                // Throws if the response has no j_return. Only the first element is read.
                val response = data.j_return!!

                if (response[0]["data"] == null) {
                    // A missing data key shows the empty state only on page 1. On later pages the
                    // current list stays as it is.
                    if (page == 1) {
                        binding.tvNothingToDisplay.visibility = View.VISIBLE
                    }
                    return
                }

                // The response is an untyped list, so it is written back to JSON here and parsed
                // below with a typed List<StoreSettlementsData> adapter.
                val adapJsonObj = moshi.adapter(List::class.java)
                val JArrayReturn = adapJsonObj.toJson(response)

                Timber.d("<>>>>>>>>>>>CONVERTED $JArrayReturn")

                //transform to pojo
                val type: ParameterizedType = Types.newParameterizedType(List::class.java, StoreSettlementsData::class.java)
                val settlementsAdapter: JsonAdapter<List<StoreSettlementsData>> = moshi.adapter<List<StoreSettlementsData>>(type)
                val storeSettlements: List<StoreSettlementsData> = settlementsAdapter.fromJson(JArrayReturn)!!

                val newList: MutableList<StoreSettlementsData> = ArrayList()
                if (page > 1) {
                    // On later pages the current adapter items come first, so newList holds every
                    // page loaded so far.
                    newList.addAll(adapter.getItems())
                }
                // Only the first parsed element's data is shown, and a null data list throws.
                newList.addAll(storeSettlements[0].data!!)


                for(res in newList) {
                    // merged is set to the same list as data, and the status counts are computed
                    // from it.
                    res.merged = res.data!!

                    if (res.merged!!.isNotEmpty()) {
                        var isSettledCount = 0
                        var isPendingStatus = 0

                        for (r in res.merged!!) {

                            if (r.history_status!!.lowercase() == "settled") {
                                isSettledCount++
                            }
                            if(r.history_status!!.lowercase() == "pending") {
                                isPendingStatus++
                            }

                        }

                        // A flag is set only when every entry has that status. For example, 2
                        // settled and 1 pending out of 3 gives counts of 2 and 1, so neither flag
                        // is set.
                        if (isSettledCount == res.merged!!.size)
                            res.isSettled = true
                        if (isPendingStatus == res.merged!!.size) {
                            res.isPending = true
                        }
                    }
                }


                //show data
                if (page == 1 && newList.size == 0) {
                    binding.tvNothingToDisplay.visibility = View.VISIBLE
                }
                else {
                    // The whole accumulated list replaces the adapter contents, including the
                    // items from earlier pages.
                    binding.tvNothingToDisplay.visibility = View.GONE
                    adapter.updateItems(newList)
                }

            }

        }
        else {
            // Any result that is neither Loading nor Success clears the progress state. A toast is
            // shown only when an error code is present.
            ProgressDialogUtils.dismissDialog()
            binding.swipeContainer.isRefreshing = false
            resource.errorCode?.let { errorCode ->
                settlementsViewModel.showToastMessage(errorCode)
            }
        }

    }


    private fun getSettlementsHistories() {
        val params = HashMap<String, String>()
        // The store filter comes from the id saved in Cache.
        params["stores"] = cache.getString(Cache.STORE_ID)
        params["with_details"] = "true"
        params["store_type"] = ""
        params["sort_field"] = "settlement_date"
        params["sort_value"] = "desc"
        params["page"] = page.toString()
        // Ten items are asked for per page. The endless scroll listener triggers the next page
        // number.
        params["limit"] = "10"
        params["settlement_type"] = ""
        params["db_identifier"] = Constants.getDbIdentifier()

        // "All" omits history_status entirely, so results are not filtered by status.
        if (binding.spinnerStatus.selectedItem.toString() != "All") {
            params["history_status"] = binding.spinnerStatus.selectedItem.toString().lowercase()
        }

        // Retrieve dates from UI
        val fromDate = binding.dateFrom.text.toString()
        val toDate = binding.dateTo.text.toString()

        // The date labels are parsed with the same pattern that updateLabel writes them in.
        val formatFrom = GeneralUtils.formatDateStamp("MMM dd, yyyy", fromDate)
        params["start_date"] = formatFrom

        // Format DateTo
        val formatTo = GeneralUtils.formatDateStamp("MMM dd, yyyy", toDate)
        params["end_date"] = formatTo

        // The result arrives later through liveData and is handled by handleDataResult.
        settlementsViewModel.getSettlementsHistory(params)

    }
}
