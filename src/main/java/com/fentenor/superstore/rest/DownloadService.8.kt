package com.fentenor.superstore.rest

import android.app.IntentService
import android.content.Context

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper
import com.fentenor.businesspack_db.model.Category
import com.fentenor.businesspack_db.oncall_model.Onres_Category
import com.fentenor.businesspack_db.oncall_model.Onres_Dynamic
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.model.Download
import com.fentenor.superstore.utils.MainActivityUtils
import com.fentenor.superstore.utils.PolicyChecker
import java.io.IOException
import java.lang.reflect.Type
import java.util.HashMap
import java.util.Locale

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

class DownloadService : IntentService(null) {

    private val LIMIT = 0
    private val download: Download = Download()
    private var call: Call<Onres_Dynamic>? = null
    private var callCategory: Call<Onres_Category>? = null
    private var context: Context? = null
    private var flagFrom: String? = null
    private var cache: Cache? = null

    private suspend fun mcandres_fetchInstoreInventory(page: Int, flag: String, userFlag: String, retry: Int) {
        // db_sync starts as false on every run and only becomes true when the server answers that
        // the sqlite file is queued.
        cache!!.save("db_sync", "false")
        if (cache!!.getString(Cache.CACHE_FCM_TOKEN, "") == "") {
            // Without an FCM token only Huawei-installed builds may continue
            val packageInstaller: String? = MainActivityUtils(context!!).packageInstaller
            var huaweiCheck = false

            if (packageInstaller != null) {
                // Lowercasing with Locale.ROOT makes the installer match case-insensitive and
                // independent of the device language.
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
        // Only these three callers continue. Any other flagFrom, including empty, just counts its
        // progress step and stops.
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
        params.put("android_id", cache!!.getString(Cache.CACHE_USER_ID))
        params.put("page", page.toString())
        params.put("limit", LIMIT.toString())
        // The timestamp is in seconds, so 1700000000123 ms becomes "1700000000". The same value is
        // stored as aviso_ts.
        val seconds = System.currentTimeMillis() / 1000
        params.put("ts", seconds.toString())
        cache!!.save("aviso_ts", java.lang.Long.toString(seconds))
        val dbIdentifier = Constants.getDbIdentifier()
        val lowerCaseIdentifier = dbIdentifier.toLowerCase(Locale.ROOT)
        if (lowerCaseIdentifier.contains("selecta"))
            params["app_name"] = "selecta"
        params["with_image"] = true
        // token and fcm_token are kept out of the log output.
        Timber.d("fetchInstoreInventory>>>params" + Gson().toJson(params.filterKeys { it != "token" && it != "fcm_token" }))
        if (PolicyChecker.getPolicy().sales_man == "true") {
            if (cache!!.extruckInfo != null) {
                if (cache!!.extruckInfo.warehouse_db_name != null)
                    // This key is added only for salesmen whose extruck info has a warehouse name.
                    params.put("warehouse_db_name_onwheels", cache!!.extruckInfo.warehouse_db_name)
            }
        }
        // The notification is shown on the first page and on every retry. A non-empty flag appends
        // the retry text.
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
        // A config id containing "staging" routes the request to the staging client.
        if (settingsConfig._id.contains("staging")) {
            val cl = ApiClient.mcandres_getClientStaging(cache!!.getString(Cache.CACHE_TOKEN) ,context)
            api = cl.create(ApiInterface::class.java)
        } else {
            val cl = ApiClient.mcandres_getClient(cache!!.getString(Cache.CACHE_TOKEN) ,context)
            api = cl.create(ApiInterface::class.java)
        }

        call = api.mcandres_getStoreInventoryDynamic(params)

        try {
            // execute() blocks the calling thread. A null body skips the message handling, but
            // progress is still counted.
            val dynamic: Onres_Dynamic? = call!!.execute().body()
            if(dynamic?.message != null){
                Timber.d("message :${dynamic.message}")

                download.message = dynamic.message
                // This exact server message resets the db_files bookkeeping maps to empty JSON
                // objects.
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
            if(e.message!!.toLowerCase().contains("unable to resolve host") || e.message!!.toLowerCase().contains("timeout")){
                fetchInstoreInventory(page,"timeout",userFlag,retry)
            }
             incrementProgressUpdate()
        }
    }

    /**
     * The request is enqueued, so this returns before categories are stored. Every response path
     * counts one progress step.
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
                                // Entries whose category_name is missing, JSON null or empty are
                                // dropped.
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
                                // The Category list is round-tripped through Gson back into
                                // JsonObjects so the same insert call takes both shapes.
                                val listType: Type? = object : TypeToken<List<JsonObject>>() {}.getType()
                                jArr = Gson().fromJson(Gson().toJson(categoriesList), listType)
                            }
                    }
                    // The table is replaced wholesale. An empty result list leaves it empty.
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

}
