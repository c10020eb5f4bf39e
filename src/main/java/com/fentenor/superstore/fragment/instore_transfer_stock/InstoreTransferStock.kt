/*
 * Builds a list of store items to transfer for one store-on-wheels record, then submits it. Items
 * come from three inputs: barcode text typed into et_scanned_code, a camera scan, and fragment
 * results posted under SCAN_RETURN. Typed codes go through a debounce (MutableWatcher, or the
 * Enter key when scanner_next_line is set) into scanTask, which looks up the code and opens a
 * product dialog; camera results are merged straight into the adapter. The handler, watcher, delay
 * and adapter are shared across these paths, and onViewCreated must set cache and dbH before the
 * watcher can fire, since it reads both. Submit posts the list through TransferStockUtils, and the
 * reply comes back in transferStockUtilsResult.
 */
package com.fentenor.superstore.fragment.instore_transfer_stock

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.mlkit.md.LiveBarcodeScanningActivity
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper
import com.fentenor.businesspack_db.model.Sales
import com.fentenor.businesspack_db.model.instore_stocktransfer.InventoryShort
import com.fentenor.businesspack_db.model.storeonwheels.StoreOnWheels
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.Main2Activity
import com.fentenor.superstore.R
import com.fentenor.superstore.dialog.ProductItemV2Dialog
import com.fentenor.superstore.fragment.store_onwheels.SkuSearchDialog
import com.fentenor.superstore.targets_achievements.TargetAchievementUtils
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.ProgressDialogUtils
import com.fentenor.superstore.utils.activity_result.ActivityResultConsolidator
import java.util.ArrayList
import java.util.HashMap
import kotlinx.android.synthetic.main.fragment_instore_stocktransfer.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Receives the store-on-wheels record whose product_details are replaced with the adapter's items
 * on submit; also acts as the callback target for TransferStockUtils replies.
 */
class InstoreTransferStock(private var storeOnWheels: StoreOnWheels) : Fragment(), TransferStockUtils.TransferStockUtilsCallBack {

    private var TAG = "InstoreTransferStock"
    private lateinit var cache: Cache
    lateinit var dbH: DBHelper

    companion object {
        /**
         * Fragment-result key; initFragmentListeners listens for it on the activity's fragment
         * manager to receive single InventoryShort items.
         */
        const val SCAN_RETURN = "scan_return"
        fun getSCAN_RETURN(): String {
            return SCAN_RETURN
        }
    }

    /**
     * Schedules scanTask; pending posts are removed before each new one, so at most one lookup is
     * queued at a time.
     */
    private var mHandler = Handler()
    /**
     * Starts inactive, so text changes are ignored until initBarcode calls setActive(true).
     */
    private var mWatcher: MutableWatcher = MutableWatcher()
    /**
     * Created in a field initializer, so registration happens when the fragment object is
     * constructed rather than in a lifecycle callback.
     */
    protected var activityLauncher: ActivityResultConsolidator<Intent, ActivityResult> = ActivityResultConsolidator.registerActivityForResult(this)
    /**
     * Debounce time in milliseconds; the scanner_delay setting overrides it, for example "300"
     * gives 300 ms. A value that is not a whole number makes toLong throw.
     */
    private var delay: Long = 500
    lateinit var transferStockUtils: TransferStockUtils

    /**
     * Turns the watcher off while it clears the field; otherwise setText("") would fire
     * afterTextChanged and queue another lookup with empty text.
     */
    var scanTask = Runnable {
        mWatcher.setActive(false)
        fetchItem(et_scanned_code.text.toString())
        et_scanned_code.setText("") //clear editText
        mWatcher.setActive(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_instore_stocktransfer, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireContext() as Main2Activity).changeTitle(4)

        cache = Cache.getInstance(activity)
        dbH = DBHelper.getInstance(Constants.MPID, requireContext())
        val dashboardSettings = dbH.getDashboardSettings(cache.getString("user_id"))
        if (dashboardSettings != null && dashboardSettings["scanner_delay"] != null) {
            delay = dashboardSettings["scanner_delay"]!!.toLong()
        }
        // Both are replaced before initBarcode attaches the watcher; scanTask reads the mWatcher
        // field when it runs, so it toggles this new instance.
        mHandler = Handler()
        mWatcher = MutableWatcher()

        transferStockUtils = TransferStockUtils(requireContext(), this)

        // initBarcode needs dbH and cache, which are set above. adapter stays null until
        // initAdapter, so list updates only work after this sequence finishes.
        initBarcode()
        requestFocusScan()
        initFragmentListeners()
        initAdapter()
        initOnClick()
    }

    private var adapter: InstoreTransferAdapter? = null
    private fun initAdapter() {
        val adapterNew = LinearLayoutManager(requireContext())
        recycler_view.layoutManager = adapterNew
        // Starts with an empty list; rows are added only through appendToList and
        // appendAllItemsFromCameraScan.
        adapter = InstoreTransferAdapter(requireContext(), arrayListOf(), "transfer_stock")
        recycler_view.adapter = adapter
        adapter!!.notifyDataSetChanged()
    }

    private fun initOnClick() {
        btn_scan.setOnClickListener {
            val intent = Intent(requireActivity(), LiveBarcodeScanningActivity::class.java)
            activityLauncher.launch(intent) {
                if (it.resultCode == Activity.RESULT_OK) {
                    val data: Intent? = it.data
                    // The scanner returns a map from SKU to Sales under the "sales" extra.
                    val itemsScanned = data?.getSerializableExtra("sales") as HashMap<String, Sales>
                    appendAllItemsFromCameraScan(itemsScanned)
                }
            }
        }
        btn_submit.setOnClickListener {
            ProgressDialogUtils.showDialog("Submitting.. Please wait.", requireContext(), false)

            // Sends whatever the adapter holds at the moment of the tap.
            storeOnWheels.product_details = adapter?.getAllItems() as ArrayList<InventoryShort>?
            val json = Gson().fromJson(Gson().toJson(storeOnWheels), JsonObject::class.java)
            json.addProperty("sales_agent_name", storeOnWheels.sales_agent_info.fullname)
            transferStockUtils.postTransfer(json, TransferStockUtils.POST_FLAG)
        }
        btn_searchSku.setOnClickListener {
            val skuSearchDialog = SkuSearchDialog("transfer_stock")
            skuSearchDialog.show(childFragmentManager, "SkuSearchDialog")
        }
    }

    /**
     * Looks up every scanned SKU in inventory_extruck on an IO thread. Each found row takes its
     * qty from the first unit of the matching Sales entry. The lookup uses the untrimmed map key,
     * so a key with surrounding spaces finds its row but keeps the database qty.
     */
    fun appendAllItemsFromCameraScan(dat: HashMap<String, Sales>) {
        ProgressDialogUtils.showDialog("Please wait...", requireContext())
        CoroutineScope(Dispatchers.IO).launch {
            delay(500)

            var arrInv: List<InventoryShort> = arrayListOf()
            val sku = java.util.ArrayList<String>()

            for (key in dat.keys) {
                sku.add(key.trim { it <= ' ' })
            }
            arrInv = dbH.getDynamicInventoryShot("inventory_extruck", sku)

            for (data in arrInv) {
                if (dat[data.sku] != null) {
                    data.qty = dat[data.sku]!!.units[0].qty
                }
            }
            withContext(Dispatchers.Main) {
                // The view may be gone by the time the query finishes; the dialog is still
                // dismissed so it is not left showing.
                if (view == null) {
                    ProgressDialogUtils.dismissDialog()
                    return@withContext
                }
                // Appends without checking for existing SKUs, so a product already in the list
                // gets a second row; appendToList replaces instead.
                val items = adapter!!.getAll() as MutableList<InventoryShort>
                items.addAll(arrInv)
                adapter!!.updateItems(items)
                ProgressDialogUtils.dismissDialog()
                // The list is only made visible here, and only when the scan matched at least one
                // row.
                if (arrInv.isNotEmpty()) {
                    recycler_view.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun initFragmentListeners() {
        // Tied to this fragment's lifecycle. A bundle without "inventoryShort" only moves focus
        // back to the scan field.
        requireActivity().supportFragmentManager.setFragmentResultListener(SCAN_RETURN, this) { key, bundle ->
            if (bundle.containsKey("inventoryShort")) {
                var data = bundle.getSerializable("inventoryShort") as InventoryShort
                appendToList(data)
            }
            requestFocusScan()
        }
    }

    private fun initBarcode() {
        //retrieving scanner_next_line value from dashboardSettings
        val dashboardSettings = dbH.getDashboardSettings(cache.getString("user_id"))
        et_scanned_code.setOnClickListener {GeneralUtils.hideKeyboard(it) }
        // Green marks the field as ready to take scanner input; it turns grey when focus leaves.
        et_scanned_code.onFocusChangeListener =  View.OnFocusChangeListener {
                v, hasFocus ->
            if (hasFocus) {
                GeneralUtils.hideKeyboard(v)
                et_scanned_code.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.green_button))
            }
            else {
                et_scanned_code.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.bg_grey_dark))
            }
        }
        et_scanned_code.addTextChangedListener(mWatcher)
        // Handles a hardware Enter key (IME_NULL). It queues a lookup only when scanner_next_line
        // is true; otherwise the watcher's delay handles it. The settings used here are read once,
        // in initBarcode, but the watcher reads them on every change. The event is consumed either
        // way.
        et_scanned_code.setOnEditorActionListener(TextView.OnEditorActionListener { textView, actionId, event ->
            if (actionId == EditorInfo.IME_NULL) {
                if (event.action == KeyEvent.ACTION_DOWN
                    && event.keyCode == KeyEvent.KEYCODE_ENTER) {
                    val scannerNextline = dashboardSettings?.get("scanner_next_line")?.toBoolean() ?: false
                    Timber.d("Test this ${textView.text}")
                    if (scannerNextline) {
                        mHandler.removeCallbacks(scanTask) //removing all pending runnable
                        mHandler.post(scanTask)
                    }
                }
                return@OnEditorActionListener true
            } else {
                Timber.d("Test this  $actionId $event")
                return@OnEditorActionListener false
            }
        })
        mWatcher.setActive(true)
    }


    /**
     * Works on a copy of the list and matches by SKU. For example, with [A qty 2, B], an incoming
     * A qty 5 gives [A qty 5, B], and an incoming C gives [A, B, C]. The adapter must already
     * exist, because oldList!! throws on null.
     */
    private fun appendToList(productItem: InventoryShort) {
        val newList = arrayListOf<InventoryShort>()
        val oldList = adapter?.itemList()
        newList.addAll(oldList!!)
        var record: InventoryShort? = null
        for (inventoryShort in newList) {
            if (inventoryShort.sku == productItem.sku) {
                record = inventoryShort
                break
            }
        }

        if (record == null) {
            //Record Not Found, Add New One
            newList.add(productItem)
        } else {
            //Record Found Replace Old One With This
            newList[newList.indexOf(record)] = productItem
        }

        adapter?.updateItems(newList)
    }

    /**
     * Runs the database lookup on IO and shows a dialog only for the first match. The progress
     * dialog is dismissed on both the found and not-found paths.
     */
    private fun fetchItem(data: String) {
        ProgressDialogUtils.showDialog("Please wait...", requireContext(), false)
        CoroutineScope(Dispatchers.IO).launch {
            val dbH = DBHelper.getInstance(Constants.MPID, requireContext())
            val arrInv = dbH.getExtruckInventoryItem(data)
            withContext(Dispatchers.Main) {
                if (arrInv.size > 0) {
                    val productItemV2Dialog = ProductItemV2Dialog(this@InstoreTransferStock, arrInv[0])
                    productItemV2Dialog.show(requireActivity().supportFragmentManager, TAG)
                } else {
                    Toast.makeText(requireContext(), "Item not found.", Toast.LENGTH_SHORT).show()
                }
                ProgressDialogUtils.dismissDialog()
            }
        }
    }

    /**
     * Keeps focus on the scan field while the soft keyboard stays hidden, so scanner keystrokes
     * land in the field without the keyboard covering the screen.
     */
    private fun requestFocusScan() {
        et_scanned_code.requestFocus()
        et_scanned_code.showSoftInputOnFocus = false
        GeneralUtils.hideKeyboard(et_scanned_code)
        (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view?.windowToken, 0)
        if (requireActivity().currentFocus != null) {
            val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(requireActivity().currentFocus?.windowToken, 0)
        }
    }

    /**
     * Debounces scanner input: each change cancels the pending scanTask and schedules it again
     * delay ms later. With a 500 ms delay and characters arriving at 0, 20 and 40 ms, one lookup
     * runs at about 540 ms. The dashboard settings are read from the database on every change.
     */
    inner class MutableWatcher : TextWatcher {

        private var mActive = false

        fun setActive(active: Boolean) {
            mActive = active
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable) {
            if (mActive) {
                val dashboardSettings = dbH.getDashboardSettings(cache.getString("user_id"))
                val scannerNextline = dashboardSettings?.get("scanner_next_line")
                // When scanner_next_line is true, this does nothing and the Enter-key handler
                // triggers the lookup instead.
                if (scannerNextline == null || !scannerNextline.toBoolean()) {
                    mHandler.removeCallbacks(scanTask)
                    mHandler.postDelayed(scanTask, delay)
                }
            }
        }
    }

    /**
     * The dismiss here closes the progress dialog opened by the submit button. A reply counts as
     * success if it contains "success" in any letter case; success leaves the screen by popping
     * the back stack once the popup runs the action, and anything else offers a retry. The GET
     * branch does nothing.
     */
    override fun transferStockUtilsResult(callFlag: String, str_return: String) {
        ProgressDialogUtils.dismissDialog()
        when (callFlag) {
            TargetAchievementUtils.GET_FLAG -> {
            }
            TargetAchievementUtils.POST_FLAG -> {
                if (str_return.toLowerCase().contains("success")) {
                    val action = Runnable {
                        requireActivity().supportFragmentManager.popBackStack()
                    }
                   transferStockUtils.successPopup(action, str_return)
                } else {
                    transferStockUtils.retryPopup(callFlag, str_return)
                }
            }
        }
    }

}
