/*
 * Reviews the lines handed over from the booking screen, lets the user tick lines and apply
 * promos, vouchers, loan credit and loyalty points, then submits an order memo or return slip or
 * stores a draft. applyBundle loads salesList, list_ctr and free_list_ctr (or the return lists)
 * from the arguments, and ticking a line moves it into salesList_SELECTED. Promo qualification
 * fills selectedPromoHash and selectedQualifierHash, which applySelectedPromoVoucherAsPromo turns
 * into discountmap. Every change calls computeTotalVat2, which debounces computeTotalVat2Runner;
 * the runner sums the ticked lines off the main thread and computeCardOption subtracts promos and
 * checked cards. Submitting reads total, vat and weight from the last run.
 */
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
import com.fentenor.superstore.utils.MainActivityUtils
import com.fentenor.businesspack_db.oncall_model.Onres_Dynamic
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
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.location.LocationServices
import com.google.android.material.card.MaterialCardView
import com.google.gson.Gson
import com.fentenor.businesspack_db.model.SettingsConfig
import com.fentenor.superstore.Constants
import com.fentenor.superstore.fragment.voucher.VoucherSelection
import com.fentenor.superstore.utils.DecimalDigitsInputFilterUtils
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.PolicyChecker
import com.fentenor.superstore.utils.ProgressDialogUtils
import com.fentenor.superstore.widget.Btn_RobotoBold
import com.fentenor.superstore.widget.Edittext_SourceSansProRegular
import timber.log.Timber
import java.util.HashMap
import java.util.Locale
import kotlin.math.roundToInt
import android.widget.CheckBox
import androidx.fragment.app.FragmentTransaction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import android.widget.RelativeLayout
import android.widget.Switch
import com.google.gson.reflect.TypeToken
import com.fentenor.superstore.widget.Textview_RobotoBold
import com.fentenor.superstore.widget.Textview_RobotoMedium
import java.lang.reflect.Type
import android.widget.Toast
import com.fentenor.superstore.rest.ApiClient
import com.fentenor.superstore.rest.ApiInterface
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import retrofit2.Callback
import retrofit2.Response
import com.fentenor.businesspack_db.model.ReturnSlip
import com.fentenor.superstore.fragment.kabisig_order_booking_v2.KabisigOrderBookingFragment
import com.fentenor.superstore.fragment.order_booking_v2.OrderBookingFragment
import androidx.recyclerview.widget.LinearLayoutManager
import java.util.ArrayList
import android.app.AlertDialog
import android.content.Intent
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.fentenor.superstore.activity.CustomerSearchActivity
import com.fentenor.superstore.utils.ReturnSlipCacheUtils
import java.io.File
import org.matomo.sdk.extra.TrackHelper
import com.fentenor.businesspack_db.model.instore_stocktransfer.InventoryShort
import android.view.inputmethod.InputMethodManager
import com.fentenor.businesspack_db.model.ProductDetailForSO2
import com.fentenor.superstore.adapter.ordersummary.FreeItemAdapter
import androidx.constraintlayout.widget.ConstraintLayout
import com.amazonaws.services.s3.model.PutObjectRequest
import com.fentenor.superstore.mvvm.ui.login.LoginActivity
import com.fentenor.superstore.utils.S3Util
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.CoroutineExceptionHandler
import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import com.fentenor.businesspack_db.model.Customer

/**
 * Order summary screen. It must be hosted by Main2Activity, because onDestroy casts its context to
 * that class and would throw otherwise.
 *
 * Order summary screen. Promo vouchers and plain vouchers are kept apart, and totals are
 * recomputed through computeTotalVat2 after every change to the selection.
 *
 * Summary screen that builds the order memo and return slip payloads from the selected sales lines
 * and the chosen customer.
 *
 * Order summary screen: hands the reviewed order back to the booking screen, submits it, saves it
 * as a draft or deletes a stored draft.
 */
class OrderSummaryFragment : Fragment(), View.OnClickListener, SalesOrderSummaryAdapter.AdapterCallback, SalesOrderUtils.AdapterCallback
, SummaryItemDialog.DialogCallback, VoucherApiUtils.VoucherApiUtilsCallBack {

    private val TAG = "OrderSummaryFragment"

    // Root view inflated in onCreateView; onViewCreated hands it to GeneralUtils.setupParent.
    private var mView: View? = null
    // Customer lookup last enqueued by fetchCustomerFromAPI; each new lookup overwrites this
    // reference.
    private var call: Call<Onres_Customer>? = null
    // Taken from the parent container in onCreateView, so it is only usable after that call; many
    // methods cast it to Main2Activity to reach activity-level helpers.
    lateinit var mContext: Context

    var temp_total: Double = 0.0

    // Created in onViewCreated before applyBundle runs; checkExistInOutbox asserts it non-null,
    // and fetchCustomerFromAPI stores fetched customers through it when present.
    var dbH: DBHelper? = null

    // Created once by populateAdapter. It only ever receives Gson deep copies of salesList, so
    // changes made inside the adapter reach this fragment's lists only through the adapter
    // callbacks.
    var dataAdapter: SalesOrderSummaryAdapter? = null
    // When set, btn_done reads the return lines from this adapter instead of list_ctr_return.
    var dataReturnAdapter: ReturnItemsAdapter? = null
    var discountAdapter: DiscountAdapter? = null
    var freeDataAdapter: SalesAdapter? = null
    var couchDiscount: CouchDiscount? = null

    // Fragment arguments copied in onViewCreated; applyBundle reads every field from it and
    // changeItemPrices asserts it non-null, so repricing needs arguments to be present.
    var bundle: Bundle? = null
    // Customer fields as strings: first the bundle_customer argument, later replaced by
    // createCustomerHash or a customer search result. Most readers assert it non-null, so the
    // arguments must carry a customer map.
    var customer: HashMap<String, String>? = null
    // The value "return_order" switches the screen, btn_done and callToDraft to the return slip
    // path; any other value, including null, takes the sales order path.
    private var pageFlag: String? = null

    lateinit var cache: Cache

    private var mFooter: View? = null
    private var mFooterListDiscount: View? = null

    var total_discount_amount = 0.0
    // Sum of volume discounts, other numeric line attributes and promo discounts, rebuilt by each
    // runner pass.
    var total_discount = 0.0
    // Sum of the ticked lines' total_discounted_price attributes, or of unit_amt for lines without
    // attributes. VAT and the left-to-pay caps in computePayments are computed from it.
    var total_discounted_amount: Double = 0.0
    var vatable_sales: Double = 0.0
    // After a runner pass this is the plain sum of unit_amt over the ticked lines;
    // computeCardOption starts from it and createOrderMemo derives vatable_sales from it.
    var total: Double = 0.0
    var has_promo_free_items: Boolean = false
    var is_qualified_promo: Boolean = false

    // Reset to null by applyPromoView together with selected_qualifier and is_qualified_promo at
    // the start of each promo check.
    var selected_promo: Promo? = null
    var selected_qualifier: Qualifier? = null

    // VAT part of total_discounted_amount set by the runner; sent as total_vat only for VAT
    // customers.
    var vat: Double = 0.0
    // Total weight of the ticked lines in kilograms, reset to zero and rebuilt by each runner pass
    // and sent as total_weight.
    var weight: Double = 0.0
    var volume_exist: Boolean = false
    // Return slip request in flight. It is cancelled before a new one is sent and in onDestroy, so
    // at most one callback can arrive.
    private var salesResponse: Call<HashMap<String, Any>>? = null

    // Cache index of the draft being edited. Non-null and non-empty means edit mode: the delete
    // button shows, prices follow the saved price type, and submit or save removes the stored
    // draft first.
    private var draft_index: String? = null

    private lateinit var salesOrderUtils: SalesOrderUtils

    // A fresh UUID each time the view is created, sent as s_id with the order memo.
    private var S_ID: String? = null
    // callCustomerInfo sets this and contact_number from the customer map; applyBundle then
    // overwrites both with the bundle values when those are present.
    private var address: String? = null
    private var contact_number: String? = null

    private var orderSummaryLayout: View? = null
    // Count of the customer's claimed vouchers from voucherApiUtilsResult;
    // applySelectedPromoVoucherAsPromo adds coupon promo counts to it for the voucher count label.
    var totalVoucherAvailable = 0

    private lateinit var voucherApiUtils: VoucherApiUtils

    // Total value of the vouchers chosen on the VoucherSelection screen; applySelectedVoucher
    // shows the voucher summary only while it is above zero.
    var total_selected_vouchers: Double = 0.0

    // Every line on the summary, order lines first and free lines after them as applyBundle builds
    // it. Adapter positions index this list, and drafts save all of it.
    var salesList = ArrayList<Sales>()
    // Lines the user has ticked. Totals, promo qualification and the submitted memo use only
    // these, while drafts use the whole salesList.
    var salesList_SELECTED = ArrayList<Sales>()
    // Free lines from the bundle, each flagged is_free_item; sent with both the memo and the
    // draft.
    private val free_list_ctr = ArrayList<Sales>()
    // Non-free lines from the bundle. changeItemPrices reprices from this list, and
    // removeOnTheList removes the first line with a matching sku when a line is deleted.
    private var list_ctr = ArrayList<Sales>()
    // Return lines from the bundle; list_ctr_return holds the same items and is the list sent in
    // the return slip.
    private val returnList = ArrayList<ReturnItem>()
    private var list_ctr_return = ArrayList<ReturnItem>()
    // One string map per applied promo, with keys such as promo_id and "Promo Discount".
    // applySelectedPromoVoucherAsPromo rebuilds it, doRemove and removePromo take entries out, and
    // the runner and computeCardOption subtract the "Promo Discount" values.
    var discountmap: MutableList<HashMap<String, String>> = ArrayList()
    var volume_type: String = ""
    var priorities = ArrayList<Priority>()
    var couchDiscountType: String = ""
    // Snapshot of the promos kept after the last promo fetch. While non-empty, edits, ticks and
    // deletes re-run applyPromoArrayOnView with it instead of only recomputing totals.
    var selected_promo_return = ArrayList<Promo>()

    // vouchers
    var selectedVouchers = ArrayList<Voucher>()

    // promos
    var selectedPromoHash = HashMap<String, Promo>()

    // Qualifier chosen for each promo in selectedPromoHash, under the same promo_id key; most
    // readers assert that the pair exists.
    var selectedQualifierHash = HashMap<String, Qualifier>()
    // Qualified coupon promos, held apart from selectedPromoHash until the user picks them on the
    // voucher screen, which moves them across in the select_voucher listener.
    var selectedPromoVoucherHash = HashMap<String, Promo>()

    var selectedQualifierVoucherHash = HashMap<String, Qualifier>()
    // Promos that qualified but ran out of budget or voucher claims, each with
    // promo_unavaiable_message set; showUnavailablePromo lists them.
    var selectedPromoHashUnclaimable = HashMap<String, Promo>()

    // Set by getLocationUpdates; startLocationUpdates and stopLocationUpdates check isInitialized
    // before touching it.
    lateinit var fusedLocationClient: FusedLocationProviderClient
    var locationRequest = LocationRequest()
    lateinit var locationCallback: LocationCallback
    // Latest non-empty location batch. Being lateinit, reading it before the first update arrives
    // throws.
    lateinit var locationResult: LocationResult

    // Main-looper handler that runs the debounced total computation; onDestroy removes the pending
    // runnable.
    var summaryHandler = Handler(Looper.getMainLooper())
    private var computeRunnable = Runnable { computeTotalVat2Runner() }

    companion object {
        const val ACTIVITY_CUSTOMER_SELECTION = 103
        /**
         * Page flags that onApiResult switches on: GET_PROMO handles fetched promos, while
         * POST_SALES_ORDER and POST_SALES_ORDER_TO_OUTBOX return to the dashboard.
         */
        const val GET_PROMO = "get_promo"
        const val POST_SALES_ORDER = "post_sales_order"
        const val POST_SALES_ORDER_TO_DRAFT = "post_sales_order_to_draft"
        const val POST_SALES_ORDER_TO_OUTBOX = "post_sales_order_to_outbox"
        const val DRAFT_TYPE_ORDER_BOOKING = "order_booking"
        /**
         * Request code passed to startActivityForResult for the customer search and checked again
         * in onActivityResult.
         */
        const val REQUEST_ID_TO_GET_CUSTOMER = 103

        private var mContext1: Context? = null

        const val PER_TOTAL = "total_transaction"
        const val PER_ITEM = "per_line_item"

        /**
         * Toggles the voucher card. Applying needs allowApply, so something must be left to pay,
         * and tags the voucher amount "applied", which computePayments treats like a checked card.
         * Otherwise the chosen vouchers and their total are cleared, the summary hidden, and the
         * switch and card unchecked. Totals are recomputed in both cases.
         */
        private fun onVoucherClick(fragment: OrderSummaryFragment, v: View) {
            if (!fragment.requireView().findViewById<MaterialCardView>(R.id.cardVoucher).isChecked && fragment.allowApply()) {
                fragment.requireView().findViewById<TextView>(R.id.tv_voucher_amount).setTag("applied")
                fragment.requireView().findViewById<Switch>(R.id.switch_voucher).setChecked(true)
                fragment.requireView().findViewById<MaterialCardView>(R.id.cardVoucher).isChecked = true
            } else {
                fragment.selectedVouchers.clear()
                fragment.total_selected_vouchers = 0.00
                fragment.applySelectedVoucher(fragment.selectedVouchers)
                fragment.requireView().findViewById<TextView>(R.id.tv_voucher_amount).setTag("")
                fragment.requireView().findViewById<Switch>(R.id.switch_voucher).setChecked(false)
                fragment.requireView().findViewById<MaterialCardView>(R.id.cardVoucher).isChecked = false
            }

            fragment.computeTotalVat2()
        }

        /**
         * The loan card ends checked only when it was unchecked and allowApply passes; a checked
         * card always ends unchecked. Totals are recomputed afterwards.
         */
        private fun onPacoinsClick(fragment: OrderSummaryFragment, v: View) {
            fragment.requireView().findViewById<MaterialCardView>(R.id.cardPacoins).isChecked = !fragment.requireView().findViewById<MaterialCardView>(R.id.cardPacoins).isChecked && fragment.allowApply()
            fragment.computeTotalVat2()
        }
    }


    override fun onDestroy() {
        // Cancelling keeps the return slip callback from reaching a destroyed screen.
        salesResponse?.cancel()
        // Drops a pending total computation, which would otherwise call requireActivity after the
        // fragment is gone.
        summaryHandler.removeCallbacks(computeRunnable)

        // Clears the tick flag that onCheckSelect set on each line.
        if(salesList.size!=0){
            for(item in salesList)
                item.isSelected = false
        }
        // Sets Main2Activity.isFromOrderSummary, re-enables the spinner that onViewCreated
        // disabled and changes the activity title.
        Main2Activity.isFromOrderSummary = true
        (context as Main2Activity).enableNDisableRetWsSpinner(true)
        (context as Main2Activity).changeTitle(3)

        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mView = inflater.inflate(R.layout.fragment_order_summary, container, false)

        // Asserts a parent container, so this fragment cannot be inflated without one.
        mContext = container!!.context

        // Builds the location client and callback here so onResume can start updates.
        getLocationUpdates()

        return mView
    }
    // Registers the callback on the calling thread's looper, so it must be called on a looper
    // thread; onResume and onViewCreated call it on the main thread.
    private fun startLocationUpdates() {
        if (this::fusedLocationClient.isInitialized) {
            fusedLocationClient.requestLocationUpdates(
                locationRequest,
                locationCallback,
                Looper.myLooper()!!
            )
        } else {
            Timber.d("not initializex")
        }
    }

    private fun stopLocationUpdates() {
        if (this::fusedLocationClient.isInitialized) {
            fusedLocationClient.removeLocationUpdates(locationCallback)
        }
    }

    // Builds a high-accuracy request that delivers at most one update every 50000 ms (50 s) and
    // only after moving 170 m. The callback keeps only non-empty batches in locationResult.
    private fun getLocationUpdates() {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())
        locationRequest = LocationRequest()
        locationRequest.interval = 50000.toLong()
        locationRequest.fastestInterval = 50000.toLong()
        locationRequest.smallestDisplacement = 170f
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY

        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResultTemp: LocationResult) {
                if (locationResultTemp.locations.isNotEmpty()) {
                    this@OrderSummaryFragment.locationResult = locationResultTemp
                    Timber.d(">>LATITUDE : ${locationResultTemp.lastLocation?.latitude}")
                    Timber.d(">>LONGITUDE : ${locationResultTemp.lastLocation?.longitude}")
                }
            }
        }
    }

    // Stopping here and starting again in onResume limits location updates to the time the screen
    // is in front.
    override fun onPause() {
        super.onPause()
        stopLocationUpdates()
    }

    override fun onResume() {
        super.onResume()
        startLocationUpdates()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Helpers, cache and database are created first because applyBundle and the listeners set
        // up below use them.
        salesOrderUtils = SalesOrderUtils(mContext, this)
        voucherApiUtils = VoucherApiUtils(mContext, this)
        this.cache = Cache.getInstance(mContext)

        bundle = arguments

        dbH = DBHelper(Constants.getMPID(), mContext)
        getLocationUpdates()
        startLocationUpdates()
        S_ID = GeneralUtils.createUUID()
        (mContext as Main2Activity).enableNDisableRetWsSpinner(false)
        requireView().findViewById<LinearLayout>(R.id.lin_loyalty).visibility = View.GONE

        requireView().findViewById<Btn_RobotoBold>(R.id.btn_done).setOnClickListener(this)
        requireView().findViewById<Btn_RobotoBold>(R.id.btn_add_more).setOnClickListener(this)
        requireView().findViewById<Btn_RobotoBold>(R.id.btn_save_draft).setOnClickListener(this)
        requireView().findViewById<Btn_RobotoBold>(R.id.btn_delete_order).setOnClickListener(this)
        requireView().findViewById<Edittext_SourceSansProRegular>(R.id.customer_name).setOnClickListener(this)

        // Without arguments no lines, customer or draft are loaded, and later code that asserts
        // customer non-null fails.
        if (bundle != null) applyBundle()

        val settingsConfig: SettingsConfig? = Constants.SETTINGS_CONFIG
        // The PO number field shows only when the settings enable po_number_booking; a missing
        // config or edittext section hides it.
        val isShowPO = settingsConfig != null && settingsConfig.edittext != null && settingsConfig.edittext.po_number_booking

        if (isShowPO) requireView().findViewById<LinearLayout>(R.id.lin_po_number).visibility = View.VISIBLE
        else requireView().findViewById<LinearLayout>(R.id.lin_po_number).visibility = View.GONE

        // The kabisig policy hides customer name, id and PO fields; createOrderMemo then takes the
        // customer details from the cache.
        if (PolicyChecker.policy.kabisig == "true") {
            requireView().findViewById<LinearLayout>(R.id.lin_name).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.customer_id).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.lin_po_number).visibility = View.GONE
        }

        val vouchers = getVoucherFromCache()
        // A cached voucher_info shows the voucher card and starts a voucher fetch; otherwise the
        // count label shows zero.
        if (vouchers.size > 0) showInfoVoucher()
        else requireView().findViewById<TextView>(R.id.tv_voucher_count)?.text = getString(R.string.count, "0")

        GeneralUtils.setupParent(mView,mContext)

        initOnClick()

        // Under the kabisig policy drafts are hidden, promos for the cart are fetched at once and
        // the voucher picker is shown; other modes hide the picker.
        if(PolicyChecker.policy.kabisig == "true")
        {
            requireView().findViewById<Btn_RobotoBold>(R.id.btn_save_draft).visibility =View.GONE
            fetchPromos()
            requireView().findViewById<LinearLayout>(R.id.selectVoucher).visibility=View.VISIBLE

        }else{
            requireView().findViewById<LinearLayout>(R.id.selectVoucher).visibility=View.GONE
        }
        initFragmentListeners()
        Timber.d("customerpricetypesummary>>>>>>increateview"+requireView().findViewById<TextView>(R.id.tv_pacoins_amount)?.getText())

        // For the company matched by this name check, loyalty input is whole numbers only. Others
        // get a decimal filter whose first argument is one more than the integer digits of the
        // balance, for example "1250.75" gives 5, and whose second is 2.
        val isSelecta = cache!!.getString("company").lowercase().contains("selecta")
        if (isSelecta) requireView().findViewById<EditText>(R.id.text_loyalty_apply).inputType = InputType.TYPE_CLASS_NUMBER
        else requireView().findViewById<EditText>(R.id.text_loyalty_apply).filters = arrayOf(
            DecimalDigitsInputFilterUtils(requireView().findViewById<TextView>(R.id.text_loyalty).text.toString().split(".")[0].length+1,2)
        )

        // Editing the amount first unchecks a checked loyalty card by clicking it, refills an
        // empty field with "0", then caps the amount at the balance shown in text_loyalty. Each
        // setText here re-enters this watcher.
        requireView().findViewById<EditText>(R.id.text_loyalty_apply).addTextChangedListener(object: TextWatcher{
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (requireView().findViewById<MaterialCardView>(R.id.cardLoyalty).isChecked)
                    requireView().findViewById<MaterialCardView>(R.id.cardLoyalty).performClick()
                if (requireView().findViewById<EditText>(R.id.text_loyalty_apply).text.toString() == "")
                    requireView().findViewById<EditText>(R.id.text_loyalty_apply).setText("0")

                // Keep the applied loyalty amount within the available balance
                val orig = requireView().findViewById<TextView>(R.id.text_loyalty).text.toString().toDouble()
                val etApply = requireView().findViewById<EditText>(R.id.text_loyalty_apply).text.toString()
                val apply = if (etApply != "" && etApply != ".") etApply.toDouble() else 0.0
                // For example, a balance of 120.40 and an input of 200 reset the field to 120 for
                // whole-number input, or to the formatted balance otherwise, with the cursor moved
                // to the end.
                if (apply > orig) {
                    if (cache!!.getString("company").lowercase(Locale.getDefault()).contains("selecta"))
                        requireView().findViewById<EditText>(R.id.text_loyalty_apply).setText(orig.roundToInt().toString())
                    else
                        requireView().findViewById<EditText>(R.id.text_loyalty_apply).setText(GeneralUtils.formatMoneyNoComma(orig))

                    requireView().findViewById<EditText>(R.id.text_loyalty_apply)
                        .setSelection(requireView().findViewById<EditText>(R.id.text_loyalty_apply).text.toString().length)
                }

                if (requireView().findViewById<MaterialCardView>(R.id.cardLoyalty).isChecked)
                    computeTotalVat2()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        if (cache!!.getString("company").lowercase(Locale.getDefault()).contains("selecta")) {
            requireView().findViewById<EditText>(R.id.text_loyalty_apply).setText(requireView().findViewById<TextView>(R.id.text_loyalty).text.toString().toDouble().roundToInt().toString())
        } else {
            requireView().findViewById<EditText>(R.id.text_loyalty_apply).setText(GeneralUtils.formatMoneyNoComma(requireView().findViewById<TextView>(R.id.text_loyalty).text.toString().toDouble()))
        }

        // The screen starts with the item list hidden and the other details shown, with a down
        // arrow.
        requireView().findViewById<LinearLayout>(R.id.lin_other_details).visibility = View.GONE
        requireView().findViewById<RecyclerView>(R.id.lvSOItemsPreview).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.lin_other_details).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.hideShowBtn).setImageDrawable(requireContext().getDrawable(R.drawable.arrow_down))
    }

    // Listens for the "select_voucher" result posted by VoucherSelection. Vouchers carrying a
    // promo_id are coupon promos: their promo and qualifier are moved from the voucher hashes into
    // selectedPromoHash and selectedQualifierHash and applied as promos. All other vouchers become
    // plain selectedVouchers.
    private fun initFragmentListeners() {
        voucherApiUtils.setupCallbacks(this)

        getFragmentManager()?.setFragmentResultListener("select_voucher", this) { key, bundle ->
            Timber.d("return select_voucher >>>>>>")


                // Earlier voucher choices are cleared first, so each result fully replaces them.
                if (bundle.containsKey("selectedVouchers")) {
                    selectedVouchers.clear()
                    total_selected_vouchers = 0.00
                    requireView().findViewById<MaterialCardView>(R.id.cardVoucher).setChecked(false)

                    var list = bundle.getSerializable ("selectedVouchers") as ArrayList<Voucher>
                    // The total comes from the voucher screen rather than being summed from the
                    // list here.
                    total_selected_vouchers = bundle.getDouble ("totalVoucher")

                    list.forEach {

                        if (it.promo_id != null && it.promo_id != "") {
                            // Both lookups assert that this coupon was qualified earlier by
                            // applyPromoView or onApiResult; an unknown promo_id throws.
                            var selectedPromo = selectedPromoVoucherHash[it.promo_id]!!
                            var selectedQualifier = selectedQualifierVoucherHash[it.promo_id]!!

                            selectedPromoHash[it.promo_id!!] = selectedPromo
                            selectedQualifierHash[it.promo_id!!] = selectedQualifier
                            // Rebuilds discountmap from all promos each time, so every moved
                            // coupon ends up applied.
                            applySelectedPromoVoucherAsPromo()
                        }else {
                            selectedVouchers.add(it)
                        }

                    }

                    applySelectedVoucher(selectedVouchers)
                    computeTotalVat2()
                }
        }
    }

    // Requests active, detailed favourite promos for this store and user ending on today's display
    // date. The kabisig policy adds the cached customer id; area and distributor are added only
    // when cached and not "none" or "None". The result reaches onApiResult under GET_PROMO, which
    // closes the dialog opened here.
    private fun fetchPromos() {
        val params = HashMap<String, String>()
        params["db_identifier"] = Constants.getDbIdentifier()
        params["page"] = "1"
        params["mobile"] = "1"
        params["is_detailed"] = "true"
        params["status"] = "Active"
        params["user_id"] = cache!!.getString("user_id")
        params["page_flag"] = "get_promo"
        params.put("store_id", cache!!.getString("store_id"))
        params.put("user_id", cache!!.getString("user_id"))
        params.put("is_favorites", "true")
        params.put("token", cache!!.getString("mobile_token"))

        params["end_date"] = GeneralUtils.getDateDisplay()
        if(PolicyChecker.policy.kabisig == "true"){
            params["customer_id"] = cache!!.getString("customer_id", null)
        }

        if (cache!!.getString("area",null) != null && cache!!.getString("area",null) != "none" && cache!!.getString("area",null) != "None") {
            params["area"] = cache!!.getString("area",null)
        }

        if (cache!!.getString("distributor_name",null) != null && cache!!.getString("distributor_name",null) != "none" && cache!!.getString("distributor_name",null) != "None") {
            params["distributor"] = cache!!.getString("distributor_name",null)
        }

        Timber.d(">>params >>"+Gson().toJson(params))

        ProgressDialogUtils.showDialog("Fetching information. Please wait", requireContext(), false)
        // Every company except the one matched by this name check uses the fast endpoint.
        if (!cache!!.getString("company").lowercase().contains("selecta")){
            salesOrderUtils.fetchPromosFastApi(params)
        }else{
            salesOrderUtils.fetchPromos(params)
        }
    }
    // Rebuilds discountmap from selectedPromoHash, one map per promo whose qualifier carries no
    // free items, then refreshes the free item and promise voucher panels. Finally the voucher
    // count label is set to the claimed voucher count plus the coupon promos' voucher counts.
    private fun applySelectedPromoVoucherAsPromo(){
        discountmap.clear()
        for ((key, selectedPromo) in selectedPromoHash) {
            var selectedQualifier = selectedQualifierHash[selectedPromo.promo_id]!!
            // A qualifier with free items adds no discount entry; its items are shown by
            // initiateFreeItemAndPromiseVoucherList instead.
            if (selectedQualifier.items.size > 0) {
                initiateFreeItemAndPromiseVoucherList()
            } else {
                val promoMap = HashMap<String, String>()
                promoMap.put("principal", selectedPromo.principal)
                promoMap.put("promo_id", selectedPromo.promo_id)
                // Promo Discount starts as the qualifier amount; sale promos replace it with
                // total_promo_discount and percent promos with discount_amount, both filled in by
                // applyPromoView.
                promoMap.put("Promo Discount", selectedQualifier.amount.toString())
                promoMap.put("item_type", selectedPromo.item_type)

                if (selectedPromo.discount_type.lowercase() == "sale") {
                    promoMap.put("Promo Discount", selectedPromo.total_promo_discount)
                }



                promoMap.put("is_coupon", selectedPromo.is_coupon.toString())
                promoMap.put("description", selectedPromo.description)
                promoMap.put("title", selectedPromo.title)
                if (selectedPromo.discount_type.lowercase() == "percent discount") {
                    promoMap.put("percent_off", selectedQualifier.amount.toString())
                    promoMap.put("discount_amount", selectedQualifier.discount_amount.toString())
                    promoMap.put("Promo Discount", selectedQualifier.discount_amount.toString())

                }

                promoMap.put("qualifier", Gson().toJson(selectedQualifierHash[selectedPromo.promo_id]))
                if (selectedPromo.items != null) {
                    if (selectedPromo.items.size > 0) {
                        promoMap.put("promo_items", Gson().toJson(selectedPromo.items))
                    }
                }
                // Next-transaction promos give no discount on this order; they appear as a promise
                // voucher instead.
                if (selectedPromo.availability.lowercase(Locale.getDefault()) != "next transaction") {
                    discountmap.add(promoMap)
                }
            }
        }
        initiateFreeItemAndPromiseVoucherList()

            // Each promo voucher adds its available voucher count, or one when no count is given
            var result2 = 0.0
            for ((key, promoVoucher) in selectedPromoVoucherHash){
                result2 += if ((promoVoucher.available_voucher_count != null)
                    && (promoVoucher.available_voucher_count != "0")){
                        promoVoucher.available_voucher_count!!.toInt().toDouble()
                }else{
                    1.0
                }
            }
        Timber.d(">>ENTER HERE IFFF >>>")
            // For example, 5 claimed vouchers plus coupon promos with counts "3" and none give 5 +
            // 3 + 1 = 9; a count of "0" also adds 1.
            val newTotalVoucher = totalVoucherAvailable + result2.toInt()

        requireView().findViewById<TextView>(R.id.tv_voucher_count)?.text = getString(R.string.count, newTotalVoucher)
    }
    // With total_selected_vouchers above zero the summary shows the voucher count and total and
    // the card is checked; otherwise the summary is hidden and the card keeps its state.
    private fun applySelectedVoucher(vouchers: ArrayList<Voucher>) {
        Timber.d("vouchers applied : "+ Gson().toJson (vouchers))
        Timber.d("total_selected_vouchers "+total_selected_vouchers)
        if (total_selected_vouchers > 0.00) {
            requireView().findViewById<View>(R.id.linVoucherSummary).visibility = View.VISIBLE
            requireView().findViewById<MaterialCardView>(R.id.cardVoucher).setChecked(true)
            requireView().findViewById<TextView>(R.id.voucherCount).text = vouchers.size.toString()
            requireView().findViewById<TextView>(R.id.tv_voucher_amount).text = mContext?.getString(R.string.sell_amount, GeneralUtils.formatMoneyNoComma(total_selected_vouchers))
        }else{
            requireView().findViewById<View>(R.id.linVoucherSummary).visibility = View.GONE
        }
    }
    // Runs only after getVoucherFromCache found a non-empty voucher_info, which must parse as a
    // Voucher with a numeric price_off. The voucher fetch result arrives in voucherApiUtilsResult.
    private fun showInfoVoucher() {
        var voucherInfoJson = cache!!.getString("voucher_info","")
        var voucherInfo = Gson().fromJson(voucherInfoJson, Voucher::class.java)
        requireView().findViewById<LinearLayout>(R.id.lin_voucher).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tv_voucher_amount).text = getString(R.string.sell_amount, GeneralUtils.formatMoneyNoPHP(voucherInfo.price_off.toDouble()))
        voucherApiUtils.getVouchers(1, VoucherApiUtils.GET_FLAG)

    }

    private fun initOnClick(){
        // Toggles between the item list and the other details, swapping the arrow icon and label
        // text to match.
        requireView().findViewById<LinearLayout>(R.id.clickableArea).setOnClickListener(View.OnClickListener {
            Timber.d(">>>>>>>>>>>HOIST")
            if (requireView().findViewById<LinearLayout>(R.id.lin_other_details).visibility != View.VISIBLE){
                requireView().findViewById<RecyclerView>(R.id.lvSOItemsPreview).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.lin_other_details).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.hideShowBtn).setImageDrawable(requireContext().getDrawable(R.drawable.arrow_down))
                requireView().findViewById<TextView>(R.id.txtLblHideShow).text = getString(R.string.show_tems)
            }else{
                requireView().findViewById<RecyclerView>(R.id.lvSOItemsPreview).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.lin_other_details).visibility = View.GONE
                requireView().findViewById<ImageView>(R.id.hideShowBtn).setImageDrawable(requireContext().getDrawable(R.drawable.arrow_up))
                requireView().findViewById<TextView>(R.id.txtLblHideShow).text = getString(R.string.hide_tems)

            }
        })

        requireView().findViewById<CheckBox>(R.id.itemCheckAll).setOnClickListener(View.OnClickListener {
            ProgressDialogUtils.showDialog ("Loading.. Please wait.", requireContext ())
            CoroutineScope(Dispatchers.Main).launch {

            }
        })
        // Opens VoucherSelection with the amount still payable from computeCardOption, the
        // unit_amt sum over every line whether ticked or not, and the qualified coupon qualifiers
        // as JSON. The choice comes back through the select_voucher listener.
        requireView().findViewById<LinearLayout>(R.id.selectVoucher)?.setOnClickListener(View.OnClickListener {
            val bundle = Bundle()
            var price = salesList.sumOf {
                it.unit_amt.toDouble()
            }

            if (discountmap.size>0){
                bundle.putDouble("total_order", computeCardOption())
                bundle.putDouble("total_sales", price)
            }else{
                bundle.putDouble("total_order", computeCardOption())
                bundle.putDouble("total_sales", price)
            }
            if (!selectedQualifierVoucherHash.isEmpty()) {
                bundle.putString("promo_qualifiers", Gson().toJson(selectedQualifierVoucherHash))
            }

            val newFragment = VoucherSelection()
            newFragment.arguments = bundle
            val transaction: FragmentTransaction = requireActivity().supportFragmentManager.beginTransaction()
            // The voucher screen is added on top of this one instead of replacing it, so this view
            // and its state stay alive; going back pops it.
            transaction.add(R.id.fragment_container, newFragment)
            transaction.addToBackStack(VoucherSelection::class.simpleName)
            transaction.commit()
        })

        // When turning on, a non-zero amount is normalised to whole points or formatted money, and
        // a zero amount reset to "0". The card ends checked only if it was unchecked, something is
        // left to pay and the amount is above zero; a checked card always ends unchecked, which is
        // why other methods call performClick to drop the loyalty deduction.
        requireView().findViewById<MaterialCardView>(R.id.cardLoyalty)?.setOnClickListener(View.OnClickListener {
            if (!requireView().findViewById<MaterialCardView>(R.id.cardLoyalty).isChecked){
                var text_loyalty_apply = requireView().findViewById<EditText>(R.id.text_loyalty_apply)
                if (
                    text_loyalty_apply.text.toString()!= "." &&
                    text_loyalty_apply.text.toString().toDouble() != 0.00){

                    val company = cache!!.getString("company")
                    // This company works with whole loyalty points only
                    if(company.lowercase(Locale.getDefault()).contains("selecta")){
                        text_loyalty_apply.setText(text_loyalty_apply.text.toString().toDouble().roundToInt().toString())
                    }else{
                        text_loyalty_apply.setText(
                            GeneralUtils.formatMoneyNoComma(
                                text_loyalty_apply.text.toString().toDouble())
                        )
                    }
                    text_loyalty_apply.setSelection(text_loyalty_apply.text.toString().length)
                }else{
                    text_loyalty_apply.setText("0")
                }
            }

            requireView().findViewById<MaterialCardView>(R.id.cardLoyalty).setChecked(
                (!requireView().findViewById<MaterialCardView>(R.id.cardLoyalty).isChecked)
                        && (allowApply())
                        && (requireView().findViewById<EditText>(R.id.text_loyalty_apply).text.toString() != "")
                        && (requireView().findViewById<EditText>(R.id.text_loyalty_apply).text.toString().toDouble() > 0.00)
            )
            computeTotalVat2()
        })
        // Flips the voucher card with no allowApply check and recomputes.
        requireView().findViewById<MaterialCardView>(R.id.cardVoucher)?.setOnClickListener(View.OnClickListener {
            var checked = requireView().findViewById<MaterialCardView>(R.id.cardVoucher)
            checked?.setChecked(!checked.isChecked)
            computeTotalVat2()
        })
        requireView().findViewById<MaterialCardView>(R.id.cardPacoins)?.setOnClickListener(View.OnClickListener {
            // With nothing left to pay the loan fields are zeroed and the card unchecked;
            // otherwise the card toggles, with no recomputation started here.
            if (!allowApply()){
                var qtyToApply = requireView().findViewById<EditText>(R.id.qtyToApply)
                var qualified_pacoins = requireView().findViewById<EditText>(R.id.qualified_pacoins)
                var pacoinBal = requireView().findViewById<EditText>(R.id.pacoinBal)
                var totalAmountFor = requireView().findViewById<EditText>(R.id.totalAmountFor)
                var checkCard = requireView().findViewById<MaterialCardView>(R.id.cardPacoins)
                qtyToApply.setText("0")
                qualified_pacoins.setText("0")
                pacoinBal.setText("0")
                totalAmountFor.setText("0.00")
                checkCard.setChecked(false)
                checkCard.performClick()
            }else{
                var checkCard = requireView().findViewById<MaterialCardView>(R.id.cardPacoins)
                checkCard?.setChecked(!checkCard.isChecked)
            }
        })
    }

    // True while computeCardOption leaves more than zero to pay; the card handlers use it so a
    // deduction is not applied to an order that is already covered.
    private fun allowApply(): Boolean {
        return if (discountmap.size > 0) computeCardOption() > 0.00 else computeCardOption() > 0.00
    }

    // Flips a card's checked state without recomputing totals.
    fun setChecked(checkCard: MaterialCardView) {
        checkCard.isChecked = !checkCard.isChecked
    }

    // Debounces the total computation so rapid changes trigger it only once
    internal fun computeTotalVat2() {
        Timber.d("trigger runner>>>>>>>>>>>>>>>>>>>>>>>>>>")
        summaryHandler.removeCallbacks(computeRunnable)
        // Posting through summaryHandler runs the runner on the main thread, which the progress
        // dialog it opens needs.
        summaryHandler.postDelayed(computeRunnable, 500L)
        Timber.d("done trigger runner>>>>>>>>>>>>>>>>>>>>>>>>>>")
    }

    // Loads the screen from the arguments: return items or sales and free lines, the customer,
    // remarks, contact and address, and draft state. It then shows loyalty and loan cards,
    // restores saved card choices, may refetch the customer and schedules a total computation.
    private fun applyBundle() {

        pageFlag = bundle!!.getString("pageFlag")

        // Return orders hide drafts, VAT, totals and prices, set title 17 and a return header, and
        // copy the ReturnItem values from "HashMap" into returnList and list_ctr_return.
        if (pageFlag == "return_order") {
            requireView().findViewById<Btn_RobotoBold>(R.id.btn_save_draft).setVisibility(View.GONE)
            requireView().findViewById<RelativeLayout>(R.id.rel_vat).setVisibility(View.GONE)
            requireView().findViewById<RelativeLayout>(R.id.rel_total).setVisibility(View.GONE)
            requireView().findViewById<Textview_RobotoMedium>(R.id.lbl_price).setVisibility(View.GONE)

            val activity = mContext as Main2Activity?
            activity!!.changeTitle(17)

            requireView().findViewById<Textview_RobotoBold>(R.id.lbl_head1).setText("Return Summary")

            val arg_object1 = bundle!!.getSerializable("HashMap")

            val return_gson = Gson()
            val return_json = return_gson.toJson(arg_object1)
            Timber.d("RETURN JSON :" + return_json)

            // The "HashMap" argument must hold ReturnItem values; another value type makes this
            // cast fail at use.
            @Suppress("UNCHECKED_CAST") val return_map = arg_object1 as HashMap<String, ReturnItem>

            for ((_, value) in return_map) {
                Timber.d("Return Item : " + value)
                returnList.add(value)
                list_ctr_return.add(value)
            }
        } else {
            // The sales argument is read through toString and parsed as JSON, so it must print as
            // a JSON object of Sales keyed by string.
            val arg_object = bundle!!.getSerializable("HashMapString")
            val type: Type = object : TypeToken<HashMap<String?, Sales?>?>() {}.type
            val gson = Gson()

            val gsonMap: HashMap<String, Sales> = gson.fromJson(arg_object.toString(), type)

            // Both lists are emptied first, so no line starts out ticked.
            salesList.clear()
            salesList_SELECTED.clear()

            draft_index = bundle!!.getString("draft_index")

            Timber.d("SALES JSON :" + gson.toJson(gsonMap))

            for ((_, value) in gsonMap) {
                Timber.d("SALES : " + value)
                salesList.add(value)
                list_ctr.add(value)
            }

            // for free items
            if (bundle!!.getSerializable("free_list_ctr") != null) {
                // Free lines are flagged and appended after the order lines, so at load time the
                // positions past list_ctr's size belong to free items.
                val arg_object2 = bundle!!.getSerializable("free_list_ctr")

                @Suppress("UNCHECKED_CAST") val map1 = arg_object2 as MutableMap<String, Sales>?

                for ((_, value) in map1!!) {
                    value.setIs_free_item(true)
                    salesList.add(value) // add to one list
                    free_list_ctr.add(value)
                }
            }
        }

        @Suppress("UNCHECKED_CAST")
        customer = bundle!!.getSerializable("bundle_customer") as HashMap<String, String>?
        applyLoyaltyPoints()
        applyPacoins()

        populateAdapter(true)

        if (bundle?.getString("remarks") != null) {
            requireView().findViewById<Edittext_SourceSansProRegular>(R.id.et_remarks).setText(
                bundle!!.getString("remarks")
            )
        }

        // Fills the name and address fields and may offer a price type switch; the bundle's
        // contact_number and address below then take precedence over the customer's.
        callCustomerInfo()

        if (bundle!!.getString("contact_number") != null) {
            contact_number = bundle!!.getString("contact_number")
        }

        if (bundle!!.getString("address") != null) {
            address = bundle!!.getString("address")
        }

        // edit order
        if (draft_index != null && draft_index != "") {
            // Editing a draft shows the delete button and, outside the kabisig policy, applies the
            // customer's saved price type to Main2Activity and reprices every line.
            requireView().findViewById<Btn_RobotoBold>(R.id.btn_delete_order).setVisibility(View.VISIBLE)
            Timber.d("CUSTOMERPRICETYPE>>>>" + customer!!["price_type"])

            if (PolicyChecker.policy.getKabisig() != "true") {
                (mContext as Main2Activity?)!!.setPriceType(customer!!["price_type"])
                changeItemPrices()
            }
        } else {
            requireView().findViewById<Btn_RobotoBold>(R.id.btn_delete_order).setVisibility(View.GONE)
        }

        // A non-empty w_sales_invoice hides the VAT row; an empty or missing value ticks the
        // invoice box instead.
        if (customer!!["w_sales_invoice"] != null) {
            if (customer!!["w_sales_invoice"] != "") {
                requireView().findViewById<RelativeLayout>(R.id.rel_vat).setVisibility(View.GONE)
            } else {
               requireView().findViewById<CheckBox>(R.id.chk_w_invoice).setChecked(true)
            }
        } else {
            requireView().findViewById<CheckBox>(R.id.chk_w_invoice).setChecked(true)
        }

        // Saved loyalty and loan choices come back as checked cards, except for the company
        // matched by the name check when the kabisig policy is off.
        if (!cache!!.getString("company")!!.lowercase(Locale.getDefault()).contains("selecta")
            || PolicyChecker.policy.getKabisig() == "true"
        ) {
            if (customer!!["loyalty_enabled"] != null) {
                if (customer!!["loyalty_enabled"] == "true") {
                    requireView().findViewById<MaterialCardView>(R.id.cardLoyalty).setChecked(true)
                }
            }

            if (customer!!["loan_enabled"] != null) {
                if (customer!!["loan_enabled"] == "true") {
                    requireView().findViewById<MaterialCardView>(R.id.cardPacoins).setChecked(true)
                }
            }
        }

        // For this db identifier outside the kabisig policy, a customer whose id is not empty is
        // looked up again; fetchCustomer only does so while editing a draft.
        if (Constants.DB_IDENTIFIER == "UNILEVER") {
            if (PolicyChecker.policy.getKabisig() != "true") {
                if (customer!!["customer_id"] != "") {
                    fetchCustomer()
                }
            }
        }

        computeTotalVat2()
    }

    // Picks the display name: customer_name if set, else branch_name or "firstname lastname" when
    // company_name is empty, else company_name, which gives null when it is missing. The address
    // line tries default_address_city, company_city, default_address, then the person's name.
    private fun callCustomerInfo() {
        val c_name: String?
        val c_address: String
        val c_code: String?

        //CHECK FOR SCHEMES BELOW
        if (customer!!["customer_name"] != null && customer!!["customer_name"] != "") {
            c_name = customer!!["customer_name"]
        } else if (customer!!["company_name"] == "") {
            if (customer!!["branch_name"] == "") {
                c_name = customer!!["firstname"] + " " + customer!!["lastname"]
            } else {
                c_name = customer!!["branch_name"]
            }
        } else {
            c_name = customer!!["company_name"]
        }

        if (customer!!["default_address_city"] != null && customer!!["default_address_city"] != "") {
            c_address = customer!!["default_address_city"]!!
        } else if (customer!!["company_city"] != null && customer!!["company_city"] != "") {
            c_address = customer!!["company_city"]!!
        } else if (customer!!["default_address"] != null && customer!!["default_address"] != "") {
            c_address = customer!!["default_address"]!!
        } else {
            c_address = customer!!["firstname"] + " " + customer!!["lastname"]
        }

        // c_code is default_address; it shows in customer_id when directory_address_only is set,
        // and c_address replaces it when directory_address_city is also set.
        c_code = customer!!["default_address"]
        requireView().findViewById<Edittext_SourceSansProRegular?>(R.id.customer_name)!!.setText(c_name)
        contact_number = customer!!["contact_number"]
        address = customer!!["address"]

        // The voucher switch label shows the customer's voucher value, or "0.0" when it is missing
        // or empty.
        if (customer!!["voucher"] != null) {
            if (!customer!!["voucher"].equals("")) {
                requireView().findViewById<Switch>(R.id.switch_voucher)
                    .setText(customer!!["voucher"])
            } else {
                requireView().findViewById<Switch>(R.id.switch_voucher).setText("0.0")
            }
        } else {
            requireView().findViewById<Switch>(R.id.switch_voucher).setText("0.0")
        }

        // Outside the kabisig policy, loyalty and loan cards are refreshed for this customer, and
        // a checked loyalty card is unchecked by clicking it so an earlier amount is dropped.
        if (PolicyChecker.policy.getKabisig() != "true") {
            applyLoyaltyPoints()
            if (requireView().findViewById<MaterialCardView>(R.id.cardLoyalty).isChecked()) {
                requireView().findViewById<MaterialCardView>(R.id.cardLoyalty).performClick()
            }
            applyPacoins()

            // When the customer's price_type differs from the spinner, a visible screen asks to
            // switch only for new orders; while not visible, the question is asked for drafts too.
            if (c_name != " " && c_name != null) {
                if (Main2Activity.retWsSpinnerSelected != customer!!["price_type"]) {
                    if (this@OrderSummaryFragment.isVisible) {
                        if (draft_index == null || draft_index == "") {
                            changePriceAlert()
                        }
                    } else {
                        changePriceAlert()
                    }
                }
            }
        }

        if (Constants.SETTINGS_CONFIG != null) {
            run {
                if (Constants.SETTINGS_CONFIG.labels.directory_address_only) {
                    requireView().findViewById<TextView?>(R.id.customer_id)!!.setText(c_code)
                }
                if (Constants.SETTINGS_CONFIG.labels.directory_address_city) {
                    requireView().findViewById<TextView?>(R.id.customer_id)!!.setText(c_address)
                }
            }
        }
    }

    private

    // Recomputes totals for the ticked lines on an IO coroutine behind a progress dialog, then
    // hands the payable amount and the unit_amt sum to computeTotalVat2UiUpdate on the main
    // thread. Each pass resets the discount and weight totals, so its results depend only on the
    // current ticked lines, discountmap and card states.
    fun computeTotalVat2Runner(){
        ProgressDialogUtils.showDialog("Loading. Please wait...", requireActivity())
        CoroutineScope(Dispatchers.IO).launch {
            total_discounted_amount = 0.0
            total_discount = 0.0
            weight = 0.0

            var tot = 0.0
            var tot2 = 0.0
            var voldisc = 0.0
            var txtdisc = 0.0
            var qty = 0.0

            salesList_SELECTED.forEach{ sales ->
                qty = sales.quantity!!.toDouble()
                tot += sales.unit_amt!!.toDouble()
                tot2 += sales.unit_amt!!.toDouble()
                if(sales.weight != null && sales.weight_unit != null){
                    val wt = if(sales.weight != "" && sales.weight != null) sales.weight.toString().toDouble() else 0.00
                    Timber.d("wt :" + wt)
                    // Weight is converted to kilograms: 3 units of 2.20462 lb add 3 kg, 3 units of
                    // 500 g add 1.5 kg; other units add nothing.
                    if(sales.weight_unit == "pound"){
                        weight += (qty * (wt / 2.20462))
                    }else if(sales.weight_unit == "gram"){
                        weight += (qty * (wt / 1000))
                    }else if(sales.weight_unit == "kilogram"){
                        weight += (qty * wt)
                    }
                    Timber.d("weight :" + weight)
                }

                if(sales.attributes != null){
                    val quali_attr: HashMap<String, Any?> = sales.attributes
                    for ((attr_key, attr_value) in quali_attr){
                        // volume_discount_amount and total_discounted_price values are cast to
                        // Double, so they must be Double; other attributes except the two
                        // total_discount keys are parsed as numbers into txtdisc.
                        if(attr_key == "volume_discount_amount"){
                            voldisc += attr_value as Double
                        }else if(attr_key == "total_discounted_price"){
                            total_discounted_amount += attr_value as Double
                        }else{
                            if(attr_key != "total_discount" && attr_key != "txt_total_discount" && attr_key != "total_discounted_price"){
                                if(attr_value != null){
                                    txtdisc += attr_value.toString().toDouble()
                                }
                            }
                        }
                    }
                }else{
                    // A line without attributes counts its full unit_amt toward the discounted
                    // amount.
                    total_discounted_amount += sales.unit_amt!!.toDouble()
                }
            }

            var promo_disc = 0.0

            if(discountmap.size > 0){
                discountmap.forEach {
                    if(it.containsKey("Promo Discount")){
                        promo_disc += it["Promo Discount"]!!.toDouble()
                    }
                }
            }

            // VAT portion of a 12% VAT-inclusive amount
            vat = total_discounted_amount / 1.12 * 0.12

            total = total_discounted_amount

            // total ends as the unit_amt sum of the ticked lines, while vat above uses the
            // discounted sum, e.g. 1120 / 1.12 × 0.12 = 120.
            total = tot

            total_discount = (voldisc + txtdisc + promo_disc)

            // Amount still payable after promos and checked cards, floored at zero for display.
            var total_disc_sale = computeCardOption()

            if(total_disc_sale < 0 ){
                total_disc_sale = 0.0
            }

            // Entries keyed "Total Discount" are dropped, so only per-promo entries stay in
            // discountmap.
            val filtered_discount_map = ArrayList<HashMap<String, String>>()

            discountmap.forEach{
                if(!it.containsKey("Total Discount")){
                    filtered_discount_map.add(it)
                }
            }

            discountmap = filtered_discount_map

            // View changes go back to the main thread, where the two amounts are passed wrapped in
            // Ref holders.
            withContext(Dispatchers.Main){

                computeTotalVat2UiUpdate(Ref.DoubleRef().apply { element = total_disc_sale }, Ref.DoubleRef().apply { element = tot2 })

                ProgressDialogUtils.dismissDialog()
            }

        }

    }


    // Removes one applied promo given its discountmap entry: its promo and qualifier by promo_id
    // and the entry itself, which List.remove finds by equality. Totals are then recomputed.
    internal fun doRemove(item : HashMap<String,String>){

        selectedQualifierHash.remove(item["promo_id"])
        selectedPromoHash.remove(item["promo_id"])
        discountmap.remove(item)

        computeTotalVat2()
    }



    // Starts from total and subtracts promo discounts, then the voucher, loan and loyalty amounts
    // shown on whichever cards are checked. For example, total 1000, promo discounts 100 and a
    // checked voucher of 50 give 850; the result can go below zero, which callers treat as nothing
    // left to pay.
    private fun computeCardOption(): Double {
        var ret_total = total

        if(discountmap.size > 0){
            var promo_disc = 0.0
            discountmap.forEach{
                if(it.containsKey("Promo Discount")){
                    promo_disc += it["Promo Discount"]!!.toDouble()
                }
            }
            if(promo_disc > 0.0){
                ret_total -= promo_disc
            }
        }

        val vouch = requireView().findViewById<MaterialCardView>(R.id.cardVoucher)
        if(vouch != null){
            if(vouch.isChecked)
                // The voucher amount is read back from its displayed text rather than from the
                // chosen vouchers.
                ret_total -= GeneralUtils.getDoubleVal(requireView().findViewById<TextView>(R.id.tv_voucher_amount).text.toString())
        }

        val pacoin = requireView().findViewById<MaterialCardView>(R.id.cardPacoins)
        if(pacoin != null){
          if(pacoin.isChecked){
              val dd = requireView().findViewById<TextView>(R.id.tv_pacoins_amount)
              ret_total -= GeneralUtils.getDoubleVal(dd!!.text.toString())
          }
        }

        val orewards = requireView().findViewById<MaterialCardView>(R.id.cardLoyalty)
        if(orewards != null){
           if(orewards.isChecked)
               ret_total -= GeneralUtils.getDoubleVal(requireView().findViewById<EditText>(R.id.text_loyalty_apply).text.toString())
        }

        Timber.d("computeCardOption " + ret_total)
        return ret_total

    }


    // Sends the return slip from createReturnSlipHashmap. A non-empty alert shows and logs out; a
    // "return" message equal to the success text opens the dashboard, other messages only show; no
    // body or no "return" key reports failure. A network failure saves the slip offline through
    // callToDraft and opens the dashboard.
    private fun createReturnMemo() {

        val resHash = createReturnSlipHashmap()
        resHash["type"] = "ReturnSlip"
        resHash["priority"] = "Normal"
        resHash["is_mobile"] = "true"

        resHash["submitted_by_name"] = cache.getString("firstname") + " " + cache.getString("lastname")

        ProgressDialogUtils.showDialog("Sending Returns ,\n Please wait.", mContext!!)

        Timber.d(cache.getString("employee_id") + "create Return Slip:" + Gson().toJson(resHash))

        val api = ApiClient.getClient(cache.getString("mobile_token"), mContext).create(ApiInterface::class.java)

        // Any earlier request is cancelled so only one callback can arrive.
        salesResponse?.cancel()

        salesResponse = api.createReturnSlipString(resHash)

        salesResponse?.enqueue(object: Callback<HashMap<String, Any>> {
            override fun onResponse(call: Call<HashMap<String, Any>>, response: Response<HashMap<String, Any>>) {
                if (response.body() != null) {
                    Timber.d("|SUCCESS| >> " + Gson().toJson(response.body()))

                    val resdata = response.body()!!

                    if(resdata!!["alert"] != null && resdata!!["alert"] != ""){
                        Toast.makeText(mContext,  resdata!!["alert"].toString(), Toast.LENGTH_SHORT).show()
                        (mContext as Main2Activity).forceLogout()
                    }else{
                        val isreturn = resdata.containsKey("return")
                        if(isreturn){

                            // Success is recognised only by this exact message text.
                            if (resdata!!["return"] == "Return Slip successfully created.") {
                                Toast.makeText(mContext, resdata!!["return"].toString(), Toast.LENGTH_SHORT).show()
                                (mContext as Main2Activity).onSectionAttached(1)
                            } else {
                                Toast.makeText(mContext,  resdata["return"].toString(), Toast.LENGTH_SHORT).show()
                            }
                            ProgressDialogUtils.dismissDialog()
                        }else{
                            ProgressDialogUtils.dismissDialog()
                            Toast.makeText(mContext,  "Sending Failed.", Toast.LENGTH_SHORT).show()
                        }


                    }

                } else {
                    ProgressDialogUtils.dismissDialog()
                    Toast.makeText(mContext,  "Sending Failed.", Toast.LENGTH_SHORT).show()
                }

            }

            // Offline saving goes through callToDraft, which on a return order stores the slip in
            // the return slip cache.
            override fun onFailure(call: Call<HashMap<String, Any>>, t: Throwable) {
                Toast.makeText(mContext, "Saved offline.", Toast.LENGTH_SHORT).show()
                Timber.d("|FAILED| >> " + t)
                ProgressDialogUtils.updateDialog("Sending Failed. Saving to Drafts,\n Please wait.")
                callToDraft("ReturnSlip")
                ProgressDialogUtils.dismissDialog()
                (mContext as Main2Activity).onSectionAttached(1)
            }

        })
    }


    // Totals come from list_ctr_return; lines of 2 and 3 units at 100 and 150 give total_quantity
    // "5.0" and total_srp "250.0". Empty customer, company and branch ids and company names become
    // null. The ReturnSlip is round-tripped through Gson into a plain map so callers can add keys,
    // with numbers read back as Double.
    private fun createReturnSlipHashmap() : HashMap<String, Any?>{

        var totalQuantity = 0.0
        var totalSrp = 0.0

        for(r in list_ctr_return){
            totalQuantity += r.quantity.toDouble()
            totalSrp += r.amount.toDouble()
        }

        var params = HashMap<String, String>()

        val returnSlip = ReturnSlip().apply {
            setFrom(if(customer!!["customer_id"] == "") null else customer!!["customer_id"])
            setTo("")
            setTo_type("")
            setFrom_company_id(if(customer!!["company_id"] == "") null else customer!!["company_id"])
            setFrom_customer_id(if(customer!!["customer_id"] == "") null else customer!!["customer_id"])
            setFrom_company_name( if(customer!!["company_name"] == "") null else customer!!["company_name"])
            setFrom_branch_id(if(customer!!["branch_id"] == "") null else customer!!["branch_id"])
            setFrom_branch_name(customer!!["branch_name"])
            setFrom_type("contacts")
            setFrom_name(if(customer!!["company_name"] == "") null else customer!!["company_name"])
            setFrom_address(customer!!["default_address"])
            setReturn_date(GeneralUtils.getTimestamp())
            setSales_agent_id(cache!!.getString("employee_id"))
            setRemarks(requireView().findViewById<Edittext_SourceSansProRegular>(R.id.et_remarks)!!.text.toString())
            setStatus("New")
            setSubmitted_by(cache!!.getString("user_id"))
            setTotal_quantity(totalQuantity.toString())
            setTotal_srp(totalSrp.toString())
            setReturn_items(list_ctr_return)
            setProduct_details(list_ctr_return)
            setDb_identifier(Constants.getDbIdentifier())
            setUser_id(cache!!.getString("user_id"))
            setIs_consignment("false")
            setProcess_type("Customer")
            setSubsidiary(cache!!.getString("company"))
        }

        val type = object : TypeToken<HashMap<String, Any?>>() {}.type
        return Gson().fromJson(Gson().toJson(returnSlip), type)
    }

    // Builds the order memo for the ticked lines and free lines, adds invoice, VAT, weight,
    // customer and platform fields, runs computePayments where the platform calls for it, then
    // saves it locally and starts the sync. Afterwards the ticked lines leave the booking cart and
    // an edited draft is deleted.
    private fun createOrderMemo() {

        if(!requireActivity().isFinishing) run {
            ProgressDialogUtils.showDialog("Sending Order Memo,\n Please wait.", mContext)
        }

        // Main2Activity supplies the base memo; the keys set below add or override fields in it.
        var params = (mContext as Main2Activity).createOrderMemoHashmap(salesList_SELECTED, customer, false, free_list_ctr, false, null)
        params["is_invoice"] = requireView().findViewById<CheckBox>(R.id.chk_w_invoice)!!.isChecked.toString()
        params["is_vat"] = if(customer!!["is_vat"] != null && customer!!["is_vat"] != "") customer!!["is_vat"].toString() else false
        params["sales_invoice_number"] = ""
        params["is_walkin"] = "false"
        params["client_po"] = requireView().findViewById<Edittext_SourceSansProRegular>(R.id.poET)!!.text.toString()

        // VAT customers send vat and total − vat, e.g. a total of 1120 with vat 120 gives 1000
        // vatable; others send zero VAT and the whole total as vatable.
        if(customer!!["is_vat"]?.lowercase(Locale.getDefault()) == "true"){
            params["total_vat"] = vat
            params["vatable_sales"] = total - vat
        } else {
            params["total_vat"] = 0.0
            params["vatable_sales"] = total
        }

        // The discounted total replaces the memo total only while a promo discount is applied.
        if(discountmap.isNotEmpty())
            params["total_order_memo"] = total_discounted_amount

        params["total_weight"] = weight
        params["sold_type"] = ""
        params["tin"] = ""
        params["business_type"] = ""
        params["remarks"] = requireView().findViewById<Edittext_SourceSansProRegular>(R.id.et_remarks)!!.text.toString()
        params["s_id"] = S_ID
        params["mobile"] = 1
        params["db_doc_type"] = "Sales Order"
        params["app_version"] = GeneralUtils.getVersionName(activity)
        params["vatable_sales"] = params["vatable_sales"] ?: vatable_sales
        params["total_vat"] = params["total_vat"] ?: vat
        params["store_id"] = cache!!.getString("store_id")
        params["warehouse_id"] = cache!!.getString("warehouse_id")
        params["sales_type2"] = "order"
        params["contact_number"] = contact_number
        params["address"] = address
        params["customer_code"] = customer!!["customer_code"].toString()
        params["vouchers"] = ArrayList<HashMap<String, Any>>()

        // The kabisig policy sends the store as the customer, using cached store details and the
        // customer's store and warehouse ids, and always computes payments.
        if(PolicyChecker.policy.getKabisig() == "true"){
            params["store_id"] = customer!!["store_id"]
            params["contact_number"] = cache!!.getString("contact_number")
            params["address"] = cache!!.getString("store_address")
            params["warehouse_id"] = customer!!["super_store_warehouse_id"]
            params["customer_name"] = cache!!.getString("store_name")
            params["delivery_address"] = cache!!.getString("store_address")
            params["customer_id"] = cache!!.getString("customer_id")
            params["customer_code"] = cache!!.getString("customer_code")
            params["platform"] = "kabisig"
            params = computePayments(params)
        } else {
            // Sales agents become extruck when extruck_info is cached and not "{}". Payments are
            // computed for agents and instore users only under this db identifier, and delivery
            // users get none.
            if (PolicyChecker.policy.getSales_man() == "true"){
                params["platform"] = "agent"
                if(cache!!.getString("extruck_info") != "{}")
                    params["platform"] = "extruck"
                if(Constants.DB_IDENTIFIER == "UNILEVER")
                    params = computePayments(params)
            } else if (PolicyChecker.policy.getInstore() == "true" || PolicyChecker.policy.getInstore_admin() == "true"){
                params["platform"] = "instore"
                if(Constants.DB_IDENTIFIER == "UNILEVER")
                    params = computePayments(params)
            } else if (PolicyChecker.policy.getDelivery_man() == "true"){
                params["platform"] = "delivery"
            }

            params["customer_name"] = customer!!["company_name"]
        }

        // An empty customer id is sent as null
        if(params["customer_id"] != null && params["customer_id"] == "")
            params["customer_id"] = null

        params["page_flag"] = "post_sales_order"
        params["device_id"] = cache?.getString("android_id", "")

        Timber.d("JSON DISCOUMT MAP ON SUBMIT :" + Gson().toJson(discountmap))
        Timber.d("JSON ON SUBMIT:" + Gson().toJson(params))
        // The memo is stored locally first and then synced; onApiResult opens the dashboard when a
        // post flag comes back.
        val product = salesOrderUtils.saveOrderMemoToDB(params)
        salesOrderUtils.syncSalesV2(product)

        // When every line was ticked the kabisig cart is cleared; otherwise only the ticked lines
        // are removed from the booking screen.
        if(salesList_SELECTED.size == salesList.size){
            if(PolicyChecker.policy.getKabisig() == "true")
                KabisigOrderBookingFragment.clearCart(draft_index != null && draft_index != "")
        } else {
            removeAllSelected()
        }

        // An edited draft is removed from the cache once it has been submitted.
        if(draft_index != null && draft_index != "")
            (mContext as Main2Activity).deleteOrderFromCache(draft_index!!.toInt(),"ordermemo")

    }

    // Removes the ticked lines from whichever booking screen the policy uses; the kabisig one also
    // needs to know whether a draft is being edited.
    private fun removeAllSelected() {

        if(PolicyChecker.policy.getKabisig() == "true")
            KabisigOrderBookingFragment.deleteBulk(salesList_SELECTED, draft_index != null && draft_index != "")
        else
            OrderBookingFragment.deleteBulk(salesList_SELECTED)

    }

    // Holds at most one voucher, parsed from voucher_info; an empty or missing value gives an
    // empty list.
    private fun getVoucherFromCache(): ArrayList<Voucher> {
        var list = ArrayList<Voucher>()

        if(cache!!.getString("voucher_info","") != "") {
            var gson = Gson()
            list.add(gson.fromJson(cache!!.getString("voucher_info"), Voucher::class.java))
        }

        return list
    }


    // Adds payment entries in a fixed order (voucher, loan, promos, loyalty) and keeps
    // total_payment as their running sum. Voucher, loan and loyalty amounts are capped at what is
    // still left of total_discounted_amount, so later methods pay less once earlier ones cover the
    // order. The totals per method and the payments list are written into the same map that is
    // returned.
    private fun computePayments(input: HashMap<String, Any>): HashMap<String, Any> {

        val payments = arrayListOf<HashMap<String, Any>>()
        var payload = input

        var total_payment: Double
        var payment: HashMap<String, Any>
        var total_voucher: String
        var vouchers: ArrayList<Voucher>

        var total_loan: String
        var total_loyalty: String

        payload["total_payment"] = "0.00"
        // Vouchers count as applied if the switch, the "applied" tag or the voucher card says so.
        if (requireView().findViewById<Switch>(R.id.switch_voucher).isChecked() ||
            requireView().findViewById<TextView>(R.id.tv_voucher_amount).getTag() == "applied" ||
            requireView().findViewById<MaterialCardView>(R.id.cardVoucher).isChecked()
        ) {
            total_payment = payload["total_payment"].toString().toDouble()
            // The voucher payment is capped at what is left: 500 left and a 600 voucher pay
            // 500.00.
            var leftToPay = total_discounted_amount - total_payment
            var voucherTotalAmount =
                if ((leftToPay - GeneralUtils.getDoubleVal(requireView().findViewById<TextView>(R.id.tv_voucher_amount).text.toString().replace(",", ""))) < 0) {
                    GeneralUtils.formatMoneyNoComma(leftToPay)
                } else {
                    requireView().findViewById<TextView>(R.id.tv_voucher_amount).text.toString()
                        .replace(",", "")
                }
            total_payment = total_payment + voucherTotalAmount.toDouble()
            var final_payment = GeneralUtils.formatMoneyNoComma(total_payment)

            total_voucher = GeneralUtils.formatMoneyNoComma(voucherTotalAmount.toDouble())
            payload["voucher_transaction_amount"] = total_voucher
            payload["total_voucher"] = total_voucher
            payload["total_payment"] = final_payment


            var leftToAllocate: Double = voucherTotalAmount.toDouble()

            vouchers = ArrayList()
            for (it in selectedVouchers) {
                // Percent vouchers (price_off "0") get that percent of the unit_amt sum over all
                // lines, e.g. 10% of 2000 is 200, without drawing from leftToAllocate.
                if(it.price_off.equals("0")){
                    var total_amount = 0.0
                    salesList.forEach { sales ->
                        total_amount += sales.unit_amt.toDouble()
                    }
                    it.amount = (total_amount * (it.percent_discount.toDouble() / 100)).toString()
                }else{
                    var dobV = it.price_off.toDouble()
                    // Fixed vouchers use balance when present, else price_off, and draw in list
                    // order: 150 over two 100 vouchers gives 100.00 and 50.00, and any later
                    // voucher 0.00.
                    if(it.balance != null && it.balance != "") {
                        dobV = it.balance.toDouble()
                    }
                    Timber.d(">>>> leftToPay $leftToAllocate")
                    Timber.d(">>>> dobV $dobV")
                    if (dobV > 0 && (leftToAllocate >= dobV)) {
                        it.amount = GeneralUtils.formatMoneyNoComma(dobV)
                        leftToAllocate -= dobV
                    } else if (leftToAllocate > 0) {
                        it.amount = GeneralUtils.formatMoneyNoComma(leftToAllocate)
                        leftToAllocate = 0.0
                    } else {
                        it.amount = "0.00"
                    }
                }


                // Every chosen voucher gets a payment entry, even when its amount is zero.
                payment = hashMapOf()
                payment["payment_type"] = "voucher"
                payment["voucher_id"] = it.voucher_id
                payment["amount"] = it.amount
                payments.add(payment)
                vouchers.add(it)
            }
            payload.put("vouchers", vouchers)
        } else {
            payload.put("vouchers", ArrayList<Voucher>())
            payload["total_voucher"] = "0.00"
        }


        // The loan payment uses the amount shown on the loan card, capped at what vouchers left
        // unpaid.
        if (requireView().findViewById<MaterialCardView>(R.id.cardPacoins).isChecked()) {
            payment = hashMapOf()
            total_payment = payload["total_payment"].toString().toDouble()
            var leftToPay = total_discounted_amount - total_payment
            val paCoinsApplied =
                if ((leftToPay - GeneralUtils.getDoubleVal(requireView().findViewById<TextView>(R.id.tv_pacoins_amount).text.toString())) < 0) {
                    GeneralUtils.formatMoneyNoComma(leftToPay)
                } else {
                    requireView().findViewById<TextView>(R.id.tv_pacoins_amount).text.toString()
                }

            total_payment = total_payment + paCoinsApplied.toDouble()
            val final_payment = GeneralUtils.formatMoneyNoComma(total_payment)

            total_loan = GeneralUtils.formatMoneyNoComma(paCoinsApplied.toDouble())
            payment["payment_type"] = "loan"
            payment["amount"] = total_loan
            payload.put("total_loan", total_loan)
            payload["total_payment"] = final_payment

            payments.add(payment)
        } else {
            payload.put("total_loan", "0.00")
        }

        var total_promo_discount = 0.0
        var total_promo_sales = 0.0
        var promo_scope: Promo
        var promo_qualifier: Qualifier

        val selected_promos: ArrayList<Promo> = arrayListOf()

        // Only on-transaction promos with a positive qualifier amount or a sale discount add promo
        // payments; their discount is the sale total or the computed percent amount where those
        // apply.
        for ((key, _) in selectedPromoHash) {
            promo_scope = selectedPromoHash[key]!!
            promo_qualifier = selectedQualifierHash[key]!!

            // Next transaction promos only add to the promo voucher amount
            if (promo_scope.availability.lowercase(Locale.getDefault()) == "next transaction") {
                total_promo_sales += promo_qualifier.amount
                payment = hashMapOf()
                payment["amount"] = GeneralUtils.formatMoneyNoComma(promo_qualifier.amount)
                payment["promo_id"] = key
            }

            // Add payments for on transaction promos if discount_amount was provided / && Sale discount
            else if ((promo_qualifier.amount > 0) || (promo_scope.discount_type.lowercase(
                    Locale.ROOT
                ) == "sale")
            ) {
                // A sale promo that is not on-transaction adds no payment.
                if (promo_scope.availability.lowercase(Locale.getDefault()) != "on transaction") {
                    continue
                }
                payment = hashMapOf()
                var discount = promo_qualifier.amount

                if (promo_scope.discount_type.lowercase(Locale.ROOT) == "sale") {
                    discount = promo_scope.total_promo_discount.toDouble()
                }
                if (promo_scope.discount_type.lowercase(Locale.ROOT) == "percent discount") {
                    discount = promo_qualifier.discount_amount
                }

                // Promo payments are added in full, without the left-to-pay cap used for vouchers
                // and loans.
                total_payment = payload["total_payment"].toString().toDouble()
                total_payment += discount

                val final_payment = GeneralUtils.formatMoneyNoComma(total_payment)
                val total_promo_ammount = GeneralUtils.formatMoneyNoComma(discount)
                total_promo_discount += discount

                payment["promo_id"] = key
                payment["payment_type"] = "promo"
                payment["amount"] = total_promo_ammount

                payload["total_payment"] = final_payment
                payments.add(payment)
            }
        }
        // Every selected promo is sent in "promos", whether or not it produced a payment.
        selected_promos.addAll(selectedPromoHash.values)



        // Total discount from on transaction promos
        payload["total_promo_discount"] =
            GeneralUtils.formatMoneyNoComma(total_promo_discount)

        // Total of promo where availability = next transaction
        payload["promo_voucher_amount"] =
            GeneralUtils.formatMoneyNoComma(total_promo_sales)

        payload.put("promos", selected_promos)

        // Loyalty comes last, so vouchers, loan and promos already reduce what it may cover.
        if (requireView().findViewById<MaterialCardView>(R.id.cardLoyalty).isChecked()
        ) {
            payment = hashMapOf()
            total_payment = payload["total_payment"].toString().toDouble()
            var leftToPay = total_discounted_amount - total_payment

            val loyaltyApplied =
                if ((leftToPay - GeneralUtils.getDoubleVal(requireView().findViewById<EditText>(R.id.text_loyalty_apply).text.toString())) < 0) {
                    GeneralUtils.formatMoneyNoComma(leftToPay)
                } else {
                    requireView().findViewById<EditText>(R.id.text_loyalty_apply).text.toString()
                }

            total_payment = total_payment + loyaltyApplied.toDouble()
            val final_payment = GeneralUtils.formatMoneyNoComma(total_payment)

            total_loyalty = GeneralUtils.formatMoneyNoComma(loyaltyApplied.toDouble())
            payment["payment_type"] = "loyalty"
            payment["amount"] = total_loyalty
            payload.put("total_loyalty", total_loyalty)
            payload["total_payment"] = final_payment

            payments.add(payment)


        } else {
            payload.put("total_loyalty", "0.00")
        }

        payload.put("payments", payments)



        return payload
    }


    // Creates the adapter and list setup on first call only, then hands it a Gson deep copy of
    // salesList so the adapter never holds this fragment's Sales objects.
    private fun populateAdapter(isPreview: Boolean) {
        if (dataAdapter == null) {
            val linearLayoutManager = LinearLayoutManager(requireContext(), 1, false)
            dataAdapter = SalesOrderSummaryAdapter(mContext, this)
            requireView().findViewById<RecyclerView>(R.id.lvSOItemsPreview)
                .layoutManager = linearLayoutManager
            requireView().findViewById<RecyclerView>(R.id.lvSOItemsPreview).adapter =
                dataAdapter
            requireView().findViewById<RecyclerView>(R.id.lvSOItemsPreview).setHasFixedSize(true)
            requireView().findViewById<RecyclerView>(R.id.lvSOItemsPreview).isNestedScrollingEnabled =
                false
        }

        Timber.d(">>>SALESLITS : >" + salesList.size)

        // Deep copy of the sales list through Gson
        val type: Type = object : TypeToken<ArrayList<Sales>>() {}.type
        val res: ArrayList<Sales> = Gson().fromJson(Gson().toJson(salesList), type)
        dataAdapter?.updateItems(res)
    }

    // Deletes the line from the booking screen, then removes the first line with the same sku from
    // free_list_ctr or list_ctr. salesList itself is left for the caller; onItemDelete removes it
    // right after this call, so position must still index salesList.
    fun removeOnTheList(position: Int) {
        val sales = salesList[position]
        val inFreeItemList = sales.is_free_item

        Timber.d("removeOnTheList >> $position")
        Timber.d("array deleted>> " + Gson().toJson(sales))

        if (PolicyChecker.policy.kabisig == "true") {
            val isDraftMode = draft_index != null && draft_index != ""

            KabisigOrderBookingFragment.deleteFromSummary(sales, isDraftMode)
        } else {
            OrderBookingFragment.deleteFromSummary(sales)
        }

        if (inFreeItemList) {
            for (i in 0 until free_list_ctr.size) {
                if (free_list_ctr[i].sku == sales.sku) {
                    free_list_ctr.removeAt(i)
                    break
                }
            }
        } else {
            for (i in 0 until list_ctr.size) {
                if (list_ctr[i].sku == sales.sku) {
                    list_ctr.removeAt(i)
                    break
                }
            }
        }
    }
    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_add_more -> { // wired in onViewCreated (was R.id.btn_submit, a button the layout lacks)
                // Keeps the screen's current customer, remarks, price type and card choices where
                // the booking screen reads them, then pops back to it.
                if(PolicyChecker.policy.kabisig == "true") {
                    val et_remarks = requireView().findViewById(R.id.et_remarks) as Edittext_SourceSansProRegular
                    KabisigOrderBookingFragment.remarks = et_remarks.text.toString()
                } else{
                    customer!!["price_type"] = Main2Activity.retWsSpinnerSelected
                    customer!!["loyalty_enabled"] = requireView().findViewById<MaterialCardView>(R.id.cardLoyalty).isChecked.toString()
                    customer!!["loan_enabled"] = requireView().findViewById<MaterialCardView>(R.id.cardPacoins).isChecked.toString()

                    if (customer!!["customer_id"] != null && customer!!["customer_id"] != "") {
                        OrderBookingFragment.customer = customer
                    } else {
                        val et_customername = requireView().findViewById(R.id.customer_name) as Edittext_SourceSansProRegular
                        customer!!["customer_name"] = et_customername.text.toString()
                        OrderBookingFragment.customer = customer
                    }
                    val et_remarks = requireView().findViewById(R.id.et_remarks) as Edittext_SourceSansProRegular
                    OrderBookingFragment.remarks = et_remarks.text.toString()
                    OrderBookingFragment.address = address
                    OrderBookingFragment.contact_number = contact_number
                }
                requireFragmentManager().popBackStack()
            }
            R.id.btn_done -> { // wired in onViewCreated (was R.id.btn_submit_order)
                // Promos need a connection at submit; offline with promos applied, the user must
                // retry or drop them.
                if (!isConnectedToInternet(requireContext()) && selectedPromoHash.size > 0) {
                    showRemovePromoDialog()
                    return
                }

                if(salesList_SELECTED.size == 0){
                    Toast.makeText(mContext, "Order Item empty", Toast.LENGTH_SHORT).show()
                    return
                }

                // The settings can require a customer name before an order is submitted.
                if(Constants.SETTINGS_CONFIG.buttons.order_required_customer){
                    val customerName = requireView().findViewById<Edittext_SourceSansProRegular>(R.id.customer_name)
                    if(customerName.text.toString().trim() == ""){
                        Toast.makeText(mContext, "Customer Name is empty", Toast.LENGTH_SHORT).show()
                        return
                    }
                }

                val alertDialog = AlertDialog.Builder(activity)
                alertDialog.setTitle("Confirmation")
                alertDialog.setMessage("Are you sure you want to Continue?")
                alertDialog.setPositiveButton("YES") { _, _ ->
                    if(customer!!["company_name"] != null && customer!!["company_name"] == ""){
                        val et_customerName : Edittext_SourceSansProRegular? = requireView().findViewById(R.id.customer_name)
                        if(et_customerName?.text.toString().trim() != ""){
                            customer!!["company_name"] = et_customerName!!.text.toString()
                        }
                    }


                    // With a PO attachment this path only starts the upload;
                    // uploadToServerCoroutines calls uploadSignatureCoroutine on the main thread
                    // after the file is stored.
                    if(customer!!["po_attachment"] != null && customer!!["po_attachment"] != ""){
                        //upload first the file to the server
                        ProgressDialogUtils.showDialog("Uploading,\nPlease wait.", mContext)
                        val filePath = customer!!["po_attachment"]
                        val file = File(filePath!!)

                        Timber.d("upload to server call :" + filePath)
                        uploadToServerCoroutines(filePath, file.name)
                    } else{
                        // Return orders take their items from the return adapter when one is set,
                        // and otherwise from the items read from the bundle.
                        if (pageFlag == "return_order"){
                            list_ctr_return = dataReturnAdapter?.getlistReturn() ?: list_ctr_return
                            createReturnMemo()
                        } else {
                            // Sends the order memo, then records a Create Order analytics event
                            // with the tracker from the hosting activity.
                            createOrderMemo()

                            GeneralUtils.createUUID()

                            //analytics
                            TrackHelper.track()
                                .dimension(5, GeneralUtils.getTimestamp())
                                .dimension(6,cache?.getString("is_connected", "false"))
                                .dimension(3,cache?.getString("store_type", ""))
                                .dimension(4,"Superstore")
                                .dimension(7,cache?.getString("store_id") ?: null)
                                .event("Create Order", "Submit Order")
                                .path("/OrderSummaryFragment")
                                .with((activity as Main2Activity?)?.getBusinessPackApplication()?.tracker)
                        }
                    }



                }
                alertDialog.setNegativeButton(android.R.string.no) { _, _ ->
                    //do nothing just close the dialog
                }
                alertDialog.setIcon(android.R.drawable.ic_dialog_alert)
                alertDialog.show()
            }
            R.id.btn_save_draft -> { // wired in onViewCreated (was R.id.btn_draft_order)

                // A draft needs at least one line, ticked or not.
                if(salesList.size == 0){
                    Toast.makeText(mContext, "Order Item empty", Toast.LENGTH_SHORT).show()
                    return
                }

                callToDraft("draft")




            }
            R.id.btn_delete_order -> {
                val alertDialog = AlertDialog.Builder(mContext)
                alertDialog.setTitle("Confirmation")
                alertDialog.setMessage("Are you sure you want to DELETE this order?")
                // Reachable only while editing a draft, since applyBundle shows this button only
                // when draft_index is set.
                alertDialog.setPositiveButton("YES") { _, _ ->
                    //delete draft from cache
                    (mContext as Main2Activity).deleteOrderFromCache(draft_index!!.toInt(), "ordermemo")

                    if (PolicyChecker.policy.kabisig == "true"){
                        KabisigOrderBookingFragment.clearCart(true)
                    }
                }
                alertDialog.setNegativeButton(android.R.string.no) { _, _ ->
                    //do nothing just close the dialog
                }
                alertDialog.setIcon(android.R.drawable.ic_dialog_alert)
                alertDialog.show()

            }
            R.id.customerEdit -> {
                // Opens the customer search; its result returns to onActivityResult under
                // REQUEST_ID_TO_GET_CUSTOMER.
                val customer = Intent(activity, CustomerSearchActivity::class.java)
                customer.putExtra("pageFlag", "order_summary")
                customer.putExtra("page_flag", "orderSummary")
                startActivityForResult(customer, REQUEST_ID_TO_GET_CUSTOMER)
                (context as Main2Activity).overridePendingTransition(R.anim.from_right_to_left, R.anim.from_left_to_right)
            }
            else -> {
            }
        }
    }

    // Saves the whole salesList with its free lines as an order memo map. flag becomes page_from
    // and _type: "draft" and "draft_logout" store a draft, any other flag such as "ReturnSlip" a
    // pending item. Return orders cache a return slip instead; otherwise an edited draft is
    // deleted, the map goes to the draft table and the activity cache, the kabisig cart is
    // cleared, and "draft_logout" ends with a logout.
    private fun callToDraft(flag : String) {
        if(customer!!["company_name"] != null && customer!!["company_name"] == ""){
            val et_customerName : Edittext_SourceSansProRegular? = requireView().findViewById(R.id.customer_name)
            if(et_customerName?.text.toString().trim() != ""){
                customer!!["company_name"] = et_customerName!!.text.toString()
            }
        }

        //saved draft order memo in ordermemo type -> draft
        val mainHashMap = (mContext as Main2Activity).createOrderMemoHashmap(salesList, customer, false, free_list_ctr, false, null) as HashMap<String, Any?>

        mainHashMap["is_invoice"] = requireView().findViewById<CheckBox>(R.id.chk_w_invoice)?.isChecked.toString()
        mainHashMap["sales_invoice_number"] = ""
        mainHashMap["is_walkin"] = "false"
        // The discounted total replaces the memo total only when discounts exist.
        if (discountmap.isNotEmpty()){
            mainHashMap["total_order_memo"] = total_discounted_amount
        }
        Timber.d("SPINNERSELECTED>>>>" + Main2Activity.retWsSpinnerSelected)
        mainHashMap["customer_name"] = customer!!["company_name"]
        // The spinner's current price type is stored so reopening the draft can restore it.
        mainHashMap["price_type"] = Main2Activity.retWsSpinnerSelected

        mainHashMap["loan_amount"] = customer!!["loan_amount"]
        mainHashMap["loyalty_enabled"] = requireView().findViewById<MaterialCardView>(R.id.cardLoyalty)?.isChecked.toString()
        mainHashMap["loan_enabled"] = requireView().findViewById<MaterialCardView>(R.id.cardPacoins)?.isChecked.toString()
        mainHashMap["sold_type"] = ""
        mainHashMap["tin"] = ""
        mainHashMap["business_type"] = ""

        val et_remarks : Edittext_SourceSansProRegular? = requireView().findViewById(R.id.et_remarks)
        mainHashMap["remarks"] = et_remarks?.text.toString()

        mainHashMap["address"] = address
        mainHashMap["contact_number"] = contact_number
        mainHashMap["page_from"] = flag
        mainHashMap["_type"] = flag
        mainHashMap["_api"] = mainHashMap["dated_at"]
        if (flag == "draft" || flag == "draft_logout"){
            mainHashMap["_status"] = "draft"
            mainHashMap["draft_type"] = "order_booking"
        } else {
            mainHashMap["_status"] = "pending"
        }

        // Return orders cache the return slip map built here, with the same type, priority and
        // submitter fields createReturnMemo sets, plus from_name and "returnslip" as _type.
        if (pageFlag == "return_order"){
            mainHashMap.apply {

                val mainHashMap = createReturnSlipHashmap()

                mainHashMap.apply {
                    mainHashMap["type"] = "ReturnSlip"
                    mainHashMap["priority"] = "Normal"
                    mainHashMap["is_mobile"] = "true"
                    mainHashMap["from_name"] = customer!!["firstname"] + " " + customer!!["lastname"]
                    mainHashMap["submitted_by_name"] = cache!!.getString("firstname") + " " + cache!!.getString("lastname")
                    mainHashMap["_type"] = "returnslip"

                }
                ReturnSlipCacheUtils.saveToCache(mContext, mainHashMap)
            }
        } else{
            //check if draft is already in db
            if(draft_index != null && draft_index != ""){
                //delete first the draft memo from cache
                if (flag == "draft_logout"){
                    (mContext as Main2Activity).deleteOrderFromCache(draft_index!!.toInt(), "ordermemo_logout")
                } else{
                    (mContext as Main2Activity).deleteOrderFromCache(draft_index!!.toInt(), "ordermemo")
                }
            }

            // Gson turns the map into a JsonObject for the local draft table.
            val jsonStr = Gson().toJson(mainHashMap)
            val jsonObject: JsonObject = JsonParser.parseString(jsonStr).asJsonObject
            salesOrderUtils.draftToDB(jsonObject)

            // Under the kabisig policy the cart is emptied once the draft is stored.
            if (PolicyChecker.policy.kabisig == "true"){
                KabisigOrderBookingFragment.clearCart(draft_index != null && draft_index != "")
            }
            (mContext as Main2Activity).saveOrderToCache(mainHashMap, false)
            if (flag == "draft_logout"){
                (mContext as Main2Activity).forceLogout()
            }

        }
    }

    // Wraps one JSON object in a list, inserts it into the draft table through a new DBHelper and
    // logs the returned row count.
    private fun saveToDB(jsonobj: JsonObject){
        val jsondata = ArrayList<JsonObject>()
        jsondata.add(jsonobj)
        Timber.d("Inserted inserDraftToDB : (" + DBHelper(Constants.getMPID(),mContext).insertToDraft(jsondata) + ") rows")
    }

    // Matches the selected sales lines against the promo's items and qualifiers, works out the
    // discount and budget, and stores the qualifiers that apply.
    /**
     * Re-applies the promos one by one off the main thread, then recomputes the totals.
     */
    fun applyPromoArrayOnView(promoArr: ArrayList<Promo>) {
        // The two-argument overload called below runs on an IO coroutine and receives this
        // fragment and the promo list.
        ProgressDialogUtils.showDialog("Loading. Please wait...", requireActivity())
        CoroutineScope(Dispatchers.IO).launch {
            applyPromoArrayOnView(promoArr, this@OrderSummaryFragment)
        }
    }

    // Checks one promo against the ticked lines. Lines pass a principal filter, promo items are
    // matched by sku, brand or category, then each qualifier is tried: participating items,
    // quantity or amount threshold, budget and voucher limits. A qualifier that passes is stored
    // in the promo or coupon hashes with its discount and free items set, after which discountmap
    // and sale prices are rebuilt.
    internal fun applyPromoView(promo: Promo) {

        selected_promo = null
        selected_qualifier = null
        is_qualified_promo = false
        requireView().findViewById<LinearLayout>(R.id.linFreeItems)?.visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.linPromoVoucher)?.visibility = View.GONE

        var total_amount = 0.0
        var total_qty = 0.0

        val arrItemType = ArrayList<String>()
        val hashSalesItem = HashMap<String, InventoryShort>()
        val arrBrands = ArrayList<String>()
        val arrCategory = ArrayList<String>()

        val salesHasParticipatingItems = HashMap<String?, Sales>()

        Timber.d("PROMO : " + Gson().toJson(promo))

        // Brand and category promos collect lowercased ids; product promos index their items by
        // sku without leading zeros.
        for (inv in promo.items) {
            val txt_sku = inv.id.trim().lowercase()
            if (promo.item_type.lowercase() == "brand" && !arrBrands.contains(txt_sku)) {
                arrBrands.add(txt_sku)
            } else if (promo.item_type.lowercase() == "category" && !arrCategory.contains(txt_sku)) {
                arrCategory.add(txt_sku)
            } else {
                val txt_sku = inv.sku
                // Leading zeros are stripped except for a lone zero, so "00123" keys as "123" and
                // "000" as "0"; cart skus are stripped the same way before matching.
                val sku = txt_sku.replaceFirst("^0+(?!$)".toRegex(), "")
                hashSalesItem[sku] = inv
            }
        }
        var hashItemCount = 0

        for (sales in salesList_SELECTED) {
            val txt_sku = sales.sku
            val sku = txt_sku.replaceFirst("^0+(?!$)".toRegex(), "")
            val txt_brand = sales.brand.lowercase()

            Timber.d(">>> sales.brand=" + txt_brand + "||")

            // For the company matched by this name check every line counts; otherwise a promo with
            // a principal_id counts only lines with the same principal_id.
            val company = cache!!.getString(Cache.CACHE_COMPANY).lowercase()
            val allow_promo: Boolean
            if(company.contains("selecta")){
                allow_promo=true
            } else {
                allow_promo = if (promo.principal_id != null && promo.principal_id != "") {
                    if (sales.principal_id != null && sales.principal_id != "") {
                        if (sales.principal_id != null && sales.principal_id != "" && sales.principal_id == promo.principal_id) {
                            true
                        } else {
                            false
                        }
                    } else {
                        false
                    }
                } else {
                    true
                }
            }

            // Counted lines add to the cart-wide amount and quantity and are indexed by stripped
            // sku for the qualifier loop.
            if (allow_promo) {
                total_amount += sales.amount.toDouble()
                total_qty += sales.unit_qty.toDouble()

                salesHasParticipatingItems[sku] = sales

                val txt_category = sales.category.trim().lowercase()
                val txt_brand_trimmed = sales.brand.trim().lowercase()

                // The item_type checks here compare exact, case-sensitive values, unlike the
                // lowercased checks used when collecting ids above.
                if (promo.promo_type == "With Participating Item") {

                    if (promo.item_type == "Products") {
                        if (hashSalesItem.containsKey(sku)) {
                            hashItemCount++
                        }
                    } else if (promo.item_type == "Category") {
                        if (arrCategory.contains(txt_category)) {
                            Timber.d("FOUND CATEGORY > " + txt_category)
                            if (!arrItemType.contains(txt_category)) {
                                arrItemType.add(txt_category)
                            }
                        }
                    } else if (promo.item_type == "Brand") {
                        if (arrBrands.contains(txt_brand_trimmed)) {
                            Timber.d("FOUND ?" + !arrItemType.contains(txt_brand_trimmed))
                            if (!arrItemType.contains(txt_brand_trimmed)) {
                                arrItemType.add(txt_brand_trimmed)
                            }
                        }
                    }
                }
            }
        }

        // Participating promos must match all their items; "Non Participating" promos skip this
        // test.
        if (checkAllowPromoBundle(promo, arrItemType, hashItemCount) || promo.promo_type == "Non Participating") {

            val hashPromoDetails = HashMap<String, String>()
            var maxCountTransaction = 0

            var promo_has_participating_items = false

            for ((k, qual) in promo.qualifiers.withIndex()) {
                // "budget per megastore" uses the store's budget and claims; any other allocation
                // uses the promo-wide ones.
                val budget =
                    if (promo.budget_allocation != null && promo.budget_allocation.lowercase() == "budget per megastore") {
                        promo.store_budget
                    } else {
                        promo.budget.toDouble()
                    }
                val claimed =
                    if (promo.budget_allocation != null && promo.budget_allocation.lowercase() == "budget per megastore") {
                        promo.store_claimed
                    } else {
                        promo.claimed.toDouble()
                    }
                // For Amount budgets the qualifier amount is added to the claimed amount; for
                // other budget types claimed_temp equals claimed.
                val claimed_temp = if(promo.budget_type == "Amount") claimed + qual.amount else claimed

                val participatingItemsSku = ArrayList<String>()
                var hashItemMultiplier = 0
                var promo_sales_discount : Double = 0.0
                //Item based

                if (qual.participating_items != null && qual.participating_items.size > 0) {
                    // ctr counts matched participating items and ctr_qty those bought in at least
                    // their required quantity (1 when none is given); the totals sum the matched
                    // lines' unit_amt and unit_qty.
                    var ctr = 0
                    var ctr_qty = 0
                    var participatingTotalQty = 0.0
                    var participatingTotalAmount = 0.0
                    //LOOP IN PARTICIPATING ITEMS
                    for ((k, item) in qual.participating_items.withIndex()) {
                        val txt_sku =
                            if (item.sku != null) item.sku.replaceFirst("^0+(?!$)".toRegex(), "") else null
                        val qual_qty =
                            if (GeneralUtils.getVal(item.quantity) == "") "1" else item.quantity

                        if (salesHasParticipatingItems.containsKey(txt_sku)) {

                            val hashSalesItem = salesHasParticipatingItems[txt_sku]!!

                            val sales_item_unit_price = hashSalesItem.unit_price.toDouble()
                            val unit_amt = hashSalesItem.unit_amt.toDouble()
                            val unit_qty = hashSalesItem.unit_qty.toDouble()

                            participatingTotalAmount += unit_amt
                            participatingTotalQty += unit_qty

                            ctr++
                            if(qual.isIs_unique && txt_sku != null){
                                if (!participatingItemsSku.contains(txt_sku)){
                                    participatingItemsSku.add(txt_sku)
                                }
                            }
                            Timber.d("hashMapSalesItem.unit_qty : " + hashSalesItem.unit_qty)
                            Timber.d("qual_qty : " + qual_qty)
                            Timber.d("participatingTotalQty : " + participatingTotalQty)

                            if (unit_qty >= qual_qty.toDouble()) {
                                ctr_qty++
                            }

                            if (qual.isIs_multiple) {
                                val hashItemMultiplier_temp: Double =
                                    unit_qty / qual_qty.toInt()

                                // For a multiple promo that is not quantity-based, the multiplier
                                // is how many times the participating quantity covers from: 7
                                // units with from 3 give 2, and below 3 the previous value stays.
                                hashItemMultiplier = if (!promo.isIs_quantity) {
                                    if (participatingTotalQty >= qual.from) {
                                        val x = Math.floor(participatingTotalQty / qual.from)
                                        if (x.toInt() > 0) Math.floor(participatingTotalQty / qual.from)
                                            .toInt() else hashItemMultiplier
                                    } else {
                                        hashItemMultiplier
                                    }
                                } else {
                                    Timber.d("sku : " + item.description)
                                    Timber.d("hashItemMultiplier :" + hashItemMultiplier)
                                    Timber.d("min :" + hashItemMultiplier_temp)
                                    Timber.d("min floow :" + Math.floor(hashItemMultiplier_temp))
                                    Timber.d("if : " + (Math.floor(hashItemMultiplier_temp)
                                        .toInt() > hashItemMultiplier || hashItemMultiplier == 0)
                                    )

                                    // For quantity-based multiples the multiplier is the smallest
                                    // whole ratio of bought to required quantity across matched
                                    // items, never below 1: 9 of 3 then 5 of 2 give 3, then 2.
                                    var min =
                                        if (hashItemMultiplier != 0) {
                                            if(Math.floor(hashItemMultiplier_temp).toInt() > hashItemMultiplier){
                                                hashItemMultiplier
                                            } else{
                                                Math.floor(hashItemMultiplier_temp).toInt()
                                            }
                                        } else {
                                            Math.floor(hashItemMultiplier_temp).toInt()
                                        }
                                    if(min < 1) min = 1
                                    min
                                }
                                Timber.d("hashItemMultiplier final :" + hashItemMultiplier)
                            } else if (!qual.isIs_multiple && promo.isIs_quantity) {
                                if (promo.qualifier.lowercase() == "quantity" && participatingTotalQty >= qual.from ||
                                    promo.qualifier.lowercase() == "amount" && participatingTotalAmount >= qual.from
                                ) {
                                    Timber.d(">>>>> else!! ")
                                    hashItemMultiplier = 1
                                } else {
                                    // Not qualified yet: skip the sale discount for this item
                                    continue
                                }
                            } else if (!qual.isIs_multiple && promo.isIs_quantity) {
                                val hashItemMultiplier_temp: Double = unit_qty / item.quantity.toInt()

                                Timber.d("if :>>>> " + (Math.floor(hashItemMultiplier_temp).toInt() > hashItemMultiplier || hashItemMultiplier == 0)
                                )

                                if(hashItemMultiplier == 0){
                                    hashItemMultiplier = Math.floor(hashItemMultiplier_temp).toInt()
                                } else {
                                    if(Math.floor(hashItemMultiplier_temp).toInt() <= hashItemMultiplier){
                                        hashItemMultiplier = Math.floor(hashItemMultiplier_temp).toInt()
                                    }
                                }
                                if(hashItemMultiplier < 1) hashItemMultiplier = 1

                            } else {
                                hashItemMultiplier = 1
                            }

                            // Sale discount is (unit price minus sale price) times qual.from, or
                            // times the item quantity when from is zero. For example, price 50,
                            // sale 40 and from 3 give 30. Each matched item adds to this value.
                            if (promo.discount_type.lowercase() == "sale") {
                                // A from value such as "3.0" passes through removeDecimal before
                                // toInt; a zero from falls back to the item quantity.
                                val qty = if(qual.from.toString() != "0.0" && qual.from.toString() != "0"){
                                    GeneralUtils.removeDecimal(qual.from.toString()).toInt()
                                }else{
                                    GeneralUtils.removeDecimal(qual_qty).toInt()
                                }
                                promo_sales_discount += (sales_item_unit_price * qty) - (qual.sales * qty)
                            }
                        }
                    }

                    Timber.d("TOTAL " + promo_sales_discount)

                    // Unique qualifiers need every participating item in the cart, and every
                    // qualifier needs at least one.
                    if (ctr != qual.participating_items.size && qual.isIs_unique || ctr == 0) {
                        continue
                    } else {

                        Timber.d("countPartItems : " + ctr)
                        Timber.d("countPartItemsQuantity : " + ctr_qty)
                        Timber.d("qualifier.participating_items.size : " + qual.participating_items.size)
                        Timber.d("hashItemMultiplier : " + hashItemMultiplier)

                        // Quantity promos also need every participating item bought in its
                        // required quantity, and a zero multiplier rejects the qualifier.
                        if (ctr != qual.participating_items.size && qual.isIs_unique && promo.isIs_quantity
                            || promo.isIs_quantity && ctr_qty != qual.participating_items.size
                            || hashItemMultiplier == 0
                        ) {
                            Timber.d("countPartItems != qualifier.participating_items.size ")
                            continue
                        }
                    }

                    // The threshold check below then uses the participating lines' totals instead
                    // of the whole cart's.
                    if (promo.qualifier.lowercase() == "quantity") {
                        total_qty = participatingTotalQty
                    }
                    if (promo.qualifier.lowercase() == "amount") {
                        total_amount = participatingTotalAmount
                    }

                    promo_has_participating_items = true
                } else {
                    //amount_based
                    hashItemMultiplier = if (qual.items.size > 0) 1 else 0
                }
                Timber.d("hashParticipatingItems : " + promo_has_participating_items)
                //FINAL PROMO CALCULATION

                //qualified amount
                Timber.d("total_amount : " + total_amount)
                Timber.d("total_qty : " + total_qty)
                Timber.d("qualifier.from : " + qual.from)
                // The qualifier counts only when the amount or quantity reaches its from value;
                // otherwise the next qualifier is tried.
                if ((promo.qualifier.lowercase() == "amount" && qual.from <= total_amount)
                    || (promo.qualifier.lowercase() == "quantity" && qual.from <= total_qty
                            && !Constants.getDbIdentifier().lowercase().contains("selecta"))
                    || (promo.qualifier.lowercase() == "quantity" && qual.from <= total_qty
                            )
                ) {
                    // An on-transaction qualifier needs a positive amount, or a Deals budget, to
                    // yield a discount here.
                    if ((qual.amount > 0 || promo.budget_type == "Deals") && promo.availability.lowercase(Locale.getDefault()) == "on transaction") {

                        if (promo_has_participating_items){
                            // Among qualifiers with participating items, a later one is taken only
                            // when its qualified quantity is at least the one an earlier qualifier
                            // recorded.
                            if(maxCountTransaction > 0){
                                if(maxCountTransaction <= total_qty){
                                    maxCountTransaction = total_qty.toInt()
                                } else {
                                    continue
                                }
                            } else {
                                maxCountTransaction = total_qty.toInt()
                            }
                        }

                        hashPromoDetails.clear()
                        Timber.d("has prticipating items")
                        var promo_discount_amount = qual.amount

                        // Percent discounts take that share of the qualified amount, capped by
                        // amount_limit when one is set: 10% of 500 is 50, and a limit of 30 gives
                        // 30.
                        if (promo.discount_type.lowercase() == "percent discount") {
                            promo_discount_amount = (qual.amount / 100) * total_amount
                            if(qual.amount_limit > 0.0 && qual.amount_limit < promo_discount_amount){
                                promo_discount_amount = qual.amount_limit
                            }
                            hashPromoDetails["percent_off"] = qual.amount.toString()
                            hashPromoDetails["discount_amount"] = GeneralUtils.formatMoneyNoComma(promo_discount_amount)
                        }

                        if (promo.discount_type.lowercase() == "sale") {
                            promo_discount_amount = promo_sales_discount
                        }


                        // Amount budgets reject a discount that would pass the budget: budget
                        // 1000, claimed 950 and a discount of 60 give 1010, so the promo is marked
                        // as out of budget.
                        if (promo.budget_type == "Amount") {
                            if ((claimed + promo_discount_amount) > budget || budget == claimed) {
                                Timber.d(" OUT OF BUDGET")
                                promo.promo_unavaiable_message = "Run out of Budget."
                                selectedPromoHashUnclaimable[promo.promo_id] = promo
                                continue
                            }
                        } else if(promo.budget_type == "Deals"){
                            if (claimed_temp > budget || budget == claimed) {
                                promo.promo_unavaiable_message = "Run out of Budget."
                                selectedPromoHashUnclaimable[promo.promo_id] = promo
                                Timber.d(" OUT OF BUDGET")
                                continue
                            }
                        }

                        // The discount is stored on the promo and, for percent and sale promos, on
                        // the qualifier as discount_amount, where applySelectedPromoVoucherAsPromo
                        // reads it.
                        promo.total_promo_discount = GeneralUtils.formatMoneyNoComma(promo_discount_amount)
                        hashPromoDetails["Promo Discount"] = GeneralUtils.formatMoneyNoComma(promo_discount_amount)

                        if (promo.discount_type.lowercase() == "percent discount") {
                            qual.discount_amount = promo_discount_amount
                        } else if(promo.discount_type.lowercase() == "sale"){
                            qual.discount_amount = promo_discount_amount
                        }

                        Timber.d("HASH " + Gson().toJson(hashPromoDetails))

                        if (promo.principal != null) {
                            hashPromoDetails["principal"] = promo.principal
                        }

                        hashPromoDetails["promo_id"] = promo.promo_id
                    } else if(qual.amount > 0.0 && promo.availability.lowercase(Locale.getDefault()) == "next transaction") {
                        promo.promo_voucher_amount = qual.amount.toString()
                    }
                } else {
                    continue
                }

                Timber.d(">>hashItemMultiplier :" + hashItemMultiplier)
                //item use table inventory short
                if (qual.items.size > 0) {
                    promo.let {
                        if (promo.free_item != null) {
                            promo.free_item.clear()
                        } else {
                            promo.free_item = ArrayList()
                        }
                    }
                    // Free quantity is the item's quantity times the multiplier, e.g. 2 × 3 = 6,
                    // written into the qualifier's own items, which become the promo's free_item
                    // list.
                    val temp = ArrayList<InventoryShort>()
                    for (freeitem in qual.items) {
                        val multi = freeitem.quantity.toInt() * hashItemMultiplier
                        freeitem.qty = multi.toString()
                        Timber.d(">>>>>> " + freeitem.qty)
                    }
                    temp.addAll(qual.items)
                    promo.free_item = temp
                    has_promo_free_items = true
                    Timber.d(">>>>>>> " + Gson().toJson(temp))
                }


                // Coupons go to the voucher hashes instead of being applied; voucher-count coupons
                // with no claims left are marked unavailable.
                if (promo.is_coupon) {
                    promo.qualifier_seq = qual.seq
                    qual.principal = promo.principal
                    qual.promo_id = promo.promo_id
                    qual.promo_title = promo.title

                    if (promo.redemption.lowercase().contains("of vouchers")) {
                        qual.available_voucher_count = promo.available_voucher_count
                    }
                    if(promo.redemption.lowercase().contains("of vouchers") && promo.available_voucher_count.toInt() <= 0){
                        promo.promo_unavaiable_message = "Voucher claiming exceeded."
                        selectedPromoHashUnclaimable[promo.promo_id] = promo
                        continue
                    } else {
                        selectedPromoVoucherHash[promo.promo_id] = promo
                        selectedQualifierVoucherHash[promo.promo_id] = qual
                    }
                } else {
                    // Each passing qualifier overwrites this promo's entry, so the last qualifier
                    // that passes every check is the one kept.
                    promo.qualifier_seq = qual.seq
                    selectedPromoHash[promo.promo_id] = promo
                    selectedQualifierHash[promo.promo_id] = qual
                }

            }

            // Under the kabisig policy promos already used by orders waiting in the outbox are
            // dropped.
            if(PolicyChecker.policy.kabisig == "true") {
                checkExistInOutbox()
            }

            // Rebuilds discountmap and the panels from the updated hashes, then recomputes sale
            // line amounts.
            applySelectedPromoVoucherAsPromo()

            updateSummaryBasedOnSalesDiscount()

        }
    }

    /**
     * Results of SalesOrderUtils: the promos fetched for this order (qualified against the
     * selected lines, then applied), or a sent or outboxed order, after which the dashboard shows.
     */
    override fun onApiResult(onresDynamic: Onres_Dynamic) {
        ProgressDialogUtils.dismissDialog()
        when (onresDynamic.page_flag) {
            GET_PROMO -> {
                // A GET_PROMO result without promos stops here, after the dialog is closed.
                val promos = onresDynamic.promoResult ?: return
                // MainActivityUtils qualifies the promos against the ticked lines; its maps are
                // merged into this fragment's, adding or replacing entries by promo_id.
                val result = MainActivityUtils(requireContext()).getAllPromoQualifiedBasedOnCartItems(promos, salesList_SELECTED)
                result["selectedPromoVoucherHash"]?.forEach { (k, v) -> selectedPromoVoucherHash[k] = v as Promo }
                result["selectedQualifierVoucherHash"]?.forEach { (k, v) -> selectedQualifierVoucherHash[k] = v as Qualifier }
                result["selectedPromoHash"]?.forEach { (k, v) -> selectedPromoHash[k] = v as Promo }
                result["selectedQualifierHash"]?.forEach { (k, v) -> selectedQualifierHash[k] = v as Qualifier }
                checkExistInOutbox()
                // The remaining promos are kept so later line changes can re-run the same checks.
                selected_promo_return = ArrayList(selectedPromoHash.values)
                if (selected_promo_return.size > 0) {
                    applyPromoArrayOnView(selected_promo_return)
                } else {
                    computeTotalVat2()
                }
            }
            POST_SALES_ORDER, POST_SALES_ORDER_TO_OUTBOX -> (mContext as Main2Activity).onSectionAttached(1)
        }
    }

    /**
     * The customer's claimed vouchers: their count is what the voucher card offers.
     */
    override fun voucherApiUtilsResult(callFlag: String, str_return: String) {
        // Results that start with "Error : " are only logged, leaving the count unchanged.
        if (str_return.startsWith("Error : ")) {
            Timber.d("voucherApiUtilsResult>>> $str_return")
            return
        }
        val vouchers: ArrayList<Voucher> = Gson().fromJson(str_return, object : TypeToken<ArrayList<Voucher>>() {}.type)
        // The count of claimed vouchers is what the card offers; coupon promo counts are added
        // later by applySelectedPromoVoucherAsPromo.
        totalVoucherAvailable = vouchers.size
        requireView().findViewById<TextView>(R.id.tv_voucher_count)?.text = getString(R.string.count, totalVoucherAvailable)
    }

    // Only closes the progress dialog.
    override fun onSuccessSubmitChange() {
        ProgressDialogUtils.dismissDialog()
    }

    // Drops from selectedPromoHash every promo that DBHelper reports in the outbox for this
    // customer's id; their qualifiers stay in selectedQualifierHash.
    private fun checkExistInOutbox(){
        val outboxPromoIds = ArrayList<String>()
        for ((_, promo) in selectedPromoHash){
            val promo_id = promo.promo_id

            dbH!!.let { it ->
                customer!!.let { customer ->
                    if(it.getPromoExistInOutbox(customer["customer_id"], promo_id)){
                        outboxPromoIds.add(promo_id)
                    }
                }
            }
        }

        // removed after the loop so the map is not modified while iterating it
        outboxPromoIds.forEach { selectedPromoHash.remove(it) }
    }

    // True when every product of a participating promo is in the cart, or when the number of
    // matched categories or brands equals the promo's item count. For example, a promo with 3
    // products and 2 of them ticked gives false.
    private fun checkAllowPromoBundle(promo: Promo, arrItemType: ArrayList<String>, ctr: Int) : Boolean{
        return (promo.promo_type == "With Participating Item" && ctr == promo.items.size) ||
                (promo.promo_type == "With Participating Item" && promo.item_type == "Category" && promo.items.size == arrItemType.size) ||
                (promo.promo_type == "With Participating Item" && promo.item_type == "Brand" && promo.items.size == arrItemType.size)
    }

    // Shows the sum of next-transaction qualifier amounts, e.g. 50 and 25 give 75, with the number
    // of qualifying promos in the description.
    private fun showPromiseVoucher(qualifiers: ArrayList<Qualifier>){
        var total = 0.0

        for (q in qualifiers){
            total += q.amount
        }

        requireView().findViewById<LinearLayout>(R.id.linPromoVoucher).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tvpromoVoucherAmount).text = GeneralUtils.formatMoneyNoCurrency(total)
        requireView().findViewById<TextView>(R.id.lblOrderQualified).text = mContext.getString(R.string.promo_voucher_description, qualifiers.size.toString())
        requireView().findViewById<TextView>(R.id.tvpromoVoucherAvailablity).text = "On Next Transaction"

    }

    // Rebuilds the list of unavailable promos on each call, adding a title, the reason in brackets
    // and a spacer line for each.
    private fun showUnavailablePromo(){
        requireView().findViewById<LinearLayout>(R.id.linPromoUnavailable).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.linUnavailablePromoList).removeAllViews()

        timber.log.Timber.d("selectedPromoHashUnclaimable ${selectedPromoHashUnclaimable.size}")

        for((_, promo) in selectedPromoHashUnclaimable){
            val tvTitle = TextView(mContext)
            tvTitle.setTextAppearance(R.style.text_list_sub_raleway)
            tvTitle.text = " - ${promo.title}"

            requireView().findViewById<LinearLayout>(R.id.linUnavailablePromoList).addView(tvTitle as View?)

            val tvDescription = TextView(mContext)
            tvDescription.setTextAppearance(R.style.text_list_sub_raleway_11)
            tvDescription.text = "       (${promo.promo_unavaiable_message})"

            requireView().findViewById<LinearLayout>(R.id.linUnavailablePromoList).addView(tvDescription as View?)

            val tvSpace = TextView(mContext)
            tvSpace.text = " "

            requireView().findViewById<LinearLayout>(R.id.linUnavailablePromoList).addView(tvSpace as View?)
        }
    }

    // Lists free items from every applied promo's qualifier, each given a promo_sku of promo id
    // and sku such as "P1_123", and collects next-transaction qualifiers as promise vouchers.
    // Every key in selectedPromoHash must have a qualifier with a non-null items list, since the
    // count is asserted. Panels are only shown here; applyPromoView hides them beforehand.
    fun initiateFreeItemAndPromiseVoucherList() {
        val freeitems = ArrayList<InventoryShort>()
        val promises = ArrayList<Qualifier>()

        selectedPromoHash.forEach { (key, promo_detail) ->
            //check if promo has free items
            val qualifierDetail = selectedQualifierHash.get(key)
            val items = qualifierDetail?.items
            val itemsCount = if (qualifierDetail != null && items != null) items?.size else null
            if (itemsCount!! > 0){
                qualifierDetail!!.items?.forEach { itemDetail ->
                    itemDetail.promo_sku = "${key}_${itemDetail.sku}"
                    freeitems.add(itemDetail)

                }
            }

            //check if promo availability is next transaction
            if (promo_detail.availability!!.toLowerCase() == "next transaction"){
                qualifierDetail?.let { promises.add(it) }
            }
        }

        if (promises.size > 0){
            showPromiseVoucher(promises)
        }

        if (selectedPromoHashUnclaimable.isNotEmpty()){
            showUnavailablePromo()
        } else {
            requireView().findViewById<LinearLayout>(R.id.linPromoUnavailable).visibility = View.GONE
        }

        if (freeitems.size > 0) {
            val linFreeItems = requireView().findViewById<LinearLayout>(R.id.linFreeItems)
            linFreeItems?.visibility = View.VISIBLE

            val itemLayoutManager = LinearLayoutManager(requireContext())
            requireView().findViewById<RecyclerView>(R.id.freeItemRecyclerview).setHasFixedSize(true)
            requireView().findViewById<RecyclerView>(R.id.freeItemRecyclerview).layoutManager = itemLayoutManager

            val freeItemAdapter = FreeItemAdapter(freeitems)
            requireView().findViewById<RecyclerView>(R.id.freeItemRecyclerview).adapter = freeItemAdapter
        }
    }

    // Applies an edited line to the first salesList line with the same sku and unit, mirrors it to
    // the booking screen, then to the first ticked line with that sku. The adapter gets a fresh
    // copy, loyalty is dropped, promos or totals are recomputed and sale prices refreshed.
    override fun onUpdateSummaryItem(productDetailForSO: ProductDetailForSO2) {
        val imm = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(requireView().windowToken, 0)

        Timber.d("SALES LIST BEFORE >>> ${Gson().toJson(salesList)}")
        // A shallow copy: it holds the same Sales objects, so the edits below show through it too.
        val tempsalesList = ArrayList(salesList)
        var sales = Sales()

        run loop@{
            salesList.forEach {
                if (it.sku == productDetailForSO.sku && it.unit_name == productDetailForSO.unit_name){
                    it.principal = productDetailForSO.principal
                    it.principal_id = productDetailForSO.principal_id
                    it.unit_amt = productDetailForSO.unit_amt
                    it.amount = productDetailForSO.unit_amt
                    it.unit_qty = productDetailForSO.unit_qty
                    it.quantity = productDetailForSO.unit_qty
                    it.quantity_description = "${productDetailForSO.unit_qty} ${productDetailForSO.unit_name}"
                    it.unit_price = productDetailForSO.unit_price
                    it.unit_ws = productDetailForSO.unit_ws
                    it.sku_label = "${productDetailForSO.sku}${productDetailForSO.unit_name}"
                    it.discounted_sales_amount = ""

                    it.units.forEach { u ->
                        if (u.unit == productDetailForSO.unit_name) {
                            u.qty = productDetailForSO.unit_qty
                            u.unit_price = productDetailForSO.unit_price
                            u.unit_ws = productDetailForSO.unit_ws
                        }
                    }

                    //handle update
                    if(PolicyChecker.policy.kabisig == "true"){
                        KabisigOrderBookingFragment.updateFromSummary(it, draft_index != null && draft_index != "")
                    }else{
                        OrderBookingFragment.updateFromSummary(it)
                    }

                    sales = it
                    return@loop
                }
            }
        }

        // The ticked copy is matched by sku only, taken from the line updated above.
        run loop@{
            salesList_SELECTED.forEach {
                if (it.sku == sales.sku){
                    it.principal = productDetailForSO.principal
                    it.principal_id = productDetailForSO.principal_id
                    it.unit_amt = productDetailForSO.unit_amt
                    it.amount = productDetailForSO.unit_amt
                    it.unit_qty = productDetailForSO.unit_qty
                    it.quantity = productDetailForSO.unit_qty
                    it.quantity_description = "${productDetailForSO.unit_qty} ${productDetailForSO.unit_name}"
                    it.unit_price = productDetailForSO.unit_price
                    it.unit_ws = productDetailForSO.unit_ws
                    it.sku_label = "${productDetailForSO.sku}${productDetailForSO.unit_name}"
                    it.discounted_sales_amount = ""

                    it.units.forEach { u ->
                        if (u.unit == productDetailForSO.unit_name) {
                            u.qty = productDetailForSO.unit_qty
                            u.unit_price = productDetailForSO.unit_price
                            u.unit_ws = productDetailForSO.unit_ws
                        }
                    }
                    return@loop
                }
            }
        }

        Timber.d("SALES LIST AFTER >>>>${Gson().toJson(salesList)}")

        val type = object : TypeToken<ArrayList<Sales>>() {}.type
        var updatedData = Gson().fromJson<ArrayList<Sales>>(Gson().toJson(salesList), type)
        dataAdapter?.updateItems(updatedData)
        // Reassigning to the earlier copy keeps the same Sales objects in the same order.
        salesList = tempsalesList

        // Clicking a checked loyalty card unchecks it through its listener, dropping the applied
        // amount after a line change.
        if(requireView().findViewById<MaterialCardView>(R.id.cardLoyalty).isChecked){
            requireView().findViewById<MaterialCardView>(R.id.cardLoyalty).performClick()
        }

        if(selected_promo_return.size > 0){
            applyPromoArrayOnView(selected_promo_return)
        }else{
            computeTotalVat2()
        }

        updateSummaryBasedOnSalesDiscount()
    }

    // Uses the first applied promo with a sale discount and its qualifier's participating skus.
    // Each matching line gets discounted_sales_amount = unit_amt + sale price × covered quantity −
    // normal price × covered quantity, where the covered quantity is at most the qualifier's from;
    // other lines are cleared. The booking screen and adapter are updated to match.
    fun updateSummaryBasedOnSalesDiscount(){
        // check if promo exists with sale discount type
        var foundSale = false
        var promoId = ""
        var updateAmount = ""

        run loop@{
            selectedPromoHash.forEach { (key, value) ->
                if (value.discount_type.lowercase(Locale.ROOT) == "sale"){
                    foundSale = true
                    promoId = key

                    return@loop
                }
            }
        }

        if (!foundSale) return

        // if yes, get all participating itmes of promo
        val promo = selectedQualifierHash[promoId]!!

        // The qualifier for this promo must be in selectedQualifierHash, since it was asserted
        // just above.
        val promoSKUs = ArrayList<String>()
        promo.participating_items.forEach {
            promoSKUs.add(it.sku)
        }

        val imm = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(requireView().windowToken, 0)

        // loop salesList if there are sku on participating items
        Timber.d("SALES LIST BEFORE >>> ${Gson().toJson(salesList)}")
        val tempsalesList = ArrayList(salesList)

        tempsalesList.forEach {
            if (promoSKUs.contains(it.sku)){
                // the promo price covers at most the qualifier's "from" quantity
                var quantity = it.unit_qty.toDouble()
                var totalDiscostPrice = 0.0
                if (quantity >= promo.from) {
                    quantity = promo.from.toDouble()
                    totalDiscostPrice = promo.sales * quantity
                } else {
                    totalDiscostPrice = promo.sales * quantity
                }

                // Example: 5 units at 50 retail with from 3 and sale price 40 cover 3 units; 250 +
                // 120 − 150 gives 220. Non-retail price types use unit_ws instead.
                val price = if (it.price_type.lowercase(Locale.ROOT).contains("retail")) {
                    quantity * it.unit_price.toDouble()
                } else {
                    quantity * it.unit_ws.toDouble()
                }

                it.discounted_sales_amount = (it.unit_amt.toDouble() + totalDiscostPrice - price).toString()
                updateAmount = it.discounted_sales_amount

                //update UI
                if(PolicyChecker.policy.kabisig == "true"){
                    KabisigOrderBookingFragment.updateFromSummary(it, draft_index != null && draft_index != "")
                }else{
                    OrderBookingFragment.updateFromSummary(it)
                }
            } else {
                it.discounted_sales_amount = ""
            }

        }
        // Each ticked participating line takes the amount computed for its own sku and unit,
        // falling back to the last amount computed when none matches.
        salesList_SELECTED.forEach {
            if (promoSKUs.contains(it.sku)){
                // Each selected participating line gets the amount computed for its own row in
                // tempsalesList.
                it.discounted_sales_amount = tempsalesList.firstOrNull { s -> s.sku == it.sku && s.unit_name == it.unit_name }?.discounted_sales_amount ?: updateAmount
            } else {
                it.discounted_sales_amount = ""
            }

        }

        // update the sales object
        Timber.d("SALES LIST AFTER >>>>${Gson().toJson(salesList)}")

        val type = object : TypeToken<ArrayList<Sales>>() {}.type
        val updatedData =  Gson().fromJson<ArrayList<Sales>>(Gson().toJson(salesList), type)
        dataAdapter?.updateItems(updatedData)

        // tempsalesList holds the same objects as salesList, so this keeps their order and
        // contents.
        salesList = tempsalesList

    }

    // Uploads the PO attachment to S3 on a global coroutine, keyed by the file's last path segment
    // under "survey/", then continues on the main thread with uploadSignatureCoroutine. Any error
    // is logged and the progress dialog closed through summaryHandler.
    fun uploadToServerCoroutines(file_path: String?, name: String) {

        GlobalScope.launch(CoroutineExceptionHandler { _, e ->
            Timber.e(e)
            summaryHandler.post { ProgressDialogUtils.dismissDialog() }
        }) {
            val pathname = customer!!["po_attachment"]
            val pathfile = pathname.toString().split("/")
            val s3Client = S3Util.getS3Client(mContext)
            val file = File(pathname.toString())

            Timber.d("pathfile :" + pathfile[pathfile.size - 1])

            s3Client.putObject(
                PutObjectRequest(
                    "thepack-images",
                    "survey/" + pathfile[pathfile.size - 1],
                    file
                )
            )

            withContext(Dispatchers.Main) {
                uploadSignatureCoroutine(file, name)
            }

        }
    }

    // Asked unless the booking screen's orderList is empty; YES applies the customer's price type
    // to Main2Activity and reprices every line.
    private fun changePriceAlert() {
        if (OrderBookingFragment.orderList?.size != 0) {
            AlertDialog.Builder(context)
                .setTitle("Confirmation")
                .setMessage("Change prices to store's saved price type?")
                .setPositiveButton("YES") { _, _ ->

                    Timber.d("PRICE TYPE>>>" + customer!!["price_type"])

                    (mContext as Main2Activity).setPriceType(customer!!["price_type"])
                    changeItemPrices()

                }
                .setNegativeButton("NO") { _, _ ->
                }
                .setIcon(android.R.drawable.ic_dialog_alert).show()
        }


    }

    // Reprices every list_ctr line at wholesale or retail per the spinner: unit_ws 45 × 4 units
    // gives amount and unit_amt "180.00". salesList is then rebuilt from list_ctr alone, so free
    // lines are not in it afterwards, and the adapter and totals are refreshed.
    private fun changeItemPrices() {

        val list = ArrayList<Sales>()
        val list1 = ArrayList<Sales>()

        // Re-reads draft_index from the arguments, which must be present.
        draft_index = bundle!!.getString("draft_index")

        Timber.d("SALES JSON :" + Gson().toJson(list_ctr))

        for (sales in list_ctr) {
            val tot: Double
            if(Main2Activity.retWsSpinnerSelected=="Wholesale") {
                tot =
                    sales.unit_ws.toDouble() * sales.unitQty.toDouble()

                sales.price = sales.unit_ws
                sales.price_type = requireContext().getString(R.string.price_type_wholesale_save)

                // Each line must have at least one unit, since the first unit's price type is set.
                sales.units[0].selected_price_type = "Wholesale"
            } else{
                tot = sales.unit_price.toDouble() * sales.unitQty.toDouble()

                sales.price = sales.unit_price
                sales.price_type = requireContext().getString(R.string.price_type_retail_save)

                sales.units[0].selected_price_type = "Retail"
            }

            sales.amount = GeneralUtils.formatMoneyNoComma(GeneralUtils.round(tot, 2))
            sales.unit_amt = GeneralUtils.formatMoneyNoComma(GeneralUtils.round(tot, 2))


            list.add(sales)
            list1.add(sales)


        }

        Timber.d("NEW LIST>>>>>" + Gson().toJson(list))

        salesList.clear()
        list_ctr.clear()
        salesList.addAll(list)
        list_ctr.addAll(list1)
        populateAdapter(true)
        computeTotalVat2()
    }

    // Offline, the loyalty section is hidden. Otherwise, when loyalty is enabled and the company
    // check or the kabisig policy allows it, the work passes to the loyalty helper on an IO
    // coroutine with both amounts starting at zero.
    private fun applyLoyaltyPoints() {

        if (!isConnectedToInternet(requireContext())) {
            requireView().findViewById<LinearLayout>(R.id.lin_loyalty).visibility = View.GONE
            return
        }

        val is_loyalty =
            cache!!.getBoolean("is_loyalty", false)

        // The company is only looked up once loyalty is enabled
        if (is_loyalty && (!cache!!.getString("company").lowercase(Locale.ROOT).contains("selecta") || PolicyChecker.policy.kabisig == "true")) {

            var loyalty_points = 0.0
            var loyalty_points_required = 0.0

            CoroutineScope(Dispatchers.IO).launch {
                applyLoyaltyPoints(this@OrderSummaryFragment, Ref.DoubleRef().apply { element = loyalty_points }, Ref.DoubleRef().apply { element = loyalty_points_required })

            }


        } else {
            requireView().findViewById<LinearLayout>(R.id.lin_loyalty).visibility = View.GONE
        }
    }

    // Hidden when loans are disabled or for the company matched by the name check. The card shows
    // the cached loan amount (default "0.00") when it is not zero, and outside the kabisig policy
    // the customer's loan_amount shows and wins when present. Totals are recomputed at the end.
    private fun applyPacoins() {
        val is_pacoins = cache!!.getBoolean("is_loan", false)

        // The company is only looked up once loans are enabled
        if (!is_pacoins || cache!!.getString("company").lowercase().contains("selecta")) {
            requireView().findViewById<MaterialCardView>(R.id.cardPacoins).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.linPacredit).visibility = View.GONE
            return
        }

        if(requireView().findViewById<TextView>(R.id.tv_pacoins_amount) != null){
            requireView().findViewById<TextView>(R.id.tv_pacoins_amount).text = GeneralUtils.formatMoneyNoComma(cache?.getString("loan_amount", "0.00")?.toDouble())
        }

        if(requireView().findViewById<TextView>(R.id.tv_pacoins_amount)?.text.toString() != "0.00"){
            requireView().findViewById<LinearLayout>(R.id.linPacredit).visibility = View.VISIBLE
            requireView().findViewById<MaterialCardView>(R.id.cardPacoins).visibility = View.VISIBLE
        }

        if(PolicyChecker.policy.kabisig != "true"){
            if (customer!!["loan_amount"] != null) {
                requireView().findViewById<LinearLayout>(R.id.linPacredit).visibility = View.VISIBLE
                requireView().findViewById<MaterialCardView>(R.id.cardPacoins).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_pacoins_amount)?.text = GeneralUtils.formatMoneyNoComma(customer!!["loan_amount"]?.toDouble())
            }
        }

        computeTotalVat2()
    }

    // Only while editing a draft: looks the customer up by the name shown on screen, from page 0.
    private fun fetchCustomer() {
        if (draft_index != null && draft_index != "") {
            val customerName = view?.findViewById<Edittext_SourceSansProRegular>(R.id.customer_name)

            fetchCustomerFromAPI(customerName!!.text.toString(), 0)
        }

    }

    // Searches customers for this store, 20 per page, behind the loader. The first result with a
    // non-empty id is stored in the local database, replaces customer and refreshes the name,
    // loyalty and loan views.
    private fun fetchCustomerFromAPI(param: String, page: Int) {
        view?.findViewById<ConstraintLayout>(R.id.loaderLayout)!!.visibility = View.VISIBLE

        val map = HashMap<String, String>()
        map["user_id"] = cache!!.getString("user_id")
        map["token"] = cache!!.getString("mobile_token")
        map["db_identifier"] = Constants.getDbIdentifier()

        if (param != "") {
            map["search"] = param
        }
        map["mobile"] = "1"
        map["store_id"] = cache!!.getString("store_id")
        map["page"] = page.toString()
        map["limit"] = "20"

        val apiService = ApiClient.getClient(
            cache!!.getString("mobile_token"),
            mContext
        ).create(ApiInterface::class.java)

        cache!!.getString("company")

        call = apiService.getCustomer2(map)

        call!!.enqueue(object : Callback<Onres_Customer> {
            override fun onResponse(
                call: Call<Onres_Customer>,
                res: Response<Onres_Customer>
            ) {

                if (res.body() == null) {
                    Toast.makeText(
                        mContext, "Error Response from the server",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {

                    // Results whose first entry has no customer_id are ignored.
                    if (res.body()!!.result.size != 0) {

                        var arrayListMov =
                            res.body()!!.result
                        if (arrayListMov[0].customer_id != null && arrayListMov[0].customer_id != "") {

                            if (dbH != null) dbH!!.insertCustomerInstore(arrayListMov)

                            customer = createCustomerHash(arrayListMov[0])

                            callCustomerInfo()
                            applyLoyaltyPoints()
                            applyPacoins()
                        }
                    } else {
                        // An empty result with an alert clears the stored session values and opens
                        // the login screen.
                        if (res.body()!!.alert != null) {
                            Toast.makeText(mContext, res.body()!!.alert, Toast.LENGTH_SHORT).show()
                            cache!!.save("islogin", false)
                            cache!!.save("mobile_token", "")
                            cache!!.save("setting", "")
                            cache!!.save("principal", "")
                            cache!!.save("priority", "")
                            val intent = Intent(
                                mContext,
                                LoginActivity::class.java
                            )
                            startActivity(intent)
                        }
                    }
                }
                // The loader is hidden after every response, with or without a body.
                requireView().findViewById<ConstraintLayout>(R.id.loaderLayout).visibility =
                    View.GONE
            }

            override fun onFailure(
                call: Call<Onres_Customer>,
                t: Throwable
            ) {
                requireView().findViewById<ConstraintLayout>(R.id.loaderLayout).visibility =
                    View.GONE
                Timber.d(t.message)
                Toast.makeText(mContext, "Please check your connection.", Toast.LENGTH_SHORT).show()
            }
        })
    }

    // On API 23 and later, true only when the active network has the internet capability; older
    // versions use the active network's connected state. No active network means false.
    private fun isConnectedToInternet(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network = connectivityManager.activeNetwork ?: return false
            val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
            return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        } else {
            return connectivityManager.activeNetworkInfo?.isConnected ?: false
        }
    }

    // Retry only closes the dialog; removing the promos clears them and lets the user submit
    // again.
    private fun showRemovePromoDialog() {
        AlertDialog.Builder(context)
            .setTitle("Warning!!!")
            .setMessage("Oops! Something went wrong. Please check your internet connection or remove promo and continue. ")
            .setPositiveButton("Retry") { dialog, which -> dialog.dismiss()}
            .setNegativeButton("Remove Promo") { dialog, which ->
                removePromo()
                dialog.dismiss()
            }
            .setIcon(android.R.drawable.ic_dialog_alert)
            .show()
    }

    // Clears applied promos and their discount entries, hides the free items panel and recomputes;
    // their qualifiers and coupon hashes are left in place.
    private fun removePromo() {
        selectedPromoHash.clear()
        discountmap.clear()
        requireView().findViewById<LinearLayout>(R.id.linFreeItems).visibility = View.GONE

        computeTotalVat2()
    }

    // Maps a fetched Customer to this screen's string map. default_city falls back to
    // default_address_city when empty, and customer_name to "firstname lastname" when null or
    // empty. While editing a draft, price type and card states come from the screen rather than
    // the customer. sold_type is "company" when company_id is set and "individual" otherwise.
    fun createCustomerHash(customer: Customer) : HashMap<String, String>{
        return HashMap<String,String>().apply {

            val default_city = if (customer.default_city != "") customer.default_city else customer.default_address_city

            val customer_name = customer.customer_name
                .takeIf { !it.isNullOrEmpty() } ?: customer.firstname + " " + customer.lastname

            put("firstname", customer.firstname)
            put("lastname", customer.lastname)
            put("email", customer.customer_email)
            put("landline", customer.customer_landline)
            put("mobileno", customer.customer_landline)
            put("default_address", customer.default_address)
            put("default_city", default_city)
            put("company_address", customer.default_address)
            put("company_name", customer.company_name)
            put("company_city", customer.company_city)
            put("customer_id", customer.customer_id)
            put("payment_type", customer.payment_type)
            put("customer_code", customer.customer_code)
            put("company", customer.company)
            put("company_id", customer.company_id)
            put("branch_id", customer.branch_id)
            put("branch_name", customer.branch_name)
            put("w_sales_invoice", customer.w_sales_invoice)
            put("is_vatable", customer.is_vatable)
            put("terms", customer.terms)
            put("tin", customer.tin)
            put("business_type_name", customer.business_type_name)
            put("default_address_city", customer.default_address_city)
            put("customer_name", customer_name)

            put("business_type", customer.business_type)
            put("contact_number", customer.contact_number)
            put("address", customer.address)
            put("price_type", customer.price_type)

            if (!draft_index.isNullOrEmpty()) {
                put("price_type", Main2Activity.retWsSpinnerSelected)
                put("loyalty_enabled", requireView().findViewById<MaterialCardView>(R.id.cardLoyalty).isChecked.toString())
                put("loan_enabled", requireView().findViewById<MaterialCardView>(R.id.cardPacoins).isChecked.toString())
            }

            put("loyalty_points", customer.loyalty_points)
            put("is_vat", customer.is_vatable)
            put("loan_amount", customer.loan_amount)

            if (customer.company_id != null && customer.company_id != "") {
                put("sold_type", "company")
            } else put("sold_type", "individual")
        }
    }

    // A returned customer JSON replaces customer and refreshes the views; a name-only result
    // empties customer, keeps the name as customer and company name, and hides loyalty and loan.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_ID_TO_GET_CUSTOMER && resultCode == Activity.RESULT_OK) {
            val extras = data!!.extras

            if (extras!!.getString("customer") != null) {
                customer!!.clear()

                val customerJson = extras.getString("customer")
                val type = object : TypeToken<HashMap<String, String>>() {}.type
                customer = Gson().fromJson<HashMap<String, String>>(customerJson, type)
                Timber.d("onActivityResult>>>customer\t" + Gson().toJson(customer))
                callCustomerInfo()
            } else {
                customer!!.clear()
                val customerNameView =
                    requireView().findViewById<Edittext_SourceSansProRegular>(R.id.customer_name)
                customerNameView.setText(extras.getString("customer_name"))
                customer!!["customer_name"] = customerNameView.getText().toString()
                customer!!["company_name"] = customerNameView.getText().toString()
                requireView().findViewById<LinearLayout>(R.id.lin_loyalty).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.linPacredit).visibility = View.GONE
            }
        }
    }

    // Updates the tick flag on the first salesList line with this sku, then adds the given line to
    // or removes the first matching one from salesList_SELECTED. The header box is ticked when
    // every line is selected, loyalty is dropped, and promos or totals plus sale prices are
    // recomputed.
    override fun onCheckSelect(sales: Sales, position: Int, flag: String) {
        for (s in salesList) {
            if (s.sku == sales.sku) {
                s.isSelected = (flag == "add")
                s.discounted_sales_amount = ""
                break
            }
        }

        // Any flag other than "add" counts as unticking.
        if (flag != "add") {
            for (s in salesList_SELECTED) {
                if (s.sku == sales.sku) {
                    salesList_SELECTED.remove(s)
                    break
                }
            }
        } else {
            salesList_SELECTED.add(sales)
        }

        val type = object : TypeToken<ArrayList<Sales?>?>() {}.type
        val tempSales =
            Gson().fromJson<ArrayList<Sales>>(Gson().toJson(salesList), type)


        dataAdapter?.updateItems(tempSales)
        Timber.d("selected : ${salesList_SELECTED.size} , ${salesList.size}")
        requireView().findViewById<CheckBox>(R.id.itemCheckAll).isChecked =
            salesList_SELECTED.size == salesList.size
        val cardLoyalty = requireView().findViewById<MaterialCardView>(R.id.cardLoyalty)
        if (cardLoyalty.isChecked) {
            cardLoyalty.performClick()
        }
        if (selected_promo_return.size > 0) {
            applyPromoArrayOnView(selected_promo_return)
        } else {
            computeTotalVat2()
        }
        updateSummaryBasedOnSalesDiscount()
    }

    // position must index salesList before removal; removeOnTheList reads it first, then the line
    // is removed here and from the ticked lines by sku. Loyalty is dropped and promos or totals
    // are recomputed.
    override fun onItemDelete(sales: Sales, position: Int) {
        removeOnTheList(position)


        Timber.d("SALES size B4 :${salesList.size}")
        salesList.removeAt(position)
        val type = object : TypeToken<ArrayList<Sales?>?>() {}.type
        val tempSales =
            Gson().fromJson<ArrayList<Sales>>(Gson().toJson(salesList), type)
        dataAdapter?.updateItems(tempSales)

        for (s in salesList_SELECTED) {
            if (s.sku == sales.sku) {
                salesList_SELECTED.remove(s)
                break
            }
        }

        val cardLoyalty = requireView().findViewById<MaterialCardView>(R.id.cardLoyalty)
        if (cardLoyalty.isChecked) {
            cardLoyalty.performClick()
        }
        if (selected_promo_return.size > 0) {
            applyPromoArrayOnView(selected_promo_return)
        } else {
            computeTotalVat2()
        }
    }

    // Gson copies the line into a ProductDetailForSO2 by matching field names and opens the edit
    // dialog with it and the line's position.
    override fun onItemEdit(sales: Sales, position: Int) {
        val json = Gson().toJson(sales)
        val so = Gson().fromJson(json, ProductDetailForSO2::class.java)

        val inputManager =
            mContext!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(requireView().windowToken, 0)

        val dialog = SummaryItemDialog(mContext, this, so)
        dialog.setParentPosition(position)
        dialog.show()
    }
}
