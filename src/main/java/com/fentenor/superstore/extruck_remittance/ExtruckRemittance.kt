/*
 * Shows a date-ranged list of unremitted remittances and lets the user mark one as remitted. In
 * onViewCreated the API helper and cache are created first, then both date fields get a label,
 * then initAdapter builds the list and starts the first fetch. Each fetch sends the field dates,
 * store and user ids from the cache and the status "Unremitted". Replies come back through
 * extruckRemittanceApiResult, which routes them by call flag. A remit tap sends a PUT with status
 * "Remitted", and its success popup clears the list and fetches again.
 */
package com.fentenor.superstore.extruck_remittance

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.fentenor.businesspack_db.model.extruck_remittance.ExtruckRemit
import com.fentenor.businesspack_db.model.storeonwheels.StoreOnWheels
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.R
import com.fentenor.superstore.utils.EndlessRecyclerOnScrollListener
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.ProgressDialogUtils
import com.fentenor.superstore.widget.Edittext_SourceSansProRegular
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.Locale

class ExtruckRemittance : Fragment(), ExtruckRemittanceApiUtils.ApiUtilsCallback, ExtruckRemittanceAdapter.AdapterCallback{
    val TAG = ExtruckRemittance::class.java.simpleName
    var endlessRecyclerOnScrollListener: EndlessRecyclerOnScrollListener? = null
    var adapter: ExtruckRemittanceAdapter? = null
    /**
     * Both calendars start at the current time, so the first query covers from today to today
     * until the user picks other dates.
     */
    var myCalendarFrom = Calendar.getInstance()
    var myCalendarTo = Calendar.getInstance()
    /**
     * Assigned in initListeners after initOnClick runs; that is fine because the click handlers
     * read these listeners only when a date field is tapped.
     */
    lateinit var f_date: DatePickerDialog.OnDateSetListener
    lateinit var t_date: DatePickerDialog.OnDateSetListener
    lateinit var cache: Cache
    lateinit var selectedStoreOnWheels: StoreOnWheels

    lateinit var extruckRemittanceApiUtils: ExtruckRemittanceApiUtils

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_extruck_remittance, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must come before initAdapter, because initAdapter fetches at once and that fetch needs
        // both extruckRemittanceApiUtils and cache.
        extruckRemittanceApiUtils = ExtruckRemittanceApiUtils(requireContext(), this);
        cache = Cache.getInstance(requireContext())
        // The fields must hold text before the first fetch, because getExtruckRemittances reads
        // the dates from the fields' text, not from the calendars.
        updateLabel(requireView().findViewById(R.id.et_from))
        updateLabel(requireView().findViewById(R.id.et_to))

        initAdapter()
        initOnClick()
        initListeners()
    }

    private fun initAdapter() {
        var layoutManager: LinearLayoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.recycler_view).layoutManager = layoutManager
        adapter = ExtruckRemittanceAdapter(requireContext(), this, ArrayList())
        requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        endlessRecyclerOnScrollListener = object :
            EndlessRecyclerOnScrollListener(layoutManager) {
            override fun onLoadMore() {
            }
        }
        requireView().findViewById<RecyclerView>(R.id.recycler_view).addOnScrollListener(
            endlessRecyclerOnScrollListener!!
        )
        // The first load starts here, so any later reordering in onViewCreated must keep the cache
        // and API helper set before this call.
        getExtruckRemittances()
    }

    private fun getExtruckRemittances(){
        ProgressDialogUtils.showDialog("Loading Please wait...", requireContext(), false)

        // The pattern must match the one in updateLabel, since the field text was written with
        // that format.
        var formatted_to = GeneralUtils.formatDateStamp(
                "MMM dd, yyyy", requireView().findViewById<Edittext_SourceSansProRegular?>(R.id.et_to)!!.text.toString())
        var formatted_from = GeneralUtils.formatDateStamp(
                "MMM dd, yyyy", requireView().findViewById<Edittext_SourceSansProRegular?>(R.id.et_from)!!.text.toString())

        var params = HashMap<String, String>()
        params.put("start_date", formatted_from)
        params.put("end_date", formatted_to)
        params.put("store_id", cache.getString("store_id"))
        params.put("db_identifier", Constants.DB_IDENTIFIER)
        params.put("user_id", cache.getString("user_id"))
        params.put("mobile", "1")
        // Only unremitted entries are requested, so an item marked remitted drops out on the next
        // reload.
        params.put("status", "Unremitted")
        extruckRemittanceApiUtils.getExtruckRemittances(ExtruckRemittanceApiUtils.GET_FLAG, params)
    }

    private fun initListeners() {
        // DatePicker months are zero-based like Calendar.MONTH, so monthOfYear is stored without
        // adjustment; the field label is then rewritten from the calendar.
        f_date = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            myCalendarFrom.set(Calendar.YEAR, year)
            myCalendarFrom.set(Calendar.MONTH, monthOfYear)
            myCalendarFrom.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            updateLabel(requireView().findViewById(R.id.et_from))
        }

        t_date = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            myCalendarTo.set(Calendar.YEAR, year)
            myCalendarTo.set(Calendar.MONTH, monthOfYear)
            myCalendarTo.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            updateLabel(requireView().findViewById(R.id.et_to))
        }

        updateLabel(requireView().findViewById(R.id.et_from))
        updateLabel(requireView().findViewById(R.id.et_to))
    }

    private fun initOnClick(){
        requireView().findViewById<RelativeLayout>(R.id.btn_search).setOnClickListener {
            // The list is cleared before fetching, so a search that returns an empty list leaves
            // it empty; the update step skips the adapter when no items come back.
            adapter?.clear()
            getExtruckRemittances()
        }

        requireView().findViewById<Edittext_SourceSansProRegular>(R.id.et_to).setOnClickListener {
            val dpd = DatePickerDialog(requireContext(), t_date, myCalendarTo.get(Calendar.YEAR),
                    myCalendarTo.get(Calendar.MONTH),
                    myCalendarTo.get(Calendar.DAY_OF_MONTH))
            // Future days are blocked in both pickers, but nothing checks that the From date is on
            // or before the To date.
            dpd.datePicker.maxDate = System.currentTimeMillis()
            dpd.show()
        }

        requireView().findViewById<Edittext_SourceSansProRegular>(R.id.et_from).setOnClickListener {
            val dpd = DatePickerDialog(requireContext(), f_date, myCalendarFrom.get(Calendar.YEAR),
                    myCalendarFrom.get(Calendar.MONTH),
                    myCalendarFrom.get(Calendar.DAY_OF_MONTH))
            dpd.datePicker.maxDate = System.currentTimeMillis()
            dpd.show()
        }
    }

    private fun updateLabel(text: EditText) {
        val myFormat = "MMM dd, yyyy"
        val sdf = SimpleDateFormat(myFormat, Locale.US)
        // Only a view id equal to et_from's gets the From calendar; any other EditText is labelled
        // from myCalendarTo.
        if (text.id == requireView().findViewById<Edittext_SourceSansProRegular>(R.id.et_from).id) {
            text.setText(sdf.format(myCalendarFrom.time))
        } else {
            text.setText(sdf.format(myCalendarTo.time))
        }
    }

    private fun converStringToModdelAppendTolist(strReturn: String) {
        // The check ignores case and matches "error" anywhere in the reply, so such a reply is not
        // parsed and the list stays as it was.
        if (strReturn.toLowerCase().contains("error")) {
            return
        }
        val itemType = object :
            TypeToken<ArrayList<ExtruckRemit>>() {}.type
        // The reply is expected to be a JSON array of ExtruckRemit objects.
        val list: ArrayList<ExtruckRemit> = Gson().fromJson(strReturn, itemType)

        // An empty array leaves the adapter untouched.
        if (list.size > 0) {
            adapter!!.updateItems(list)
        }
    }

    override fun extruckRemittanceApiResult(callFlag: String, str_return: String) {
        // Every result flag closes the dialog, which covers both the loading dialog and the
        // submitting dialog.
        ProgressDialogUtils.dismissDialog()
        if (callFlag == ExtruckRemittanceApiUtils.GET_FLAG) {
            converStringToModdelAppendTolist(str_return)
        } else if (callFlag == ExtruckRemittanceApiUtils.GET_FLAG + "_total") {
            // Totals result is ignored
        } else if (callFlag == ExtruckRemittanceApiUtils.PUT_FLAG) {
            // The Runnable clears the list and fetches again, so the remitted item disappears;
            // when it runs depends on successPopup.
            extruckRemittanceApiUtils.successPopup(Runnable {
                adapter?.clear()
                getExtruckRemittances()
            }, str_return)
        }
    }

    override fun remitItemOnClick(extruckRemit: ExtruckRemit) {
        ProgressDialogUtils.showDialog("Submitting. Please wait...", requireContext(), false)

        val params = HashMap<String, String>()
        params.put("received_by", cache.getString("user_id"))
        // The receiver's name is built as first name, a space, then last name, both read from the
        // cache.
        params.put("received_by_name", cache.getString("firstname") + " " + cache.getString("lastname"))
        // Only this field comes from the tapped item; every other value comes from the cache or is
        // a constant.
        params.put("remittance_id", extruckRemit.remittance_id)
        params.put("status", "Remitted")
        params.put("store_id", cache.getString("store_id"))
        params.put("db_identifier", Constants.DB_IDENTIFIER)
        params.put("user_id", cache.getString("user_id"))
        params.put("mobile", "1")
        // The map is turned into a JsonObject by serializing it and parsing it back, so every
        // value is sent as a JSON string, for example "mobile": "1".
        val json = Gson().toJson(params)
        val data: JsonObject = Gson().fromJson(json, JsonObject::class.java)

        extruckRemittanceApiUtils.putExtruckRemittance(data, ExtruckRemittanceApiUtils.PUT_FLAG)
    }
}
