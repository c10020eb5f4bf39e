package com.fentenor.superstore.fragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper
import com.fentenor.businesspack_db.model.CouchDiscount
import com.fentenor.businesspack_db.model.Priority
import com.fentenor.businesspack_db.model.ReturnItem
import com.fentenor.businesspack_db.model.Sales
import com.fentenor.businesspack_db.model.instore_voucher.Voucher
import com.fentenor.businesspack_db.model.promo.Promo
import com.fentenor.businesspack_db.model.promo.Qualifier
import com.fentenor.businesspack_db.oncall_model.Onres_Customer
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Main2Activity
import com.fentenor.superstore.R
import com.fentenor.superstore.adapter.ReturnItemsAdapter
import com.fentenor.superstore.adapter.SalesAdapter
import com.fentenor.superstore.adapter.ordersummary.DiscountAdapter
import com.fentenor.superstore.dialog.SummaryItemDialog
import com.fentenor.superstore.fragment.order_booking_v2.SalesOrderSummaryAdapter
import com.fentenor.superstore.fragment.voucher.VoucherApiUtils
import com.fentenor.superstore.utils.SalesOrderUtils
import retrofit2.Call

/**
 * Order summary screen. It must be hosted by Main2Activity, because onDestroy casts its context to
 * that class and would throw otherwise.
 */
class OrderSummaryFragment : Fragment(), View.OnClickListener, SalesOrderSummaryAdapter.AdapterCallback, SalesOrderUtils.AdapterCallback
, SummaryItemDialog.DialogCallback, VoucherApiUtils.VoucherApiUtilsCallBack {

    private val TAG = "OrderSummaryFragment"

    private var mView: View? = null
    private var call: Call<Onres_Customer>? = null
    lateinit var mContext: Context

    var temp_total: Double = 0.0

    var dbH: DBHelper? = null

    var dataAdapter: SalesOrderSummaryAdapter? = null
    var dataReturnAdapter: ReturnItemsAdapter? = null
    var discountAdapter: DiscountAdapter? = null
    var freeDataAdapter: SalesAdapter? = null
    var couchDiscount: CouchDiscount? = null

    var bundle: Bundle? = null
    lateinit var customer: HashMap<String, String>
    private var pageFlag: String? = null

    lateinit var cache: Cache

    private var mFooter: View? = null
    private var mFooterListDiscount: View? = null

    var total_discount_amount = 0.0
    var total_discount = 0.0
    var total_discounted_amount: Double = 0.0
    var vatable_sales: Double = 0.0
    var total: Double = 0.0
    var has_promo_free_items: Boolean = false
    var is_qualified_promo: Boolean = false

    var selected_promo: Promo? = null
    var selected_qualifier: Qualifier? = null

    var vat: Double = 0.0
    var weight: Double = 0.0
    var volume_exist: Boolean = false
    private var salesResponse: Call<HashMap<String, Any>>? = null

    private var draft_index: String? = null

    private var salesOrderUtils: SalesOrderUtils ?= null

    private var S_ID: String? = null
    private var address: String? = null
    private var contact_number: String? = null

    private var orderSummaryLayout: View? = null
    var totalVoucherAvailable = 0

    private var voucherApiUtils: VoucherApiUtils ?= null

    var total_selected_vouchers: Double = 0.0

    var salesList = ArrayList<Sales>()
    var salesList_SELECTED = ArrayList<Sales>()
    private val free_list_ctr = ArrayList<Sales>()
    private var list_ctr = ArrayList<Sales>()
    private val returnList = ArrayList<ReturnItem>()
    private var list_ctr_return = ArrayList<ReturnItem>()
    var discountmap: MutableList<HashMap<String, String>> = ArrayList()
    var volume_type: String = ""
    var priorities = ArrayList<Priority>()
    var couchDiscountType: String = ""
    var selected_promo_return = ArrayList<Promo>()
    var selectedVouchers = ArrayList<Voucher>()
    var selectedPromoHash = HashMap<String, Promo>()
    var selectedQualifierHash = HashMap<String, Qualifier>()
    var selectedPromoVoucherHash = HashMap<String, Promo>()
    var selectedQualifierVoucherHash = HashMap<String, Qualifier>()
    var selectedPromoHashUnclaimable = HashMap<String, Promo>()

    lateinit var fusedLocationClient: FusedLocationProviderClient
    var locationRequest = LocationRequest()
    lateinit var locationCallback: LocationCallback
    lateinit var locationResult: LocationResult

    // The handler is bound to the main looper, so the posted computeRunnable runs on the UI
    // thread.
    var summaryHandler = Handler(Looper.getMainLooper())
    // This is kept as one instance so that removeCallbacks can match and cancel a pending post of
    // it.
    private var computeRunnable = Runnable { computeTotalVat2Runner() }

    companion object {
        const val ACTIVITY_CUSTOMER_SELECTION = 103
        const val GET_PROMO = "get_promo"
        const val POST_SALES_ORDER = "post_sales_order"
        const val POST_SALES_ORDER_TO_DRAFT = "post_sales_order_to_draft"
        const val POST_SALES_ORDER_TO_OUTBOX = "post_sales_order_to_outbox"
        const val DRAFT_TYPE_ORDER_BOOKING = "order_booking"

        private var mContext1: Context? = null

        /**
         * Values for discount scope: one applies to the whole transaction, the other to each line
         * item.
         */
        const val PER_TOTAL = "total_transaction"
        const val PER_ITEM = "per_line_item"
    }


    override fun onDestroy() {
        // Cancels an in-flight sales request so that its callback does not arrive after the
        // fragment is gone.
        salesResponse?.cancel()

        // Clears the selection flag on every loaded item before teardown.
        if(salesList.size!=0){
            for(item in salesList)
                item.isSelected = false
        }
        // The flag is set before the activity re-enables the spinner and changes the title, so
        // that code can see this screen was the caller.
        Main2Activity.isFromOrderSummary = true
        (context as Main2Activity).enableNDisableRetWsSpinner(true)
        (context as Main2Activity).changeTitle(3)

        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mView = inflater.inflate(R.layout.fragment_order_summary, container, false)

        // Throws if the view is created without a parent container.
        mContext = container!!.context

        // Location updates are requested every time the view is created.
        getLocationUpdates()

        return mView
    }
}
