/*
 * Shows a paged list of in-store sales orders for a chosen date range. It combines rows from the
 * local SQLite database with pages fetched from the booking-entries API. onViewCreated runs
 * initComponents, which builds the list, date labels and date listeners and then calls loadItems.
 * loadItems clears the adapter, reads local rows through dBLoader and requests page one through
 * fetchFromAPI. Scrolling, the search buttons, the device/cloud switch and the sales-agent filter
 * all refill the same adapter, and mPage tracks the next server page.
 */
package com.fentenor.superstore.fragment.instore_transaction

import android.app.Activity
import android.app.DatePickerDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.DatePicker
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper
import com.fentenor.businesspack_db.model.SOWithProduct2
import com.fentenor.businesspack_db.model.storeonwheels.SalesAgent
import com.fentenor.businesspack_db.oncall_model.Onres_Dynamic
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.Main2Activity
import com.fentenor.superstore.R
import com.fentenor.superstore.adapter.TransactionInstoreAdapter
import com.fentenor.superstore.fragment.TransactionDetailFragment
import com.fentenor.superstore.fragment.store_onwheels.AddEditStoreOnWheelsFragment
import com.fentenor.superstore.rest.ApiClient
import com.fentenor.superstore.rest.ApiInterface
import com.fentenor.superstore.utils.EndlessRecyclerOnScrollListener
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.PolicyChecker
import com.fentenor.superstore.utils.PrinterUtils
import com.fentenor.superstore.utils.ProgressDialogUtils
import com.fentenor.superstore.widget.Textview_OpenSansBold
import com.fentenor.superstore.widget.Textview_OpenSansSemiBold

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import kotlin.math.abs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.matomo.sdk.extra.TrackHelper

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

/**
 * Registered as the adapter's callback, so item taps, print requests and total changes from
 * TransactionInstoreAdapter arrive in onItemClick, onPrint and onTotalAmtChanged.
 */
class TransactionInstoreFragment : Fragment(), TransactionInstoreAdapter.AdapterCallback {

    /**
     * Read from the arguments in onCreate; nothing else in this class reads them.
     */
    private var mParam1: String? = null
    private var mParam2: String? = null

    /**
     * Start and end of the selected range, both created at the current moment. The date listeners
     * write into them, fetchDashboardSettings may overwrite them, and the date_to dialog uses
     * calendarFrom as its lower bound.
     */
    private val calendarFrom = Calendar.getInstance()
    private val calendarTo = Calendar.getInstance()

    /**
     * Set to the host activity in onCreateView; dBLoader casts it to Activity, so it must be set
     * before loadItems runs.
     */
    var mContext: Context? = null
    private var cache: Cache? = null
    var adapter: TransactionInstoreAdapter? = null

    /**
     * View-state codes passed to hideShow, which uses them to pick which of the spinner, the empty
     * message and the list is visible.
     */
    private val VIEW_LIST = 0
    private val VIEW_PROGRESS = 1
    private val VIEW_NO_RESULT = 2

    private var receiver: BroadcastReceiver? = null

    /**
     * Holds the most recent booking-entries request; each fetchFromAPI call replaces it.
     */
    var call: Call<Onres_Dynamic>? = null


    /**
     * Created in onCreateView, which runs before onViewCreated, so every use from initComponents
     * onward finds it set.
     */
    private lateinit var dbH: DBHelper
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    private var year = 0
    private var month = 0
    private var day = 0
    private var datePicker: DatePicker? = null

    /**
     * Server page number sent as the page parameter. loadItems, loadItemsByFilter, initComponents
     * and the search button reset it to 1; only onLoadMore increments it, just before requesting
     * the next page.
     */
    private var mPage = 1
    private var mLayoutManager: LinearLayoutManager? = null


    private var endlessRecyclerOnScrollListener: EndlessRecyclerOnScrollListener? = null
    /**
     * Copies the two optional string arguments set by newInstance; when no arguments bundle
     * exists, both stay null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            mParam1 = requireArguments().getString(ARG_PARAM1)
            mParam2 = requireArguments().getString(ARG_PARAM2)
        }
    }

    /**
     * Closes any loading dialog still open from dBLoader or loadItemsByFilter before the fragment
     * goes away.
     */
    override fun onDestroy() {
        ProgressDialogUtils.dismissDialog()
        super.onDestroy()
    }

    /**
     * Inflates the layout, creates the database helper for the current MPID and records a screen
     * view with both the activity's tracker and Firebase Analytics. No view lookups happen here;
     * they wait for onViewCreated, where requireView() is available.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val rootView = inflater.inflate(R.layout.fragment_transactioninstore, container, false)
        mContext = activity
        dbH = DBHelper(Constants.getMPID(), mContext)
        // Casting to the nullable type lets a missing activity give a null tracker, but a host of
        // any other type throws here.
        val t_activity = activity as Main2Activity?
        val tracker = t_activity?.getBusinessPackApplication()?.getTracker()
        TrackHelper.track().screen("/TransactionsFragment").title("Transactions Screen").with(tracker)
        TrackHelper.track().download().with(tracker)
        firebaseAnalytics = Firebase.analytics

        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param("screen_name", "Transactions Screen")
            param("screen_class", "MainActivity")
        }
        return rootView
    }

    /**
     * Shows the full-screen spinner first so it is already visible while initComponents starts the
     * first load. It then sets the title, wires the click handlers and registers the filter result
     * listener. initComponents creates the adapter and date listeners that the click handlers read
     * when tapped.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<ProgressBar>(R.id.item_progress_bar).visibility = View.VISIBLE
        initComponents()
        (context as Main2Activity?)!!.changeTitle(24)
        initOnClick()
        initListeners()
    }

    /**
     * Listens on the activity's fragment manager for results posted under FILTER_SELECT by the
     * sales-agent picker, while this fragment is at least started. The received SalesAgent becomes
     * selected_filter_agent. The label shows the agent's full name, or ALL when there is no agent
     * or it has no sales_agent_id, and loadItemsByFilter then reloads the list for that choice.
     */
    private fun initListeners() {
        requireActivity().supportFragmentManager.setFragmentResultListener(
            FILTER_SELECT, this
        ) { requestKey, bundle ->
            val result = bundle.getSerializable(AddEditStoreOnWheelsFragment.BUNDLE_SALESAGENT) as SalesAgent
            this.selected_filter_agent = result
            if (selected_filter_agent != null) {
                if (selected_filter_agent!!.sales_agent_id != null) {
                    requireView().findViewById<TextView>(R.id.lbl_filter).text = selected_filter_agent!!.fullname
                } else {
                    requireView().findViewById<TextView>(R.id.lbl_filter).text = "ALL"
                }
            } else
                requireView().findViewById<TextView>(R.id.lbl_filter).text = "ALL"
            loadItemsByFilter()
        }
    }

    private fun initOnClick() {
        // Opens the sales-agent picker as a dialog and passes TAG under the flag key; the picker's
        // choice comes back through the listener set in initListeners.
        requireView().findViewById<LinearLayout>(R.id.lin_filter).setOnClickListener {
            val filterSalesAgent = FilterSalesAgent()
            val bundle = Bundle().apply {
                putSerializable("flag", TAG)
            }
            filterSalesAgent.setArguments(bundle)
            filterSalesAgent.show(requireActivity().supportFragmentManager, TAG)
        }
        // Empties the list and resets both paging counters. loadItems(true) then reloads local
        // rows and page one, and the server page replaces whatever is listed when it arrives.
        requireView().findViewById<RelativeLayout>(R.id.btn_search).setOnClickListener {
            adapter!!.updateItems(ArrayList())
            endlessRecyclerOnScrollListener?.reset()
            mPage = 1
            loadItems(true)
        }
        requireView().findViewById<Textview_OpenSansSemiBold>(R.id.date_from).setOnClickListener {
            // DATE FROM
            val dialog = DatePickerDialog(requireContext(), f_date, calendarFrom[Calendar.YEAR], calendarFrom[Calendar.MONTH], calendarFrom[Calendar.DAY_OF_MONTH])
            // myCalendar was captured when the fragment was created, so no day after that moment
            // can be picked as the start.
            dialog.datePicker.maxDate = myCalendar.timeInMillis
            dialog.show()
        }
        requireView().findViewById<Textview_OpenSansSemiBold>(R.id.date_to).setOnClickListener {
            // DATE TO, limited to 30 days after the start date
            val dialog = DatePickerDialog(requireContext(), t_date, calendarTo[Calendar.YEAR], calendarTo[Calendar.MONTH], calendarTo[Calendar.DAY_OF_MONTH])
            // calendarFrom is moved forward 30 days only long enough to read the upper bound, then
            // moved back after show(), so the stored start date is unchanged. For a start on the
            // 1st of a 31-day month, the end can be any day from the 1st to the 31st.
            dialog.datePicker.minDate = calendarFrom.timeInMillis
            calendarFrom.add(Calendar.DATE, 30)
            dialog.datePicker.maxDate = calendarFrom.timeInMillis
            dialog.show()
            calendarFrom.add(Calendar.DATE, -30)
        }
        // Appends the local orders for this user in the labelled range to the rows already listed;
        // the list is not cleared first.
        requireView().findViewById<ImageButton>(R.id.search).setOnClickListener {
            val dateFrom = requireView().findViewById<Textview_OpenSansSemiBold>(R.id.date_from).text.toString()
            val dateTo = requireView().findViewById<Textview_OpenSansSemiBold>(R.id.date_to).text.toString()
            searchTransaction(dateFrom, dateTo)
        }
        requireView().findViewById<Button>(R.id.sync_btn).setOnClickListener {
            requireView().findViewById<ProgressBar>(R.id.sync_progress).visibility = View.VISIBLE
            requireView().findViewById<Button>(R.id.sync_btn).isEnabled = false
        }
        // Unchecked means device data: the list is cleared and refilled from the local database
        // for the current range. Checked asks the server for the current mPage, and that response
        // replaces the list when it arrives.
        requireView().findViewById<SwitchCompat>(R.id.switchDeviceCloudTransaction).setOnClickListener {
            if (!requireView().findViewById<SwitchCompat>(R.id.switchDeviceCloudTransaction).isChecked) {
                Timber.d("switch local")
                adapter!!.clear()
                appendToList(fetchFromDB())
            } else {
                fetchFromAPI(true)
            }
        }
    }

    /**
     * Captured at fragment creation and used only as the latest selectable start date.
     */
    var myCalendar = Calendar.getInstance()

    /**
     * Writes the date as MMM dd, yyyy in the US locale. fetchFromDB and fetchFromAPI parse the
     * labels back with this same pattern, so the text on screen is the range both queries use.
     */
    private fun updateLabel(editText: TextView, myCalendar: Calendar) {
        val myFormat = "MMM dd, yyyy"
        val sdf = SimpleDateFormat(myFormat, Locale.US)
        editText.text = sdf.format(myCalendar.time)
    }

    /**
     * Assigned in initComponents and handed to the date-from dialog when it opens; t_date plays
     * the same role for date-to.
     */
    var f_date: DatePickerDialog.OnDateSetListener? = null

    var t_date: DatePickerDialog.OnDateSetListener? = null

    /**
     * Clears the adapter and returns to page one, then runs both sources: dBLoader adds local rows
     * on the main thread, and fetchFromAPI queues the server request. With replace set to true,
     * the response clears the list before adding its rows; with false, its rows are added after
     * whatever is there.
     */
    private fun loadItems(replace: Boolean) {
        adapter!!.clear()
        adapter!!.notifyDataSetChanged()
        mPage = 1
        dBLoader()
        fetchFromAPI(replace)
    }

    /**
     * Set only by the filter result listener; fetchFromAPI reads it only when neither the instore
     * nor the sales_man policy is the string true.
     */
    var selected_filter_agent: SalesAgent? = null
    /**
     * Works like loadItems(true) but first shows a blocking loading dialog, which the response or
     * failure callback dismisses.
     */
    private fun loadItemsByFilter() {
        ProgressDialogUtils.showDialog("Loading Please wait...", requireContext())
        adapter!!.clear()
        adapter!!.notifyDataSetChanged()
        mPage = 1
        dBLoader()
        fetchFromAPI(true)
    }

    /**
     * Order matters here: the adapter and cache must exist before loadItems at the end. The date
     * labels must also be written, possibly from dashboard settings, before that load parses them
     * back.
     */
    private fun initComponents() {

        // The agent filter row is shown only when the instore_admin policy is the string true;
        // otherwise it keeps its layout visibility.
        if (PolicyChecker.policy.instore_admin == "true")
            requireView().findViewById<LinearLayout>(R.id.lin_filter).visibility = View.VISIBLE

        mLayoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.recycler_view).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.recycler_view).setLayoutManager(mLayoutManager)
        // Each onLoadMore advances mPage and appends the next server page; the search button
        // clears this listener's own state with reset().
        endlessRecyclerOnScrollListener = object : EndlessRecyclerOnScrollListener(mLayoutManager) {
            override fun onLoadMore() {
                Timber.d("************************LOAD MORE *******************************")
                Timber.d("onLoadMore>>>")
                mPage++
                fetchFromAPI(false)
            }
        }

        adapter = TransactionInstoreAdapter(context, this, ArrayList())
        requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.recycler_view).addOnScrollListener(endlessRecyclerOnScrollListener!!)

        adapter!!.notifyDataSetChanged()

        // Reflects a sync already running elsewhere by showing its progress and disabling the sync
        // button.
        if (Constants.IS_SYNCING) {
            requireView().findViewById<ProgressBar>(R.id.sync_progress).visibility = View.VISIBLE
            requireView().findViewById<Button>(R.id.sync_btn).isEnabled = false
        } else {
            requireView().findViewById<ProgressBar>(R.id.sync_progress).visibility = View.GONE
            requireView().findViewById<Button>(R.id.sync_btn).isEnabled = true
        }
        mPage = 1
        // Must be opened before fetchDashboardSettings and loadItems, which read the user id,
        // token and store id from it.
        cache = Cache.open()

        // Only the year, month and day are replaced, so the time of day from the calendar's
        // creation stays; the label shows the date alone.
        f_date = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            calendarFrom[Calendar.YEAR] = year
            calendarFrom[Calendar.MONTH] = monthOfYear
            calendarFrom[Calendar.DAY_OF_MONTH] = dayOfMonth
            updateLabel(requireView().findViewById(R.id.date_from), calendarFrom)
        }
        t_date = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            calendarTo[Calendar.YEAR] = year
            calendarTo[Calendar.MONTH] = monthOfYear
            calendarTo[Calendar.DAY_OF_MONTH] = dayOfMonth
            updateLabel(requireView().findViewById(R.id.date_to), calendarTo)
        }


        // Both labels start at today's date unless fetchDashboardSettings, called next, overwrites
        // them.
        requireView().findViewById<TextView>(R.id.date_from).also {
            updateLabel(it, calendarFrom)
        }
        requireView().findViewById<TextView>(R.id.date_to).also {
            updateLabel(it, calendarTo)
        }

        fetchDashboardSettings()
        loadItems(false)
    }

    /**
     * Unregisters the receiver only when one is held, then clears the field so a later detach does
     * not unregister it again.
     */
    override fun onDetach() {
        super.onDetach()
        if (receiver != null) {
            requireContext().unregisterReceiver(receiver)
            receiver = null
        }
    }

    /**
     * Parses both labels with the MMM dd, yyyy pattern and asks the database for order history
     * from 00:00:00 on the start day to 23:59:59 on the end day. Both end days are therefore
     * included in full.
     */
    fun fetchFromDB(): List<SOWithProduct2> {
        val dateFrom = GeneralUtils.getDate(requireView().findViewById<Textview_OpenSansSemiBold>(R.id.date_from).text.toString(), true)
        val dateTo = GeneralUtils.getDate(requireView().findViewById<Textview_OpenSansSemiBold>(R.id.date_to).text.toString(), false)
        Timber.d("date from :$dateFrom , date to:$dateTo")
        val dateTo2 = GeneralUtils.formatDateStamp("MMM dd, yyyy", requireView().findViewById<Textview_OpenSansSemiBold>(R.id.date_to).text.toString())
        val dateFrom2 = GeneralUtils.formatDateStamp("MMM dd, yyyy", requireView().findViewById<Textview_OpenSansSemiBold>(R.id.date_from).text.toString())
        Timber.d("__date from :$dateFrom2 , date to:$dateTo2")
        return dbH.getSalesOrderHistory2("$dateFrom2 00:00:00", "$dateTo2 23:59:59", "", null)
    }

    /**
     * Adds rows after the existing ones without clearing; callers that need a fresh list clear the
     * adapter first.
     */
    fun appendToList(result: List<SOWithProduct2>) {
        adapter!!.addAll(result)
        Timber.d("adapter size:${adapter!!.itemCount}")
    }

    /**
     * Uses getSalesOrder2 with the getDate forms of both dates and the cached user id, a different
     * query from fetchFromDB's history read; the results are appended to the current list.
     */
    private fun searchTransaction(dateFrom: String, dateTo: String) {
        val dateFrom2 = GeneralUtils.getDate(dateFrom, true)
        val dateTo2 = GeneralUtils.getDate(dateTo, false)
        val results = dbH.getSalesOrder2(dateFrom2, dateTo2, cache!!.getString("user_id"))
        appendToList(results)
    }

    /**
     * Replaces the main container with the detail screen for the tapped order and adds it to the
     * back stack, so Back returns to this list.
     */
    override fun onItemClick(soWithProduct: SOWithProduct2) {
        Timber.d("json " + Gson().toJson(soWithProduct))

        val fragment = TransactionDetailFragment.newInstance(context, soWithProduct)
        requireFragmentManager().beginTransaction()
            .replace(R.id.fragment_container, fragment, fragment.javaClass.simpleName)
            .addToBackStack(fragment.javaClass.simpleName)
            .commit()
    }

    /**
     * Fills in balance or change before printing. When the order has a non-zero running balance or
     * a non-empty sales entry number, the running balance becomes the balance. Otherwise, if no
     * balance is set and cash was given, total minus cash decides: a total of 150 with cash of 100
     * gives a balance of 50, and a total of 100 with cash of 150 gives change of 50. The order
     * object itself is modified.
     */
    override fun onPrint(soWithProduct: SOWithProduct2) {
        Timber.d("onPrint>>>soWithProduct\t" + Gson().toJson(soWithProduct))
        val printerUtils = PrinterUtils()
        if (!(soWithProduct.running_balance == 0.0 && soWithProduct.sales_entry_number == "")) {
            soWithProduct.balance = soWithProduct.running_balance
        } else if (soWithProduct.balance == 0.0 && soWithProduct.cashText > 0.0){
            val bal = soWithProduct.total_amount - soWithProduct.cashText
            if (bal > 0){
                soWithProduct.balance = bal
            } else {
                soWithProduct.change =  abs(bal)
            }
        }
        printerUtils.printOrder(context, soWithProduct, "create_sales_entry")
    }

    /**
     * Called by the adapter and after a server response, showing the amount as formatted money.
     */
    override fun onTotalAmtChanged(amount: Double) {
        requireView().findViewById<Textview_OpenSansBold>(R.id.amt).text = GeneralUtils.formatMoney(amount)
    }


    private fun dBLoader() {
        // Shows the loading dialog only while the activity is not finishing. A BadTokenException
        // or IllegalStateException from showing it is caught, so the local read still runs.
        if (!(mContext as Activity).isFinishing) try {
            ProgressDialogUtils.showDialog(
                resources.getString(R.string.transaction_loading), mContext, true
            )
        } catch (e: WindowManager.BadTokenException) {
            Log.e("WindowManagerBad ", e.toString())
        } catch (e: IllegalStateException) {
        }
        // The database read and the adapter update run on Main, and are skipped once the view is gone.
        GlobalScope.launch(Dispatchers.Main) {
            // view is null once the fragment's view is destroyed, and fetchFromDB would then fail
            // inside requireView.
            if (view == null) return@launch
            val results = fetchFromDB()
            withContext(Dispatchers.Main) {
                appendToList(results)
                // Switches to the list only when rows exist; an empty local result leaves the view
                // state for fetchFromAPI to settle.
                if (adapter!!.itemCount != 0) {
                    hideShow(VIEW_LIST)
                }

            }

        }
    }
    /**
     * Builds the request for page mPage of up to 20 orders in the labelled range and queues it.
     * The callback fills the adapter, copies server fields into matching local orders and updates
     * the total.
     */
    fun fetchFromAPI(replace: Boolean) {
        val salesOrderList = ArrayList<JsonObject>()
        // An empty list, or a visible no-results message, is replaced by the full-screen spinner
        // while the request runs.
        if (adapter!!.itemCount == 0 || requireView().findViewById<LinearLayout>(R.id.lin_no_results)
                .getVisibility() == View.VISIBLE
        ) {
            requireView().findViewById<LinearLayout>(R.id.lin_no_results).visibility = View.GONE
            requireView().findViewById<ProgressBar>(R.id.item_progress_bar).setVisibility(View.VISIBLE)
        }

        // 20 or more rows means at least one full page is shown, so the bottom spinner is used
        // for the next page instead of the full-screen one.
        if (adapter!!.itemCount >= 20) {
            requireView().findViewById<ProgressBar>(R.id.item_progress_bar).setVisibility(View.GONE)
            requireView().findViewById<ProgressBar>(R.id.item_bottom_progress_bar).setVisibility(View.VISIBLE)
        } else {
            requireView().findViewById<ProgressBar>(R.id.item_progress_bar).setVisibility(View.VISIBLE)
            requireView().findViewById<ProgressBar>(R.id.item_bottom_progress_bar).setVisibility(View.GONE)
        }
        // The server receives the same datestamps that fetchFromDB uses for its local query.
        val date_to = GeneralUtils.formatDateStamp("MMM dd, yyyy", requireView().findViewById<Textview_OpenSansSemiBold>(R.id.date_to).text.toString())
        val date_from = GeneralUtils.formatDateStamp("MMM dd, yyyy", requireView().findViewById<Textview_OpenSansSemiBold>(R.id.date_from).text.toString())
        val param = HashMap<String, String>()
        param["user_id"] = cache!!.getString("user_id")
        param["token"] = cache!!.getString("mobile_token")
        param["db_identifier"] = Constants.getDbIdentifier()
        param["date_from"] = date_from
        param["date_to"] = date_to
        param["store_id"] = cache!!.getString("store_id")
        param["details"] = "false"
        param["page"] = mPage.toString()
        param["limit"] = "20"
        // Whose orders are requested depends on policy, checked in this order: instore, then
        // sales_man, then the chosen filter agent. Under sales_man, platform is agent, or extruck
        // when the cached extruck_info is anything other than an empty JSON object.
        if (PolicyChecker.policy.instore == "true") {
            param["sales_agent_id"] = "true"
            // Unilever accounts are filtered by the employee id
            if (cache!!.getString("company").lowercase(Locale.ROOT).contains("unilever")) {
                param["sales_agent_id"] = cache!!.getString("employee_id")
            }
        } else if (PolicyChecker.getPolicy().sales_man == "true") {
            param["platform"] = "agent"
            if (cache!!.getString("company").lowercase(Locale.ROOT).contains("unilever")) {
                param["sales_agent_id"] = cache!!.getString("employee_id")
            }
            if (cache!!.getString("extruck_info") != "{}") {
                param["platform"] = "extruck"
            }
        } else {
            // Without either policy, the filter decides. With no agent, or an agent lacking
            // sales_agent_id, the logged-in user's parameters stay as they are. Otherwise the
            // company-name check picks whether the agent's sales_agent_id or user_id is sent, and
            // a non-empty extruck_id switches platform to extruck.
            if (selected_filter_agent?.sales_agent_id != null) {
                param["platform"] = "agent"
                if (cache!!.getString("company").lowercase(Locale.ROOT).contains("unilever")) {
                    param["sales_agent_id"] = selected_filter_agent?.sales_agent_id!!
                } else {
                    param["user_id"] = selected_filter_agent?.user_id!!
                }
                if (selected_filter_agent?.extruck_id != null) {
                    if (selected_filter_agent?.extruck_id != "") {
                        param["platform"] = "extruck"
                    }
                }
            }
        }
        // The token is left out of the logged parameters.
        Timber.d("PARAMS :" + Gson().toJson(param.filterKeys { it != "token" }))
        call = ApiClient.getClient(cache!!.getString("mobile_token"), context)
            .create(ApiInterface::class.java).getBookingEntries(param)
        if (call != null) {
            call!!.enqueue(object : Callback<Onres_Dynamic> {
                override fun onResponse(call: Call<Onres_Dynamic>, response: Response<Onres_Dynamic>
                ) {
                    val res = response.body()
                    // Dismissed before the visibility check, so the dialog closes even when the
                    // user has already left this screen.
                    ProgressDialogUtils.dismissDialog()
                    if (!isVisible()) return
                    requireView().findViewById<ProgressBar>(R.id.item_progress_bar).setVisibility(View.GONE)
                    requireView().findViewById<ProgressBar>(R.id.item_bottom_progress_bar).setVisibility(View.GONE)
                    Timber.d("|SUCCESS| >> " + Gson().toJson(response.body()))

                    if (res != null && isVisible()) {
                        // Rows are taken only when collectionSummaryResult is non-empty, although
                        // the rows themselves come from soWithProduct2. With replace set, the
                        // clear happens here on arrival, so the old rows stay on screen until the
                        // new page is ready.
                        if (res.collectionSummaryResult != null && res.collectionSummaryResult.size != 0) {
                            if (replace) {
                                adapter!!.clear()
                            }
                            appendToList(response.body()!!.soWithProduct2)
                            val salesEntryIds = ArrayList<String?>()
                            for (sales in response.body()!!.soWithProduct2) {
                                salesEntryIds.add(sales.sales_entry_id)
                            }
                            // Looks up local orders by the returned sales_entry_id values and
                            // matches each one to a server row by local id. It then copies the
                            // server's entry id, number, remittance date and status into the
                            // match, and insertDynamic_submit writes the merged orders back.
                            val offlineData = dbH.getSalesOrderUsingIds(salesEntryIds)
                            val gson = Gson()
                            val salesOrderList = ArrayList<JsonObject>()
                            for (sales in response.body()!!.soWithProduct2) {
                                for (offline in offlineData) {
                                    if (sales.sales_entry_id == offline.id) {
                                        offline.sales_entry_id = sales.sales_entry_id
                                        offline.sales_entry_number =
                                            sales.sales_entry_number
                                        offline.remittance_date = sales.remittance_date
                                        offline.status = sales.status
                                        val jsonElement = gson.toJson(offline)
                                        salesOrderList.add(
                                            gson.fromJson(jsonElement, JsonElement::class.java).asJsonObject
                                        )
                                    }
                                }
                            }
                            dbH.insertDynamic_submit("sales_order", salesOrderList, "true", null)
                            // A successful page that leaves the list empty shows the no-results
                            // message.
                            if (adapter!!.itemCount != 0) {
                                hideShow(VIEW_LIST)
                            } else {
                                hideShow(VIEW_NO_RESULT)
                            }
                        } else if (res.alert != null && res.alert != "") {
                            Toast.makeText(context, res.alert, Toast.LENGTH_SHORT).show()
                            if (response.body()!!.alert.lowercase(Locale.getDefault()).contains(
                                    "invalid token"
                                )) {
                                (context as Main2Activity?)!!.forceLogout()
                            }
                            return
                        }
                        // Reached after a page with rows, or when neither rows nor an alert came
                        // back; the server's total_amount becomes the displayed total.
                        onTotalAmtChanged(res.total_amount.toDouble())
                    }
                }

                // Hides both spinners and, when nothing is listed, shows the no-results message;
                // rows already listed stay.
                override fun onFailure(call: Call<Onres_Dynamic>, t: Throwable) {
                    val noConnectivity = t is ApiClient.NoConnectivityException

                    ProgressDialogUtils.dismissDialog()
                    if (!isVisible()) return
                    if (isVisible()) {
                        if (requireView().findViewById<ProgressBar>(R.id.item_progress_bar) != null) requireView().findViewById<ProgressBar>(R.id.item_progress_bar).setVisibility(View.GONE)
                        if (requireView().findViewById<ProgressBar>(R.id.item_bottom_progress_bar) != null) requireView().findViewById<ProgressBar>(R.id.item_bottom_progress_bar).setVisibility(View.GONE)
                        if (adapter != null && adapter!!.itemCount == 0) {
                            hideShow(VIEW_NO_RESULT)
                        }
                    }

                    Timber.d("|FAILED| fetchProduct>> $t")
                }
            })
        }
    }

    /**
     * Each code sets all three views at once: VIEW_LIST shows only the list, VIEW_PROGRESS only
     * the cycle spinner and VIEW_NO_RESULT only the empty message. Any other code changes nothing.
     */
    fun hideShow(flag: Int) {
        if (flag == VIEW_LIST) {
            if (requireView().findViewById<ProgressBar>(R.id.progress_cycle) != null) requireView().findViewById<ProgressBar>(R.id.progress_cycle).setVisibility(
                View.GONE
            )
            if (requireView().findViewById<LinearLayout>(R.id.lin_no_results) != null) requireView().findViewById<LinearLayout>(R.id.lin_no_results).setVisibility(
                View.GONE
            )
            if (requireView().findViewById<RecyclerView>(R.id.recycler_view) != null) requireView().findViewById<RecyclerView>(R.id.recycler_view).setVisibility(
                View.VISIBLE
            )
        } else if (flag == VIEW_PROGRESS) {
            if (requireView().findViewById<ProgressBar>(R.id.progress_cycle) != null) requireView().findViewById<ProgressBar>(R.id.progress_cycle).setVisibility(
                View.VISIBLE
            )
            if (requireView().findViewById<LinearLayout>(R.id.lin_no_results) != null) requireView().findViewById<LinearLayout>(R.id.lin_no_results).setVisibility(
                View.GONE
            )
            if (requireView().findViewById<RecyclerView>(R.id.recycler_view) != null) requireView().findViewById<RecyclerView>(R.id.recycler_view).setVisibility(
                View.GONE
            )
        } else if (flag == VIEW_NO_RESULT) {
            if (requireView().findViewById<ProgressBar>(R.id.progress_cycle) != null) requireView().findViewById<ProgressBar>(R.id.progress_cycle).setVisibility(
                View.GONE
            )
            if (requireView().findViewById<LinearLayout>(R.id.lin_no_results) != null) requireView().findViewById<LinearLayout>(R.id.lin_no_results).setVisibility(
                View.VISIBLE
            )
            if (requireView().findViewById<RecyclerView>(R.id.recycler_view) != null) requireView().findViewById<RecyclerView>(R.id.recycler_view).setVisibility(
                View.GONE
            )
        }
    }

    /**
     * Shows the date through formatDateOnlyV2 and sets the calendar from the same string. Once
     * dashes are removed, the string must begin with four year digits and two month digits
     * followed by the day, or substring or toInt throws. The month is lowered by one because
     * Calendar months count from zero, so 03 becomes MONTH 2.
     */
    private fun convertDisplayShortenDate(
        cal: Calendar,
        textView: TextView,
        shortenDate: String
    ) {

        textView.text = GeneralUtils.formatDateOnlyV2(shortenDate)
        val dateFrom = shortenDate.replace("-", "")

        val year1 = dateFrom.substring(0, 4).toInt()
        val month1 = dateFrom.substring(4, 6).toInt()
        val day1 = dateFrom.substring(6).toInt()

        Timber.d("convertDisplayShortenDate>>>shortenDate\t$year1 $month1 $day1")

        cal[Calendar.YEAR] = dateFrom.substring(0, 4).toInt()
        cal[Calendar.MONTH] = dateFrom.substring(4, 6).toInt() - 1
        cal[Calendar.DAY_OF_MONTH] = dateFrom.substring(6).toInt()

        Timber.d("convertDisplayShortenDate>>>calendar\t" + cal.time)
    }


    /**
     * Overrides both range dates only when the user's saved settings have date_use_current set to
     * false and both dates present; otherwise the range stays at today.
     */
    private fun fetchDashboardSettings() {
        val dashboard_settings = dbH.getDashboardSettings(cache!!.getString("user_id"))
        if (dashboard_settings["date_use_current"] != null && dashboard_settings["date_use_current"] == "false" && dashboard_settings["date_from"] != null && dashboard_settings["date_to"] != null) {
            val date_from = dashboard_settings["date_from"]
            val date_to = dashboard_settings["date_to"]
            convertDisplayShortenDate(
                calendarFrom,
                requireView().findViewById(R.id.date_from),
                date_from!!
            )
            convertDisplayShortenDate(calendarTo, requireView().findViewById(R.id.date_to), date_to!!)
        }
    }


    companion object {
        private val ARG_PARAM1 = "param1"
        private val ARG_PARAM2 = "param2"

        private const val DATE_FROM = 0
        private const val DATE_TO = 1

        /**
         * Used as the picker dialog's tag and as its flag argument.
         */
        var TAG: String? = "TransactionInstoreFragment"

        /**
         * Result key shared with the sales-agent picker; initListeners only hears results posted
         * under this key.
         */
        var FILTER_SELECT = "all"

        /**
         * Creates a new instance of this fragment with the given parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of TransactionInstoreFragment.
         */
        @JvmStatic
        fun newInstance(param1: String?, param2: String?): TransactionInstoreFragment {
            val fragment = TransactionInstoreFragment()
            val args = Bundle()
            args.putString(ARG_PARAM1, param1)
            args.putString(ARG_PARAM2, param2)
            fragment.arguments = args
            return fragment
        }
    }
}
