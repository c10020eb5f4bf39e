/*
 * Fragment that lists asset reports from the view model, filtered by a cabinet-status spinner and
 * an HO-status spinner, and in store mode also by a customer picked from an autocomplete field.
 * onViewCreated registers observers, then runApis starts one to three requests and records how
 * many responses to expect. Each handled response calls checkToDismiss, which hides the progress
 * dialog and swipe indicator once all responses are in and then clears fromViewCreated. Status and
 * remarks lists are saved to DBHelper tables, and report rows go into the recycler adapter.
 * cabinetAdapterFlag makes the cabinet listener skip one selection callback after the status
 * adapter is rebuilt.
 */
package com.fentenor.superstore.mvvm.ui.assetManagement

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.R
import com.fentenor.superstore.databinding.FragmentAssetManagementBinding
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.dto.assetManagement.Assets
import com.fentenor.superstore.mvvm.utils.SingleEvent
import com.fentenor.superstore.mvvm.utils.observe
import com.fentenor.superstore.mvvm.utils.showToast
import com.fentenor.superstore.utils.EndlessRecyclerOnScrollListener
import com.fentenor.superstore.utils.PolicyChecker
import com.fentenor.superstore.utils.ProgressDialogUtils

import dagger.hilt.android.AndroidEntryPoint

import java.lang.reflect.Type
import java.util.Locale

import timber.log.Timber

@AndroidEntryPoint
class AssetManagement : Hilt_AssetManagement(), AssetManagementReclerviewAdapter.AdapterCallback {
    /**
     * The viewModels delegate scopes the view model to this fragment and creates it on first
     * access, so it survives configuration changes.
     */
    private val assetManagementViewModel by viewModels<AssetManagementViewModel>()

    /**
     * Shown as the title. A case-insensitive "stores" match selects store mode, which adds the
     * customer picker and needs a customer ID before reports are requested.
     */
    lateinit var pageFlag: String
    lateinit var actionFlag: String
    lateinit var adapter: AssetManagementReclerviewAdapter
    /**
     * Holds the asset_status and asset_remarks tables that response handling replaces; initSpinner
     * reads the status table for the first spinner contents.
     */
    private lateinit var dbHelper: DBHelper

    lateinit var endlessRecyclerOnScrollListener: EndlessRecyclerOnScrollListener

    private lateinit var binding: FragmentAssetManagementBinding
    private lateinit var cache: Cache

    /**
     * Used in handleAssetResult to turn the untyped j_return payload into Assets objects.
     */
    val moshi = Moshi.Builder().build()
    /**
     * 1 means the report response replaces the list; any other value appends to the adapter's
     * current items. Every filter change and refresh resets it to 1.
     */
    var page = 1
    /**
     * API_COUNT is the number of responses runApis waits for, and API_COUNT_DONE counts them in
     * checkToDismiss; both return to 0 when a batch completes.
     */
    var API_COUNT = 0
    var API_COUNT_DONE = 0

    /**
     * Stays true until the first batch completes. While true, spinner selections and swipe
     * refreshes do not start requests, and getAssetReport builds the spinners itself in non-store
     * mode.
     */
    var fromViewCreated = true
    /**
     * Set when the status adapter is replaced and the old selection is restored; the next cabinet
     * selection callback clears it and returns without reloading.
     */
    var cabinetAdapterFlag = false

    /**
     * The first four are action flags. They are sent in request maps and matched in responses, and
     * the customer ones also appear as marker elements inside customer result lists.
     */
    companion object {
        const val GET_CUSTOMER_INSTORE = "get_customer_instore"
        const val GET_CUSTOMER_ID = "get_customer_id"
        const val GET_ASSET_REPORT = "get_asset_report"
        const val GET_ASSET_REPORT_API = "get_asset_report_api"

        val ASSET_MANAGEMENT = "Asset Management"
        val STORES_ASSET_MANAGEMENT = "Stores Asset Management"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = FragmentAssetManagementBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing or empty "pageflag" argument becomes "", which never contains "stores", so the
        // fragment runs in non-store mode.
        pageFlag = if (arguments!!.getString("pageflag") != null && arguments!!.getString("pageflag").toString() != "") {
            arguments!!.getString("pageflag").toString()
        } else {
            ""
        }

        // All three asset streams share one handler, which tells responses apart by the payload's
        // actionFlag rather than by the stream that delivered them.
        observe(assetManagementViewModel.assetReportliveData, ::handleAssetResult)
        observe(assetManagementViewModel.customerLiveData, ::handleCustomer)
        observe(assetManagementViewModel.remarksLiveData, ::handleAssetResult)
        observe(assetManagementViewModel.statusLiveData, ::handleAssetResult)
        observeToast(assetManagementViewModel.showToast)

        // cache and dbHelper must be set before initSpinner and runApis, since both read them.
        cache = Cache.getInstance(requireContext())
        dbHelper = DBHelper.getInstance(Constants.getMPID(), requireContext())

        view.findViewById<TextView>(R.id.tv_asset_title).text = pageFlag

        //swipe to refresh
        initSwipeContainer()
        initOnClick()
        // The adapter must exist before any report response arrives, because handleAssetResult
        // calls adapter methods.
        initRecyclerview()

        // In store mode the spinners and customer lookup are set up here and only status and
        // remarks are fetched; reports wait until handleCustomer has a customer ID. In non-store
        // mode getAssetReport calls initSpinner, because fromViewCreated is still true.
        if (pageFlag.lowercase(Locale.ROOT).contains("stores")) {
            initSpinner()
            runApis("get_status_remarks")
        } else {
            runApis("get_all")
        }
    }


    /**
     * Passes the view model's toast events, this fragment and a short duration to the showToast
     * extension on the root view.
     */
    private fun observeToast(event: LiveData<SingleEvent<Any>>) {
        binding.root.showToast(
            this,
            event,
            Toast.LENGTH_SHORT
        )
    }

    /**
     * API_COUNT is set before the requests start. For example, "get_all" expects 3 responses
     * (report, status, remarks), "get_status_remarks" expects 2, and any other flag, including "",
     * expects only the report. The dialog is shown as non-cancelable.
     */
    private fun runApis(flag: String) {
        ProgressDialogUtils.showDialog("Loading.. Please wait..", this.requireActivity(), false)
        if(flag == "get_all") {
            API_COUNT = 3
            getAssetReport(page)
            assetManagementViewModel.getAssetStatus(cache)
            assetManagementViewModel.getAssetRemarks(cache)
        } else if (flag == "get_status_remarks") {
            API_COUNT = 2
            assetManagementViewModel.getAssetStatus(cache)
            assetManagementViewModel.getAssetRemarks(cache)
        } else {
            API_COUNT = 1
            getAssetReport(page)
        }
    }

    /**
     * For example, after "get_all" the third call gives 3 <= 3, which clears fromViewCreated,
     * stops the swipe indicator, dismisses the dialog and zeroes both counters. Error results are
     * also counted, so a failed request still lets the dialog close.
     */
    private fun checkToDismiss() {
        API_COUNT_DONE++
        Timber.d(" checkToDismiss API_COUNT: $API_COUNT API_COUNT_DONE: $API_COUNT_DONE")
        if(API_COUNT <= API_COUNT_DONE) {
            fromViewCreated = false
            binding.swipeContainer.isRefreshing = false
            ProgressDialogUtils.dismissDialog()
            API_COUNT = 0
            API_COUNT_DONE = 0
        }
    }

    /**
     * Loading does nothing, because runApis already showed the dialog. Success results are
     * dispatched by actionFlag; a flag not listed here is neither handled nor counted.
     */
    private fun handleAssetResult(result: Resource<DynamicResponseAny>) {
        when (result) {
            is Resource.Loading -> {
            }

            is Resource.Success -> {
                result.data?.let {
                    it.actionFlag?.let { it1 ->
                        when (it1) {
                            "get_asset_status" -> {
                                // An empty or null list leaves the spinner and table unchanged,
                                // but the response is still counted below.
                                if (it.j_return != null && it.j_return!!.size > 0) {
                                    // The Gson round trip turns the untyped j_return elements into
                                    // JsonObjects so each one's "value" field can be read.
                                    val listType = object :
                                        TypeToken<java.util.ArrayList<JsonObject?>?>() {}.type
                                    val gson = Gson().fromJson(
                                        Gson().toJson(it.j_return), listType
                                    ) as java.util.ArrayList<JsonObject>

                                    val assetStatus: List<String> = gson.map {
                                        it["value"].asString
                                    }

                                    // Read before the adapter is replaced so the user's current
                                    // choice can be restored afterwards.
                                    val selectedValue = binding.spinnerAssetCabinetStatus.selectedItem.toString()
                                    // If the old value still exists, the flag stays set and the
                                    // callback caused by the new adapter is skipped. Otherwise the
                                    // flag is cleared and position 0 is chosen, so the listener
                                    // reloads under its usual conditions.
                                    cabinetAdapterFlag = true

                                    val cabinetStatusAdapter = ArrayAdapter(
                                        requireContext(),
                                        android.R.layout.simple_spinner_item,
                                        assetStatus.sorted()
                                    )
                                    cabinetStatusAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                                    binding.spinnerAssetCabinetStatus.adapter = cabinetStatusAdapter

                                    if (assetStatus.contains(selectedValue)) {
                                        binding.spinnerAssetCabinetStatus.setSelection(cabinetStatusAdapter.getPosition(selectedValue))
                                    } else {
                                        cabinetAdapterFlag = false
                                        binding.spinnerAssetCabinetStatus.setSelection(0)
                                    }

                                    // The table is replaced whole, truncated and then refilled,
                                    // and a later initSpinner reads these rows.
                                    dbHelper.truncateTable("asset_status")
                                    dbHelper.insertAssetStatus(gson)
                                    Timber.d("assetStatus>>>>${Gson().toJson(gson)}")
                                }
                                checkToDismiss()
                            }

                            "get_asset_remarks" -> {
                                // Remarks are only stored in the local table; this screen does not
                                // display them.
                                if (it.j_return != null && it.j_return!!.size > 0) {
                                    val listType = object :
                                        TypeToken<java.util.ArrayList<JsonObject?>?>() {}.type
                                    val gson = Gson().fromJson(
                                        Gson().toJson(it.j_return), listType
                                    ) as java.util.ArrayList<JsonObject>

                                    dbHelper.truncateTable("asset_remarks")
                                    dbHelper.insertAssetRemarks(gson)
                                    Timber.d("assetRemarks>>>>${Gson().toJson(gson)}")
                                }
                                checkToDismiss()
                            }

                            GET_ASSET_REPORT_API -> {
                                // A "success" status with a null j_return serializes an empty
                                // list, which clears the adapter through the normal path.
                                if (it.status == "success" || (it.j_return != null && it.j_return!!.size > 0)) {
                                    // Moshi round trip: the raw list is written to JSON, then read
                                    // back with a List<Assets> type so the rows become typed
                                    // objects.
                                    val listJsonAdapter: JsonAdapter<List<*>> = moshi.adapter(
                                        List::class.java
                                    )

                                    val serializedInList = listJsonAdapter.toJson(it.j_return ?: emptyList<Any>())
                                    Timber.d("<>>>>>>>>>>>CONVERTED $serializedInList")

                                    val assetsType: Type = Types.newParameterizedType(List::class.java, Assets::class.java)
                                    val deserializedInList = moshi.adapter<List<Assets>>(assetsType).fromJson(serializedInList)

                                    val list = mutableListOf<Assets>()
                                    // Example: on page 1 the list holds only the new rows; on page
                                    // 2 the existing adapter items come first and the new rows are
                                    // appended.
                                    if(page != 1) {
                                        list.addAll(adapter.getItems())
                                    }
                                    list.addAll(deserializedInList!!)
                                    adapter.updateItems(list)

                                    checkToDismiss()
                                } else {
                                    // A failed or empty report clears the list, but the response
                                    // still counts toward dismissal.
                                    adapter.updateItems(mutableListOf<Assets>())

                                    checkToDismiss()
                                }
                            }
                        }
                    }
                }
            }

            else -> {
                // The response is counted first so the dialog can close, then the errorCode, if
                // present, goes to the toast stream.
                checkToDismiss()
                result.errorCode?.let { error ->
                    assetManagementViewModel.showToastMessage(error)
                }
            }
        }
    }

    /**
     * One handler serves two requests. The result list carries the action flag as an extra
     * element, and that marker is removed before the rest is used. Example: ["A1 ~ Shop",
     * GET_CUSTOMER_ID] becomes ["A1 ~ Shop"], and the customer ID is "A1". This handler shows and
     * dismisses its own dialog, outside the API_COUNT scheme.
     */
    private fun handleCustomer(result: Resource<ArrayList<String>>) {
        when (result) {
            is Resource.Loading -> {
                ProgressDialogUtils.showDialog("Loading.. Please wait..", this.requireActivity(), false)
            }

            is Resource.Success -> {
                ProgressDialogUtils.dismissDialog()
                result.data?.let { data ->
                    if (data.contains(GET_CUSTOMER_INSTORE)) {
                        data.remove(GET_CUSTOMER_INSTORE)
                        initAutoCompleteTextView(data)
                    }

                    if (data.contains(GET_CUSTOMER_ID)) {
                        data.remove(GET_CUSTOMER_ID)

                        val customerID = data[0].split(" ~ ")[0]
                        assetManagementViewModel.customerID = customerID
                        // Requests only the report, using the ID just stored, which getAssetReport
                        // reads in store mode.
                        runApis("")

                        Timber.d("customerID>>>${assetManagementViewModel.customerID}")

                    }
                }

            }

            else -> {
                ProgressDialogUtils.dismissDialog()

                result.errorCode?.let { error ->
                    assetManagementViewModel.showToastMessage(error)
                }
            }
        }
    }

    private fun initOnClick() {
        binding.linAssetBtnBack.setOnClickListener {
            // Closes the host activity with a slide animation instead of popping back to an
            // earlier fragment.
            requireActivity().finish()
            requireActivity().overridePendingTransition(R.anim.to_right, R.anim.to_left)
        }

        // One page instance and one bundle serve both buttons. Each click rewrites "pageflag" as
        // "<pageFlag> - REPORT" or "<pageFlag> - ASSIGN" before the page is shown.
        val assignReportFragment = AssetReportAssignPage()
        val bundle = Bundle()

        binding.btnAssetReport.setOnClickListener {
            val transaction = requireActivity().supportFragmentManager.beginTransaction()
            bundle.putString("pageflag", "$pageFlag - ${AssetReportAssignPage.REPORT}")
            assignReportFragment.arguments = bundle

            // The page is added on top and this fragment is hidden rather than replaced, so this
            // fragment's view and list stay intact; popping the back stack shows it again.
            transaction.also {
                it.add(R.id.fragment_container_view, assignReportFragment)
                it.addToBackStack(AssetReportAssignPage.REPORT)
                it.hide(this)
                it.commit()
            }

        }

        binding.btnAssetAssign.setOnClickListener {
            val transaction = requireActivity().supportFragmentManager.beginTransaction()
            bundle.putString("pageflag", "$pageFlag - ${AssetReportAssignPage.ASSIGN}")
            assignReportFragment.arguments = bundle
            transaction.also {
                it.add(R.id.fragment_container_view, assignReportFragment)
                it.addToBackStack(AssetReportAssignPage.ASSIGN)
                it.hide(this)
                it.commit()
            }

        }
    }

    /**
     * In store mode the customer autocomplete is shown and the customer list is requested; the
     * answer arrives in handleCustomer. The cabinet list comes from the local table, so it holds
     * whatever the last status response stored until a new one rebuilds it.
     */
    private fun initSpinner() {
        if(pageFlag.lowercase(Locale.ROOT).contains("stores")) {
            binding.actvAssetHapistores.visibility = View.VISIBLE

            val map = HashMap<String, String>()
            map["company"] = Constants.getDbIdentifier()
            map["actionFlag"] = GET_CUSTOMER_INSTORE
            assetManagementViewModel.fetchCustomerInstoreAll(map)
        }

        // status
        val assetStatus = dbHelper.getAssetStatus()
        val cabinetStatusAdapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_item,
            assetStatus.sorted()
        )
        cabinetStatusAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        requireView().findViewById<Spinner>(R.id.spinner_asset_cabinet_status).adapter = cabinetStatusAdapter

        requireView().findViewById<Spinner>(R.id.spinner_asset_cabinet_status).onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                pos: Int,
                id: Long
            ) {
                // Consumes the flag set in handleAssetResult, so exactly one callback is skipped
                // per restored adapter.
                if(cabinetAdapterFlag) {
                    cabinetAdapterFlag = false
                    return
                }

                // Ignored until the first batch finishes. After that, a change reloads page 1 of
                // the report, but in store mode only once a customer ID is set.
                if (!fromViewCreated) {
                    if (pageFlag.lowercase(Locale.ROOT).contains("stores")) {
                        if (assetManagementViewModel.customerID != "") {
                            page = 1
                            runApis("")
                        }
                    } else {
                        page = 1 // reset page
                        runApis("")
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                TODO("Not yet implemented")
            }
        }

        // ho status
        ArrayAdapter.createFromResource(
            requireContext(),
            R.array.ho_status,
            android.R.layout.simple_spinner_item
        ).also { adapter ->
            // Specify the layout to use when the list of choices appears
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            // Apply the adapter to the spinner
            requireView().findViewById<Spinner>(R.id.spinner_asset_ho_status).adapter = adapter
        }

        requireView().findViewById<Spinner>(R.id.spinner_asset_ho_status).onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                pos: Int,
                id: Long
            ) {

                // Same reload rule as the cabinet spinner.
                if (!fromViewCreated) {
                    if (pageFlag.lowercase(Locale.ROOT).contains("stores")) {
                        if (assetManagementViewModel.customerID != "") {
                            page = 1
                            runApis("")
                        }
                    } else {
                        page = 1 // reset page
                        runApis("")
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    /**
     * The adapter starts empty and is filled by report responses. The scroll listener is tied to
     * this layout manager and is reset on swipe refresh.
     */
    private fun initRecyclerview() {
        val mLayoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.asset_recyclerview).layoutManager = mLayoutManager
        adapter = AssetManagementReclerviewAdapter(mutableListOf<Assets>(), this)

        endlessRecyclerOnScrollListener =
            object : EndlessRecyclerOnScrollListener(mLayoutManager) {
                override fun onLoadMore() {
                }
            }

        adapter.onAttachedToRecyclerView(requireView().findViewById<RecyclerView>(R.id.asset_recyclerview))
        requireView().findViewById<RecyclerView>(R.id.asset_recyclerview).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.asset_recyclerview)
            .addOnScrollListener(endlessRecyclerOnScrollListener)
    }

    private fun initSwipeContainer() {
        // SwipeRefreshLayout
        binding.swipeContainer.setOnRefreshListener {
            // During the initial load the gesture only stops the indicator. Otherwise the list is
            // cleared and all three requests run again from page 1, and checkToDismiss stops the
            // indicator when they finish.
            if (!fromViewCreated) {
                endlessRecyclerOnScrollListener.reset()
                page = 1 // reset page

                adapter.updateItems(mutableListOf())

                runApis("get_all")
            } else {
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeContainer).isRefreshing =
                    false
            }
        }

        binding.swipeContainer.setColorSchemeResources(
            R.color.base_blue,
            R.color.base_green,
            R.color.orange,
            R.color.red
        )
    }


    /**
     * Entries must be in "code ~ name" form, because selection splits on " ~ " and reads both
     * parts.
     */
    private fun initAutoCompleteTextView(data: ArrayList<String>) {
        val customerAdapter = StoresAutoCompleteAdapter(
            requireContext(),
            android.R.layout.simple_spinner_item,
            data
        )
        customerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.actvAssetHapistores.setAdapter(customerAdapter)

        binding.actvAssetHapistores.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // isPerformingCompletion is true only when the text changed because a suggestion
                // was picked. The grey tint then marks a confirmed selection, and the selection
                // triggers the customer-ID lookup.
                if (binding.actvAssetHapistores.isPerformingCompletion) {
                    val customer = binding.actvAssetHapistores.text.toString().split(" ~ ")
                    binding.actvAssetHapistores.backgroundTintList = requireContext().resources.getColorStateList(R.color.bg_grey_light, null)

                    //call get_customer_id
                    val map = HashMap<String, String>()
                    map["company"] = Constants.getDbIdentifier()
                    map["actionFlag"] = GET_CUSTOMER_ID
                    map["code"] = customer[0]
                    map["customerName"] = customer[1]
                    assetManagementViewModel.fetchCustomerInstoreAll(map)

                    Timber.d("customer>>>${customer[0]} ~ ${customer[1]}")

                } else {
                    // Any typed edit drops the confirmed state: the tint is cleared, the customer
                    // ID is emptied so spinner changes stop reloading, and the list is cleared.
                    binding.actvAssetHapistores.backgroundTintList = null
                    assetManagementViewModel.customerID = ""

                    adapter.updateItems(mutableListOf())

                    Timber.d("customer>>>${assetManagementViewModel.customerID}")
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.actvAssetHapistores.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    // A null tint means no suggestion was confirmed, so leaving the field wipes
                    // the unconfirmed text.
                    if(binding.actvAssetHapistores.backgroundTintList == null) {
                        binding.actvAssetHapistores.setText("")
                    }
                }
            }
    }

    /**
     * On the first non-store call the spinners are built here, before the map reads their
     * selectedItem values.
     */
    private fun getAssetReport(page: Int) {
        if (!pageFlag.lowercase(Locale.ROOT).contains("stores")) {
            if (fromViewCreated) {
                initSpinner()
            }
        }

        val map = HashMap<String, String>()
        map["db_identifier"] = Constants.getDbIdentifier()
        map["user_id"] = cache.getString(Cache.CACHE_USER_ID)
        map["mobile"] = "1"
        map["token"] = cache.getString(Cache.CACHE_TOKEN)
        map["asset_status"] = requireView().findViewById<Spinner>(R.id.spinner_asset_cabinet_status).selectedItem.toString()
        map["status"] = requireView().findViewById<Spinner>(R.id.spinner_asset_ho_status).selectedItem.toString()
        map["store_id"] = cache.getString(Cache.STORE_ID)
        map["customer_id"] = ""

        // If the "true" Kabisig policy is set, the customer ID comes from the cache. Otherwise
        // store mode uses the picked customer, and non-store mode sends "".
        if (PolicyChecker.policy.getKabisig() != null && PolicyChecker.policy
                .getKabisig() == "true"
        ) {
            map["customer_id"] = cache.getString(Cache.CACHE_CUSTOMER_ID)
        } else {
            if (pageFlag.lowercase(Locale.ROOT).contains("stores")) {
                map["customer_id"] = assetManagementViewModel.customerID
            }
        }

        // The response handler matches this flag to route the result to the report branch.
        map["action_flag"] = GET_ASSET_REPORT_API

        assetManagementViewModel.getAssetReport(map)

    }


    /**
     * Opens the details page for the tapped asset and passes pageFlag along. The page is added
     * over this fragment, which is hidden, with a back-stack entry named after the class.
     */
    override fun adapterItemClick(asset: Assets) {
        val detailFragment = AssetReportDetails(asset)

        val transaction = requireActivity().supportFragmentManager.beginTransaction()
        val b = Bundle()
        b.putString("pageflag", pageFlag)
        detailFragment.arguments = b
        transaction.also {
            it.add(R.id.fragment_container_view, detailFragment)
            it.addToBackStack(AssetReportDetails::class.simpleName)
            it.hide(this)
            it.commit()
        }

    }
}
