package com.fentenor.superstore.rest

import android.app.IntentService
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.util.Log

import androidx.core.app.NotificationCompat

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper
import com.fentenor.businesspack_db.model.extruck_remittance.ExtruckRemit
import com.fentenor.businesspack_db.oncall_model.Onres_Category
import com.fentenor.businesspack_db.oncall_model.Onres_Dynamic
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.model.Download
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.MainActivityUtils
import com.fentenor.superstore.utils.PolicyChecker

import java.lang.reflect.Type
import java.util.HashMap

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import retrofit2.Call

import timber.log.Timber

// Handles the download intent, loads the stored dashboard settings and runs the
// ordered sequence of sync steps, including the extruck shift checks.
class DownloadService : IntentService("Download Service") {

    private var cache: Cache? = null
    var call: Call<Onres_Dynamic>? = null
    private var callCategory: Call<Onres_Category>? = null

    private var checkInterval = false
    private var context: Context? = null
    lateinit var dashboardSettingsHash: HashMap<String, String>
    lateinit var dbH: DBHelper
    private var notificationBuilder: NotificationCompat.Builder? = null
    private var notificationManager: NotificationManager? = null
    private var progress_amount = 0
    private var totalFileSize = 0
    private val download = Download()
    private val outOf = ""
    private val LIMIT = 100
    private val progress_interval = 5
    private var cycle = 1

    private var flagFrom = ""
    var is_update = true

    override fun onHandleIntent(intent: Intent?) {
        cache = Cache.getInstance(baseContext)
        // An absent extra becomes the text "null" here, not an empty string, so it counts as
        // non-empty in every flagFrom check below.
        flagFrom = intent?.getStringExtra("flagFrom").toString()
        context = baseContext

        notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        dbH = DBHelper(Constants.getMPID(), context)

        dashboardSettingsHash = dbH.getDashboardSettings(cache!!.getString("user_id"))

        // is_update stays true unless the setting exists. parseBoolean turns anything other than
        // "true" (any case) into false.
        if(dashboardSettingsHash.get("receive_device_update") != null)
            is_update = java.lang.Boolean.parseBoolean(dashboardSettingsHash.get("receive_device_update"));
        Log.d(TAG, "dashboardSettingsHash[Settings.KEY_RCV_UPDATE]>>>>>>>>>>" + dashboardSettingsHash.get("receive_device_update"));
        Log.d(TAG, "flagFrom>>>>>>>>>>$flagFrom");
        Log.d(TAG, "is_update>>>>>>>>>>$is_update");
        initDownload()
    }

    private fun initDownload() {
        // db_sync is cleared before any step runs, whichever branch starts the sync.
        cache!!.save("db_sync", "false")
        Log.d(TAG, "flagFrom>>>>>>>>>>$flagFrom")
        if (flagFrom != "" && flagFrom != "login") {
            syncDB(cycle)
        } else {
            // Both outcomes start the same sequence at cycle. The result is only kept in
            // checkInterval.
            checkInterval =
                MainActivityUtils(context!!).checkIntervalDays() //check if 'sync to database' should be run
            if (checkInterval) {
                syncDB(cycle)
            } else {
                syncDB(cycle)
            }
        }
    }

    private fun syncDB(cycleTemp: Int) {
        // onHandleIntent returns before the steps finish. The steps run in a GlobalScope coroutine
        // on a background dispatcher, which is not tied to the service's lifetime.
        GlobalScope.launch {
            switchCalls(cycleTemp)
        }
    }

    private suspend fun switchCalls(icycle: Int) {

        Log.d("switchCalls", icycle.toString());

        // Steps 1 to 18 run one at a time. Each step either makes its call or skips with
        // incrementProgressUpdate. Any cycle value outside 1..18 ends the run with
        // onDownloadComplete.
        when (icycle) {
            1 -> {
                if (flagFrom != "" && (flagFrom == "selecta_force_update" || flagFrom == "update_inventory")) {
                    getSettingsConfigAPI()
                } else {
                    Timber.d("PAGKKAS >>>>>> " + MainActivityUtils(context!!).getPackageInstaller()?.lowercase())
                    incrementProgressUpdate()
                }
            } //settings config API
            2 -> {
                incrementProgressUpdate()
            }
            3 -> {
                // The shift check runs only for sales_man policies with stored extruck info other
                // than "{}". Otherwise the step is skipped.
                if (PolicyChecker.getPolicy().sales_man == "true" && cache!!.getString("extruck_info") != "{}") {
                    checkExtruckShift("remittance")
                } else {
                    incrementProgressUpdate()
                }
            }
            4 -> {
                Timber.d("${PolicyChecker.policy.kabisig}")
                // A null kabisig skips this step. "true" loads customer information, and any other
                // value calls callFetchInfo.
                if (PolicyChecker.policy.kabisig !== null && PolicyChecker.policy.kabisig != "true") {
                    callFetchInfo()
                } else if (PolicyChecker.policy.kabisig !== null && PolicyChecker.policy.kabisig == "true") {
                    getCustomerInformation()
                } else {
                    incrementProgressUpdate()
                }
            }
            5 -> {
                fetchStoreInfo()
            }
            6 -> {
                // Companies whose name contains "selecta" (any case) skip trusted devices, and
                // also skip principals in step 8.
                if (!cache!!.getString("company")
                        .lowercase().contains("selecta")
                ) {
                    if (PolicyChecker.policy.instore_admin == "true" || PolicyChecker.policy.instore == "true") {
                        getTrustedDevice()
                    } else {
                        incrementProgressUpdate()
                    }
                } else {
                    incrementProgressUpdate()
                }
            }
            7 -> {
                incrementProgressUpdate()
            }
            8 -> {
                if (!cache!!.getString("company").lowercase()
                        .contains("selecta")
                ){
                    getPrincipalById(1)
                }
                else {
                    incrementProgressUpdate()
                }
            }
            9 -> {
                incrementProgressUpdate()
            }
            10 -> {
                fetchBulletin("");
            }
            11 -> {
                // Customers are fetched only when device updates are enabled and flagFrom is
                // non-empty.
                if(is_update && flagFrom != ""){
                    getAllCustomer(1, "");
                }else {
                    incrementProgressUpdate()
                }
            }
            12 -> {
                fetchBulletin("ads")
            }
            13 -> {
                incrementProgressUpdate()
            }
            14 -> {
                // Every branch of this step only advances, whatever the extruck info or db
                // identifier.
                if(cache!!.getExtruckInfo() != null && cache!!.getExtruckInfo().getWarehouse_db_name() != null && PolicyChecker.getPolicy().sales_man == "true") {
                    val mDbIdentifier: String = Constants.getDbIdentifier()
                    if (mDbIdentifier.lowercase().contains("selecta") && flagFrom != "") {
                        incrementProgressUpdate()
                    } else{
                        incrementProgressUpdate()
                    }
                } else{
                    incrementProgressUpdate()
                }
            }
            15 -> {

                Timber.d(">>> IS_UPDATE $is_update")
                if (flagFrom != "") {
                    // receive_device_update chooses between the two in-store inventory fetches. An
                    // empty flagFrom skips both.
                    if(is_update) {
                        mcandres_fetchInstoreInventory(1, "", "", 1);
                    } else {
                        fetchInstoreInventory(1, "", "", 1);
                    }
                } else{
                    incrementProgressUpdate()
                }

            }
            16 -> {
                fetchAllGlobalInventoryAPI(1, "", 1)
            }
            17 -> {
                incrementProgressUpdate();
            }
            18 -> {
                if (PolicyChecker.policy.instore_admin == "true" || PolicyChecker.policy.instore == "true") {
                    nonceWallet()
                } else {
                    incrementProgressUpdate()
                }
            }
            else -> {
                onDownloadComplete()
            }
        }
    }

    private fun checkExtruckShift(flag: String) {
        download.setMessage("Checking Shift...")
        sendNotification(download)
        if (flag == "remittance") {
            val cache = cache!!
            val dateTo: String = GeneralUtils.getDateDisplay()
            val dateFrom: String = GeneralUtils.getDateDisplay()
            val params = HashMap<String, String>()
            params["start_date"] = dateFrom
            params["end_date"] = dateTo
            params["store_id"] = cache.getString("store_id")
            params["db_identifier"] = Constants.getDbIdentifier()
            params["user_id"] = cache.getString("user_id")
            params["mobile"] = "1"
            Timber.d("PARAMS fetchExtruckShift|remittance:" + params)

            // Both phases store their request in call, so the API methods for remittances and
            // bookings return the same Call type.
            call = ApiClient.getClient(
                cache.getString("mobile_token"),
                baseContext
            ).create(ApiInterface::class.java).getExtruckRemittances(params)
            try {
                // execute() blocks. That is acceptable here only because this runs inside the
                // background coroutine started by syncDB.
                val response = call!!.execute()
                val onres = response.body()
                Timber.d("|SUCCESS fetchExtruckShift|$flag >> " + Gson().toJson(onres))
                if (onres == null) {
                    // A missing body still moves on to the transactions check rather than stopping
                    // the sequence.
                    checkExtruckShift("transactions")
                } else {
                    if (onres.alert != null) {
                        // An alert shows the login screen and neither checks transactions nor
                        // advances the step, so the sequence stops here.
                        showLogin()
                    } else {
                        if (onres.getReturn() == null || onres.getReturn().size == 0) {
                            cache.save("has_remittance", "false")
                        } else {
                            val listType: Type = object : TypeToken<ArrayList<ExtruckRemit>>() {}.type
                            val extruckRemitList: ArrayList<ExtruckRemit> = Gson().fromJson(
                                onres.getStringResult(),
                                listType
                            ) as ArrayList<ExtruckRemit>
                            // Reset first, so the flag is "true" only when some returned
                            // remittance matches the current extruck_id. Duplicate matches give
                            // the same result.
                            cache.save("has_remittance", "false")
                            for (i in extruckRemitList.indices) {
                                val extruck_id = extruckRemitList[i].extruck_id
                                if (extruck_id == cache.getExtruckInfo().getExtruck_id()) {
                                    cache.save("has_remittance", "true")
                                }
                            }
                        }
                        checkExtruckShift("transactions")
                    }
                }
            } catch (e: Exception) {
                // A failed remittance request still runs the transactions check, so the step
                // advances either way.
                checkExtruckShift("transactions")
                e.printStackTrace()
            }
        } else {
            val cache = cache!!
            val dateTo: String = GeneralUtils.getDateDisplay()
            val dateFrom: String = GeneralUtils.getDateDisplay()
            val params = HashMap<String, String>()
            params["user_id"] = cache.getString("user_id")
            params["token"] = cache.getString("mobile_token")
            params["db_identifier"] = Constants.getDbIdentifier()
            params["date_from"] = dateFrom
            params["date_to"] = dateTo
            params["store_id"] = cache.getString("store_id")
            params["details"] = "false"
            // Page 1 with limit 1 is enough, because only whether any booking exists is stored.
            params["page"] = "1"
            params["limit"] = "1"
            params["platform"] = "extruck"
            params["sales_agent_id"] = cache.getString("employee_id")
            // The token is removed from the logged map but is still sent in the request.
            Timber.d("PARAMS fetchExtruckShift|transactions:" + (params - "token"))
            call = ApiClient.getClient(
                cache.getString("mobile_token"),
                baseContext
            ).create(ApiInterface::class.java).getBookingEntries(params)
            try {
                val response = call!!.execute()
                val onres = response.body()
                Timber.d("|SUCCESS fetchExtruckShift|$flag >> " + Gson().toJson(onres))
                if (onres == null) {
                    incrementProgressUpdate()
                } else {
                    if (onres.alert != null) {
                        // As with remittances, an alert stops the sequence without advancing.
                        showLogin()
                    } else {
                        if (onres.getReturn() == null || onres.getReturn().size == 0) {
                            cache.save("has_transactions", "false")
                        } else {
                            cache.save("has_transactions", "true")
                        }
                        incrementProgressUpdate()
                    }
                }
            } catch (e: Exception) {
                incrementProgressUpdate()
                e.printStackTrace()
            }
        }
    }

    companion object {
        private val TAG = "DownloadService"
    }
}
