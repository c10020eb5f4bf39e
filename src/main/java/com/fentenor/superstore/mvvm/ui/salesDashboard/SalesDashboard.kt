/*
 * Fragment that shows store sales dashboard counts from either the device or the cloud, chosen by
 * policy flags and by the device/cloud switch. onCreateView sets up binding and cache, then
 * onViewCreated subscribes to the view model and lets initViews send the first request. Every
 * request is a string map tagged with an actionFlag, and handlingResult branches on that flag when
 * the result comes back. GET_LOCAL results are drawn by changeLayoutColor and changeStatus.
 * GET_CLOUD results are passed back to the view model in a map flagged GET_LOCAL, and cloud errors
 * -1 and -2 switch the screen back to device counts.
 */
package com.fentenor.superstore.mvvm.ui.salesDashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.R
import com.fentenor.superstore.databinding.FragmentDashboardSalesBinding
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.utils.SingleEvent
import com.fentenor.superstore.mvvm.utils.observe
import com.fentenor.superstore.mvvm.utils.showToast
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.PolicyChecker
import com.fentenor.superstore.utils.ProgressDialogUtils
import com.fentenor.superstore.widget.Textview_OpenSansBold
import com.fentenor.superstore.widget.Textview_OpenSansSemiBold
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber
import java.util.HashMap
import java.util.concurrent.TimeUnit

/**
 * initViewBinding and observeViewModel are overridden with empty bodies because binding and
 * observation are done in onCreateView and onViewCreated instead.
 */
@AndroidEntryPoint
class SalesDashboard: Hilt_SalesDashboard() {

    /**
     * Assigned in onCreateView; as a lateinit, reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding : FragmentDashboardSalesBinding

    /**
     * Fragment-scoped view model, so responseLiveData and showToast last as long as this fragment
     * does.
     */
    private val viewModel : SalesDashboardViewModel by viewModels()

    /**
     * Set in onCreateView and read by every request builder for user, store and token values.
     */
    lateinit var cache: Cache
    var moshi: Moshi = Moshi.Builder().build()

    /**
     * GET_LOCAL and GET_CLOUD go out in each request's actionFlag and come back on
     * DynamicResponseAny.actionFlag, where handlingResult uses them to pick its branch.
     */
    companion object {
        val TAG = "SalesDashboard"
        val GET_LOCAL = "get_local"
        val GET_CLOUD = "get_cloud"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = FragmentDashboardSalesBinding.inflate(inflater, container, false)

        // Cache must be ready before onViewCreated, which reads "company" from it.
        cache = Cache.getInstance(requireContext())


        return binding.root

    }

    /**
     * Shows each toast event from the view model on the root view for a short time.
     */
    private fun observeToast(event: LiveData<SingleEvent<Any>>){
        binding.root.showToast(this, event, Toast.LENGTH_SHORT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The subscription is made before initViews sends the first request, so handlingResult
        // receives that request's states.
        observe(viewModel.responseLiveData, ::handlingResult)
        observeToast(viewModel.showToast)


        // Lower-casing makes the contains check below ignore case.
        val company = cache.getString("company").toLowerCase()

        // For matching companies the kabisig orders label is replaced with the hapi_store_orders
        // string.
        if(company.contains("selecta")){
            requireView().findViewById<Textview_OpenSansSemiBold>(R.id.instore_order_kabisig_label)
                .setText(getString(R.string.hapi_store_orders))
        }

        initViews()
        initOnClick()

    }

    /**
     * Builds the cloud request. start_date and end_date both come from
     * GeneralUtils.getDateDisplay().
     */
    private fun callCloudDashboard() {
        val getDashboard: HashMap<String, String> = HashMap()
        getDashboard["user_id"] = cache.getString("user_id")
        getDashboard["token"] = cache.getString("mobile_token")
        getDashboard["db_identifier"] = Constants.DB_IDENTIFIER
        getDashboard["store_id"] = cache.getString("store_id")
        getDashboard["start_date"] = GeneralUtils.getDateDisplay()
        getDashboard["end_date"] = GeneralUtils.getDateDisplay()

        // When the kabisig policy is on, store_id is replaced with kabisig_store_id, because a
        // later put on the same HashMap key overwrites the earlier value, and a store_id filter
        // pair is added.
        if (PolicyChecker.policy.kabisig == "true") {
            getDashboard["kabisig"] = "true"
            getDashboard["filter_key"] = "store_id"
            getDashboard["filter_value"] = cache.getString("kabisig_store_id")
            getDashboard["store_id"] = cache.getString("kabisig_store_id")
        }
        // Only the first true flag counts, in the order warehouse, sales, delivery, instore, then
        // admin. A user with both sales_man and instore set to "true" is sent as "salesman".
        if (PolicyChecker.getPolicy().warehouse_man == "true") {
            getDashboard["app"] = "warehouseman"
        } else if (PolicyChecker.getPolicy().sales_man == "true") {
            getDashboard["app"] = "salesman"
        } else if (PolicyChecker.getPolicy().delivery_man == "true") {
            getDashboard["app"] = "deliveryman"
        } else if (PolicyChecker.getPolicy().instore == "true") {
            getDashboard["app"] = "cashier"
        } else {
            getDashboard["app"] = "admin"
        }
        getDashboard["timestamp"] = GeneralUtils.getTimestamp()

        getDashboard["company"] = Constants.getDbIdentifier()
        getDashboard["actionFlag"] = GET_CLOUD
        // Reads the switch at call time, so the value sent matches the mode the user currently
        // sees.
        getDashboard["device_cloud"] = if(binding.switchDeviceCloud.isChecked) "cloud" else "device"

        viewModel.getCloudCount(getDashboard)

    }

    /**
     * The local request has only company, flag and device_cloud, with no user or token fields.
     */
    private fun callLocal(){

        val dashboard: HashMap<String, String> = HashMap()

        dashboard["company"] = Constants.getDbIdentifier()
        dashboard["actionFlag"] = GET_LOCAL
        dashboard["device_cloud"] = if(binding.switchDeviceCloud.isChecked) "cloud" else "device"
        viewModel.fetchLocalCount(dashboard)

    }


    /**
     * A SwitchCompat toggles its state before the click listener runs, so an unchecked state here
     * means the user just chose device mode. lblCashUtangView is shown only in that mode.
     */
    private fun initOnClick(){
        binding.switchDeviceCloud.setOnClickListener {
            if(!binding.switchDeviceCloud.isChecked){
                Timber.d("switch local")
                binding.lblCashUtangView.visibility = View.VISIBLE
                callLocal()
            }else{
                Timber.d("switch cloud")
                binding.lblCashUtangView.visibility = View.GONE
                callCloudDashboard()
            }

        }
    }


    /**
     * Instore and instore-admin users start on cloud data with the switch as inflated. All other
     * users are locked to device data: the switch is unchecked and disabled and viewDashboard is
     * hidden. Setting isChecked in code does not fire the click listener, so only callLocal runs.
     */
    private fun initViews(){

        //for instore dashboard only
        if(PolicyChecker.getPolicy().instore_admin == "true" || PolicyChecker.getPolicy().instore == "true"){
            callCloudDashboard()
        }else{
            binding.switchDeviceCloud.isChecked = false
            binding.switchDeviceCloud.setEnabled(false)
            binding.viewDashboard.visibility = View.GONE
            callLocal()
        }

    }


    /**
     * Receives every emission of responseLiveData. A null resource matches no branch and is
     * ignored.
     */
    fun handlingResult(it: Resource<DynamicResponseAny>?){

        when (it) {
            is Resource.Success -> {

                // The loader and dialog are closed on both Success and DataError, so the screen
                // never stays blocked after a reply.
                binding.loaderLayout.visibility = View.GONE
                ProgressDialogUtils.dismissDialog()

                val data = it.data
                data?.let {

                    // dashboard_jsonObject is serialised and parsed again into a Gson JsonObject,
                    // so changeLayoutColor can read its fields by key whatever its runtime type.
                    if(data.actionFlag == GET_LOCAL){
                        val jObj = Gson().toJson( data.dashboard_jsonObject )
                        val apiResponse: JsonObject = Gson().fromJson(
                            jObj,
                            JsonObject::class.java
                        )
                        changeLayoutColor(apiResponse)
                    }else if(data.actionFlag == GET_CLOUD) {

                        val jObj = Gson().toJson( data.dashboard_jsonObject )
                        val apiResponse: JsonObject = Gson().fromJson(
                            jObj,
                            JsonObject::class.java
                        )

                        Timber.d(">>>>> GET_CLOUD >>"+Gson().toJson(apiResponse))
                        // An alert whose message contains "invalid token", in any case, shows a
                        // toast, forces logout and returns before anything is saved.
                        if (apiResponse.get("alert") != null) {
                            val logoutToken =
                                apiResponse.get("alert").asJsonObject.get("message")?.asString?.toLowerCase()
                            if (logoutToken != null && logoutToken.contains("invalid token")) {
                                viewModel.showToastMessageString("User logged out due to multiple user access")
                                GeneralUtils.forceLogout(requireActivity())
                                return
                            }
                        }

                        // This map is flagged GET_LOCAL with device_cloud fixed to "cloud", unlike
                        // callLocal, which reads the switch.
                        val getDashboard: HashMap<String, String> = HashMap()
                        getDashboard["company"] = Constants.getDbIdentifier()
                        getDashboard["actionFlag"] = GET_LOCAL
                        getDashboard["device_cloud"] = "cloud"
                        Timber.d("handling result UI "+ Gson().toJson(data.dashboard_jsonObject))
                        // Only the exact lowercase status "ongoing" goes to the update call; any
                        // other or missing status saves the counts instead.
                        if (apiResponse.get("status") != null && apiResponse.get("status").asString == "ongoing") {
                            viewModel.updateLocalUnilever(apiResponse,getDashboard)
                        } else {
                            val jsonResp = Gson().fromJson(
                                Gson().toJson(data.dashboard_jsonObject),
                                JsonObject::class.java
                            )
                            viewModel.saveDashboardCount(jsonResp,getDashboard)
                        }
                    }

                    var type = Types.newParameterizedType(
                        MutableMap::class.java,
                        String::class.java,
                        Any::class.java
                    )

                }
            }

            is Resource.Loading -> {
                // Shown on each Loading emission and closed again in the Success or DataError
                // branch.
                ProgressDialogUtils.showDialogMvvm("Requesting.. Please wait..",requireContext(),false)
            }

            is Resource.DataError -> {
                ProgressDialogUtils.dismissDialog()

                Timber.d("ERROR "+it.errorCode)
                binding.loaderLayout.visibility = View.GONE
                // A null errorCode gives neither a toast nor a fallback.
                it.errorCode?.let { errorCode ->
                    viewModel.showToastMessage(
                        errorCode
                    )


                    // Errors -1 and -2 while the switch is on turn it off and request device
                    // counts, so a failed cloud fetch falls back to local data.
                    if ((errorCode == -2 || errorCode == -1)
                        && requireView().findViewById<SwitchCompat>(R.id.switchDeviceCloud).isChecked
                    ) {
                        requireView().findViewById<SwitchCompat>(R.id.switchDeviceCloud).isChecked =
                            false
                        callLocal()
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Requests one bulletin (page 1, limit 1) filtered by bulletin_type. Missing distributor and
     * area values default to empty strings.
     */
    private fun callBulletinApi() {
        val getBulletins: HashMap<String, String> = HashMap()
        getBulletins["user_id"] = cache.getString("user_id")
        getBulletins["db_identifier"] = Constants.DB_IDENTIFIER
        getBulletins["page"] = "1"
        getBulletins["limit"] = "1"
        getBulletins["api_type"] = "mobile"
        getBulletins["mobile"] = "1"
        getBulletins["store_id"] = cache.getString("store_id")
        getBulletins["filter_key"] = "bulletin_type"
        getBulletins["filter_value"] = "Superstore"
        getBulletins["distributor"] = cache.getString("distributor_name","")
        getBulletins["area"] = cache.getString("area","")
        getBulletins["token"] = cache.getString("mobile_token")
        getBulletins["end_date"] = GeneralUtils.getDateDisplay()
        viewModel.getBulletinCloud(getBulletins)
    }

    /**
     * Hides all three status labels, then shows the one that matches. Any other value, including
     * null or a lowercase one, leaves all three hidden.
     */
    private fun changeStatus(status: String?) {
        val labels = arrayOf<TextView>(
            binding.tvDataRequestStatusOngoing,
            binding.tvDataRequestStatusDone,
            binding.tvDataRequestStatusLapse
        )
        for (label in labels) {
            label.visibility = View.GONE
        }
        when (status) {
            "ONGOING" -> binding.tvDataRequestStatusOngoing.visibility = View.VISIBLE
            "DONE" -> binding.tvDataRequestStatusDone.visibility = View.VISIBLE
            "TIME LAPSE" -> binding.tvDataRequestStatusLapse.visibility = View.VISIBLE
        }
    }

    private fun changeLayoutColor(res: JsonObject) {

        Timber.d("changeLayoutColor >>> " +Gson().toJson(res))

        // Upper-casing lets a stored "ongoing" match "ONGOING" in changeStatus.
        val status: String = res.get("status").asString.toUpperCase()
        changeStatus(status)



        binding.tvDataRequestDatestamp.setText(
            getString(R.string.time_query, res.get("timestamp").asString)
        )

        // The interval is in milliseconds and is cut to whole minutes, so 300000 shows 5 and 90000
        // shows 1.
        if (Constants.SETTINGS_CONFIG.refresh_dashboard_interval != null) {
            val millis = Constants.SETTINGS_CONFIG.refresh_dashboard_interval.toLong()
            val mins = TimeUnit.MILLISECONDS.toMinutes(millis)

            binding.tvTimeInterval.setText(
                getString(R.string.time_interval, mins.toString())
            )
        } else {
            binding.tvTimeInterval.setVisibility(View.GONE)
        }


        //to remove data not needed to convert to map
        res.remove("user_id")
        res.remove("timestamp")
        res.remove("status")
        res.remove("last_cloud_sync")

        // After the removals above, every remaining top-level value must be an object of string
        // fields for this type. The removals also change the caller's JsonObject.
        val type = object : TypeToken<HashMap<String, HashMap<String, String>>>() {}.type
        val resultMap: HashMap<String, HashMap<String, String>> = Gson().fromJson(res, type)
        Timber.d(resultMap.toString())

        // A missing section gives null; only the instore section is drawn here.
        val dashOrdersMap = resultMap["orders"]
        val dashCollectiblesMap = resultMap["collectibles"]
        val dashDeliveryMap = resultMap["delivery"]
        val dashBookingMap = resultMap["booking"]
        val dashInstoreMap = resultMap["instore"]

        //for instore admin dashboard
        if (dashInstoreMap != null) {

            // Each view is null-checked because findViewById returns null when the layout lacks
            // that id.
            val bold = requireView().findViewById<Textview_OpenSansBold>(R.id.instore_sales_entry)
            if(bold != null){
                // The elvis operator only replaces null, so an empty instore_sales_entry is shown
                // as an empty string.
                bold.setText(dashInstoreMap["instore_sales_entry"] ?: "0")
            }

            val instoreCash = if (!dashInstoreMap["instore_cash"].isNullOrEmpty()) dashInstoreMap["instore_cash"] else "0.00"
            val instoreUtang = if (!dashInstoreMap["instore_utang"].isNullOrEmpty()) dashInstoreMap["instore_utang"]  else "0.00"
            val instoreTotalSales = if (!dashInstoreMap["instore_total_sales"].isNullOrEmpty()) dashInstoreMap["instore_total_sales"]  else "0.00"
            val orderKabisig = if (!dashInstoreMap["instore_order_kabisig"].isNullOrEmpty()) dashInstoreMap["instore_order_kabisig"]  else "0"
            val orderAgent = if (!dashInstoreMap["instore_order_agent"].isNullOrEmpty()) dashInstoreMap["instore_order_agent"] else "0"

            val instoreOrderKabisig = requireView().findViewById<Textview_OpenSansBold>(R.id.instore_order_kabisig)
            if(instoreOrderKabisig != null){
                instoreOrderKabisig.setText(orderKabisig)
            }

            val instoreOrderAgent = requireView().findViewById<Textview_OpenSansBold>(R.id.instore_order)
            if(instoreOrderAgent != null){
                instoreOrderAgent.setText(orderAgent)
            }

            val instoreCashView = requireView().findViewById<Textview_OpenSansBold>(R.id.instore_cash)
            if(instoreCashView != null){
                instoreCashView.setText(GeneralUtils.formatMoneyNoPHP(instoreCash!!.toDouble())); // cash
            }

            val instoreUtangView = requireView().findViewById<Textview_OpenSansBold>(R.id.instore_utang)
            if(instoreUtangView != null){
                instoreUtangView.setText(GeneralUtils.formatMoneyNoPHP(instoreUtang!!.toDouble())) //utang
            }

            val instoreSalesView = requireView().findViewById<Textview_OpenSansBold>(R.id.instore_total_sales)
            if(instoreSalesView != null){
                instoreSalesView.setText(GeneralUtils.formatMoneyNoPHP(instoreTotalSales!!.toDouble()))
            }

        }

    }

    override fun initViewBinding() {}

    override fun observeViewModel() {}
}
