/*
 * Runs a device sync as a numbered chain of steps. Each step calls the server through Retrofit and
 * writes the result into the local database through DBHelper or into the Cache key store. It then
 * calls incrementProgressUpdate, which raises the shared progress and cycle counters and launches
 * the next step in a new coroutine. switchCalls maps the cycle number to a step, using flagFrom,
 * is_update, PolicyChecker flags and cached company data to pick a request or skip ahead; any
 * cycle above 18 broadcasts completion. Progress and status text reach the UI as local broadcasts
 * of one shared Download object; in most steps a server alert broadcasts progress -100 without
 * advancing, which ends the chain.
 */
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

import android.provider.Settings
import com.google.gson.JsonObject
import java.io.IOException
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.fentenor.businesspack_db.model.Customer
import com.fentenor.businesspack_db.oncall_model.Onres_Customer
import com.fentenor.superstore.encryption.EncryptionUtils
import com.fentenor.superstore.mvvm.ui.promo.TrustedDevicePage
import java.io.ByteArrayOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale
import retrofit2.Callback
import retrofit2.Response
import android.os.Parcelable
import android.widget.Toast
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.fentenor.businesspack_db.model.SettingsConfig
import com.fentenor.businesspack_db.model.Supplier
import com.fentenor.businesspack_db.model.Value
import com.fentenor.businesspack_db.model.Inventory
import java.util.ArrayList
import kotlinx.coroutines.delay
import com.fentenor.businesspack_db.model.Category
import android.content.pm.PackageManager
import android.util.Base64
import com.fentenor.businesspack_db.oncall_model.Onres_Dynamic2
import com.fentenor.superstore.mvvm.ui.sariWallet.SariWalletAuth
import io.jsonwebtoken.Jwts
import io.jsonwebtoken.SignatureAlgorithm

// Handles the download intent, loads the stored dashboard settings and runs the
// ordered sequence of sync steps, including the extruck shift checks.
class DownloadService : IntentService("Download Service") {

    /**
     * Holds the most recent Retrofit call started by a step. Each request method overwrites it, so
     * it only ever refers to the latest request; most blocking methods call execute() on it right
     * after assigning it.
     */
    var call: Call<Onres_Dynamic>? = null
    /**
     * Category requests use their own field because their response type is Onres_Category rather
     * than Onres_Dynamic.
     */
    private var callCategory: Call<Onres_Category>? = null

    /**
     * Computed in initDownload only when flagFrom is empty or "login"; for every other flag it
     * stays false. fetchStoreInfo reads it on a null body or an exception: true advances to the
     * next step, while false broadcasts completion and ends the whole sequence at step 5.
     */
    private var checkInterval = false
    /**
     * Assigned first in onHandleIntent. Every step reads tokens, ids and flags from it, so no step
     * may run before onHandleIntent. The !! applied to it elsewhere has no effect because the
     * declared type is non-null.
     */
    private lateinit var cache: Cache

    /**
     * Set to baseContext in onHandleIntent and passed to DBHelper, the API clients and the utility
     * classes.
     */
    private lateinit var context: Context
    /**
     * Per-user dashboard settings, read once at start; only receive_device_update is taken from
     * this copy. The inventory steps read the settings again from the database when they need
     * them.
     */
    lateinit var dashboardSettingsHash: HashMap<String, String>
    lateinit var dbH: DBHelper
    private var notificationBuilder: NotificationCompat.Builder? = null
    private var notificationManager: NotificationManager? = null
    /**
     * Cumulative progress. It starts at 0 and grows by progress_interval on each
     * incrementProgressUpdate, so when each of the 18 numbered steps advances once it reaches 36.
     * onDownloadComplete then reports 100, using this value as the starting point of the
     * animation.
     */
    private var progress_amount = 0
    private var totalFileSize = 0
    /**
     * One Download instance shared and mutated by every step (message, progress, animation_from)
     * and broadcast as a Parcelable. A broadcast carries whatever fields the latest step set.
     */
    private val download = Download()
    private val outOf = ""
    /**
     * Page size sent as "limit" by most paged requests; the principal requests use 50 instead.
     */
    private val LIMIT = 100
    private val progress_MAX = 16
    /**
     * 16 / 8 gives a step of 2 progress units per advance. It does not depend on how many cases
     * switchCalls has.
     */
    private val progress_interval = progress_MAX / 8
    /**
     * Number of the next step to run. It starts at 1, only incrementProgressUpdate raises it, and
     * it is passed to syncDB.
     */
    private var cycle = 1

    /**
     * Start reason copied from the intent. An empty value means a start with no flag.
     * fetchStoreInfo may overwrite it with the force-update value when the warehouse epoch
     * changes, and that decides whether steps 11 and 15 run.
     */
    private var flagFrom = ""
    /**
     * Defaults to true and is replaced only when the receive_device_update setting exists. Steps
     * 11 and 15 read it.
     */
    var is_update = true

    /**
     * Sets up shared state in a fixed order before initDownload: cache, flagFrom, context,
     * NotificationManager, DBHelper, then user settings. Every step reads these fields.
     */
    override fun onHandleIntent(intent: Intent?) {
        cache = Cache.getInstance(baseContext)
        // When the extra is missing, Kotlin's toString on a null receiver yields the text "null".
        // flagFrom then counts as non-empty in every later check against "".
        flagFrom = intent?.getStringExtra("flagFrom").toString()
        context = baseContext

        notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // dbH is built with the MPID current at start; later methods create their own DBHelper
        // from Constants.getMPID(), which fetchSettingConfigDB may change.
        dbH = DBHelper(Constants.getMPID(), context)

        // Settings are keyed by the cached user_id, so a missing user_id gives settings for that
        // empty or missing key.
        dashboardSettingsHash = dbH.getDashboardSettings(cache!!.getString("user_id"))

        // parseBoolean returns true only for "true" in any letter case. A stored "1" or "yes" sets
        // is_update to false, while a missing key keeps the default true.
        if(dashboardSettingsHash.get("receive_device_update") != null)
            is_update = java.lang.Boolean.parseBoolean(dashboardSettingsHash.get("receive_device_update"));
        Log.d(TAG, "dashboardSettingsHash[Settings.KEY_RCV_UPDATE]>>>>>>>>>>" + dashboardSettingsHash.get("receive_device_update"));
        Log.d(TAG, "flagFrom>>>>>>>>>>$flagFrom");
        Log.d(TAG, "is_update>>>>>>>>>>$is_update");
        initDownload()
    }

    /**
     * Resets db_sync to "false". In this run only mcandres_fetchInstoreInventory sets it back to
     * "true", when the server reports the queued file. Every branch starts the same sequence at
     * step 1. The branch only decides whether checkInterval is computed, which changes how
     * fetchStoreInfo reacts to a failure.
     */
    private fun initDownload() {
        cache!!.save("db_sync", "false")
        Log.d(TAG, "flagFrom>>>>>>>>>>$flagFrom")
        if (flagFrom != "" && flagFrom != "login") {
            syncDB(cycle)
        } else {
            checkInterval =
                MainActivityUtils(context!!).checkIntervalDays() //check if 'sync to database' should be run
            if (checkInterval) {
                syncDB(cycle)
            } else {
                syncDB(cycle)
            }
        }
    }

    /**
     * Launches the step in GlobalScope with no dispatcher, so it runs on Dispatchers.Default,
     * detached from the service lifecycle. onHandleIntent returns right after the first launch,
     * and the chain continues in these coroutines. Because each step starts the next one through a
     * fresh launch, the call stack does not grow from step to step.
     */
    private fun syncDB(cycleTemp: Int) {
        GlobalScope.launch {
            switchCalls(cycleTemp)
        }
    }

    /**
     * Maps a cycle number to one step. Every branch must end, directly or through the method it
     * calls, in incrementProgressUpdate, onDownloadComplete or showLogin. A path that reaches none
     * of them stops the chain with no completion broadcast.
     */
    private suspend fun switchCalls(icycle: Int) {

        Log.d("switchCalls", icycle.toString());

        when (icycle) {
            1 -> {
                // Only the force-update and update_inventory flags refresh the settings config
                // from the server. Any other flag, including "login", "null" and the empty string,
                // just logs the installer package name and advances.
                if (flagFrom != "" && (flagFrom == "selecta_force_update" || flagFrom == "update_inventory")) {
                    getSettingsConfigAPI()
                } else {
                    Timber.d("PAGKKAS >>>>>> " + MainActivityUtils(context!!).getPackageInstaller()?.lowercase())
                    incrementProgressUpdate()
                }
            } //settings config API
            2 -> {
                fetchAssetStatus()
            }
            3 -> {
                // The shift check runs only when the policy sales_man is "true" and the cached
                // extruck_info is not the empty JSON object "{}". Any other user passes through
                // with one progress increment.
                if (PolicyChecker.getPolicy().sales_man == "true" && cache!!.getString("extruck_info") != "{}") {
                    checkExtruckShift("remittance")
                } else {
                    incrementProgressUpdate()
                }
            }
            4 -> {
                Timber.d("${PolicyChecker.policy.kabisig}")
                // kabisig picks the lookup. Any non-null value other than "true" fetches employee
                // info, "true" fetches the customer record, and null skips the step. !== compares
                // references, which for a null check behaves like !=.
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
                // The trusted-device lookup runs only when the cached company name lacks the
                // marker tested here and the user has an instore or instore_admin policy. It
                // relies on android_id, which step 5 caches just before.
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
                // Warehouses are requested as a single page; getAllWarehouse does not go on to
                // page 2.
                getAllWarehouse(1)
            }
            8 -> {
                // Principals are paged from page 1 unless the company name carries the same marker
                // as in step 6.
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
                // Steps 9, 13 and 17 make no request and only advance, so each one costs a
                // progress increment and nothing else.
                incrementProgressUpdate()
            }
            10 -> {
                // An empty bulletinType means regular bulletins, which replace the stored ones;
                // step 12 requests the popup ads instead.
                fetchBulletin("");
            }
            11 -> {
                // Customers are fetched only when is_update is true and flagFrom is non-empty. A
                // start with no flag skips this step, even though it may otherwise need customers.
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
                // Every branch of this check advances without a request, so the step passes
                // through whatever the extruck data or identifier hold.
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
                // Runs only with a non-empty flagFrom. is_update selects the single update request
                // in mcandres_fetchInstoreInventory; otherwise the paged in-store fetch runs. Both
                // are suspend functions and run inside this coroutine.
                if (flagFrom != "") {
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
                // Page 1 with retry 1; the method itself decides whether a fetch is needed at all.
                fetchAllGlobalInventoryAPI(1, "", 1)
            }
            17 -> {
                incrementProgressUpdate();
            }
            18 -> {
                // The wallet sign-in is tried only for instore or instore_admin users. nonceWallet
                // then also needs wallet_email and kyc_status, which step 5 caches.
                if (PolicyChecker.policy.instore_admin == "true" || PolicyChecker.policy.instore == "true") {
                    nonceWallet()
                } else {
                    incrementProgressUpdate()
                }
            }
            else -> {
                // Any cycle above 18 broadcasts progress 100; this is the normal end of the chain.
                onDownloadComplete()
            }
        }
    }

    /**
     * Two chained lookups for today. The "remittance" pass records whether a remittance exists for
     * the cached extruck id, then calls itself with "transactions" unless the server sent an
     * alert. The second pass records whether any booking entry exists and advances. An alert in
     * either pass calls showLogin and stops the chain. An exception in a pass is handled like a
     * missing body.
     */
    private fun checkExtruckShift(flag: String) {
        download.setMessage("Checking Shift...")
        sendNotification(download)
        if (flag == "remittance") {
            val cache = cache!!
            // Start and end are the same display date, so the query covers one day only.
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

            call = ApiClient.getClient(
                cache.getString("mobile_token"),
                baseContext
            ).create(ApiInterface::class.java).getExtruckRemittances(params)
            try {
                val response = call!!.execute()
                val onres = response.body()
                Timber.d("|SUCCESS fetchExtruckShift|$flag >> " + Gson().toJson(onres))
                if (onres == null) {
                    checkExtruckShift("transactions")
                } else {
                    if (onres.alert != null) {
                        showLogin()
                    } else {
                        if (onres.getReturn() == null || onres.getReturn().size == 0) {
                            cache.save("has_remittance", "false")
                        } else {
                            // has_remittance is reset to "false" and becomes "true" when any
                            // decoded entry's extruck_id equals the cached extruck id. For
                            // example, entries for trucks A and B with cached id B give "true". A
                            // non-empty list whose entries all belong to other trucks still leaves
                            // "false".
                            val listType: Type = object : TypeToken<ArrayList<ExtruckRemit>>() {}.type
                            val extruckRemitList: ArrayList<ExtruckRemit> = Gson().fromJson(
                                onres.getStringResult(),
                                listType
                            ) as ArrayList<ExtruckRemit>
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
            // Page 1 with limit 1 asks for at most one booking entry, which is enough to set
            // has_transactions. The cached employee_id is sent as sales_agent_id.
            params["details"] = "false"
            params["page"] = "1"
            params["limit"] = "1"
            params["platform"] = "extruck"
            params["sales_agent_id"] = cache.getString("employee_id")
            // The log drops the token entry before printing the parameters.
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


    /**
     * First of three chained lookups: status, then types, then remarks. Each one replaces its
     * table only when the server returns a non-empty list, so an empty or missing list keeps the
     * stored rows. A null body or a failure moves on to the next lookup. Only fetchAssetRemarks
     * advances the step, and an alert at any of the three stops the chain through showLogin.
     */
    private fun fetchAssetStatus(){
        download.message = "Getting Asset Configuration..."
        sendNotification(download)
        val params = HashMap<String, String>()
        params["db_identifier"] = Constants.getDbIdentifier()
        params["mobile"] = "1"
        params["token"] = cache!!.getString("mobile_token")!!
        params["user_id"] = cache!!.getString("user_id")!!
        Timber.d("PARAMS fetchAssetStatuses:$params")

        call =
            ApiClient.getClient(
                cache!!.getString("mobile_token"),
                baseContext
            ).create(ApiInterface::class.java).fetchAssetStatus(params)
        try {
            val apiRes = call!!.execute().body()
            Timber.d("|SUCCESS fetchAssetStatuses| >> " + Gson().toJson(apiRes))
            
            if (apiRes == null) {
                fetchAssetTypes()
            } else {   
                if (apiRes.alert != null){
                    showLogin()
                } else {
                    if (apiRes.`return` != null && apiRes.`return`!!.size != 0) {
                        try {
                            val db = DBHelper(Constants.getMPID(), applicationContext);
                            // Truncate followed by insert makes this a full replace of
                            // asset_status with the server list.
                            db.truncateTable("asset_status")
                            db.insertAssetStatus(apiRes.`return`)

                            fetchAssetTypes()

                        } catch (e: IOException) {
                            e.printStackTrace()
                            e.message?.let { Log.e("Exception", it) }
                            fetchAssetTypes()
                        }
                    } else {
                        fetchAssetTypes()
                    }
                }
            }


        } catch (e: Exception) {
            fetchAssetTypes()
            e.printStackTrace()
        }
    }

    /**
     * Same shape as fetchAssetStatus, for asset_types. Every exit except an alert continues to
     * fetchAssetRemarks.
     */
    private fun fetchAssetTypes(){
        val params = HashMap<String, String>()
        params["db_identifier"] = Constants.getDbIdentifier()
        params["mobile"] = "1"
        params["token"] = cache!!.getString("mobile_token")!!
        params["user_id"] = cache!!.getString("user_id")!!
        Timber.d("PARAMS fetchAssetTypes:$params")

        call =
            ApiClient.getClient(
                cache!!.getString("mobile_token"),
                baseContext
            ).create(ApiInterface::class.java).fetchAssetTypes(params)
        try {
            val apiRes = call!!.execute().body()
            Timber.d("|SUCCESS fetchAssetTypes| >> " + Gson().toJson(apiRes))
            
            if (apiRes == null) {
                fetchAssetRemarks()
            } else {
                if (apiRes.alert != null){
                    showLogin()
                } else {
                    if (apiRes.`return` != null && apiRes.`return`!!.size != 0) {
                        try {
                            val db = DBHelper(Constants.getMPID(), applicationContext);
                            db.truncateTable("asset_types")
                            db.insertAssetTypes(apiRes.`return`)
                            
                            fetchAssetRemarks()

                        } catch (e: IOException) {
                            e.printStackTrace()
                            e.message?.let { Log.e("Exception", it) }
                            fetchAssetRemarks()
                        }
                    } else {
                        fetchAssetRemarks()
                    }
                }
            }


        } catch (e: Exception) {
            fetchAssetRemarks()
            e.printStackTrace()
        }
    }

    /**
     * Last of the asset chain and the only one of the three that advances the step. It replaces
     * asset_remarks only on a non-empty list.
     */
    private fun fetchAssetRemarks(){
        val params = HashMap<String, String>()
        params["db_identifier"] = Constants.getDbIdentifier()
        params["mobile"] = "1"
        params["token"] = cache!!.getString("mobile_token")!!
        params["user_id"] = cache!!.getString("user_id")!!
        Timber.d("PARAMS fetchAssetRemarks:$params")

        call =
            ApiClient.getClient(
                cache!!.getString("mobile_token"),
                baseContext
            ).create(ApiInterface::class.java).fetchAssetRemarks(params)
        try {
            val apiRes = call!!.execute().body()
            Timber.d("|SUCCESS fetchAssetRemarks| >> " + Gson().toJson(apiRes))
            
            if (apiRes == null) {
                incrementProgressUpdate()
            } else {
                if (apiRes.alert != null){
                    showLogin()
                } else {
                    if (apiRes.`return` != null && apiRes.`return`!!.size != 0) {
                        try {
                            val db = DBHelper(Constants.getMPID(), applicationContext);
                            db.truncateTable("asset_remarks")
                            db.insertAssetRemarks(apiRes.`return`)

                            incrementProgressUpdate()

                        } catch (e: IOException) {
                            e.printStackTrace()
                            e.message?.let { Log.e("Exception", it) }
                            incrementProgressUpdate()
                        }
                    } else {
                        incrementProgressUpdate()
                    }
                }
            }


        } catch (e: Exception) {
            incrementProgressUpdate()
            e.printStackTrace()
        }
    }

    /**
     * Loads the store record and spreads its first element into cache keys, the store_info table
     * and a logo broadcast. A null body or any exception either advances or, when checkInterval is
     * false, broadcasts completion and ends the whole sequence at step 5. A non-empty return
     * advances after the writes; an empty return advances with nothing written.
     */
    private fun fetchStoreInfo() {
        // get the value of android id
        val android_id = Settings.Secure.getString(
            baseContext.contentResolver,
            Settings.Secure.ANDROID_ID
        )
        // Cached here so updateDeviceId, which can run in step 6, can send it.
        cache!!.save("android_id", android_id.toString())

        download.message = "Getting Store Information..."
        sendNotification(download)
        val params = HashMap<String, String>()
        params["db_identifier"] = Constants.getDbIdentifier()
        params["store_id"] = cache!!.getString("store_id")!!
        // user_id is sent only for instore and instore_admin users.
        if (PolicyChecker.policy.instore_admin == "true" || PolicyChecker.policy.instore == "true") {
            params["user_id"] = cache!!.getString("user_id")!!
        }
        params["mobile"] = "1"
        Timber.d("PARAMS fetchStoreInfo:$params")
        call = ApiClient.getClient(
            cache!!.getString("mobile_token"),
            baseContext
        )
            .create(ApiInterface::class.java).getStoreInfo(params)
            try {
                val response = call!!.execute()
                val apiRes = response.body()
                Timber.d("|SUCCESS fethStoreInfo| >> " + Gson().toJson(apiRes) + "");
                if (apiRes == null) {
                    if(checkInterval)
                        incrementProgressUpdate()
                    else
                        onDownloadComplete()
                } else {
                    if (apiRes.alert != null)
                        showLogin()
                    else{
                        if (apiRes.`return` != null && apiRes.`return`!!.size != 0) {
                            try {
                                // Location and phone fields are copied only for companies whose
                                // name contains this marker and when kabisig is not "true". Users
                                // with kabisig "true" get the same location keys from
                                // getCustomerInformation in step 4.
                                if(cache!!.getString("company")!!.lowercase().contains("unilever") && PolicyChecker.policy.kabisig != "true") {

                                    if((apiRes.`return`?.get(0) as JsonObject).get("is_request_location") !=  null)
                                        cache!!.save("is_request_location", (apiRes.`return`?.get(0) as JsonObject).get("is_request_location").asString)
                                    else
                                        cache!!.save("is_request_location", "")

                                    // location_dated_at is written only while the cached value is
                                    // empty: a server null stores "", a server date stores that
                                    // date, and an existing cached date is kept whatever the
                                    // server sends. For example, cache "" and server date D store
                                    // D; a later run with server date E keeps D.
                                    if ((apiRes.`return`?.get(0) as JsonObject).get("location_dated_at").isJsonNull) {
                                        Timber.d("store info = enter if ${(apiRes.`return`?.get(0) as JsonObject).get("location_dated_at")}")
                                        if((cache!!.getString("location_dated_at")) == null || (cache!!.getString("location_dated_at")) == "")
                                            cache!!.save("location_dated_at", "")
                                    }
                                    else{
                                        Timber.d("store info = enter else ${(apiRes.`return`?.get(0) as JsonObject).get("location_dated_at")}")
                                        if((cache!!.getString("location_dated_at")) == null || (cache!!.getString("location_dated_at")) == "")
                                            cache!!.save("location_dated_at", (apiRes.`return`?.get(0) as JsonObject).get("location_dated_at").asString)
                                    }

                                    Timber.d("Pasok dito store info")
                                    // Both header and body must be present; if either is missing,
                                    // the earlier cached texts stay.
                                    if(apiRes.location_message_header != null && apiRes.location_message_body != null){
                                        cache!!.save("location_message_header",apiRes.location_message_header)
                                        cache!!.save("location_message_body",apiRes.location_message_body)
                                    }


                                    if((apiRes.`return`?.get(0) as JsonObject).get("phone_number") !=  null)
                                        cache!!.save("phone_number", (apiRes.`return`?.get(0) as JsonObject).get("phone_number").asString)

                                }

                                // Logo choice: when affiliations contain the marker, that
                                // company's name is sent. Otherwise store_type "subd" sends
                                // "independent", and any other store_type sends the other company
                                // name. toString() on a JSON string keeps its quotes, hence the
                                // replace.
                                if(cache!!.getString("affiliations", "")!!.lowercase().contains("selecta")) {
                                    changeLogo(PolicyChecker.policy.kabisig.equals("true"), "selecta")
                                } else {
                                    changeLogo(PolicyChecker.policy.kabisig.equals("true"), (
                                        if ((apiRes.`return`?.get(0) as JsonObject).get("store_type").toString().replace("\"", "") != "subd")
                                            "unilever"
                                        else "independent"))
                                }
                                
                                //set of kyc
                                if ((apiRes.`return`?.get(0) as JsonObject).has("is_kyc_request") && !(apiRes.`return`?.get(0) as JsonObject).get("is_kyc_request").isJsonNull){
                                    cache?.let{
                                        it.save("is_kyc_request", (apiRes.`return`?.get(0) as JsonObject).get("is_kyc_request").asString)
                                    }
                                }
                                if ((apiRes.`return`?.get(0) as JsonObject).has("kyc_status") && !(apiRes.`return`?.get(0) as JsonObject).get("kyc_status").isJsonNull){
                                    cache?.let{
                                        it.save("kyc_status", (apiRes.`return`?.get(0) as JsonObject).get("kyc_status").asString)
                                    }
                                }
                                //set of wallet
                                if (PolicyChecker.policy.kabisig != "true" && !((apiRes.`return`?.get(0) as JsonObject).get("email").isJsonNull)){
                                    cache!!.save("wallet_email",(apiRes.`return`?.get(0) as JsonObject).get("email").asString)
                                }

                                // fsp is stored as JSON text so it can be parsed back into its
                                // structure later.
                                if((apiRes.`return`?.get(0) as JsonObject).get("fsp") != null && !((apiRes.`return`?.get(0) as JsonObject).get("fsp").isJsonNull)){
                                    cache?.let{ catch ->
                                        catch.save("fsp", Gson().toJson((apiRes.`return`?.get(0) as JsonObject).get("fsp")))
                                    }
                                }

                                val db = DBHelper(Constants.getMPID(), applicationContext)
                                // The whole return list goes to insertStoreInfo, while the cache
                                // keys above are taken only from its first element.
                                db.insertStoreInfo(apiRes.`return`)
                                Timber.d(">saved store info")
                                // toString() keeps the JSON quotes, so they are stripped before
                                // le_code is cached.
                                cache!!.save("le_code", (apiRes.`return`?.get(0) as JsonObject).get("le_code").toString().replace("\"", ""))

                                //epoch time checker for warehouse
                                if( (apiRes.`return`?.get(0) as JsonObject).get("warehouse_epoch") != null){
                                    if( cache!!.getString("warehouse_epoch", "") != ""){
                                        if( cache!!.getString("warehouse_epoch")!!.toLong() != (apiRes.`return`?.get(0) as JsonObject).get("warehouse_epoch").asLong){
                                            flagFrom = "selecta_force_update"
                                            cache!!.save("warehouse_epoch", (apiRes.`return`?.get(0) as JsonObject).get("warehouse_epoch").asString)
                                        }
                                    }else{
                                        cache!!.save("warehouse_epoch", (apiRes.`return`?.get(0) as JsonObject).get("warehouse_epoch").asString)
                                        flagFrom = "selecta_force_update"
                                    }
                                }

                                if ((apiRes.`return`?.get(0) as JsonObject).has("store_type") && !(apiRes.`return`?.get(0) as JsonObject).get("store_type").isJsonNull){
                                    cache!!.save("store_type",(apiRes.`return`?.get(0) as JsonObject).get("store_type").asString)
                                }

                                // Advances only after every cache and table write above has
                                // finished.
                                incrementProgressUpdate()
                            } catch (e: IOException) {
                                e.printStackTrace()
                                e.message?.let { Log.e("Exception >>>>>> ", it) }
                                incrementProgressUpdate()
                            }
                        } else {
                            incrementProgressUpdate()
                        }
                    }
                }
            } catch (e: Exception) {
                Timber.d("ERROR >>" + e.localizedMessage)
                e.printStackTrace()
                e.message?.let { Log.e("Exception >>>>>> ", it) }
                // Same outcome as a null body: checkInterval decides between the next step and
                // ending the sequence.
                if(checkInterval)
                    incrementProgressUpdate()
                else
                    onDownloadComplete()
            }
    }


    /**
     * Asynchronous. On Android, Retrofit delivers these callbacks on the main thread, and every
     * callback path advances exactly once. has_trusted becomes false on a non-success status or an
     * empty list, and true whenever the list has an entry, whether or not checkIfTrusted accepts
     * it. A null body leaves has_trusted as it was.
     */
    private fun getTrustedDevice() {
        val parameters = HashMap<String, String>()
        parameters["db_identifier"] = Constants.DB_IDENTIFIER
        parameters["action_flag"] = TrustedDevicePage.GET_TRUSTED_DEVICE
        parameters["store_id"] = cache!!.getString("store_id")

        val response = ApiClient.getClientFastApi(cache!!.getString("mobile_token"), baseContext).create(ApiInterface::class.java).getTrustedDevice(parameters)
        response.enqueue(object : Callback<Onres_Dynamic> {
            override fun onResponse(call: Call<Onres_Dynamic>, response: Response<Onres_Dynamic>) {
                if (response.body() != null) {
                    val body = response.body()!!
                    if (body.status != "success") {
                        cache!!.save("has_trusted", false)
                        incrementProgressUpdate()
                        return
                    }
                    if (body.`return` != null && body.`return`.size > 0) {
                        // The first record is turned into a map by a JSON round trip, so
                        // checkIfTrusted and the device_id lookups below can read it by key.
                        val result: String = Gson().toJson(body.`return`[0])
                        val type = object : TypeToken<HashMap<String?, Any?>?>() {}.type
                        val trustedDevice = Gson().fromJson<HashMap<String, Any>>(result, type)

                        val isTrusted = GeneralUtils.checkIfTrusted(context, trustedDevice)
                        // When the record is accepted but has no device_id yet, the device id is
                        // sent in the background; this step does not wait for that request.
                        if (isTrusted && (trustedDevice["device_id"] == null || trustedDevice["device_id"] == "")) {
                            trustedDevice["trusted_device_id"]?.let {
                                updateDeviceId(it as String)
                            }
                        }
                        cache!!.save("has_trusted", true)
                        incrementProgressUpdate()
                    } else {
                        cache!!.save("has_trusted", false)
                        GeneralUtils.untrustDevice(context)
                        incrementProgressUpdate()
                    }
                } else {
                    incrementProgressUpdate()
                }
            }

            override fun onFailure(call: Call<Onres_Dynamic>, t: Throwable) {
                incrementProgressUpdate()
            }
        })
    }

    /**
     * Fire-and-forget: both callbacks are empty, so neither the result nor a failure affects
     * progress or the cache. It sends the android_id that fetchStoreInfo cached in step 5.
     */
    private fun updateDeviceId(trustedDeviceId: String) {
        Timber.d("Updating Device ID")

        val parameters: MutableMap<String, String> = java.util.HashMap()
        val androidId = cache!!.getString("android_id")
        parameters["db_identifier"] = Constants.DB_IDENTIFIER
        parameters["user_id"] = cache!!.getString("user_id")!!
        parameters["trusted_device_id"] = trustedDeviceId
        parameters["device_id"] = androidId

        val response = ApiClient.getClientFastApi(cache!!.getString("mobile_token"), baseContext).create(ApiInterface::class.java).updateDeviceId(parameters)
        response.enqueue(object : Callback<Onres_Dynamic> {
            override fun onResponse(call: Call<Onres_Dynamic>, response: Response<Onres_Dynamic>) {
            }

            override fun onFailure(call: Call<Onres_Dynamic>, t: Throwable) {
            }
        })
    }

    /**
     * Blocking employee lookup. With a positive total_items and at least one result, it caches the
     * first result's store name and replaces the profile table with the raw JSON objects;
     * otherwise it only advances. An alert stops the chain, and an IOException advances.
     */
    private fun callFetchInfo() {
        download.message = "Getting User Information ..."
        sendNotification(download)

        val parameters = HashMap<String, String>()
        parameters["user_id"] = cache!!.getString("user_id")!!
        parameters["token"] = cache!!.getString("mobile_token")!!
        parameters["db_identifier"] = Constants.getDbIdentifier()
        parameters["store_id"] = cache!!.getString("store_id")!!
        parameters["_id"] = cache!!.getString("user_id")!!
        parameters["mobile"] = "1"
        parameters["is_detailed"] = "true"

        Timber.d("PARAMS callFetchInfo:$parameters")

        val res: Call<Onres_Dynamic> = ApiClient.getClient(cache!!.getString("mobile_token"), baseContext).create(ApiInterface::class.java).getEmployeeInfo(parameters)
        try {
            val onresData: Onres_Dynamic? = res.execute().body()
            Timber.d("|SUCCESS| >>getEmployeeInfo ${Gson().toJson(onresData)}")

            if (onresData != null) {
                if (onresData.alert != null) {
                    showLogin()
                    return
                }

                // An empty total_items is treated like zero; for example "0" or "" skip the writes
                // and just advance.
                if (onresData.total_items != "" && onresData.total_items.toInt() > 0) {
                    val result = onresData.customerInformationResult
                    if (result.size > 0) {
                        cache!!.save("main_store_name", result[0].store_name)
                        val dbHelper = DBHelper(Constants.getMPID(), context)
                        dbHelper.truncateTable("profile")
                        val profiles = onresData.jsonObjectResult
                        dbHelper.insertProfile(profiles)
                    }

                    incrementProgressUpdate()
                } else {
                    incrementProgressUpdate()
                }
            } else {
                incrementProgressUpdate()
            }
        } catch (e: IOException) {
            incrementProgressUpdate()
            e.printStackTrace()
        }
    }

    /**
     * Blocking customer lookup for kabisig users. The first result's customer_details are
     * decrypted with EncryptionUtils and parsed into a Customer, which is cached as customer_info
     * along with its pw_id. A result without details advances without caching. The alert is only
     * checked when the result list is empty.
     */
    private fun getCustomerInformation() {
        download.message = "Getting Customer Information ..."
        sendNotification(download)

        val parameters = HashMap<String, String?>()
        parameters["store_id"] = cache!!.getString("store_id")
        parameters["customer_code"] = cache?.getString("customer_code")
        parameters["user_id"] = cache!!.getString("user_id")
        parameters["mobile"] = "1"
        parameters["customer_id"] = cache!!.getString("customer_id")
        parameters["db_identifier"] = Constants.DB_IDENTIFIER

        Timber.d("PARAMS ${Gson().toJson(parameters)}")

        val res: Call<Onres_Customer> = ApiClient.getClient(cache!!.getString("mobile_token"), context).create(ApiInterface::class.java).getCustomer2(parameters)
        try {
            val response: Onres_Customer? = res.execute().body()

            Timber.d("|SUCCESS| >>getEmployeeInfo ${Gson().toJson(response)}")

            if (response != null) {
                val data = response.result
                if (data.size > 0) {
                    val customerInfo = data[0] as Customer
                    // When there are no customer details, this advances progress and returns
                    // early.
                    if (customerInfo.customer_details == null) {
                        incrementProgressUpdate()
                        return
                    }

                    val gson = Gson()
                    val customerModelObject = gson.fromJson(EncryptionUtils.decrypt(customerInfo.customer_details, context!!), Customer::class.java)

                    if (customerInfo.is_request_location != null) {
                        cache!!.save("is_request_location", customerInfo.is_request_location)
                    } else {
                        cache!!.save("is_request_location", "")
                    }

                    // The cached date is only written when none is stored yet
                    if (customerInfo.location_dated_at == null) {
                        Timber.d("store info = enter if ${customerInfo.location_dated_at}")
                        // A cached null and a cached empty string are handled alike: both lead to
                        // a write, of "" here and of the server date in the else branch below.
                        if (cache!!.getString("location_dated_at") != null) {
                            if (cache!!.getString("location_dated_at") == "") {
                                cache!!.save("location_dated_at", "")
                            }
                        } else {
                            cache!!.save("location_dated_at", "")
                        }
                    } else {
                        Timber.d("store info = enter else ${customerInfo.location_dated_at}")
                        if (cache!!.getString("location_dated_at") != null) {
                            if (cache!!.getString("location_dated_at") == "") {
                                cache!!.save("location_dated_at", customerInfo.location_dated_at)
                            }
                        } else {
                            cache!!.save("location_dated_at", customerInfo.location_dated_at)
                        }
                    }

                    Timber.d("Pasok dito store info")

                    if (response.location_message_header != null && response.location_message_body != null) {
                        cache!!.save("location_message_header", response.location_message_header)
                        cache!!.save("location_message_body", response.location_message_body)
                    }

                    if (cache != null) {
                        cache!!.save("customer_info", Gson().toJson(customerModelObject))
                    }

                    if (cache != null) {
                        cache!!.save("pw_id", customerModelObject.pw_id)
                    }

                    // The explicit return keeps control from reaching the empty-list branch after
                    // advancing.
                    incrementProgressUpdate()
                    return
                } else {
                    if (response.alert != null) {
                        showLogin()
                        return
                    }

                    incrementProgressUpdate()
                }
            } else {
                incrementProgressUpdate()
            }
        } catch (e: IOException) {
            incrementProgressUpdate()
            e.printStackTrace()
        }
    }

    /**
     * Fetches dashboard bulletins. bulletinType "ads" fetches popup ads and only caches their
     * image URLs; any other value replaces the stored bulletins and downloads each image. The
     * bulletin_type text depends on kabisig and on the ads flag, which gives four possible values.
     */
    private fun fetchBulletin(bulletinType: String?) {
        download.message = "Getting updated Bulletin..."
        sendNotification(download)

        val db = DBHelper(Constants.getMPID(), applicationContext)

        val parameters = HashMap<String, String>()
        parameters["user_id"] = cache!!.getString("user_id")
        parameters["db_identifier"] = Constants.DB_IDENTIFIER
        parameters["api_type"] = "mobile"
        parameters["mobile"] = "1"
        parameters["store_id"] = cache!!.getString("store_id")

        // For example, kabisig "true" with "ads" sends the kabisig popup type, and kabisig "false"
        // with "" sends "Superstore". customer_id is only added for kabisig users.
        if (PolicyChecker.policy.kabisig.equals("true")) {
            parameters["customer_id"] = cache!!.getString("customer_id")
            if (bulletinType == "ads") {
                parameters["bulletin_type"] = "Sari-Sari Store Popup Ads"
            } else {
                parameters["bulletin_type"] = "Kabisig"
            }
        } else {
            if (bulletinType == "ads") {
                parameters["bulletin_type"] = "Mega Store Popup Ads"
            } else {
                parameters["bulletin_type"] = "Superstore"
            }
        }
        parameters["distributor"] = cache!!.getString("distributor_name", "")
        parameters["area"] = cache!!.getString("area", "")
        parameters["token"] = cache!!.getString("mobile_token")
        parameters["is_detailed"] = "true"
        parameters["end_date"] = GeneralUtils.getDateDisplay()

        Timber.d("PARAMS-getDashboardBulletin:${Gson().toJson(parameters)}")

        // The fast API client is used unless the company name contains the marker checked here, in
        // which case the standard client stays.
        var apiInterface = ApiClient.getClient(cache!!.getString("mobile_token"), context).create(ApiInterface::class.java)
        if (!cache!!.getString("company").toLowerCase(Locale.getDefault()).contains("selecta"))
            apiInterface = ApiClient.getClientFastApi(cache!!.getString("mobile_token"), context).create(ApiInterface::class.java)

        call = apiInterface.getDashboardBulletin(parameters)
        try {
            val dynamicData: Onres_Dynamic? = call!!.execute().body()
            Timber.d("|SUCCESS fetchBulletin| >> ${Gson().toJson(dynamicData)}")

            if (dynamicData == null) {
                incrementProgressUpdate()
                return
            }

            if (dynamicData!!.alert != null) {
                showLogin()
                return
            }

            // An empty return clears the stored bulletins for the regular type, so the local list
            // empties when the server has none. For ads the previously cached URLs stay.
            if (dynamicData!!.`return` == null || dynamicData!!.`return`.size == 0) {
                if (bulletinType != "ads") {
                    val dbHelper = DBHelper(Constants.getMPID(), applicationContext)
                    dbHelper.deleteBulletin()
                }

                incrementProgressUpdate()
                return
            }
            try {
                if (bulletinType != "ads") {
                    // Old bulletins are deleted before the loop re-adds the current ones, so
                    // entries the server dropped disappear.
                    db.deleteBulletin()
                }
                val dashboardBulletin = dynamicData!!.`return`

                for (i in dashboardBulletin.indices) {
                    // Quotes left by toString() are stripped. An entry without img_landscape_url
                    // leaves srcLand as "".
                    val src = dashboardBulletin[i].get("img_url").toString().replace("\"", "")
                    var srcLand = ""
                    if (dashboardBulletin[i].has("img_landscape_url")) {
                        srcLand = dashboardBulletin[i].get("img_landscape_url").toString().replace("\"", "")
                    }

                    val bulletinInfo = dashboardBulletin[i] as JsonObject

                    Timber.d("src>>>$src")

                    // For ads, each entry overwrites the same two cache keys, so the last entry
                    // wins; three ads leave the third ad's portrait and landscape URLs.
                    if (bulletinType == "ads") {
                        cache!!.save("cache_ad_port", src)
                        cache!!.save("cache_ad_land", srcLand)
                    }

                    // Regular entries with an empty img_url are neither downloaded nor saved.
                    // Entries with a URL are downloaded one after another on this thread, and the
                    // connection is closed in finally even when decoding fails. decodeStream
                    // returns null for data it cannot decode, and saveBulletinInfoToDb still
                    // stores the info in that case.
                    if (src != "" && bulletinType != "ads") {
                        val url = URL(src)
                        val connection = url.openConnection() as HttpURLConnection
                        try {
                            connection.doInput = true
                            connection.connect()
                            val input = connection.inputStream
                            val bulletinBitmap: Bitmap? = input.use { BitmapFactory.decodeStream(it) }
                            saveBulletinInfoToDb(bulletinBitmap, bulletinInfo)
                        } finally {
                            connection.disconnect()
                        }
                    }
                    Timber.d("bulletinBitmap >>returned")
                }

                incrementProgressUpdate()
            } catch (e: IOException) {
                e.printStackTrace()
                e.message?.let {
                    Log.e("Exception", it)
                }
                incrementProgressUpdate()
            }
        } catch (e: IOException) {
            incrementProgressUpdate()
            e.printStackTrace()
        }
    }

    /**
     * PNG is lossless, so the quality argument 100 has no effect. A null bitmap passes null bytes,
     * and the bulletin row is still written.
     */
    private fun saveBulletinInfoToDb(bitmap: Bitmap?, jsonObject: JsonObject) {
        val db = DBHelper(Constants.getMPID(), applicationContext)
        var imgBytes: ByteArray? = null

        if (bitmap != null) {
            val stream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
            imgBytes = stream.toByteArray()
        }

        db.insertUpdateBulletinInfoToDb(jsonObject, imgBytes)
    }





    /**
     * Refreshes the stored settings config from the config server. With no stored row it calls
     * showLogin, and the chain stops at step 1. The current epoch is sent as key and the stored
     * _id as code. The reply is split and passed with that epoch string to
     * EncryptionUtils.decryptUsingbyte, then inserted and applied to Constants through
     * fetchSettingConfigDB. A null body or a short reply skips the update and still advances.
     */
    private fun getSettingsConfigAPI() {
        val db = DBHelper(Constants.getMPID(), context)
        val config = db.settingsConfig
        if (config.size == 0){
            showLogin()
            return
        }

        val mConfig = config[0]

        if (config.size == 0) {
            incrementProgressUpdate()
            return
        }
        download.message = "Updating Settings Configuration..."
        sendNotification(download)
        // The epoch text is both the request key and the value passed to decryption below, so the
        // same sid must be used for both.
        val sid = GeneralUtils.getEpoch().toString() + ""


        val param = HashMap<String, String>()
        param["key"] = sid
        param["code"] = mConfig._id.toString() + ""
        val apiService: ApiInterface = ApiClient.getClientConfig(this)!!.create(ApiInterface::class.java)
        val call: Call<HashMap<String, Any>> = apiService.getCompanyCode(param)

        try {
            val response = call.execute()
                val reposnseCode = response.body()
                if (reposnseCode != null) {
                    // toString on a missing "return" entry gives "null", which is four characters
                    // long, so it fails the 16-character check and the update is skipped.
                    val apicode: String = reposnseCode["return"].toString()

                    if (apicode.length >= 16) {
                        // The first 16 characters are the IV, the rest is the encrypted payload
                        val apiiv: String = apicode.substring(0, 16)
                        val apihash: String = apicode.substring(16, apicode.length)
                        Timber.d("IV > $apiiv")
                        Timber.d("hash > $apihash")

                        val apiResult: String =
                            EncryptionUtils.decryptUsingbyte(apihash, sid, apiiv)!!
                        val mSettings: MutableList<JsonObject> = ArrayList()

                        val gson =
                            GsonBuilder().disableHtmlEscaping().create()
                        val jsonObjetc: JsonObject = JsonParser.parseString(apiResult).asJsonObject
                        Timber.d("jsonObjetc > parsed")

                        val setdata: SettingsConfig =
                            Gson().fromJson(gson.toJson(jsonObjetc), SettingsConfig::class.java)
                        mSettings.add(jsonObjetc)

                        // The row is inserted first, then fetchSettingConfigDB reads the table
                        // back and applies its first row to Constants.
                        db.insertSettingsConfig(mSettings)
                        fetchSettingConfigDB()

                    }
                }
                incrementProgressUpdate()
        } catch (e: IOException) {
            incrementProgressUpdate()
            e.printStackTrace()
        }
    }
    /**
     * Applies the first stored settings row to the global Constants (db identifier, URLs, app
     * version, MPID, partner id) and caches affiliations and mpid. Later DBHelper instances are
     * built from Constants.getMPID(), so running this mid-sequence switches the database used by
     * the following steps. fetchStoreInfo reads the cached affiliations for its logo choice. An
     * empty table changes nothing and the empty list is returned.
     */
    fun fetchSettingConfigDB(): List<SettingsConfig> {
        Timber.d("Fetching from DB.")
        val db: DBHelper = DBHelper.getInstance(Constants.getMPID(), this)
        val config = db.settingsConfig
        if (config.size != 0){
            val mConfig = config[0]

            Constants.setDbIdentifier(mConfig.db_identifier)
            Constants.setDevelopmentUrl(mConfig.url)
            Constants.setAppVersion(mConfig.app_version)
            Constants.setFastApiUrl(mConfig.fast_api_url)
            Constants.setB2cUrl(mConfig.b2c_url)
            Constants.setWalletApiUrl(mConfig.wallet_api)
            Constants.setWithImg(mConfig.with_img)
            Constants.setAppVersion(mConfig.app_version)
            Constants.setMPID(mConfig.mpid)
            Constants.setPartner_id(mConfig.partner_id)


            cache!!.save("affiliations", mConfig.db_identifier)
            cache!!.save("mpid", mConfig.mpid)

            // The four decoded values are set only on the in-memory config object handed to
            // Constants.setSettingsConfig; this method does not write them back to the table.
            if (mConfig.hash != ""){
                // Decrypt the hash into the key IV, salt and SQLite credentials

                val jsonData: String?
                val key = mConfig.hash

                jsonData = EncryptionUtils.decrypt1(
                    key,
                    mConfig.app_key,
                    mConfig.app_key
                )

                // Parse JSON data into a map
                val gson = Gson()
                val listType = object : TypeToken<HashMap<String, String>>() {}.type
                val hashMap: HashMap<String, String> = gson.fromJson(jsonData, listType)

                mConfig.hash_iv = hashMap["HASH_KEY_IV"]
                mConfig.hash_salt = hashMap["HASH_KEY_SALT"]
                mConfig.db_user = hashMap["DB_SQLITE_USER"]
                mConfig.db_pass = hashMap["DB_SQLITE_PASS"]

            }

            Timber.d("SET SEWTTINGS")

            Constants.setSettingsConfig(mConfig)
        }

        return config
    }

    /**
     * An empty or null last sequence requests a sequence number first. Otherwise the inventory
     * changes are paged from page 1. Both paths advance the step through their own callbacks.
     */
    private fun callSequences(){
        val mSequence:String? = getLastSequence()

        if (mSequence == null || mSequence == ""){
            callGetSequenceAPI()
        }else{
            getMRDbchangesAPI(1)
        }
    }

    /**
     * The only place where cycle grows. It stores the old progress as animation_from, adds
     * progress_interval and launches the next step without waiting. The caller keeps running after
     * this returns, so any code after the call runs alongside the next step. For example, progress
     * 10 and cycle 6 become animation_from 10, progress 12 and cycle 7, and step 7 starts. The new
     * progress is broadcast by the next step's sendNotification.
     */
    private fun incrementProgressUpdate() {
        download.animation_from = progress_amount
        progress_amount += progress_interval
        download.progress = progress_amount
        cycle+=1
        syncDB(cycle)
    }



    /**
     * Blocking supplier lookup. Every path that does not throw advances exactly once, whatever the
     * body holds, so it costs one step.
     */
    private fun getSuppliers(page: Int) {

        DBHelper(Constants.getMPID(), context)

        download.message = "Getting All Suppliers..."
        sendNotification(download)
        val param = HashMap<String, String>()
        param["user_id"] = cache!!.getString("user_id")
        param["token"] = cache!!.getString("mobile_token")
        param["db_identifier"] = Constants.getDbIdentifier()
        param["api_type"] = "mobile"
        param["table"] = "view_company_purchase"
        Timber.d("PARAM :" + param.filterKeys { it != "token" })
        val apiService: ApiInterface =
            ApiClient.getClient(cache!!.getString("mobile_token"), context).create(ApiInterface::class.java)
        call = apiService.getCommonCrud(param)
        try {
            val response = call?.execute()
            val data = response?.body()
            Timber.d("|SUCCESS getSuppliersAPI| >> " + Gson().toJson(data))
            if (data != null) {
                if (data.supplierResult.size != 0) {
                    val supplierResult: List<Supplier> = data.supplierResult

                }else if (data.supplierResult.size != 0 && !data.supplierResult.isEmpty()) {
                    val alert:String? = data.alert
                }
                incrementProgressUpdate()
            } else {
                incrementProgressUpdate()
            }
        } catch (e: IOException) {
            incrementProgressUpdate()
            e.printStackTrace()
        }
    }

    /**
     * Requests settings only while the cached "setting" is empty, so a cached copy is never
     * refreshed here. A non-null body advances before the alert is checked, so the next step is
     * already running when showLogin broadcasts -100.
     */
    private fun getSettings() {

        val mSettings = if (cache!!.getString("setting") != null){
            cache!!.getString("setting")
        }else{
            ""
        }


        if (mSettings == "") {
            download.message = "Updating Settings..."
            sendNotification(download)
            val param = HashMap<String, String>()
            param["user_id"] = cache!!.getString("user_id")
            param["sales_agent_id"] = cache!!.getString("employee_id")
            param["token"] = cache!!.getString("mobile_token")
            param["db_identifier"] = Constants.getDbIdentifier()
            Timber.d("PARAMS :" + param.filterKeys { it != "token" })
            val apiService: ApiInterface =
                ApiClient.getClient(cache!!.getString("mobile_token"),baseContext).create(ApiInterface::class.java)
            val call = apiService.getSettings(param)
            try {
                val response = call.execute()
                val data = response.body()
                if (data != null) {
                    incrementProgressUpdate()
                    if (data.getAlert() != null){
                        Toast.makeText(baseContext, data.getAlert(), Toast.LENGTH_SHORT).show()
                        showLogin()
                    }else{
                        Timber.d("CACHE SAVED CACHE_SETTING")
                        cache!!.save("setting", Gson().toJson(data.jsonObjectResult))
                    }
                } else {
                    incrementProgressUpdate()
                }
            } catch (e: IOException) {
                incrementProgressUpdate()
                e.printStackTrace()
            }
        } else {
            incrementProgressUpdate()
        }
    }

    /**
     * Pages principals 50 at a time. The fetch stops as soon as the server total equals the local
     * principal count, which is read again before each request.
     */
    private fun getPrincipal(mPage:Int) {
        val db = DBHelper(Constants.getMPID(), context)
        val count: Int = db.getCount("principal")

        if (mPage == 1){
            download.message = "Getting Principal..."
            sendNotification(download)
        }


        val param = HashMap<String, String>()
        param["user_id"] = cache!!.getString("user_id")
        param["token"] = cache!!.getString("mobile_token")
        param["db_identifier"] = Constants.getDbIdentifier()
        param["mobile"] = "true"
        param["api_type"] = "mobile"
        param["page"] = mPage.toString()
        param["limit"] = "50"
        Timber.d("PARAMS getPrincipal:" + param.filterKeys { it != "token" })
        val apiService: ApiInterface =
            ApiClient.getClient(cache!!.getString("mobile_token"),baseContext).create(ApiInterface::class.java)
        val call = apiService.getPrincipal(param)
        try {
            val response = call.execute()
            val data = response.body()
            Timber.d("|SUCCESS| >>getPrincipal " + Gson().toJson(data))
            if (data != null) {
                if (data.getAlert() != null){
                    showLogin()
                }else{
                    if (data.total_items != "" && data.total_items.toInt() == count) {
                        Timber.d("SKIP >>> SKIP")
                        incrementProgressUpdate()
                    }else{
                        Timber.d("SKIP >>> total _item :" + data.total_items +" = "+count)
                        val t_items: String? = data.total_items

                        download.message = "Getting Principal... [$count out of $t_items}"
                        updateNotification(download)

                        if (data.jsonObjectResult.size > 0) {
                            db.insertPrincipal(data.jsonObjectResult)
                            getPrincipalById(mPage + 1);
                        }else{
                            incrementProgressUpdate()
                        }
                    }
                }

            } else {
                incrementProgressUpdate()
            }
        } catch (e: IOException) {
            incrementProgressUpdate()
            e.printStackTrace()
        }
    }

    /**
     * Pages principals 50 at a time from the fast API client and stops when the server total
     * equals the local count read at the start of each call. For example, a total of 120 against 0
     * local rows inserts pages 1, 2 and 3 (50, 50, 20). The call for page 4 then reads a count of
     * 120, matches the total and advances, assuming each page added its rows. An empty page also
     * ends the paging.
     */
    private fun getPrincipalById(mPage:Int) {
        val db = DBHelper(Constants.getMPID(), context)
        val count: Int = db.getCount("principal")

        if (mPage == 1){
            download.message = "Getting Principal..."
            sendNotification(download)
        }

        val param = HashMap<String, String>()
        param["db_identifier"] = Constants.getDbIdentifier()
        param["mobile"] = "1"
        param["user_id"] = cache!!.getString("user_id")
        param["store_id"] = cache!!.getString("store_id")
        param["page"] = mPage.toString()
        param["limit"] = "50"

        Timber.d("PARAMS getPrincipalById:${Gson().toJson(param)}")
        val apiService: ApiInterface =
            ApiClient.getClientFastApi(cache!!.getString("mobile_token"),baseContext).create(ApiInterface::class.java)
        val call = apiService.getPrincipalById(param)
        try {
            val response = call.execute()
            val data = response.body()
            Timber.d("|SUCCESS| >>getPrincipalById " + Gson().toJson(data))
            if (data != null) {
                if (data.getAlert() != null){
                    showLogin()
                }else{
                    if (data.total_items != "" && data.total_items.toInt() == count) {
                        Timber.d("SKIP >>> SKIP")
                        incrementProgressUpdate()
                    }else{
                        Timber.d("SKIP >>> total _item :" + data.total_items +" = "+count)
                        val t_items: String? = data.total_items

                        download.message = "Getting Principal... [$count out of $t_items}"
                        updateNotification(download)

                        if (data.jsonObjectResult.size > 0) {
                            db.insertPrincipal(data.jsonObjectResult)
                            getPrincipalById(mPage + 1);
                        }else{
                            incrementProgressUpdate()
                        }
                    }
                }
            } else {
                incrementProgressUpdate()
            }
        } catch (e: IOException) {
            incrementProgressUpdate()
            e.printStackTrace()
        }
    }

    /**
     * Same cache-once pattern as getSettings, but asynchronous: priority is requested only while
     * the cache key is empty. onResponse advances first and then caches the result or shows the
     * alert, so the next step starts before the cache write.
     */
    private fun getPriority() {
        val mPriority: String? = if (cache!!.getString("priority")!=null){
            cache!!.getString("priority")
        }else{
            ""
        }

        if (mPriority == "") {
            download.message = "Getting Priorities..."
            sendNotification(download)
            val param = HashMap<String, String>()
            param["user_id"] = cache!!.getString("user_id")
            param["token"] = cache!!.getString("mobile_token")
            param["db_identifier"] = Constants.getDbIdentifier()
            param["table"] = "discount_level"
            param["api_type"] = "mobile"
            param["order_by"] = "priority"
            param["sort_by"] = "ASC"
            Timber.d("PARAMS :" + param.filterKeys { it != "token" })

            val apiService: ApiInterface =
                ApiClient.getClient(cache!!.getString("mobile_token"),baseContext).create(ApiInterface::class.java)
            val call = apiService.getCommonCrud(param)
            call.enqueue(object : Callback<Onres_Dynamic> {
                override fun onResponse(
                    call: Call<Onres_Dynamic>,
                    response: Response<Onres_Dynamic>
                ) {
                    Timber.d("|SUCCESS| PRIORITY>> " + Gson().toJson(response.body()))
                    incrementProgressUpdate()
                    if (response.body() != null) {
                        if (response.body()!!.getAlert() != null){
                            Toast.makeText(baseContext, response.body()!!.getAlert(), Toast.LENGTH_SHORT).show()
                            showLogin()
                        }else{
                            cache!!.save("priority", Gson().toJson(response.body()!!.jsonObjectResult))
                            Timber.d("CACHE SAVED CACHE_PRIORITY :" + cache!!.getString("priority"))
                        }

                    }
                }

                override fun onFailure(call: Call<Onres_Dynamic>, t: Throwable) {
                    incrementProgressUpdate()
                    Timber.d("|FAILED| fetchProduct>> $t")
                }
            })
        } else {
            incrementProgressUpdate()
        }
    }

    /**
     * Broadcasts progress -100 on message_progress. It does not call incrementProgressUpdate, so
     * unless the caller has already advanced, no later step and no completion broadcast follow.
     */
    private fun showLogin() {
        download.progress = -100
        sendNotification(download)
    }

    /**
     * Forwards to sendIntent, which sends a local broadcast; no NotificationManager call is made
     * on this path.
     */
    private fun sendNotification(download: Download) {
        sendIntent(download)
    }
    /**
     * Sends the same payload as sendIntent on the message_updating action; the paging steps use it
     * for their "x out of y" progress text.
     */
    private fun updateNotification(download: Download) {
        val intent = Intent("message_updating")
        intent.putExtra("download", download as Parcelable)
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }

    /**
     * LocalBroadcastManager delivers only to receivers registered in this app's process.
     */
    private fun sendIntent(download: Download) {
        val intent = Intent("message_progress")
        intent.putExtra("download", download as Parcelable)
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }

    /**
     * Maps the company name to the toLogo extra: one name gives 3, the other gives 4, and any
     * other value, such as "independent", gives 1. The name and isKabisig are sent along with it.
     */
    private fun changeLogo(isKabisig: Boolean, company: String) {
        Timber.d("change logo")
        val intent = Intent("change_logo")
        intent.putExtra("isKabisig", isKabisig)
        when (company) {
            "unilever" -> {
                intent.putExtra("toLogo", 3)
            }
            "selecta" -> {
                intent.putExtra("toLogo", 4)
            }
            else -> {
                intent.putExtra("toLogo", 1)
            }
        }
        intent.putExtra("company", company)
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }


    /**
     * Uses a fresh Download, so the broadcast carries only progress 100 with the last progress as
     * animation_from, and no step message.
     */
    private fun onDownloadComplete() {
        val _download = Download()
        _download.animation_from = progress_amount
        _download.progress = 100
        sendIntent(_download)
    }

    /**
     * Cancels notification id 0 when the app task is removed; the running coroutines are not
     * cancelled here.
     */
    override fun onTaskRemoved(rootIntent: Intent) {
        notificationManager!!.cancel(0)
    }

    /**
     * Asynchronous. It advances as soon as any response arrives, before the body is read, and
     * passes the returned last_seq to insertLastSeqToDB. On an alert, the toast and showLogin come
     * after the next step has already started.
     */
    private fun callGetSequenceAPI() {
        download.message = "Getting sequence numbers..."
        sendNotification(download)

        val params = HashMap<String, Any>()
        val paramx = cache!!.getString("company")
        val last_sequence = getLastSequence()
        params["user_id"] = cache!!.getString("user_id")
        params["token"] = cache!!.getString("mobile_token")
        params["db_identifier"] = Constants.getDbIdentifier()
        params["limit"] = LIMIT.toString()
        params["last_sequence_number"] = last_sequence
        params["is_mobile"] = true

        call = ApiClient.getClient(cache!!.getString("mobile_token"), context).create(
            ApiInterface::class.java
        ).getMRDblasteqAPI(params)
        call?.enqueue(object : Callback<Onres_Dynamic> {
            override fun onResponse(call: Call<Onres_Dynamic>, response: Response<Onres_Dynamic>) {
                incrementProgressUpdate()
                if (response.body() != null) {
                    if (response.body()!!.alert != null) {
                        Toast.makeText(baseContext, response.body()!!.alert, Toast.LENGTH_SHORT).show()
                        showLogin()
                        return
                    }
                    val last_seq = response.body()!!.last_seq
                    if (last_seq != null) {
                        insertLastSeqToDB(response.body()!!.last_seq)
                    }
                }
            }

            override fun onFailure(call: Call<Onres_Dynamic>, t: Throwable) {
                incrementProgressUpdate()
                Timber.d("error :" + t.message)
            }
        })
    }

    /**
     * Asynchronous paging over inventory changes. Each page applies upserts and deletions twice:
     * once for the main inventory and once for the cached warehouse_short, which is stored as
     * extruck entries. The next page is requested while pending is zero or above; only a negative
     * pending, a null body or a failure advances the step.
     */
    private fun getMRDbchangesAPI(page: Int) {
        download.message = "Getting changes on Inventories ..."
        sendNotification(download)

        val params = HashMap<String, Any>()
        val paramx = cache!!.getString("company")
        val last_sequence = getLastSequence()
        params["user_id"] = cache!!.getString("user_id")
        params["token"] = cache!!.getString("mobile_token")
        params["db_identifier"] = Constants.getDbIdentifier()
        params["page"] = page.toString()
        params["limit"] = LIMIT.toString()
        params["last_sequence_number"] = last_sequence
        params["is_mobile"] = true

        Timber.d("getMRDbchangesAPI PARAMS :$params")

        call = ApiClient.getClient(cache!!.getString("mobile_token"), context).create(
            ApiInterface::class.java
        ).getMRDbchangesAPI(params)

        call?.enqueue(object : Callback<Onres_Dynamic> {
            override fun onResponse(call: Call<Onres_Dynamic>, response: Response<Onres_Dynamic>) {
                Timber.d("|SUCCESS| >> " + Gson().toJson(response.body()))
                if (response.body() != null) {
                    if (response.body()!!.alert != null) {
                        Toast.makeText(baseContext, response.body()!!.alert, Toast.LENGTH_SHORT).show()
                        showLogin()
                        return
                    }

                    val inventoryList = response.body()!!.getInventoryChanges(null)
                    val inventoryListExtruck = response.body()!!.getInventoryChanges(cache!!.getString("warehouse_short"))

                    val skus = response.body()!!.getInventorySkuDeleted(null)
                    val ids = response.body()!!.getInventoryIdsDeleted(null)
                    val skusExtruck = response.body()!!.getInventorySkuDeleted(cache!!.getString("warehouse_short"))
                    val idsExtruck = response.body()!!.getInventoryIdsDeleted(cache!!.getString("warehouse_short"))
                    val pending = response.body()!!.pending
                    val last_seq = response.body()!!.last_seq
                    if (last_seq != null) {
                        insertLastSeqToDB(response.body()!!.last_seq)
                    }

                    if (inventoryList.size != 0) insertInvetoryToDB(inventoryList, "")
                    if (skus.size != 0) deleteInventoryToDB(skus, ids, null)

                    if (inventoryListExtruck.size != 0) insertInvetoryToDB(
                        inventoryListExtruck,
                        "extruck_sales_entry"
                    )
                    if (skusExtruck.size != 0) deleteInventoryToDB(
                        skusExtruck,
                        idsExtruck,
                        cache!!.getString("warehouse_short")
                    )


                    if (pending >= 0) {
                        getMRDbchangesAPI(page + 1)
                    } else {
                        incrementProgressUpdate()
                    }
                } else {
                    incrementProgressUpdate()
                }
            }

            override fun onFailure(call: Call<Onres_Dynamic>, t: Throwable) {
                incrementProgressUpdate()
                Timber.d("error :" + t.message)
            }
        })
    }

    /**
     * Loads one page of warehouses. The step advances before the alert check and before the
     * insert, so the next step runs while these rows are written.
     */
    private fun getAllWarehouse(page: Int) {
        val params = HashMap<String, Any>()
        val items = ArrayList<String>()

        val db = DBHelper(Constants.getMPID(), context)
        download.message = "Getting All Available Warehouse ..."
        sendNotification(download)

        params["user_id"] = cache!!.getString("user_id")
        params["token"] = cache!!.getString("mobile_token")
        params["db_identifier"] = Constants.getDbIdentifier()
        params["mobile"] = true
        params["page"] = page.toString()
        params["limit"] = LIMIT.toString()

        Timber.d("PARAMS getallwarehouse /husky/getwarehouse :$params")

        val paramx = cache!!.getString("company")
        call =
            ApiClient.getClient(cache!!.getString("mobile_token"), context).create(ApiInterface::class.java).getAllWarehouse(
                params
            )

        try {
            // execute() blocks; IntentService runs its work on a worker thread. A null body
            // advances progress and returns, like the IOException path.
            val response = call?.execute()
            val apiResponse = response?.body()
            Timber.d("|SUCCESS getwarehouse| >> " + Gson().toJson(apiResponse))
            if (apiResponse == null) {
                incrementProgressUpdate()
                return
            }
            incrementProgressUpdate()
            if (apiResponse.alert != null) {
                showLogin()
                return
            }
            if (apiResponse.customerResult.size != 0) {
                val jsonResults = apiResponse.jsonObjectResult

                // copy the warehouse type and name out of the nested "value" object
                for (`object` in jsonResults) {
                    if (`object`["value"] != null) {
                        val x = Gson().fromJson(Gson().toJson(`object`["value"]), Value::class.java)
                        `object`.addProperty("warehouse_type", x.warehouse_type)
                        `object`.addProperty("warehouse_name", x.name)
                    }
                }


                // The objects were updated in place above, so the inserted rows carry
                // warehouse_type and warehouse_name next to the original fields.
                insertWarehouseToDB(jsonResults)
            }
        } catch (e: IOException) {
            incrementProgressUpdate()
            e.printStackTrace()
        }
    }

    /**
     * Asynchronous paging of extruck warehouses for the cached employee. Each non-empty page is
     * stored and the next page is requested; an empty page, a null body or a failure advances.
     */
    private fun getAllConsignedCompany(page: Int) {
        download.message = "Getting changes on Inventories ..."
        sendNotification(download)

        val params = HashMap<String, Any>()
        params["user_id"] = cache!!.getString("user_id")
        params["token"] = cache!!.getString("mobile_token")
        params["db_identifier"] = Constants.getDbIdentifier()
        params["sales_agent_id"] = cache!!.getString("employee_id")
        params["limit"] = LIMIT.toString()
        params["page"] = page.toString()
        params["warehouse_type"] = "extruck"
        params["mobile"] = true
        Timber.d("DIRECTORY :$params")

        call = ApiClient.getClient(cache!!.getString("mobile_token"), context).create(
            ApiInterface::class.java
        ).getAllWarehouse(params)

        call?.enqueue(object : Callback<Onres_Dynamic> {
            override fun onResponse(call: Call<Onres_Dynamic>, response: Response<Onres_Dynamic>) {
                Timber.d("|SUCCESS searchCustomer| >> " + Gson().toJson(response.body()))
                if (response.body() == null) {
                    incrementProgressUpdate()
                    return
                }

                if (response.body()!!.dynaicResult.size != 0) {
                    Timber.d("|SUCCESS ConsignedCustomer| ARRAY >> " + response.body()!!.dynaicResult)
                    insertConsignedCustomerToDB(response.body()!!.dynaicResult)
                    getAllConsignedCompany(page + 1)
                } else {
                    incrementProgressUpdate()
                }
            }

            override fun onFailure(call: Call<Onres_Dynamic>, t: Throwable) {
                incrementProgressUpdate()
                Timber.d("|FAILED| >> " + t)
            }
        })
    }

    /**
     * Pages customers, except for kabisig users, who get a single page turned into profile rows.
     * On page 1 a non-kabisig user with customers already stored skips the fetch. With flagFrom
     * update_inventory, hasCustomerFromDB instead empties customerinstore and reports none, which
     * forces a full reload.
     */
    private fun getAllCustomer(page: Int, flag: String) {
        // hasCustomerFromDB runs before the page test, but it only truncates on page 1, so later
        // pages and retries of later pages are not affected.
        if (hasCustomerFromDB(page) && page == 1 && PolicyChecker.policy.kabisig != "true") {
            incrementProgressUpdate()
            return
        }

        if (page == 1 || flag == "timeout") {
            var message = ""
            if (flag == "timeout") message = "Unable to connect retrying "
            download.message = "Setting up Customers ...$message"
            sendNotification(download)
        }

        val params = HashMap<String, String>()
        params["user_id"] = cache!!.getString("user_id")
        params["token"] = cache!!.getString("mobile_token")
        params["db_identifier"] = Constants.getDbIdentifier()
        params["store_id"] = cache!!.getString("store_id")
        params["mobile"] = "1"

        //kabisig
        if (PolicyChecker.policy.kabisig == "true") {
            params["store_id"] = cache!!.getString("store_id")
            params["customer_code"] = cache!!.getString("customer_code")
            // Kabisig users are looked up by their customer code and kabisig_store_id in addition
            // to store_id.
            params["customer_id"] = cache!!.getString("kabisig_store_id")
        }


        params["page"] = page.toString()
        params["limit"] = LIMIT.toString()

        Timber.d("PARAMS getAllCustomer /shepherd/companymobile :$params")

        call = ApiClient.getClient(cache!!.getString("mobile_token"), context).create(
            ApiInterface::class.java
        ).getCustomer2Dynamic(params)

        try {
            val response = call!!.execute()
            val dynaicApiResponse = response.body()
            Timber.d("|SUCCESS fetchCustomerFromAPI| >> " + Gson().toJson(dynaicApiResponse))
            if (dynaicApiResponse == null) {
                incrementProgressUpdate()
                return
            }
            if (dynaicApiResponse.alert != null) {
                showLogin()
                return
            }
            if (dynaicApiResponse.customerResult.size != 0) {
                // Only the first result is used. Its encrypted customer_details are decrypted and
                // stored as the single profile row; without details, the raw JSON list is stored
                // instead. The step then advances with no further page.
                if (PolicyChecker.policy.kabisig == "true") {
                    val encryptedCustomerDetails = dynaicApiResponse.customerResult[0].customer_details
                    if(encryptedCustomerDetails != null) insertProfile(arrayListOf(Gson().fromJson(EncryptionUtils.decrypt(encryptedCustomerDetails, context!!), JsonObject::class.java)))
                    else insertProfile(dynaicApiResponse.jsonObjectResult as MutableList<JsonObject>)
                    incrementProgressUpdate()
                } else {
                    // Non-kabisig pages repeat until an empty page; for example, 250 customers
                    // with LIMIT 100 take pages 1 to 4, the fourth being empty.
                    val customer = dynaicApiResponse.customerResult
                    insertCustomerToDB(customer)
                    getAllCustomer(page + 1, "")
                }
            } else {
                incrementProgressUpdate()
            }
        } catch (e: IOException) {
            // An IOException retries the same page once with the "timeout" flag, which re-posts the
            // notification with a retry note. A failed retry advances progress instead.
            if (flag != "timeout") getAllCustomer(page, "timeout") else incrementProgressUpdate()
            e.printStackTrace()
        }
    }


    private
    /**
     * Pages the master item list into the admin inventory through insertInvetoryToDB with
     * "MASTER". Page 1 is skipped when admin inventory already has rows, and every page is skipped
     * unless the user's inventory_global setting parses as true. The page number is sent in the
     * "skip" parameter.
     */
    fun fetchAllGlobalInventoryAPI(page: Int, flag: String, retry: Int) {
        val dbHelper = DBHelper(Constants.getMPID(), context)

        // Read once per call, before this page's insert, so the comparison below uses the count
        // from before the page.
        val inventory_count = dbHelper.getCount("inventory_admin")

        if (hasInventoryFromDB() && page == 1) {
            incrementProgressUpdate()
            return
        }

        val userSettings = dbHelper.getDashboardSettings(cache!!.getString("user_id"))
        // toBoolean is true only for "true" in any letter case. A missing key or any other value
        // advances without a request.
        if (userSettings["inventory_global"] != null) {
            if (!userSettings["inventory_global"]!!.toBoolean()) {
                incrementProgressUpdate()
                return
            }
        } else {
            incrementProgressUpdate()
            return
        }

        if (page == 1) {
            download.message = ("Setting up Inventories ...")
            sendNotification(download)
        }

        val param = HashMap<String, Any>()

        val company_id = cache!!.getString("company")
        val user_id = cache!!.getString("user_id")

        param["user_id"] = user_id
        param["token"] = cache!!.getString("mobile_token")
        val db_identifier = Constants.getDbIdentifier()
        param["db_identifier"] = db_identifier
        param["skip"] = page.toString()
        param["limit"] = "" + LIMIT
        param["database"] = "masterlist"
        param["design"] = "Items"
        param["view"] = "byPrincipal"
        param["type"] = "mobile"

        call = ApiClient.getClient(cache!!.getString("mobile_token"), context).create(
            ApiInterface::class.java
        ).getInventoryMasterListDynamic(param)

        try {

            val response = call!!.execute()

            val data = response.body()
            if (data == null) {
                Timber.d("else>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>")
                // Retry the same page
                if (retry <= 1) fetchAllGlobalInventoryAPI(page, "null", retry + 1)
                else incrementProgressUpdate()
                return
            } else {

                if (data.alert != null) {
                    showLogin()
                    return
                }

                // For example, a server total of 500 with 500 local rows skips the fetch, while
                // 500 against 400 goes on to insert. An empty total_items bypasses this check.
                if (data.total_items != "") {
                    val total_items = Integer.parseInt(data.total_items)
                    // Local master list already matches the server count
                    if (total_items == inventory_count) {
                        Timber.d("SKIP >>> SKIP")
                        incrementProgressUpdate()
                        return
                    }
                }

                Timber.d("SKIP >>> total _item :" + data.total_items + " = " + inventory_count)
                val total_items = data.total_items
                download.message =
                    ("Setting up Inventories ..." + "[" + inventory_count + " out of " + total_items + "]")
                updateNotification(download)

                val inventoryList: List<JsonObject> = data.inventoryChangesReturn

                val filteredList = ArrayList<JsonObject>()

                for (item in inventoryList) {

                    // Items without a sku, or with an empty one, are dropped before insert.
                    if (item.get("sku") != null && item.get("sku").asString != "") {
                        filteredList.add(item)
                    }
                }

                if (filteredList.size != 0) {
                    val gson = Gson()

                    // Copy attributes.principal to a top-level "principal" property
                    for (item in filteredList) {
                        if (item.getAsJsonObject("attributes") != null) {
                            if (item.getAsJsonObject("attributes").get("principal") != null) {
                                item.addProperty(
                                    "principal",
                                    item.getAsJsonObject("attributes").get("principal").asString
                                )
                            }
                        }
                    }

                    insertInvetoryToDB(filteredList, "MASTER")
                }

                // Paging continues with retry reset to 1 while a page yields any item with a sku.
                // A page with none ends the fetch, even if the server total is higher.
                if (filteredList.size != 0) {
                    fetchAllGlobalInventoryAPI(page + 1, "", 1) //next page
                } else {
                    incrementProgressUpdate()
                    return
                }
            }

        } catch (e: IOException) {
            Timber.d("catch>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>")
            if (e.message!!.lowercase()
                    .contains("unable to resolve host") && retry <= 1
            ) { //No Internet Connection
                // A failed host lookup or a timeout retries the same page once. Any other
                // IOException, or a failed retry, ends this fetch with a progress update.
                fetchAllGlobalInventoryAPI(page, "timeout", retry + 1)
            } else if (e.message!!.lowercase().contains("timeout") && retry <= 1) {
                fetchAllGlobalInventoryAPI(page, "timeout", retry + 1)
            } else {
                incrementProgressUpdate()
            }
            e.printStackTrace()
        }
    }

    private
    /**
     * Asynchronous paging over inventory changes since the last sequence. Upserts and deletions
     * are applied per page, and the next page is requested while pending is non-zero. Every exit
     * except an alert, including failures, hands over to fetchAllDiscounts(1), which advances the
     * step.
     */
    fun fetchAllInventoryCouchChanges(page: Int) {
        download.message = ("Setting up Inventories ...")
        sendNotification(download)

        val param = HashMap<String, Any>()

        val company_id = cache!!.getString("company")
        val last_sequence_number = getLastSequence()

        param["user_id"] = cache!!.getString("user_id")
        param["token"] = cache!!.getString("mobile_token")
        val db_identifier = Constants.getDbIdentifier()
        param["db_identifier"] = db_identifier
        param["page"] = page.toString()

        param["limit"] = "" + LIMIT
        param["last_sequence_number"] = last_sequence_number
        param["is_mobile"] = true

        Timber.d("fetchAllInventoryCouchChanges PARAMS :" + (param - "token"))
        call = ApiClient.getClient(cache!!.getString("mobile_token"), context).create(
            ApiInterface::class.java
        ).getInventoryChanges(param)

        if (call != null) {
            call!!.enqueue(object : Callback<Onres_Dynamic> {
                override fun onResponse(
                    call:
                    Call<Onres_Dynamic>, response: Response<Onres_Dynamic>
                ) {
                    val gson = Gson()
                    Timber.d("|SUCCESS| >> " + gson.toJson(response.body()))

                    if (response.body() != null) {
                        val data = response.body()

                        if (data!!.alert != null) {
                            showLogin()
                            return
                        }

                        val inventoryList: List<JsonObject> = data.getInventoryChanges(null)
                        val deleted_items = data.getInventorySkuDeleted(null)
                        val deleted_item_ids = data.getInventoryIdsDeleted(null)
                        val pending: Int = data.pending
                        if (data.getLast_seq() != null) {
                            insertLastSeqToDB(data.getLast_seq())
                        }
                        if (inventoryList.size != 0) {
                            insertInvetoryToDB(inventoryList, "")
                        }

                        if(deleted_items.size != 0){
                            deleteInventoryToDB(deleted_items, deleted_item_ids, null)
                        }

                        if (pending != 0) {
                            fetchAllInventoryCouchChanges(page + 1) //next page
                        } else {
                            fetchAllDiscounts(1)
                            return
                        }
                    } else {
                        fetchAllDiscounts(1)
                        return
                    }
                }

                override fun onFailure(call: Call<Onres_Dynamic>, t: Throwable) {
                    Timber.d("error :" + t.message)
                    fetchAllDiscounts(1)
                }
            })
        }
    }

    private
    /**
     * Skips when discounts are already stored. Otherwise onResponse advances first and then caches
     * the list under "priority" and passes it to insertCustomerDiscountToDB, so the next step may
     * start before those writes.
     */
    fun fetchAllDiscounts(page: Int) {

        if (hasDiscountFromDB() && page == 1) {
            incrementProgressUpdate()
            return
        }

        download.message = ("Getting All Discounts ...")
        sendNotification(download)

        val param = HashMap<String, String>()

        param["api_type"] = "mobile"
        param["order_by"] = "priority"
        param["sort_by"] = "ASC"
        param["table"] = "customer_discount_level"
        param["user_id"] = cache!!.getString("user_id")
        val db_identifier = Constants.getDbIdentifier()
        param["db_identifier"] = db_identifier

        Timber.d("fetchAllDiscounts PARAMS :$param")
        call = ApiClient.getClient(cache!!.getString("mobile_token"), context).create(
            ApiInterface::class.java
        ).getCommonCrud(param)

        if (call != null) {
            call!!.enqueue(object : Callback<Onres_Dynamic> {
                override fun onResponse(
                    call: Call<Onres_Dynamic>,
                    response: Response<Onres_Dynamic>
                ) {
                    val gson = Gson()
                    Timber.d("|SUCCESS| >> " + gson.toJson(response.body()))

                    incrementProgressUpdate()

                    if (response.body() != null) {
                        val data = response.body()

                        val discountList: List<JsonObject> = data!!.getJsonObjectResult()

                        if (data.alert != null) {
                            showLogin()
                            return
                        }

                        if (discountList.size != 0) {
                            cache!!.save("priority", gson.toJson(data.getJsonObjectResult()))
                            insertCustomerDiscountToDB(data.getJsonObjectResult())
                            Timber.d("CACHE SAVED fetchAllDiscounts DISCOUNT :" + cache!!.getString("customer_discount"))
                        }
                    }
                }

                override fun onFailure(call: Call<Onres_Dynamic>, t: Throwable) {
                    incrementProgressUpdate()
                    Timber.d("error :" + t.message)
                }
            })
        }
    }

    private
    /**
     * The request branch advances in onResponse before it reads the body. The else branch advances
     * without a request.
     */
    fun fetchTopProduct(page: Int) {

        if (!hasTopProductFromDB() && hasTopProductFromDB()) {

            download.message = ("Getting All Top Products ...")
            sendNotification(download)

            val param = HashMap<String, String>()

            val company_id = cache!!.getString("company")
            param["user_id"] = cache!!.getString("user_id")
            param["token"] = cache!!.getString("mobile_token")
            val db_identifier = Constants.getDbIdentifier()
            param["db_identifier"] = db_identifier
            param["page"] = page.toString()
            param["limit"] = "" + LIMIT

            Timber.d("fetchTopProduct PARAMS :" + (param - "token"))
            call = ApiClient.getClient(cache!!.getString("mobile_token"), context).create(
                ApiInterface::class.java
            ).getTopProductDynamic(param)

            if (call != null) {
                call!!.enqueue(object : Callback<Onres_Dynamic> {
                    override fun onResponse(
                        call: Call<Onres_Dynamic>,
                        response: Response<Onres_Dynamic>
                    ) {
                        val gson = Gson()
                        Timber.d("|SUCCESS| >> " + gson.toJson(response.body()))

                        incrementProgressUpdate()

                        if (response.body() != null) {
                            val data = response.body()

                            if (data!!.alert != null) {
                                Toast.makeText(baseContext, data.alert, Toast.LENGTH_SHORT).show()
                                showLogin()
                                return
                            }

                            val topProdLists: List<Inventory> = data.inventoryResult

                            if (topProdLists.size != 0) {
                                for (topProdListItem in topProdLists) {
                                    topProdListItem.setTopflag("true")
                                }

                                insertTopProductsToDB(data.getJsonObjectResult())
                            }
                        }
                    }

                    override fun onFailure(call: Call<Onres_Dynamic>, t: Throwable) {
                        incrementProgressUpdate()
                        Timber.d("error :" + t.message)
                    }
                })
            }
        } else {
            incrementProgressUpdate()
        }
    }


    /**
     * Fetches one page of the in-store inventory, stores it and continues with the next page,
     * retrying on empty responses and connection errors.
     */
    private suspend fun fetchInstoreInventory(page: Int, flag: String, userFlag: String, retry: Int) {
        // Local row count used to decide whether the server has anything new for this warehouse.
        var max_invetory_item: Int = 0
        val invetoryItems: MutableList<JsonObject> = ArrayList()

        val DB =
            DBHelper(Constants.getMPID(), this.context)
        val params: MutableMap<String, Any> = HashMap()
        val company = cache!!.getString("company")

        // The count comes from storewheel_inventory only for a sales_man user with extruck info
        // and userFlag storewheels; otherwise it comes from inventory_extruck.
        if (PolicyChecker.getPolicy().sales_man == "true") {
            if (cache!!.extruckInfo != null) {
                if (userFlag == "storewheels") {
                    max_invetory_item = DB.getCount("storewheel_inventory")
                } else {
                    max_invetory_item = DB.getCount("inventory_extruck")
                }
            } else {
                max_invetory_item = DB.getCount("inventory_extruck")
            }
        } else {
            max_invetory_item = DB.getCount("inventory_extruck")
        }

        // Any non-empty flagFrom resets the count to 0. Step 15 only calls this with a non-empty
        // flagFrom, so from there both skip checks below act only when the total is 0 or less.
        if (flagFrom.length > 0) {
            max_invetory_item = 0
        }
        params["user_id"] = cache!!.getString("user_id")
        params["token"] = cache!!.getString("mobile_token")
        params["db_identifier"] = Constants.getDbIdentifier()
        params["warehouse_db_name"] = cache!!.getString("warehouse_db_name")
        params["page"] = page.toString()
        params["limit"] = LIMIT.toString()
        params["with_image"] = true

        Timber.d("fetchInstoreInventory>>>params" + Gson().toJson(params))
        if (PolicyChecker.getPolicy().sales_man == "true") {
            if (cache!!.extruckInfo != null) {
                // For storewheels, the extruck's own warehouse replaces the cached
                // warehouse_db_name.
                if (cache!!.extruckInfo.warehouse_db_name != null && userFlag == "storewheels") {
                    params["warehouse_db_name"] =
                        cache!!.extruckInfo.warehouse_db_name
                }
            }
        }


        // The start message is posted on page 1 and on every retry; other pages only update the
        // counter text below.
        if (page == 1 || flag != "") {
            var message = "Setting up Instore Inventories ..."
            if (flag != "") {
                message = message + "Unable to connect retrying "
            }
            download.message = message
            sendNotification(download)
        }

        call = ApiClient.getClient(cache!!.getString("mobile_token"), this.context)
            .create(ApiInterface::class.java)
            .getStoreInventoryDynamic(params)

        try {
            val response: Onres_Dynamic? = call!!.execute().body()

            if (response == null) {
                Timber.d("else>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>")
                // The same page is requested again once with no delay; a second null body advances
                // progress.
                if (retry <= 1) fetchInstoreInventory(page, "null", userFlag, retry + 1)
                else incrementProgressUpdate()
            } else if (response.alert != null) {
                showLogin()
            } else {
                /**
                 *   SKIP function if equal total items
                 */
                if (response!!.total_items != "") {
                    // The fetch is skipped when the server total is not above the local count; for
                    // example, total 300 with 300 local rows skips, while 350 fetches.
                    if (response!!.total_items.toInt() <= max_invetory_item) {
                        Timber.d("SKIP >>> SKIP")
                        incrementProgressUpdate()
                        return
                    }
                }

                Timber.d("Insert to DB")
                // With rows already stored, a sync_continous_inv value other than "true" stops
                // here. A missing setting lets the fetch continue.
                if (max_invetory_item > 0) {
                    val dashboardSettings: HashMap<String, String> =
                        DB.getDashboardSettings(cache!!.getString("user_id"))

                    if (dashboardSettings["sync_continous_inv"] != null) {
                        if (dashboardSettings["sync_continous_inv"].toString().toBoolean() == false) {
                            Timber.d("SKIP >>> SKIP")
                            incrementProgressUpdate()
                            return
                        }
                    }
                }
                Timber.d("SKIP >>> total _item :" + response.total_items + " = " + max_invetory_item)
                download.message = "Setting up Instore Inventories ... [" + page + "][" + max_invetory_item +
                        " out of " + response.total_items + "]"
                updateNotification(download)

                Timber.d("fetchInstoreInventory>>>response\t" + Gson().toJson(response))

                val results = response.getJsonObjectResult()
                val itemsInArray: MutableList<JsonObject> = ArrayList()

                for (entry in results) {
                    val inventories = entry
                    if(inventories["sku"] != null && inventories["sku"].asString != ""){
                        itemsInArray.add(inventories)
                    }
                }

                response.getPending()
                if (itemsInArray.size != 0) {
                    // Rows go to the storewheel table only when extruck info exists and userFlag
                    // is storewheels; all other rows go to the extruck table.
                    if (cache!!.getExtruckInfo() != null && userFlag == "storewheels") {
                        insertInvetoryToDB(itemsInArray, "STOREWHEELS")
                    } else {
                        insertInvetoryToDB(itemsInArray, "extruck_sales_entry")
                    }
                    if (Constants.getWithImg()) {
                        // no image download for this page
                    }

                    fetchInstoreInventory(page + 1, "", userFlag, 1)
                } else {
                    /**
                     * if Retry
                     */
                    if (response!!.total_items != "") {
                        // An empty filtered page while the server still reports more items than
                        // the local count waits three seconds and asks for the same page once
                        // more. For example, total 200, count 0 and retry 1 retry; the retry runs
                        // with retry 2 and advances if it is still empty. delay suspends this
                        // coroutine without blocking its thread.
                        if (response!!.total_items.toInt() > max_invetory_item && retry <= 1
                        ) {
                            delay(3000)
                            fetchInstoreInventory(page, "retry", userFlag, retry + 1)
                        } else {
                            incrementProgressUpdate()
                        }
                    } else {
                        incrementProgressUpdate()
                    }
                }
            }
        } catch (ex: IOException) {
            ex.printStackTrace()
            Timber.d("catch>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>")
            // Only host-resolution and timeout messages request the same page again, once; other
            // IOExceptions, or a failed retry, end this page.
            if ((ex.message?.toLowerCase()
                    ?.contains("unable to resolve host") == true || ex.message?.toLowerCase()
                    ?.contains("timeout") == true) && retry <= 1
            ) {
                fetchInstoreInventory(page, "timeout", userFlag, retry + 1)
            } else {
                incrementProgressUpdate()
            }
        }
    }


    /**
     * Makes a single request asking the server to prepare the in-store update, rather than paging
     * items. It needs a cached push token or a passing installer check, and flagFrom set to the
     * force-update value, update_inventory or login. Any response, with or without a message,
     * advances once.
     */
    private suspend fun mcandres_fetchInstoreInventory(page: Int, flag: String, userFlag: String, retry: Int) {
        cache!!.save("db_sync", "false")
        if (cache!!.getString(Cache.CACHE_FCM_TOKEN, "") == "") {
            // Without an FCM token only Huawei-installed builds may continue
            val packageInstaller: String? = MainActivityUtils(context!!).getPackageInstaller()
            var huaweiCheck = false

            if (packageInstaller != null) {
                val lowerCase = packageInstaller.toLowerCase(Locale.ROOT)
                if (lowerCase.contains("huawei")) {
                    huaweiCheck = true
                }
            }

            if (!huaweiCheck) {
                Timber.d("mcandres_fetchInstoreInventory >>> fcm no token")
                incrementProgressUpdate()
                return
            }
        }
        var totalCount = 0
        val mpid = Constants.getMPID()
        val helper = DBHelper(mpid, context)
        val params =  HashMap<String, Any>()
        val company = cache!!.getString("company")
        if (PolicyChecker.getPolicy().sales_man == "true"){
            if (cache!!.extruckInfo != null && userFlag.equals("storewheels")) {
                totalCount = helper.getCount("storewheel_inventory")
            }else{
                totalCount = helper!!.getCount("inventory_extruck")
            }
        }else{
            totalCount = helper!!.getCount("inventory_extruck")
        }
        Timber.d("mcandres_fetchInstoreInventory flag: $flagFrom")
        // For example, "login" passes, while "" or "null" from a missing extra advance with no
        // request; step 15 already excludes "".
        if (flagFrom == "" || (flagFrom != "selecta_force_update" &&
            flagFrom != "update_inventory" && flagFrom != "login")) {
            cache!!.save("db_sync", "false")
            incrementProgressUpdate()
            return
        }


        params.put("user_id", cache!!.getString(Cache.CACHE_USER_ID))
        params.put("token", cache!!.getString(Cache.CACHE_TOKEN))
        params.put("db_identifier", Constants.getDbIdentifier())
        params.put("warehouse_db_name", cache!!.getString(Cache.WAREHOUSE_DB_NAME))
        params.put("warehouse_epoch", cache!!.getString(Cache.CACHE_WAREHOUSE_EPOCH))
        params.put("store_id", cache!!.getString(Cache.STORE_ID))
        params.put("version_code", "1332")
        params.put("fcm_token", cache!!.getString(Cache.CACHE_FCM_TOKEN, ""))
        params.put("android_id", cache!!.getString(Cache.CACHE_ANDROID_ID))
        params.put("page", page.toString())
        params.put("limit", LIMIT.toString())
        // The request timestamp in seconds is also cached as aviso_ts, so the same value is
        // available after this call.
        val seconds = System.currentTimeMillis() / 1000
        params.put("ts", seconds.toString())
        cache!!.save("aviso_ts", java.lang.Long.toString(seconds))
        val dbIdentifier = Constants.getDbIdentifier()
        val lowerCaseIdentifier = dbIdentifier.toLowerCase(Locale.ROOT)
        // app_name is only sent when the db identifier contains the marker tested here.
        if (lowerCaseIdentifier.contains("selecta"))
            params["app_name"] = "selecta"
        params["with_image"] = true
        // The log leaves out both tokens.
        Timber.d("fetchInstoreInventory>>>params" + Gson().toJson(params.filterKeys { it != "token" && it != "fcm_token" }))
        if (PolicyChecker.getPolicy().sales_man == "true") {
            if (cache!!.extruckInfo != null) {
                if (cache!!.extruckInfo.warehouse_db_name != null)
                    // Sales users with an extruck warehouse also send it as
                    // warehouse_db_name_onwheels.
                    params.put("warehouse_db_name_onwheels", cache!!.extruckInfo.warehouse_db_name)
            }
        }
        if(page == 1 || flag != ""){
            var message = "Getting Instore Updates ..."
            if (flag != "") {
                message += "Unable to connect retrying "
            }
            download.message = message
            sendNotification(download)
        }

        val settingsConfig = Constants.SETTINGS_CONFIG
        val api: ApiInterface
        // The staging client is chosen when the current settings config _id contains "staging";
        // fetchSettingConfigDB sets that config.
        if (settingsConfig._id.contains("staging")) {
            val cl = ApiClient.mcandres_getClientStaging(cache!!.getString(Cache.CACHE_TOKEN) ,context)
            api = cl.create(ApiInterface::class.java)
        } else {
            val cl = ApiClient.mcandres_getClient(cache!!.getString(Cache.CACHE_TOKEN) ,context)
            api = cl.create(ApiInterface::class.java)
        }

        call = api.mcandres_getStoreInventoryDynamic(params)

        try {
            val dynamic: Onres_Dynamic? = call!!.execute().body()
            if(dynamic?.message != null){
                Timber.d("message :${dynamic.message}")

                download.message = dynamic.message
                // Only this exact message sets db_sync to "true" and resets the three db_files
                // tracking keys to empty JSON objects. Other messages are only shown through
                // updateNotification.
                if(dynamic.message == "Your sqlite is on queue"){
                    cache!!.save("db_sync","true")
                    cache!!.save("db_files","{}")
                    cache!!.save("db_files_downloaded","{}")
                    cache!!.save("db_files_download_failed","{}")
                }
                updateNotification(download)
            }
            incrementProgressUpdate()
        } catch (e: IOException) {
            e.printStackTrace()
            Timber.d("catch>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>")
            // Retry on connectivity errors
            if((e.message!!.toLowerCase().contains("unable to resolve host") || e.message!!.toLowerCase().contains("timeout")) && retry <= 1){
                mcandres_fetchInstoreInventory(page,"timeout",userFlag,retry + 1)
            } else {
             incrementProgressUpdate()
            }
        }
    }

    /**
     * Asynchronous category refresh. The category table is truncated and refilled on any non-null
     * body, so an empty list leaves the table empty. For identifiers containing the marker, the
     * list is rebuilt as objects holding only category_main, taken from non-blank category_name
     * values; for example, the names "A", "" and null give one object.
     */
    fun fetchCategoryFromApiNInsertToDB() {
        download.message = "Updating Categories..."
        sendNotification(download)
        val params =  HashMap<String, Any>()
        val api = ApiClient.getClient(cache!!.getString("mobile_token"), context).create(ApiInterface::class.java)
        params.put("db_identifier", Constants.getDbIdentifier())
        params.put("store_id", cache!!.getString("store_id"))
        params.put("warehouse_db_name", cache!!.getString("warehouse_db_name"))
        callCategory = api.getCategory(params)
        callCategory?.enqueue(object : Callback<Onres_Category> {
            override fun onResponse(call: Call<Onres_Category>,response: Response<Onres_Category>) {
                if (response.body() != null) {
                    val res  = response.body()
                    var jArr: List<JsonObject> = res!!.jsonObjectResult
                    val helper =  DBHelper(Constants.getMPID(), context)
                        if(jArr.isNotEmpty()) {
                            val dbIdentifier = Constants.getDbIdentifier()
                            if(dbIdentifier.toLowerCase().contains("selecta")){
                                val categoriesObjList = jArr.filter { catgory ->
                                    catgory.get("category_name") != null
                                            && catgory.get("category_name").isJsonNull == false
                                            && catgory.get("category_name").asString != ""
                                }

                                val categoriesList: MutableList<Category> = mutableListOf()
                                categoriesObjList.forEach { catObj ->
                                    val category = Category()
                                    category.category_main = catObj.get("category_name").asString
                                    categoriesList.add(category)
                                }
                                // A JSON round trip turns the Category list back into JsonObjects
                                // for insertCategoryMainToDb.
                                val listType: Type? = object : TypeToken<List<JsonObject>>() {}.getType()
                                jArr = Gson().fromJson(Gson().toJson(categoriesList), listType)
                            }
                    }
                    helper!!.truncateTable("category_table")
                    helper!!.insertCategoryMainToDb(jArr)
                    incrementProgressUpdate()
                }else{
                    incrementProgressUpdate()
                }
            }

            override fun onFailure(call: Call<Onres_Category>, t: Throwable) {
              incrementProgressUpdate()
            }
        })
    }


    /**
     * Background download steps. The wallet sign-in chain and the category paging each end by calling
     * incrementProgressUpdate, on success and on most exits.
     */
    // Starts the wallet sign-in chain: nonce, then activation code, then access token.
    private fun nonceWallet() {
        Timber.d("email " + cache!!.getString("wallet_email", ""));
        Timber.d("status " + cache!!.getString("kyc_status", ""));
        Timber.d("pass set " + (cache!!.getString(Cache.CACHE_WALLET_PASS, "") != ""));

        // The three guards need wallet_email and kyc_status, which fetchStoreInfo caches, and a
        // stored wallet password. If any of them is empty, the wallet is skipped with one advance.
        if(cache!!.getString("wallet_email", "") == ""){
            incrementProgressUpdate()
            return
        }

        if(cache!!.getString("kyc_status", "") == ""){
            incrementProgressUpdate()
            return
        }

        if(cache!!.getString(Cache.CACHE_WALLET_PASS, "") == ""){
            incrementProgressUpdate()
            return
        }

        download.message = "Getting Wallet Information..."
        sendNotification(download)

        val params = HashMap<String, Any>()
        params["db_identifier"] = Constants.getDbIdentifier()
        params["store_id"] = cache!!.getString(Cache.STORE_ID)
        params["warehouse_db_name"] = cache!!.getString(Cache.WAREHOUSE_DB_NAME)
        // An HS256 JWT whose claims carry the app, device, epoch, email and store. It is signed
        // with the Base64 text of the config's wallet_sec bytes, so the settings config must
        // already be set. It is cached under cache_token_jwt and read back for the wallet client.
        val token = Jwts.builder()
                .claim("app", "superstore")
                .claim("deviceid", cache!!.getString(Cache.CACHE_ANDROID_ID))
                .claim("epoch", GeneralUtils.getEpoch())
                .claim("email", cache!!.getString("wallet_email"))
                .claim("session_id", cache!!.getString(Cache.STORE_ID))
                .setHeaderParam("typ", "JWT")
                .setHeaderParam("alg", "HS256")
                .signWith(SignatureAlgorithm.HS256, Base64.encodeToString(Constants.getSettingsConfig().wallet_sec.toByteArray(), 0))
                .compact()
        cache!!.save("cache_token_jwt", token)

        params.apply {
            put("actionFlag", SariWalletAuth.POST_NONCE)
        }

        val walletClient = ApiClient.getWalletAuthenticator(cache!!.getString("cache_token_jwt"), context).create(ApiInterface::class.java)
        val call: Call<Onres_Dynamic2>? = walletClient.getnonce(params)
        // Only status "ok" continues to callAuthenticate with the nonce and referenceId; every
        // other outcome advances.
        call?.enqueue(object : Callback<Onres_Dynamic2> {
            override fun onResponse(call: Call<Onres_Dynamic2>, response: Response<Onres_Dynamic2>) {
                if(response.body() != null){
                    if(response.body()!!.status != "ok"){
                        incrementProgressUpdate()
                        return
                    }

                    callAuthenticate(response.body()!!.nonce!!, response.body()!!.referenceId!!)
                }else{
                    incrementProgressUpdate()
                }
            }

            override fun onFailure(call: Call<Onres_Dynamic2>, t: Throwable) {
                incrementProgressUpdate()
            }
        })
    }

    /**
     * Second link of the wallet chain. It encodes the wallet password with the nonce and sends it
     * with the reference id. On status "ok" it caches act_code, auth_pass and sec_key, which
     * callLogin reads back. Every other outcome advances.
     */
    private fun callAuthenticate(nonce: String, ref: String) {
        val params = HashMap<String, Any>()
        params["deviceid"] = cache!!.getString(Cache.CACHE_ANDROID_ID)
        params["password"] = EncryptionUtils.encodePasswordFernet(nonce, cache!!.getString(Cache.CACHE_WALLET_PASS))
        params["referenceId"] = ref
        params["actionFlag"] = SariWalletAuth.GET_AUTHACT
        val walletClient = ApiClient.getWalletAuthenticator(cache!!.getString("cache_token_jwt"), context).create(ApiInterface::class.java)
        val call: Call<Onres_Dynamic2>? = walletClient.getAuthActivationCode(params)
        call?.enqueue(object : Callback<Onres_Dynamic2> {
            override fun onResponse(call: Call<Onres_Dynamic2>, response: Response<Onres_Dynamic2>) {
                if(response.body() != null){
                    if(response.body()!!.status != "ok"){
                        incrementProgressUpdate()
                        return
                    }
                    cache!!.save("act_code", response.body()!!.activationCode)
                    cache!!.save("auth_pass", response.body()!!.authPass)
                    cache!!.save("auth_pass", response.body()!!.authPass)
                    cache!!.save("sec_key", response.body()!!.secretKey)
                    callLogin()
                }else{
                    incrementProgressUpdate()
                }
            }

            override fun onFailure(call: Call<Onres_Dynamic2>, t: Throwable) {
                incrementProgressUpdate()
            }
        })
    }

    /**
     * Final link. It builds a new JWT that adds the secretKey claim and uses the lowercased device
     * id, replacing cache_token_jwt, then exchanges the activation data for wallet tokens. Only
     * status "ACTIVE" stores the tokens, the account number, the user and contact JSON and two
     * fixed values. Every outcome advances exactly once.
     */
    private fun callLogin() {
        var currentVersion = ""
        try {
            val packageManager: PackageManager = context!!.packageManager
            // A null versionName becomes "", which triggers the literal fallback for appVersion
            // below.
            currentVersion = packageManager.getPackageInfo(context!!.packageName, 0).versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        val token = Jwts.builder()
                .claim("app", "superstore")
                .claim("deviceid", cache!!.getString(Cache.CACHE_ANDROID_ID, "").lowercase())
                .claim("epoch", GeneralUtils.getEpoch())
                .claim("email", cache!!.getString("wallet_email"))
                .claim("session_id", cache!!.getString(Cache.STORE_ID))
                .claim("secretKey", cache!!.getString("sec_key"))
                .setHeaderParam("typ", "JWT")
                .setHeaderParam("alg", "HS256")
                .signWith(SignatureAlgorithm.HS256, Base64.encodeToString(Constants.getSettingsConfig().wallet_sec.toByteArray(), 0))
                .compact()
        cache!!.save("cache_token_jwt", token)

        val params = HashMap<String, Any>()
        val userAgen = HashMap<String, Any>()

        params["activationCode"] = cache!!.getString("act_code")
        params["authPass"] = cache!!.getString("auth_pass")
        params["secretKey"] = cache!!.getString("sec_key")
        params["deviceid"] = cache!!.getString(Cache.CACHE_ANDROID_ID, "").lowercase()
        // The device fields are fixed literals, not read from the device.
        userAgen["appVersion"] = if(currentVersion == "") "1.94.2.0" else currentVersion
        userAgen["deviceOs"] = "ANDROID"
        userAgen["deviceOsVersion"] = "11"
        userAgen["deviceModel"] = "SAMSUNG GALAXY Z FOLD"

        params["aubDeviceInfo"] = userAgen
        val walletClient = ApiClient.getWalletAuthenticator(cache!!.getString("cache_token_jwt"), context).create(ApiInterface::class.java)
        val call: Call<Onres_Dynamic2>? = walletClient.getWalletAccessToken(params)
        call?.enqueue(object : Callback<Onres_Dynamic2> {
            override fun onResponse(call: Call<Onres_Dynamic2>, response: Response<Onres_Dynamic2>) {
                if(response.body() != null){
                    if(response.body()!!.status != "ACTIVE"){
                        incrementProgressUpdate()
                        return
                    }
                    cache!!.save("access_token", response.body()!!.accessToken)
                    cache!!.save("refresh_token", response.body()!!.refreshToken)
                    // The account number is read from the user map and cast to String?.
                    cache!!.save("account_number", response.body()!!.user["accountNumber"] as String?)
                    cache!!.save("wallet_user", Gson().toJson(response.body()!!.user));
                    cache!!.save("wallet_contact", Gson().toJson(response.body()!!.contact));
                    cache!!.save("wallet_bank", "AUB");
                    cache!!.save("wallet_merchant_id", "AcmeMerchant");
                    incrementProgressUpdate()
                }else{
                    incrementProgressUpdate()
                }
            }

            override fun onFailure(call: Call<Onres_Dynamic2>, t: Throwable) {
                incrementProgressUpdate()
            }
        })
    }

    /**
     * Blocking paged category fetch into the new category table. A page with rows is stored and
     * the next page requested; an empty result advances.
     */
    private fun fetchCategory(page: Int, errorFlag: String) {
        val mLocalDB = DBHelper(Constants.getMPID(), context)
        val params = HashMap<String, Any>()
        params["user_id"] = cache!!.getString(Cache.CACHE_USER_ID)
        params["token"] = cache!!.getString(Cache.CACHE_TOKEN)
        params["db_identifier"] = Constants.getDbIdentifier()
        params["warehouse_db_name"] = cache!!.getString(Cache.WAREHOUSE_DB_NAME)
        params["page"] = page.toString()
        params["limit"] = LIMIT.toString()
        params["mobile"] = "1"
        params["store_id"] = cache!!.getString(Cache.STORE_ID)
        params["version_code"] = "1332"

        if(page == 1 || errorFlag != ""){
            var msg = "Updating Categories..."
            if(errorFlag != ""){
                msg += "Unable to connect retrying "
            }
            download.message = msg
            sendNotification(download)
        }

        callCategory = ApiClient.getClient(cache!!.getString(Cache.CACHE_TOKEN), context).create(ApiInterface::class.java).getNewCategory(params)

        try{
            val response = callCategory!!.execute().body() ?: run {
                Timber.d("else>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
                fetchCategory(page, "null")
                return
            }

            if(response.alert!= null){
                showLogin()
                return
            }

            if(response.result.size == 0){
                Timber.d("SKIP >>> SKIP")
                incrementProgressUpdate()
                return
            }
            Timber.d("fetchInstoreInventory>>>response\t" + Gson().toJson(response))
            val jsonObjectStringList = response.jsonObjectResult
            if(jsonObjectStringList.isNotEmpty()){
                mLocalDB.insertNewCategoryToDb(jsonObjectStringList)
            }

            if(jsonObjectStringList.isNotEmpty()){
                fetchCategory(page + 1, "")
            }
        }catch (c: IOException){
            c.printStackTrace()
            Timber.d("catch>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
            if (c.message!!.lowercase(Locale.getDefault()).contains("unable to resolve host") ||
                    (c.message!!.lowercase(Locale.getDefault()).contains("timeout"))) {
                fetchCategory(page,"timeout")
            }
            incrementProgressUpdate()
        }
    }    


    /**
     * Logs the number of rows that insertWarehouseToDB reports.
     */
    fun insertWarehouseToDB(topprod: List<JsonObject>) {
        val db = DBHelper(Constants.getMPID(), this)
        Timber.d("Inserted : (" + db.insertWarehouseToDB(topprod) + ") rows on insertWarehouseToDB");
    }

    fun insertTopProductsToDB(topprod: List<JsonObject>) {
        val db = DBHelper(Constants.getMPID(), this)
        Timber.d("Inserted : (" + db.insertTopProductsToDB(topprod) + ") rows on insertTopProductsToDB");
    }

    fun insertCustomerDiscountToDB(inventoryList: List<JsonObject>) {
        val db = DBHelper(Constants.getMPID(), this)
    }

    fun insertCustomerToDB(customer: List<Customer>) {
        val db = DBHelper(Constants.getMPID(), applicationContext)
        Timber.d("INSERTED : (" + db.insertCustomerInstore(customer) + ") rows")
    }

    fun insertConsignedCustomerToDB(customer: List<JsonObject>) {
        val db = DBHelper(Constants.getMPID(), applicationContext)
    }

    /**
     * Routes by tag: "extruck_sales_entry" goes to insertExtruckInventory, "STOREWHEELS" to
     * insertStoreWheelInventory, "MASTER" to insertAdminInventoryv2, and anything else, including
     * "" and null, to insertAdminInventory. Tags must match these literals exactly.
     */
    fun insertInvetoryToDB(inventoryList: List<JsonObject>, page: String?) {
        val db = DBHelper(Constants.getMPID(), applicationContext)
        val inserted: Int

        when (page) {
            "extruck_sales_entry" -> inserted = db.insertExtruckInventory(inventoryList)
            "STOREWHEELS" -> inserted = db.insertStoreWheelInventory(inventoryList)
            "MASTER" -> inserted = db.insertAdminInventoryv2(inventoryList)
            else -> inserted = db.insertAdminInventory(inventoryList)
        }

        Timber.d("INSERTED : (" + inserted + ") rows");
    }

    fun insertLastSeqToDB(last_seq: String?) {
        val db = DBHelper(Constants.getMPID(), applicationContext)
    }

    /**
     * Full replace: the profile table is emptied before the given rows are inserted.
     */
    fun insertProfile(customer: List<JsonObject>) {
        val db = DBHelper(Constants.getMPID(), applicationContext)
        db.truncateTable("profile")
        db.insertProfile(customer)
    }

    /**
     * A null warehouse addresses the main inventory; the changes steps pass warehouse_short for
     * the extruck rows.
     */
    fun deleteInventoryToDB(skus: List<String>, ids: List<String>, warehouse: String?) {
        val db = DBHelper(Constants.getMPID(), applicationContext)
        Timber.d("DELETED : (" + db.deleteInventory(skus, ids, warehouse) + ") rows");
    }

    private fun getLastSequence(): String {
        Timber.d("Fetching from DB.")
        var res = ""
        val db = DBHelper(Constants.getMPID(), context)

        return res
    }

    private fun hasExtruckInventoryFromDB(): Boolean {
        val db = DBHelper(Constants.getMPID(), context)
        val inventoryList = db.getExtruckInventory("", "", 1, "")
        inventoryList.size
        return false
    }

    /**
     * True when getAdminInventory returns any row for these arguments; page 1 of
     * fetchAllGlobalInventoryAPI is skipped in that case.
     */
    private fun hasInventoryFromDB(): Boolean {
        val db = DBHelper(Constants.getMPID(), context)
        val inventoryList = db.getAdminInventory(null, "", 1, "")
        return inventoryList.size != 0
    }

    /**
     * Has a side effect: with flagFrom update_inventory on page 1, it empties customerinstore and
     * reports no customers. Otherwise it reports whether any stored customer matches the cached
     * employee and company.
     */
    fun hasCustomerFromDB(page: Int): Boolean {
        val db = DBHelper(Constants.getMPID(), context)
        if(flagFrom == "update_inventory" && page == 1){
            db.truncateTable("customerinstore")
            return false
        }else{
            val customers = db.getCustomer2Instore(cache.getString("employee_id"), "", 1, cache.getString("company"))

            return customers.isNotEmpty()
        }
    }

    fun hasDiscountFromDB(): Boolean {
        val db = DBHelper(Constants.getMPID(), context)
        return false
    }

    /**
     * True when any top product is stored.
     */
    fun hasTopProductFromDB(): Boolean {
        val db = DBHelper(Constants.getMPID(), context)
        val topProduct = db.getTopProductsToDB(null)
        return topProduct.size != 0

    }

    companion object {
        /**
         * Tag for the Log.d calls in onHandleIntent.
         */
        private val TAG = "DownloadService"
    }
}
