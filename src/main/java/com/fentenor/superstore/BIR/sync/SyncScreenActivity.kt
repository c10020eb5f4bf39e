/*
 * Runs a full-screen sync screen. The user picks outbox groups on cards, starts SyncServiceV2
 * through a coroutine, and follows its progress through broadcasts on the SyncServiceV2.SYNC_V2
 * action. onCreate wires the buttons and counts unsynced rows per group through DBHelper.
 * startSync or btnResync2 runs createJob, which resets unsynced rows, waits, registers
 * syncSalesV2Receiver and starts the service with selectedItem. The receiver turns each update
 * into progress text through updateCheck, schedules a rerun after a connection timeout, or closes
 * the screen once the tables in SyncServiceV2.arr_table hold no unsynced rows, while lockScreen
 * decides whether the back key works.
 */
package com.fentenor.superstore.BIR.sync

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import com.google.android.material.card.MaterialCardView
import com.google.gson.Gson
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper
import com.fentenor.superstore.Constants
import com.fentenor.superstore.Main2Activity
import com.fentenor.superstore.R
import com.fentenor.superstore.databinding.ActivitySyncScreenBinding
import com.fentenor.superstore.rest.SyncServiceV2
import com.fentenor.superstore.utils.ProgressDialogUtils
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Keeps the screen on and blocks back navigation while lockScreen is true. Each exit button clears
 * lockScreen, sets SyncServiceV2.shouldStop and stops the service before finish().
 */
class SyncScreenActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySyncScreenBinding
    /**
     * Tracks whether the action bar and the fullscreen controls are shown; toggle reads it to
     * choose between hide and show.
     */
    private var mVisible: Boolean = false
    /**
     * Shared by hide, show and delayedHide, so each can remove the other's pending runnable before
     * posting its own.
     */
    private val mHideHandler = Handler()

    /**
     * Runs UI_ANIMATION_DELAY ms after hide(), so the action bar goes first and the status and
     * navigation bars follow. With the immersive sticky flag, a swipe brings the bars back only
     * briefly.
     */
    @SuppressLint("InlinedApi")
    private val mHidePart2Runnable = Runnable {
        // Delayed removal of status and navigation bar
        findViewById<TextView>(R.id.fullscreen_content).systemUiVisibility = View.SYSTEM_UI_FLAG_LOW_PROFILE or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }
    /**
     * Posted by show() after the same delay, once the system bars have come back.
     */
    private val mShowPart2Runnable = Runnable {
        // Delayed display of UI elements
        supportActionBar?.show()
        findViewById<LinearLayout>(R.id.fullscreen_content_controls).visibility = View.VISIBLE
    }
    /**
     * Holds the pending retry after a connection timeout, so the receiver can cancel it with
     * removeCallbacks before it decides again.
     */
    private val mRerunHandler = Handler()
    /**
     * Refreshes the per-group counts, clears the status text and restarts the service with the
     * current selectedItem. The receiver posts it SyncServiceV2.TIME_MILLI_TIMEOUT ms after a
     * connection_timeout update.
     */
    private val mRerunSyncService = Runnable {
        // call sync service here
        getCountPerSelection()
        findViewById<TextView>(R.id.textStatus)?.text = ""
        SyncServiceV2.startActionSync(this,selectedItem)
    }
    /**
     * Kept as one Runnable instance so delayedHide can remove a pending call by identity before it
     * posts a new one.
     */
    private val mHideRunnable = Runnable {
        hide()
    }

    /**
     * Touch listener to use for in-layout UI controls to delay hiding the
     * system UI. This is to prevent the jarring behavior of controls going away
     * while interacting with activity UI.
     */
    private val mDelayHideTouchListener = View.OnTouchListener { view, motionEvent ->
        if (AUTO_HIDE) {
            // Each touch pushes the hide back to AUTO_HIDE_DELAY_MILLIS (3000 ms) from now.
            delayedHide(AUTO_HIDE_DELAY_MILLIS)
        }
        // Returning false leaves the event unconsumed, so the touched control still gets its own
        // handling.
        false
    }

    /**
     * The three icon id lists follow one order (inventory, 1 to 5, promo), so index i in each
     * refers to the same sync group's spinner, check or failure icon.
     */
    val syncLoaderArr: List<Int> = listOf(R.id.prog_inv, R.id.prog_1, R.id.prog_2,  R.id.prog_3, R.id.prog_4, R.id.prog_5, R.id.prog_promo)
    val syncCheckArr: List<Int> = listOf(R.id.chck_inv, R.id.chck_1, R.id.chck_2, R.id.chck_3, R.id.chck_4, R.id.chck_5, R.id.chck_promo)
    val syncErrArr: List<Int> = listOf(R.id.failed_inv, R.id.failed_1, R.id.failed_2, R.id.failed_3, R.id.failed_4, R.id.failed_5, R.id.failed_promo)
    /**
     * Progress text views. txtItemSelected also shows the selection count and the latest status
     * message.
     */
    val syncTextArr: List<Int> = listOf(R.id.productProgress, R.id.orderProgress, R.id.billingProgress, R.id.inventoryProgress, R.id.txtItemSelected)

    /**
     * -1 is the group code that showCheck treats as every group, apart from the 0 to 3 codes that
     * updateCheck passes.
     */
    private var SHOW_ALL : Int = -1
    /**
     * Outbox keys chosen for sync, passed to SyncServiceV2.startActionSync. changeTag and
     * getCountPerSelection add and remove keys; the contains check keeps outbox_inventory from
     * being added twice.
     */
    var selectedItem : ArrayList<String> = arrayListOf()
    /**
     * While true, onBackPressed ignores the back key. It starts true, so back cannot leave the
     * screen until an exit path clears it.
     */
    var lockScreen : Boolean = true
    lateinit var dbH: DBHelper
    lateinit var jobReset: Job
    /**
     * Read once in onCreate from the app data key is_trusted; only the exact string "true" sets
     * it.
     */
    var isTrusted: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySyncScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Keeps the display on while this window is visible, so the device does not sleep during a
        // sync.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        mVisible = true

        // dbH must be built before any count query; getCountPerSelection, the receiver and
        // updateCheck all use it.
        dbH = DBHelper(Constants.getMPID(), this)
        isTrusted = dbH.getAppData("is_trusted") == "true"

        if (isTrusted) {
            Constants.getDbIdentifier().lowercase(Locale.ROOT).contains("unilever")
        }

        // Tapping the fullscreen_content view flips the bars and controls between shown and
        // hidden.
        findViewById<TextView>(R.id.fullscreen_content).setOnClickListener { toggle() }
        // Hands the sync over to a foreground run. It stops this service, broadcasts
        // SyncForegroundService on SYNC_V2 and raises Main2Activity.FORCE_CALL_FOREGROUNDSYNC
        // before closing. Unlike the cancel buttons, it sets no activity result.
        binding.btnForeground.setOnClickListener {
            lockScreen = false
            SyncServiceV2.shouldStop = true
            stopService(Intent(this, SyncServiceV2::class.java))
            broadcastFinishedCallForeground()
            Main2Activity.FORCE_CALL_FOREGROUNDSYNC = true
            finish()
        }

        // bCancel, linBtnBack and cancelSync share one stop sequence: unlock back, flag
        // SyncServiceV2 to stop, stop the service, broadcast finished without notify and set
        // RESULT_OK, then finish().
        binding.bCancel.setOnClickListener {
            Toast.makeText(this, "Stopping...", Toast.LENGTH_SHORT).show()
            lockScreen = false
            SyncServiceV2.shouldStop = true
            stopService(Intent(this, SyncServiceV2::class.java))
            broadcastFinished(false)
            finish()
        }
        binding.linBtnBack.setOnClickListener {
            Toast.makeText(this, "Stopping...", Toast.LENGTH_SHORT).show()
            lockScreen = false
            SyncServiceV2.shouldStop = true
            stopService(Intent(this, SyncServiceV2::class.java))
            broadcastFinished(false)
            finish()
        }
        // Retries with the current selection. With nothing selected, it only shows a toast.
        binding.btnResync2.setOnClickListener{
            Timber.d("TRIGGER RESYNC")

            if (selectedItem.size > 0){
                createJob().start()
            }else
                Toast.makeText(this, R.string.no_item_selected, Toast.LENGTH_SHORT).show()
        }
        // Calls dbH.resetAllDataNotYetSynced first, then hands over to the foreground sync like
        // btnForeground, but without setting FORCE_CALL_FOREGROUNDSYNC.
        binding.startBackground.setOnClickListener{
            dbH.resetAllDataNotYetSynced()
            lockScreen = false
            SyncServiceV2.shouldStop = true
            stopService(Intent(this, SyncServiceV2::class.java))
            broadcastFinishedCallForeground()
            finish()
        }
        binding.cancelSync.setOnClickListener{
            Toast.makeText(this, "Stopping...", Toast.LENGTH_SHORT).show()
            lockScreen = false
            SyncServiceV2.shouldStop = true
            stopService(Intent(this, SyncServiceV2::class.java))
            broadcastFinished(false)
            finish()
        }
        binding.startSync.setOnClickListener {
            // Example: after one tap on the promo card, selectedItem holds outbox_promo and the
            // job starts. A second tap empties the list, so the toast shows instead.
            if (selectedItem.size > 0){
                createJob().start()
                // Swaps the start button for the loader and the cancel button. While the loader is
                // visible, taps on the outbox cards are ignored.
                binding.loader.visibility = View.VISIBLE
                binding.cancelSync.visibility = View.VISIBLE
                binding.startSync.visibility = View.GONE
            }else
                Toast.makeText(this, R.string.no_item_selected, Toast.LENGTH_SHORT).show()
        }
        // Shows 0 until a card is tapped; changeTag rewrites this text after each toggle.
        binding.txtItemSelected.text = getString(R.string.number_selected,"0")
        binding.outboxTransaction.setOnClickListener {
            // Card toggles are ignored while the loader is visible, so the selection cannot change
            // during a running sync.
            if(findViewById<LinearLayout>(R.id.loader).visibility == View.VISIBLE)
                return@setOnClickListener

            changeTag(binding.outboxTransaction, "outbox_transaction")
        }
        binding.outboxPromo.setOnClickListener {
            if(findViewById<LinearLayout>(R.id.loader).visibility == View.VISIBLE)
                return@setOnClickListener

            changeTag(binding.outboxPromo, "outbox_promo")
        }
        binding.outboxCollection.setOnClickListener {
            if(findViewById<LinearLayout>(R.id.loader).visibility == View.VISIBLE)
                return@setOnClickListener

            changeTag(binding.outboxCollection, "outbox_collection")
        }
        // Runs last, after dbH exists and the listeners are set, and may preselect
        // outbox_inventory.
        getCountPerSelection()
    }

    /**
     * Sums unsynced rows across SyncServiceV2.importantTable. Any pending row forces
     * outbox_inventory into selectedItem, checks its card and removes its click listener, so it
     * cannot be deselected. With no pending rows, the card is unchecked and made toggleable again.
     * The inventory label counts inventoryTable, plus importantTable when those have pending rows.
     * For example, 2 pending in importantTable and 3 in inventoryTable shows 5, while 0 and 3
     * shows 3.
     */
    private fun getCountPerSelection() {
        //check inventory
        var count = 0
        for(tbl in SyncServiceV2.importantTable){
            count += dbH.getCountTableDataNotYetSynced(tbl)
        }

        val list = arrayListOf<String>()

        if(count > 0) {
            list.addAll(SyncServiceV2.importantTable)
            if (!selectedItem.contains("outbox_inventory")) selectedItem.add("outbox_inventory")
            findViewById<MaterialCardView>(R.id.outboxInventory).isChecked = true
            findViewById<MaterialCardView>(R.id.outboxInventory).setOnClickListener(null)
        }else{
            selectedItem.remove("outbox_inventory")
            findViewById<MaterialCardView>(R.id.outboxInventory).isChecked = false
            // Clearing the tag makes the next changeTag call treat the card as unselected and add
            // the key.
            findViewById<MaterialCardView>(R.id.outboxInventory).tag = null
            findViewById<MaterialCardView>(R.id.outboxInventory).setOnClickListener {
                Timber.d("TAG >>>>")
                if(findViewById<LinearLayout>(R.id.loader).visibility == View.VISIBLE)
                    return@setOnClickListener

                changeTag(findViewById(R.id.outboxInventory), "outbox_inventory")
            }

        }
        list.addAll(SyncServiceV2.inventoryTable)

        applyCountFromDB(binding.tvInventory, getString(R.string.inventory), list.toTypedArray())
        applyCountFromDB(binding.tvTransaction, getString(R.string.transactions), SyncServiceV2.orderTable)
        applyCountFromDB(binding.tvCollection, getString(R.string.collections), SyncServiceV2.collectionTable)
    }

    /**
     * Sums getCountTableDataNotYetSynced over every table in tbl and writes the header and the
     * total on two lines, such as Collections then (4). An empty array gives (0).
     */
    private fun applyCountFromDB(tv: TextView?, header : String, tbl : Array<String>) {
        var totalNotSync = 0
        for (table in tbl) {
            totalNotSync += dbH.getCountTableDataNotYetSynced(table)
        }

        tv?.text = "${header}\n(${totalNotSync})"
    }

    /**
     * The card's tag doubles as its selected flag: non-null means selected. A toggle removes or
     * adds id in selectedItem, sets the checked state to match and refreshes the count text.
     */
    private fun changeTag(view: MaterialCardView, id: String) {
        Timber.d("TAG >>${view.tag}")
        if(view.tag != null){
            view.tag = null
            selectedItem.remove(id)
            view.isChecked = false
        } else {
            view.tag = id
            selectedItem.add(id)
            view.isChecked = true
        }
        findViewById<TextView>(R.id.txtItemSelected).text = getString(R.string.number_selected,selectedItem.size.toString())
    }

    /**
     * Launches a Main-dispatcher coroutine that clears the status UI, resets unsynced rows, pauses
     * 1500 ms and then shows the action buttons and starts syncing. The scope is created per call
     * and is not tied to the activity's lifecycle. That is why isFinishing is checked after the
     * delay: it keeps startSyncing from running on a closing screen.
     */
    private fun createJob(): Job {
        return CoroutineScope(Dispatchers.Main).launch {
            Timber.d(">>>>>> started createJob")
            resetAllSyncStatusMessage()
            animateLoader()
            dbH.resetAllDataNotYetSynced()
            delay(1500)
            if (isFinishing) return@launch

            findViewById<LinearLayout>(R.id.lin_act_button).visibility = View.VISIBLE
            startSyncing()
        }
    }

    /**
     * Unregisters syncSalesV2Receiver first and swallows the IllegalArgumentException thrown when
     * it was not registered, so repeated resyncs keep a single registration. The receiver is
     * registered as not exported, so other apps' broadcasts on SYNC_V2 do not reach it. The static
     * shouldStop flag is cleared before the service starts, so an earlier cancel does not carry
     * over.
     */
    private fun startSyncing(){
        showCheck(SHOW_ALL)
        val filter = IntentFilter()
        filter.addAction(SyncServiceV2.SYNC_V2)
        try { unregisterReceiver(syncSalesV2Receiver) } catch (e: IllegalArgumentException) { }
        ContextCompat.registerReceiver(this, syncSalesV2Receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)

        SyncServiceV2.shouldStop = false
        SyncServiceV2.startActionSync(this,selectedItem)
    }

    /**
     * Called when a run ends with rows still pending. It shows the failure count through
     * checkAllsynced(false), reveals btnResync2 and recounts the groups so the cards match the
     * database.
     */
    private fun showResetSync(){
        checkAllsynced(false)
        findViewById<AppCompatButton>(R.id.btnResync2).visibility = View.VISIBLE
        getCountPerSelection()
    }

    /**
     * Sends v2_update finished_notify when notify is true, otherwise finished, on SYNC_V2. If this
     * screen's receiver gets either value, it falls through to updateCheck with no v2_table, which
     * returns at once.
     */
    fun broadcastFinished(notify : Boolean) {

        Timber.d(" NOTIFY ${notify}")

        if (notify) {
            val intent = Intent(SyncServiceV2.SYNC_V2)
            intent.putExtra("v2_update", "finished_notify")

            sendBroadcast(intent)
        }else{
            val intent = Intent(SyncServiceV2.SYNC_V2)
            intent.putExtra("v2_update", "finished")
            sendBroadcast(intent)
        }

        // Each shown caller calls finish() right after this, so the caller of this activity
        // receives RESULT_OK with status done.
        val result = Intent()
        result.putExtra("status", "done")
        setResult(Activity.RESULT_OK, result)
    }

    /**
     * Broadcasts the foreground hand-over request on SYNC_V2. Unlike broadcastFinished, it sets no
     * activity result.
     */
    private fun broadcastFinishedCallForeground() {
        Timber.d("SYNCACTIVITY >>call foreground")

        val intent = Intent(SyncServiceV2.SYNC_V2)
        intent.putExtra("v2_update", "SyncForegroundService")
        sendBroadcast(intent)
    }

    /**
     * Dispatches on the v2_update extra. stop or connection_timeout ends or pauses the run. done
     * closes the screen or offers a resync. Any other value that does not contain retrying is a
     * progress step passed to updateCheck. Intents with no extras are ignored.
     */
    private var syncSalesV2Receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val bundle = intent.extras
            if (bundle != null) {
                val syncV2Update = bundle.getString("v2_update")
                val syncV2Table = bundle.getString("v2_table")
                val syncV2Message = bundle.getString("v2_message")
                Timber.d("syncscreen SyncServiceV2 >>${syncV2Update}")
                Timber.d("syncscreen SyncServiceV2 table>>${syncV2Table}")
                Timber.d("syncscreen SyncServiceV2 message>>${syncV2Message}")
                // Both end states check the database first. With rows pending, a timeout shows the
                // message and schedules mRerunSyncService after TIME_MILLI_TIMEOUT, replacing any
                // pending rerun. A stop only sets the result and leaves the screen open.
                if(syncV2Update == "stop" || syncV2Update == "connection_timeout"){
                    Timber.d(">>> ${Gson().toJson(SyncServiceV2.arr_table)}")
                    if(!isAllSynced()) {
                        mRerunHandler.removeCallbacks(mRerunSyncService)
                        if(syncV2Update == "stop") {
                            Timber.d(">>> RECIEVER STOP !!")
                            val result = Intent()
                            result.putExtra("status", "done")
                            setResult(Activity.RESULT_OK, result)
                        }else {
                            binding.textStatus?.text = "Cloud is unreachable. Please check your connection.\nSync will resume after 1 minute.\n\nYou may continue waiting or cancel this sync for now and try again later."
                            binding.txtItemSelected?.text = "Cloud is unreachable. Please check your connection.\nSync will resume after 1 minute.\n\nYou may continue waiting or cancel this sync for now and try again later."
                            mRerunHandler.postDelayed(mRerunSyncService, SyncServiceV2.TIME_MILLI_TIMEOUT)
                        }
                    }else{
                        // Every table is synced: dismiss any progress dialog, broadcast
                        // finished_notify, wait 500 ms and finish.
                        CoroutineScope(Dispatchers.Main).launch {
                            ProgressDialogUtils.dismissDialog()
                            broadcastFinished(true)
                            delay(500)
                            Timber.d("starting to backpressed")
                            lockScreen = false
                            if(!lockScreen){
                                lockScreen = true
                                finish()
                            }
                        }.start()
                    }
                }else if(syncV2Update == "done"){
                    // A done update with rows still pending turns the screen into the resync state
                    // instead of closing it.
                    if(!isAllSynced()){
                        showResetSync()
                    }else {
                        // Shows the last step's message, then after 1000 ms broadcasts
                        // finished_notify and finishes.
                        updateCheck(syncV2Table, syncV2Message)

                        CoroutineScope(Dispatchers.Main).launch {
                            delay(1000)
                            Timber.d("starting to backpressed")
                            broadcastFinished(true)
                            lockScreen = false
                            if(!lockScreen){
                                lockScreen = true
                                finish()
                            }
                        }.start()
                    }
                }else if(!syncV2Update!!.lowercase().contains("retrying")){
                    updateCheck(syncV2Table, syncV2Message)
                    if(syncV2Update.contains("14/14"))
                        showResetSync()
                }
            }
        }
    }

    /**
     * Returns true when the unsynced count summed over SyncServiceV2.arr_table is zero. For
     * example, counts 0, 0 and 2 give 2 and false; an empty arr_table gives true.
     */
    private fun isAllSynced(): Boolean {
        var countNotSynced = 0
        for (table in SyncServiceV2.arr_table)
            countNotSynced += dbH.getCountTableDataNotYetSynced(table)
        if(countNotSynced == 0){
            return true
        }
        return false
    }

    /**
     * Uses a new DBHelper to get the unsynced total across all data, not just arr_table. With
     * isForReset true, the total is treated as 0 and the success branch runs. Otherwise any
     * pending row shows failed_6 and the failure total. Both branches stop prog_6, show start_sync
     * and hide cancel_sync. Hiding the loader at the end lets the outbox cards respond again.
     */
    private fun checkAllsynced(isForReset : Boolean) {
        val countNotSynced = DBHelper(Constants.getMPID(), this).getCountAllDataNotYetSynced()

        //CHECKING TOTAL DOCUMENT TO BE SYNCED
        Timber.d("db notSynced $countNotSynced")
        //CHECKING IF MAIN TABLES ARE FULLY SYNCED
        val isAllSynced = if(isForReset) 0 else countNotSynced
        if(isAllSynced > 0) {
            findViewById<ImageView>(R.id.prog_6).clearAnimation()
            findViewById<ImageView>(R.id.prog_6).visibility = View.GONE
            findViewById<LinearLayout>(R.id.lin_act_button).visibility = View.VISIBLE

            findViewById<ImageView>(R.id.failed_6).visibility = View.VISIBLE
            findViewById<TextView>(R.id.textStatus)?.text = "Total Document Failed to Sync : ${countNotSynced}"

            findViewById<AppCompatButton>(R.id.start_sync).visibility = View.VISIBLE
            findViewById<AppCompatButton>(R.id.cancel_sync).visibility = View.GONE
        }else {
            findViewById<LinearLayout>(R.id.lin_act_button).visibility = View.GONE
            findViewById<ImageView>(R.id.failed_6).visibility = View.GONE
            findViewById<ImageView>(R.id.prog_6).clearAnimation()
            findViewById<ImageView>(R.id.prog_6).visibility = View.GONE
            findViewById<ImageView>(R.id.chck_6).visibility = View.VISIBLE

            findViewById<AppCompatButton>(R.id.start_sync).visibility = View.VISIBLE
            findViewById<AppCompatButton>(R.id.cancel_sync).visibility = View.GONE
        }

        findViewById<LinearLayout>(R.id.loader).visibility = View.GONE
    }

    private fun showCheck(type : Int){
        if(SHOW_ALL == type){
            for (it in syncCheckArr){
            }
            for (it in syncErrArr){
            }
        }
    }
    private fun showError(type : Int){
    }
    private fun animateLoader(){
        if(isTrusted) {
            val v2 = findViewById<ImageView>(R.id.prog_promo)
            val anim2 = AnimationUtils.loadAnimation(this, R.anim.rotator)
        }

        for (it in syncLoaderArr){
        }
    }
    private fun resetAllSyncStatusMessage(){
        for (it in syncCheckArr){
        }
        for (it in syncErrArr){
        }
        for (it in syncTextArr){
        }
    }

    /**
     * Maps the table named in a progress broadcast to its row. Each branch writes the message to
     * that table's text view, and several also recheck an earlier group's pending count to mark it
     * Completed or Failed to Sync: n. For example, generatebilling_submit with 0 pending
     * sales_order rows sets orderProgress to Completed, while 3 pending gives Failed to Sync: 3. A
     * null or empty table name returns before anything changes.
     */
    private fun updateCheck(table : String?, message : String?) {
        if(table == "" || table == null)
            return
        when(table) {
            "sales_order",
            "delivery_submit",
            "collection",
            "remittance",
            "image_upload",
            "create_customer" -> {
                // sales_order reports order progress and settles the product group from the two
                // inventory submit tables, such as 1 + 1 giving Failed to Sync: 2.
                if (table == "sales_order") {
                    findViewById<TextView>(R.id.orderProgress)?.text = message
                    binding.txtItemSelected.text = "Transactions :${message}"
                    val countProduct = dbH.getCountTableDataNotYetSynced("addInventory_submit") +
                            dbH.getCountTableDataNotYetSynced("updateInventory_submit")
                    if(countProduct > 0) {
                        showError(0)
                        findViewById<TextView>(R.id.productProgress)?.text = "Failed to Sync: $countProduct"
                    } else{
                        showCheck(0)
                        findViewById<TextView>(R.id.productProgress)?.text = "Completed"
                    }
                }else {
                    // check pending sales orders
                    val countALl = dbH.getCountTableDataNotYetSynced("sales_order")
                    if(countALl > 0) {
                        showError(1)
                        findViewById<TextView>(R.id.orderProgress)?.text = "Failed to Sync: ${countALl}"
                    }else{
                        showCheck(1)
                        findViewById<TextView>(R.id.orderProgress)?.text = "Completed"
                    }

                    if (table == "collection") {
                        findViewById<TextView>(R.id.billingProgress)?.text = "Billing : $message"
                        findViewById<TextView>(R.id.billingProgress)?.text = "Collection : $message"
                        binding.txtItemSelected.text = "Collection : $message"
                    } else if (table == "remittance") {
                        findViewById<TextView>(R.id.billingProgress)?.text = "Remittance : $message"
                        binding.txtItemSelected.text = "Remittance : $message"
                    }
                }
            }
            "addInventory_submit",
            "updateInventory_submit" -> {
                // Inventory submit steps only show progress; their pending count is judged when
                // sales_order arrives.
                findViewById<TextView>(R.id.productProgress)?.text = message
                binding.txtItemSelected.text = "Product Update :$message"
            }
            "generatebilling_submit" -> {
                val countALl = dbH.getCountTableDataNotYetSynced("sales_order")
                if(countALl > 0) {
                    showError(1)
                    findViewById<TextView>(R.id.orderProgress)?.text = "Failed to Sync: ${countALl}"
                }else{
                    showCheck(1)
                    findViewById<TextView>(R.id.orderProgress)?.text = "Completed"
                }

                findViewById<TextView>(R.id.billingProgress)?.text = "Billing : $message"
                binding.txtItemSelected.text = "Billing : $message"
            }
            "movement_table"->{
                // movement_table settles the billing group from generatebilling_submit, collection
                // and remittance together; for example, 1 + 0 + 2 gives Failed to Sync: 3.
                val countALl = dbH.getCountTableDataNotYetSynced("generatebilling_submit") +
                        dbH.getCountTableDataNotYetSynced("collection") +
                        dbH.getCountTableDataNotYetSynced("remittance")
                if(countALl > 0) {
                    showError(2)
                    findViewById<TextView>(R.id.billingProgress)?.text = "Failed to Sync: ${countALl}"
                }else{
                    showCheck(2)
                    findViewById<TextView>(R.id.billingProgress)?.text = "Completed"
                }

                findViewById<TextView>(R.id.inventoryProgress)?.text = "Other Updates : $message"
                binding.txtItemSelected.text = "Other Updates : $message"
            }
            "instore_delivery_submit"->{
                // instore_delivery_submit settles the inventoryProgress row from the pending rows
                // of movement_table and create_customer.
                val countALl = dbH.getCountTableDataNotYetSynced("movement_table") +
                        dbH.getCountTableDataNotYetSynced("create_customer")
                if(countALl > 0) {
                    showError(3)
                    findViewById<TextView>(R.id.inventoryProgress)?.text = "Failed to Sync: ${countALl}"
                }else{
                    showCheck(3)
                    findViewById<TextView>(R.id.inventoryProgress)?.text = "Completed"
                }
            }
            "promos" -> {
                // promos stops its own spinner, shows its check and then clears
                // SyncServiceV2.shouldPromoSync.
                val check = findViewById<ImageView>(R.id.chck_promo)
                val loader = findViewById<ImageView>(R.id.prog_promo)
                loader.clearAnimation()
                loader.visibility = View.GONE
                check.visibility = View.VISIBLE

                SyncServiceV2.shouldPromoSync = false
            }
            "instore_fulfillment_submit"->{

            }
            "zreading"->{

            }
            "credit_memo"->{

            }

            else -> {
                // Any unlisted table name falls through to checkAllsynced(false), which shows the
                // overall outcome and hides the loader.
                checkAllsynced(false)
            }

        }
    }

    /**
     * Unregisters the receiver, ignoring the exception raised when startSyncing never registered
     * it.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            unregisterReceiver(syncSalesV2Receiver)
        } catch (e: IllegalArgumentException) {

        }
    }


    /**
     * Back works only after lockScreen is cleared; while it is true, the key press does nothing.
     */
    override fun onBackPressed() {
        if(!lockScreen)
            super.onBackPressed()

    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
    }

    private fun toggle() {
        if (mVisible) {
            hide()
        } else {
            show()
        }
    }

    /**
     * Hides the action bar and controls at once and the system bars UI_ANIMATION_DELAY (300 ms)
     * later. A pending show step is removed first, so the two cannot interleave.
     */
    private fun hide() {
        // Hide UI first
        supportActionBar?.hide()
        findViewById<LinearLayout>(R.id.fullscreen_content_controls).visibility = View.GONE
        mVisible = false

        // Schedule a runnable to remove the status and navigation bar after a delay
        mHideHandler.removeCallbacks(mShowPart2Runnable)
        mHideHandler.postDelayed(mHidePart2Runnable, UI_ANIMATION_DELAY.toLong())
    }

    /**
     * Reverses hide. The layout flags bring the system bars back, and the action bar and controls
     * follow 300 ms later, after any pending hide step is removed.
     */
    @SuppressLint("InlinedApi")
    private fun show() {
        // Show the system bar
        findViewById<TextView>(R.id.fullscreen_content).systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        mVisible = true

        // Schedule a runnable to display UI elements after a delay
        mHideHandler.removeCallbacks(mHidePart2Runnable)
        mHideHandler.postDelayed(mShowPart2Runnable, UI_ANIMATION_DELAY.toLong())
    }

    /**
     * Schedules a call to hide() in [delayMillis], canceling any
     * previously scheduled calls.
     */
    private fun delayedHide(delayMillis: Int) {
        mHideHandler.removeCallbacks(mHideRunnable)
        mHideHandler.postDelayed(mHideRunnable, delayMillis.toLong())
    }

    private fun callRetrigger() {
    }

    companion object {
        /**
         * Exposed as a plain static field for Java callers.
         */
        @JvmField
        var SYNC_MODE : Int = 1010

        /**
         * When true, touches handled by mDelayHideTouchListener restart the auto-hide timer.
         */
        private const val AUTO_HIDE = true

        /**
         * If [.AUTO_HIDE] is set, the number of milliseconds to wait after
         * user interaction before hiding the system UI.
         */
        private const val AUTO_HIDE_DELAY_MILLIS = 3000

        /**
         * Delay in ms between the two steps of hide() and show().
         */
        private const val UI_ANIMATION_DELAY = 300
    }
}
