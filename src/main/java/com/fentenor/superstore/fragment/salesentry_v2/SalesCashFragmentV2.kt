/*
 * Shows the payment step of a sale and returns a payment summary to the screen that opened it. The
 * caller posts the customer map, total and cart lines under "salesEntryFragmentResult". A
 * non-empty customer code then starts a customer lookup, whose answer in customerApiResult
 * requests promos and vouchers, and each answer feeds computeLess. computeLess turns the checked
 * loyalty, voucher, loan and promo amounts into deductions, stores them in the total_* fields and
 * sets amount, the part still due, which computeChange compares with the entered cash. On
 * confirmation donePopup builds the data map through createPaymentHash, recreateVouchers and
 * recreatePromoForpayments, in that order, and posts it under "cashCreditFinish". A scanned
 * loyalty code is debounced by MutableWatcher and looked up the same way as the caller's customer
 * code.
 */
package com.fentenor.superstore.fragment.salesentry_v2

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.card.MaterialCardView
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken
import com.squareup.moshi.Moshi
import com.fentenor.businesspack_db.model.Customer
import com.fentenor.businesspack_db.model.Sales
import com.fentenor.businesspack_db.model.promo.Promo
import com.fentenor.superstore.Cache
import com.fentenor.superstore.databinding.FragmentSalesCashBinding
import com.fentenor.superstore.e_pay.EpayUtils
import com.fentenor.superstore.fragment.voucher.VoucherApiUtils
import com.fentenor.superstore.mvvm.data.dto.kabisigVoucher.Voucher
import com.fentenor.superstore.utils.MainActivityUtils
import com.fentenor.superstore.utils.PolicyChecker
import com.fentenor.superstore.utils.apiUtils.CustomerApiUtils
import com.fentenor.superstore.widget.Textview_OpenSansSemiBold
import java.lang.reflect.Type
import java.util.Locale
import androidx.fragment.app.setFragmentResultListener
import com.fentenor.superstore.utils.GeneralUtils
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.fentenor.superstore.widget.TabSwitchButton
import timber.log.Timber
import android.app.Activity
import android.os.Build
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import com.fentenor.superstore.R
import android.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.fentenor.superstore.adapter.DirectoryReycleViewAdapter
import com.fentenor.superstore.fragment.voucher.VoucherSelection
import com.fentenor.superstore.utils.ProgressDialogUtils
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import android.text.InputFilter
import android.text.InputType
import com.fentenor.superstore.utils.DecimalDigitsInputFilterUtils
import android.annotation.SuppressLint

/**
 * Receives customer, promo and voucher answers through the two callback interfaces it implements;
 * all money state lives in the Double fields below and is rewritten by computeLess on every
 * recompute.
 */
class SalesCashFragmentV2 : Fragment(), CustomerApiUtils.CustomerApiUtilsCallBack, VoucherApiUtils.VoucherApiUtilsCallBack {
    /**
     * Part of the sale still due after every deduction. It starts at the caller's total, is
     * lowered by the manual discount watcher, and is then reset by computeLess to total_amount
     * minus loyalty, voucher, loan and promo amounts, floored at zero.
     */
    var amount = 0.0
    /**
     * Total as received from the caller, before the manual discount; the discount watcher always
     * subtracts from this value, so retyping a discount replaces the old one instead of adding to
     * it.
     */
    var subamount = 0.0

    /**
     * Customer name; fieldIsComplete refuses a partly paid sale while it is empty.
     */
    var sname = ""
    var S_ID = ""
    lateinit var cache: Cache
    lateinit var epayUtils:EpayUtils
    lateinit var binding: FragmentSalesCashBinding
    lateinit var customerApiUtils: CustomerApiUtils
    lateinit var voucherApiUtils: VoucherApiUtils
    lateinit var mHandler: Handler
    val moshi: Moshi = Moshi.Builder().build()

    /**
     * String map received from the caller and later updated here with customer_id, promos,
     * total_promo_discount, vouchers and total_voucher. Throughout the class a total whose value
     * is empty, "0.0" or "0.00" is treated as absent.
     */
    private var customerHash = hashMapOf<String,String>()

    private lateinit var adapter: SalesCashPromoRvAdapter
    private lateinit var text_loyalty_apply: EditText
    private lateinit var voucher:TextView
    private lateinit var cardVoucher:MaterialCardView
    private lateinit var cardPacoins:MaterialCardView

    // Views
    private lateinit var cardLoyalty: MaterialCardView
    private lateinit var promoLabel: Textview_OpenSansSemiBold
    private lateinit var name:TextView
    private lateinit var number:TextView
    private lateinit var loyalty_points:TextView
    private lateinit var tv_pacoins_amount_mega:TextView
    private lateinit var tv_pacoins_amount_mega_loyalty:TextView
    private lateinit var tv_loyalty_code:TextView
    private lateinit var tv_pacoins_amount_mega_voucher:TextView
    private lateinit var breakdown_less:LinearLayout
    private lateinit var lin_promo_less:LinearLayout
    private lateinit var lin_switchtabs:LinearLayout
    private lateinit var switch_loyalty: Switch
    private lateinit var txt_less:TextView
    private lateinit var txt_promo_less:TextView
    private lateinit var totalAmtTxt: TextView
    private lateinit var cashTxt: TextView
    private lateinit var discountTxt:TextView
    private lateinit var voucherCount:TextView
    private val payment_terms = "Cash"
    private var allowEpay : Boolean = false
    /**
     * Passed to MutableWatcher, whose afterTextChanged compares its action against this same
     * constant by identity.
     */
    private val ACTION_LOYALTY        = "loyalty"
    /**
     * Stays null until a customer lookup returns at least one row.
     */
    private var customer: Customer?   = null
    /**
     * Cash handed over, as last passed to computeChange; fieldIsComplete and createPaymentHash
     * read it.
     */
    private var cash: Double          = 0.0
    private var discount: Double      = 0.0
    /**
     * Cash minus amount, never below zero, rounded to two decimals by computeChange.
     */
    private var change : Double       = 0.0
    /**
     * Total after the manual discount and before loyalty, voucher, loan and promo deductions;
     * computeLess subtracts those from it.
     */
    private var total_amount : Double = 0.0
    /**
     * The loan, voucher and loyalty deductions last settled by computeLess; createPaymentHash and
     * recreateVouchers turn them into payment entries at confirmation.
     */
    private var total_loan : Double   = 0.0
    private var total_voucher : Double = 0.0
    private var total_loyalty : Double = 0.0
    /**
     * Number of promo and voucher requests still pending; each result callback decrements it and
     * the progress dialog is dismissed only when it reaches zero.
     */
    private var isLoading : Int = 0
    /**
     * Identifies the calling screen; "ExtruckSalesEntry2" and "SalesEntryFragment" switch several
     * branches in computeLess and applyCustomer.
     */
    private var pageFlag: String = ""
    /**
     * Per-source overrides keyed "loyalty" and "pacoins"; when a key is present, computeLess uses
     * it instead of the customer's full balance.
     */
    private val payments = HashMap<String, Double>()
    private val arr_payments: MutableList<HashMap<String, Double>> = arrayListOf()
    /**
     * Cart lines from the caller, used to decide which promos qualify.
     */
    private var listSales = arrayListOf<Sales>()
    private var voucherList = arrayListOf<Voucher>()
    private lateinit var mLayoutManager: LinearLayoutManager

    /**
     * Debounces the loyalty scan field; created in setupScan.
     */
    private lateinit var mWatcherLoyalty: MutableWatcher
    /**
     * Kept so applyCustomer can detach the previous watcher before adding a new one.
     */
    private var loyaltyApplyWatcher: TextWatcher? = null

    // Task run when a loyalty code scan is due
    private var scanTaskLoyalty: Runnable = Runnable { runScanTaskLoyalty() }

    /**
     * Promo deduction last settled by computeLess; recreatePromoForpayments spreads it over the
     * individual promos.
     */
    private var total_promo_discount: Double = 0.0

    /**
     * Parses a promo list from JSON, keeps the promos that qualify for listSales and shows them in
     * the promo list.
     */
    private fun tempPromo(returnString: String)
    {
        val type: Type = object : TypeToken<ArrayList<Promo>>() {}.type
        val listCart: ArrayList<Promo> = Gson().fromJson(returnString, type)

        val addedPromoList = ArrayList<Promo>()

        // getAllPromoQualifiedBasedOnCartItems returns a map whose "selectedPromoHash" entry holds
        // the qualified promos; when that entry is missing an empty map is used, so the adapter
        // ends up cleared.
        val linkedTreeMap : HashMap<String, Promo> =  MainActivityUtils(requireContext())
            .getAllPromoQualifiedBasedOnCartItems(listCart, listSales)["selectedPromoHash"] as HashMap<String, Promo>?
            ?: hashMapOf()

        linkedTreeMap.forEach{
            val promo : Promo = it.value
            addedPromoList.add(promo)
            promo.total_promo_discount.toDouble()
        }

        adapter.updateItems(addedPromoList)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Kept in a field because every other method reads its views through this binding.
        binding = FragmentSalesCashBinding.inflate(inflater, container, false)
        val view = binding.root

        return view
    }

    /**Main functions for initializations and values assignments*/
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: initSetup binds the lateinit views the listeners touch, initRecyclerview
        // creates the adapter before any promo result can call updateItems, and setupScan creates
        // the handler the scan watcher posts to.
        initSetup()
        initListeners()
        initRecyclerview()
        fragmentResultListenerInit()
        setupScan()
    }
    override fun onDestroy() {
        // The isInitialized check covers a fragment whose view setup never ran; removing the
        // callback keeps a pending scan from running after destruction.
        if (::mHandler.isInitialized) mHandler.removeCallbacks(scanTaskLoyalty)
        super.onDestroy()
    }
    private fun initSetup(){
        // Cache supplies the company name, employee id and extruck info read later in this class.
        cache = Cache.getInstance(activity)

        // fieldIsComplete and donePopup treat index 0 of this switch as the paid tab and any other
        // index as credit.
        binding.tabswitchTab.addButtons("BAYAD", "UTANG")

        customerApiUtils = CustomerApiUtils(requireContext(),this)
        voucherApiUtils = VoucherApiUtils(requireContext(),this@SalesCashFragmentV2)
        text_loyalty_apply = binding.includePacredit.textLoyaltyApply
        cardLoyalty = binding.includePacredit.cardLoyalty
        cardVoucher = binding.cardVouchers
        cardPacoins = binding.includePacredit.cardPacoins
        promoLabel = binding.promoLabels
        name = binding.name
        number = binding.number
        lin_switchtabs = binding.linSwitchtabs
        loyalty_points = binding.loyaltyPoints

        tv_pacoins_amount_mega_loyalty = binding.includePacredit.tvPacoinsAmountMegaLoyalty
        tv_loyalty_code = binding.includePacredit.tvLoyaltyCode
        breakdown_less = binding.breakdownLess
        lin_promo_less = binding.linPromoLess
        txt_promo_less = binding.txtPromoLess
        voucherCount = binding.voucherCounts
        tv_pacoins_amount_mega_voucher = binding.tvPacoinsAmountMegaVouchers
        voucher = binding.voucher
        tv_pacoins_amount_mega = binding.includePacredit.tvPacoinsAmountMega
        switch_loyalty = binding.switchLoyalty
        txt_less = binding.txtLess
        totalAmtTxt = binding.totalAmt
        cashTxt = binding.cash
        discountTxt = binding.discount
        // When the cached company name, lowercased, contains one particular name, the manual
        // discount and voucher selection rows are hidden; applyCustomer repeats the same check for
        // loyalty input.
        if (cache.getString("company").lowercase(Locale.getDefault()).contains("selecta"))
        {
            binding.relDiscount.visibility = View.GONE
            binding.linSelectVoucher.visibility = View.GONE
            binding.linLineBelowVoucher.visibility = View.GONE

        }
        // E-payment rows are hidden on this screen regardless of configuration.
        binding.linEpayments.visibility = View.GONE
        binding.linLineBelowEpayments.visibility = View.GONE

        val policyChecker =  PolicyChecker.getPolicy()
        //remove deliver option Sales_man - true
        if(policyChecker.sales_man != null && policyChecker.sales_man?.equals("true")!!)
        {
            binding.doneForDelivery.visibility = View.GONE
            binding.doneForPickup.text = "Submit"

        }

    }

    /**
     * Called after a voucher selection. With a non-zero total_voucher it shows and checks the
     * voucher card, counts the chosen vouchers and recomputes with the voucher card as trigger, so
     * an overflowing voucher gets capped; otherwise it unchecks and hides the card and still
     * recomputes, so an earlier voucher amount drops out of amount.
     */
    private fun applyVoucher() {
        if (customerHash.contains("total_voucher") && customerHash.get("total_voucher") != null && customerHash.get("total_voucher") != "0.00" && customerHash.get("total_voucher") != "0.0" && customerHash.get("total_voucher") != "") {
            promoLabel.visibility = View.VISIBLE
            cardVoucher.visibility = View.VISIBLE
            val listType = object : TypeToken<ArrayList<Voucher>>() {}.type
            val listType2 = object : TypeToken<ArrayList<String>>() {}.type
            // The count is the length of the stored vouchers JSON array; a null parse leaves the
            // previous count on screen.
            val size = Gson().fromJson<ArrayList<String>>(customerHash["vouchers"], listType)?.size
            if (size != null) {
                voucherCount.text = size.toString()
            }
            tv_pacoins_amount_mega_voucher.text = customerHash["total_voucher"]
            cardVoucher.isChecked = true
            voucher.text = customerHash["total_voucher"]
            computeLess(cardVoucher, cardLoyalty.isChecked, cardVoucher.isChecked, cardPacoins.isChecked, false)
        } else {
            cardVoucher.isChecked = false
            cardVoucher.visibility = View.GONE
            computeLess(cardVoucher, cardLoyalty.isChecked, cardVoucher.isChecked, cardPacoins.isChecked, false)
        }
    }

    /**
     * Registers the two inputs this screen receives from other fragments.
     */
    private fun fragmentResultListenerInit() {

        // Voucher selection result: the chosen vouchers are stored as JSON and their total as a
        // string, then applyVoucher applies them.
        setFragmentResultListener("select_voucher") { key, bundle ->
            // Handle the result
            val mVouchersSelected=bundle.getSerializable("selectedVouchers") as ArrayList<Voucher>
            val vouchers = Gson().toJson(
                mVouchersSelected
            )
            customerHash["vouchers"] = vouchers
            customerHash["total_voucher"] = bundle.getDouble("totalVoucher",0.00).toString()
            applyVoucher()
        }

        // Initial data from the sales entry screen; subamount, amount and total_amount all start
        // equal to the received total.
        setFragmentResultListener("salesEntryFragmentResult") { key, bundle ->
            // Handle the result
            customerHash=bundle.getSerializable("customerHash") as HashMap<String, String>
            total_amount=bundle.getDouble("totalAmount")
            pageFlag=bundle.getString("pageFlag")?:""
            listSales = bundle.getSerializable("salesList") as ArrayList<Sales>

            subamount = total_amount
            amount = total_amount
            // Voucher selection is not offered on this page.
            if(pageFlag=="ExtruckSalesEntry2"){
                binding.linSelectVoucher.visibility=View.GONE
                binding.linLineBelowVoucher.visibility=View.GONE
            }
            totalAmtTxt.text =GeneralUtils.formatMoneyNoCurrency(total_amount)
            binding.subtotal.text = GeneralUtils.formatMoneyNoCurrency(total_amount)
            binding.name.text =customerHash["customer_name"]
            customerHash["customer_name"]?.let {
                sname = it
            }

            // A non-empty customer code starts the lookup chain: customerApiResult, then the promo
            // and voucher requests it issues.
            if (customerHash.isNotEmpty()){
                customerHash["customer_code"]?.let {
                    if(it!=""){
                        customerApiUtils.callApi(it,"")
                    }

                }
            }

        }
    }


    private fun initRecyclerview() {
        mLayoutManager = LinearLayoutManager(context)
        // This screen keeps no applied promos apart from the qualified ones, so a row's remove does nothing.
        adapter = SalesCashPromoRvAdapter { }

        binding.recyclerview.apply {
            layoutManager = mLayoutManager
            adapter = this@SalesCashFragmentV2.adapter
        }
    }
    private fun initListeners() {
        // Cancel finishes the whole activity, not only this fragment.
        binding.cancel.setOnClickListener {
            requireActivity().finish()
        }

        binding.doneForDelivery.setOnClickListener {
            if (TextUtils.isEmpty(binding.dueDate.text.toString())) {
                binding.dueDate.error = "Please specify a due date"
                Timber.d("asdfghjk")
            }
        }

        // The pickup button is the only path to donePopup, always with isDelivery false.
        binding.doneForPickup.setOnClickListener {
            if (fieldIsComplete()) donePopup(false)
        }

        // Any tab press resets the status label to PAID and hides the due date row.
        binding.tabswitchTab.setOnClickListener(TabSwitchButton.OnClickListenerSegmentedButton {
            binding.paymentStatus.text = "PAID"
            binding.parentDueDate.visibility = View.GONE
        })

        // Checking the voucher card hides the select button and recomputes with no trigger card;
        // unchecking shows the select button again.
        cardVoucher.setOnClickListener {
            if (cardVoucher.isChecked) {
                binding.btnSelectVoucher.visibility = View.GONE
                computeLess(
                    null,
                    cardLoyalty.isChecked,
                    cardVoucher.isChecked,
                    cardPacoins.isChecked,
                    false
                )
            } else {
                binding.btnSelectVoucher.visibility = View.VISIBLE
            }
        }

        cardPacoins.setOnClickListener {
        }

        cardLoyalty.setOnClickListener {
        }

        binding.btnSelectVoucher.setOnClickListener {
        }

        binding.cash.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                Timber.d("HERE!!!")
                // Input made only of leading zeros followed by a digit (e.g. "01") is cleared
                if (Regex("[0]+[0-9]").matches(s.toString())) {
                    // setText re-fires this watcher with empty text, which no longer matches and
                    // goes on to computeChange.
                    binding.cash.setText("")
                } else {
                    // Every other edit updates cash and the change: "500" against an amount of
                    // 437.50 gives a change of 62.50.
                    computeChange(GeneralUtils.getDoubleVal(s.toString()))
                }
            }
        })

        binding.discount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Same leading-zero rule as the cash field: "00" or "05" is cleared, while "0" and
                // "0.5" are kept.
                if (Regex("[0]+[0-9]").matches(s.toString())) {
                    binding.discount.setText("")
                } else {
                    val disc = GeneralUtils.getDoubleVal(s.toString())
                    var txtLess = 0.0
                    if (!txt_less.text.isEmpty()) {
                        txtLess = txt_less.text.toString().replace(",", "").toDouble()
                    }
                    // The discount always comes off subamount: on a subamount of 1000, typing 100
                    // and then 150 leaves 850, not 750.
                    val d = subamount - disc
                    total_amount = d
                    amount = d
                    discount = if (discountTxt.text.isNotEmpty()) discountTxt.text.toString().replace(",", "").toDouble() else 0.0
                    binding.totalAmt.setText(GeneralUtils.formatMoneyNoCurrency(amount))

                    // Change is refreshed only when the cash field holds something other than
                    // empty or "0".
                    if (cashTxt.text.toString() != "") {
                        if (cashTxt.text.toString() != "0") {
                            val cash: Double = GeneralUtils.getDoubleVal(cashTxt.text.toString())
                            computeChange(cash)
                        }
                    }
                    // txt_less still shows the deductions from the previous computeLess, and a
                    // discount that would push the total below them is undone. With subamount
                    // 1000, deductions of 300 and a discount of 800, 200 minus 300 is negative, so
                    // the field is cleared and the total goes back to 1000; clearing re-fires this
                    // watcher with a zero discount.
                    if (d - txtLess < 0.0) {
                        discount = 0.0
                        total_amount = subamount
                        amount = subamount
                        discountTxt.setText("")
                        discountTxt.error = "Must be less than or equals total amt"
                        totalAmtTxt.setText(
                            GeneralUtils.getDoubleVal(subamount.toString())
                                .toString()
                        )
                    }

                    // A non-zero promo total is shown in the breakdown and recomputed with the
                    // promo flag, which lets an overflowing promo be capped to amount.
                    if (customerHash.containsKey("total_promo_discount") && customerHash["total_promo_discount"] != null &&
                        customerHash["total_promo_discount"] != "0.00" && customerHash["total_promo_discount"] != "0.0" &&
                        customerHash["total_promo_discount"] != ""
                    ) {
                        breakdown_less.visibility = View.VISIBLE
                        lin_promo_less.visibility = View.VISIBLE
                        val total_promo_discount = customerHash["total_promo_discount"]
                        txt_promo_less.text = GeneralUtils.formatMoneyNoCurrency(total_promo_discount!!.toDouble())

                        Timber.d(">>>>> total_promo_discount")
                        computeLess(
                            null,
                            cardLoyalty.isChecked,
                            cardVoucher.isChecked,
                            cardPacoins.isChecked,
                            true
                        )
                    }

                    // Each checked card triggers its own recompute, loyalty first, then voucher,
                    // then pacoins; the voucher and pacoins caps compare against amount as left by
                    // the pass before.
                    if (cardLoyalty.isChecked) {
                        computeLess(
                            cardLoyalty,
                            cardLoyalty.isChecked,
                            cardVoucher.isChecked,
                            cardPacoins.isChecked,
                            false
                        )
                        discountTxt.isEnabled = true
                        cardLoyalty.isChecked = true
                    }

                    if (cardVoucher.isChecked) {
                        computeLess(
                            cardVoucher,
                            cardLoyalty.isChecked,
                            cardVoucher.isChecked,
                            cardPacoins.isChecked,
                            false
                        )
                        discountTxt.isEnabled = true
                    }
                    if (cardPacoins.isChecked) {
                        computeLess(
                            cardPacoins,
                            cardLoyalty.isChecked,
                            cardVoucher.isChecked,
                            cardPacoins.isChecked,
                            false
                        )
                        discountTxt.isEnabled = true
                    }
                    // With no card checked, one recompute still runs so amount and the less label
                    // reflect the new discount.
                    if (!cardPacoins.isChecked && !cardVoucher.isChecked && !cardLoyalty.isChecked) {
                        computeLess(
                            cardPacoins,
                            cardLoyalty.isChecked,
                            cardVoucher.isChecked,
                            cardPacoins.isChecked,
                            false
                        )
                        discountTxt.isEnabled = true
                    }
                }
            }
        })
    }
    /**
     * Wires the loyalty scan field: focus colours it, taps hide the keyboard, and typed text goes
     * through MutableWatcher to runScanTaskLoyalty.
     */
    private fun setupScan() {
        mWatcherLoyalty = MutableWatcher(ACTION_LOYALTY)
        mHandler = Handler()

        val view_ = view?.findFocus()
        // On API 21 and above the field takes focus without opening the soft keyboard.
        if (Build.VERSION.SDK_INT >= 21) {
            binding.scanCodeLoyalty.showSoftInputOnFocus = false
        }
        binding.scanCodeLoyalty.setOnClickListener {
            GeneralUtils.hideKeyboard(view!!.findViewById<EditText>(R.id.scan_code_loyalty))

            val imm = context!!.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(it.windowToken, 0)

            // Also hide the keyboard of the view that had focus when the scan field was set up
            if (view_ != null) {
                val imm = requireContext().getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view_.windowToken, 0)
            }
        }
        binding.scanCodeLoyalty.setBackgroundColor(context!!.resources.getColor(R.color.bg_grey_dark))
        // Background is green while the field has focus and dark grey otherwise; gaining focus
        // also hides the keyboard.
        binding.scanCodeLoyalty.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                GeneralUtils.hideKeyboard(v)
                binding.scanCodeLoyalty.setBackgroundColor(context!!.resources.getColor(R.color.green_button))
            } else {
                binding.scanCodeLoyalty.setBackgroundColor(context!!.resources.getColor(R.color.bg_grey_dark))
            }
        }
        binding.scanCodeLoyalty.addTextChangedListener(mWatcherLoyalty)

        // The watcher starts active; runScanTaskLoyalty switches it off only while it clears the
        // field.
        mWatcherLoyalty.setActive(true)
    }

    /**
     * Runs 800 ms after the last change to the scan field, reads the code and looks it up.
     */
    private fun runScanTaskLoyalty() {
        // Deactivated first so that clearing the field below does not schedule another scan.
        mWatcherLoyalty.setActive(false)
        val scan_code = view!!.findViewById<EditText> (R.id.scan_code_loyalty).text.toString()
        // The part after the first underscore, if any, is the loyalty type; the part before
        // the first underscore is the loyalty code used below.
        val loyaltyType = scan_code.split("_").getOrNull(1)
        // For a scan "X_Y" the code is "X"; text with no underscore is used whole.
        val loyaltyCode = scan_code.split("_")[0]
        view!!.findViewById<EditText>(R.id.scan_code_loyalty).setText("")
        mWatcherLoyalty.setActive(true)
        callCustomerLoyalty(loyaltyCode)
    }

    /**
     * Null or empty codes are ignored, and no lookup is made once amount is zero or less; the
     * toast then shows the current amount.
     */
    private fun callCustomerLoyalty(code: String?) {
        if (code == null || code =="") return

        if(amount <= 0 ){
            Toast.makeText(context, "Amount Already (${amount})",
                Toast.LENGTH_SHORT).show()
            return
        }

        if(code.isNotEmpty()){
            customerApiUtils.callApi(code, "")
        }
    }

    /**
     * On the paid tab (index 0) at least one of cash, less or discount must be filled. On either
     * tab, a sale whose cash is below amount needs a customer name: with amount 500, cash 200 and
     * no customer it shows the required-customer message and returns false.
     */
    private fun fieldIsComplete(): Boolean{
        return if(binding.tabswitchTab.selectedButtonIndex == 0){
            if(binding.cash.text.toString().isEmpty() && binding.txtLess.text.toString().isEmpty() && binding.discount.text.toString().isEmpty()){
                binding.cash.error = "Must enter Value"
                return false
            }
            if(cash < amount){
                if(sname == ""){
                    GeneralUtils.hideKeyboard(view)
                    Toast.makeText(context, context!!.resources.getString(R.string.customer_info_is_required), Toast.LENGTH_LONG).show()
                    binding.name.error = resources.getString(R.string.customer_info_is_required)
                    return false
                }else{
                    return true
                }
            }else{
                return true
            }

        }else{
            if(cash < amount){
                if(sname == ""){
                    GeneralUtils.hideKeyboard(view)
                    Toast.makeText(context, context!!.resources.getString(R.string.customer_info_is_required), Toast.LENGTH_LONG).show()
                    binding.name.error = context!!.resources.getString(R.string.customer_info_is_required)
                    return false
                }else{
                    return true
                }
            }else{
                return true
            }

        }
    }
    private fun donePopup(isDelivery: Boolean){
        // Values are captured when the dialog opens; the YES handler only changes payment_type
        // before sending.
        var data = hashMapOf<String, Any?>()
        data["cash"] = cash
        data["change"] = change
        data["discount"] = discount
        data["name"] = binding.name.text
        data["number"] = binding.number.text
        data["si_number"] = binding.siNumber.text.toString()
        data["payment_type"] = "Cash"
        data["amount"] = amount
        // cashTxt falls back to "0.00" for an empty field, while cash keeps the value last passed
        // to computeChange.
        data["cashTxt"] = if (binding.cash.text.toString() == "") "0.00" else binding.cash.text.toString()
        data["delivery"] = if(isDelivery) "yes" else "no"
        data["total_loyalty"] = total_loyalty
        data["total_voucher"] = total_voucher
        data["total_loan"] = total_loan
        data["total_promo_discount"] = total_promo_discount
        data["total_amount"] = total_amount
        data["net_amount"] = amount

        //CREATING payments
        data = createPaymentHash(data)
        if (customerHash.contains("total_promo_voucher")) data["total_promo_voucher"] = customerHash["total_promo_voucher"] as String
        // Vouchers are written into payments only while the voucher card is checked.
        if (customerHash.contains("vouchers")){
            if(this.cardVoucher.isChecked) {
                data = recreateVouchers(data, customerHash)
            }
        }
        if (customerHash.contains("promos")){
            data = recreatePromoForpayments(data)!!
        }


        // The cached employee id is the default agent; an agent id present in customerHash
        // replaces it.
        if (cache.getString("employee_id") != null) {
            val sales_agent_id = cache.getString("employee_id")
            data["sales_agent_id"] = sales_agent_id as Any
        }
        if (customerHash["sales_agent_id"] != null) {
            data["sales_agent_id"] = customerHash["sales_agent_id"] as Any
        }

        // An empty id or code on the customer is filled from customerHash before the customer is
        // converted to a string map for the result.
        if (customer != null) {
            if (customer!!.customer_id == "" && customerHash.contains("customer_id") && customerHash["customer_id"] != "") {
                customer!!.customer_id = customerHash["customer_id"]
            }
            if (customer!!.customer_code == "" && customerHash.contains("customer_code") && customerHash["customer_code"] != "") {
                customer!!.customer_code = customerHash["customer_code"]
            }

            val customer: HashMap<String, String> = DirectoryReycleViewAdapter.createCustomerHash(this.customer)
            data["customer"] = customer
        }

        // Title suffix is FOR PICKUP by default, empty when the sales_man policy is "true", and
        // FOR DELIVERY when isDelivery is set.
        var delivery = "FOR PICKUP"
        if(PolicyChecker.getPolicy().sales_man != null){
            if(PolicyChecker.getPolicy().sales_man.equals("true")) delivery = ""
        }
        if (isDelivery) delivery = "FOR DELIVERY"

        // Totals above 999999 get a stronger warning message.
        val message = if (this.total_amount > 999999) "This will impact your sales. Are you sure this is correct? " else "Are you sure you want to Continue?"
        AlertDialog.Builder(context)
            .setTitle("Confirmation $delivery")
            .setMessage(message)
            .setPositiveButton("YES") { _, _ ->
                val binding = view!!.findViewById<TabSwitchButton>(R.id.tabswitch_tab)
                // The paid tab with cash entered is sent as Cash; the paid tab with empty cash, or
                // the other tab, is sent as Credit. The map goes to "cashCreditFinish" and the
                // fragment pops itself off the back stack.
                when (binding.selectedButtonIndex) {
                    0 -> {
                        if (cashTxt.text.toString().isNotEmpty()) {
                            data["payment_type"] = "Cash"
                            setFragmentResult("cashCreditFinish", bundleOf("data" to data))
                            parentFragmentManager.popBackStack()
                        }else{
                            data["payment_type"] = "Credit"
                            setFragmentResult("cashCreditFinish", bundleOf("data" to data))
                            parentFragmentManager.popBackStack()
                        }
                    }
                    else -> {
                        data["payment_type"] = "Credit"
                        setFragmentResult("cashCreditFinish", bundleOf("data" to data))
                        parentFragmentManager.popBackStack()
                    }
                }
            }
            .setNegativeButton(android.R.string.no, null)
            .setIcon(android.R.drawable.ic_dialog_alert).show()
    }

    /**
     * Builds one payment entry each for loyalty, loan and cash when the value is positive. Cash is
     * capped at amount: with amount 200, cash 250 gives a 200 entry and cash 150 a 150 entry.
     * total_payment counts only that cash, rounded to two places, not loyalty or loan.
     */
    private fun createPaymentHash(itemDatas: HashMap<String, Any?>): HashMap<String, Any?>{
        var netCash = 0.0
        var payments = ArrayList<HashMap<String, Any?>>()

        if(this.total_loyalty>0){
            val item = HashMap<String, Any?>()
            item["payment_type"] = "loyalty"
            item["amount"] = GeneralUtils.formatMoneyNoComma(this.total_loyalty)
            // Entries are marked is_entry whenever the cached extruck info is anything other than
            // "{}".
            if (cache.getString("extruck_info") != "{}") {
                item["is_entry"] = true
            }
            payments.add(item)
        }

        if(this.total_loan>0){
            val item = HashMap<String, Any?>()
            item["payment_type"] = "loan"
            item["amount"] = GeneralUtils.formatMoneyNoComma(this.total_loan)
            if (cache.getString("extruck_info") != "{}") {
                item["is_entry"] = true
            }
            payments.add(item)
        }

        if(this.amount>0){
            if(this.cash > 0){
                // the cash payment never exceeds the amount due
                if(this.cash >= this.amount){
                    val item = HashMap<String, Any?>()
                    item["payment_type"] = "cash"
                    item["amount"] = GeneralUtils.formatMoneyNoComma(this.amount)
                    payments.add(item)
                    netCash += this.amount
                    if (cache.getString("extruck_info") != "{}") {
                        item["is_entry"] = true
                    }
                }else{
                    val item = HashMap<String, Any?>()
                    item["payment_type"] = "cash"
                    item["amount"] = GeneralUtils.formatMoneyNoComma(this.cash)
                    if (cache.getString("extruck_info") != "{}") {
                        item["is_entry"] = true
                    }

                    payments.add(item)
                    netCash += this.cash
                }
            }
        }

        itemDatas["payments"] = payments
        itemDatas["total_payment"] = GeneralUtils.round(netCash,2)
        return itemDatas
    }

    /**
     * Spreads total_voucher over the selected vouchers in list order. With a total of 150, a first
     * voucher with balance 100 and a second with price_off 80 and no balance, the first gets 100,
     * the second the remaining 50, and any later one "0.00".
     */
    private fun recreateVouchers(itemDatas: HashMap<String, Any?>, customerHash: HashMap<String, String>): HashMap<String, Any?>{
        var amount = 0.0
        // start from the total of the vouchers
        amount += this.total_voucher

        // create the payment hash of vouchers
        val json_vouchers = customerHash["vouchers"]
        var vouchers = java.util.ArrayList<HashMap<String, Any?>>()
        // Current payments are round-tripped through JSON so they can be filtered as plain maps
        // below.
        val voucherObject = Gson().toJson(itemDatas["payments"])
        val type = object : TypeToken<java.util.ArrayList<Voucher>>() {}.type
        // A null or missing vouchers JSON leaves payments and vouchers untouched.
        var oldArray: java.util.ArrayList<Voucher>? = Gson().fromJson(json_vouchers, type)

        Timber.d("oldArray : ${Gson().toJson(oldArray)}")
        // move "sari-yuda" vouchers to the end of the list
        oldArray?.let { array ->
            val voucher = java.util.ArrayList<Voucher>(array)
            for (temp in array) {
                // Matching vouchers are moved behind the others so they are served last from the
                // remaining total; vouchers within each group keep their relative order.
                when(temp.voucher_type!!.lowercase(Locale.ROOT)) {
                    "sari-yuda" -> {
                        voucher.remove(temp)
                        voucher.add(temp)
                    }
                }
            }
            array.clear()
            array.addAll(voucher)
        }

        Timber.d("newArray : ${Gson().toJson(oldArray)}")
        oldArray?.let { voucher ->

            vouchers = java.util.ArrayList<HashMap<String, Any?>>()
            val type2 = object : TypeToken<java.util.ArrayList<HashMap<String, Any?>>>() {}.type
            val payments: java.util.ArrayList<HashMap<String, Any?>> = Gson().fromJson<java.util.ArrayList<HashMap<String, Any?>>>(voucherObject.toString(), type2)!!
            for (payment in payments) {
                // Entries with a payment_type and no value equal to "voucher" are kept, so voucher
                // entries from an earlier pass are replaced rather than duplicated.
                if (payment.containsKey("payment_type") && !payment.containsValue("voucher")) {
                    vouchers.add(payment)
                }
            }
            for (i in voucher.indices) {
                val vouch = voucher[i]
                val temp = HashMap<String, Any?>()
                if (vouch.price_off != null && vouch.price_off == "" || vouch.price_off == "0") {
                    // keep the voucher's current amount
                } else {
                    val voucher_amount =
                        if (vouch.price_off != null) vouch.price_off!!.toDouble() else 0.0
                    var main_price = voucher_amount

                    // A non-empty balance overrides price_off as the value the voucher can cover.
                    if(vouch.balance!= null && vouch.balance != ""){
                        main_price = vouch.balance!!.toDouble()
                    }

                    // use the full voucher value while the remaining amount covers it,
                    // otherwise use whatever amount remains
                    if (main_price > 0 && amount >= main_price) {
                        vouch.amount = GeneralUtils.formatMoneyNoComma(main_price)
                        amount -= main_price
                    } else if (amount > 0.0) {
                        vouch.amount = GeneralUtils.formatMoneyNoComma(amount)
                        amount = 0.0
                    } else {
                        vouch.amount = "0.00"
                    }
                }
                temp["payment_type"] = "voucher"
                temp["voucher_id"] = vouch.voucher_id
                temp["amount"] = vouch.amount
                vouchers.add(temp)
            }
            // The vouchers, now carrying their assigned amounts, are also written back as JSON
            // under "vouchers".
            itemDatas["payments"] = vouchers
            val vou = Gson().toJson(oldArray)
            itemDatas["vouchers"] = vou
        }

        return itemDatas
    }


    // Rebuilds the promo entries of the payments, spreading the total promo discount over the promos
    private fun recreatePromoForpayments(hash: HashMap<String, Any?>): HashMap<String, Any?> {
        var total = 0.00
        // Starts from the total settled by computeLess. With 120 to spread and promos of 100 and
        // 50, the first gets 100 and the second 20; a promo with a free item gets no share.
        total += total_promo_discount
        val promoListType = object : TypeToken<ArrayList<Promo>>() {}.type
        val paymentListType = object : TypeToken<ArrayList<HashMap<String, Any>>>() {}.type
        val promoText = customerHash["promos"]
        val payments = ArrayList<Any>()

        val arPayment = Gson().fromJson<ArrayList<HashMap<String, Any>>>(
            Gson().toJson(hash["payments"]),
            paymentListType
        )

        for (i in arPayment) {
            // Existing promo entries are dropped so the rebuilt list replaces them.
            if (i.containsKey("payment_type") && !i.containsValue("promo")) {
                payments.add(i)
            }
        }

        val ar = Gson().fromJson<ArrayList<Promo>>(promoText, promoListType)

        if (ar != null) {
            for (i in ar) {
                // Next-transaction promos get no entry and keep their stored discount.
                if (i.availability.lowercase() == "next transaction") continue

                val payment = HashMap<String, Any>()
                val discount =
                    if (!i.total_promo_discount.isNullOrEmpty()) i.total_promo_discount!!.toDouble() else 0.00
                var newDiscount = "0.00"
                if (i.free_item.isNullOrEmpty()) {
                    if (discount > 0.00 && total >= discount) {
                        newDiscount = GeneralUtils.formatMoneyNoComma(discount)
                        total -= discount
                        i.total_promo_discount = newDiscount
                    } else if (total > 0.00) {
                        newDiscount = GeneralUtils.formatMoneyNoComma(total)
                        i.total_promo_discount = newDiscount
                        total = 0.00
                    }
                }
                payment["payment_type"] = "promo"
                payment["promo_id"] = i.promo_id
                payment["amount"] = newDiscount
                // Zero-amount promos are left out of payments but are still written back under
                // "promos".
                if (payment["amount"] != "0.00") payments.add(payment)
            }
            hash["payments"] = payments
            hash["promos"] = Gson().toJson(ar)
        }

        return hash
    }

    private fun computeChange(cash: Double) {
        this.cash = cash
        change = this.cash - amount
        if (change < 0) change = 0.00

        val df = DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US))
        change = df.format(change).toDouble()

        binding.change.text = GeneralUtils.formatMoneyNoCurrency(change)
    }

    /**
     * Opens VoucherSelection over fragment_container with the current due total, commas stripped,
     * and the customer's code and id; it does nothing without a customer.
     */
    private fun goToVouchers() {
        if (customer == null) return
        val selection = VoucherSelection()
        val args = Bundle()
        args.putDouble("total_order", totalAmtTxt.text.toString().replace(",", "").toDouble())
        customer?.let {
            args.putString("customer_code", it.customer_code)
            args.putString("customer_id", it.customer_id)
        }
        selection.arguments = args
        val fm2 = requireActivity().supportFragmentManager
        val tx2 = fm2.beginTransaction()
        tx2.add(R.id.fragment_container, selection)
        tx2.addToBackStack(VoucherSelection::class.simpleName)
        tx2.commit()
    }

    /**
     * Shows how many vouchers are available and keeps the list.
     */
    override fun voucherApiUtilsResult(callFlag: String, str_return: String) {
        --isLoading
        if (isLoading == 0) ProgressDialogUtils.dismissDialog()

        val ar = Gson().fromJson<ArrayList<Voucher>>(str_return, object : TypeToken<ArrayList<Voucher>>() {}.type)

        binding.availableVouchers.text = "${ar.size}"
        voucherList = ar
    }

    /**
     * Qualifies the returned promos against listSales. Current-transaction promos go to the list
     * and next-transaction ones to the free voucher summary, while the discounts of both kinds add
     * up to total_promo_discount in customerHash: 50 current and 30 next-transaction store 80.
     * Nothing changes when no promo qualifies.
     */
    override fun customerPromoApiResult(
        returnString: String,
        params: HashMap<String, String>,
        isTrusted: Boolean
    ) {
        // Shares the isLoading count with the voucher callback, so the dialog closes after
        // whichever answer arrives last.
        --isLoading
        if (isLoading == 0) ProgressDialogUtils.dismissDialog()

        val promoList = Gson().fromJson<ArrayList<Promo>>(
            returnString,
            object : TypeToken<ArrayList<Promo>>() {}.type
        )
        val arSelectedPromo = ArrayList<Any>()
        val nexttransactionPromo = ArrayList<Promo>()
        val currentTransactionPromo = ArrayList<Promo>()
        var total = 0.00
        val hash = MainActivityUtils(requireContext()).getAllPromoQualifiedBasedOnCartItems(
            promoList, listSales
        )["selectedPromoHash"] as HashMap<String, Promo>?

        if (hash != null && hash.isNotEmpty()) {
            for (i in hash) {
                if (i.value.availability.lowercase() == "next transaction") {
                    nexttransactionPromo.add(i.value)
                } else {
                    currentTransactionPromo.add(i.value)
                }
                arSelectedPromo.add(i.value)
                total += if (i.value.total_promo_discount != null) i.value.total_promo_discount!!.toDouble()
                else 0.00
            }

            if (!currentTransactionPromo.isNullOrEmpty()) {
                promoLabel.visibility = View.VISIBLE
                binding.linPromo.visibility = View.VISIBLE
            } else {
                binding.linPromo.visibility = View.GONE
            }

            adapter.updateItems(currentTransactionPromo)
            countVouchers(nexttransactionPromo)
            customerHash["promos"] = Gson().toJson(arSelectedPromo)
            customerHash["total_promo_discount"] = total.toString()
            computeLess(
                null,
                cardLoyalty.isChecked,
                cardVoucher.isChecked,
                cardPacoins.isChecked,
                true
            )
        }

    }

    /**
     * Sums promo_voucher_amount over the next-transaction promos; the row is made visible only
     * when there is at least one, but both labels are always rewritten.
     */
    private fun countVouchers(vouchers: ArrayList<Promo>) {
        var totalAmount = 0.00
        if (!vouchers.isNullOrEmpty()) {
            binding.linQualifiedVoucher.visibility = View.VISIBLE
        }
        for (i in vouchers) {
            totalAmount += i.promo_voucher_amount.toDouble()
        }
        binding.noOfVoucher.text = "Order is qualified to receive (${vouchers.size}) FREE VOUCHER"
        binding.voucherTotalAmount.text = "Amount: $totalAmount"
    }

    /**
     * Fills the name and number from the first row, applies the customer, then requests promos and
     * vouchers; an empty failed remote result falls back to local data once.
     */
    override fun customerApiResult(
        status: String,
        ret: ArrayList<Customer>,
        params: HashMap<String, String>
    ) {
        ProgressDialogUtils.dismissDialog()
        if (ret.size != 0) {
            // An existing customer is replaced only when the result has a non-empty id.
            if (ret[0].customer_id != "" || customer == null) customer = ret[0]
            sname = customer!!.customer_name
            binding.name.text = customer!!.customer_name
            binding.number.text = customer!!.contact_number
            applyCustomer(ret)
            // Results from the local fallback hide the loyalty, voucher and pacoins cards.
            if (params.containsKey("action_flag") && params["action_flag"] == "local") {
                binding.linLoyaltyInfo.visibility = View.GONE
                cardLoyalty.visibility = View.GONE
                cardVoucher.visibility = View.GONE
                cardPacoins.visibility = View.GONE
            }
            customerHash["customer_id"] = ret[0].customer_id
            // Each request raises isLoading so the dialog waits for both answers; on
            // ExtruckSalesEntry2 only the promo request is made.
            customerHash["customer_id"]?.let {
                isLoading++
                customerApiUtils.callPromoApi(it)

                if (pageFlag != "ExtruckSalesEntry2") {
                    isLoading++
                    voucherApiUtils.getVouchers(
                        customer!!.customer_id,
                        customer!!.customer_code,
                        VoucherApiUtils.GET_FLAG
                    )
                }
            }
        } else {
            // A failed remote lookup retries once against local data; the "local" flag keeps a
            // second empty result from retrying again.
            if (!params.containsKey("action_flag") && status == CustomerApiUtils.API_FAILED) {
                params["action_flag"] = "local"
                customerApiUtils.callLocalGetCustomer(params)
            }
        }
    }

    // Fills the loyalty, voucher, loan and promo-discount views from the selected customer and its payment hash.
    private fun applyCustomer(ret: ArrayList<Customer>) {
        customer = ret[0]

        // For the matching company name the loyalty field accepts whole numbers only; otherwise
        // the filter receives the length of the points' integer part plus one (5 for "1234.50")
        // and 2.
        if (cache.getString("company").lowercase(Locale.getDefault()).contains("selecta")) {
            text_loyalty_apply.inputType = InputType.TYPE_CLASS_NUMBER
        } else {
            val decimalPlaces = customer!!.loyalty_points.split(".").toTypedArray()[0].length + 1
            text_loyalty_apply.filters = arrayOf<InputFilter>(DecimalDigitsInputFilterUtils(decimalPlaces, 2))
        }


        // Detaching the previous watcher keeps repeated lookups from stacking watchers on the same
        // field.
        loyaltyApplyWatcher?.let { text_loyalty_apply.removeTextChangedListener(it) }
        loyaltyApplyWatcher = object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (cardLoyalty.isChecked) {
                    cardLoyalty.performClick()
                }
                // Emptying the field puts back "0"; that setText re-enters this watcher with text
                // that is no longer empty.
                if (text_loyalty_apply.text.toString() == "") {
                    text_loyalty_apply.setText("0")
                }

                val loyalty_amount = customer!!.loyalty_points.toDouble()
                val loyalty_apply_amount = if (text_loyalty_apply.text.toString() == "" || text_loyalty_apply.text.toString() == ".") {
                    0.00
                } else {
                    text_loyalty_apply.text.toString().toDouble()
                }

                // Clamp the entered amount to the customer's available points
                if (loyalty_apply_amount > loyalty_amount) {
                    // With 250.75 points, typing 300 gives "250" in whole-number mode and the
                    // formatted 250.75 otherwise; the re-entered watcher then sees a value within
                    // range, and the cursor moves to the end.
                    if (cache.getString("company").lowercase(Locale.getDefault()).contains("selecta")) {
                        text_loyalty_apply.setText(loyalty_amount.toInt().toString())
                    } else {
                        text_loyalty_apply.setText(GeneralUtils.formatMoneyNoComma(loyalty_amount))
                    }
                    text_loyalty_apply.setSelection(text_loyalty_apply.text.toString().length)
                }

                // Re-applies loyalty with the new entry while the card is checked.
                if (cardLoyalty.isChecked) {
                    computeLess(
                        cardLoyalty,
                        cardLoyalty.isChecked,
                        cardVoucher.isChecked,
                        cardPacoins.isChecked,
                        false
                    )
                }
            }

            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
        }
        text_loyalty_apply.addTextChangedListener(loyaltyApplyWatcher)

        // Setting the balance fires the watcher added above, so the field starts at the customer's
        // full points.
        if (cache.getString("company").lowercase(Locale.getDefault()).contains("selecta")) {
            text_loyalty_apply.setText(customer!!.loyalty_points.toDouble().toString())
        } else {
            text_loyalty_apply.setText(customer!!.loyalty_points)
        }

        sname = customer!!.customer_name

        name.text = customer!!.customer_name
        number.text = customer!!.contact_number


        Timber.d("CUSTOMER HASH >>> " + Gson().toJson(customerHash))
        Timber.d("CUSTOMER API >>> " + Gson().toJson(customer))

        // The tab switch is made invisible when checkIfAllowToUtang refuses credit.
        if (!checkIfAllowToUtang()) {
            lin_switchtabs.visibility = View.INVISIBLE
        }

        loyalty_points.text = customer!!.loyalty_points

        tv_pacoins_amount_mega_loyalty.text =
            "${customer!!.loyalty_points} pts"
        tv_loyalty_code.text = context!!.resources.getString(R.string.loyalty_code, customer!!.customer_code)

        if (customerHash.isNotEmpty()) {

            Timber.d(">>>>>>>> 1192 >> ${Gson().toJson(customerHash)}")

            // A customerHash with non-empty payments carries pre-applied amounts; each non-zero
            // total below re-checks its card and recomputes with that card as trigger.
            if (customerHash.containsKey("payments") && customerHash["payments"] != "[]") {
                Timber.d(">>>>>>>> 1194")

                val type = object : TypeToken<ArrayList<Any>>() {}.type

                if (customerHash.containsKey("total_promo_discount") && customerHash["total_promo_discount"] != null && customerHash["total_promo_discount"] != "0.00" && customerHash["total_promo_discount"] != "0.0" && customerHash["total_promo_discount"] != "") {
                    breakdown_less.visibility = View.VISIBLE
                    lin_promo_less.visibility = View.VISIBLE
                    txt_promo_less.text = GeneralUtils.formatMoneyNoCurrency(customerHash["total_promo_discount"]!!.toDouble())
                    Timber.d(">>>>> total_promo_discount")
                    computeLess(null, cardLoyalty.isChecked,cardVoucher.isChecked,cardPacoins.isChecked,true)
                } else {
                    Timber.d(">>>>> total_promo_discount ELSE")
                }

                if (customerHash.containsKey("total_voucher") && customerHash["total_voucher"] != null && customerHash["total_voucher"] != "0.00" && customerHash["total_voucher"] != "0.0" && customerHash["total_voucher"] != "") {
                    promoLabel.visibility = View.VISIBLE
                    cardVoucher.visibility = View.VISIBLE
                    val voucherCountJson = customerHash["vouchers"]
                    val voucherCount = Gson().fromJson<ArrayList<Any>>(voucherCountJson, type)
                    if (voucherCount != null) {
                        this.voucherCount.text = voucherCount.size.toString()
                    }

                    tv_pacoins_amount_mega_voucher.text = customerHash["total_voucher"]
                    cardVoucher.isChecked = true
                    voucher.text = customerHash["total_voucher"]
                    computeLess(
                        cardVoucher,
                        cardLoyalty.isChecked,
                        cardVoucher.isChecked,
                        cardPacoins.isChecked,
                        false
                    )
                }

                if (customerHash.containsKey("total_loan") && customerHash["total_loan"] != null && customerHash["total_loan"] != "0.00" && customerHash["total_loan"] != "0.0" && customerHash["total_loan"] != "") {
                    tv_pacoins_amount_mega.text = customerHash["total_loan"]
                    cardPacoins.visibility = View.VISIBLE
                    cardPacoins.isChecked = true
                    computeLess(
                        cardPacoins,
                        cardLoyalty.isChecked,
                        cardVoucher.isChecked,
                        true,
                        false
                    )

                    Timber.d("Enter Here coz custoemr hash has it >> ${customerHash["total_loan"]}")
                }

                if (customerHash.containsKey("total_loyalty") && customerHash["total_loyalty"] != null && customerHash["total_loyalty"] != "0.00" && customerHash["total_loyalty"] != "0.0" && customerHash["total_loyalty"] != "") {
                    // The stored loyalty total is capped at the customer's points: 300 stored
                    // against 200 points shows 200.
                    var total_loyalty = customerHash["total_loyalty"]?.toDouble() ?: 0.0
                    val loyalty_point_limit = customer!!.loyalty_points.toDouble()
                    if (loyalty_point_limit < total_loyalty) {
                        total_loyalty = loyalty_point_limit
                    }
                    tv_pacoins_amount_mega_loyalty.text = ": $total_loyalty"
                    tv_loyalty_code.text = context!!.resources.getString(R.string.loyalty_code,  customerHash["customer_code"])
                    cardLoyalty.visibility = View.VISIBLE
                    if (pageFlag == "SalesEntryFragment") {
                        text_loyalty_apply.visibility = View.VISIBLE
                    }
                    cardLoyalty.isChecked = true
                    switch_loyalty.isChecked = true
                    computeLess(
                        cardLoyalty,
                        cardLoyalty.isChecked,
                        cardVoucher.isChecked,
                        cardPacoins.isChecked,
                        false
                    )
                }
            } else {

                // Without stored payments, the ExtruckSalesEntry2 page stops here and shows no
                // loyalty or loan card.
                if (pageFlag == "ExtruckSalesEntry2") return
                // The loyalty card appears when points are not "0.00" or "0.0" and the company
                // name does not match; the amount field appears only on SalesEntryFragment.
                if (customer!!.loyalty_points != "0.00" && customer!!.loyalty_points != "0.0") {
                    if (!cache.getString("company").lowercase(Locale.getDefault()).contains("selecta")) {
                        cardLoyalty.visibility = View.VISIBLE
                        if (pageFlag == "SalesEntryFragment") {
                            text_loyalty_apply.visibility = View.VISIBLE
                        }
                    }
                }
                if (customer!!.loan_amount != null && customer!!.loan_amount != "") {
                    Timber.d("customer append pacoins")
                    tv_pacoins_amount_mega.text = customer!!.loan_amount
                    // The loan card appears only when the company name contains another particular
                    // name and the loan is not "0.00" or "0.0".
                    if (cache.getString("company").lowercase(Locale.getDefault()).contains("unilever")) {
                        if (customer!!.loan_amount != "0.00" && customer!!.loan_amount != "0.0") {
                            Timber.d(">>> enter here")
                            cardPacoins.visibility = View.VISIBLE
                        }
                    }
                }
            }
        } else {
            // With an empty customerHash the same loyalty and loan rules apply as in the branch
            // above.
            if (customer!!.loyalty_points != "0.00" && customer!!.loyalty_points != "0.0") {
                if (!cache.getString("company").lowercase(Locale.getDefault())
                        .contains("selecta")) {
                    cardLoyalty.visibility = View.VISIBLE
                    if (pageFlag == "SalesEntryFragment") {
                        text_loyalty_apply.visibility = View.VISIBLE
                    }
                }
            }
            if (customer!!.loan_amount != null && customer!!.loan_amount != "") {
                tv_pacoins_amount_mega.text =  customer!!.loan_amount
                if (cache.getString("company").lowercase(Locale.getDefault())
                        .contains("unilever")) {
                    if (customer!!.loan_amount != "0.00" && customer!!.loan_amount != "0.0") {
                        cardPacoins.visibility = View.VISIBLE
                        if (pageFlag == "SalesEntryFragment") {
                            text_loyalty_apply.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }


    }
    // Works out the loyalty, voucher, pacoins and promo amounts applied to the sale,
    // updates the related cards and labels and recalculates the change.
    @SuppressLint("SetTextI18n")
    private fun computeLess(cardview:MaterialCardView?,isLoyalty:Boolean,isVoucher:Boolean,isPacoins:Boolean,isPromoDiscount:Boolean = false){//computeLess
        Timber.d("==========start of compute less ==================")

        // promo_discount is the manual discount field; it counts in total_less but is not
        // subtracted from amount again, because the discount watcher already took it off
        // total_amount.
        var promo_discount = 0.0
        (if(discountTxt.text.isNotEmpty()) discountTxt.text.toString().replace(",","").toDouble() else 0.0).also { promo_discount = it }

        var pointsVal = 0.0
        //LOYALTY
        if (customer != null && isLoyalty && pageFlag != "ExtruckSalesEntry2") {
            // With loyalty checked, pointsVal starts at the customer's full points, a stored
            // override replaces it, and on SalesEntryFragment the typed amount replaces it unless
            // an override exists.
            pointsVal = customer!!.loyalty_points.toDouble()
            if(payments.containsKey("loyalty")){
                pointsVal = payments["loyalty"]!!
                Timber.d("<<<<<PASOKMSMMSMSMS >>>>>")
            }
            if(pageFlag=="SalesEntryFragment") {
                pointsVal = text_loyalty_apply.text.toString().toDoubleOrNull() ?: 0.0
                if(payments.containsKey("loyalty")){
                    pointsVal = payments["loyalty"]!!
                    Timber.d("<<<<<PASOKMSMMSMSMS >>>>>")
                }
            }
        }else{
            // Unchecking loyalty drops its stored override.
            if(!isLoyalty) payments.remove("loyalty")
        }

        var loanVal = 0.0
        //PACOINS
        if(customer != null && isPacoins && customer!!.loan_amount != null && customer!!.loan_amount != "null" && pageFlag != "ExtruckSalesEntry2"){
            // The loan value starts at the customer's loan_amount unless a pacoins override
            // exists; unchecking drops the override.
            loanVal = customer!!.loan_amount.toDouble()
            if(payments.containsKey("pacoins")) loanVal = payments["pacoins"]!!
        }else if(!isPacoins){
            payments.remove("pacoins")
        }

        var temp_less = 0.0
        var tamp_less = 0.0
        // A stored total_loyalty resets pointsVal whenever the loyalty card is visible, whatever
        // isLoyalty is: stored 300 with 200 points and no override gives 200, with 500 points
        // gives 300. On SalesEntryFragment pointsVal is instead the stored total, or a smaller
        // typed amount such as 150 when no override exists.
        if(customerHash.containsKey("total_loyalty") && customerHash["total_loyalty"] != null && customerHash["total_loyalty"] != "0.00" && customerHash["total_loyalty"] != "0.0" && customerHash["total_loyalty"] != ""){
            (customerHash["total_loyalty"]?.toDouble() ?: 0.0).also { temp_less = it }

            //dito sa loyaly  thru input points
            if(cardLoyalty.visibility == View.VISIBLE) {
                tamp_less = temp_less
                if (customer!!.loyalty_points.toDouble() < temp_less && !payments.containsKey("loyalty")) {
                    pointsVal = customer!!.loyalty_points.toDouble()
                    Timber.d(">>><>>>>>ASASDDSAADSADSSAD>>>>>")
                }else{
                    pointsVal = tamp_less
                }
                if (pageFlag == "SalesEntryFragment") {
                    if ((text_loyalty_apply.text.toString().toDouble() < temp_less) ) {
                        if (!payments.containsKey("loyalty")) {
                            tamp_less = text_loyalty_apply.text.toString().toDouble()
                            Timber.d(">>><>>>>>ASASDDSAADSADSSAD>>>>>")
                        }
                    }
                    pointsVal = tamp_less
                }

            }
        }
        var voucher_val   = 0.0
        // The voucher value comes only from customerHash, and only while the voucher card is
        // checked.
        if(isVoucher && (customerHash.containsKey("total_voucher") && customerHash["total_voucher"] != null && customerHash["total_voucher"] != "0.00" && customerHash["total_voucher"] != "0.0" && customerHash["total_voucher"] != "")){
            voucher_val = customerHash["total_voucher"]?.toDouble() ?: 0.0
        }

        var loanVal2 = loanVal

        // A stored total_loan takes precedence over the customer's loan balance.
        if(customerHash.containsKey("total_loan") && customerHash["total_loan"] != null && customerHash["total_loan"] != "0.00" && customerHash["total_loan"] != "0.0" && customerHash["total_loan"] != ""){
            loanVal2 = customerHash["total_loan"]?.toDouble() ?: 0.0
        }else{
            // pacoins applied without a saved total loan: cover the remaining amount plus the points
            if(isPacoins && payments.containsKey("pacoins")){
                // With amount 300 and points 50 under a loan balance of 1000, the override becomes
                // 350.
                if(pointsVal < customer!!.loan_amount.toDouble()) {
                    if ( amount > 0) {
                        loanVal2 = amount + pointsVal
                        payments["pacoins"] = loanVal2
                    }
                }
            }
        }

        var promoDisVal = 0.0
        // The promo total is read whether or not isPromoDiscount is set; the flag only decides
        // whether it may be capped below.
        if(customerHash.containsKey("total_promo_discount") && customerHash["total_promo_discount"] != null && customerHash["total_promo_discount"] != "0.00" && customerHash["total_promo_discount"] != "0.0" && customerHash["total_promo_discount"] != ""){
            promoDisVal = customerHash["total_promo_discount"]?.toDouble() ?: 0.0
        }

        Timber.d("total_amount ${total_amount}")
        Timber.d("amount ${amount}")

        Timber.d("points ${pointsVal}")
        Timber.d("voucher $voucher_val")
        Timber.d("pacoins ${loanVal2}")
        Timber.d("promo_discount $promoDisVal")

        // Points 100, loan 0, voucher 200, promo 50 and no manual discount give 350.
        var total_less = pointsVal + loanVal2 + voucher_val + promoDisVal + promo_discount
        Timber.d("total less : $total_less")
        Timber.d("total amount : $total_amount")

        // Outside ExtruckSalesEntry2, an overflow caps only the source whose card triggered the
        // call.
        if(total_less > total_amount && pageFlag != "ExtruckSalesEntry2"){
            // With nothing left due, the triggering card is unchecked and every total keeps its
            // previous value.
            if(amount == 0.0 && pageFlag != "ExtruckSalesEntry2"){
                Timber.d("amount is already 0")
                cardview?.isChecked =  false
                return
            }else{

                if(cardview != null && cardview.id == cardLoyalty.id){
                    Timber.d(">>change amount of lolaylty")
                    // Loyalty is capped to what total_amount leaves after loan, voucher and promo:
                    // total 1000, voucher 200, promo 100, no loan and 900 points give 700.
                    if(pointsVal >= ((total_amount - loanVal2) - voucher_val) - promoDisVal ){
                        pointsVal = ((total_amount - loanVal2) - voucher_val) - promoDisVal
                    }
                    payments["loyalty"] = pointsVal

                }else if(cardview != null && cardview.id == cardPacoins.id){
                    Timber.d("$loanVal2>>change amount of pacoins ${amount}")
                    // Pacoins and voucher are capped to amount as left by the previous
                    // computation, not to total_amount.
                    if(loanVal2 >= amount){
                        loanVal2 = amount
                    }
                    payments["pacoins"] = loanVal2

                }else if(cardview != null && cardview.id == cardVoucher.id){
                    Timber.d("$voucher_val >>change amount of voucher ${amount}")

                    if(voucher_val >= amount){
                        voucher_val = amount
                    }
                }else if(isPromoDiscount){
                    // The promo is capped only when called with the promo flag and no trigger
                    // card.
                    if(promoDisVal >= amount){
                        promoDisVal = amount
                    }
                }

                arr_payments.add(payments)
                payments.clear()

                total_less = pointsVal + voucher_val + loanVal2 +promoDisVal+ promo_discount
            }
        }

        // On ExtruckSalesEntry2 an overflow is settled in a fixed order, promo, voucher, loan,
        // then points, each taking what the earlier ones leave. Total 1000, promo 100, voucher
        // 500, loan 600, points 200: 900 remains after promo, 400 after voucher, the loan is cut
        // to 400 and the points to 0.
        if(total_less > total_amount && pageFlag == "ExtruckSalesEntry2"){
            var amtVal = 0.0 + total_amount
            if(promoDisVal <=  total_less){
                amtVal -= promoDisVal
            }else{
                amtVal = 0.0
            }
            if(voucher_val < amtVal) {
                amtVal -= voucher_val
            }else if(voucher_val >= amtVal){
                voucher_val = amtVal
                amtVal = 0.0
            }
            Timber.d("$voucher_val VOUCHER tamp_less $amtVal")
            if(loanVal2 < amtVal ){
                amtVal -= loanVal2
            }else if(loanVal2 >= amtVal){
                loanVal2 = amtVal
                amtVal = 0.0
            }
            Timber.d("$loanVal2 GIVES tamp_less $amtVal")
            //--SUKLI prioritize sa point
            if( pointsVal >=   amtVal){
                pointsVal = amtVal
            }
            Timber.d(">>>>>> temp_less $amtVal")

            payments["pacoins"] = loanVal2
            payments["loyalty"] = pointsVal

            arr_payments.add(payments)
            payments.clear()
            total_less = pointsVal + voucher_val + loanVal2 +promoDisVal+ promo_discount
        }

        Timber.d("pointVal $pointsVal")
        Timber.d("voucherVal $voucher_val")
        Timber.d("loanVal $loanVal2")



        Timber.d("2===================")
        Timber.d("3===================")
        Timber.d("4===================")

        // amount is rebuilt from total_amount on every call and floored at zero, so repeated calls
        // do not compound.
        val total = total_amount - pointsVal - voucher_val - loanVal2 - promoDisVal
        amount = if(total<0) 0.0 else total
        // These fields are what createPaymentHash, recreateVouchers and recreatePromoForpayments
        // read at confirmation.
        total_loyalty = pointsVal
        total_voucher = voucher_val
        total_loan = loanVal2
        total_promo_discount = promoDisVal

        Timber.d("pointVal $pointsVal")
        Timber.d("voucherVal $voucher_val")
        Timber.d("loanVal $loanVal2")
        Timber.d("total_less $total_less")
          txt_less.text = GeneralUtils.formatMoneyNoCurrency(total_less)
         if (total_promo_discount > 0) {
             breakdown_less.visibility = View.VISIBLE
             breakdown_less.visibility = View.VISIBLE
             lin_promo_less.visibility = View.VISIBLE

             txt_promo_less.text = GeneralUtils.formatMoneyNoCurrency(total_promo_discount)
         }

        totalAmtTxt.text = GeneralUtils.formatMoneyNoCurrency(amount)
        tv_pacoins_amount_mega.text = GeneralUtils.formatMoneyNoComma(total_loan)
        tv_pacoins_amount_mega_loyalty.text = GeneralUtils.formatMoneyNoComma(total_loyalty)
        // SalesEntryFragment shows the customer's whole balance on the loyalty card; other pages
        // hide any card whose settled amount is zero.
        if(pageFlag == "SalesEntryFragment"){
            if (customer != null) {
                tv_pacoins_amount_mega_loyalty.text = GeneralUtils.formatMoneyNoComma(customer!!.loyalty_points.toDouble())
            }else{
                tv_pacoins_amount_mega_loyalty.text =  "0.00"
            }

        }else{
            if(total_voucher == 0.0 ) cardVoucher.visibility = View.GONE
            if(total_loyalty == 0.0 ) cardLoyalty.visibility = View.GONE
            if(total_loan == 0.0 ) cardPacoins.visibility = View.GONE
        }

        // Change is refreshed under the same empty-or-"0" rule as in the discount watcher.
        if(cashTxt.text.toString()!="") {
            if(cashTxt.text.toString()!="0") {
                computeChange(GeneralUtils.getDoubleVal(cashTxt.text.toString()))
            }
        }
        // Cash entry is disabled once nothing remains due and enabled again when something does.
        if(amount<=0){
            cashTxt.isEnabled = false
        }else{
            cashTxt.isEnabled = true
        }

        Timber.d("computeLess amount"+amount)
        Timber.d("computeLess total_amount"+total_amount)
    }

    // On the ExtruckSalesEntry2 page, credit is refused once any loyalty, voucher,
    // loan or promo discount amount is applied to the customer.
    private fun checkIfAllowToUtang(): Boolean {
        Timber.d(">>>> page flag : $pageFlag")
        Timber.d(">>>> hash : ${Gson().toJson(customerHash)}")
        // Any one non-zero total is enough to refuse; on every other page credit is allowed.
        if (pageFlag == "ExtruckSalesEntry2") {
            if (customerHash.containsKey("total_loyalty") &&
                customerHash["total_loyalty"] != null &&
                customerHash["total_loyalty"] != "0.00" &&
                customerHash["total_loyalty"] != "0.0" &&
                customerHash["total_loyalty"] != ""
            ) return false
            else if (customerHash.containsKey("total_voucher") &&
                customerHash["total_voucher"] != null &&
                customerHash["total_voucher"] != "0.00" &&
                customerHash["total_voucher"] != "0.0" &&
                customerHash["total_voucher"] != ""
            ) return false
            else if (customerHash.containsKey("total_loan") &&
                customerHash["total_loan"] != null &&
                customerHash["total_loan"] != "0.00" &&
                customerHash["total_loan"] != "0.0" &&
                customerHash["total_loan"] != ""
            ) return false
            else if (customerHash.containsKey("total_promo_discount") &&
                customerHash["total_promo_discount"] != null &&
                customerHash["total_promo_discount"] != "0.00" &&
                customerHash["total_promo_discount"] != "0.0" &&
                customerHash["total_promo_discount"] != ""
            ) return false
        } else {
            return true
        }

        return true
    }

    //region textwatcher for scan and search
    inner class MutableWatcher(private val action: String) : TextWatcher {
        /**
         * Only afterTextChanged acts, and only while active; setupScan and runScanTaskLoyalty
         * toggle the flag.
         */
        private var mActive = false

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun afterTextChanged(s: Editable) {
            if (mActive) {
                if (action === ACTION_LOYALTY) {
                    // Each change cancels the pending scan and schedules a new one 800 ms later,
                    // so a burst of characters yields a single lookup after the last one.
                    mHandler.removeCallbacks(scanTaskLoyalty)
                    mHandler.postDelayed(scanTaskLoyalty, 800)
                }
            }
        }

        fun setActive(active: Boolean) {
            mActive = active
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }
    }
    //endregion
}
