/*
 * Shows the product lines of a receiving submission in a list, lets the user add more products,
 * and posts the receiving to the server. Added products come back from
 * ReceivingProductListFragment through onDataSent and are appended to the shared receivingSubmit.
 * The go button runs the submission in a background coroutine. There, checkIfNeedToSplitReceiving
 * divides the lines into groups, and computeTotals sends each group through submitReceiving. The
 * result is then reported on the main thread. onCreate must read the arguments before
 * onViewCreated dereferences receivingSubmit, and `call` holds the latest request so onDestroy can
 * cancel it.
 */
package com.fentenor.superstore.fragment.receiving

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper
import com.fentenor.businesspack_db.model.PurchaseOrderItem
import com.fentenor.businesspack_db.model.ReceivingSubmit
import com.fentenor.businesspack_db.model.ReceivingSubmitProduct
import com.fentenor.businesspack_db.model.Supplier
import com.fentenor.businesspack_db.oncall_model.Onres_GenericReturn
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.Main2Activity
import com.fentenor.superstore.R
import com.fentenor.superstore.adapter.ReceivingSummaryListAdapter
import com.fentenor.superstore.rest.ApiClient
import com.fentenor.superstore.rest.ApiInterface
import com.fentenor.superstore.utils.EndlessRecyclerOnScrollListener
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.ProgressDialogUtils
import com.fentenor.superstore.widget.Btn_RobotoBold

import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.Call

import timber.log.Timber

class ReceivingSummaryFragment : androidx.fragment.app.Fragment(),
    ReceivingProductListFragment.FragmentCallback {
    /**
     * Holds the most recent request only; each submitReceiving reassigns it, so onDestroy cancels
     * just the last one.
     */
    private var call: Call<Onres_GenericReturn>? = null
    override fun onDestroy() {
        call?.cancel()
        super.onDestroy()
    }

    private val TAG = "ReceivingSummaryFragment"
    private var mHandler: Handler? = null
    private var cache: Cache? = null
    lateinit var mContext: Context
    private var bundle: Bundle? = null
    private var VIEW_LIST = 0
    var where = ""


    private val VIEW_PROGRESS = 1
    private val VIEW_NO_RESULT = 2
    private var endlessRecyclerOnScrollListener: EndlessRecyclerOnScrollListener? = null
    private lateinit var mLayoutManager: LinearLayoutManager
    private var mView: View? = null
    private var mPage = 1
    private val transaction_details = java.util.ArrayList<HashMap<String, String>>()
    private var recyclerViewAdapter: ReceivingSummaryListAdapter? = null
    private var receivingSubmit: ReceivingSubmit? = null
    private var supplier: Supplier? = null
    private var mode: Int = 0
    private var isFirstLoad = true

    override fun onResume() {
        super.onResume()
        mPage = 1
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Flag 0 shows the list, 1 the progress spinner and 2 the no-results panel; any other value
     * leaves visibility unchanged.
     */
    private fun hideShow(flag: Int) {
        when (flag) {
            0 -> {
                requireView().findViewById<ProgressBar>(R.id.progress_cycle).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.lin_no_results).visibility =
                    View.GONE
                requireView().findViewById<RecyclerView>(R.id.recyclerview).visibility =
                    View.VISIBLE
            }
            1 -> {
                requireView().findViewById<ProgressBar>(R.id.progress_cycle).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.lin_no_results).visibility =
                    View.GONE
                requireView().findViewById<RecyclerView>(R.id.recyclerview).visibility = View.GONE
            }
            2 -> {
                requireView().findViewById<ProgressBar>(R.id.progress_cycle).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.lin_no_results).visibility =
                    View.VISIBLE
                requireView().findViewById<RecyclerView>(R.id.recyclerview).visibility = View.GONE
            }
        }
    }

    companion object {

        /**
         * Argument bundle keys shared by both newInstance overloads and onCreate.
         */
        const val SUMMARY_LIST = "summary_list"
        const val MODE = "mode"
        const val RECEIVING_LIST = "receiving_list"
        const val SUPPLIER = "supplier"

        /**
         * The mode is read in onCreate. MODE_ADD_PRODUCT opens the product picker automatically
         * the first time the view is created.
         */
        const val MODE_PO_SUMMARY = 0
        const val MODE_ADD_PRODUCT = 1

        /**
         * Only this overload supplies the submission and supplier, which onViewCreated and
         * callAddProducts dereference with !!.
         */
        @JvmStatic
        fun newInstance(receivingSubmit: ReceivingSubmit, supplier: Supplier,  mode: Int) =
            ReceivingSummaryFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(SUMMARY_LIST, receivingSubmit)
                    putSerializable(SUPPLIER, supplier)
                    putInt(MODE, mode)
                }
            }

        /**
         * Stores only the purchase-order item list under RECEIVING_LIST; no submission or supplier
         * is set.
         */
        @JvmStatic
        fun newInstance(receivingItems: ArrayList<PurchaseOrderItem>?) =
            ReceivingSummaryFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(RECEIVING_LIST, receivingItems)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getSerializable yields null for missing keys, and getInt falls back to 0, which is
            // MODE_PO_SUMMARY.
            receivingSubmit = it.getSerializable(SUMMARY_LIST) as ReceivingSubmit?
            supplier = it.getSerializable(SUPPLIER) as Supplier?
            mode = it.getInt(MODE)

            val receivingList = it.getSerializable(RECEIVING_LIST) as ArrayList<PurchaseOrderItem>?
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        mContext = container!!.context
        mView = inflater.inflate(R.layout.fragment_receiving_summary, container, false)
        return mView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        cache = Cache.open("user")
        // Handler() binds to the looper of the calling thread, which is the main thread during
        // onViewCreated.
        mHandler = Handler()
        cache = Cache.getInstance(mContext)
        bundle = this.arguments

        (context as Main2Activity).changeTitle(22)

        mLayoutManager = LinearLayoutManager(mContext)

        val unusedList = ArrayList<Any>()

        requireView().findViewById<RecyclerView>(R.id.recyclerview).setHasFixedSize(true)

        requireView().findViewById<RecyclerView>(R.id.recyclerview).layoutManager = mLayoutManager

        // The adapter receives receivingSubmit's own product_details list, the same list
        // onDataSent later appends to.
        recyclerViewAdapter = ReceivingSummaryListAdapter(mContext, receivingSubmit!!.product_details, requireView().findViewById<RecyclerView>(R.id.recyclerview))
        requireView().findViewById<RecyclerView>(R.id.recyclerview).adapter = recyclerViewAdapter

        Timber.d("SIZE : ${receivingSubmit!!.product_details.size}")

        // isFirstLoad lives on the fragment instance, so returning from the picker recreates the
        // view without reopening the picker.
        if(mode == MODE_ADD_PRODUCT && isFirstLoad){
            isFirstLoad = false
            callAddProducts()
        }

        requireView().findViewById<Btn_RobotoBold>(R.id.go_btn).setOnClickListener {
            // Submission is skipped when the list shows no items.
            if(recyclerViewAdapter!!.itemCount > 0) {
                receivingCreatorCoroutines()
            }
        }

        requireView().findViewById<Btn_RobotoBold>(R.id.add_btn).setOnClickListener {
            callAddProducts()
        }


    }

    /**
     * Builds comma-joined purchase order ids and numbers from the lines whose purchase_order_id is
     * non-null, with no leading comma. For example, ids null, 5, 7 give "5,7". It also sums
     * amounts, discounts (via getIntVal) and quantities. It then writes these into the shared
     * receivingSubmit and submits it. Only product_details is restored afterwards; the ids and
     * totals keep this group's values.
     */
    private fun computeTotals(receivingSubmitProduct: ArrayList<ReceivingSubmitProduct>) : Boolean{
        var total_amount: Double = 0.0
        var total_discount: Double = 0.0
        var total_item: Int = 0
        var pId = ""
        var pNum = ""
        var addComma = true
        for (rsp in receivingSubmitProduct){
            Timber.d("receivingSubmitProduct : ${rsp.quantity}")
            if(addComma) {
                if(rsp.purchase_order_id != null) {
                    pId += rsp.purchase_order_id
                    pNum += rsp.purchase_order_number
                    addComma = false
                }
            } else {
                if(rsp.purchase_order_id != null) {
                    pId += ",${rsp.purchase_order_id}"
                    pNum += ",${rsp.purchase_order_number}"
                }
            }
            total_amount += rsp.amount.toDouble()
            total_discount += GeneralUtils.getIntVal(rsp.discount)
            total_item += rsp.quantity
        }

        val allProducts = receivingSubmit!!.product_details
        val rs = receivingSubmit!!.apply {
            this.product_details = receivingSubmitProduct
            this.purchase_order_id = pId
            this.purchase_order_number = pNum
            this.total_amount = total_amount
            this.total_discount = total_discount
            this.total_item = total_item
        }

        // The finally block restores the full product list even if submitReceiving throws, so the
        // next group and the UI still see every line.
        try {
            return submitReceiving(rs)
        } finally {
            receivingSubmit!!.product_details = allProducts
        }
    }

    /**
     * Divides the adapter's lines into an original group and a new group. A line with null
     * orig_quantity is new. A line whose quantity exceeds orig_quantity is split into two copies.
     * Example: orig "10", quantity 14, price 2.5 gives an original copy of 10 at 25.0 and a new
     * copy of 4 at 10.0 with orig_quantity null. All other lines go to the original group
     * unchanged.
     */
    private fun checkIfNeedToSplitReceiving(): Boolean{
        var originalReceivingProducts = ArrayList<ReceivingSubmitProduct>()
        var newProducts = ArrayList<ReceivingSubmitProduct>()

        for(product in recyclerViewAdapter!!.all){
            Timber.d("Product ${product.orig_quantity} ${product.quantity}")
            if(product.orig_quantity == null) {
                newProducts.add(product)
            } else if(GeneralUtils.getIntVal(product.orig_quantity) < product.quantity) {
                //need to split since new quantity is higher
                //create 2 products
                var onCopy1 = ReceivingSubmitProduct()
                var onCopy2 = ReceivingSubmitProduct()

                onCopy1 = copyReceivingProduct(product, onCopy1)
                onCopy2 = copyReceivingProduct(product, onCopy2)

                onCopy1.quantity =  GeneralUtils.getIntVal(product.orig_quantity)
                onCopy1.amount =  GeneralUtils.getIntVal(product.orig_quantity)*product.price
                onCopy2.quantity = product.quantity - GeneralUtils.getIntVal(product.orig_quantity)
                onCopy2.orig_quantity = "0"
                onCopy2.amount = onCopy2.quantity*product.price
                onCopy2.orig_quantity = null

                originalReceivingProducts.add(onCopy1)
                newProducts.add(onCopy2)
            } else {
                originalReceivingProducts.add(product)
            }
        }

        // The && short-circuits, so the new group is sent only if the original group succeeded.
        // The original group is always sent, even when it is empty with zero totals.
        return if(newProducts.size > 0) computeTotals(originalReceivingProducts) && computeTotals(newProducts) else computeTotals(originalReceivingProducts)
    }

    /**
     * Copies the fields into onCopy and returns that same object; the caller then overrides
     * quantity, amount and orig_quantity.
     */
    private fun copyReceivingProduct(copyThis: ReceivingSubmitProduct, onCopy: ReceivingSubmitProduct): ReceivingSubmitProduct {
        onCopy.apply {
            add_product = copyThis.add_product
            alias = copyThis.alias
            company = copyThis.company
            company_id = copyThis.company_id
            description = copyThis.description
            discount = copyThis.discount
            discounted_price = copyThis.discounted_price
            equivalent = copyThis.equivalent
            id = copyThis.id
            is_update = copyThis.is_update
            location = copyThis.location
            lowest_quantity = copyThis.lowest_quantity
            lowest_unit = copyThis.lowest_unit
            orig_quantity = copyThis.orig_quantity
            price = copyThis.price
            principal = copyThis.principal
            promo_price = copyThis.promo_price
            purchase_order_id = copyThis.purchase_order_id
            purchase_order_item_id = copyThis.purchase_order_item_id
            purchase_order_number = copyThis.purchase_order_number
            quantity = copyThis.quantity
            sku = copyThis.sku
            stocks = copyThis.stocks
            unit = copyThis.unit
            stocks = copyThis.stocks
            update_tag = copyThis.update_tag
            update_value = copyThis.update_value
            weight = copyThis.weight
        }

        return onCopy
    }

    /**
     * Builds the client with the cached mobile_token and stores the request in `call`. It then
     * executes the request synchronously, so it must run off the main thread. It returns true only
     * when the response body's result text contains "Successfully". A null body, any other text,
     * or an IOException returns false, while other exceptions propagate to the caller.
     */
    private fun submitReceiving(receivingSubmit: ReceivingSubmit): Boolean {
        val apiService = ApiClient.getClient(cache!!.getString("mobile_token"), mContext).create(ApiInterface::class.java)
        call = apiService.submitReceiving(receivingSubmit)

        var result: Onres_GenericReturn?

        Timber.d("Creating receiving report...")

        val db = DBHelper(Constants.getMPID(), mContext)
        var db_list: ArrayList<JsonObject?>
        db_list = ArrayList<JsonObject?>()
        val gson = Gson()
        val gsonObject1 = gson.toJson(receivingSubmit)
        val jsonObject = JsonParser().parse(gsonObject1).asJsonObject
        db_list.add(jsonObject)

        // Takes a local reference to the request just created, so execution uses this request even
        // if the field changes.
        val call = this.call!!

        try {
            // execute() blocks until the response arrives. body() is null for non-2xx responses,
            // which falls through to false.
            result = call.execute().body()
            if(result != null) {
                if (result.result?.contains("Successfully") == true) {
                    return true
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Passes customer and supplier details to ReceivingProductListFragment, which replaces the
     * fragment container and goes onto the back stack. This fragment is registered as its
     * callback, so the chosen products return through onDataSent. This requires both
     * receivingSubmit and supplier to be non-null.
     */
    private fun callAddProducts(){
        val bundle_customer: MutableMap<String, String> = HashMap()
        bundle_customer["customer_id"] = receivingSubmit!!.customer_id
        bundle_customer["company_id"] = supplier!!.company_id
        bundle_customer["company_name"] = supplier!!.company_name
        bundle_customer["company_address"] = supplier!!.default_address
        bundle_customer["principal"] = supplier!!.principal

        Timber.d("Address : ${supplier!!.default_address}")

        val args = Bundle()
        // The values are wrapped in a HashMap because putSerializable needs a Serializable, which
        // a plain MutableMap type is not.
        args.putSerializable("bundle_customer", HashMap(bundle_customer))
        args.putString("pageFlag", "")

        val fragment = ReceivingProductListFragment.newInstance()
        fragment.arguments = args
        fragment.setFragmentCallback(this)
        val tran = (mContext as Main2Activity).supportFragmentManager.beginTransaction()
        tran.replace(R.id.fragment_container, fragment).addToBackStack("ReceivingProductListFragment")
        tran.commit()
    }

    /**
     * The blocking network calls run in a GlobalScope coroutine on a background dispatcher. Only
     * the toast and back-stack work switches back to the main thread.
     */
    private fun receivingCreatorCoroutines(){
        ProgressDialogUtils.showDialog("Creating receiving report.", context)
        GlobalScope.launch {
            val receivingCreatorRes = checkIfNeedToSplitReceiving()

            withContext(Dispatchers.Main){
                // The fragment may have been removed while the request ran; returning early avoids
                // touching its context and fragmentManager.
                if(!isAdded) return@withContext
                if(receivingCreatorRes){
                    Toast.makeText(
                        mContext,
                        "Successfully created Receiving report.",
                        Toast.LENGTH_SHORT
                    ).show()
                    // On success, pops the four most recent back-stack entries, one call per
                    // entry.
                    fragmentManager!!.popBackStack()
                    fragmentManager!!.popBackStack()
                    fragmentManager!!.popBackStack()
                    fragmentManager!!.popBackStack()
                } else {
                    Toast.makeText(
                        mContext,
                        "Error encountered.",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

        }
    }

    /**
     * Appends the picked products to the same list the adapter was built on; duplicates are not
     * filtered.
     */
    override fun onDataSent(receivingSubmitProducts: ArrayList<ReceivingSubmitProduct>) {
        Timber.d("onDataSent ${receivingSubmitProducts.size}")
        receivingSubmit!!.product_details.addAll(receivingSubmitProducts)
    }
}
