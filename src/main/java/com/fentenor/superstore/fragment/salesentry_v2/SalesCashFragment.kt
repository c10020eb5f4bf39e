/*
 * Runs the payment step of a sale: it totals an order handed over by the previous screen,
 * subtracts promos, vouchers, a manual discount, loyalty points and inventory financing, and turns
 * cash entered into change. Input arrives as a "salesEntryFragmentResult" fragment result carrying
 * customerHash, the sales list and the total. That result starts a customer lookup, whose
 * callbacks fill customerHash with promo and financing data. Every edit funnels into
 * computeLessAndChange, which keeps the payments map current. On confirmation donePopup turns
 * payments and customerHash into one payment map and returns it as the "cashCreditFinish" fragment
 * result.
 */
package com.fentenor.superstore.fragment.salesentry_v2

import android.app.AlertDialog
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.card.MaterialCardView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper
import com.fentenor.businesspack_db.model.Customer
import com.fentenor.businesspack_db.model.Sales
import com.fentenor.businesspack_db.model.instore_stocktransfer.InventoryShort
import com.fentenor.businesspack_db.model.promo.Promo
import com.fentenor.businesspack_db.model.promo.Qualifier
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.R
import com.fentenor.superstore.adapter.DirectoryReycleViewAdapter
import com.fentenor.superstore.databinding.FragmentSalesCashBinding
import com.fentenor.superstore.e_pay.EpayUtils
import com.fentenor.superstore.encryption.EncryptionUtils
import com.fentenor.superstore.fragment.voucher.VoucherApiUtils
import com.fentenor.superstore.fragment.voucher.VoucherSelection
import com.fentenor.superstore.mvvm.data.dto.inventoryFinancing.CAInfo
import com.fentenor.superstore.mvvm.data.dto.kabisigVoucher.Voucher
import com.fentenor.superstore.utils.DecimalDigitsInputFilterUtils
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.MainActivityUtils
import com.fentenor.superstore.utils.PolicyChecker
import com.fentenor.superstore.utils.ProgressDialogUtils
import com.fentenor.superstore.utils.apiUtils.CustomerApiUtils
import com.fentenor.superstore.widget.TabSwitchButton
import com.fentenor.superstore.widget.Textview_OpenSansSemiBold

import java.lang.reflect.Type
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

import timber.log.Timber

/**
 * Implements both API callbacks, so lookups started through customerApiUtils and voucherApiUtils
 * report back here. It keeps two stores side by side: the string-valued customerHash, which
 * travels with the sale, and the numeric payments map that computeLessAndChange rewrites.
 */
class SalesCashFragment : Fragment(),
    CustomerApiUtils.CustomerApiUtilsCallBack,
    VoucherApiUtils.VoucherApiUtilsCallBack
{

    // Set when scanTaskLoyalty handles a scan and cleared when a customer lookup returns no rows;
    // nothing shown here reads it.
    private var IS_SCANNED_QR = false
    private lateinit var adapter: SalesCashPromoRvAdapter
    private var adapterFreeItems: SalesCashPromoFreeItemRvAdapter? = null
    private var allowEpay = false
    // Net amount still owed after every deduction, clamped at 0 by computeLessAndChange. The
    // loyalty and discount watchers add their previous value back to it to get their upper bound.
    var amount = 0.0
    lateinit var binding: FragmentSalesCashBinding
    private var breakdown_less: LinearLayout? = null
    lateinit var cache: Cache
    private lateinit var cardLoyalty: MaterialCardView
    private lateinit var cardPacoins: MaterialCardView
    private lateinit var cardVoucher: MaterialCardView
    // Only set to 0.0 when the payment card changes; the cash figure used everywhere else is
    // payments["cash"].
    private var cash = 0.0
    private lateinit var cashTxt: TextView
    private var change = 0.0
    private var customer: Customer? = null
    lateinit var customerApiUtils: CustomerApiUtils
    private lateinit var dbHelper: DBHelper
    private var discount = 0.0
    private lateinit var discountTxt: TextView
    lateinit var epayUtils: EpayUtils
    // Count of pending API calls. The progress dialog is dismissed when a callback decrements it
    // to zero.
    private var isLoading: Int = 0
    private var isTrusted: Boolean = false
    private lateinit var lin_promo_less: LinearLayout
    private lateinit var lin_switchtabs: LinearLayout
    private lateinit var loyalty_points: TextView
    lateinit var mHandler: Handler
    private lateinit var mLayoutManager: LinearLayoutManager
    private lateinit var mWatcherLoyalty: MutableWatcher
    private lateinit var name: TextView
    private lateinit var number: TextView
    private lateinit var promoLabel: Textview_OpenSansSemiBold
    // Copied from total_amount when the sales entry result arrives; it is not updated afterwards.
    var subamount = 0.0
    private lateinit var switch_loyalty: Switch
    private lateinit var text_loyalty_apply: EditText
    private lateinit var totalAmtTxt: TextView
    // Sum of total_promo_discount over appliedPromoLists, rebuilt by the select_voucher result and
    // by doRemove.
    private var totalAppliedPromoDiscount = 0.0
    // Sum of total_promo_discount over the promos that qualified in customerPromoApiResult.
    // recreatePromoForpayments divides this sum, not the applied total, among the promos.
    private var totalPromoDiscount = 0.0
    // Gross order total from the sales entry screen. Every computeLessAndChange starts from it, so
    // the deductions never pile onto each other.
    private var total_amount = 0.0
    private var total_inventory_financing = 0.0
    private var total_loan = 0.0
    private var total_loyalty = 0.0
    // Inventory financing plus cash entered, recomputed on every change; it is not the rounded
    // total_payment placed in the final map.
    var total_payment = 0.0
    private var total_promo_discount = 0.0
    private var total_voucher = 0.0
    private lateinit var tv_loyalty_code: TextView
    private lateinit var tv_pacoins_amount_mega: TextView
    private lateinit var tv_pacoins_amount_mega_loyalty: TextView
    private lateinit var tv_pacoins_amount_mega_voucher: TextView
    private lateinit var txt_less: TextView
    private lateinit var txt_promo_less: TextView
    private lateinit var voucher: TextView
    lateinit var voucherApiUtils: VoucherApiUtils
    private lateinit var voucherCount: TextView
    val moshi: Moshi = Moshi.Builder().build()
    private var scanned_qr_value = ""
    var sname = ""
    // Either "cash" or "utang", set by the two payment cards. "utang" zeroes cash and financing in
    // computeLessAndChange and leaves out financing payments.
    private var payment_option_selected = "cash"
    private val ACTION_LOYALTY = "loyalty"
    var S_ID = ""
    // Name of the calling screen, taken from the sales entry result. "ExtruckSalesEntry2" turns
    // off the voucher and points cards, skips next-transaction promos and takes the
    // prefilled-payment path in applyCustomer.
    private var pageFlag: String = ""
    // Current amounts keyed by "cash", "change", "discount" and the total_* names. initSetup seeds
    // every key so the non-null reads in donePopup hold before the first computeLessAndChange.
    private val payments = HashMap<String, Double>()
    private val arr_payments: List<HashMap<String, Double>> = ArrayList()
    // String map of customer and deduction data received from the sales entry screen, then
    // enriched by API callbacks and written back as JSON strings under "promos", "vouchers" and
    // "inventory_financing".
    private var customerHash = HashMap<String, String>()

    // Promos and qualifiers that come as vouchers, keyed by promo_id and filled from
    // customerPromoApiResult. The select_voucher result looks up picked vouchers here, so every
    // promo-backed voucher id must be present.
    private var selectedPromoVoucherHash: HashMap<String, Promo> = hashMapOf()
    private var selectedQualifierVoucherHash: HashMap<String, Qualifier> = hashMapOf()
    // Promos and qualifiers chosen for this sale, keyed by promo_id. Picking a promo voucher adds
    // an entry and doRemove deletes one.
    var selectedPromoHash: HashMap<String, Promo> = hashMapOf()
    var selectedQualifierHash: HashMap<String, Qualifier> = hashMapOf()
    // Cart lines from the sales entry screen, used only to check promo qualification.
    private var listSales: ArrayList<Sales> = arrayListOf()
    private var voucherList: ArrayList<Voucher> = arrayListOf()
    // Promos that qualified in customerPromoApiResult. Each voucher result restarts
    // appliedPromoLists from this list.
    private var qualifiedPromoLists: ArrayList<Promo> = arrayListOf()
    // Promos actually counted in the promo deduction. It stays empty until a voucher result or
    // doRemove fills it.
    private var appliedPromoLists: ArrayList<Promo> = arrayListOf()

    companion object {
        const val TAG = "SalesCashFragment"
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        binding = FragmentSalesCashBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters: initSetup binds the lateinit views and services that initListeners,
        // initRecyclerview and setupScan use. The result listeners come last because their
        // callbacks call the adapter and customerApiUtils.
        initSetup()
        initListeners()
        initRecyclerview()
        fragmentResultListenerInit()
        setupScan()

        // Only logs the connectivity state; the check that matters runs again when a done button
        // is pressed.
        if (isConnectedToInternet(requireContext())) {
            Timber.d("test up")
        } else {
            Timber.d("Test down")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }


    override fun onStart() {
        super.onStart()
        // Emptying the recycled view pool before notifyDataSetChanged makes every promo row bind
        // fresh each time the fragment becomes visible again.
        binding!!.recyclerview.getRecycledViewPool().clear()
        adapter!!.notifyDataSetChanged()
    }

    // Resolves singletons and API helpers, caches view references from the binding, seeds the
    // payments map and hides sections according to company and policy.
    private fun initSetup() {


        cache = Cache.getInstance(activity)
        dbHelper = DBHelper.getInstance(Constants.getMPID(), requireContext())
        // Trust comes from the local app data value "is_trusted"; it only matches when the stored
        // string equals "true" exactly.
        isTrusted = if (dbHelper.getAppData("is_trusted") == "true") true else false
        customerApiUtils = CustomerApiUtils(requireContext(), this)
        voucherApiUtils = VoucherApiUtils(requireContext(), this)


        text_loyalty_apply = binding!!.includePacredit.textLoyaltyApply
        cardLoyalty = binding!!.includePacredit.cardLoyalty
        cardVoucher = binding!!.cardVouchers
        cardPacoins = binding!!.includePacredit.cardPacoins
        promoLabel = binding!!.promoLabels
        name = binding!!.name
        number = binding!!.number
        lin_switchtabs = binding!!.linSwitchtabs
        loyalty_points = binding!!.loyaltyPoints
        tv_pacoins_amount_mega_loyalty = binding!!.includePacredit.tvPacoinsAmountMegaLoyalty
        tv_loyalty_code = binding!!.includePacredit.tvLoyaltyCode
        lin_promo_less = binding!!.linPromoLess
        txt_promo_less = binding!!.txtPromoLess
        voucherCount = binding!!.voucherCounts
        tv_pacoins_amount_mega_voucher = binding!!.tvPacoinsAmountMegaVouchers
        voucher = binding!!.voucher
        tv_pacoins_amount_mega = binding!!.includePacredit.tvPacoinsAmountMega
        switch_loyalty = binding!!.switchLoyalty
        txt_less = binding!!.txtLess
        totalAmtTxt = binding!!.totalAmt
        cashTxt = binding!!.cash
        discountTxt = binding!!.discount

        // Every key donePopup reads with !! is seeded at zero here. Without this, confirming
        // before any amount changed would throw.
        payments["cash"] = 0.0
        payments["change"] = 0.0
        payments["discount"] = 0.0
        payments["total_inventory_financing"] = 0.0
        payments["total_loyalty"] = 0.0
        payments["total_promo_discount"] = 0.0
        payments["total_voucher"] = 0.0

        binding!!.linFreeItems.visibility = GONE

        // One company name, matched case-insensitively from the cache, has no manual discount and
        // no voucher picking.
        if (cache.getString("company").lowercase(Locale.getDefault()).contains("selecta")) {
            binding!!.relDiscount.visibility = GONE
            binding!!.linSelectVoucher.visibility = GONE
            binding!!.linLineBelowVoucher.visibility = GONE
        }

        binding!!.linEpayments.visibility = GONE
        binding!!.linLineBelowEpayments.visibility = GONE

        // Salesman policy users get a single "Submit" button. donePopup then sends no delivery
        // label for that button.
        if (PolicyChecker.getPolicy().sales_man != null && PolicyChecker.getPolicy().sales_man == "true") {
            binding!!.doneForDelivery.visibility = GONE
            binding!!.doneForPickup.text = "Submit"
        }

        // Cash starts as the highlighted payment card, matching the default
        // payment_option_selected of "cash".
        binding!!.linCardCash.background = requireContext().getDrawable(R.drawable.border_rectangle_round_yellow_17)

    }

    // Shows the inventory financing card and its deduction row only when customerHash holds a
    // non-zero available amount and the customer's credit is untouched. The minimum basket decides
    // whether the coupon is drawn as selectable. It always ends by recomputing totals.
    private fun applyInvFinancing() {
        Timber.d("customer hash " + Gson().toJson(customerHash ))
        // "0.00", "0.0", "" and a missing key all count as no financing.
        if ( customerHash.containsKey("available_inventory_financing")
            && customerHash["available_inventory_financing"] != null
            && customerHash["available_inventory_financing"] != "0.00"
            && customerHash["available_inventory_financing"] != "0.0"
            && customerHash["available_inventory_financing"] != "") {
            binding!!.includePacredit.linInvFin.visibility = VISIBLE
            binding!!.includePacredit.tvSarifundAvailable.text = GeneralUtils.formatMoneywithPHP( customerHash["available_inventory_financing"]?.toDouble())

            if( customerHash["fsp_name"] != null ){
                val fsp_name = customerHash["fsp_name"]!!.lowercase()
                // The fsp_name test is case-insensitive because the name is lowercased first. A
                // match relabels the card and hides the available-credit label.
                if( fsp_name.contains("1sari") ){
                    binding!!.includePacredit.lblSariFund.text = "PacKapital Voucher"
                    binding!!.includePacredit.lblAvailableCred.visibility = GONE
                }
            }

            // A missing credit value reads as 0.0, so with both keys missing the card still counts
            // as untouched credit (0.0 == 0.0).
            val avail_credit = if(customerHash["available_credit"] != null ) customerHash["available_credit"]!!.toDouble() else 0.0
            val credit_limit =  if(customerHash["credit_limit"] != null ) customerHash["credit_limit"]!!.toDouble() else 0.0
            var min_basket = customerHash["minimum_basket"]

            // With minimum_basket_flag set to "credit_limit", the minimum basket becomes the
            // credit limit. For example, a limit of "5000" against a cart of 3000 shows the
            // minimum-cart notice.
            if( customerHash["minimum_basket_flag"] != null ){
                if( customerHash["minimum_basket_flag"] == "credit_limit" ){
                    min_basket = customerHash["credit_limit"];
                }
            }

            // An empty minimum is treated as zero. A null minimum_basket with no flag would fail
            // the !! in the next check.
            if( min_basket == "" ){
                min_basket = "0.00"
            }

            // Once any credit has been used (available differs from the limit), both the financing
            // card and its deduction row are hidden.
            if( avail_credit != credit_limit  ){
                binding!!.linInvfinLess.visibility = GONE
                binding!!.includePacredit.linInvFin.visibility = GONE
            }else if( total_amount < min_basket!!.toDouble() ){
                binding!!.includePacredit.linCardItemInvfin.background = requireContext().getDrawable(R.drawable.coupon_if)
                binding!!.includePacredit.tvMinCart.visibility = VISIBLE
                binding!!.includePacredit.tvMinCart.text =  requireContext().getString(R.string.min_cart_amt, GeneralUtils.formatMoneyNoCurrency(min_basket.toDouble()))
                binding!!.linInvfinLess.visibility = GONE
            } else{
                binding!!.includePacredit.linCardItemInvfin.background = requireContext().getDrawable(R.drawable.coupon_if_selected)
                binding!!.linInvfinLess.visibility = VISIBLE
            }
        } else {
            binding!!.linInvfinLess.visibility = GONE
        }
        computeLessAndChange()
    }

    // Reflects customerHash["total_voucher"] in the voucher card and in the voucher deduction
    // label that computeLessAndChange reads. The voucher count comes from parsing the "vouchers"
    // JSON.
    private fun applyVoucher() {
        if( customerHash.containsKey("total_voucher")
            && customerHash["total_voucher"] != null
            && customerHash["total_voucher"] != "0.00"
            && customerHash["total_voucher"] != "0.0"
            && customerHash["total_voucher"] != "" ) {

            promoLabel.visibility = VISIBLE
            cardVoucher.visibility = VISIBLE

            val vouchersTypeResult = customerHash["vouchers"]
            val typeToken: Type = object : TypeToken<ArrayList<Voucher>>() {}.type
            val gson = Gson()

            // A missing or null "vouchers" value parses to null, so the count label keeps its
            // previous text.
            val vouchers: ArrayList<*>? = gson.fromJson(vouchersTypeResult, typeToken)
            if (vouchers != null) {
                binding!!.voucherCounts.text = vouchers!!.size.toString()
            }
            binding!!.tvPacoinsAmountMegaVouchers.text = customerHash["total_voucher"]
            cardVoucher.isChecked = true
            binding!!.voucher.text = customerHash["total_voucher"]
            binding!!.linVoucherLess.visibility = VISIBLE
            // txtVoucherLess is the source computeLessAndChange parses, so it must always hold a
            // number: the total here, or "0.00" in the else branch.
            binding!!.txtVoucherLess.text = customerHash["total_voucher"]
        } else {
            cardVoucher.isChecked = false
            // The promo label is shared with the promo list, so it stays visible while the adapter
            // still shows promos.
            if(adapter.getItemCount() == 0) {
                promoLabel.visibility = GONE
            }
            cardVoucher.visibility = GONE
            binding!!.linVoucherLess.visibility = GONE
            binding!!.txtVoucherLess.text = "0.00"
        }
    }

    // Builds a per-promo map for each selected promo whose qualifier has no items. Promo Discount
    // defaults to the qualifier amount, a "sale" discount type takes total_promo_discount, and a
    // "percent discount" keeps the percent in percent_off and uses discount_amount as the peso
    // value.
    private fun applySelectedPromoVoucherAsPromo() {
        for ((k, v) in selectedPromoHash) {
            // Every promo in selectedPromoHash must have a qualifier under the same promo_id, or
            // the !! throws.
            val qualifier = selectedQualifierHash[v.promo_id]!!
            if (qualifier.items.size > 0) {
                continue
            }

            val hashItem: HashMap<String, Any> = HashMap()
            hashItem.put("principal", v.principal)
            hashItem.put("promo_id", v.promo_id)
            hashItem.put("Promo Discount", qualifier.amount.toString())
            hashItem.put("item_type", v.item_type)

            if (v.discount_type.lowercase() == "sale") {
                hashItem["Promo Discount"] = v.total_promo_discount
            }

            hashItem.put("is_coupon", v.is_coupon.toString())
            hashItem.put("description", v.description)
            hashItem.put("title", v.title)

            if (v.discount_type.lowercase() == "percent discount") {
                hashItem.put("percent_off", qualifier.amount.toString())
                hashItem.put(
                    "discount_amount",
                    qualifier.discount_amount.toString()
                ) // this is the amount of peso discount
                hashItem["Promo Discount"] = qualifier.discount_amount.toString()
            }

            val qualifier2 = selectedQualifierHash[v.promo_id]
            hashItem["qualifier"] = Gson().toJson(qualifier2)

            if (v.items != null) {
                if (v.items.size > 0) {
                    val freeItemJson = Gson().toJson(v.items)
                    hashItem["promo_items"] = freeItemJson
                }
            }
        }
    }

    // Registers the three fragment-result keys this screen listens to. Each handler rewrites
    // customerHash entries, refreshes the labels that computeLessAndChange parses, and then
    // recomputes.
    private fun fragmentResultListenerInit() {
        // Result from VoucherSelection. The applied list is rebuilt from scratch each time: the
        // qualified promos plus the promos behind any picked promo vouchers.
        setFragmentResultListener("select_voucher") { _, bundle  ->
            appliedPromoLists = arrayListOf()
            totalAppliedPromoDiscount = 0.0
            val vouchers = bundle.getSerializable("selectedVouchers") as ArrayList<com.fentenor.businesspack_db.model.instore_voucher.Voucher>
            val realVouchers = arrayListOf<com.fentenor.businesspack_db.model.instore_voucher.Voucher>()
            appliedPromoLists.addAll(qualifiedPromoLists)
            totalAppliedPromoDiscount += totalPromoDiscount

            // Vouchers with no promo_id are plain vouchers, kept for the "vouchers" entry. The
            // others are promos sold as vouchers and are moved into the selected promo maps. For
            // example, qualified promos worth 100 plus one promo voucher worth 30 give an applied
            // total of 130.
            for (o: com.fentenor.businesspack_db.model.instore_voucher.Voucher in vouchers ) {
                if (o.promo_id == null || o.promo_id == "") {
                    realVouchers.add(o)
                    continue
                }

                // The promo_id must have come through customerPromoApiResult into
                // selectedPromoVoucherHash, or the !! throws.
                val promo: Promo = selectedPromoVoucherHash[o.promo_id]!!
                val qualifier: Qualifier = selectedQualifierVoucherHash[o.promo_id]!!
                selectedPromoHash[o.promo_id] = promo
                selectedQualifierHash[o.promo_id] = qualifier
                appliedPromoLists.add(promo)
                totalAppliedPromoDiscount += promo.total_promo_discount.toDouble()
            }

            // When nothing is applied, the promo-less label goes back to "0.00" so
            // computeLessAndChange still parses a number.
            val hasApplied = appliedPromoLists.isNotEmpty()
            if (hasApplied) {
                promoLabel.visibility = VISIBLE
                binding.linPromo.visibility = VISIBLE
                binding.linPromoLess.visibility = VISIBLE
                binding.txtPromoLess.text = GeneralUtils.formatMoneyNoComma(totalAppliedPromoDiscount)
            } else {
                binding.linPromo.visibility = GONE
                binding.linPromoLess.visibility = GONE
                binding.txtPromoLess.text = "0.00"
            }

            // customerHash carries the deduction state to donePopup: promos and their total, plain
            // vouchers and the voucher total from the bundle.
            customerHash["promos"] = Gson().toJson(appliedPromoLists)
            customerHash["total_promo_discount"] = totalAppliedPromoDiscount.toString()

            customerHash["vouchers"] = Gson().toJson(realVouchers)
            customerHash["total_voucher"] = bundle.getDouble("totalVoucher").toString()

            // Add latest version on adapter
            val newLatestPromo: ArrayList<com.fentenor.businesspack_db.model.promo.Promo> = ArrayList()
            // The adapter lists only promos used on this sale; promos whose availability is "next
            // transaction" stay in the applied list but get no row.
            for (promo in appliedPromoLists) {
                if (promo.availability!!.lowercase(Locale.ROOT) != "next transaction") {
                    newLatestPromo.add(promo)
                }
            }
            adapter.updateItems(newLatestPromo)

            // applyVoucher has to run before the recompute, because the recompute reads the
            // voucher label it sets.
            applyVoucher()
            computeLessAndChange()
        }

        // Result from PaymentIputDialog: a JSON list of financing entries and the financing total,
        // stored as the available amount before the card is re-evaluated.
        setFragmentResultListener("inventory_financing") { _, bundle  ->
            val inventory_financing = bundle.getString("inventory_financing")
            val typeToken: Type = object : TypeToken<ArrayList<CAInfo>>() {}.type
            val gson = Gson()

            val inventory_financing_list: ArrayList<*>? = gson.fromJson(inventory_financing, typeToken)
            customerHash["inventory_financing"] = Gson().toJson(inventory_financing_list)
            // The bundle must contain "total_inventory_financing", or the !! throws.
            customerHash["available_inventory_financing"] = bundle.getString("total_inventory_financing")!!
            Timber.d("HASH >>> " + Gson().toJson(customerHash))

            applyInvFinancing()
        }

        // Main entry point for the sale: the sales screen passes the customer map, cart lines,
        // order total and calling page. The total seeds total_amount, subamount and amount before
        // any deduction.
        setFragmentResultListener("salesEntryFragmentResult") { _, bundle  ->
            Timber.d("salesEntryFragmentResult")
            customerHash = bundle.getSerializable("customerHash") as HashMap<String, String>
            listSales = bundle.getSerializable("salesList") as ArrayList<Sales>
            total_amount = bundle.getDouble("totalAmount")
            subamount = total_amount
            amount = total_amount
            pageFlag = bundle.getString("pageFlag") ?: ""

            // A named customer on the ExtruckSalesEntry2 page hides the voucher picker.
            if( customerHash["customer_name"] != null  && pageFlag == "ExtruckSalesEntry2"){
                binding.linSelectVoucher.visibility = GONE
                binding.linLineBelowVoucher.visibility = GONE
            }

            totalAmtTxt.text = GeneralUtils.formatMoneyNoCurrency(total_amount)
            binding.subtotal.text = GeneralUtils.formatMoneyNoCurrency(total_amount)
            binding.name.text = customerHash["customer_name"]
            // sname is what fieldIsComplete checks to decide whether customer details are present.
            if( customerHash["customer_name"] != null ){
                sname = customerHash["customer_name"].toString()
            }

            // A non-empty customer_code starts a customer lookup, whose reply arrives in
            // customerApiResult. The customer_id is passed only when customerHash also has
            // is_scanned_qr.
            if (customerHash.isNotEmpty()) {
                val customer_code = customerHash.get("customer_code")
                if( customer_code != null && customer_code != ""){
                    if( customerHash.containsKey("is_scanned_qr") && customerHash.containsKey("customer_id") ){
                        customerApiUtils.callApi(customer_code, customerHash.get("customer_id").toString())
                    }else{
                        customerApiUtils.callApi(customer_code, "")
                    }
                }
            }

            computeLessAndChange()
        }
    }

    // Wires the applied-promo list. Each row's remove action goes to doRemove.
    private fun initRecyclerview() {
        mLayoutManager = object : LinearLayoutManager(getContext()) {}
        binding!!.recyclerview.layoutManager = mLayoutManager
        adapter = SalesCashPromoRvAdapter {
            doRemove(it)
        }

        binding!!.recyclerview.adapter = adapter
    }

    // Drops one applied promo and sums the rest again into the promo-less label; applied promos
    // of 100 and 30 leave 100 after removing the 30. The adapter lists the promos left.
    private fun doRemove(promo: Promo) {
        totalAppliedPromoDiscount = 0.0
        selectedQualifierHash.remove(promo.promo_id)
        selectedPromoHash.remove(promo.promo_id)

        // Before any voucher result the applied promos are the qualified ones.
        if (appliedPromoLists.isEmpty()) appliedPromoLists.addAll(qualifiedPromoLists)
        appliedPromoLists.removeIf { it.promo_id == promo.promo_id }
        for( promo in appliedPromoLists ){
            totalAppliedPromoDiscount += promo.total_promo_discount.toDouble()
        }

        customerHash["promos"] = Gson().toJson(appliedPromoLists)
        customerHash["total_promo_discount"] = totalAppliedPromoDiscount.toString()
        binding.txtPromoLess.text = GeneralUtils.formatMoneyNoComma(totalAppliedPromoDiscount)

        adapter.updateItems(appliedPromoLists.filter { it.availability!!.lowercase(Locale.ROOT) != "next transaction" && it.discount_type != "Free Item" })
        adapter.notifyDataSetChanged()
        computeLessAndChange()
    }

    // Binds the click and text listeners. The four amount fields share one pattern: reset bad
    // input to "0.00", otherwise check a limit and recompute.
    private fun initListeners() {

        // Opens the financing input dialog with the current customerHash as JSON. Its answer comes
        // back through the "inventory_financing" result.
        binding.cardItemInvFinancing.setOnClickListener {
            val newFragment = PaymentIputDialog()
            val args = Bundle()
            args.putString("customerHash", Gson().toJson(customerHash))
            newFragment.setArguments(args)
            newFragment.show(requireActivity().supportFragmentManager, SalesCashFragment.TAG)
        }

        binding!!.cancel.setOnClickListener {
            parentFragmentManager.popBackStack()
        }

        // Online, the confirmation opens directly. Offline, showRemovePromoDialog first checks
        // whether any applied promo needs the network.
        binding!!.doneForDelivery.setOnClickListener {
            if (fieldIsComplete()){
                if(isConnectedToInternet(requireContext())){
                    donePopup(true)
                } else{
                    showRemovePromoDialog(true)
                }
            }
        }

        binding!!.doneForPickup.setOnClickListener {
            if (fieldIsComplete()){
                if (isConnectedToInternet(requireContext())) {
                    donePopup(false)
                } else{
                    showRemovePromoDialog(false)
                }
            }
        }

        // Choosing cash highlights its card, shows the cash and change rows and focuses the cash
        // field. The epayment rows appear only when allowEpay is set.
        binding!!.cardItemCash.setOnClickListener {
            payment_option_selected = "cash"
            restPaymentOptionColor()

            binding.linCardCash.background = requireContext().getDrawable(R.drawable.border_rectangle_round_yellow_17)
            cash=0.0
            change=0.0
            binding!!.name.error = null
            if(allowEpay) {
                binding!!.linEpayments.visibility = VISIBLE
                binding!!.linLineBelowEpayments.visibility = VISIBLE
            }
            binding!!.relCash.visibility = VISIBLE
            binding!!.relChange.visibility = VISIBLE
            binding!!.cash.requestFocus()
        }

        // Choosing utang clears the cash and financing fields. Each setText fires that field's
        // watcher, and the financing watcher also resets loyalty.
        binding!!.cardItemUtang.setOnClickListener{
            payment_option_selected = "utang"
            restPaymentOptionColor()

            binding.linCardUtang.background = requireContext().getDrawable(R.drawable.border_rectangle_round_yellow_17)
            cash = 0.0
            change = 0.0
            binding!!.cash.setText("0.00")
            binding!!.txtInvfinLess.setText("0.00")
            binding!!.name.error = null

            if(!allowEpay) {
                binding!!.linEpayments.visibility = GONE
                binding!!.linLineBelowEpayments.visibility = GONE
            }

            binding!!.relCash.visibility = GONE
            binding!!.relChange.visibility = GONE
            binding!!.discount.requestFocus()

            computeLessAndChange()
        }

        binding!!.cardItemWallet.setOnClickListener {
            Toast.makeText(requireContext(), "Wallet will be available soon.", Toast.LENGTH_SHORT).show()
        }

        // For pages other than ExtruckSalesEntry2 with a positive total, a click flips the checked
        // state. If the card was unchecked before the click, the voucher row and the card are
        // hidden and the voucher-less label is reset to "0.00".
        cardVoucher.setOnClickListener {
            if(pageFlag != "ExtruckSalesEntry2"){
                if(total_amount <= 0 ){
                    Toast.makeText(getContext(), "Amount Already ("+total_amount+")", Toast.LENGTH_SHORT).show()
                    cardVoucher.isChecked = false
                    binding!!.txtVoucherLess.text = "0.00"

                }else{

                    val isCheck = cardVoucher.isChecked
                    cardVoucher.isChecked = !isCheck

                    if(isCheck != false){
                    }else{
                        binding!!.linVoucherLess.visibility = GONE
                        binding!!.txtVoucherLess.text = "0.00"
                        binding!!.cardVouchers.visibility = GONE
                    }
                }
            }
        }
        // Same guard as the voucher card; with a positive total the points card only flips its
        // checked state.
        cardPacoins.setOnClickListener{
            if(pageFlag != "ExtruckSalesEntry2"){
                if(total_amount <= 0 ){
                    Toast.makeText(getContext(), "Amount Already ("+total_amount+")", Toast.LENGTH_SHORT).show()
                    cardPacoins.isChecked = false
                }else{
                    Timber.d(">>>>pasok carpacons slick")
                    val isCheck = cardPacoins.isChecked
                    cardPacoins.isChecked = !isCheck
                }
            }
        }

        binding.btnSelectVoucher.setOnClickListener {
            goToVouchers()
        }

        binding!!.cash.setOnClickListener {
            binding!!.cash.selectAll()
        }

        // Cash watcher. Each setText inside a watcher fires the watcher again, so the reset to
        // "0.00" re-enters afterTextChanged and recomputes on that pass.
        binding.cash.addTextChangedListener(object: TextWatcher{
            override fun afterTextChanged(p0: Editable?) {
                Timber.d("HERE!!!")
                val newAmount = p0.toString()
                // Matches a whole value made of one or more zeros followed by a single digit, such
                // as "05" or "007". Such values, and an empty field, are rewritten to "0.00".
                val removeZero =  Regex("[0]+[0-9]")

                if( (removeZero.matches(newAmount) && newAmount != "0.00") || (newAmount == "") ){

                    binding!!.cash.setText("0.00")
                    binding!!.cash.selectAll()

                }else{

                    computeLessAndChange()
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

        })

        // Loyalty watcher. The typed amount must fit both the amount still owed and the looked-up
        // customer's points.
        binding.txtLoyaltyLess.addTextChangedListener(object: TextWatcher{
            override fun afterTextChanged(p0: Editable?) {

                val newAmount= p0.toString()
                val removeZero =  Regex("[0]+[0-9]")

                if( (removeZero.matches(newAmount) && newAmount != "0.00") || (newAmount == "") ){

                    binding!!.txtLoyaltyLess.setText("0.00")
                    binding!!.txtLoyaltyLess.selectAll()

                }else {

                    val less = newAmount.toDoubleOrNull() ?: 0.0
                    // Loyalty above the amount due or above the customer's points resets to "0.00"
                    // with an error; with no customer looked up there are no points.
                    val remaining = amount + (payments["total_loyalty"] ?: 0.0)
                    if ( remaining < less || less > (customer?.loyalty_points?.toDouble() ?: 0.0)) {

                        binding.txtLoyaltyLess.setText("0.00")
                        binding!!.txtLoyaltyLess.selectAll()

                        if ( remaining < less) {
                            binding.txtLoyaltyLess.error = "Must be less than or equals total amt"
                        } else if( less > (customer?.loyalty_points?.toDouble() ?: 0.0)){
                            binding.txtLoyaltyLess.error = "Must be less than or equals to Customer's Loyalty Points"
                        }
                    }
                    computeLessAndChange()
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

        })

        // Financing watcher. Any change clears the loyalty and cash fields first, so the typed
        // financing is checked against a fresh state.
        binding.txtInvfinLess.addTextChangedListener(object: TextWatcher{
            override fun afterTextChanged(p0: Editable?) {
                binding.txtInvfinLess.error = null
                binding.txtLoyaltyLess.setText("0.00")
                binding.cash.setText("0.00")

                val newAmount= p0.toString()
                val removeZero =  Regex("[0]+[0-9]")

                // A bare "0" is reset as well here, unlike in the other amount fields.
                if( (removeZero.matches(newAmount) && newAmount != "0.00") ||
                    (newAmount == "") || (newAmount == "0") ){

                    binding!!.txtInvfinLess.setText("0.00")
                    binding!!.txtInvfinLess.selectAll()
                }else {
                    Timber.d(">>>AMIUNT "+amount)
                    val less = newAmount.toDouble()
                    // Financing may not exceed the gross total_amount. For example, 1200 typed on
                    // a 1000 order is reset to "0.00" with an error.
                    if (less > total_amount && less > 0.0) {
                        binding.txtInvfinLess.setText("0.00")
                        binding!!.txtInvfinLess.selectAll()
                        binding.txtInvfinLess.error = "Must be less than or equals remaining total amount"
                    }else if( customerHash["available_credit"] != null
                        && less > customerHash["available_credit"]!!.toDouble() && less > 0.0){
                        binding.txtInvfinLess.setText("0.00")
                        binding!!.txtInvfinLess.selectAll()
                        binding.txtInvfinLess.error = "Must be less than or equals Available Credits"
                    }

                    // After a reset the field was set to "0.00", so the recompute runs once on
                    // that pass and once more here.
                    computeLessAndChange()
                }

            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

        })

        // Discount watcher, with the same reset rule as the other amount fields.
        binding.discount.addTextChangedListener(object: TextWatcher{
            override fun afterTextChanged(p0: Editable?) {

                val newAmount= p0.toString()
                val removeZero =  Regex("[0]+[0-9]")

                if( (removeZero.matches(newAmount) && newAmount != "0.00") || (newAmount == "") ){

                    binding.discount.setText("0.00")
                    binding!!.discount.selectAll()
                }else{

                    val disc = newAmount.toDouble()
                    // The discount is bounded by amount, the net left after the other deductions,
                    // plus the discount already taken off it.
                    if (amount + (payments["discount"] ?: 0.0) < disc ) {
                        binding.discount.setText("0.00")
                        binding!!.discount.selectAll()
                        binding.discount.error = "Must be less than or equals total amt"
                    }
                    computeLessAndChange()
                }

            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

        })

    }

    // Puts the default border back on both payment cards before the chosen card is highlighted.
    private fun restPaymentOptionColor() {
        val linLayouts = arrayOf(
            binding.linCardCash,
            binding.linCardUtang)

        linLayouts.forEach {
            it.background = requireContext().getDrawable(R.drawable.border_rectangle_round_17)
        }
    }

    // Turns the loyalty field into a scanner input. Each text change restarts an 800 ms timer, and
    // scanTaskLoyalty runs once input has been still for that long.
    private fun setupScan(){
        mWatcherLoyalty = MutableWatcher(ACTION_LOYALTY)

        mHandler = Handler()

        val view = view
        // The focused view is captured once here; the click handler later hides the keyboard for
        // that same view.
        val view1 = view?.findFocus()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Keeps the soft keyboard from opening when the scan field gains focus, so scanner
            // text goes straight in.
            binding!!.scanCodeLoyalty.showSoftInputOnFocus = false
        }

        binding!!.scanCodeLoyalty.setOnClickListener(View.OnClickListener {
            GeneralUtils.hideKeyboard(requireView().findViewById<EditText>(R.id.scan_code_loyalty))
            mHandler!!.removeCallbacks(scanTaskLoyalty)
            // A click also restarts the scan timer, so whatever is in the field gets processed 800
            // ms later.
            mHandler!!.postDelayed(scanTaskLoyalty, 800)
            val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(it.windowToken, 0)

            if (view1 != null) {
                val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view1.windowToken, 0)
            }

        })


        binding!!.scanCodeLoyalty.setBackgroundColor(requireContext().getResources().getColor(R.color.bg_grey_dark

        ))
        // The field's background shows whether it has focus: green while it can take a scan, dark
        // grey otherwise.
        binding!!.scanCodeLoyalty.setOnFocusChangeListener(object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (hasFocus) {
                    if (v != null) {
                        GeneralUtils.hideKeyboard(v)
                    }
                    binding!!.scanCodeLoyalty.setBackgroundColor(requireContext().getResources().getColor(R.color.green_button))
                } else {
                    binding!!.scanCodeLoyalty.setBackgroundColor(requireContext().getResources().getColor(R.color.bg_grey_dark

                    ))
                }
            }
        })

        binding!!.scanCodeLoyalty.addTextChangedListener(mWatcherLoyalty)
        // The watcher starts active, so the first characters from the scanner schedule
        // scanTaskLoyalty.
        mWatcherLoyalty.setActive(true)
    }

    // Handles a completed scan. The value is split on "_": the first part is the customer code and
    // the third part, when present, is the customer id. A lookup is started only when both are
    // non-empty.
    var scanTaskLoyalty: Runnable = Runnable {
        // The watcher is switched off while the field is cleared below, so clearing it does not
        // schedule another scan.
        mWatcherLoyalty.setActive(false)
        val scannedStr: String = requireView().findViewById<EditText>(R.id.scan_code_loyalty).getText().toString()

        // === QR finder
        IS_SCANNED_QR = true
        // The raw value is kept because customerApiResult later reads its second "_" part as a
        // timestamp to check.
        scanned_qr_value = scannedStr
        val digitsString = scannedStr.split("_")

        var customer_code: String? = digitsString[0]
        var customer_id: String? = ""
        // Any failure while reading the id, such as a value with only two parts, leaves
        // customer_id empty, and no lookup follows.
        try {
            if( digitsString.size > 1){
                customer_id = digitsString[2]
            }
        }catch (e: Exception){}

        try {
            var customer_epoch = digitsString[1]


        } catch (e: Exception) {

        }

        requireView().findViewById<EditText>(R.id.scan_code_loyalty).setText("")
        mWatcherLoyalty.setActive(true)

        callCustomerLoyalty(customer_code,customer_id)
    }

    // Starts a customer lookup only with a non-empty code and id, and only while something is
    // still owed; otherwise it shows the amount in a toast.
    private fun callCustomerLoyalty(key: String?, customer_id: String?) {

        if(key != null && key != "" && customer_id != null && customer_id != ""){
            if(amount <= 0 ){
                Toast.makeText(getContext(), "Amount Already ("+amount+")", Toast.LENGTH_SHORT).show()
            }else{
                if (key.length > 0  && customer_id!!.length >0 ) {
                    customerApiUtils!!.callApi(key, customer_id)
                }
            }
        }

    }

    // Validation run before confirming. It returns false after marking the offending field. Both
    // payment options need customer details whenever cash does not cover the amount.
    private fun fieldIsComplete(): Boolean {
        val cash = payments["cash"] ?: 0.0

        // A non-zero minimum basket applies only when financing is used. For example, a minimum of
        // "500" with 300 entered is rejected, and 0 entered skips the check.
        if( customerHash["minimum_basket"] != null){
            var min_basket = customerHash["minimum_basket"]!!

            if( min_basket == ""){
                min_basket = "0.00"
            }
            // When financing is used, a non-zero minimum_basket requires the financing field to be
            // at least that amount; "" counts as zero. Example: a minimum of "500" with 300 entered
            // is rejected.
            val invFin = binding!!.txtInvfinLess.text.toString().toDouble()
            if( min_basket.toDouble() != 0.0 && invFin > 0.0 ){
                if(min_basket.toDouble() > invFin){
                    Toast.makeText(context, requireContext().getString(R.string.inv_fin_minimum_required, min_basket), Toast.LENGTH_LONG).show()
                    binding.txtInvfinLess.error  = requireContext().getString(R.string.inv_fin_minimum_error, min_basket)
                    return false
                }
            }
        }

        // For cash, an empty cash field together with empty less and discount fields counts as no
        // entry. The less label is set by computeLessAndChange, so it is normally filled.
        if(payment_option_selected == "cash") {
            if( binding!!.cash.text.toString().isEmpty() && binding!!.txtLess.text.toString().isEmpty() && binding!!.discount.text.toString().isEmpty() ){
                binding!!.cash.error = "Must enter Value"
                return false
            }

            // Short payments are allowed only for a named customer. Without sname, a payment that
            // does not cover the amount is rejected.
            if(cash < amount && sname == ""){
                GeneralUtils.hideKeyboard(view)
                Toast.makeText(requireContext(), requireContext().getResources().getString(R.string.customer_info_is_required), Toast.LENGTH_LONG).show()
                binding!!.name.error = getResources().getString(R.string.customer_info_is_required)
                return false
            }else if( cash < amount && cash <= 0.0 ){
                binding.cash.error = "Must enter an amount"
                return false
            }else{
                Timber.d("test cash " + binding!!.cash.text + " textless " + binding!!.txtLess.text + " discount " + binding!!.discount.text)
                return true
            }
        }else{
            if (cash < amount && sname == "") {
                GeneralUtils.hideKeyboard(view)
                Toast.makeText(requireContext(), requireContext().getResources().getString(R.string.customer_info_is_required), Toast.LENGTH_LONG).show()
                binding!!.name.error = requireContext().getResources().getString(R.string.customer_info_is_required)
                return false
            }else{
                return true
            }
        }
    }

    // Builds the final payment map from payments and customerHash and asks for confirmation. On
    // YES it pops this fragment and returns the map as the "cashCreditFinish" result.
    private fun donePopup(isDelivery: Boolean) {
        Timber.d(">>> customerHash >>"+ Gson().toJson(customerHash))

        var hash: HashMap<String, Any> = HashMap()

        // These non-null reads rely on initSetup having seeded every payments key.
        hash["cash"] = payments["cash"]!!
        hash["change"] = payments["change"]!!
        hash["discount"] = payments["discount"]!!
        hash["name"] = binding!!.name.text
        hash["number"] = binding!!.number.text
        hash["si_number"] = binding!!.siNumber.text.toString()
        hash["payment_type"] = "Cash"
        hash["amount"] = amount
        hash["cashTxt"] =  if (binding.cash.text.toString() == "") "0.00" else binding.cash.text.toString()
        hash["delivery"] =  if( isDelivery) "yes" else "no"
        hash["total_loyalty"] = payments["total_loyalty"]!!
        hash["total_voucher"] = payments["total_voucher"]!!
        hash["total_promo_discount"] = payments["total_promo_discount"]!!
        hash["total_inventory_financing"] = payments["total_inventory_financing"]!!
        hash["total_amount"] = total_amount
        hash["net_amount"] = amount

        // createPaymentHash must run first: each recreate step below reads hash["payments"], keeps
        // the entries that are not its own type and appends its own.
        hash = createPaymentHash(hash)

        if( customerHash.containsKey("total_promo_voucher") ){
            hash["total_promo_voucher"] = customerHash["total_promo_voucher"]!!
        }

        // Voucher payments are added only while the voucher card is visible. If the card was
        // hidden, any voucher total stays out of the payments list.
        if ( customerHash.containsKey("vouchers")) {
            if( cardVoucher.visibility == VISIBLE ){
                hash = recreateVouchers(hash, customerHash)
            }
        }
        if ( customerHash.containsKey("promos")) {
            hash = recreatePromoForpayments(hash)
        }
        if ( customerHash.containsKey("inventory_financing")) {
            hash = recreateInvFinForPayments(hash)
        }

        // The cached employee id is the default sales agent; a sales_agent_id in customerHash
        // overrides it.
        if( cache.getString("employee_id") != null ){
            hash["sales_agent_id"] = cache.getString("employee_id")
        }

        if( customerHash["sales_agent_id"] != null ){
            hash["sales_agent_id"] = customerHash["sales_agent_id"]!!
        }

        // A customer without an id or code takes them from customerHash before being turned into
        // the nested "customer" map.
        if( customer != null ){
            if( customer!!.customer_id == "" && customerHash.containsKey("customer_id") && customerHash["customer_id"] != ""){
                customer!!.customer_id = customerHash["customer_id"]
            }
            if( customer!!.customer_code == "" && customerHash.containsKey("customer_code") && customerHash["customer_code"] != ""){
                customer!!.customer_code = customerHash["customer_code"]
            }

            val customerHash = DirectoryReycleViewAdapter.createCustomerHash(customer!!)
            hash.put("customer", customerHash)
        }

        var deliveryMode = ""

        // The dialog title says FOR DELIVERY for the delivery button. The other button says FOR
        // PICKUP, or nothing under the salesman policy.
        deliveryMode =  if (PolicyChecker.getPolicy().sales_man != null && PolicyChecker.getPolicy().sales_man == "true") "" else "FOR PICKUP"
        deliveryMode =  if (isDelivery) "FOR DELIVERY" else deliveryMode

        // Orders above 999999 get a stronger warning that the total will affect sales figures.
        var amountExceedMarkerSize = if (total_amount > 999999) {
            "This will impact your sales. Are you sure this is correct? "
        } else{
            "Are you sure you want to Continue?"
        }
        Timber.d(" >>>>donePopup cashfrag HASH " + Gson().toJson(hash))

        // On YES, payment_type is "Cash" when the tab switch is on its first button and the cash
        // label has text, and "Credit" otherwise. The back stack is popped before the result is
        // set.
        AlertDialog.Builder(getContext())
            .setTitle("Confirmation " + deliveryMode)
            .setMessage(amountExceedMarkerSize)
            .setPositiveButton("YES") { dialogInterface, whichButton ->
                if (requireView().findViewById<TabSwitchButton>(R.id.tabswitch_tab).getSelectedButtonIndex() == 0 && cashTxt.text.toString().isNotEmpty()) {
                    hash["payment_type"] = "Cash"
                    Timber.d(">>>SDAS>D>ASD>AS>D>>>>")
                    getParentFragmentManager().popBackStack()
                    setFragmentResult("cashCreditFinish", bundleOf("data" to hash))

                } else {
                    hash["payment_type"] = "Credit"
                    getParentFragmentManager().popBackStack()
                    setFragmentResult("cashCreditFinish", bundleOf("data" to hash))
                }

            }
            .setNegativeButton(android.R.string.no, null)

            .setIcon(android.R.drawable.ic_dialog_alert).show()
    }

    // Creates the base payments list: a loyalty entry and a loan entry when those totals are
    // positive, then a cash entry. When cash is at least the amount owed, the cash entry records
    // the amount owed instead of the cash handed over.
    private fun createPaymentHash(hash: HashMap<String , Any>) : HashMap<String , Any>{
        val arr_payments: ArrayList<HashMap<String , Any>> = arrayListOf()

        var totalPayment = 0.0

        // Loyalty and loan entries appear in the list but are not added to total_payment.
        if( payments["total_loyalty"] != null
            && payments["total_loyalty"]!! > 0.0  ){
            val hashItem: HashMap<String, Any> = HashMap()
            hashItem["payment_type"] = "loyalty"
            hashItem["amount"] = GeneralUtils.formatMoneyNoComma(payments["total_loyalty"])
            // Every entry is marked is_entry whenever the cached extruck_info is not "{}".
            if( cache.getString("extruck_info") != "{}" ){
                hashItem["is_entry"] = true
            }
            arr_payments.add(hashItem)
        }
        if(payments["total_loan"] != null
            && payments["total_loan"]!!  > 0.0 ){
            val hashItem: HashMap<String, Any> = HashMap()
            hashItem["payment_type"] = "loan"
            hashItem["amount"] = GeneralUtils.formatMoneyNoComma(payments["total_loan"])

            if( cache.getString("extruck_info") != "{}" ){
                hashItem["is_entry"] = true
            }
            arr_payments.add(hashItem)
        }

        // No cash entry is made once the amount owed is zero, even if cash was typed.
        if( amount > 0.0
            && payments["cash"] != null
            && payments["cash"]!! > 0.0 ){

            // Cash of 1000 on 850 owed records 850; cash of 500 on 850 owed records 500.
            // total_payment takes the same figure.
            if( payments["cash"]!! >=  amount ){
                val hashItem: HashMap<String, Any> = HashMap()
                hashItem["payment_type"] = "cash"
                hashItem["amount"] = GeneralUtils.formatMoneyNoComma(amount)

                arr_payments.add(hashItem)

                if( cache.getString("extruck_info") != "{}" ){
                    hashItem["is_entry"] = true
                }
                totalPayment +=  amount

            }else{
                val hashItem: HashMap<String, Any> = HashMap()
                hashItem["payment_type"] = "cash"
                hashItem["amount"] = GeneralUtils.formatMoneyNoComma(payments["cash"]!!)

                if( cache.getString("extruck_info") != "{}" ){
                    hashItem["is_entry"] = true
                }
                arr_payments.add(hashItem)
                totalPayment +=  payments["cash"]!!
            }
        }

        hash["payments"] = arr_payments
        // total_payment is rounded to two decimals and covers cash only.
        hash["total_payment"] = GeneralUtils.round(totalPayment, 2)

        return hash
    }

    // Puts voucher entries into hash["payments"] and rewrites hash["vouchers"] with the amounts
    // actually used.
    private fun recreateVouchers(hash: HashMap<String, Any>, customerHash: HashMap<String, String>) : HashMap<String , Any>{
        var voucherDiscount = 0.0
        if( customerHash["total_voucher"] != null && customerHash["total_voucher"] != "" ) {
            voucherDiscount = customerHash["total_voucher"]!!.toDouble()
        }

        val vouchersTypeResult = customerHash["vouchers"]
        val typeToken: Type = object : TypeToken<ArrayList<Voucher>>() {}.type
        val gson = Gson()

        val oldArray: ArrayList<Voucher>? = gson.fromJson(vouchersTypeResult, typeToken)
        Timber.d("oldArray : "+ Gson().toJson(oldArray))

        // Vouchers of one specific voucher_type are moved to the end, keeping the order of the
        // others. voucher_type must be non-null on every voucher or the !! throws.
        if( oldArray != null ){
            var newArray: ArrayList<Voucher> = ArrayList(oldArray)
            // move sari sari last array for allocation
            // Every "sari-yuda" voucher is moved behind the others so it is allocated last.
            // voucher_type must be non-null on each voucher or the !! throws.
            for (voucher in oldArray) {
                if (voucher.voucher_type!!.lowercase() == "sari-yuda") {
                    newArray.remove(voucher)
                    newArray.add(voucher)
                }
            }
            oldArray.clear()
            oldArray.addAll(newArray)
        }
        Timber.d("newArray : "+ Gson().toJson(oldArray))

        if( oldArray != null ){
            val arr_payments: ArrayList<HashMap<String , Any>> = arrayListOf()

            val typeToken: Type = object : TypeToken<ArrayList<HashMap<String, Any>>>() {}.type
            // The list is copied through a Gson round trip into plain maps, so existing entries
            // come back as new maps. Numbers in them may come back as Double.
            val payments: ArrayList<HashMap<String, Any>> = Gson().fromJson(Gson().toJson(hash.get("payments")), typeToken)

            // remove old vouchers
            for (i in payments){
                // An entry is kept unless one of its values equals "voucher", so earlier voucher
                // rows are removed before the current ones are added.
                if(i.containsKey("payment_type") && !i.containsValue("voucher")){
                    arr_payments.add(i)
                }
            }

            for (i in oldArray){
                val hashItem: HashMap<String, Any> = HashMap()

                // The amount is rewritten when price_off is null, or non-empty and not "0". A
                // non-empty balance takes precedence. For example, price_off "100" with balance
                // "40" records 40.
                if( i.price_off == null || i.price_off != "" && i.price_off != "0" ){
                    var price_off =  i.price_off?.toDouble() ?: 0.0
                    if( i.balance != null && i.balance != "" ){
                        price_off = i.balance!!.toDouble()
                    }
                    i.amount = GeneralUtils.formatMoneyNoComma(price_off)
                }

                hashItem["payment_type"] = "voucher"
                hashItem["voucher_id"] = i.voucher_id.toString()
                hashItem["amount"] = i.amount.toString()

                arr_payments.add(hashItem)
            }

            hash["payments"] = arr_payments
            hash["vouchers"] =  Gson().toJson(oldArray)
        }

        return hash
    }

    // Adds one inventory_financing entry per credit record and attaches the encrypted
    // receiving-account details. With utang selected, the payments list is left unchanged.
    private fun recreateInvFinForPayments(hash: HashMap<String, Any>) : HashMap<String , Any>{
        val vouchersTypeResult = customerHash["inventory_financing"]
        val typeToken: Type = object : TypeToken<ArrayList<CAInfo>>() {}.type
        val gson = Gson()

        val oldArray: ArrayList<CAInfo>? = gson.fromJson(vouchersTypeResult, typeToken)
        val arr_payments: ArrayList<HashMap<String , Any>> = arrayListOf()

        val typeToken2: Type = object : TypeToken<ArrayList<HashMap<String, Any>>>() {}.type
        val payments: ArrayList<HashMap<String, Any>> = Gson().fromJson(Gson().toJson(hash.get("payments")), typeToken2)

        // remove old invFin
        for (i in payments){
            // Old inventory_financing entries are dropped first, with the same value test used for
            // vouchers.
            if(i.containsKey("payment_type") && !i.containsValue("inventory_financing")){
                arr_payments.add(i)
            }
        }

        if( oldArray != null && payment_option_selected != "utang" ){
            for (i in oldArray){
                val hashItem: HashMap<String, Any> = HashMap()

                hashItem["payment_type"] = "inventory_financing"
                hashItem["fsp_id"] = i.fsp_id.toString()
                hashItem["credit_id"] = i.credit_id.toString()
                // Each entry carries the whole financing total. Two credit records with 300
                // entered produce two entries of 300.
                hashItem["amount"] = this.payments["total_inventory_financing"].toString()

                arr_payments.add(hashItem)
            }

            // Receiving-account details come from the cached wallet contact, user, bank and
            // merchant id. The contact and user must be non-null or the !! throws.
            var hashRec: HashMap<String, Any> = HashMap()
            var contact = HashMap<String, Any>()
            contact.put("phone", cache.wallet_contact!!.get("phone").toString())
            hashRec["accountNumber"] = cache.wallet_user!!.get("accountNumber").toString()
            hashRec["accountName"] = cache.wallet_user!!.get("accountName").toString()
            hashRec["receivingBank"] = cache.getString("wallet_bank")
            hashRec["merchantId"] = cache.getString("wallet_merchant_id")
            hashRec["contact"] = contact

            val receivingAcceptance = Gson().toJson(hashRec)
            // The account JSON is encrypted through EncryptionUtils before it goes into the map,
            // and a null result throws on the !!.
            val receivingAcceptanceEnc = EncryptionUtils.encrypt(receivingAcceptance, requireContext())
            hash["receiving_account"] = receivingAcceptanceEnc!!

            hash["payments"] = arr_payments
        }
        Timber.d(">>> inv fin >> "+Gson().toJson(hash))
        return hash
    }

    // Divides the promo pool (the totalPromoDiscount field) among the promos in "promos" in list
    // order, and records a promo entry for each promo given a non-zero share.
    private fun recreatePromoForpayments(hash: HashMap<String, Any>) : HashMap<String , Any>{
        Timber.d(">>recreatePromoForpayments ")
        // A local copy of the pool is used up here, so the field keeps its value.
        var totalPromoDiscount = totalPromoDiscount
        val vouchersTypeResult = customerHash["promos"]
        val typeToken: Type = object : TypeToken<ArrayList<Promo>>() {}.type
        val gson = Gson()

        val oldArray: ArrayList<Promo>? = gson.fromJson(vouchersTypeResult, typeToken)

        val arr_payments: ArrayList<HashMap<String , Any>> = arrayListOf()

        val typeToken2: Type = object : TypeToken<ArrayList<HashMap<String, Any>>>() {}.type
        val payments: ArrayList<HashMap<String, Any>> = Gson().fromJson(Gson().toJson(hash.get("payments")), typeToken2)

        // remove old promo payment type
        for (i in payments){
            if(i.containsKey("payment_type") && !i.containsValue("promo")){
                arr_payments.add(i)
            }
        }

        if( oldArray != null  ){

            // Next-transaction promos get no entry and keep their stored total_promo_discount.
            for (i in oldArray){
                if( i.availability!!.lowercase(Locale.ROOT) != "next transaction"){
                    var price_off = 0.0
                    val hashItem: HashMap<String, Any> = HashMap()
                    val prince_off_temp = i.total_promo_discount

                    price_off = if(prince_off_temp != null && prince_off_temp != ""){
                        prince_off_temp.toDouble();
                    }else{
                        0.0
                    }

                    var formatPriceOff = "0.00"
                    // Free-item promos get no money entry.
                    if( i.free_item == null || i.free_item.isEmpty() ) {
                        // A promo gets its full discount while the pool covers it, otherwise
                        // whatever is left. For example, a pool of 150 with promos of 100 and 80
                        // records 100 and then 50, and leaves the pool at 0.
                        if ( price_off > 0.0 && totalPromoDiscount >= price_off ) {
                            formatPriceOff = GeneralUtils.formatMoneyNoComma(price_off)
                            totalPromoDiscount -= price_off
                            i.total_promo_discount = formatPriceOff
                            Timber.d(">>recreatePromoForpayments  HERE 1")
                        }else if ( totalPromoDiscount > 0.0 ) {

                            formatPriceOff = GeneralUtils.formatMoneyNoComma(totalPromoDiscount)
                            i.total_promo_discount = formatPriceOff

                            totalPromoDiscount = 0.0
                            Timber.d(">>recreatePromoForpayments  HERE 2")
                        }
                    }

                    hashItem["payment_type"] = "promo"
                    hashItem["promo_id"] = i.promo_id
                    hashItem["amount"] = formatPriceOff.toString()
                    // A promo given no share keeps "0.00" and is not recorded.
                    if( formatPriceOff != "0.00" ) {
                        arr_payments.add(hashItem)
                        Timber.d(">>recreatePromoForpayments  ADDED")
                    }
                }
            }

            hash["payments"] = arr_payments
            hash["promos"] =  Gson().toJson(oldArray)
        }

        return hash
    }

    // Opens VoucherSelection above this fragment, but only once a customer has been looked up. Its
    // choice comes back through the "select_voucher" result.
    private fun goToVouchers() {
        if (customer == null) {
            return
        }

        val vouchersFragment = VoucherSelection()
        var bundle = Bundle()
        // The order total is read back from the displayed label with commas removed. It is the net
        // after deductions set by computeLessAndChange.
        bundle.putDouble("total_order", totalAmtTxt.text.toString().replace(",","").toDouble())

        if( customer != null ){
            bundle.putString("customer_code", customer!!.customer_code)
            bundle.putString("customer_id", customer!!.customer_id)
        }

        // Promo qualifiers are passed on only when some promos came as vouchers, so the picker can
        // list them.
        if (selectedQualifierVoucherHash.isNotEmpty()) {
            bundle.putString("promo_qualifiers",  Gson().toJson(selectedQualifierVoucherHash))
        }

        vouchersFragment.setArguments(bundle)
        val transaction = requireActivity().supportFragmentManager.beginTransaction()
        transaction.add(R.id.fragment_container, vouchersFragment)
        transaction.addToBackStack(VoucherSelection::class.java.simpleName)
        transaction.commit()
    }

    // Receives the customer's voucher list and shows how many there are; the count is later added
    // to by countAvailablePromoVouchers.
    override fun voucherApiUtilsResult(callFlag: String, str_return: String) {
        if (--isLoading == 0) {
            ProgressDialogUtils.dismissDialog()
        }

        // Any reply containing "error", in any letter case, is ignored after the loading count is
        // updated.
        val lowercase: String = str_return.lowercase()
        if (lowercase.contains("error")) {
            return
        }

        val typeToken: Type = object : TypeToken<ArrayList<Voucher>>() {}.type
        val gson = Gson()
        val arrayVouchers: ArrayList<Voucher> = gson.fromJson(str_return, typeToken)
        binding.availableVouchers.text = arrayVouchers.size.toString()
        voucherList = arrayVouchers
    }

     // Handles two replies: the financing (CA) transaction list, which fills the financing keys of
     // customerHash, and the promo list. The promo list is filtered against the cart, the outbox
     // and the trust setting, then split into current promos, next-transaction vouchers and free
     // items.
     override fun customerPromoApiResult(returnString: String, params: HashMap<String, String>, isTrusted: Boolean) {
        // A reply replayed from a stored "returnString" does not count against the loading
        // counter.
        if (customerHash["returnString"] == null || customerHash["returnString"]!!.isEmpty()) {
            --isLoading
            if (isLoading == 0) {
                ProgressDialogUtils.dismissDialog()
            }
        }


        if (returnString == CustomerApiUtils.API_FAILED) return

        if( params.containsKey("action_flag") && params["action_flag"] == CustomerApiUtils.GET_CA_TRANSACTION){
            ProgressDialogUtils.dismissDialog()

            // Only the first credit record supplies the available amount, minimum basket and
            // limit; the whole list is stored as JSON.
            if ( returnString != "[]" ) {
                val gson = Gson()
                val typeToken: Type = object : TypeToken<ArrayList<CAInfo>>() {}.type
                val inventory_financing_list: ArrayList<CAInfo> = gson.fromJson(returnString, typeToken)
                if (inventory_financing_list.size > 0 && inventory_financing_list[0].available_credit != null) {
                    customerHash["inventory_financing"] = Gson().toJson(inventory_financing_list)
                    customerHash["available_inventory_financing"] = inventory_financing_list[0].available_credit.toString()
                    customerHash["minimum_basket"] = inventory_financing_list[0].minimum_basket.toString()
                    customerHash["minimum_basket_flag"] = inventory_financing_list[0].minimum_basket_flag.toString()
                    if (inventory_financing_list[0].available_credit != null) {
                        customerHash["available_credit"] = inventory_financing_list[0].available_credit.toString()
                    }
                    if (inventory_financing_list[0].credit_limit != null) {
                        customerHash["credit_limit"] = inventory_financing_list[0].credit_limit.toString()
                    }

                    applyInvFinancing()
                }
            }
        }else{
            // list promo
            val typeToken: Type = object : TypeToken<ArrayList<Promo>>() {}.type
            val arrayList: ArrayList<Promo> = Gson().fromJson(returnString, typeToken)
            val tempArray: ArrayList<Promo> = ArrayList()
            val tempNextTransactionArray: ArrayList<Promo> = ArrayList()
            val tempRecentTransactionArray: ArrayList<Promo> = ArrayList()
            val allowedToRedeemPromoLists: ArrayList<Promo> = ArrayList()
            val mainActivityUtils = MainActivityUtils(requireContext())

            // MainActivityUtils matches the promos against the cart lines and returns maps of
            // qualified promos and qualifiers, keyed as read below.
            var result = mainActivityUtils.getAllPromoQualifiedBasedOnCartItems(arrayList, listSales, pageFlag != "ExtruckSalesEntry2")

            // Promo vouchers are counted into the available-vouchers label and kept for the
            // select_voucher result.
            result.get("selectedPromoVoucherHash")?. let {
                countAvailablePromoVouchers(it)
            }
            result.get("selectedQualifierVoucherHash")?. let {  y ->
                for ((k, value) in y) {
                    val v = value as Qualifier

                    /**
                     * Show alert message = Some promo has already been redeemed. Please sync your pending transactions in the outbox and retry after a successful sync
                     */
                    if(!customerHash.containsKey("sales_order_id")) {
                        // Unless the sale already has a sales_order_id, a promo still waiting in
                        // the outbox for this customer is skipped. This needs customer to be set
                        // already.
                        val uncompleteSaleRefInOutbox = dbHelper.getPromoExistInOutbox(customer!!.customer_id, v.promo_id!!)
                        if (uncompleteSaleRefInOutbox) {
                            Toast.makeText(requireContext(), "Some promo has already been redeemed. Please sync your pending transactions in the outbox and retry after a successful sync", Toast.LENGTH_SHORT).show()
                            continue
                        }
                    }

                    selectedQualifierVoucherHash[k] = v
                }
            }

            // place to another array allowedToRedeemPromoLists , loop selectedPromoHash
            result.get("selectedPromoHash")?.let {
                // A promo is redeemable unless it is waiting in the outbox, or it is marked
                // is_offline while the device is not trusted.
                if (it.isNotEmpty()) {
                    for ((_, value) in it) {
                        val v = value as Promo
                        if(!customerHash.containsKey("sales_order_id")) {
                            val uncompleteSaleRefInOutbox = dbHelper.getPromoExistInOutbox(customer!!.customer_id, v.promo_id)
                            if (uncompleteSaleRefInOutbox) {
                                // Remove promos that has already been redeemed
                                continue
                            }
                        }

                        // Remove promos that aren't available in offline mode
                        if (isTrusted == false && v.isIs_offline) {
                            continue
                        }

                        allowedToRedeemPromoLists.add(v)
                    }

                    // All filtered out gives one warning, some filtered out a softer one. The
                    // outbox and the offline filters share these messages.
                    if (allowedToRedeemPromoLists.size == 0) {
                        Toast.makeText(requireContext(), "Promos has already been redeemed. Please sync your pending transactions in the outbox and retry after a successful sync.", Toast.LENGTH_SHORT).show()
                    } else if (allowedToRedeemPromoLists.size < it.size) {
                        Toast.makeText(requireContext(), "Some Promos has already been redeemed. Please sync your pending transactions in the outbox and retry after a successful sync.", Toast.LENGTH_SHORT).show()
                    }
                }
            }

            // then loop allowedToRedeemPromoLists instead
            if( allowedToRedeemPromoLists.isNotEmpty() ) {

                for( promo in allowedToRedeemPromoLists ){
                    // On ExtruckSalesEntry2, next-transaction promos are dropped entirely.
                    if(promo.availability!!.lowercase(Locale.ROOT) == "next transaction" && pageFlag == "ExtruckSalesEntry2"){
                        continue;
                    }

                    if ( promo.availability!!.lowercase(Locale.ROOT) == "next transaction" ) {
                        tempNextTransactionArray.add(promo)
                    }else{
                        tempRecentTransactionArray.add(promo)
                    }

                    tempArray.add(promo)
                    qualifiedPromoLists.add(promo)
                    // Every kept promo, including next-transaction and free-item ones, adds to
                    // qualifiedPromoLists and to totalPromoDiscount, and a missing discount counts
                    // as 0.
                    totalPromoDiscount += (promo.total_promo_discount?.toDouble() ?: 0.0)
                }

                val tempFreeItems: ArrayList<Promo> = ArrayList()
                // Current promos are split by discount_type: "Free Item" promos go to the
                // free-items list, the rest to the promo rows.
                tempRecentTransactionArray.filter { it.discount_type == "Free Item" }.toList().also {
                    tempFreeItems.addAll(it)
                }

                val currentPromos: ArrayList<Promo> = ArrayList()
                tempRecentTransactionArray.filter { it.discount_type != "Free Item" }.toList().also {
                    currentPromos.addAll(it)
                }

                // customerHash gets every kept promo and the pooled discount, which
                // recreatePromoForpayments later allocates.
                adapter.updateItems(currentPromos)
                countVouchers(tempNextTransactionArray)
                countFreeItems(tempFreeItems)
                customerHash["promos"] = Gson().toJson(tempArray)
                customerHash["total_promo_discount"] = totalPromoDiscount.toString()
            }else{
                removePromo()
            }

            // The promo deduction label is shown only when some promo applies to this sale, so
            // next-transaction-only results leave it at "0.00".
            if( tempRecentTransactionArray.isNotEmpty()){
                promoLabel.visibility =  VISIBLE
                binding.linPromo.visibility =  VISIBLE
                binding.linPromoLess.visibility =  VISIBLE
                binding!!.txtPromoLess.text = GeneralUtils.formatMoneyNoComma(totalPromoDiscount)
            }else{
                binding.linPromo.visibility =  GONE
                binding.linPromoLess.visibility =  GONE
                binding!!.txtPromoLess.text = "0.00"
            }
        }

    }

    // Shows how many next-transaction vouchers the order earns and the sum of their
    // promo_voucher_amount. The section is revealed only when there is at least one.
    private fun countVouchers(vouchers: ArrayList<Promo>) {
        if( vouchers.isNotEmpty()){
            binding.linQualifiedVoucher.visibility = VISIBLE
        }

        var totalAmount = 0.0

        for (promo in vouchers) {
            totalAmount += promo.promo_voucher_amount.toDouble()
        }

        binding.noOfVoucher.text = "Order is qualified to receive (" + vouchers.size + ") FREE VOUCHER"
        binding.voucherTotalAmount.text = "Amount: " + totalAmount
    }

    // Flattens the free items of every free-item promo into one list. An empty list hides the
    // section; otherwise a new adapter is created for it.
    private fun countFreeItems(promos: List<Promo>){

        val rvItems: ArrayList<InventoryShort> = ArrayList()

        for (promo in promos) {
            for(item in promo.free_item)
                rvItems.add(item)
        }

        if(rvItems.size == 0){
            binding.linFreeItems.visibility = GONE
            return
        }

        binding!!.linFreeItems.visibility = VISIBLE
        binding!!.rvFreeItems.layoutManager = LinearLayoutManager(requireContext())
        adapterFreeItems = SalesCashPromoFreeItemRvAdapter(rvItems)
        binding!!.rvFreeItems.adapter = adapterFreeItems
    }

    // Stores each promo voucher and adds up how many the customer can use. A null or "0" count
    // adds one, any other value its number. For example, a label of "2" plus counts "3" and "0"
    // becomes 6.
    private fun countAvailablePromoVouchers(hashMap: HashMap<String, Any>) {
        var available_voucher_count = 0

        for ((k, v) in hashMap) {
            selectedPromoVoucherHash[k] = v as Promo

            if (v.available_voucher_count == null || v.available_voucher_count == "0") {
                available_voucher_count++
            } else {
                available_voucher_count += v.available_voucher_count!!.toInt()
            }
        }

        // The label's current text is added to the new count, so it has to hold an integer.
        val defaultAvailableVouchers = binding.availableVouchers.text.toString()
        available_voucher_count = defaultAvailableVouchers.toInt() + available_voucher_count

        binding.availableVouchers.text = available_voucher_count.toString()
    }

    // Handles a customer lookup: it takes the first row, checks the scanned QR timestamp, fills
    // the name fields and the loyalty, promo and financing state. An empty failed reply is retried
    // against the local database once.
    override fun customerApiResult(status: String, ret: ArrayList<Customer>, params: HashMap<String, String>) {
        ProgressDialogUtils.dismissDialog()
        // is_scanned stays "false" unless an online lookup with rows succeeds.
        customerHash["is_scanned"] = "false"


        if(ret.size != 0){

            // A result with an empty customer_id does not replace an existing customer.
            if(ret[0].customer_id != "" || customer == null){
                customer = ret[0]
            }

            // The QR time check runs only when the lookup params carry customer_id and
            // customerHash has no is_scanned_qr.
            if( params.containsKey("customer_id") && !customerHash.containsKey("is_scanned_qr") ){
                // The second "_" part of the scanned value is the scan time. A value that is not a
                // number becomes Long.MIN_VALUE, which always falls below the allowed range and is
                // rejected.
                val dateFormatEpoch = scanned_qr_value.split("_")[1].toLongOrNull() ?: Long.MIN_VALUE
                val epoch = customer!!.epoch
                val epochToRange = GeneralUtils.getEpochFromToRange(epoch.toLong())
                try {
                    Timber.d(">>QR TIME " + GeneralUtils.getDateStampEpoch(dateFormatEpoch))
                }catch (e: Exception){}
                // The scan time must lie inside the range GeneralUtils.getEpochFromToRange builds
                // from the customer's epoch. Outside it, the method returns before any customer
                // data is shown.
                if( dateFormatEpoch > epochToRange!![GeneralUtils.EPOCH_TO]!!){
                    Toast.makeText(requireContext(), R.string.qr_invalid, Toast.LENGTH_SHORT).show()
                    return
                } else if( dateFormatEpoch < epochToRange!![GeneralUtils.EPOCH_FROM]!!){
                    Toast.makeText(requireContext(), R.string.qr_invalid, Toast.LENGTH_SHORT).show()
                    return
                }
            }

            sname = customer!!.customer_name
            binding!!.name.setText(customer!!.customer_name)
            binding!!.number.setText(customer!!.contact_number)

            applyCustomer(ret)

            // A reply from the local database hides the loyalty, promo, voucher and points cards.
            // An online reply marks the customer as scanned.
            if( params.containsKey("action_flag") && params["action_flag"] == "local" ){
                binding.linLoyaltyInfo.visibility = GONE
                cardLoyalty.visibility = GONE
                promoLabel.visibility = GONE
                cardVoucher.visibility = GONE
                cardPacoins.visibility = GONE
            }else{
                customerHash["is_scanned"] = "true"
            }

            customerHash["customer_id"] =  ret[0].customer_id

            // A promo reply stored under "returnString" is replayed through
            // customerPromoApiResult, unless the salesman policy is on and the company check does
            // not match.
            if(customerHash["customer_id"] != null
                && (PolicyChecker.policy.sales_man != "true" || cache.getString("company").lowercase(Locale.ROOT).contains("selecta")) ) {

                if(customerHash["returnString"] != null
                    && customerHash["returnString"]!!.length != 0){
                    Timber.d("HAS RETURNSTRING !!!")
                    customerPromoApiResult(customerHash["returnString"]!!, HashMap())
                    computeLessAndChange()
                }
            }

            // Financing records attached to the customer fill the same customerHash keys as the CA
            // reply, with fsp_name added, and then the card is re-evaluated.
            if( customer!!.inventory_financing != null && customer!!.inventory_financing.isNotEmpty() ){
                Timber.d(">>>>>>>>>>>>>>>>>>>>>>> incentory")
                val typeToken: Type = object : TypeToken<ArrayList<CAInfo>>() {}.type
                val gson = Gson()
                val inventory_financing_list: ArrayList<CAInfo> = gson.fromJson(Gson().toJson(customer!!.inventory_financing), typeToken)
                if( inventory_financing_list.size > 0 && inventory_financing_list[0].available_credit != null ){
                    customerHash["inventory_financing"] = Gson().toJson(inventory_financing_list)
                    customerHash["available_inventory_financing"] = inventory_financing_list[0].available_credit.toString()
                    customerHash["minimum_basket"] = inventory_financing_list[0].minimum_basket.toString()
                    customerHash["minimum_basket_flag"] = inventory_financing_list[0].minimum_basket_flag.toString()
                    customerHash["fsp_name"] = inventory_financing_list[0].fsp_name.toString()
                    if( inventory_financing_list[0].available_credit != null){
                        customerHash["available_credit"] = inventory_financing_list[0].available_credit.toString()
                    }
                    if( inventory_financing_list[0].credit_limit != null){
                        customerHash["credit_limit"] = inventory_financing_list[0].credit_limit.toString()
                    }
                    applyInvFinancing()
                }
            }

        }else{
            IS_SCANNED_QR = false

            // A failed online lookup with no action_flag is tried again locally. Setting
            // action_flag to "local" stops a second fallback and triggers the local-result branch
            // above.
            if( !params.containsKey("action_flag") && status ==  CustomerApiUtils.API_FAILED ){
                // API request failed, fall back to the local database
                params["action_flag"] = "local"
                customerApiUtils!!.callLocalGetCustomer(params)
            }
        }

    }

    // Applies the first customer row to the loyalty input, the name fields, the utang option and
    // the loyalty labels. ExtruckSalesEntry2 loads prefilled payments instead of offering points.
    private fun applyCustomer(ret: ArrayList<com.fentenor.businesspack_db.model.Customer>) {
        customer = ret[0]

        // For the one company matched here, loyalty input is limited to whole numbers. Everyone
        // else gets a decimal filter with two decimal places, sized from the customer's
        // loyalty_points string.
        if(cache.getString("company").lowercase(Locale.getDefault()).contains("selecta")){
            text_loyalty_apply.inputType = InputType.TYPE_CLASS_NUMBER
            binding!!.txtLoyaltyLess.inputType = InputType.TYPE_CLASS_NUMBER
        }else{
            val loyalty = customer!!.loyalty_points.split("\\.")
            text_loyalty_apply.filters = arrayOf<InputFilter>( DecimalDigitsInputFilterUtils( loyalty[0].length + 1, 2))
        }

        sname = customer!!.customer_name
        name.text = customer!!.customer_name
        number.text = customer!!.contact_number
        // The payment-method section is hidden when checkIfAllowToUtang finds deductions already
        // recorded.
        if( !checkIfAllowToUtang() ){
            binding.linPayMethod.visibility = GONE
        }

        loyalty_points.text = customer!!.loyalty_points
        tv_pacoins_amount_mega_loyalty.text = customer!!.loyalty_points + " pts"
        tv_loyalty_code.text = requireContext().resources.getString(R.string.loyalty_code, customer!!.customer_code)


        if( customerHash.isNotEmpty() ){
            Timber.d(">>>>>>>> 1192 >> " + customerHash)

            // ExtruckSalesEntry2 with recorded payments shows the stored loyalty as the customer's
            // points, locks that field, applies any stored voucher total and returns before the
            // normal loyalty card logic.
            if(pageFlag == "ExtruckSalesEntry2" ){

                if(customerHash.containsKey("payments")
                    && customerHash["payments"] != "[]"
                    && customerHash.containsKey("total_loyalty")
                    && customerHash["total_loyalty"] != "" ){

                    customer!!.loyalty_points = customerHash["total_loyalty"]
                    loyalty_points.text =  customerHash["total_loyalty"]
                    tv_pacoins_amount_mega_loyalty.text = customerHash["total_loyalty"] + " pts"
                    binding!!.txtLoyaltyLess.setText(customerHash["total_loyalty"])
                    binding!!.txtLoyaltyLess.setFocusable( false )
                    cardLoyalty.visibility = VISIBLE
                    binding!!.linLoyaltyLess.visibility = VISIBLE

                }
                if(customerHash.containsKey("payments")
                    && customerHash["payments"] != "[]"
                    && customerHash.containsKey("total_voucher")
                    && customerHash["total_voucher"] != "" &&
                    customerHash["total_voucher"] != "0.00"){
                    applyVoucher()
                }

                return
            }


            // The loyalty card appears only for a non-zero points string. The deduction row is
            // added only on the SalesEntryFragment page.
            if( customer!!.loyalty_points != "0.00" && customer!!.loyalty_points != "0.0"
                && cache.getString("company").lowercase(Locale.getDefault()).contains("selecta") == false) {
                cardLoyalty.visibility = VISIBLE

                if(pageFlag == "SalesEntryFragment"){
                    binding!!.linLoyaltyLess.visibility = VISIBLE
                }
            }
        } else{
            if( customer!!.loyalty_points != "0.00" && customer!!.loyalty_points != "0.0"
                && cache.getString("company").lowercase(Locale.getDefault()).contains("selecta") == false) {
                cardLoyalty.visibility = VISIBLE

                if (pageFlag == "SalesEntryFragment") {
                    binding!!.linLoyaltyLess.visibility = VISIBLE
                }
            }
        }

    }

    // Recomputes every total from the displayed fields and gross total_amount, updates the less,
    // total and payment labels, and writes the results into payments. It rereads everything each
    // time, so it can be called after any change.
    private fun computeLessAndChange() {
        var change = 0.00
        // The discount, financing, promo and voucher labels must hold parsable numbers. Their
        // watchers and setters keep them at "0.00" at least.
        val discount = binding.discount.text.toString().toDouble()
        var invFin = binding.txtInvfinLess.text.toString().toDouble()
        val loyalty = binding.txtLoyaltyLess.text.toString().toDoubleOrNull() ?: 0.0
        val promoDisc = binding.txtPromoLess.text.toString().toDouble()
        val voucherDisc = binding.txtVoucherLess.text.toString().toDouble()
        // An empty cash field or a lone "." counts as 0.
        var cash = if( binding.cash.text.toString() != ""  && binding.cash.text.toString() != ".") binding.cash.text.toString().toDouble() else 0.0

        // Utang ignores typed cash and financing without clearing the fields.
        if (payment_option_selected=="utang") {
            cash=0.0
            invFin=0.0
        }

        val totalAmount = total_amount

        // Example: a total of 1000 with promo 100, voucher 50 and financing 200 gives net 650,
        // less 150 and subtotal 850. Financing lowers the net owed but not the displayed total.
        val netAmount = totalAmount - promoDisc - voucherDisc - discount - loyalty - invFin
        val totalLess = promoDisc + voucherDisc + discount + loyalty
        val subTotal = totalAmount - totalLess

        amount = if(netAmount < 0) 0.0 else netAmount

        // With 700 cash and 200 financing, total_payment is 900.
        total_payment = invFin + cash

        if( payment_option_selected=="cash"){
            Timber.d(">>total_payment " + total_payment)
            Timber.d(">>tot_amt " + subTotal)
            if( cash > 0.0 ){
                // Change is payment minus subtotal, floored at 0, and only worked out when cash
                // was typed. With 900 against 850 the change is 50. Otherwise the change label
                // keeps its old text.
                change = if( (total_payment - subTotal ) < 0 ) 0.0 else (total_payment - subTotal)
                val df = DecimalFormat("#.00", DecimalFormatSymbols(Locale.US))
                change =  df.format(change).toDouble()

                binding!!.change.text = GeneralUtils.formatMoneyNoCurrency(change)

            }
        }

        binding!!.txtLess.text = GeneralUtils.formatMoneyNoComma(totalLess)
        binding!!.totalAmt.text = GeneralUtils.formatMoneyNoCurrency(subTotal)
        binding!!.totalPayment.text = GeneralUtils.formatMoneyNoCurrency(total_payment)

        // This is the only place these payments entries are updated from the fields;
        // createPaymentHash and donePopup read them from here.
        payments["total_inventory_financing"] = invFin
        payments["total_loyalty"] = loyalty
        payments["total_promo_discount"] = promoDisc
        payments["total_voucher"] = voucherDisc
        payments["cash"] = cash
        payments["change"] = change
        payments["discount"] = discount

        Timber.d("?????? "+Gson().toJson(payments))
    }

    // On ExtruckSalesEntry2, any stored loyalty, voucher, loan or promo total blocks utang. All
    // other pages always allow it.
    private fun checkIfAllowToUtang(): Boolean {

        Timber.d(">>>> page flag : "+pageFlag)
        Timber.d(">>>> hash : "+Gson().toJson(customerHash))

        if( pageFlag == "ExtruckSalesEntry2" ){
            if(customerHash.containsKey("total_loyalty") && checkNotNullNotEmpty(customerHash["total_loyalty"])){
                return false
            }else if(customerHash.containsKey("total_voucher") && checkNotNullNotEmpty(customerHash["total_voucher"])){
                return false
            } else if(customerHash.containsKey("total_loan") && checkNotNullNotEmpty(customerHash["total_loan"])){
                return false
            } else if(customerHash.containsKey("total_promo_discount") && checkNotNullNotEmpty(customerHash["total_promo_discount"])){
                return false
            }
        }

        return true
    }

    // True for any string except null, "", "0.00" and "0.0"; a value like "0" still counts as set.
    private fun checkNotNullNotEmpty(key: String?): Boolean {
        if(key != null
            && key != "0.00"
            && key != "0.0"
            && key != ""){
            return true
        }
        return false
    }

    // On API 23 and up, the active network must report the internet capability. Older versions
    // only check that the active network is connected.
    private fun isConnectedToInternet(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network: Network
            if (connectivityManager.activeNetwork == null) {
                return false
            }
            network = connectivityManager.activeNetwork!!
            val capabilities = connectivityManager.getNetworkCapabilities(network)
            return if (capabilities == null) false else capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        } else {
            val networkInfo = connectivityManager.activeNetworkInfo
            return if (networkInfo == null) false else networkInfo.isConnected
        }
    }

    // Offline path for the done buttons. Confirmation goes ahead unless an applied promo is not
    // marked is_offline; in that case the dialog offers Retry, which only closes it, or Remove
    // Promo.
    private fun showRemovePromoDialog(isDelivery: Boolean) {
        var promoInfo = false

        if( customerHash["promos"] != null && customerHash["promos"]!!.length != 0 ){

            // Moshi parses the stored "promos" JSON here, while Gson wrote it.
            val listType = Types.newParameterizedType(MutableList::class.java, Promo::class.java)
            val adapter: JsonAdapter<List<Promo>> = moshi.adapter(listType)
            val jsonPromo = customerHash["promos"]!!
            val promos = adapter.fromJson(jsonPromo)

            if (promos != null) {
                // One promo that is not offline-capable is enough to block the offline submit.
                for (promo in promos){
                    if(!promo.isIs_offline){
                        promoInfo = true
                    }
                }
            }

            if(!promoInfo){

                if (fieldIsComplete()){
                    donePopup(isDelivery)
                }
            }else{
                AlertDialog.Builder(getContext())
                    .setTitle("Warning!!!")
                    .setMessage("Oops! Something went wrong. Please check your internet connection or remove promo and continue. ")
                    .setPositiveButton("Retry") { dialog, whichButton ->
                        dialog.dismiss()
                    }
                    .setNegativeButton("Remove Promo") { dialog, whichButton ->
                        removePromo()
                        dialog.dismiss()
                    }
                    .setIcon(android.R.drawable.ic_dialog_alert).show()
            }
        }else{
            if (fieldIsComplete()) {
                donePopup(isDelivery)
            }
        }

    }

    // Removes the promo data from customerHash and hides the promo rows. The promo-less label
    // keeps its value.
    private fun removePromo(){
        customerHash.remove("promos")
        customerHash["total_promo_discount"] = "0.00"
        lin_promo_less.visibility = GONE
        binding.linPromo.visibility = GONE

        if( txt_less.text.toString().toDouble() == 0.0 ){
            txt_less.text = ""
        }
    }

    // TextWatcher that can be switched off. When active, each edit restarts the debounce timer for
    // its action; only ACTION_LOYALTY does anything.
    inner class MutableWatcher(private val action: String) : TextWatcher {
        private var mActive = false

        fun setActive(enable: Boolean) {
            mActive = enable
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        /**
         * Removing the pending run before posting means a burst of scanner characters leads to one
         * scanTaskLoyalty, 800 ms after the last one.
         */
        override fun afterTextChanged(s: Editable) {
            if (mActive) {
                when(action){

                    ACTION_LOYALTY -> {
                        mHandler!!.removeCallbacks(scanTaskLoyalty)
                        mHandler!!.postDelayed(scanTaskLoyalty, 800)
                    }else ->{}
                }

            }
        }
    }
}
