package com.fentenor.superstore.rest

import android.app.IntentService
import android.content.Context
import android.widget.Toast
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper
import com.fentenor.businesspack_db.model.Inventory
import com.fentenor.businesspack_db.oncall_model.Onres_Dynamic
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.model.Download
import java.io.IOException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class DownloadService : IntentService("DownloadService") {

    /**
     * Holds the most recent request. Each fetch replaces it.
     */
    private var call: Call<Onres_Dynamic>? = null
    private var context: Context? = null

    private val download = Download()

    private var cache: Cache? = null

    /**
     * This is the page size sent as limit in every paged request.
     */
    private val LIMIT = 300

    private
    fun fetchAllGlobalInventoryAPI(page: Int, flag: String, retry: Int) {
        val dbHelper = DBHelper(Constants.getMPID(), context)

        // The count is read again on every page call. Paging therefore also stops once the local
        // count reaches the server's total_items.
        val inventory_count = dbHelper.getCount("inventory_admin")

        // The local-data shortcut applies only on page 1. Later pages run after earlier pages were
        // inserted, so the table is no longer empty and this check would stop paging partway.
        if (hasInventoryFromDB() && page == 1) {
            incrementProgressUpdate()
            return
        }

        val userSettings = dbHelper.getDashboardSettings(cache!!.getString("user_id"))
        // A missing inventory_global setting is treated the same as false. Only a value that
        // parses as true lets the global fetch go on.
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
        // skip carries the page number (1, 2, 3, ...), not a row offset such as page * LIMIT.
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

            // This is a blocking call on the IntentService worker thread. Each later page is
            // fetched by recursion on the same thread.
            val response = call!!.execute()

            val data = response.body()
            if (data == null) {
                Timber.d("else>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>")
                // Retry the same page
                fetchAllGlobalInventoryAPI(page, "null", retry)
                return
            } else {

                // An alert response opens login and stops paging without counting progress.
                if (data.alert != null) {
                    showLogin()
                    return
                }

                // When total_items is an empty string, the count comparison is skipped and the
                // page is processed.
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

                    // Items without a sku, or with an empty sku, are dropped before insert and do
                    // not count toward continuing.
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

                // Paging ends at the first page with no sku-bearing items. This includes a page
                // whose items all lack a sku.
                if (filteredList.size != 0) {
                    // The retry count starts again at 1 for each new page.
                    fetchAllGlobalInventoryAPI(page + 1, "", 1) //next page
                } else {
                    incrementProgressUpdate()
                    return
                }
            }

        } catch (e: IOException) {
            Timber.d("catch>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>")
            if (e.message!!.lowercase()
                    .contains("unable to resolve host")
            ) { //No Internet Connection
                // A failed host lookup or a timeout retries the same page. Any other IOException
                // ends this fetch without a progress update.
                fetchAllGlobalInventoryAPI(page, "timeout", retry)
            } else if (e.message!!.lowercase().contains("timeout")) {
                fetchAllGlobalInventoryAPI(page, "timeout", retry)
            }
            e.printStackTrace()
        }
    }

    private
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

        // Minus builds a copy of the map without "token", so only the log omits it and the request
        // still sends it.
        Timber.d("fetchAllInventoryCouchChanges PARAMS :" + (param - "token"))
        call = ApiClient.getClient(cache!!.getString("mobile_token"), context).create(
            ApiInterface::class.java
        ).getInventoryChanges(param)

        if (call != null) {
            // enqueue returns at once. The next step of the chain starts from inside the callback,
            // not after this method returns.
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
                        // The sequence is stored before the next page is requested, and that
                        // request reads it back through getLastSequence(), so page + 1 continues
                        // from this response's last_seq.
                        if (data.getLast_seq() != null) {
                            insertLastSeqToDB(data.getLast_seq())
                        }
                        if (inventoryList.size != 0) {
                            insertInvetoryToDB(inventoryList, "")
                        }

                        if(deleted_items.size != 0){
                            deleteInventoryToDB(deleted_items, deleted_item_ids, null)
                        }

                        // Every exit from the changes chain moves on to fetchAllDiscounts(1): no
                        // pending changes, a null body, or a failure. Only an alert ends the chain
                        // without it.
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
    fun fetchAllDiscounts(page: Int) {

        // As with inventory, the local-data shortcut is limited to the first page.
        if (hasDiscountFromDB() && page == 1) {
            incrementProgressUpdate()
            return
        }

        download.message = ("Getting All Discounts ...")
        sendNotification(download)

        val param = HashMap<String, Any>()

        param["api_type"] = "mobile"
        param["order_by"] = "priority"
        param["sort_by"] = "ASC"
        param["table"] = "customer_discount_level"
        param["user_id"] = cache!!.getString("user_id")
        val db_identifier = Constants.getDbIdentifier()
        param["db_identifier"] = db_identifier

        // This map holds no token, since the token only goes to getClient, so it is logged whole.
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

                    // Progress is counted once per discount response, before the body or an alert
                    // is checked. onFailure counts it as well.
                    incrementProgressUpdate()

                    if (response.body() != null) {
                        val data = response.body()

                        val discountList: List<JsonObject> = data!!.getJsonObjectResult()

                        if (data.alert != null) {
                            showLogin()
                            return
                        }

                        if (discountList.size != 0) {
                            // Discounts are kept in two places: as JSON in the cache under
                            // "priority", and in the database, in the server's priority ASC order.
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
    fun fetchTopProduct(page: Int) {

        if (!hasTopProductFromDB() && hasTopProductFromDB()) {

            download.message = ("Getting All Top Products ...")
            sendNotification(download)

            val param = HashMap<String, Any>()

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

}
