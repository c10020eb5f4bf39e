package com.fentenor.superstore.rest

import android.app.IntentService
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.widget.Toast
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper
import com.fentenor.businesspack_db.model.SettingsConfig
import com.fentenor.businesspack_db.model.Supplier
import com.fentenor.businesspack_db.oncall_model.Onres_Dynamic
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.encryption.EncryptionUtils
import com.fentenor.superstore.model.Download
import com.fentenor.superstore.utils.GeneralUtils
import java.io.IOException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class DownloadService : IntentService("DownloadService") {
    private var call: Call<Onres_Dynamic>? = null

    private val download = Download()
    private var progress_amount = 0
    /**
     * Progress runs from 0 to 16 in steps of 16 / 8 = 2, so eight calls to incrementProgressUpdate
     * reach the maximum.
     */
    private val progress_MAX = 16
    private val progress_interval = progress_MAX / 8
    private var context: Context? = null
    private var cache: Cache? = null
    private var cycle = 0



    private fun getSettingsConfigAPI() {
        val db = DBHelper(Constants.getMPID(), context)
        val config = db.settingsConfig
        // With no stored settings row, a login is requested and progress does not advance.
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
        // This epoch string is sent as the request key and also used to decrypt the reply, so both
        // must be the same value.
        val sid = GeneralUtils.getEpoch().toString() + ""


        val param = HashMap<String, Any>()
        param["key"] = sid
        // The company code request is keyed by the _id of the first stored settings row.
        param["code"] = mConfig._id.toString() + ""
        val apiService: ApiInterface = ApiClient.getClientConfig(this)!!.create(ApiInterface::class.java)
        val call: Call<HashMap<String, Any>> = apiService.getCompanyCode(param)

        try {
            val response = call.execute()
                val reposnseCode = response.body()
                if (reposnseCode != null) {
                    val apicode: String = reposnseCode["return"].toString()

                    if (apicode != "") {
                        // The first 16 characters are the IV, the rest is the encrypted payload
                        val apiiv: String = apicode.substring(0, 16)
                        // The returned string must be at least 16 characters long for the IV split
                        // to succeed.
                        val apihash: String = apicode.substring(16, apicode.length)
                        Timber.d("IV > $apiiv")
                        Timber.d("hash > $apihash")

                        val apiResult: String =
                            EncryptionUtils.decryptUsingbyte(apihash, sid, apiiv)
                        val mSettings: MutableList<JsonObject> = ArrayList()

                        val gson =
                            GsonBuilder().disableHtmlEscaping().create()
                        val jsonObjetc: JsonObject = JsonParser.parseString(apiResult).asJsonObject
                        Timber.d("jsonObjetc > parsed")

                        val setdata: SettingsConfig =
                            Gson().fromJson(gson.toJson(jsonObjetc), SettingsConfig::class.java)
                        mSettings.add(jsonObjetc)

                        // The row must be stored before fetchSettingConfigDB runs, because that
                        // method reads it back from the database.
                        db.insertSettingsConfig(mSettings)
                        fetchSettingConfigDB()

                    }
                }
                // Progress advances even when the body is null or the returned code is empty.
                incrementProgressUpdate()
        } catch (e: IOException) {
            incrementProgressUpdate()
            e.printStackTrace()
        }
    }
    /**
     * Only the first settings row is applied to Constants and the cache. An empty list leaves them
     * untouched and is returned as is.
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
            // DBHelper instances created after this point are keyed by the MPID set here.
            Constants.setMPID(mConfig.mpid)
            Constants.setPartner_id(mConfig.partner_id)


            cache!!.save("affiliations", mConfig.db_identifier)
            cache!!.save("mpid", mConfig.mpid)

            // With an empty hash, the IV, salt and database credentials keep whatever values the
            // row already had.
            if (mConfig.hash != ""){
                // Decrypt the hash into the key IV, salt and SQLite credentials

                val jsonData: String?
                val key = mConfig.hash

                // app_key is passed as both the second and third argument.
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

            // This must come after the decrypted fields are filled in, so the stored config
            // carries them.
            Constants.setSettingsConfig(mConfig)
        }

        return config
    }

    private fun callSequences(){
        val mSequence:String? = getLastSequence()

        // Without a stored sequence, the sequence is fetched first. Otherwise database changes are
        // requested starting at page 1.
        if (mSequence == null || mSequence == ""){
            callGetSequenceAPI()
        }else{
            getMRDbchangesAPI(1)
        }
    }

    /**
     * Each sync step calls this once when it finishes, whether on success, a null body or an
     * IOException, so the cycle count keeps moving. Example: with progress_amount at 6,
     * animation_from becomes 6, progress becomes 8, and cycle is handed to syncDB.
     */
    private fun incrementProgressUpdate() {
        download.animation_from = progress_amount
        progress_amount += progress_interval
        download.progress = progress_amount
        cycle+=1
        syncDB(cycle)
    }



    private fun getSuppliers(page: Int) {

        DBHelper(Constants.getMPID(), context)

        download.message = "Getting All Suppliers..."
        sendNotification(download)
        val param = HashMap<String, Any>()
        param["user_id"] = cache!!.getString("user_id")
        param["token"] = cache!!.getString("mobile_token")
        param["db_identifier"] = Constants.getDbIdentifier()
        param["api_type"] = "mobile"
        param["table"] = "view_company_purchase"
        // The token is left out of the logged parameters.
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

    private fun getSettings() {

        // A null cached value is treated like an empty one, and either triggers the request. A
        // non-empty cache skips the network call but still advances progress.
        val mSettings = if (cache!!.getString("setting") != null){
            cache!!.getString("setting")
        }else{
            ""
        }


        if (mSettings == "") {
            download.message = "Updating Settings..."
            sendNotification(download)
            val param = HashMap<String, Any>()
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
                    // Progress advances before the alert check, so a login prompt still counts as
                    // a finished step.
                    incrementProgressUpdate()
                    if (data.getAlert() != null){
                        Toast.makeText(baseContext, data.getAlert(), Toast.LENGTH_SHORT).show()
                        showLogin()
                    }else{
                        Timber.d("CACHE SAVED CACHE_SETTING")
                        // Once this is saved, later runs take the cached branch and skip the
                        // request.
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

    private fun getPrincipal(mPage:Int) {
        val db = DBHelper(Constants.getMPID(), context)
        val count: Int = db.getCount("principal")

        // Only the first page posts a new step message. Later pages send count updates through
        // updateNotification.
        if (mPage == 1){
            download.message = "Getting Principal..."
            sendNotification(download)
        }


        val param = HashMap<String, Any>()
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
                    // An empty total_items skips this comparison and goes on to fetch and insert
                    // the page.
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
                            // Pages of 50 keep loading until a page comes back empty or the local
                            // count matches total_items. Example: 120 rows load as 50, 50 and 20.
                            // The next request sees count 120 equal to the total and advances
                            // progress once for the whole chain.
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

    private fun getPrincipalById(mPage:Int) {
        val db = DBHelper(Constants.getMPID(), context)
        val count: Int = db.getCount("principal")

        if (mPage == 1){
            download.message = "Getting Principal..."
            sendNotification(download)
        }

        val param = HashMap<String, Any>()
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
                            // Recursion continues page by page. Progress only advances when the
                            // chain ends, so a long chain still counts as one step.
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

    private fun getPriority() {
        val mPriority: String? = if (cache!!.getString("priority")!=null){
            cache!!.getString("priority")
        }else{
            ""
        }

        if (mPriority == "") {
            download.message = "Getting Priorities..."
            sendNotification(download)
            val param = HashMap<String, Any>()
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
            // Unlike the other steps, this request is asynchronous. The callbacks, not this
            // method, advance progress, on both a response and a failure.
            call.enqueue(object : Callback<Onres_Dynamic> {
                override fun onResponse(
                    call: Call<Onres_Dynamic>,
                    response: Response<Onres_Dynamic>
                ) {
                    Timber.d("|SUCCESS| PRIORITY>> " + Gson().toJson(response.body()))
                    // Progress advances before the body is checked, so the alert, success and
                    // null-body paths each count once.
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

    private fun showLogin() {
        // A progress of -100 is the value broadcast to signal that a login is needed.
        download.progress = -100
        sendNotification(download)
    }

    /**
     * "message_progress" announces a new step, while "message_updating" carries count updates
     * within a step. Both send the shared Download instance as a Parcelable.
     */
    private fun sendNotification(download: Download) {
        sendIntent(download)
    }
    private fun updateNotification(download: Download) {
        val intent = Intent("message_updating")
        intent.putExtra("download", download as Parcelable)
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }

    private fun sendIntent(download: Download) {
        val intent = Intent("message_progress")
        intent.putExtra("download", download as Parcelable)
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }

    private fun changeLogo(isKabisig: Boolean, company: String) {
        Timber.d("change logo")
        val intent = Intent("change_logo")
        intent.putExtra("isKabisig", isKabisig)
        // Any company other than the two named values maps to logo 1.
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

}
