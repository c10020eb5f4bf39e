/*
 * Records stock received into a store by collecting scanned products into a list, then adding
 * their counts to local stock and sending them to the server. Barcodes arrive in two ways. A
 * hardware scanner types into the scan field, where a debouncing text watcher or the Enter key
 * posts scanTask on mHandler. The camera activity returns a SKU-to-Sales map through
 * onActivityResult. Each found item lands in receivingAdapter, which is the shared state every
 * path reads and replaces. Submitting runs submitAll, then submit, then callSaveToApiInventory,
 * which stores the payload locally both before and after the network call. onViewCreated must run
 * first, because it initialises the lateinit fields that the watcher and scanTask use.
 */
package com.fentenor.superstore.fragment.instore_receiving

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Build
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
import android.content.Intent
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.google.mlkit.md.LiveBarcodeScanningActivity
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper
import com.fentenor.businesspack_db.model.Inventory
import com.fentenor.businesspack_db.model.ProductDetailForSO2
import com.fentenor.businesspack_db.model.Sales
import com.fentenor.businesspack_db.oncall_model.Onres_Dynamic
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.Main2Activity
import com.fentenor.superstore.R
import com.fentenor.superstore.adapter.instorereceiving.InstoreReceivingAdapter
import com.fentenor.superstore.dialog.SummaryItemDialog
import com.fentenor.superstore.fragment.CreateNewInventoryFragment
import com.fentenor.superstore.lin.LinearLayoutManagerWrapper
import com.fentenor.superstore.rest.ApiClient
import com.fentenor.superstore.rest.ApiInterface
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.ProgressDialogUtils
import com.fentenor.superstore.widget.Textview_OpenSansSemiBold

import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.matomo.sdk.extra.TrackHelper

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

/**
 * Acts as the adapter's callback for list-size changes and row edits, and as the summary dialog's
 * callback for edited quantities.
 */
class InstoreReceiving : Fragment(), InstoreReceivingAdapter.AdapterCallback,
    SummaryItemDialog.DialogCallback{
    private lateinit var cache: Cache
    private lateinit var mLayoutManager: LinearLayoutManagerWrapper
    lateinit var receivingAdapter: InstoreReceivingAdapter
    private lateinit var mHandler: Handler
    private val TAG = "InstoreReceiving"
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    lateinit var dbH: DBHelper
    /**
     * Milliseconds the field must stay unchanged before a scan is looked up. It defaults to 500
     * and is replaced by the "scanner_delay" dashboard setting in onViewCreated.
     */
    private var delay = 500L
    /**
     * Request code given to CreateNewInventoryFragment as its target request code when an unknown
     * product is added manually.
     */
    private val REQ_INSTORE_RECEIVING = 1
    /**
     * Its active flag stops the watcher from scheduling a lookup while scanTask clears the field.
     */
    private lateinit var mWatcher: MutableWatcher


    /**
     * Switches between the "scan a product" prompt and the list. It calls requireView, so it only
     * works while the view exists.
     */
    override fun onListChange(listSize: Int) {
        if (listSize == 0) {
            requireView().findViewById<Textview_OpenSansSemiBold>(R.id.tv_scan_product).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.recycler_view).visibility = View.GONE
        } else {
            requireView().findViewById<Textview_OpenSansSemiBold>(R.id.tv_scan_product).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.recycler_view).visibility = View.VISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Inflates the layout and logs a screen view to the Matomo tracker held by the host activity's
     * application object and to Firebase Analytics.
     */
    override fun onCreateView( inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.fragment_instore_receiving, container, false)

        val tracker = ((activity) as Main2Activity?)?.businessPackApplication?.tracker
        TrackHelper.track().screen("/ReceivingFragment").title("Receiving Screen").with(tracker)
        TrackHelper.track().download().with(tracker)

        firebaseAnalytics = Firebase.analytics
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param("screen_name", "Receiving Screen")
            param("screen_class", "MainActivity")
        }

        return view
    }

    /**
     * The order matters here. The cache and DBHelper are built before the dashboard settings are
     * read, and the settings are read before the listeners that use them are attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        cache = Cache.getInstance(activity)

        mHandler = Handler()
        mLayoutManager = LinearLayoutManagerWrapper(context)
        mWatcher = MutableWatcher()

        dbH = DBHelper(Constants.getMPID(), context)
        val dashboardSettings = dbH.getDashboardSettings(cache.getString("user_id"))
        // The setting is converted with toString().toLong(), so a value such as "800" gives an 800
        // ms debounce, and a non-numeric value throws NumberFormatException.
        if(dashboardSettings != null && dashboardSettings["scanner_delay"] != null) {
            delay = (dashboardSettings["scanner_delay"]).toString().toLong()
        }

        // The adapter starts empty, so the prompt is shown and the list is hidden until the first
        // item is found.
        receivingAdapter = InstoreReceivingAdapter(context, this, arrayListOf())
        requireView().findViewById<Textview_OpenSansSemiBold>(R.id.tv_scan_product).visibility = View.VISIBLE
        requireView().findViewById<RecyclerView>(R.id.recycler_view).visibility = View.GONE
        requireView().findViewById<RecyclerView>(R.id.recycler_view).layoutManager = mLayoutManager
        requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter = receivingAdapter

        requireView().findViewById<EditText>(R.id.et_scan).addTextChangedListener(mWatcher)

        // Handles scanners that end each code with Enter. This arrives as IME_NULL with an
        // ACTION_DOWN Enter key event. Every IME_NULL action returns true, so the key is consumed;
        // other actions fall through to the default handling.
        requireView().findViewById<EditText>(R.id.et_scan).setOnEditorActionListener(object : TextView.OnEditorActionListener{
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {

                if (actionId == EditorInfo.IME_NULL) {
                    if (event!!.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER) {

                        var next_line = false
                        // Reads the settings captured once in onViewCreated. The text watcher, by
                        // contrast, re-reads them from the database on every change.
                        if(dashboardSettings != null && dashboardSettings["scanner_next_line"] != null)
                            next_line = dashboardSettings["scanner_next_line"].toString().toBoolean()

                        Timber.d("Test this " + v.text)

                        // In next-line mode the watcher schedules nothing, so this is the only
                        // trigger. The task is posted with no delay, and any pending copy is
                        // removed first so the task runs once.
                        if (next_line) {
                            mHandler.removeCallbacks(scanTask)
                            mHandler.post(scanTask)
                        }

                    }
                    return true
                }
                return false
            }

        })

        // The watcher is enabled only after all listeners exist. Focusing the field makes sure
        // scanner keystrokes land in it.
        mWatcher.setActive(true)
        requestfocusScan()

        //to add camera barcode scanner
        requireView().findViewById<ImageView>(R.id.btn_scan).setOnClickListener {
            startActivityForResult(Intent(requireActivity(), LiveBarcodeScanningActivity::class.java),1009)
        }

        requireView().findViewById<Button>(R.id.btn_submit).setOnClickListener {
            submitAll()
        }
    }

    /**
     * Acts only on request 1009 with RESULT_OK. It expects a "sales" extra holding a HashMap from
     * SKU to Sales.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if(requestCode == 1009){
            if(resultCode != Activity.RESULT_OK) return

            val dat = data?.getSerializableExtra("sales") as HashMap<String, Sales>

            appendAllItemsFromCameraScan(dat)



        }
    }

    /**
     * Shows a progress dialog and works on the IO dispatcher. It waits 3 seconds, looks up all
     * trimmed map keys in one query, and copies each scanned first-unit qty onto the matching
     * inventory row. The results are then appended on the main thread as new rows. Rows already in
     * the list with the same SKU are not merged, unlike in fetchItemAndAppend.
     */
    private fun appendAllItemsFromCameraScan(dat: HashMap<String, Sales>) {

        ProgressDialogUtils.showDialog("Please wait...",requireContext())

        CoroutineScope(Dispatchers.IO).launch {
            kotlinx.coroutines.delay(3000)

            var skus = ArrayList<String>()
            for ((key, value) in dat) {
                skus.add(key.trim())
            }

            val arrInv = dbH.getExtruckInventoryItem(skus, true)

            for(inv in arrInv)
            {
                if(dat[inv.sku] != null) {
                    inv.units[0].qty = dat[inv.sku]!!.units[0].qty
                }
            }

            withContext(Dispatchers.Main) {

                // The fragment's view may be gone after the wait and lookup. In that case the
                // dialog is closed and the results are dropped, because requireView below would
                // throw.
                if (view == null) {
                    ProgressDialogUtils.dismissDialog()
                    return@withContext
                }

                // Appends to the list returned by the adapter, then hands it back through
                // updateItems.
                var invAdapter = receivingAdapter.all
                invAdapter.addAll(arrInv)
                receivingAdapter.updateItems(invAdapter)
                ProgressDialogUtils.dismissDialog()

                if(arrInv.isNotEmpty()) {
                    requireView().findViewById<Textview_OpenSansSemiBold>(R.id.tv_scan_product).visibility = View.GONE
                    requireView().findViewById<RecyclerView>(R.id.recycler_view).visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Turns off the soft keyboard on focus (API 21 and up), so scanner input goes into the field
     * without the keyboard covering the screen. Any keyboard already open is then hidden.
     */
    private fun requestfocusScan() {
        if (Build.VERSION.SDK_INT >= 21) {
            requireView().findViewById<EditText>(R.id.et_scan).showSoftInputOnFocus = false
        }
        requireView().findViewById<EditText>(R.id.et_scan).requestFocus()
        GeneralUtils.hideKeyboard(requireView().findViewById<EditText>(R.id.et_scan))
    }

    /**
     * Refuses to run on an empty list. Otherwise it asks for confirmation, and only YES calls
     * submit.
     */
    fun submitAll() {
        if(receivingAdapter.getAll().size == 0) {
            Toast.makeText(requireContext(), "Nothing to submit yet.", Toast.LENGTH_SHORT).show()
            return
        }

        AlertDialog.Builder(requireContext())
            .setTitle("Confirmation")
            .setMessage(
                "Submitting this/these count/s of received item/s will add to " +
                    "the current stock counts of the specified items, are you sure you want " +
                    "to continue?"
            )
            .setPositiveButton(
                "YES",
                DialogInterface.OnClickListener { _, _ ->
                    submit()
                }
            )
            .setNegativeButton(
                android.R.string.no,
                null
            )
            .setIcon(android.R.drawable.ic_dialog_alert).show()
    }

    /**
     * Re-reads the current database rows for every SKU in the list. For each scanned row it takes
     * the first row with the same SKU and adds the scanned qty to stock_count. For example, stock
     * "10" with scanned qty "3" sets both stock_count and qty to "13.0", the Double string form.
     * _id is set to the SKU, quantity is cleared and attributes are emptied before the row is
     * queued.
     */
    private fun submit(
    ) {
        val arrInv = this.dbH.getExtruckInventoryItem(this.receivingAdapter.allSkus, true)

        val arrForUpdate = ArrayList<Inventory>()
        this.receivingAdapter.all.forEach { scanned ->
            for (it1 in arrInv) {
                if(scanned.sku == it1.sku) {

                    val stockCount = it1.units.get(0).stock_count.toDouble()
                    val qtyCount = scanned.units.get(0).qty.toDouble()
                    it1._id = scanned.sku
                    it1.units.get(0).stock_count = (stockCount + qtyCount).toString()
                    it1.units.get(0).qty = (stockCount + qtyCount).toString()
                    it1.quantity = null
                    it1.setAttributes(hashMapOf())
                    arrForUpdate.add(it1)
                    break
                }
            }
        }

        // The Gson round trip turns the updated Inventory objects into generic JsonObjects, which
        // is the form insertExtruckInventoryStatus takes.
        val jsonn = Gson().toJson(arrForUpdate)

        Timber.d(">>>>>>>>>>>>>>>>>>" + jsonn)

        val listType1 = object : TypeToken<MutableList<JsonObject>>() {}.type
        val transactionRef = Gson().fromJson<MutableList<JsonObject>>(jsonn, listType1)

        this.dbH.insertExtruckInventoryStatus(transactionRef, null)

        val paramsType = object : TypeToken<JsonObject>() {}.type
        // "skus" holds arrInv, whose matched elements are the same objects changed above, so they
        // carry the new totals. Rows with no scanned match are sent unchanged. Each cache lookup
        // is asserted non-null, so a missing user, warehouse or store value throws.
        val params = hashMapOf<String, Any>()

        params["db_identifier"] = Constants.getDbIdentifier()
        params["user_id"] = cache.getString("user_id")!!
        params["warehouse_db_name"] = cache.getString("warehouse_db_name")!!
        params["store_id"] = cache.getString("store_id")!!
        params["db_doc_type"] = "Inventory Update"
        params["description"] = "Receiving Items"
        params["skus"] = arrInv
        params["dated_at"] = GeneralUtils.getTimestamp()
        params["created_at"] = GeneralUtils.getTimestamp()

        // Serialising the map and parsing it again gives the JsonObject that both the local store
        // and the API call take.
        val jsonData = Gson().fromJson(Gson().toJson(params), paramsType) as JsonObject

        callSaveToApiInventory(jsonData)
    }


    /**
     * Looks up one trimmed code and uses only the first result. The new row's first-unit qty is 1,
     * or the old qty plus 1 if the SKU is already listed; the old row is then removed and the new
     * one appended. For example, an existing qty "2" becomes a row with qty "3" at the end of the
     * list. If the result has no units, the method returns without changing the list.
     */
    private fun fetchItemAndAppend(s: String) {
        Timber.d(">>>>>>>>>>> " + s.trim() + ">>>>>")
        // Works on a copy, so the adapter's own list changes only through updateItems.
        var items = ArrayList<Inventory>(receivingAdapter.all)
        val dat = arrayListOf<Inventory>()
        var skus = arrayListOf<String>()
        skus.add(s.trim())
        var arrInv = dbH.getExtruckInventoryItem(skus, true)

        if (arrInv.isNotEmpty()) {

            arrInv[0].units ?: return

            arrInv[0].units[0].qty = "1"


            for (i in items) {
                if(i.sku == arrInv[0].sku) {
                    arrInv[0].units[0].qty = (i.units[0].qty.toInt() + 1).toString()
                    items.remove(i)
                    break
                }
            }
            items.addAll(arrInv)

            receivingAdapter.updateItems(items)
            requireView().findViewById<Textview_OpenSansSemiBold>(R.id.tv_scan_product).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.recycler_view).visibility = View.VISIBLE

            Timber.d("Adapter count :"+ receivingAdapter.all.size)
        } else {
            // For an unknown code, a cached "company" value containing "selecta" (ignoring case)
            // only shows "Item not found". Any other company is offered the chance to create the
            // product manually.
            Timber.d("cache company >>" + cache.getString("company"))
            if (cache.getString("company").contains("selecta", true)) {
                AlertDialog.Builder(requireContext())
                    .setTitle("Alert")
                    .setMessage("Item not found")
                    .setIcon(android.R.drawable.ic_dialog_alert).show()
            } else {
                AlertDialog.Builder(requireContext())
                    .setTitle("Confirmation")
                    .setMessage("It seems the product you have scanned doesn't exist in the inventory, do you want to manually add it?")
                    .setPositiveButton(
                        "YES",
                        DialogInterface.OnClickListener { _, _ ->

                            val f: Fragment = CreateNewInventoryFragment()
                            // Passes the flag "InstoreReceiving" and the raw, untrimmed scanned
                            // text to the creation screen.
                            val args = Bundle()
                            args.putString("flag", "InstoreReceiving")
                            args.putString("sku", s)
                            f.arguments = args
                            val ft = requireActivity().supportFragmentManager.beginTransaction()
                            // The new fragment is added on top, not used to replace this one, and
                            // goes on the back stack. This fragment stays underneath with its list
                            // intact.
                            f.setTargetFragment(this, REQ_INSTORE_RECEIVING)
                            ft.addToBackStack("CreateNewInventoryFragment")
                            ft.add(R.id.fragment_container, f, "CreateNewInventoryFragment")
                            ft.commit()
                        }
                    )
                    .setNegativeButton(
                        "NO",
                        null
                    )
                    .setIcon(android.R.drawable.ic_dialog_alert).show()
            }

        }

    }

    /**
     * Converts the row to ProductDetailForSO2 through JSON, so fields carry over by their
     * serialised names. It then opens the edit dialog for that adapter position. If the dialog is
     * cancelled, after 100 ms the keyboard is hidden and the scan field takes focus again.
     */
    override fun callEditSummaryItem(inventory: Inventory, adapterPosition: Int) {
        val json = Gson().toJson(inventory)
        var objVar = Gson().fromJson(json, ProductDetailForSO2::class.java)
        Timber.d("PDSSSSS:\t"+Gson().toJson(objVar))
        val dialog = SummaryItemDialog(requireContext(), this, objVar)
        dialog.setParentPosition(adapterPosition)
        dialog.show()

        dialog.setOnCancelListener(DialogInterface.OnCancelListener {
            Handler().postDelayed({
                var imm: InputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view?.windowToken, 0)
                requestfocusScan()
            }, 100)
        })
    }

    /**
     * Debounces scanner input. Every change cancels the pending scanTask, and afterTextChanged
     * posts it again after delay when the watcher is active and next-line mode is off. For
     * example, a 12-character burst re-posts the task 12 times, so it runs once, delay ms after
     * the last character.
     */
    inner class MutableWatcher : TextWatcher {
        private var mActive = false

        fun setActive(active: Boolean) {
            mActive = active
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            //Nothing
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            mHandler.removeCallbacks(scanTask)
        }

        override fun afterTextChanged(s: Editable) {
            if (mActive) {

                var next_line = false
                // Reads the dashboard settings from the database on every text change.
                val dashboardSettings = dbH.getDashboardSettings(cache.getString("user_id"))
                if(dashboardSettings != null && dashboardSettings["scanner_next_line"] != null)
                    next_line = dashboardSettings["scanner_next_line"].toString().toBoolean()

                if (!next_line) {
                    mHandler.removeCallbacks(scanTask)
                    mHandler.postDelayed(scanTask, delay)
                }

            }
        }
    }

    /**
     * Turns the watcher off so that clearing the field cannot schedule another lookup. Newlines
     * left by the scanner's Enter are stripped before the lookup, and the watcher is turned back
     * on once the field is empty.
     */
    var scanTask: Runnable = Runnable {
        mWatcher.setActive(false)
        fetchItemAndAppend(requireView().findViewById<EditText>(R.id.et_scan).text.toString().replace("\n", ""))
        requireView().findViewById<EditText>(R.id.et_scan).setText("")
        mWatcher.setActive(true)
        GeneralUtils.hideKeyboard(requireView().findViewById<EditText>(R.id.et_scan))
    }


    /**
     * Converts the dialog's result back to Inventory and replaces the first row with the same SKU.
     * The edited row is moved to the end of the list.
     */
    override fun onUpdateSummaryItem(productDetailForSO: ProductDetailForSO2) {
        val json = Gson().toJson(productDetailForSO)
        var objVar = Gson().fromJson(json, Inventory::class.java)

        val items = ArrayList<Inventory>(receivingAdapter.all)
        for (m in items) {
            if (m.sku == objVar.sku) {
                items.remove(m)
                break
            }
        }
        items.add(objVar)
        receivingAdapter.updateItems(items)
    }

    /**
     * Stores the payload locally as "false" before sending it. After a response with a body, the
     * record is saved as "true" when its message contains "successfully" (ignoring case).
     * Otherwise it is saved as "false" with the message, or with the alert if there is no message.
     * Every response with a body, and every failure, clears the list. A null body only records
     * "Failed to Send." and keeps the items.
     */
    private fun callSaveToApiInventory(json: JsonObject) {
        ProgressDialogUtils.showDialog("Saving...", requireContext())

        // Parses the payload again into a separate JsonObject that is kept in the list for every
        // local status write.
        val map = JsonParser()
        val obj = map.parse(Gson().toJson(json)).asJsonObject
        val arr = arrayListOf<JsonObject>()
        arr.add(obj)

        val dbHelper = DBHelper(Constants.getMPID(), requireContext())
        dbHelper!!.insertUpdateInventory(arr, "false",null)

        Timber.d("PARAMS : " + Gson().toJson(json))

        val apiService = ApiClient.getClient(cache.getString("mobile_token"), context).create(
            ApiInterface::class.java)
        val request = apiService.saveEditStoreInventory(json)
        request.enqueue(object : Callback<Onres_Dynamic> {
            override fun onResponse(
                call: Call<Onres_Dynamic>,
                response: Response<Onres_Dynamic>
            ) {
                ProgressDialogUtils.dismissDialog()
                if(response.body()==null) {
                    dbHelper!!.insertUpdateInventory(arr, "false", "Failed to Send.")
                }else{
                    Timber.d("|SUCCESS| >> " + Gson().toJson(response.body()))
                    if (response.body()!!.message != null && response.body()!!.message.lowercase(Locale.getDefault()).contains("successfully")) {
                        dbHelper!!.insertUpdateInventory(arr,"true",response.body()!!.message)
                    } else if (response.body()!!.message != null) {
                        dbHelper!!.insertUpdateInventory(arr, "false",response.body()!!.message)
                    } else {
                        if (response.body()!!.alert != null) {
                            dbHelper!!.insertUpdateInventory(arr,"false",response.body()!!.alert)
                            Toast.makeText(context, "Item Saved.", Toast.LENGTH_SHORT).show()
                            receivingAdapter.clear()
                            // When the alert says "invalid token", the host activity logs the user
                            // out after the list has been cleared.
                            if (response.body()!!.alert.lowercase(Locale.getDefault()).contains("invalid token"))
                                (context as Main2Activity).forceLogout()
                            return
                        }
                    }
                    Toast.makeText(context, "Item Saved.", Toast.LENGTH_SHORT).show()
                    receivingAdapter.clear()
                }
            }

            // A network failure keeps the payload locally as unsent, with the exception message,
            // and clears the list.
            override fun onFailure(call: Call<Onres_Dynamic>, t: Throwable) {
                Toast.makeText(context, "Saved offline.", Toast.LENGTH_SHORT).show()

                Timber.d("|FAILED| >> " + t)

                // Save Offline
                dbHelper!!.insertUpdateInventory(arr, "false",t.message)

                ProgressDialogUtils.dismissDialog()
                receivingAdapter.clear()
            }
        })
    }

    /**
     * Left empty, so this adapter callback has no effect on this screen.
     */
    override fun callUpdateSiteTotal(productDetailForSO: Inventory, summary_position: Int) {
    }
}
