/*
 * Shows a paged list of audit log entries for the cached store, limited to a chosen date range.
 * onViewCreated subscribes to the view model's result and toast LiveData, sets up the date
 * pickers, swipe refresh, search button and an endless-scroll RecyclerView, then requests page
 * one. Every request goes through getAuditLogs, which reads the range back from the two date
 * labels, so each label must match its calendar. Results reach handleDataResult, which reparses
 * the untyped j_return list into AuditLogsRes and either replaces or appends to the adapter's
 * items, depending on the shared page counter. Refresh and search set page back to 1, clear the
 * adapter and reset the scroll listener before fetching.
 */
package com.fentenor.superstore.mvvm.ui.storeSettlements

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.fentenor.superstore.Cache
import com.fentenor.superstore.R
import com.fentenor.superstore.databinding.FragmentSettlementsAuditLogsBinding
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.dto.storeSettlements.AuditLogsDetails
import com.fentenor.superstore.mvvm.data.dto.storeSettlements.AuditLogsRes
import com.fentenor.superstore.mvvm.utils.SingleEvent
import com.fentenor.superstore.mvvm.utils.observe
import com.fentenor.superstore.mvvm.utils.showToast
import com.fentenor.superstore.utils.EndlessRecyclerOnScrollListener
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.ProgressDialogUtils
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import timber.log.Timber

@AndroidEntryPoint
class SettlementsAuditLogs : Hilt_SettlementsAuditLogs() {
    private val settlementsViewModel: SettlementsViewModel by viewModels()
    /**
     * Used only to turn the untyped j_return payload into typed AuditLogsRes objects by converting
     * it to JSON and back.
     */
    private val moshi: Moshi = Moshi.Builder().build()
    private lateinit var binding: FragmentSettlementsAuditLogsBinding
    /**
     * calendarFrom and calendarTo hold the selected range; both start at the current time, so the
     * first request covers a single day.
     */
    private val calendarFrom: Calendar = Calendar.getInstance()
    private val calendarTo: Calendar = Calendar.getInstance()
    lateinit var endlessRecyclerOnScrollListener: EndlessRecyclerOnScrollListener
    lateinit var adapter: AuditLogsAdapter
    private lateinit var cache: Cache
    /**
     * One-based page number sent with each request; page 1 replaces the list, higher pages append
     * to it.
     */
    private var page = 1
    /**
     * Serves as the upper limit of the start-date picker; it is the time at which the fragment was
     * created.
     */
    var myCalendar: Calendar = Calendar.getInstance()
    var tDate: DatePickerDialog.OnDateSetListener? = null
    var fDate: DatePickerDialog.OnDateSetListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentSettlementsAuditLogsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observe(settlementsViewModel.liveData, ::handleDataResult)
        observeToast(settlementsViewModel.showToast)
        // Must be assigned before getAuditLogs runs, because that reads STORE_ID from the lateinit
        // cache.
        cache = Cache.getInstance(requireContext())
        // Fills the date labels that getAuditLogs parses, so it has to run before the first fetch.
        initComponents()
        getAuditLogs()
    }

    private fun observeToast(liveData: LiveData<SingleEvent<Any>>) {
        binding.root.showToast(this, liveData, Toast.LENGTH_SHORT)
    }

    private fun handleDataResult(response: Resource<DynamicResponseAny>) {
        when (response) {
            is Resource.Loading -> {
                ProgressDialogUtils.showDialog(
                    "Loading. Please wait..",
                    requireActivity(),
                    false
                )
            }
            is Resource.Success -> {
                ProgressDialogUtils.dismissDialog()
                // Stops the swipe spinner on success whether or not a swipe started the request.
                binding.swipeContainer.isRefreshing = false
                response.data?.let { res ->
                    if (res.j_return!![0]["logs"] != null) {

                        // j_return holds generic maps, so it is written back to JSON and then
                        // parsed with a List<AuditLogsRes> adapter built from a parameterized
                        // type.
                        val listAdapter = moshi.adapter(List::class.java)
                        val jsonString = listAdapter.toJson(res.j_return!!)

                        Timber.d("<>>>>>>>>>>>CONVERTED $jsonString")

                        val type = Types.newParameterizedType(List::class.java, AuditLogsRes::class.java)
                        val model = moshi.adapter<List<AuditLogsRes>>(type).fromJson(jsonString)

                        val items: MutableList<AuditLogsDetails> = mutableListOf()
                        // On later pages the current items are copied first so the new page is
                        // appended; for example, 20 shown plus 10 fetched gives 30.
                        if (page > 1) {
                            items.addAll(adapter.items)
                        }
                        items.addAll(model!![0].logs!!)
                        // An empty first page shows the empty text; an empty later page still
                        // calls updateItems, with the unchanged list.
                        if (page == 1 && items.size == 0) {
                            binding.tvNothingToDisplay.visibility = View.VISIBLE
                            return
                        } else {
                            binding.tvNothingToDisplay.visibility = View.GONE
                            adapter.updateItems(items)
                        }
                    }else{
                        if(page == 1){
                            binding.tvNothingToDisplay.visibility = View.VISIBLE
                        }
                    }
                }
            }
            else -> {
                ProgressDialogUtils.dismissDialog()
                binding.swipeContainer.isRefreshing = false
                // Only a non-null errorCode goes to the view model, and its showToast LiveData is
                // observed through observeToast.
                response.errorCode?.let { settlementsViewModel.showToastMessage(it) }
            }
        }
    }

    private fun initComponents() {
        // Create an OnDateSetListener
        fDate = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            calendarFrom[Calendar.YEAR] = year
            calendarFrom[Calendar.MONTH] = monthOfYear
            calendarFrom[Calendar.DAY_OF_MONTH] = dayOfMonth
            updateLabel(binding.dateFrom, calendarFrom)
        }
        // Create an OnDateSetListener
        tDate = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            calendarTo[Calendar.YEAR] = year
            calendarTo[Calendar.MONTH] = monthOfYear
            calendarTo[Calendar.DAY_OF_MONTH] = dayOfMonth
            updateLabel(binding.dateTo, calendarTo)
        }

        updateLabel(binding.dateFrom, calendarFrom)
        updateLabel(binding.dateTo, calendarTo)
        initSwipeContainer()
        initOnClick()
        initRecyclerview()
    }

    private fun initSwipeContainer() {
        binding.swipeContainer.setOnRefreshListener {
            endlessRecyclerOnScrollListener.reset()
            page = 1
            adapter.updateItems(mutableListOf())
            getAuditLogs()
        }
        binding.swipeContainer.setColorSchemeResources(
            R.color.base_blue,
            R.color.base_green,
            R.color.orange,
            R.color.red
        )
    }

    private fun initOnClick() {
        binding.linBtnBack.setOnClickListener { view: View? ->
            requireActivity().supportFragmentManager.popBackStack()
            requireActivity().overridePendingTransition(R.anim.to_right, R.anim.to_left)

        }
        binding.dateFrom.setOnClickListener { view: View? ->
            val builder = DatePickerDialog(
                requireContext(),
                fDate,
                calendarFrom[Calendar.YEAR],
                calendarFrom[Calendar.MONTH],
                calendarFrom[Calendar.DAY_OF_MONTH]
            )
            // The start date cannot be later than the fragment's creation time.
            builder.datePicker.maxDate = myCalendar.getTimeInMillis()
            builder.show()
        }
        binding.dateTo.setOnClickListener { view: View? ->
            val builder = DatePickerDialog(
                requireContext(),
                tDate,
                calendarTo[Calendar.YEAR],
                calendarTo[Calendar.MONTH],
                calendarTo[Calendar.DAY_OF_MONTH]
            )
            // Limit the end date to at most 30 days after the start date
            builder.datePicker.minDate = calendarFrom.getTimeInMillis()
            // calendarFrom is moved forward 30 days only to compute the maximum and is moved back
            // at 191; with start day D the end picker allows D through D+30.
            calendarFrom.add(Calendar.DAY_OF_MONTH, 30)
            builder.datePicker.maxDate = calendarFrom.getTimeInMillis()
            builder.show()
            // show() does not block, so the restore runs at once and leaves calendarFrom on the
            // chosen start date.
            calendarFrom.add(Calendar.DAY_OF_MONTH, -30)
        }
        // Search resets paging just as swipe refresh does, so the new range starts from page 1
        // with an empty list.
        binding.btnSearch.setOnClickListener {
            endlessRecyclerOnScrollListener.reset()
            page = 1
            adapter.updateItems(mutableListOf())
            getAuditLogs()
        }
    }


    private fun initRecyclerview() {
        val layoutManager = LinearLayoutManager(requireContext())
        binding.auditLogsRecyclerView.layoutManager = layoutManager
        adapter = AuditLogsAdapter(mutableListOf())
        // Each load-more advances page before fetching; reset() is called wherever page goes back
        // to 1, so this listener's state stays in step with it.
        endlessRecyclerOnScrollListener = object : EndlessRecyclerOnScrollListener(layoutManager) {
            override fun onLoadMore() {
                page++
                getAuditLogs()
            }
        }
        adapter.onAttachedToRecyclerView(binding.auditLogsRecyclerView)
        binding.auditLogsRecyclerView.adapter = adapter
        binding.auditLogsRecyclerView.addOnScrollListener(endlessRecyclerOnScrollListener)
    }

    private fun updateLabel(editText: TextView, calendar: Calendar) {
        val dateFormat = "MMM dd, yyyy"
        // Locale.US keeps the month abbreviations in line with the "MMM dd, yyyy" pattern that
        // getAuditLogs parses back.
        val simpleDateFormat = SimpleDateFormat(dateFormat, Locale.US)
        editText.text = simpleDateFormat.format(calendar.time)
    }

    private fun getAuditLogs(){
        val params = HashMap<String, String>()
        params["store_id"] = cache.getString(Cache.STORE_ID)
        // Ten entries are requested per page; page is sent as a string alongside it.
        params["limit"] = "10"
        params["page"] = page.toString()
        // Both dates are taken from the label text and converted by GeneralUtils.formatDateStamp
        // with the same pattern updateLabel writes.
        params["start_date"] = GeneralUtils.formatDateStamp(
            "MMM dd, yyyy",
            binding.dateFrom.text.toString()
        )
        params["end_date"] = GeneralUtils.formatDateStamp(
            "MMM dd, yyyy",
            binding.dateTo.text.toString()
        )

        settlementsViewModel.getAuditLogs(params)
    }
}
