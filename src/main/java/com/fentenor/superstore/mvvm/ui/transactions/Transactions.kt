/*
 * Shows a paged list of transactions for a chosen date range, with a sales-agent filter row that
 * is made visible when the instore_admin policy is "true". On view creation the fragment starts
 * observing the view model, builds the database helper and cache, then sets up dates, click
 * handlers and the filter result listener. Every request goes through fetchFromApi, which builds
 * the parameter map and hands it to the view model. Responses come back through handleResult,
 * which either appends rows or replaces them based on the shared page counter. Scrolling raises
 * that counter, while search, a filter choice and the first load reset it to 1.
 */
package com.fentenor.superstore.mvvm.ui.transactions

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper
import com.fentenor.businesspack_db.model.SOWithProduct2
import com.fentenor.businesspack_db.model.storeonwheels.SalesAgent
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.databinding.FragmentTransactionsBinding
import com.fentenor.superstore.fragment.instore_transaction.FilterSalesAgent
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.utils.observe
import com.fentenor.superstore.utils.EndlessRecyclerOnScrollListener
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.PolicyChecker
import com.fentenor.superstore.utils.ProgressDialogUtils
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import timber.log.Timber

@AndroidEntryPoint
class Transactions : Hilt_Transactions() {
    lateinit var adapter: TransactionsReclerviewAdapter
    lateinit var endlessRecyclerOnScrollListener: EndlessRecyclerOnScrollListener

    private lateinit var binding: FragmentTransactionsBinding
    private lateinit var dbHelper: DBHelper
    private lateinit var cache: Cache

    /**
     * These calendars hold the chosen range for the pickers, but requests read the label text, so
     * a calendar change only reaches the API through updateLabel or convertDisplayShortenDate.
     */
    private val calendarFrom: Calendar = Calendar.getInstance()
    private val calendarTo: Calendar = Calendar.getInstance()
    var f_date: DatePickerDialog.OnDateSetListener? = null
    var t_date: DatePickerDialog.OnDateSetListener? = null

    /**
     * Shared by onLoadMore, loadItems and handleResult; handleResult reads it when the response
     * arrives to decide between appending and replacing, so it must already hold the requested
     * page number.
     */
    var page = 1
    var selected_filter_agent: SalesAgent? = null

    private val transactionsViewModel: TransactionsViewModel by viewModels()
    /**
     * Captured once when the fragment is built and used as the from-picker's upper bound, so the
     * from date can't pass that moment.
     */
    var myCalendar = Calendar.getInstance()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        binding = FragmentTransactionsBinding.inflate(inflater, container, false)

        return binding.root
    }

    companion object {
        const val TAG = "transactions"
        const val GET_TRANSACTIONS = "get_transactions"
        /**
         * Key that initListeners registers with the activity's fragment manager to receive the
         * FilterSalesAgent result.
         */
        var FILTER_SELECT = "all"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observation is set up before initComponents triggers the first fetch.
        observe(this, transactionsViewModel.liveData, ::handleResult)

        // dbHelper and cache must exist before initComponents, since fetchDashboardSettings and
        // fetchFromApi both read them.
        dbHelper = DBHelper(Constants.getMPID(), requireContext())
        cache = Cache.getInstance(requireContext())

        initComponents()
        initOnClick()
        initListeners()
    }

    /**
     * Loading shows a blocking dialog; Success and every other state dismiss it, and only
     * responses whose action flag is get_transactions change the list.
     */
    private fun handleResult(resource: Resource<DynamicResponseAny>) {
        when (resource) {
            is Resource.Loading -> ProgressDialogUtils.showDialog("Loading.. Please wait..", requireActivity(), false)
            is Resource.Success -> {
                ProgressDialogUtils.dismissDialog()
                binding.itemProgressBar.visibility = View.GONE
                binding.itemBottomProgressBar.visibility = View.GONE
                val response = resource.data
                // On a failed get_transactions response, if j_return still has entries, the
                // current list is left as it is; otherwise the list is cleared.
                if (response != null && response.actionFlag == GET_TRANSACTIONS && response.status != "success") {
                    val jReturn = response.j_return
                    if (jReturn != null && jReturn.size > 0) {
                        return
                    }
                    adapter.updateItems(ArrayList())
                } else if (response != null && response.actionFlag == GET_TRANSACTIONS) {
                    // A later page's rows are added after those already shown; page 1 replaces them.
                    val rows: List<SOWithProduct2> = Gson().fromJson(Gson().toJson(response.j_return ?: ArrayList<Any>()),
                        object : TypeToken<List<SOWithProduct2>>() {}.type)
                    // rows comes from turning j_return back into JSON and parsing it as a
                    // SOWithProduct2 list, with null read as empty; e.g. page 2 with 20 shown and
                    // 20 new rows gives 40.
                    val shown = if (page > 1) adapter.newItems + rows else rows
                    adapter.updateItems(shown)
                    // The no-results view appears only when the combined list is empty.
                    binding.linNoResults.visibility = if (shown.isEmpty()) View.VISIBLE else View.GONE
                }
            }
            else -> ProgressDialogUtils.dismissDialog()
        }
    }

    private fun initComponents() {
        val isInstoreAdmin = PolicyChecker.getPolicy().instore_admin == "true"

        if (isInstoreAdmin) {
            binding.linFilter.visibility = View.VISIBLE
        }

        initRecyclerView()

        // Restarts paging; loadItems at the end of this method resets it again and requests page
        // 1.
        page = 1
        // Each picker listener writes into its calendar and refreshes the label, and that label
        // text is what fetchFromApi sends.
        f_date = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            calendarFrom[Calendar.YEAR] = year
            calendarFrom[Calendar.MONTH] = monthOfYear
            calendarFrom[Calendar.DAY_OF_MONTH] = dayOfMonth
            updateLabel(binding.dateFrom, calendarFrom)
        }
        t_date = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            calendarTo[Calendar.YEAR] = year
            calendarTo[Calendar.MONTH] = monthOfYear
            calendarTo[Calendar.DAY_OF_MONTH] = dayOfMonth
            updateLabel(binding.dateTo, calendarTo)
        }
        // Both labels start at the current date until fetchDashboardSettings may replace them.
        updateLabel(binding.dateFrom, calendarFrom)
        updateLabel(binding.dateTo, calendarTo)

        // Stored settings are applied before loadItems so the first request uses the saved range.
        fetchDashboardSettings()
        loadItems()
    }

    private fun initOnClick() {
        binding.linFilter.setOnClickListener {
            val filterSalesAgent = FilterSalesAgent()

            //send data
            val args = Bundle()
            // The flag passed is the simple class name of Bundle.
            args.putSerializable("flag", args::class.java.simpleName)
            filterSalesAgent.arguments = args

            filterSalesAgent.show(requireActivity().supportFragmentManager, this@Transactions.javaClass.simpleName)
        }

        binding.btnSearch.setOnClickListener {
            // The scroll listener is reset so it can fire load-more again for the new result set.
            endlessRecyclerOnScrollListener.reset()

            loadItems()
        }
        binding.dateFrom.setOnClickListener {
            val dialog = DatePickerDialog(
                requireContext(), f_date, calendarFrom[Calendar.YEAR],
                calendarFrom[Calendar.MONTH],
                calendarFrom[Calendar.DAY_OF_MONTH]
            )
            dialog.datePicker.maxDate = myCalendar.timeInMillis
            dialog.show()
        }

        binding.dateTo.setOnClickListener {
            val dialog =
                DatePickerDialog(
                    requireContext(),
                    t_date,
                    calendarTo[Calendar.YEAR],
                    calendarTo[Calendar.MONTH],
                    calendarTo[Calendar.DAY_OF_MONTH]
                )

            // The to date is kept between the from date and 30 days after it; calendarFrom is
            // shifted forward to read that bound and shifted back after show, e.g. a from date of
            // day 1 allows up to day 31 of a 31-day month, and skipping the shift back would move
            // the from date by 30 days on each open.
            dialog.datePicker.minDate = calendarFrom.timeInMillis
            calendarFrom.add(Calendar.DATE, 30) //1 month
            dialog.datePicker.maxDate = calendarFrom.timeInMillis
            dialog.show()
            calendarFrom.add(Calendar.DATE, -30) //1 month
        }
    }

    private fun initListeners() {
        // The result bundle carries the chosen agent as a Serializable under "salesAgent".
        requireActivity().supportFragmentManager.setFragmentResultListener(FILTER_SELECT, this) { key: String, result: Bundle ->
            val obj: SalesAgent = result.getSerializable("salesAgent") as SalesAgent
            selected_filter_agent = obj

            // An agent without a sales_agent_id is shown as "ALL", and fetchFromApi then sends no
            // agent filter for it.
            if (selected_filter_agent != null && selected_filter_agent!!.sales_agent_id != null) {
                binding.lblFilter.text = selected_filter_agent!!.fullname
            } else {
                binding.lblFilter.text = "ALL"
            }
            // Any new filter choice clears the list and starts again from page 1.
            loadItemsByFilter()
        }
    }

    private fun initRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = linearLayoutManager
        adapter = TransactionsReclerviewAdapter(ArrayList(), this, requireContext())
        // Each load-more step raises the shared page before fetching, so handleResult appends the
        // response.
        endlessRecyclerOnScrollListener = object : EndlessRecyclerOnScrollListener(linearLayoutManager) {
            override fun onLoadMore() {
                page += 1
                fetchFromApi(page)
            }
        }

        adapter.onAttachedToRecyclerView(binding.recyclerView)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(endlessRecyclerOnScrollListener)
    }

    /**
     * The pattern and US locale must match what fetchFromApi passes to formatDateStamp, or the
     * label would not parse back into a date stamp.
     */
    private fun updateLabel(textView: TextView, myCalendar: Calendar) {
        val myFormat = "MMM dd, yyyy"
        val sdf = SimpleDateFormat(myFormat, Locale.US)
        textView.text = sdf.format(myCalendar.time)
    }

    private fun fetchDashboardSettings() {

        // Stored dates are used only when date_use_current is the string "false" and both
        // date_from and date_to are present.
        val dashboardSettings = dbHelper.getDashboardSettings(cache.getString("user_id"))

        if (dashboardSettings["date_use_current"] != null) {
            if (dashboardSettings["date_use_current"] == "false") {
                if (dashboardSettings["date_from"] != null && dashboardSettings["date_to"] != null) {

                    val date_from = dashboardSettings["date_from"]!!
                    val date_to = dashboardSettings["date_to"]!!

                    convertDisplayShortenDate(calendarFrom, binding.dateFrom, date_from)
                    convertDisplayShortenDate(calendarTo, binding.dateTo, date_to)
                }
            }
        }
    }

    /**
     * Dashes are stripped and fixed positions are read: characters 0 to 3 give the year, 4 to 5
     * the month and the rest the day; the month is lowered by one because Calendar months start at
     * 0, so "03" sets MONTH to 2.
     */
    private fun convertDisplayShortenDate(calendar: Calendar, editText: TextView, shortenDate: String) {
        editText.text = GeneralUtils.formatDateOnlyV2(shortenDate)

        var date = shortenDate.replace("-", "")
        Timber.d("convertDisplayShortenDate>>>shortenDate\t${date.substring(0, 4).toInt()} ${date.substring(4, 6).toInt()} ${date.substring(6).toInt()}")

        calendar[Calendar.YEAR] = date.substring(0, 4).toInt()
        calendar[Calendar.MONTH] = date.substring(4, 6).toInt() - 1
        calendar[Calendar.DAY_OF_MONTH] = date.substring(6).toInt()

        Timber.d("convertDisplayShortenDate>>>calendar\t${calendar.time}")
    }

    /**
     * Clears the list and requests page 1; loadItemsByFilter below does the same steps.
     */
    private fun loadItems() {
        adapter.updateItems(ArrayList())
        page = 1

        fetchFromApi(1)
    }

    private fun loadItemsByFilter() {
        adapter.updateItems(ArrayList())
        page = 1
        fetchFromApi(1)
    }

    private fun fetchFromApi(page: Int) {
        // The main bar is used when the list is empty or the no-results view is showing.
        if (adapter.itemCount == 0 || binding.linNoResults.visibility == View.VISIBLE) {
            binding.linNoResults.visibility = View.GONE
            binding.itemProgressBar.visibility = View.VISIBLE
        }

        // 20 or more items means at least one full page of limit 20 is already shown, so the
        // bottom progress bar is used instead of the main one. This overrides the main bar
        // visibility set just above.
        if (adapter.itemCount >= 20) {
            binding.itemProgressBar.visibility = View.GONE
            binding.itemBottomProgressBar.visibility = View.VISIBLE
        } else {
            binding.itemProgressBar.visibility = View.VISIBLE
            binding.itemBottomProgressBar.visibility = View.GONE
        }

        val params: HashMap<String, String> =  HashMap()
        params["user_id"] = cache.getString("user_id")
        params["token"] = cache.getString("mobile_token")
        params["db_identifier"] = Constants.getDbIdentifier()
        // Both dates come from the label text, converted back from the display format.
        params["date_from"] = GeneralUtils.formatDateStamp("MMM dd, yyyy", binding.dateFrom.text.toString())
        params["date_to"] = GeneralUtils.formatDateStamp("MMM dd, yyyy", binding.dateTo.text.toString())
        params["store_id"] = cache.getString("store_id")
        params["details"] = "false"
        params["page"] = page.toString()
        // A page size of 20 matches the item count threshold checked above.
        params["limit"] = "20"

        //extruck filter
        if (PolicyChecker.getPolicy().instore == "true") {
            params["sales_agent_id"] = "true"
        } else if (PolicyChecker.getPolicy().sales_man == "true") {
            params["platform"] = "extruck"
            params["sales_agent_id"] = "true"
        } else {
            if (selected_filter_agent != null) {
                if (selected_filter_agent!!.sales_agent_id != null) {
                    params["platform"] = "extruck"
                    params["sales_agent_id"] = selected_filter_agent!!.user_id!!
                }
            }
        }

        // This flag must equal GET_TRANSACTIONS, or handleResult ignores the response apart from
        // dismissing the dialogs.
        params["action_flag"] = "get_transactions"
        Timber.d("PARAMS :" + Gson().toJson(params))

        transactionsViewModel.getTransactions(params)
    }
}
