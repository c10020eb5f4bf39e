package com.fentenor.superstore.rest

import android.app.IntentService
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper
import com.fentenor.businesspack_db.model.Value
import com.fentenor.businesspack_db.oncall_model.Onres_Dynamic
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.encryption.EncryptionUtils
import com.fentenor.superstore.model.Download
import com.fentenor.superstore.utils.PolicyChecker
import java.io.IOException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class DownloadService : IntentService("DownloadService") {

    private var context: Context? = null

    private var cache: Cache? = null
    private var notificationManager: NotificationManager? = null
    private var call: Call<Onres_Dynamic>? = null

    /**
     * Sent as the string "0" for "limit" on every request below.
     */
    private val LIMIT = 0
    private val download = Download()
    private var progress_amount: Int = 0

    /**
     * A fresh Download is used, so the shared one keeps its message. The animation runs from the
     * current progress_amount to 100.
     */
    private fun onDownloadComplete() {
        val _download = Download()
        _download.animation_from = progress_amount
        _download.progress = 100
        sendIntent(_download)
    }

    /**
     * Notification id 0 is removed when the app's task is swiped away.
     */
    override fun onTaskRemoved(rootIntent: Intent) {
        notificationManager!!.cancel(0)
    }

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
        // enqueue returns at once and the callback runs later. Both outcomes advance progress
        // exactly once for this call.
        call?.enqueue(object : Callback<Onres_Dynamic> {
            override fun onResponse(call: Call<Onres_Dynamic>, response: Response<Onres_Dynamic>) {
                incrementProgressUpdate()
                if (response.body() != null) {
                    // The sequence call advances progress before this check, so an alert here
                    // still counts toward progress.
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
                    // An alert sends the user to login and returns without advancing progress or
                    // requesting further pages.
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

                    // Changes with no warehouse filter are stored with an empty tag. The
                    // warehouse_short-filtered set is stored under "extruck_sales_entry" and
                    // deleted with that warehouse.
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


                    // Any pending value of zero or more requests the next page. Only a negative
                    // pending ends the chain, and progress advances once, at the end.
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
            // returns before progress is advanced, unlike the IOException path.
            val response = call?.execute()
            val apiResponse = response?.body()
            Timber.d("|SUCCESS getwarehouse| >> " + Gson().toJson(apiResponse))
            if (apiResponse == null) return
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
                        // Serialising the "value" element and parsing it back converts the raw
                        // JSON into a Value, so its fields can be copied onto the parent object.
                        val x = Gson().fromJson(Gson().toJson(`object`["value"]), Value::class.java)
                        `object`.addProperty("warehouse_type", x.warehouse_type)
                        `object`.addProperty("warehouse_name", x.name)
                    }
                }


                insertWarehouseToDB(jsonResults)
            }
        } catch (e: IOException) {
            incrementProgressUpdate()
            e.printStackTrace()
        }
    }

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

                // Consigned companies are paged until a page returns an empty dynaicResult. Only
                // that final empty page advances progress.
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

    private fun getAllCustomer(page: Int, flag: String) {
        // The local-data shortcut applies only to page 1 and only when the kabisig policy is not
        // "true". Later pages are reached only through the recursion below, so they always hit the
        // API.
        if (hasCustomerFromDB(page) && page == 1 && PolicyChecker.policy.kabisig != "true") {
            incrementProgressUpdate()
            return
        }

        // The notification is posted only on the first page or on a retry, so normal paging does
        // not re-post it for every page.
        if (page == 1 || flag == "timeout") {
            var message = ""
            if (flag == "timeout") message = "Unable to connect retrying "
            download.message = "Setting up Customers ...$message"
            sendNotification(download)
        }

        val params = HashMap<String, Any>()
        params["user_id"] = cache!!.getString("user_id")
        params["token"] = cache!!.getString("mobile_token")
        params["db_identifier"] = Constants.getDbIdentifier()
        params["store_id"] = cache!!.getString("store_id")
        params["mobile"] = "1"

        //kabisig
        if (PolicyChecker.policy.kabisig == "true") {
            params["store_id"] = cache!!.getString("store_id")
            // Kabisig requests also send customer_code and send kabisig_store_id as customer_id.
            params["customer_code"] = cache!!.getString("customer_code")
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
                // With kabisig on, only the first result's customer_details is read and no further
                // page is requested. Progress advances here instead of after an empty page.
                if (PolicyChecker.policy.kabisig == "true") {
                    val encryptedCustomerDetails = dynaicApiResponse.customerResult[0].customer_details
                    // The decrypted details are parsed as one JsonObject and wrapped in a
                    // single-item list. Without encrypted details, the raw jsonObjectResult is
                    // stored instead.
                    if(encryptedCustomerDetails != null) insertProfile(arrayListOf(Gson().fromJson(EncryptionUtils.decrypt(encryptedCustomerDetails, context!!), JsonObject::class.java)))
                    else insertProfile(dynaicApiResponse.jsonObjectResult as MutableList<JsonObject>)
                    incrementProgressUpdate()
                } else {
                    val customer = dynaicApiResponse.customerResult
                    insertCustomerToDB(customer)
                    // Pages are fetched recursively on the same thread until a page returns no
                    // customers. That empty page triggers the single progress increment.
                    getAllCustomer(page + 1, "")
                }
            } else {
                incrementProgressUpdate()
            }
        } catch (e: IOException) {
            // An IOException retries the same page with the "timeout" flag, which re-posts the
            // notification with a retry note. No retry count is kept, so this repeats for as long
            // as the request keeps failing.
            getAllCustomer(page, "timeout")
            e.printStackTrace()
        }
    }
}
