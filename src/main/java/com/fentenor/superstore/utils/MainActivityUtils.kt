/*
 * Groups helper routines that are bound to an Android Context. They persist a login response into
 * the key-value cache and the local database, and load bundled reference JSON for getRegion,
 * getProvinceList, getCityList and getBrgyList, narrowing each by parent code. They also probe
 * server reachability, sort order lines by sequence numbers, decide whether a sync interval has
 * passed, and match promos against cart lines. Network probes read ApiClient.BASE_URL, which
 * isUrlReachable overwrites, so checkPingStatus targets whatever that field holds. The promo
 * evaluation mutates the Promo and qualifier objects it is given and returns them in maps keyed by
 * promo_id.
 */
package com.fentenor.superstore.utils

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper
import com.fentenor.businesspack_db.model.Inventory
import com.fentenor.businesspack_db.model.OrderMemo
import com.fentenor.businesspack_db.model.ProductDetailForSO2
import com.fentenor.businesspack_db.model.SOWithProduct2
import com.fentenor.businesspack_db.model.Sales
import com.fentenor.businesspack_db.model.SettingsConfig
import com.fentenor.businesspack_db.model.Store
import com.fentenor.businesspack_db.model.instore_stocktransfer.InventoryShort
import com.fentenor.businesspack_db.model.promo.Promo
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.R
import com.fentenor.superstore.encryption.EncryptionUtils
import com.fentenor.superstore.mvvm.data.dto.DynamicResponse
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.dto.login.LoginResponse
import com.fentenor.superstore.mvvm.data.dto.order.ProductDetails
import com.fentenor.superstore.mvvm.ui.pacredit.PacreditLoanForm
import com.fentenor.superstore.rest.ApiClient
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.StringWriter
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.URI
import java.net.URISyntaxException
import java.net.URL
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import javax.net.SocketFactory
import kotlin.math.floor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Holds a Context used for resources, system services and database access; the cache field is
 * created once per instance at construction.
 */
class MainActivityUtils(private val mContext: Context){
    /**
     * Reports whether a HEAD request to the development base URL completes within timeoutMillis.
     * The request runs on a one-thread executor while the coroutine waits on Dispatchers.IO for at
     * most timeoutMillis; an IOException inside the task or a timed-out wait both yield false.
     * Example: with 2000, connect and read each allow 2000 ms, but the caller stops waiting after
     * 2000 ms in total, so a slow connect plus a slow read reports false. Other exceptions from
     * the wait, such as ExecutionException, reach the caller.
     */
    suspend fun isUrlReachable(timeoutMillis: Int): Boolean {
        var isUrlReach = false
        // Overwrites the shared ApiClient.BASE_URL as a side effect, so later readers of that
        // field, including checkPingStatus, see the development URL.
        ApiClient.BASE_URL = Constants.getDevelopmentUrl()
        val urlString = ApiClient.BASE_URL

        val executor = Executors.newSingleThreadExecutor()
        val future = executor.submit(Callable {
            try {
                val url = URL(urlString)
                val connection = url.openConnection() as HttpURLConnection
                connection.connectTimeout = timeoutMillis
                connection.readTimeout = timeoutMillis
                connection.requestMethod = "HEAD" // HEAD is faster than GET as it fetches only headers
                // Reading inputStream sends the request; HttpURLConnection throws an IOException
                // here for status 400 and above, so only responses below 400 count as reachable.
                connection.inputStream.use {
                    true // If no exception is thrown, the URL is reachable
                }
            } catch (e: IOException) {
                Timber.d("test error$e")
                e.printStackTrace()
                false // If an exception occurs, the URL is not reachable
            }
        })

        try {
            // future.get blocks its thread, so the wait is moved to Dispatchers.IO to keep the
            // caller's dispatcher free.
            isUrlReach = withContext(Dispatchers.IO) {
                future.get(timeoutMillis.toLong(), TimeUnit.MILLISECONDS) // Wait for the result with timeout
            }
        } catch (e: TimeoutException) {
            Timber.d("Test enter here: Operation timed out")
        } finally {
            // shutdown stops new tasks but does not interrupt a running one, so after a timeout
            // the request can keep running until its own timeouts expire.
            executor.shutdown()
        }

        return isUrlReach
    }

    /**
     * Created at construction and shared by the login, sync-interval, outbox, stock and promo
     * methods.
     */
    val cache: Cache = Cache.getInstance(mContext)
    val dbHelper = DBHelper(Constants.getMPID(), mContext)

    suspend fun getMyPublicIpAsync(): Deferred<String?> = coroutineScope {
        async<String?>(Dispatchers.IO) {
            null
        }
    }

    fun saveUUIDtoCache(uuid: String) {
        cache.save("uuid", uuid)
    }

    /**
     * Replaces local session data with a new login: the database is cleared first, the store id is
     * written to app data, then response fields are copied into cache keys. Several keys are
     * written more than once and the last write wins, so warehouse_short, warehouse and
     * warehouse_owner come from the store object when one is present, while store_id, warehouse_id
     * and warehouse_db_name carry the response values. Cache keys not written here keep their
     * earlier values, since only the database is cleared.
     */
    fun saveLogintoCache(response: LoginResponse) {
        Timber.d("cache company : ${cache.getString("company")} , response:"  + response.company)
        Timber.d("warehouse db name ${cache.getString("warehouse_db_name")} , response:"  + response.warehouse_db_name)
        val dbHelper = DBHelper(Constants.getMPID(), mContext)
        // Clearing must come before updateAppData and saveStoreIdInstance; in the reverse order
        // the new store id would be wiped along with the old data.
        dbHelper.clearDb()

        dbHelper.updateAppData("store_id", response.store_id)
        dbHelper.saveStoreIdInstance()
        cache.save("kyc_status", response.kyc_status)
        cache.save("user_id", response.user_id)
        cache.save("salesman_code", response.salesman_code)


        cache.save("employee_id", response.employee_id)
        cache.save("company", response.company)
        cache.save("user", response.username)
        cache.save("email", response.email)
        cache.save("emei", "")
        cache.save("firstname", response.firstname)
        cache.save("middlename", response.middlename)
        cache.save("lastname", response.lastname)
        cache.save("gender", response.gender)

        cache.save("mobile_token", response.mobile_token)
        // Policies here, and principals and extruck_info below, are stored as JSON strings that
        // readers must parse back with Gson.
        cache.save("policy", Gson().toJson(response.policies))
        cache.save("islogin", true)
        cache.save("agree_policy", true)
        cache.save("loyalty_points", response.loyalty_points)
        cache.save("is_loyalty", response.is_loyalty)
        cache.save("kabisig_price_type", response.price_type)
        cache.save("is_target_achievement", response.is_target_achievement)

        // Saved only when present, so a login without these flags leaves whatever value the cache
        // held from an earlier session.
        response.is_loan?.let { cache.save("is_loan",  it) }
        response.is_kyc_request?.let { cache.save("is_kyc_request",  it) }

        cache.save("loan_amount", response.loan_amount)
        cache.save("principals", Gson().toJson(response.principals))
        cache.save("warehouse_db_name", response.warehouse_db_name)
        Timber.d("loginStatus>>>response\tuser=" + response.username)
        Timber.d("loginStatus>>>getWarehouse_db_name\t" + response.warehouse_db_name)
        // save new
        cache.save("warehouse_short", response.warehouse_short_name)
        cache.save("warehouse", response.warehouse_name)
        cache.save("warehouse_owner", response.warehouse_name)

        cache.save("dist_warehouse_address", "")
        cache.save("dist_warehouse_city", "")


        cache.save("store_id", response.store_id)
        cache.save("warehouse_id", response.warehouse_id)


        // check if has place
        if (response.store != null){
            // Serializing and re-parsing turns whatever object response.store holds into a Store;
            // fields it lacks come out as Store defaults.
            val store: Store = Gson().fromJson(Gson().toJson(response.store), Store::class.java)

            // save every user
            cache.save("warehouse_short", store.short_name)
            cache.save("warehouse", store.name)
            cache.save("warehouse_owner", store.owner)
            cache.save("warehouse_type", store.warehouse_type)
            cache.save("warehouse_address", store.address)
            cache.save("warehouse_city", store.city)




        }else{
            // save every user
            cache.save("warehouse_short", response.warehouse_short_name)
            cache.save("warehouse", response.warehouse_name)
            cache.save("warehouse_owner", response.warehouse_name)
            cache.save("warehouse_type", Constants.WAREHOUSE_TYPE_DISTRIBUTOR)
            cache.save("warehouse_address", "")
            cache.save("warehouse_city", "")
            cache.save("store_id", response.store_id)
            cache.save("warehouse_id", response.warehouse_id)
            cache.save("warehouse_db_name", response.warehouse_db_name)
        }

        cache.save("distributor_name", response.distributor_name)
        cache.save("area", response.area)

        cache.save("owner_name", response.owner_name)
        cache.save("customer_name", response.customer_name)


        // own data
        cache.save("document_db_name", response.document_db_name)
        cache.save("store_id", response.store_id)
        cache.save("main_store_name", response.store_name)

        cache.save("kabisig_store_id", response.kabisig_store_id)

        cache.save("customer_id", response.customer_id)
        // store_name takes the customer name, while main_store_name above keeps
        // response.store_name; the two keys are distinct.
        cache.save("store_name", response.customer_name)
        cache.save("store_address", response.address)

        cache.save("contact_number", response.contact_number)
        cache.save("merchant_id", response.merchant_id)
        cache.save("signature_id", response.signature_id)
        cache.save("customer_code", response.customer_code)
        cache.save("extruck_info", Gson().toJson(response.extruck_info))
        cache.save("wallet_email", response.email)
        cache.save("wallet_pass", "WALLET_PASS_PLACEHOLDER")
        cache.save("plain_pass", response.plain_password)
        cache.save("customer_document_db_name", response.customer_document_db_name)
        cache.save("customer_warehouse_db_name", response.customer_warehouse_db_name)

        Timber.d("kim >>>>${response.owner_name}   store_name ??? ${cache.getString("main_store_name")}")

    }

    /**
     * Reads the whole stream as UTF-8 in 1024-char chunks and always closes it. A 2500-char stream
     * is read as 1024, 1024 and 452 chars before read returns -1. If reading fails partway, the
     * error is printed and the text read so far is returned, so callers can get a truncated or
     * empty string rather than an exception.
     */
    fun getStringFromInputStream(inputS: InputStream): String {
        val writer = StringWriter()
        val buffer = CharArray(1024)
        try {
            val reader = BufferedReader(
                InputStreamReader(inputS, "UTF-8")
            )
            var n: Int
            // The also block stores each chunk length in n before the -1 end-of-stream test.
            while (reader.read(buffer).also { n = it } != -1) {
                writer.write(buffer, 0, n)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Closing the raw stream also releases the reader wrapped around it; a failure here is
            // only printed.
            try {
                inputS.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return writer.toString()
    }

    /**
     * Parses the bundled region list with Moshi. If the JSON is the literal null, the !! throws
     * and the catch returns an empty DynamicResponse; malformed JSON raises other exceptions that
     * are not caught here.
     */
    fun getRegion() : DynamicResponse {
        var reRegionDynamicResponse = DynamicResponse()

        val inputS = mContext.resources.openRawResource(R.raw.refregion)
        val source = getStringFromInputStream(inputS)

        val moshi = Moshi.Builder().build()
        try {
            val adapter1: JsonAdapter<DynamicResponse> =
                moshi.adapter<DynamicResponse>(DynamicResponse::class.java)
            reRegionDynamicResponse = adapter1.fromJson(source)!!
        } catch (_: NullPointerException){
        }
        return reRegionDynamicResponse
    }

    /**
     * Loads the whole province file on each call and keeps records whose regCode matches
     * params[FLAG_REG]. Both sides pass through string templates before comparing, so only their
     * text must match, not their types. A missing key becomes the text "null", which matches only
     * records whose regCode is null. If the file has no records list, records stays null.
     */
    fun getProvinceList(params: HashMap<String, String>) : DynamicResponse {
        Timber.d(PacreditLoanForm.FLAG_REG+">>>>>getProvinceList PARAMS >>> ${Gson().toJson(params)}")
        var reProvinceDynamicResponse = DynamicResponse()

        val inputS = mContext.resources.openRawResource(R.raw.refprovince)
        val source = getStringFromInputStream(inputS)

        val moshi = Moshi.Builder().build()
        try {
            val adapter: JsonAdapter<DynamicResponse> =
                moshi.adapter<DynamicResponse>(DynamicResponse::class.java)
            reProvinceDynamicResponse = adapter.fromJson(source)!!
        } catch (_: NullPointerException){
        }

        // filter result base on regCode
        val filtered =  reProvinceDynamicResponse.records?.filter { item -> "${item.regCode}"== "${params[PacreditLoanForm.FLAG_REG]}"  }

        reProvinceDynamicResponse.records = filtered

        return  reProvinceDynamicResponse
    }

    /**
     * Same load-and-filter pattern for cities, keeping records whose provCode text equals
     * params[FLAG_PROV]; the region key is not used here.
     */
    fun getCityList(params: HashMap<String, String>) : DynamicResponse {
        Timber.d(PacreditLoanForm.FLAG_REG+">>>>>getCityList PARAMS >>> ${Gson().toJson(params)}")
        var reCityDynamicResponse = DynamicResponse()

        val inputS = mContext.resources.openRawResource(R.raw.refcitymun)
        val source = getStringFromInputStream(inputS)

        val moshi = Moshi.Builder().build()
        try {
            val adapter2: JsonAdapter<DynamicResponse> =
                moshi.adapter<DynamicResponse>(DynamicResponse::class.java)
            reCityDynamicResponse = adapter2.fromJson(source)!!
        } catch (_: NullPointerException){
        }

        // filter result base on provCode
        val filtered =  reCityDynamicResponse.records?.filter { item -> "${item.provCode}" == "${params[PacreditLoanForm.FLAG_PROV]}" }

        reCityDynamicResponse.records = filtered

        Timber.d("RECORDS getCITYLIST : ${filtered?.size}")
        return  reCityDynamicResponse
    }

    /**
     * Keeps records that match both the province code and the city code from params. If either key
     * is missing it becomes the text "null", which removes every record whose matching code is
     * non-null.
     */
    fun getBrgyList(params: HashMap<String, String>) : DynamicResponse {
        Timber.d(PacreditLoanForm.FLAG_REG+">>>>>getBrgyList PARAMS >>> ${Gson().toJson(params)}")
        var reBrgyDynamicResponse = DynamicResponse()

        val inputS = mContext.resources.openRawResource(R.raw.refbrgy)
        val source = getStringFromInputStream(inputS)

        val moshi = Moshi.Builder().build()
        try {
            val adapter3: JsonAdapter<DynamicResponse> =
                moshi.adapter<DynamicResponse>(DynamicResponse::class.java)
            reBrgyDynamicResponse = adapter3.fromJson(source)!!
        } catch (_: NullPointerException){
        }

        // filter result base on provCode and citymunCode
        val filtered =  reBrgyDynamicResponse.records?.filter {
                item -> "${item.provCode}" == "${params[PacreditLoanForm.FLAG_PROV]}" &&
            "${item.citymunCode}" == "${params[PacreditLoanForm.FLAG_CITY]}"
        }

        reBrgyDynamicResponse.records = filtered

        Timber.d("RECORDS getBRGYLIST : ${filtered?.size}")
        return  reBrgyDynamicResponse
    }

    fun sortInventoryByProductSequence() {
    }

    /**
     * Moves unsynced "Inventory Add" rows from the updateInventory_submit outbox into the
     * add-inventory outbox once, guarded by the transfer_inv_add cache flag. It runs in a new IO
     * coroutine and returns at once, so callers cannot wait for it. The flag is saved even when
     * nothing matched, so later calls do nothing. If a database call throws, the flag stays
     * unsaved.
     */
    fun recreateOutboxForAddInventory() {
        CoroutineScope(Dispatchers.IO).launch {
            val dbHelper = DBHelper.getInstance(Constants.getMPID(), mContext)
            if(!cache.getBoolean("transfer_inv_add")){
                val updateInv = dbHelper.getDynamicJsonObject("updateInventory_submit", "false")
                val array = arrayListOf<JsonObject>()
                updateInv.forEach {
                    // Rows without db_doc_type are skipped rather than read, since asString on a
                    // missing member would throw.
                    if(it.get("db_doc_type") != null) {
                        if (it.get("db_doc_type").asString == "Inventory Add") {
                            array.add(it)
                        }
                    }
                }
                if(array.size > 0) {
                    // Matching rows are deleted from the old table before being inserted into the
                    // new one, so they do not sit in both outboxes.
                    dbHelper.deleteDynamicInventory("updateInventory_submit", array)
                    dbHelper.insertAddInventory(array, "false", null)
                }
                cache.save("transfer_inv_add", true)
            }
        }
    }

    /**
     * Returns the first stored settings row, or null when the table is empty. When its hash is
     * non-empty, the hash is decrypted with app_key passed for both key arguments of decrypt1,
     * parsed as a string map, and four fields are filled from it. Keys absent from the map leave
     * those fields null. Each call decrypts again and returns the row object with these fields
     * set.
     */
    fun getSettingsConfig() : SettingsConfig? {
        val dbHelper = DBHelper.getInstance(Constants.getMPID(), mContext)
        val arrayList = dbHelper.settingsConfig
        return if(arrayList.size != 0){
            val config = arrayList[0]
            if(config.hash != ""){
                val hashKeySettings = EncryptionUtils.decrypt1(config.hash, config.app_key, config.app_key)
                val typeToken = object : TypeToken<HashMap<String, String>>() {}.type
                val hashKeySettingsHash = Gson().fromJson<HashMap<String, String>>(hashKeySettings, typeToken)
                config.hash_iv = hashKeySettingsHash["HASH_KEY_IV"]
                config.hash_salt = hashKeySettingsHash["HASH_KEY_SALT"]
                config.db_user = hashKeySettingsHash["DB_SQLITE_USER"]
                config.db_pass = hashKeySettingsHash["DB_SQLITE_PASS"]
            }
            config
        } else {
            null
        }.also {
            // Logs only whether a row was found, not its contents.
            Timber.d("MainActivityUtils >>>> settings config loaded: ${it != null}")
        }
    }

    /**
     * Parses the bundled sample_survey_question JSON into a DynamicResponseAny with Moshi and
     * returns it.
     */
    @Throws(IOException::class)
    fun getStaticReturn(): DynamicResponseAny {
        var soWithipeResponse = SOWithProduct2()
        lateinit var reDynamicResponse: DynamicResponseAny
        val inputS: InputStream = mContext.resources.openRawResource(R.raw.sample_survey_question)
        val source = getStringFromInputStream(inputS)
        Timber.d("GET FROM STREAM $source")
        val moshi = Moshi.Builder().build()

        try {
            val adapter1: JsonAdapter<DynamicResponseAny> =
                moshi.adapter<DynamicResponseAny>(DynamicResponseAny::class.java)
            return adapter1.fromJson(source)!!
        } catch (_: NullPointerException){
        }

        return reDynamicResponse
    }

    /**
     * Deducts moved quantities from the local store-on-wheels stock. SKUs are collected and the
     * matching Inventory rows are loaded once. For each movement, the first row with that SKU has
     * qty subtracted from units[0].stock_count, and changed rows are written back with the cached
     * user_id. Example: stock "10" and qty "3" gives "7.0". Movements without a matching row are
     * skipped. Two movements for the same SKU hit the same object, so stock 10 moved by 2 then 3
     * becomes 8.0 then 5.0, and both snapshots are inserted.
     */
    fun updateStoreOnWheelsInv(inventoryList: List<JsonObject>) {
        val skus = ArrayList<String>()
        for (inventoryMovement in inventoryList) {
            // Each movement needs a string sku member and a numeric qty member; a missing member
            // makes get return null and the call throws.
            skus.add(inventoryMovement.get("sku").asString)
        }
        val dbHelper = DBHelper(Constants.getMPID(), mContext)
        val storeOnWheelsInventory: List<Inventory> = dbHelper.getStoreOnWheelsInventoryItem(skus)
        val updatedInventory = ArrayList<JsonObject>()
        for (inventoryMovement in inventoryList) {
            for (inventory in storeOnWheelsInventory) {
                if (inventory.sku.equals(inventoryMovement.get("sku").asString)) {
                    val qty = inventoryMovement.get("qty").asString.toDouble()
                    // deduct the moved quantity from the first unit's stock
                    inventory.units[0].stock_count = (inventory.units[0].stock_count.toDouble() - qty).toString()
                    // Each updated row is turned into a JsonObject through Gson, the form
                    // insertInventoryNew2 takes.
                    updatedInventory.add(JsonParser.parseString(Gson().toJson(inventory)).asJsonObject)
                    break
                }
            }
        }
        dbHelper.insertInventoryNew2(updatedInventory, cache.getString("user_id"))
    }


    /**
     * Sorts the order's lines by category prod_sequence, then by type prod_sequence, both parsed
     * as Int, and stores the sorted copy back on salesOrder. Example: lines (2,1), (1,5) and (1,3)
     * become (1,3), (1,5), (2,1), and "10" sorts after "9" because the values are numeric. If any
     * sequence is not a number, the NumberFormatException is swallowed and product_details keeps
     * its original order. A null category or type makes the !! throw out of the method.
     */
    fun sortProductDetailsForSelecta(salesOrder: SOWithProduct2): SOWithProduct2 {
        var sortedProductDetails = arrayListOf<ProductDetailForSO2>()
        val productDetails = arrayListOf<ProductDetailForSO2>()
        salesOrder.product_details?.let { productDetails.addAll(it) }
        try {
            sortedProductDetails = productDetails.sortedWith(
                compareBy<ProductDetailForSO2> { it.white_label_product_category?.prod_sequence!!.toInt() }.thenBy {
                    it.white_label_product_type?.prod_sequence!!.toInt()
                }).toCollection(
                ArrayList()
            )
            salesOrder.product_details = sortedProductDetails
        } catch (nfe: NumberFormatException) {
        }
        return salesOrder
    }

    /**
     * Applies the same ordering to a list. It sorts a copy, leaves the argument untouched, and
     * returns the unsorted copy when a sequence is not numeric.
     */
    fun sortProductDetailsForSelecta(productDetails: ArrayList<ProductDetailForSO2>): ArrayList<ProductDetailForSO2> {
        var sortedProductDetails = arrayListOf<ProductDetailForSO2>()
        val productDetails2 = arrayListOf<ProductDetailForSO2>()
        productDetails2.addAll(productDetails)
        try {
            sortedProductDetails = productDetails2.sortedWith(
                compareBy<ProductDetailForSO2> { it.white_label_product_category?.prod_sequence!!.toInt() }.thenBy {
                    it.white_label_product_type?.prod_sequence!!.toInt()
                }).toCollection(
                ArrayList()
            )
        } catch (nfe: NumberFormatException) {
            sortedProductDetails = productDetails2
        }
        return sortedProductDetails
    }

    /**
     * Sorts the list in place by white_label_sequence1, then by sequence2, and returns the same
     * list. nullsLast puts null Sales entries at the end; within compareBy, a null sequence value
     * sorts before non-null ones.
     */
    fun sortProductDetailsForSelectaProductViewSequence(sales: ArrayList<Sales>): ArrayList<Sales> {
        try {
            sales.sortWith(
                nullsLast(compareBy<Sales>({ it.getWhite_label_sequence1() }, { it.getWhite_label_sequence2() }))
            )
        } catch (nfe: NumberFormatException) {
        }
        return sales
    }

    /**
     * Sorts the memo's product_details maps in place by their white_label_sequence1 and
     * white_label_sequence2 entries parsed as Int. A missing entry becomes the text "null", which
     * fails toInt. That NumberFormatException is swallowed, and the memo is returned without a
     * guaranteed order.
     */
    fun sortProductDetailsForSelecta(salesOrder: OrderMemo): OrderMemo {
        try {
            salesOrder.product_details.sortWith(
                nullsLast(compareBy<HashMap<String, Any>>(
                    { it["white_label_sequence1"].toString().toInt() },
                    { it["white_label_sequence2"].toString().toInt() }
                ))
            )
        } catch (nfe: NumberFormatException) {
        }
        return salesOrder
    }

    /**
     * Sorts a DTO order's lines like the overloads above, then converts the whole DTO to the
     * database-model SOWithProduct2 by a Gson round trip, so only properties whose JSON names
     * match carry over. A bad sequence leaves the original order and prints the stack trace.
     */
    fun sortProductDetailsForSelecta(
        salesOrder: com.fentenor.superstore.mvvm.data.dto.order.SOWithProduct2,
    ): SOWithProduct2 {
        val productDetails = mutableListOf<ProductDetails>()
        salesOrder.product_details?.let { productDetails.addAll(it) }
        try {
            salesOrder.product_details = productDetails.sortedWith(
                compareBy<ProductDetails> { it.white_label_product_category.prod_sequence.toInt() }.thenBy {
                    it.white_label_product_type.prod_sequence.toInt()
                }
            )
        } catch (nfe: NumberFormatException) {
            nfe.printStackTrace()
        }

        val gson = Gson().toJson(salesOrder)
        val typeToken = object : TypeToken<SOWithProduct2>() {}.type
        return Gson().fromJson<SOWithProduct2>(gson, typeToken)
    }

    /**
     * Returns true when a sync is due, based on the CACHE_DATE_SYNC stamp and the update_interval
     * setting in days. With no stamp, it stores today and returns true. Otherwise it adds the
     * interval to the stamped day and returns false while that day is still after today; once
     * today reaches it, the stamp is renewed and true is returned. Example: interval 3 stamped on
     * day D gives false on D+1 and D+2 and true on D+3. A missing or empty interval counts as 0,
     * which gives true on every call.
     */
    fun checkIntervalDays() : Boolean {
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val c = Calendar.getInstance()
        var dateNow = Date() // Calendar to Date
        var endDate = dateNow
        var date1: Date? = null
        val dateNowStr = sdf.format(dateNow)
        endDate = Date()
        val ret: Boolean
        if (cache.getString("CACHE_DATE_SYNC","") == ""){
            cache.save("CACHE_DATE_SYNC", GeneralUtils.getDatestamp())
            ret = true
        }else{
            val endDateCache = cache.getString("CACHE_DATE_SYNC","")
            val updateInterval = getSettingsConfig()?.update_interval
            // A non-numeric update_interval makes toInt throw NumberFormatException out of this
            // method.
            val intervalDays: Int = if (updateInterval != null && updateInterval != "") updateInterval.toInt() else 0
            // compare date on code below
            if (endDateCache != ""){
                try {
                    // The stamp is parsed with the yyyy-MM-dd pattern, and today is formatted and
                    // parsed back, so both dates sit at midnight and compare by calendar day.
                    date1 = sdf.parse(endDateCache)
                    endDate = sdf.parse(dateNowStr)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }

                c.time = date1
                c.add(Calendar.DATE, intervalDays) // number of days to add

                if (c.time.compareTo(endDate) > 0){
                    ret = false
                }else{
                    cache.save("CACHE_DATE_SYNC", GeneralUtils.getDatestamp())
                    ret = true
                }
            }else{
                ret = true
            }

        }
        Timber.d("Test true or false $ret")
        return ret
    }

    /**
     * Finds the qualifier tiers the cart satisfies for each promo and returns four maps keyed by
     * promo_id. Coupon promos go into the voucher promo and qualifier maps when isWalkin is true;
     * all other promos go into the regular maps. Redeemed promos are skipped, as are offline
     * promos unless the app data is_trusted equals "true". Each qualifier is tested in order, and
     * a later passing qualifier replaces the earlier one's entry. Promo and qualifier objects are
     * mutated in place: discount totals, voucher amount, free items and their quantities, and
     * qualifier_seq.
     */
    fun getAllPromoQualifiedBasedOnCartItems(
        promos: ArrayList<Promo>,
        salesList: ArrayList<Sales>,
        isWalkin: Boolean = true,
    ): HashMap<String, HashMap<String, Any>> {
        val dbHelper = DBHelper.getInstance(Constants.getMPID(), mContext)
        val promoHash = HashMap<String, HashMap<String, Any>>()
        promoHash["selectedPromoVoucherHash"] = HashMap()
        promoHash["selectedQualifierVoucherHash"] = HashMap()
        promoHash["selectedPromoHash"] = HashMap()
        promoHash["selectedQualifierHash"] = HashMap()
        for (promo in promos) {
            if (promo.isIs_redeemed) {
                Timber.d("is redeemed")
                continue
            }
            if (dbHelper.getAppData("is_trusted") != "true" && promo.isIs_offline) {
                Timber.d("is ofline")
                continue
            }
            val arrItemType = ArrayList<String>()
            val hashPromoItems = HashMap<String, InventoryShort>()
            val arrItemTypeBrand = ArrayList<String>()
            val arrItemTypeCategory = ArrayList<String>()
            val hashMapSalesItem = HashMap<String, Sales>()
            Timber.d("PROMO 453: " + Gson().toJson(promo))
            for (temPro in promo.items) {
                // Brand and category ids are trimmed and lowercased so they match the lowercased
                // cart values below.
                val itemId = temPro.id.trim().lowercase(Locale.ROOT)
                // This type test ignores case, but the participation checks below compare
                // item_type to "Products", "Category" and "Brand" exactly.
                if (promo.item_type.lowercase(Locale.ROOT) == "brand" && !arrItemTypeBrand.contains(itemId)) {
                    arrItemTypeBrand.add(itemId)
                } else if (promo.item_type.lowercase(Locale.ROOT) == "category" && !arrItemTypeCategory.contains(itemId)) {
                    arrItemTypeCategory.add(itemId)
                } else {
                    // The regex strips leading zeros but keeps the last character: "000123"
                    // becomes "123" and "000" becomes "0". Cart SKUs get the same treatment so the
                    // keys line up.
                    hashPromoItems[Regex("^0+(?!\$)").replaceFirst(temPro.sku, "")] = temPro
                }
            }
            Timber.d(">>arrItemTypeCategory size :" + arrItemTypeCategory.size)
            Timber.d(">>arrItemTypeBrand size : " + Gson().toJson(arrItemTypeBrand) + arrItemTypeBrand.size)
            var ctr = 0
            var totalAmount = 0.0
            var totalQty = 0.0
            for (sale in salesList) {
                val sku = Regex("^0+(?!\$)").replaceFirst(sale.sku, "")
                val amount = sale.amount
                val brand = sale.brand.lowercase(Locale.ROOT)
                Timber.d("$amount >>> sales.brand=$brand||")
                val company = cache.getString("company").lowercase(Locale.ROOT)
                // && binds tighter than ||, so a line counts when the cached company name contains
                // the fixed text tested here. Otherwise it counts when its principal_id is
                // non-empty and equals the promo's. The inner null-or-empty tests cannot change
                // that result.
                if (company.contains("selecta") ||
                    sale.principal_id != null && sale.principal_id != "" &&
                    (sale.principal_id == null || sale.principal_id == "" || sale.principal_id == promo.principal_id)
                ) {
                    // The totals cover every counted line, whether or not it is a participating
                    // item; the participating path below may narrow them.
                    totalAmount += sale.amount.toDouble()
                    totalQty += sale.unit_qty.toDouble()
                    // A later cart line with the same stripped SKU replaces the earlier one in
                    // this map, though both were added to the totals.
                    hashMapSalesItem[sku] = sale
                    val category = sale.category.trim().lowercase(Locale.ROOT)
                    val saleBrand = sale.brand.trim().lowercase(Locale.ROOT)
                    saleBrand.contains("cream silk")
                    if (promo.promo_type == "With Participating Item") {
                        if (promo.item_type == "Products" && hashPromoItems.containsKey(sku)) {
                            // ctr counts cart lines, so the same promo SKU on two lines counts
                            // twice.
                            ctr++
                        } else if (promo.item_type == "Category" && arrItemTypeCategory.contains(category)) {
                            if (!arrItemType.contains(category)) {
                                arrItemType.add(category)
                            }
                        } else if (promo.item_type == "Brand" && arrItemTypeBrand.contains(saleBrand)) {
                            Timber.d("FOUND ?" + !arrItemType.contains(saleBrand))
                            if (!arrItemType.contains(saleBrand)) {
                                arrItemType.add(saleBrand)
                            }
                        }
                    }
                }
            }
            // Non Participating promos go straight to the qualifier loop; other promos need
            // checkAllowPromoBundle to pass.
            if (checkAllowPromoBundle(promo, arrItemType, ctr) || promo.promo_type == "Non Participating") {
                val hashPromoDiscount = HashMap<String, String>()
                var hashParticipatingItems = false
                var highestQty = 0
                for (qualifier in promo.qualifiers) {
                    // Offline promos, and online promos allocated "budget per megastore", use the
                    // store-level budget and claimed figures; other online promos use the
                    // promo-wide ones.
                    val budget: Double = if (!promo.isIs_offline) {
                        if (promo.budget_allocation != null) {
                            if (promo.budget_allocation.lowercase(Locale.ROOT) == "budget per megastore") {
                                promo.store_budget
                            } else {
                                promo.budget.toDouble()
                            }
                        } else {
                            promo.budget.toDouble()
                        }
                    } else {
                        promo.store_budget
                    }
                    val claimed: Double = if (!promo.isIs_offline) {
                        if (promo.budget_allocation != null) {
                            if (promo.budget_allocation.lowercase(Locale.ROOT) == "budget per megastore") {
                                promo.store_claimed
                            } else {
                                promo.claimed.toDouble()
                            }
                        } else {
                            promo.claimed.toDouble()
                        }
                    } else {
                        promo.store_claimed
                    }
                    // For Amount budgets, the qualifier amount is added as projected use. Example:
                    // budget 1000, claimed 950 and amount 100 give 1050, which exceeds 1000, so
                    // the tier is rejected and logged as out of budget.
                    val usedBudget = if (promo.budget_type == "Amount") claimed + qualifier.amount else claimed
                    if (!(usedBudget > budget)) {
                        // Used up means claimed equals budget exactly.
                        val isBudgetUsedUp = budget == claimed
                        if (!isBudgetUsedUp) {
                            val uniqueItems = ArrayList<String>()
                            var totalSaleDiscount: Double
                            var hashItemMultiplier: Int
                            // On the participating-item path, the loop walks the qualifier's items
                            // that are in the cart and totals their amounts and quantities. It
                            // counts how many items meet their required quantity. It also works
                            // out how many times the reward applies, held in hashItemMultiplier,
                            // and any sale discount.
                            if (qualifier.participating_items != null && qualifier.participating_items.size > 0) {
                                var countQualifiedItems = 0
                                var countPartItems = 0
                                hashItemMultiplier = 0
                                totalSaleDiscount = 0.0
                                var participatingTotalQty = 0.0
                                var participatingTotalAmount = 0.0
                                for (inv in qualifier.participating_items) {
                                    val sku = Regex("^0+(?!\$)").replaceFirst(inv.sku, "")
                                    // A blank required quantity is treated as 1.
                                    val qual_qty = if (GeneralUtils.getVal(inv.quantity) == "") "1" else inv.quantity
                                    if (hashMapSalesItem.containsKey(sku)) {
                                        // Cart price, amount and quantity strings are parsed here;
                                        // non-numeric values throw out of the method.
                                        val unitPrice = hashMapSalesItem[sku]?.unit_price?.toDouble()!!
                                        val unitAmt = hashMapSalesItem[sku]?.unit_amt?.toDouble()!!
                                        val unitQty = hashMapSalesItem[sku]?.unit_qty?.toDouble()!!
                                        participatingTotalAmount += unitAmt
                                        participatingTotalQty += unitQty
                                        countPartItems++
                                        if (qualifier.isIs_unique && !uniqueItems.contains(sku)) {
                                            uniqueItems.add(sku)
                                        }
                                        Timber.d("hashMapSalesItem.unit_qty : $unitQty")
                                        Timber.d("qual_qty : $qual_qty")
                                        Timber.d("participatingTotalQty : $participatingTotalQty")
                                        if (unitQty >= qual_qty.toDouble()) {
                                            countQualifiedItems++
                                        }
                                        if (qualifier.isIs_multiple) {
                                            val min = unitQty / qual_qty.toDouble()
                                            var multiplier: Int
                                            if (!promo.isIs_quantity) {
                                                // For non-quantity promos, the multiplier is how
                                                // many whole times the running participating
                                                // quantity covers qualifier.from. Example: from 2
                                                // with a running quantity of 5 gives floor(2.5) = 2.
                                                // Below from, the previous multiplier is kept.
                                                multiplier = if (participatingTotalQty >= qualifier.from) {
                                                    val times = floor(participatingTotalQty / qualifier.from).toInt()
                                                    if (times <= 0) hashItemMultiplier else times
                                                } else {
                                                    hashItemMultiplier
                                                }
                                            } else {
                                                Timber.d("sku : " + inv.description)
                                                Timber.d("hashItemMultiplier :$hashItemMultiplier")
                                                Timber.d("min :$min")
                                                Timber.d("min floow :" + floor(min))
                                                Timber.d("if : " + (floor(min).toInt() > hashItemMultiplier || hashItemMultiplier == 0))
                                                // For quantity promos, each item contributes
                                                // floor(cart qty / required qty), and the smallest
                                                // value across items is kept, raised to at least 1.
                                                // Example: two items needing 2 each, with 5 and 3 in
                                                // the cart, give 2 then 1, so the multiplier is 1.
                                                multiplier = if (hashItemMultiplier == 0) {
                                                    floor(min).toInt()
                                                } else if (floor(min).toInt() > hashItemMultiplier) {
                                                    hashItemMultiplier
                                                } else {
                                                    floor(min).toInt()
                                                }
                                                if (multiplier < 1) {
                                                    multiplier = 1
                                                }
                                            }
                                            Timber.d("hashItemMultiplier final :$multiplier")
                                            hashItemMultiplier = multiplier
                                        } else if (!qualifier.isIs_multiple && promo.isIs_quantity) {
                                            if (promo.qualifier.lowercase(Locale.ROOT) == "quantity" && participatingTotalQty >= qualifier.from ||
                                                promo.qualifier.lowercase(Locale.ROOT) == "amount" && participatingTotalAmount >= qualifier.from
                                            ) {
                                                Timber.d(">>>>> else!! ")
                                                hashItemMultiplier = 1
                                            } else {
                                                continue
                                            }
                                        } else if (!qualifier.isIs_multiple && promo.isIs_quantity) {
                                            val min = unitQty / inv.quantity.toInt()
                                            Timber.d("if :>>>> " + (floor(min).toInt() > hashItemMultiplier || hashItemMultiplier == 0))
                                            if (hashItemMultiplier == 0) {
                                                hashItemMultiplier = floor(min).toInt()
                                            } else if (floor(min).toInt() <= hashItemMultiplier) {
                                                hashItemMultiplier = floor(min).toInt()
                                            }
                                            if (hashItemMultiplier < 1) {
                                                hashItemMultiplier = 1
                                            }
                                        } else {
                                            hashItemMultiplier = 1
                                        }
                                        if (promo.discount_type.lowercase(Locale.ROOT) == "sale") {
                                            // The sale quantity is qualifier.from when non-zero,
                                            // otherwise the item's required quantity, passed
                                            // through removeDecimal and read as Int. Example: unit
                                            // price 50, sale price 40 and from 3 add (50 - 40) × 3
                                            // = 30 to the sale discount.
                                            val saleQty = if (qualifier.from.toString() != "0.0" && qualifier.from.toString() != "0") {
                                                GeneralUtils.removeDecimal(qualifier.from.toString()).toInt()
                                            } else {
                                                GeneralUtils.removeDecimal(qual_qty).toInt()
                                            }
                                            totalSaleDiscount += unitPrice * saleQty - qualifier.sales * saleQty
                                        }
                                    }
                                }
                                Timber.d("TOTAL $totalSaleDiscount")
                                // The qualifier is rejected when a unique qualifier is missing any
                                // of its items from the cart, or when none of its items are in the
                                // cart.
                                if (countPartItems != qualifier.participating_items.size && qualifier.isIs_unique || countPartItems == 0) {
                                    continue
                                }
                                // Quantity promos also need every participating item to meet its
                                // required quantity, and a multiplier of 0 rejects the qualifier.
                                if (countPartItems != qualifier.participating_items.size && qualifier.isIs_unique && promo.isIs_quantity ||
                                    promo.isIs_quantity && countQualifiedItems != qualifier.participating_items.size ||
                                    hashItemMultiplier == 0
                                ) {
                                    Timber.d("countPartItems != qualifier.participating_items.size ")
                                    continue
                                }
                                // These overwrite the promo-level totals, so later qualifiers of
                                // the same promo start from the narrowed participating totals.
                                if (promo.qualifier.lowercase(Locale.ROOT) == "quantity") {
                                    totalQty = participatingTotalQty
                                }
                                if (promo.qualifier.lowercase(Locale.ROOT) == "amount") {
                                    totalAmount = participatingTotalAmount
                                }
                                hashParticipatingItems = true
                            } else {
                                // Without participating items, both the multiplier and the sale
                                // discount are reset to 0.
                                hashItemMultiplier = 0
                                totalSaleDiscount = 0.0
                            }
                            Timber.d("hashParticipatingItems : $hashParticipatingItems")
                            Timber.d("total_amount : $totalAmount")
                            // The tier passes only when promo.qualifier is "amount" or "quantity"
                            // in any case and the matching total reaches qualifier.from; any other
                            // qualifier kind is rejected here.
                            if (!(promo.qualifier.lowercase(Locale.ROOT) == "amount" && qualifier.from <= totalAmount ||
                                    promo.qualifier.lowercase(Locale.ROOT) == "quantity" && qualifier.from <= totalQty)
                            ) {
                                continue
                            }
                            Timber.d("609")
                            if (qualifier.amount > 0.0 && promo.availability.lowercase(Locale.getDefault()) == "on transaction") {
                                Timber.d("616")
                                if (hashParticipatingItems) {
                                    // Among qualifiers with participating items, one whose
                                    // quantity is below the highest already applied is skipped.
                                    // Example: after a tier applied at 6, a total of 4 is skipped.
                                    if (highestQty > 0 && highestQty > totalQty) {
                                        continue
                                    }
                                    highestQty = totalQty.toInt()
                                }
                                hashPromoDiscount.clear()
                                Timber.d("has prticipating items")
                                var discount = qualifier.amount
                                if (promo.discount_type.lowercase(Locale.ROOT) == "percent discount") {
                                    // Percent tiers take qualifier.amount percent of the total
                                    // amount, capped by a positive amount_limit. Example: 10
                                    // percent of 2500 is 250, and a limit of 200 cuts it to 200.
                                    discount = qualifier.amount / 100 * totalAmount
                                    if (qualifier.amount_limit > 0.0 && qualifier.amount_limit < discount) {
                                        discount = qualifier.amount_limit
                                    }
                                    hashPromoDiscount["percent_off"] = qualifier.amount.toString()
                                    hashPromoDiscount["discount_amount"] = GeneralUtils.formatMoneyNoComma(discount)
                                }
                                if (promo.discount_type.lowercase(Locale.ROOT) == "sale") {
                                    discount = totalSaleDiscount
                                }
                                // The budget is checked again with the real discount. Example:
                                // budget 1000, claimed 900 and discount 150 total 1050, so the
                                // tier is rejected.
                                if (promo.budget_type == "Amount" && (claimed + discount > budget || isBudgetUsedUp)) {
                                    Timber.d(" OUT OF BUDGET")
                                    continue
                                }
                                promo.total_promo_discount = GeneralUtils.formatMoneyNoComma(discount)
                                hashPromoDiscount["Promo Discount"] = GeneralUtils.formatMoneyNoComma(discount)
                                // discount_amount is set only for percent and sale discounts;
                                // other types leave the qualifier's existing value.
                                if (promo.discount_type.lowercase(Locale.ROOT) != "percent discount") {
                                    if (promo.discount_type.lowercase(Locale.ROOT) == "sale") {
                                        qualifier.discount_amount = discount
                                    }
                                } else {
                                    qualifier.discount_amount = discount
                                }
                                Timber.d("HASH " + Gson().toJson(hashPromoDiscount))
                                if (promo.principal != null) {
                                    hashPromoDiscount["principal"] = promo.principal
                                }
                                hashPromoDiscount["promo_id"] = promo.promo_id
                            } else if (qualifier.amount > 0.0 && promo.availability.lowercase(Locale.getDefault()) == "next transaction") {
                                // Next-transaction tiers record the amount as a voucher amount and
                                // apply no discount now.
                                promo.promo_voucher_amount = qualifier.amount.toString()
                            }
                            if (qualifier.items.size > 0) {
                                for (invShrt in qualifier.items) {
                                    // Free-item quantity is the base quantity times the
                                    // multiplier. Example: base 1 with multiplier 2 gives "2.0".
                                    invShrt.qty = (invShrt.quantity.toDouble() * hashItemMultiplier).toString()
                                }
                                promo.free_item = qualifier.items
                            }
                            // Coupon promos go to the voucher maps only for walk-in carts;
                            // otherwise they land in the regular maps. Keys are promo_id, so one
                            // entry per promo survives.
                            if (promo.is_coupon && isWalkin) {
                                promo.qualifier_seq = qualifier.seq
                                qualifier.principal = promo.principal
                                qualifier.promo_id = promo.promo_id
                                qualifier.promo_title = promo.title
                                if (promo.redemption.lowercase(Locale.ROOT).contains("of vouchers")) {
                                    qualifier.available_voucher_count = promo.available_voucher_count
                                }
                                val hashPromo = HashMap<String, Any>()
                                val hashQualifier = HashMap<String, Any>()
                                hashPromo[promo.promo_id] = promo
                                promoHash["selectedPromoVoucherHash"]!!.putAll(hashPromo)
                                hashQualifier[promo.promo_id] = qualifier
                                promoHash["selectedQualifierVoucherHash"]!!.putAll(hashQualifier)
                            } else {
                                promo.qualifier_seq = qualifier.seq
                                val hashPromo = HashMap<String, Any>()
                                val hashQualifier = HashMap<String, Any>()
                                hashPromo[promo.promo_id] = promo
                                promoHash["selectedPromoHash"]!!.putAll(hashPromo)
                                hashQualifier[promo.promo_id] = qualifier
                                promoHash["selectedQualifierHash"]!!.putAll(hashQualifier)
                            }
                            // Moves to the next qualifier; the out-of-budget log below is reached
                            // only when a tier fails one of the two budget tests above.
                            continue
                        }
                    }
                    Timber.d(" OUT OF BUDGET")
                }
            }
        }
        return promoHash
    }

    /**
     * True for "With Participating Item" promos whose Products lines all matched, meaning ctr
     * equals the promo item count. Also true when the number of distinct matched categories or
     * brands equals the promo item count. Example: a brand promo listing three brands, with two
     * found in the cart, gives 2 against 3 and fails.
     */
    private fun checkAllowPromoBundle(promo: Promo, arrItemType: ArrayList<String>, ctr: Int): Boolean {
        return promo.promo_type == "With Participating Item" && ctr == promo.items.size ||
            promo.promo_type == "With Participating Item" && promo.item_type == "Category" &&
            promo.items.size == arrItemType.size ||
            promo.promo_type == "With Participating Item" && promo.item_type == "Brand" &&
            promo.items.size == arrItemType.size
    }

    /**
     * True when either inventory outbox table holds any row not yet synced.
     */
    fun checkPendingInvOutbox(): Boolean {
        val dbHelper = DBHelper.getInstance(Constants.getMPID(), mContext)
        var countPendingDocs = 0
        countPendingDocs += dbHelper.getCounDataNotYetSyncedUsingTablename("updateInventory_submit")
        countPendingDocs += dbHelper.getCounDataNotYetSyncedUsingTablename("addInventory_submit")
        Timber.d("count inside $countPendingDocs")
        Timber.d("count : $countPendingDocs")
        return countPendingDocs > 0
    }

    /**
     * Tests a TCP connection to the host of ApiClient.BASE_URL. On Android M and later it uses the
     * active network's socket factory and returns false at once when there is no active network.
     * It sends no HTTP request and blocks for up to about a second. A socket connect on the main
     * thread raises NetworkOnMainThreadException, which the IOException handler does not catch, so
     * this must run off the main thread.
     */
    @Throws(URISyntaxException::class)
    fun checkPingStatus(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val socketFactory =  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
             connectivityManager.activeNetwork?.socketFactory ?: return false
        } else {
             SocketFactory.getDefault()
        }

        return socketFactory.execute()
    }

    @Throws(URISyntaxException::class)
    private fun SocketFactory.execute(): Boolean {
        val uri = URI(ApiClient.BASE_URL)
        return try {
            val socket = createSocket() ?: throw IOException("Socket is null.")
            // An explicit port in the URL wins; otherwise https in any case uses 443 and anything
            // else uses 80. Example: an https URL with no port connects on 443, and a URL naming
            // port 8080 connects on 8080.
            val port = if (uri.port != -1) uri.port else if (uri.scheme.equals("https", true)) 443 else 80
            // use closes the socket whether or not the connect succeeds; connect failures and the
            // 1000 ms timeout surface as IOException and give false.
            socket.use {
                it.connect(InetSocketAddress(uri.host, port), 1000)
            }
            true
        } catch (e: IOException) {
            false
        }
    }


    /**
     * Returns the installer package name, using getInstallSourceInfo on Android R and later and
     * getInstallerPackageName before that. It returns null when the platform reports no installer
     * or the lookup throws.
     */
    fun getPackageInstaller(): String? {
        var installerPackage: String? = null
        try {
            installerPackage = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                mContext.packageManager.getInstallSourceInfo(mContext.packageName!!).getInstallingPackageName()
            } else mContext.packageManager.getInstallerPackageName(mContext.packageName!!)
        } catch (_: Throwable) {
        }
        return installerPackage
    }

}
