package com.fentenor.superstore.rest

import android.app.IntentService
import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper
import com.fentenor.businesspack_db.oncall_model.Onres_Dynamic
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.model.Download
import com.fentenor.superstore.utils.PolicyChecker
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import kotlinx.coroutines.delay
import retrofit2.Call
import timber.log.Timber

class DownloadService : IntentService("DownloadService") {
    private var cache: Cache? = null

    private val download: Download = Download()

    private var context: Context? = null

    private var call: Call<Onres_Dynamic?>? = null
    private val LIMIT: Int = 100
    private var flagFrom: String = ""


    /**
     * Fetches one page of the in-store inventory, stores it and continues with the next page,
     * retrying on empty responses and connection errors.
     */
    private suspend fun fetchInstoreInventory(page: Int, flag: String, userFlag: String, retry: Int) {
        var max_invetory_item: Int = 0
        val invetoryItems: MutableList<JsonObject> = ArrayList()

        val DB =
            DBHelper(Constants.getMPID(), this.context)
        val params: MutableMap<String, Any> = HashMap()
        val company = cache!!.getString("company")

        // The baseline count comes from storewheel_inventory only when the salesman policy is on,
        // extruck info exists and userFlag is "storewheels"; every other case counts
        // inventory_extruck.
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

        // A non-empty flagFrom forces the local baseline to 0, so neither the total-items skip nor
        // the sync_continous_inv check can stop the download.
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

        // This logs warehouse_db_name as read from the cache, before the storewheels override
        // below replaces it.
        Timber.d("fetchInstoreInventory>>>params" + Gson().toJson(params))
        if (PolicyChecker.getPolicy().sales_man == "true") {
            if (cache!!.extruckInfo != null) {
                if (cache!!.extruckInfo.warehouse_db_name != null && userFlag == "storewheels") {
                    params["warehouse_db_name"] =
                        cache!!.extruckInfo.warehouse_db_name
                }
            }
        }


        // The notification is posted on the first page and on every re-request, since those always
        // pass a non-empty flag.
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
                // The same page is requested again with no delay and the retry count unchanged, so
                // this repeats as long as the body stays null.
                fetchInstoreInventory(page, "null", userFlag, retry)
            } else if (response.alert != null) {
                showLogin()
            } else {
                /**
                 *   SKIP function if equal total items
                 */
                if (response!!.total_items != "") {
                    // The whole fetch stops once the local count already reaches the server total,
                    // e.g. total 250 with 250 rows stored locally.
                    if (response!!.total_items.toInt() <= max_invetory_item) {
                        Timber.d("SKIP >>> SKIP")
                        incrementProgressUpdate()
                        return
                    }
                }

                Timber.d("Insert to DB")
                // With rows already stored, only an explicit "false" for sync_continous_inv stops
                // the sync; a missing setting lets it continue.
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
                // For example, page 3 with 40 local rows and 250 total reads "[3][40 out of 250]".
                download.message = "Setting up Instore Inventories ... [" + page + "][" + max_invetory_item +
                        " out of " + response.total_items + "]"
                updateNotification(download)

                Timber.d("fetchInstoreInventory>>>response\t" + Gson().toJson(response))

                val results = response.getJsonObjectResult()
                val itemsInArray: MutableList<JsonObject> = ArrayList()

                for (entry in results) {
                    val inventories = entry
                    itemsInArray.add(inventories)
                    if(inventories["sku"] != null && inventories["sku"].asString != ""){
                        itemsInArray.add(inventories)
                    }
                }

                response.getPending()
                if (itemsInArray.size != 0) {
                    // The target tag depends only on extruck info and userFlag, not on the
                    // salesman policy used for the baseline.
                    if (cache!!.getExtruckInfo() != null && userFlag == "storewheels") {
                        insertInvetoryToDB(itemsInArray, "STOREWHEELS")
                    } else {
                        insertInvetoryToDB(itemsInArray, "extruck_sales_entry")
                    }
                    if (Constants.getWithImg()) {
                        // no image download for this page
                    }

                    // The next page restarts with retry 1, and paging ends at the first page that
                    // yields no items.
                    fetchInstoreInventory(page + 1, "", userFlag, 1)
                } else {
                    /**
                     * if Retry
                     */
                    if (response!!.total_items != "") {
                        // An empty page while the server reports more rows than are stored gets
                        // one retry after 3 seconds, because retry 2 fails this check.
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
            // Only host-resolution and timeout messages request the same page again; other
            // IOExceptions end this page.
            if (ex.message?.toLowerCase()
                    ?.contains("unable to resolve host") == true || ex.message?.toLowerCase()
                    ?.contains("timeout") == true
            ) {
                fetchInstoreInventory(page, "timeout", userFlag, retry)
            }
            incrementProgressUpdate()
        }
    }
}
