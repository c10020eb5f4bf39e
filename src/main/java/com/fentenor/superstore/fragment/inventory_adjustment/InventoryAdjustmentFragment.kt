/*
 * Shows stored inventory rows in a paged list and lets the user submit the approved counts as new
 * stock levels. onViewCreated builds the adapter and scroll listener and posts runnableDBLoader,
 * which reloads from page 1. Later pages are read by dBLoader on a background coroutine and merged
 * in by appendToList on the main thread. On submit, the approved rows are copied into a movement
 * document, rewritten locally with counted as the new stock, and saved through DBHelper. Depending
 * on the dashboard setting, createMovement then records a movement and posts it to the API,
 * logging the result locally.
 */
package com.fentenor.superstore.fragment.inventory_adjustment

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper
import com.fentenor.businesspack_db.model.Inventory
import com.fentenor.businesspack_db.model.ProductDetailForSO2
import com.fentenor.businesspack_db.model.SOWithProduct2
import com.fentenor.businesspack_db.oncall_model.Onres_Dynamic
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.Main2Activity
import com.fentenor.superstore.R
import com.fentenor.superstore.lin.LinearLayoutManagerWrapper
import com.fentenor.superstore.rest.ApiClient
import com.fentenor.superstore.rest.ApiInterface
import com.fentenor.superstore.utils.EndlessRecyclerOnScrollListener
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.ProgressDialogUtils
import com.fentenor.superstore.widget.Btn_RobotoBold
import com.fentenor.superstore.widget.Textview_OpenSansSemiBold

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.matomo.sdk.extra.TrackHelper

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

/**
 * Needs a Main2Activity host, because onCreateView casts the context to it to change the title and
 * read the tracker.
 */
class InventoryAdjustmentFragment : Fragment() {
    private var dbHelper: DBHelper? = null
    private var mContext: Context? = null
    private var mView: View? = null
    private var firebaseAnalytics: FirebaseAnalytics? = null
    private var handler: Handler? = null
    private var linearLayoutManagerWrapper: LinearLayoutManagerWrapper? = null
    private var endlessRecyclerOnScrollListener: EndlessRecyclerOnScrollListener? = null
    /**
     * Holds the movement document that submit builds from the approved rows before their variances
     * are reset.
     */
    private var soWithProduct = SOWithProduct2()

    /**
     * Opened under "user" in onCreateView and later read for user_id, store and database names, so
     * submit works only after the view is created.
     */
    var cache: Cache? = null

    companion object {
        /**
         * Kept in the companion, so it is reached through the class rather than an instance; each
         * onViewCreated replaces it with a new adapter.
         */
        var itemAdapter : InventoryAdjustmentRecyclerViewAdapter? = null
    }

    /**
     * The class's simple name, passed to the adapter as its flag.
     */
    val FLAG_INVENTORY_ADJUSTMENT = javaClass.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built from Constants.getMPID() and the host activity; every local read and write in this
        // class goes through this helper.
        dbHelper = DBHelper(Constants.getMPID(), activity)
        mContext = context
    }

    @SuppressLint("ResourceType")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mView = inflater.inflate(R.layout.fragment_inventory_adjustment, container, false)
        // The tracking calls below use the application tracker, which is null when the activity or
        // application is absent.
        cache = Cache.open("user")
        (context as Main2Activity).changeTitle(4)
        handler = Handler()

        val app = (activity as Main2Activity?)?.businessPackApplication
        val tracker = app?.tracker
        TrackHelper.track().screen("/InventoryAdjustmentFragment").title("Inventory Adjustment Screen").with(tracker)
        TrackHelper.track().download().with(tracker)

        // Obtain the FirebaseAnalytics instance.
        firebaseAnalytics = Firebase.analytics
        firebaseAnalytics!!.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param(FirebaseAnalytics.Param.SCREEN_NAME, "Inventory Adjustment Screen")
            param(FirebaseAnalytics.Param.SCREEN_CLASS, "MainActivity")
        }

        return mView
    }

    override fun onDestroyView() {
        // Drops a pending reload, such as the 500 ms one posted by submit, so it cannot run after
        // the view is destroyed.
        handler?.removeCallbacks(runnableDBLoader)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The adapter starts empty; rows arrive only through appendToList.
        val sourceList: MutableList<Inventory> = ArrayList()
        linearLayoutManagerWrapper = LinearLayoutManagerWrapper(context)
        itemAdapter = InventoryAdjustmentRecyclerViewAdapter(this, context, sourceList, FLAG_INVENTORY_ADJUSTMENT)
        itemAdapter!!.setHasStableIds(true)

        // Each scroll near the end loads the next page by calling dBLoader(false), which appends
        // rather than replaces.
        endlessRecyclerOnScrollListener = object : EndlessRecyclerOnScrollListener(linearLayoutManagerWrapper) {
            override fun onLoadMore() {
                Timber.d("onLoadMore>>>mPage\t$mPage")
                dBLoader(false)
            }
        }

        requireView().findViewById<RecyclerView>(R.id.recycler_view).isNestedScrollingEnabled = false
        requireView().findViewById<RecyclerView>(R.id.recycler_view).layoutManager = linearLayoutManagerWrapper
        requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter = itemAdapter
        requireView().findViewById<RecyclerView>(R.id.recycler_view).addOnScrollListener(endlessRecyclerOnScrollListener!!)
        // Removing before posting leaves at most one initial reload queued, even if the view is
        // recreated quickly.
        handler!!.run {
            removeCallbacks(runnableDBLoader)
            handler!!.post(runnableDBLoader)
        }
        GeneralUtils.setupParent(view, context)
        initOnClick()
    }

    private fun initOnClick() {
        requireView().findViewById<Btn_RobotoBold>(R.id.btn_submit).setOnClickListener {
            val list = mutableListOf<Inventory>()
            // The approved rows are copied so that the emptiness check works on a snapshot of the
            // adapter's list.
            list.addAll(itemAdapter!!.approvedList)
            // submit reads product_details[0] later, so it must only be reached with at least one
            // approved row; an empty list shows a toast instead.
            if(list.size != 0){
                AlertDialog.Builder(context)
                        .setTitle("Confirmation")
                        .setMessage("Submitting these inventory counts/adjustments will overwrite the current stock counts of the specified items, are you sure you want to continue?")
                        .setPositiveButton("YES") { dialog, whichButton ->
                            submit()
                        }
                        .setNegativeButton(android.R.string.no, null).setIcon(android.R.drawable.ic_dialog_alert).show()

            }else{
                Toast.makeText(context, "Nothing to submit yet.", Toast.LENGTH_SHORT).show()
            }
        }
    }

    @SuppressLint("LongLogTag", "NewApi")
    private fun submit() {
        ProgressDialogUtils.showDialog("Submitting...", context)
        val type = object : TypeToken<JsonObject?>() {}.type
        val invJsonObjectList = ArrayList<JsonObject?>()
        val inventoryList = mutableListOf<Inventory>()

        // A copy of the approved rows; the loop below edits these Inventory objects in place.
        inventoryList.addAll(itemAdapter!!.approvedList)

        // Built before the loop below because it reads units[0].variance, which the loop then sets
        // to "0"; in the other order every movement quantity would be zero.
        soWithProduct = createSOWithProductForMovement(inventoryList)
        // The counted value becomes the new stock. For example, counted "12" against a stock of 10
        // sets stock_count, actual and available to 12, then resets counted and variance to "0" on
        // the row and its first unit.
        for (i in inventoryList.indices) {
            val newStock = inventoryList[i].units[0].counted
            inventoryList[i].units[0].stock_count = newStock
            inventoryList[i].actual = newStock.toString()

            inventoryList[i].units[0].counted = "0"
            inventoryList[i].counted = "0"
            inventoryList[i].units[0].variance = "0"
            inventoryList[i].variance = "0"
            inventoryList[i].setAvailable(newStock)
        }
        // Each Inventory is turned into a JsonObject by serialising it with Gson and parsing the
        // text back.
        for (inventory in inventoryList) {
            val jsonObject = Gson().fromJson(Gson().toJson(inventory), type) as JsonObject?
            invJsonObjectList.add(jsonObject)
        }
        dbHelper!!.insertUpdateInventoryAdjustmentTable(invJsonObjectList)
        // The approved list is cleared and the list reloads from page 1 after 500 ms, so it shows
        // the rows as just saved.
        itemAdapter!!.clearApprovedList()
        handler!!.removeCallbacks(runnableDBLoader)
        handler!!.postDelayed(runnableDBLoader, 500)

        dbHelper!!.insertExtruckInventoryStatus(invJsonObjectList, "on")

        // A missing "inventory_movement" key counts as enabled. A value that parses as true
        // (case-insensitive "true") also creates the movement. Any other value only closes the
        // progress dialog.
        val dashboardSettings = dbHelper!!.getDashboardSettings(cache!!.getString("user_id"))
        if (dashboardSettings["inventory_movement"]!=null){
            if (java.lang.Boolean.parseBoolean(dashboardSettings["inventory_movement"])) {
                Timber.d("createMovement>>>Enabled")
                createMovement(null, soWithProduct, invJsonObjectList)
            } else {
                ProgressDialogUtils.dismissDialog()
            }
        }else {
            createMovement(null, soWithProduct, invJsonObjectList)
        }

    }

    /**
     * Used for the first load and after every submit: it resets the scroll listener and page
     * counter, then loads page 1 with replace set, so stale rows are dropped.
     */
    var runnableDBLoader: Runnable = Runnable {
        endlessRecyclerOnScrollListener!!.reset()
        mPage = 1
        dBLoader(true)
    }

    var mPage = 1
    /**
     * The page is read on a background coroutine. mPage is read when the query starts and is
     * incremented only after the rows are appended on the main thread; a page that comes back
     * after the view is gone is dropped.
     */
    fun dBLoader(replace: Boolean) {
        GlobalScope.launch {
            val list = dbHelper!!.getInventoryAdjustmentTableData(mPage)
            withContext(Dispatchers.Main) {
                // A null view means onDestroyView has already run, so the page is discarded and
                // mPage does not advance.
                if (view == null) return@withContext
                appendToList(list, replace)
                mPage++
            }
        }
    }

    fun appendToList(result: List<Inventory>, replace: Boolean) {
        // With replace set, the adapter is cleared first, so the merged list below holds only the
        // new page.
        if (replace) {
            itemAdapter!!.clear()
        }

        val mergedList = mutableListOf<Inventory>()
        // The current rows are copied before being merged. For example, 20 shown rows plus a page
        // of 20 give a 40-row list handed to updateItems.
        val mCurrentList = ArrayList<Inventory>(itemAdapter!!.list)
        mergedList.addAll(mCurrentList)
        mergedList.addAll(result)

        itemAdapter!!.updateItems(mergedList)
        // An empty result shows the "nothing to display" text and hides the list; otherwise the
        // reverse, so exactly one of the two is visible.
        if (mergedList.size == 0) {
            val mVisible = requireView().findViewById<Textview_OpenSansSemiBold?>(R.id.tv_nothing_to_display)
            mVisible?.visibility = View.VISIBLE

            val mGone = requireView().findViewById<RecyclerView?>(R.id.recycler_view)
            mGone?.visibility = View.GONE
        } else {
            val mVisible = requireView().findViewById<Textview_OpenSansSemiBold?>(R.id.tv_nothing_to_display)
            mVisible?.visibility = View.GONE

            val mGone = requireView().findViewById<RecyclerView?>(R.id.recycler_view)
            mGone?.visibility = View.VISIBLE
        }
    }

    private fun createSOWithProductForMovement(inventoryList: MutableList<Inventory>): SOWithProduct2 {
        // All header fields come from Constants, the "user" cache and the current timestamp;
        // customer_name and customer_id are not set here and keep whatever SOWithProduct2 starts
        // with.
        val soWithProduct = SOWithProduct2()
        soWithProduct.db_identifier = Constants.getDbIdentifier()
        soWithProduct.user_id = cache!!.getString("user_id")
        soWithProduct.dated_at = GeneralUtils.getTimestamp()
        soWithProduct.warehouse_db_name = cache!!.getString("warehouse_db_name")
        soWithProduct.document_db_name = cache!!.getString("document_db_name")

        soWithProduct.process_type = "adjustment"
        soWithProduct.document_name = "adjustment"
        soWithProduct.store_id = cache!!.getString("store_id")

        val product_list: ArrayList<ProductDetailForSO2> = ArrayList<ProductDetailForSO2>()
        inventoryList.forEach {
            val pd = ProductDetailForSO2()
            pd.sku = it.sku
            pd.description = it.description
            // Quantity is the first unit's variance parsed as a Double, so "-3" becomes -3.0. A
            // non-numeric variance throws NumberFormatException.
            pd.quantity = it.units[0].variance.toDouble()
            pd.unit_name = it.units[0].unit
            pd.units = it.units
            product_list.add(pd)
        }
        soWithProduct.product_details = product_list
        return soWithProduct
    }

    @SuppressLint("LongLogTag")
    private fun createMovement(transactionID : String?, soWithProduct: SOWithProduct2, invJsonObjectList :List<JsonObject?>) {
        Timber.d("createMovement>>>invJsonObjectList\t${Gson().toJson(invJsonObjectList)}")
        // Flattens the document into the key set the movement API receives; document_id and s_id
        // fall back to "" when transactionID is null, as it is in every call from submit.
        val invoiceMap: MutableMap<String, Any> = HashMap()
        invoiceMap["db_identifier"] = soWithProduct.db_identifier
        invoiceMap["user_id"] = soWithProduct.user_id
        invoiceMap["api_type"] = "mobile"
        invoiceMap["date"] = soWithProduct.dated_at
        invoiceMap["warehouse_db_name"] = soWithProduct.warehouse_db_name
        invoiceMap["document_db_name"] = soWithProduct.document_db_name
        invoiceMap["company_name"] = soWithProduct.customer_name
        invoiceMap["customer_name"] = soWithProduct.customer_name
        invoiceMap["customer_id"] = soWithProduct.customer_id
        invoiceMap["process_type"] = soWithProduct.process_type
        invoiceMap["document_name"] = soWithProduct.document_name
        invoiceMap["document_id"] = transactionID?: ""
        invoiceMap["document_number"] = ""
        invoiceMap["product_details"] = soWithProduct.product_details

        invoiceMap["dated_at"] = soWithProduct.dated_at
        invoiceMap["created_at"] = soWithProduct.dated_at
        invoiceMap["db_doc_type"] = "Inventory Adjustment"
        invoiceMap["store_id"] = soWithProduct.store_id
        invoiceMap["s_id"] = transactionID?:""
        // Summarises the products by the first description. For example, three products starting
        // with "Rice" give "Rice & 2 Other/s", and one product gives just its description.
        if(soWithProduct.product_details.size > 1){
            invoiceMap["description"] = soWithProduct.product_details[0].description+" & "+(soWithProduct.product_details.size - 1)+" Other/s"
        }else{
            invoiceMap["description"] = soWithProduct.product_details[0].description
        }
        val gson = Gson()
        //  Convert the Map to JsonObject
        val jsonObject = gson.fromJson(gson.toJson(invoiceMap), JsonElement::class.java).asJsonObject
        val jsonObjectList: MutableList<JsonObject> = ArrayList()
        jsonObjectList.add(jsonObject)
        Timber.d("createMovement>>>jsonObjectList\t${Gson().toJson(jsonObjectList)}")

        // The movement is stored with flag "false" before the request, so a local record exists
        // even if the call never returns; each callback branch stores it again with the outcome.
        dbHelper!!.insertGenerateMovement(jsonObjectList, "false", null)
        //Send to api
        val mobileToken = Cache.open().getString("mobile_token")
        val apiService = ApiClient.getClient(mobileToken, context).create(ApiInterface::class.java)
        val call2 = apiService.generateMovement(jsonObject)
        // Retrofit on Android runs these callbacks on the main thread, so the toasts and dialog
        // dismissal below run there.
        call2.enqueue(object : Callback<Onres_Dynamic> {
            @SuppressLint("LongLogTag")
            override fun onResponse(call: Call<Onres_Dynamic>, response: Response<Onres_Dynamic>) {
                Timber.d("createMovement>>>onResponse\t${Gson().toJson(response.body())}")
                // Success is a case-insensitive "successful" in the message, as in "Movement
                // Successful". It is logged with "true" and the server message; otherwise the
                // alert, or the null-return string, is logged with "false".
                if (response.body() != null && response.body()!!.message.lowercase().contains("successful")) {
                    dbHelper!!.insertGenerateMovement(jsonObjectList, "true", response.body()!!.message)

                    Toast.makeText(context, "Inventory item/s stock count/s updated.", Toast.LENGTH_SHORT).show()
                    ProgressDialogUtils.dismissDialog()
                } else if (response.body() != null && response.body()!!.alert != null) {
                    dbHelper!!.insertGenerateMovement(jsonObjectList, "false", response.body()!!.alert)
                    Toast.makeText(context, "Inventory adjustment failed.", Toast.LENGTH_SHORT).show()
                    ProgressDialogUtils.dismissDialog()
                } else {
                    dbHelper!!.insertGenerateMovement(jsonObjectList,"false", resources.getString(R.string.api_return_is_null))
                    Toast.makeText(context, "Inventory adjustment failed.", Toast.LENGTH_SHORT).show()
                    ProgressDialogUtils.dismissDialog()
                }
            }

            @SuppressLint("LongLogTag")
            override fun onFailure(call: Call<Onres_Dynamic>, t: Throwable) {
                Timber.d("createMovement>>>onFailure\t${t.message}")
                // A network or conversion failure is logged with "false" and the exception
                // message, which may be null.
                dbHelper!!.insertGenerateMovement(jsonObjectList,"false", t.message)
                Toast.makeText(context, "Inventory adjustment failed.", Toast.LENGTH_SHORT).show()
                ProgressDialogUtils.dismissDialog()
            }
        })
    }
}
