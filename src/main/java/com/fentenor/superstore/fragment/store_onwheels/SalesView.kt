/*
 * Shows one store-on-wheels sales agent's sales for a single chosen day, as a list that loads 20
 * rows per page. onViewCreated reads the StoreOnWheels argument, sets the date label to today,
 * wires the list and its scroll listener, then loads page 1. loadItems reads the query date back
 * from the label text, builds the request and calls StoreOnWheelsApiUtils; replies come back
 * through storeOnWheelsApiUtilsResult, which routes each one by its flag. mPage, calendarFrom and
 * adapter are shared by all these steps, and mPage decides whether a reply replaces the list or is
 * appended to it.
 */
package com.fentenor.superstore.fragment.store_onwheels

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fentenor.businesspack_db.model.SOWithProduct2
import com.fentenor.businesspack_db.model.storeonwheels.StoreOnWheels
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.R
import com.fentenor.superstore.utils.EndlessRecyclerOnScrollListener
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.ProgressDialogUtils
import com.fentenor.superstore.widget.Textview_OpenSansSemiBold
import com.fentenor.superstore.widget.Textview_RobotoRegular
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class SalesView : Fragment(), StoreOnWheelsApiUtils.StoreOnWheelsApiUtilsCallBack {

    val TAG = SalesView::class.simpleName.toString()
    lateinit var cache : Cache
    lateinit var adapter: SalesViewAdapter
    /**
     * Built once in onViewCreated and handed to every date dialog opened from the label.
     */
    lateinit var f_date: DatePickerDialog.OnDateSetListener
    lateinit var storeOnWheelsApiUtils : StoreOnWheelsApiUtils
    /**
     * Null until initAdapter runs; the search button resets it along with mPage.
     */
    var endlessRecyclerOnScrollListener: EndlessRecyclerOnScrollListener? = null
    /**
     * Starts at the current moment; only year, month and day are changed by the picker.
     */
    private val calendarFrom: Calendar = Calendar.getInstance()
    /**
     * One-based page number: onLoadMore raises it, search sets it back to 1, and the converter
     * appends only when it is above 1.
     */
    var mPage = 1
    lateinit var storeOnWheel : StoreOnWheels
    var searchTxt = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_salesview, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        cache = Cache.getInstance(requireContext())
        storeOnWheelsApiUtils = StoreOnWheelsApiUtils(requireContext(), this)
        // Throws if the fragment was created without a StoreOnWheels under this key.
        storeOnWheel = requireArguments().getSerializable("storeOnWheel") as StoreOnWheels
        Timber.d(">>> storeOnWheel>>>" + Gson().toJson(storeOnWheel))

        // Picking a date only rewrites the label; a new query runs only when search is tapped.
        f_date = DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
            calendarFrom[Calendar.YEAR] = year
            calendarFrom[Calendar.MONTH] = month
            calendarFrom[Calendar.DAY_OF_MONTH] = dayOfMonth
            updateLabel(requireView().findViewById<Textview_OpenSansSemiBold>(R.id.date_from), calendarFrom)
        }

        // Must run before loadItems, because loadItems takes its query date from this label's
        // text.
        updateLabel(requireView().findViewById<Textview_OpenSansSemiBold>(R.id.date_from), calendarFrom)
        initAdapter()
        initOnClick()
        loadItems()
    }

    private fun initOnClick() {
        requireView().findViewById<Textview_OpenSansSemiBold>(R.id.date_from).setOnClickListener {
            val datePickerDialog = DatePickerDialog(
                requireContext(), f_date, calendarFrom[Calendar.YEAR],
                calendarFrom[Calendar.MONTH], calendarFrom[Calendar.DAY_OF_MONTH]
            )
            // Days after today cannot be picked.
            datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
            datePickerDialog.show()
        }

        requireView().findViewById<RelativeLayout>(R.id.btnSearch).setOnClickListener {
            // Resetting the listener together with mPage starts paging over, so the next reply
            // replaces the list instead of being appended.
            endlessRecyclerOnScrollListener?.reset()
            mPage = 1
            loadItems()
        }
    }

    private fun updateLabel(dateText: TextView, calendar: Calendar) {
        val myFormat = "MMM dd, yyyy"
        // Locale.US keeps month names in English, and the pattern matches the one loadItems passes
        // to GeneralUtils.formatDateStamp to read the label back.
        val sdf = SimpleDateFormat(myFormat, Locale.US)
        dateText.text = sdf.format(calendar.time)
    }

    private fun initAdapter(){
        adapter = SalesViewAdapter(requireContext(), this)
        val linearLayoutmanager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.inventoryRecyclerView).layoutManager = linearLayoutmanager
        requireView().findViewById<RecyclerView>(R.id.inventoryRecyclerView).adapter = adapter
        // Each scroll past the end raises the page and requests it; for example, after page 1 the
        // next call asks for page 2.
        endlessRecyclerOnScrollListener = object : EndlessRecyclerOnScrollListener(linearLayoutmanager) {
            override fun onLoadMore() {
                mPage += 1
                loadItems()
            }
        }
        requireView().findViewById<RecyclerView>(R.id.inventoryRecyclerView).addOnScrollListener(endlessRecyclerOnScrollListener!!)
    }

    /**
     * Parses a JSON array of SOWithProduct2 and rebuilds the list. On a later page the old rows
     * come first: with 20 rows shown and 7 received for page 2, the adapter gets 27 rows.
     */
    private fun converStringToModdelAppendTolist(strReturn: String) {
        // Any response containing "error", in any case, is dropped before parsing. The progress
        // bars are hidden and a message is shown.
        if(strReturn.lowercase(Locale.getDefault()).contains("error")) {
            requireView().findViewById<ProgressBar>(R.id.item_progress_bar).visibility = View.GONE
            requireView().findViewById<ProgressBar>(R.id.item_bottom_progress_bar).visibility = View.GONE
            Toast.makeText(requireContext(), "Unable to load sales", Toast.LENGTH_SHORT).show()
            return
        }
        // A TypeToken keeps the generic element type, which Gson could not see from a plain class
        // literal.
        val listType: Type = object : TypeToken<ArrayList<SOWithProduct2?>?>() {}.type
        val list_receive: List<SOWithProduct2> = Gson().fromJson(strReturn, listType)

        val toShow = ArrayList<SOWithProduct2>()
        if(mPage > 1) toShow.addAll(adapter.items)
        toShow.addAll(list_receive)

        // An empty later page leaves the adapter untouched, so earlier pages stay visible.
        if(list_receive.size > 0 || mPage == 1){
            adapter.updateItems(toShow)
        }
        // Runs on the main thread after 500 ms; the view check stops requireView from throwing if
        // the fragment lost its view during the wait.
        CoroutineScope(Dispatchers.Main).launch {
            delay(500)
            ProgressDialogUtils.dismissDialog()
            if (view == null) return@launch
            requireView().findViewById<ProgressBar>(R.id.item_progress_bar).visibility = View.GONE
            requireView().findViewById<ProgressBar>(R.id.item_bottom_progress_bar).visibility = View.GONE
            // With no rows, the empty-state panel replaces the list.
            if(adapter.itemCount <= 0){
                requireView().findViewById<LinearLayout>(R.id.tv_nothing_to_display).visibility = View.VISIBLE
                requireView().findViewById<RecyclerView>(R.id.inventoryRecyclerView).visibility = View.GONE
            }else{
                requireView().findViewById<RecyclerView>(R.id.inventoryRecyclerView).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.tv_nothing_to_display).visibility = View.GONE
            }
        }
    }

    /**
     * Only sends the request; the rows arrive later through storeOnWheelsApiUtilsResult.
     */
    fun loadItems(){
        ProgressDialogUtils.showDialog(
            "Loading Please wait...",
            requireContext()
        )

        // Turns the displayed "MMM dd, yyyy" label back into the date string the request carries.
        val s_date_from = GeneralUtils.formatDateStamp("MMM dd, yyyy", requireView().findViewById<Textview_OpenSansSemiBold>(R.id.date_from).text.toString())

        // Each page holds at most 20 rows, so 20 or more items means a later page is loading.
        // The small bottom bar is shown then instead of the full-list progress bar.
        if(adapter.itemCount >= 20){
            requireView().findViewById<ProgressBar>(R.id.item_progress_bar).visibility = View.GONE
            requireView().findViewById<ProgressBar>(R.id.item_bottom_progress_bar).visibility = View.VISIBLE
        }else{
            requireView().findViewById<ProgressBar>(R.id.item_progress_bar).visibility = View.VISIBLE
            requireView().findViewById<ProgressBar>(R.id.item_bottom_progress_bar).visibility = View.GONE
        }

        val params: HashMap<String, String> = HashMap()
        params["user_id"] = cache.getString("user_id")
        params["token"] = cache.getString("mobile_token")
        params["db_identifier"] = Constants.getDbIdentifier()
        params["store_id"] = cache.getString("store_id")
        params["platform"] = "extruck"
        params["sales_agent_id"] = storeOnWheel.sales_agent_info.user_id

        // Each parameter is sent as a string value.
        params["details"] = "false"
        params["date_from"] = s_date_from
        // Both ends of the range are the same day, so one day's sales are requested.
        params["date_to"] = s_date_from
        params["page"] = mPage.toString()
        // Matches the 20-row threshold that picks the bottom progress bar.
        params["limit"] = "20"

        // The agent field sent depends on the cached company name: on a match, sales_agent_id is
        // replaced by the agent's own sales_agent_id. Otherwise user_id is replaced by the agent's
        // user_id, overwriting the cached user id set above.
        if(cache.getString("company").lowercase().contains("unilever")){
            params["sales_agent_id"] = storeOnWheel.sales_agent_info.sales_agent_id
        }else{
            params["user_id"] = storeOnWheel.sales_agent_info.user_id
        }

        Timber.d(">>>>>> params " + Gson().toJson(storeOnWheel))
        storeOnWheelsApiUtils.getWheelSales(StoreOnWheelsApiUtils.GET_SALES_FLAG, params)
    }

    /**
     * Dismisses the dialog at once for every flag. For the list flag, the converter dismisses it
     * again after its delay.
     */
    override fun storeOnWheelsApiUtilsResult(callFlag: String, str_return: String) {
        ProgressDialogUtils.dismissDialog()
        // The total, income and sales flags write the raw reply string into their text views
        // without parsing it. Any other flag only closes the dialog.
        if(callFlag == StoreOnWheelsApiUtils.GET_SALES_FLAG_TOTAL){
            requireView().findViewById<Textview_RobotoRegular>(R.id.search_total).text = str_return
        }else if(callFlag == StoreOnWheelsApiUtils.GET_SALES_FLAG){
            converStringToModdelAppendTolist(str_return)
        }else if(callFlag == StoreOnWheelsApiUtils.GET_SALES_FLAG_INCOME){
            requireView().findViewById<Textview_RobotoRegular>(R.id.totalIncome).text = str_return
        }else if(callFlag == StoreOnWheelsApiUtils.GET_SALES_FLAG_SALES){
            requireView().findViewById<Textview_RobotoRegular>(R.id.totalSales).text = str_return
        }
    }

}
