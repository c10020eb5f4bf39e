/*
 * Runs a foreground service that uploads locally queued records to the server. It works one table
 * at a time, in the fixed order of arr_table, and reads one page of rows per run. onStartCommand
 * posts runResync on the main-thread handler, and runResync chooses the page size and calls
 * startSync, which launches syncAll on an IO coroutine. syncDynamic_submit then sends each row
 * with a blocking Retrofit call and writes the outcome back through DBHelper.insertDynamic_submit.
 * The shared counters COUNT_INDEX, TABLE_PAGE and COUNT_API_THRESHOLD carry the position between
 * runs: after a page's last row, checkIfContinous reposts runResync in 5 seconds, or in 5 minutes
 * when a pass ends or the network fails.
 */
package com.fentenor.superstore.workers

import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.Handler
import android.os.IBinder
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper
import com.fentenor.businesspack_db.model.Inventory
import com.fentenor.businesspack_db.model.SOWithProduct2
import com.fentenor.businesspack_db.oncall_model.Onres_Dynamic2
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.Main2Activity as MainActivity
import com.fentenor.superstore.R
import com.fentenor.superstore.fragment.CreateNewInventoryFragment
import com.fentenor.superstore.rest.ApiClient
import com.fentenor.superstore.rest.ApiInterface
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.Call
import timber.log.Timber
import java.io.IOException
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * A started-only service whose sync state lives in instance fields, written both by the
 * main-thread handler and by the IO coroutine.
 */
class SyncForegroundService : Service() {
    val TAG = "SyncForegroundService"
    /**
     * Created on the thread that constructs the service, which is the main thread, so runResync
     * runs on the main looper and only hands the work to the IO scope.
     */
    var handler = Handler()
    /**
     * Opened once per service instance and read in callAfterSubmit; syncDynamic_submit opens its
     * own Cache for the token and the user id.
     */
    var cache: Cache = Cache.open()
    /**
     * Assigned in onStartCommand before runResync is first posted, so every sync path can use it.
     */
    lateinit var dbHelper: DBHelper
    /**
     * Delay before the next runResync; checkIfContinous assigns 5000 or 300000 ms before each
     * post, so this class never reads the initial value.
     */
    var TIME_MILLI: Long = 60000
    /**
     * True after a full pass over arr_table or an IOException, and false after any HTTP response;
     * it selects the 5-minute delay in checkIfContinous.
     */
    var CONNECTION_TIMEOUT = false

    /**
     * Returning null means the service can only be started, not bound.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        Timber.d("$TAG >> ONDESTROY")
        // Removing the pending runResync stops the handler loop. Cancelling serviceJob also
        // cancels the launched child coroutine, which the record loop notices at its next
        // cancellation check; a request that is already executing finishes first.
        handler.removeCallbacks(runResync)
        serviceJob.cancel()
        Timber.d("$TAG >> ONDESTROY stop servicejob")
    }

    override fun onCreate() {
        super.onCreate()

    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Timber.d(TAG + " SRATING COMMAND")
        // The !! requires a non-null intent; with START_NOT_STICKY the system does not restart the
        // service with a null one.
        val input = intent!!.getStringExtra("inputExtra")

        val notificationIntent = Intent(this, MainActivity::class.java)
        // Tapping the notification opens MainActivity; FLAG_IMMUTABLE stops the receiver from
        // altering the wrapped intent.
        val pendingIntent = PendingIntent.getActivity(
            this,
            0, notificationIntent, PendingIntent.FLAG_IMMUTABLE
        )
        // The channel "channel1" must already exist for the notification to show on API 26 and
        // above.
        val notification: Notification = Notification.Builder(this, "channel1")
            .setContentTitle("Background Auto-Sync")
            .setContentText(input)
            .setSmallIcon(R.drawable.superstore_icon)
            .setContentIntent(pendingIntent)
            .build()
        // An SDK_INT above Q means API 30 or later, where the three-argument startForeground
        // declares the service as the data-sync type.
        if (Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.Q) {
            startForeground(1, notification, if ( Build.VERSION.SDK_INT >= 30) ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC else 0)
        } else {
            startForeground(1, notification)
        }
        // The helper is bound to the current MPID each time the service is started.
        var mpid = Constants.getMPID()
        dbHelper = DBHelper(mpid, this)

        // Each start goes back to the first table, page 1. Removing any pending runResync first
        // keeps a single scheduled run, due 500 ms from now.
        resetAttrib()
        handler.removeCallbacks(runResync)
        handler.postDelayed(runResync, 500)

        // With START_NOT_STICKY, a killed process does not bring the service back until something
        // starts it again.
        return START_NOT_STICKY
    }

    /**
     * Runs on the main thread. Hours 5 to 20 (05:00 to 20:59) count as daytime, so at 21:30
     * NIGHT_THRESHOLD becomes the page size. The per-batch countdown is reset to that size before
     * the sync starts.
     */
    var runResync: Runnable = Runnable {
        if (applicationContext != null) {
            val completeDateTime = Date()
            val cal = Calendar.getInstance()
            val hours = cal.get(Calendar.HOUR_OF_DAY)
            val minutes = cal.get(Calendar.MINUTE)
            val isDaytime = hours in 5..20
            STAT_THRESHOLD = if (isDaytime)  MORNING_THRESHOLD else NIGHT_THRESHOLD
            COUNT_API_THRESHOLD = STAT_THRESHOLD
            startSync()
        }
    }

    @Volatile
    var STILL_SYNCING = false
    var MAXIMUM = 1
    /**
     * Countdown of rows still to handle in the current batch; when updateThreadPoolCount finds it
     * at 1 or below, the batch is finished and the next run is scheduled.
     */
    var COUNT_API_THRESHOLD = 2
    /**
     * Index into arr_table of the table being uploaded; a value at or past its size ends the pass
     * in syncAll.
     */
    var COUNT_INDEX = 0
    /**
     * 1-based page of the current table to read next; callItemFromSql advances it whenever a page
     * returns rows.
     */
    var TABLE_PAGE = 1
    /**
     * Page sizes for daytime and for night; runResync copies one of them into STAT_THRESHOLD
     * before each sync.
     */
    var MORNING_THRESHOLD = 100
    var NIGHT_THRESHOLD = 100
    /**
     * Current page size and batch length; runResync replaces the initial 2 before the first read.
     */
    var STAT_THRESHOLD = 2
    var TIMEOUT_TIME = 500


    /**
     * Upload order: syncAll walks these names by COUNT_INDEX, and callApiService maps each name to
     * its endpoint. sales_order comes before generatebilling_submit and movement_table, the two
     * tables that callAfterSubmit adds rows to.
     */
    private val arr_table = arrayOf(
        "addInventory_submit",
        "updateInventory_submit",
        "create_customer",
        "sales_order",
        "remittance",
        "collection",
        "delivery_submit",
        "generatebilling_submit",
        "movement_table",
        "credit_memo",
        "instore_fulfillment_submit",
        "instore_delivery_submit",
    )

    /**
     * startSync replaces this on every run; cancelling it cancels the upload that is running.
     */
    private var serviceJob = Job()
    private var serviceScope = CoroutineScope(Dispatchers.IO + serviceJob)
    /**
     * Holds the launched coroutine's Job for the IO thread that runs it. syncAll and the record
     * loop run without suspending, so they stay on that thread and can read this value for
     * cancellation checks.
     */
    private val passJob = ThreadLocal<Job?>()

    /**
     * Returns the cursor to the first table, page 1, with a full countdown; it is called on start,
     * at the end of a pass and after an IOException.
     */
    private fun resetAttrib() {
        COUNT_API_THRESHOLD = STAT_THRESHOLD
        COUNT_INDEX = 0
        TABLE_PAGE = 1
        STILL_SYNCING = true

    }

    /**
     * A new Job() is active from creation, so this branch is taken on every call. Each run
     * therefore cancels whatever the previous run left going and starts under a new parent job and
     * scope.
     */
    private fun startSync() {
        if (serviceJob.isActive || serviceJob.isCancelled) {
            if (serviceJob.isActive) {
                serviceJob.cancel()
            }
            serviceJob = Job()
            serviceScope = CoroutineScope(Dispatchers.IO + serviceJob)
        }

        serviceScope.launch {
            // Recorded before syncAll, so that passJob.get() in the record loop and in
            // checkIfContinous reflects this coroutine's cancellation.
            passJob.set(coroutineContext[Job])
            syncAll(COUNT_INDEX, TABLE_PAGE)
        }
    }

    // MAIN ALL IN ONE FUNCTION
    private fun syncAll(countIndex: Int, tablePage: Int) {
        // Dispatches to the table at countIndex. Past the last table the pass is over, so it sets
        // CONNECTION_TIMEOUT, which makes checkIfContinous wait 5 minutes, and rewinds to the
        // first table. It is called from startSync, and recursively from updateNextThreadPoolCount
        // when a table is skipped or exhausted.
        Timber.d(">>countIndex $countIndex, tablePage : $tablePage")
        if (arr_table.size > countIndex) {
            syncDynamic_submit(arr_table[countIndex], tablePage)
        } else { // done already
            CONNECTION_TIMEOUT = true
            resetAttrib()

            checkIfContinous()
        }

    }

    /**
     * Reads one page of rows for the table, passing the string "false", which insertDynamic_submit
     * is also given for failed and newly queued rows. STAT_THRESHOLD is the page size, and a
     * non-empty page moves TABLE_PAGE on so the next run reads the following page.
     */
    private fun callItemFromSql(table: String, page: Int): List<JsonObject> =
        dbHelper.getDynamicJsonObjectWithPaginationNew(
            table,
            "false",
            page,
            STAT_THRESHOLD
        ).also {
            if (it.isNotEmpty()) TABLE_PAGE++
        }

    /**
     * Used when a table is skipped or exhausted. Every caller sets COUNT_API_THRESHOLD to 1 first,
     * so this always resets the countdown and recurses into syncAll for the next table within the
     * same run.
     */
    private fun updateNextThreadPoolCount() {
        if (COUNT_API_THRESHOLD <= 1) {
            COUNT_API_THRESHOLD = STAT_THRESHOLD
            if (arr_table.size > COUNT_INDEX) {
                Timber.d("SyncServiceV2 >>updateNextThreadPoolCount table:  :" + arr_table[COUNT_INDEX] + "index: [" + COUNT_INDEX + "] page: " + TABLE_PAGE)

            }
            syncAll(COUNT_INDEX, TABLE_PAGE)
        } else {
            COUNT_API_THRESHOLD -= 1
        }
    }

    /**
     * Called once per handled row. In a batch of 37 rows, the countdown goes from 37 down to 1
     * over the first 36 rows. The 37th row finds it at 1, resets it and schedules the next run
     * through checkIfContinous, so a normal batch schedules one run, at its last row.
     */
    private fun updateThreadPoolCount() {
        if (COUNT_API_THRESHOLD <= 1) {
            COUNT_API_THRESHOLD = STAT_THRESHOLD
            checkIfContinous()
        } else {
            COUNT_API_THRESHOLD -= 1
        }
    }

    /**
     * Uploads one page of table_name row by row, sending each row alone. A row is written back as
     * "true" when the server reply matches a success phrase, otherwise as "false" with the reply
     * text. An empty page, a disabled movement table or a table with no endpoint moves on to the
     * next table at once.
     */
    private fun syncDynamic_submit(table_name: String, page: Int) {
        Timber.d("$TAG Syncing $table_name Submission...")
        val cache = Cache.open();
        var arr = callItemFromSql(table_name, page)

        if (arr.isEmpty()) {
            Timber.d("array is empty")
            // An empty page means the table is done; forcing the countdown to 1 makes
            // updateNextThreadPoolCount start the next table at page 1 right away.
            COUNT_API_THRESHOLD = 1
            COUNT_INDEX++
            TABLE_PAGE = 1
            updateNextThreadPoolCount()
            return
        }

        // A short last page shortens the countdown so that its final row triggers the next run;
        // for example, 37 rows with a page size of 100 sets it to 37.
        if (arr.size < STAT_THRESHOLD) {
            COUNT_API_THRESHOLD = arr.size
        }

        // When inventory_movement holds anything other than "true" (parseBoolean ignores case),
        // movement_table is skipped as a whole.
        val dashboardSettings = dbHelper.getDashboardSettings(cache.getString("user_id"))
        if (dashboardSettings.get("inventory_movement") != null && !java.lang.Boolean.parseBoolean(
                dashboardSettings.get("inventory_movement")
            ) && table_name.equals("movement_table")
        ) {
            Timber.d("movement SKIP")
            COUNT_API_THRESHOLD = 1
            COUNT_INDEX++
            TABLE_PAGE = 1
            updateNextThreadPoolCount()
            return
        }

        if (table_name.equals("movement_table")) {
            // Movement rows without product_details have them filled in from the local sales order
            // before they are sent.
            arr = checkProductDetails(arr)
        }

        for (j in arr.indices) {
            var obj_service: Call<Onres_Dynamic2>? = null
            // A single-row list, because insertDynamic_submit takes a list and each row's result
            // is recorded separately.
            val arrayList = ArrayList<JsonObject>()

            arrayList.add(arr[j])

            // Built again for each row, using the cached mobile_token.
            val apiService =
                ApiClient.getClient(cache.getString("mobile_token"), applicationContext)
                    .create(ApiInterface::class.java)
            Timber.d("$TAG>>>> servivce job status :" + serviceJob.isCancelled)
            // Cancellation is checked before each request, so onDestroy or a newer startSync stops
            // the loop between rows.
            if (passJob.get()?.isCancelled ?: serviceJob.isCancelled) break
            obj_service = callApiService(table_name, apiService, arr[j])

            // A table with no endpoint (remittance, delivery_submit, credit_memo) is skipped. The
            // next table starts inside this call, before the loop breaks.
            if (obj_service == null) {
                COUNT_API_THRESHOLD = 1
                COUNT_INDEX++
                TABLE_PAGE = 1
                updateNextThreadPoolCount()
                publishResults()
                break
            }

            try {
                var success_flag = false
                var string_return_success = false
                // execute() blocks this IO thread until the response arrives. Retrofit returns a
                // null body for non-2xx responses, and network failures throw IOException.
                val body = obj_service.execute().body()
                // Any response proves the server was reached, so the next schedule uses the
                // 5-second delay.
                CONNECTION_TIMEOUT = false

                if (body != null && body.message?.lowercase(Locale.ROOT)
                        ?.contains("successfully") == true
                ) {
                    success_flag = true
                } else if (body == null) {
                    val msg = resources.getString(R.string.api_return_is_null)
                    dbHelper.insertDynamic_submit(table_name, arrayList, "false", msg)
                    updateThreadPoolCount()
                    publishResults()
                    continue
                }

                // these server messages mark the record as processed
                if (body?.message != null && (body.message.lowercase(Locale.getDefault())
                        .contains("success") || body.message.lowercase(Locale.getDefault())
                        .contains("successful") || body.message.lowercase(Locale.getDefault())
                        .contains("exists") || body.message.lowercase(Locale.getDefault())
                        .contains("exist") || body.message.lowercase(Locale.getDefault())
                        .contains("over payment") || body.message.lowercase(Locale.getDefault())
                        .contains("already entried") || body.message.lowercase(Locale.ROOT)
                        .contains("customer is not binded to store"))
                ) {
                    // These checks are substring matches, so "exist" also matches "not exists".
                    // That is how an updateInventory_submit reply about a missing item reaches
                    // checkInventoryCRUDResult.
                    success_flag = true
                } else if (body != null && body.stringReturn != null && (body.stringReturn.lowercase(
                        Locale.getDefault()
                    )
                        .contains("successfully") || body.stringReturn.lowercase(Locale.getDefault())
                        .contains("success") || body.stringReturn.lowercase(Locale.getDefault())
                        .contains("successful") || body.stringReturn.lowercase(Locale.getDefault())
                        .contains("exists") || body.stringReturn.lowercase(Locale.getDefault())
                        .contains("exist") || body.stringReturn.lowercase(Locale.getDefault())
                        .contains("over payment") || body.stringReturn.lowercase(Locale.getDefault())
                        .contains("already entried") || body.stringReturn.lowercase(Locale.ROOT)
                        .contains("customer is not binded to store"))
                ) {
                    success_flag = true
                    // Marks that only stringReturn matched; message may then be null when it is
                    // written below.
                    string_return_success = true
                }

                if (success_flag) {
                    // Inventory tables are settled by checkInventoryCRUDResult, which also counts
                    // the row and may queue a new add.
                    if (table_name != "addInventory_submit" && table_name != "updateInventory_submit") {
                        if (!string_return_success) {
                            Timber.d("message success update db $table_name")
                            Timber.d("message success update  ${Gson().toJson(arrayList)}");
                        }
                        // Records the row as accepted before running the follow-up steps for it.
                        dbHelper.insertDynamic_submit(table_name, arrayList, "true", body!!.message)
                        callAfterSubmit(table_name, body, arr[j])
                        updateThreadPoolCount()
                        publishResults()
                    } else { // INVENTORY CASE
                        // message is preferred, and stringReturn is used when message is null.
                        checkInventoryCRUDResult(body!!.message ?: body.stringReturn, arr[j], table_name, arrayList)
                    }
                } else if (body?.message != null) {
                    // A message that matched no success phrase is stored as the failure reason.
                    dbHelper.insertDynamic_submit(table_name, arrayList, "false", body.message)
                    updateThreadPoolCount()
                    publishResults()
                } else {
                    if (body?.stringReturn != null) {
                        dbHelper.insertDynamic_submit(
                            table_name,
                            arrayList,
                            "false",
                            body.stringReturn
                        )
                        updateThreadPoolCount()
                        publishResults()
                    } else if (body?.alert != null) {
                        val msg = body.alert

                        // An invalid token stops the pass. COUNT_INDEX past the end and a
                        // countdown of 1 make updateThreadPoolCount schedule a run in 5 seconds.
                        // That run reaches syncAll's end-of-pass branch, which waits another 5
                        // minutes before starting again from the first table.
                        if (body.alert.lowercase(Locale.getDefault()).contains("invalid token")) {
                            COUNT_INDEX = arr_table.size
                            COUNT_API_THRESHOLD = 1
                            dbHelper.insertDynamic_submit(
                                table_name,
                                arrayList,
                                "false",
                                body.alert
                            )
                            updateThreadPoolCount()
                            publishResults()
                            // Returning here leaves the rest of the page unsent.
                            return
                        }

                        dbHelper.insertDynamic_submit(
                            table_name,
                            arrayList,
                            "false",
                            body.alert
                        )
                        updateThreadPoolCount()
                        publishResults()
                    } else {
                        // With no message, stringReturn or alert, the row is stored with the
                        // generic something_went_wrong text.
                        dbHelper.insertDynamic_submit(
                            table_name,
                            arrayList,
                            "false",
                            resources.getString(R.string.something_went_wrong)
                        )
                        updateThreadPoolCount()
                        publishResults()
                    }
                }
            } catch (e: IOException) {
                // A network failure ends the pass. The row is recorded as failed, and resetAttrib
                // rewinds to the first table. checkIfContinous then sees CONNECTION_TIMEOUT and
                // replaces any run already posted by updateThreadPoolCount with one 5 minutes
                // away.
                COUNT_INDEX = arr_table.size
                CONNECTION_TIMEOUT = true
                dbHelper.insertDynamic_submit(table_name, arrayList, "false", e.message)
                updateThreadPoolCount()
                publishResults()
                e.printStackTrace()
                resetAttrib()
                checkIfContinous()
                break
            }
        }
        Timber.d("Done synUpdateInventory on Submission...")
    }


    /**
     * Schedules the next runResync, 5 minutes away after a timeout or a finished pass and 5
     * seconds away otherwise, unless this run's job was cancelled. Removing the callbacks first
     * keeps at most one run pending, and posting goes to the main-thread handler even when called
     * from the IO coroutine.
     */
    private fun checkIfContinous() {
        Timber.d("checkIfContinous called CONNECTION_TIMEOUT :" + CONNECTION_TIMEOUT)
        TIME_MILLI = if (CONNECTION_TIMEOUT) {
            300000// 5mins
        } else {
            5000
        }

        if (passJob.get()?.isCancelled ?: serviceJob.isCancelled) return
        handler.removeCallbacks(runResync)
        handler.postDelayed(runResync, TIME_MILLI)
    }

    /**
     * Returns the rows in the same order and number. Rows with an empty product_details list are
     * re-serialized with items loaded by id from the local sales order, and that lookup must not
     * return null.
     */
    private fun checkProductDetails(arrobjs: List<JsonObject>): List<JsonObject> {
        val arr2 = arrayListOf<JsonObject>()
        for (i in arrobjs) {
            val gson = Gson()
            val soWithProduct2 = gson.fromJson(i, SOWithProduct2::class.java)
            if (soWithProduct2.product_details.size == 0) {
                val products = dbHelper.getSalesOrderItems2(soWithProduct2.id, "")!!
                soWithProduct2.product_details = products
                arr2.add(JsonParser().parse(Gson().toJson(soWithProduct2)).asJsonObject)
            } else {
                arr2.add(i)
            }
        }
        return arr2
    }


    /**
     * Maps each table name to its Retrofit call; a null return tells syncDynamic_submit that the
     * table has no endpoint and should be skipped.
     */
    private fun callApiService(
        table_name: String,
        apiService: ApiInterface,
        obj: JsonObject
    ): Call<Onres_Dynamic2>? {
        when (table_name) {
            "addInventory_submit" -> return apiService.saveAddStoreInventory2(obj)
            "updateInventory_submit" -> return apiService.saveEditStoreInventory2(obj)
            "create_customer" -> return apiService.createCustomer2Dynamic(obj)
            "sales_order" -> return apiService.createSalesOrder2Dynamic(obj)
            "remittance" -> return null
            "collection" -> return apiService.submitInstoreCollectionMultipleDynamic(obj)
            "delivery_submit" -> return null
            "generatebilling_submit" ->
                return apiService.generateBillingDynamic(obj)
            "movement_table" -> return apiService.generateMovementDynamic(obj)
            "credit_memo" -> return null
            "instore_fulfillment_submit" -> return apiService.postFulfillment2(obj)
            "instore_delivery_submit" -> return apiService.putDeliveries2(obj)
            "image_upload" -> return null
            else -> return null
        }
    }

    /**
     * Sets the stored result for an inventory row whose reply already matched a success phrase,
     * saving the reply in lowercase. "already exists" and any other reply mark the row "true".
     * "not exists" on updateInventory_submit also marks it "true" and queues the item as a new
     * add, unless there is no application context, in which case the row stays "false".
     */
    private fun checkInventoryCRUDResult(
        string: String,
        obj: JsonObject,
        table_name: String,
        arr: ArrayList<JsonObject>
    ) {
        val returnString = string.lowercase(Locale.getDefault())

        if (returnString.contains("already exists")) {
            dbHelper.insertDynamic_submit(table_name, arr, "true", returnString)
            updateThreadPoolCount()
            publishResults()
        } else if (returnString.contains("not exists") && table_name == "updateInventory_submit") {
            // the item to update is missing on the server, so queue it as a new item
            if (applicationContext == null) {
                dbHelper.insertDynamic_submit(table_name, arr, "false", returnString)
                updateThreadPoolCount()
                publishResults()
            } else {
                dbHelper.insertDynamic_submit(table_name, arr, "true", returnString)
                createJsonForAddInventory(obj)
                updateThreadPoolCount()
                publishResults()
            }
        } else {
            dbHelper.insertDynamic_submit(table_name, arr, "true", returnString)
            updateThreadPoolCount()
            publishResults()
        }
    }

    /**
     * Looks up the local inventory item by the row's sku, and get(0) needs at least one match. The
     * new-item JSON built by CreateNewInventoryFragment is queued through insertAddInventory with
     * "false".
     */
    private fun createJsonForAddInventory(obj: JsonObject) {
        val inventory =
            dbHelper.getExtruckInventoryItem(obj.get("sku").asString).get(0) as Inventory
        val obj2 =
            CreateNewInventoryFragment.createJsonNewInventory(inventory, applicationContext, "new")
        val arr2 = ArrayList<JsonObject>()
        val jsonObject = JsonParser().parse(Gson().toJson(obj2)).asJsonObject
        arr2.add(jsonObject)

        dbHelper.insertAddInventory(arr2, "false", null)
    }


    /**
     * Acts only on accepted sales_order rows whose sales_type2 is "entry". It copies the server's
     * sales_entry_number into the order, queues a billing row when the cached company name
     * contains a set value, and queues a movement row depending on inventory_movement.
     */
    private fun callAfterSubmit(
        table_name: String,
        result: Onres_Dynamic2,
        jsonObject: JsonObject
    ) {
        if (table_name.equals("sales_order")) {
            if (jsonObject.get("sales_type2").asString != null && jsonObject.get("sales_type2").asString == "entry") {
                val listType = object : TypeToken<SOWithProduct2>() {}.type
                val soWithProduct2 =
                    Gson().fromJson<SOWithProduct2>(Gson().toJson(jsonObject), listType)
                // The number assigned by the server is carried into the billing row built from
                // this object.
                soWithProduct2.sales_entry_number = result.sales_entry_number

                if (cache.getString("company").lowercase(Locale.getDefault())
                        .contains("selecta")
                ) {
                    val sales_order_id = jsonObject.get("s_id").asString
                    createBilling(table_name, sales_order_id, soWithProduct2)
                }
                val dashboardSettings = dbHelper.getDashboardSettings(cache.getString("user_id"))
                // The movement row is queued unless inventory_movement is present and not
                // "true".
                if (dashboardSettings.get("inventory_movement") == null || java.lang.Boolean.parseBoolean(
                        dashboardSettings.get("inventory_movement")
                    )
                ) {
                    val transID = jsonObject.get("s_id").asString
                    createMovementForSalesEntry(table_name, transID, soWithProduct2)
                }
            }
        } else if (table_name.equals("generatebilling_submit")) {

        }
    }

    /**
     * Queues one movement row for a sales entry, except on the extruck platform. Missing
     * product_details are first loaded from the local sales order items, and the row is written to
     * movement_table with "false" so the table loop can upload it.
     */
    private fun createMovementForSalesEntry(
        table_name: String,
        p_id: String?,
        soWithProduct2: SOWithProduct2
    ) {
        if (soWithProduct2.platform == "extruck") return
        if (soWithProduct2.product_details.size == 0) {
            val products = dbHelper.getSalesOrderItems2(soWithProduct2.id, "")!!
            soWithProduct2.product_details = products
        }

        val movementJson = HashMap<String, Any?>()
        movementJson["db_identifier"] = soWithProduct2.db_identifier
        movementJson["user_id"] = soWithProduct2.user_id
        movementJson["api_type"] = "mobile"
        movementJson["date"] = soWithProduct2.dated_at
        movementJson["warehouse_db_name"] = soWithProduct2.warehouse_db_name
        movementJson["document_db_name"] = soWithProduct2.document_db_name
        // company_name also takes the customer's name.
        movementJson["company_name"] = soWithProduct2.customer_name
        movementJson["customer_name"] = soWithProduct2.customer_name
        movementJson["customer_id"] = soWithProduct2.customer_id
        movementJson["process_type"] = soWithProduct2.process_type
        movementJson["document_name"] = soWithProduct2.document_name
        // document_id and s_id both fall back to an empty string when p_id is null.
        movementJson["document_id"] = p_id ?: ""
        movementJson["document_number"] = soWithProduct2.sales_order_number
        movementJson["product_details"] = soWithProduct2.product_details
        movementJson["dated_at"] = soWithProduct2.dated_at
        movementJson["created_at"] = soWithProduct2.dated_at
        movementJson["db_doc_type"] = "Inventory Movement"
        movementJson["store_id"] = soWithProduct2.store_id
        movementJson["s_id"] = p_id ?: ""

        // The description names the first product and counts the rest: three products whose first
        // is "Soap" give "Soap & 2 Other/s". One product gives its description alone, and no
        // products leave description unset.
        if (soWithProduct2.product_details.size > 1) {
            val desc =
                soWithProduct2.product_details[0].description + " & " + (soWithProduct2.product_details.size - 1) + " Other/s"
            movementJson["description"] = desc
        } else if (soWithProduct2.product_details.size > 0) {
            val desc = soWithProduct2.product_details[0].description
            movementJson["description"] = desc
        }

        // A Gson round trip turns the map into a JsonObject; by default Gson drops map entries
        // whose value is null.
        val data = Gson().toJson(movementJson)
        val finalData = Gson().fromJson(data, JsonElement::class.java).asJsonObject

        val arr = ArrayList<JsonObject>()
        arr.add(finalData)

        dbHelper.insertDynamic_submit("movement_table", arr, "false", null)
    }

    /**
     * Queues a collectible, unpaid billing row for a sales entry into generatebilling_submit with
     * "false", so the table loop can upload it.
     */
    private fun createBilling(
        table_name: String,
        sales_order_id: String?,
        soWithProduct2: SOWithProduct2
    ) {
        val json = HashMap<String, Any?>()
        json["billing_amount"] = soWithProduct2.total_amount
        json["billing_type"] = "collectible"
        json["customer_id"] = soWithProduct2.customer_id
        json["customer_name"] = soWithProduct2.customer_name
        json["db_identifier"] = soWithProduct2.db_identifier
        json["sales_entry_id"] = sales_order_id
        json["status"] = "unpaid"
        json["store_id"] = soWithProduct2.store_id
        json["user_id"] = soWithProduct2.user_id
        json["mobile"] = 1
        json["payment_amount"] = soWithProduct2.cash
        json["s_id"] = sales_order_id
        json["sales_entry_number"] = soWithProduct2.sales_entry_number

        // is_remitted is true for cash terms and false for credit terms, compared
        // case-insensitively; any other terms, and the extruck platform, leave it out.
        if (soWithProduct2.terms.lowercase(Locale.getDefault()) == "cash") {
            json["is_remitted"] = true
        } else if (soWithProduct2.terms.lowercase(Locale.getDefault()) == "credit") {
            json["is_remitted"] = false
        }
        if (soWithProduct2.platform == "extruck") {
            json.remove("is_remitted")
        }
        json["terms"] = soWithProduct2.terms
        json["dated_at"] = soWithProduct2.dated_at
        json["created_at"] = soWithProduct2.dated_at
        json["db_doc_type"] = "Billing"

        val data = Gson().toJson(json)
        val finalData = Gson().fromJson(data, JsonElement::class.java).asJsonObject

        val arr = ArrayList<JsonObject>()
        arr.add(finalData)

        dbHelper.insertDynamic_submit("generatebilling_submit", arr, "false", null)
    }

    private fun publishResults() {
    }

}
