/*
 * Runs the payment step of a sales entry. The fragment shows the cart total from the
 * activity-scoped SalesEntryViewModel and lets the cashier subtract promo, voucher, discount,
 * loyalty and inventory-financing amounts, then enter cash. It returns a payment map through the
 * cashCreditFinish fragment result. Customer lookups, whether started from the preselected
 * customer or from a scanned code, come back through ViewModel LiveData into handleScanCusDB and
 * handleCustomer; these fill the customer, loyalty and financing sections and start promo loading.
 * Promo, voucher and financing results arrive as fragment results and are stored in seHash as
 * strings. computeLessAndChange then reads the on-screen amount fields and copies them into
 * payments, which donePopup sends on.
 */
package com.fentenor.superstore.mvvm.ui.salesEntry

import android.app.AlertDialog
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.fentenor.businesspack_db.model.instore_stocktransfer.InventoryShort
import com.fentenor.businesspack_db.model.instore_voucher.Voucher
import com.fentenor.businesspack_db.model.Sales
import com.fentenor.businesspack_db.model.promo.Promo
import com.fentenor.businesspack_db.model.promo.Qualifier
import com.fentenor.superstore.Cache
import com.fentenor.superstore.R
import com.fentenor.superstore.databinding.FragmentSalesCashBinding
import com.fentenor.superstore.fragment.salesentry_v2.PaymentIputDialog
import com.fentenor.superstore.fragment.salesentry_v2.SalesCashPromoFreeItemRvAdapter
import com.fentenor.superstore.fragment.salesentry_v2.SalesCashPromoRvAdapter
import com.fentenor.superstore.fragment.voucher.VoucherSelection
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.customer.Customer
import com.fentenor.superstore.mvvm.data.dto.inventoryFinancing.CAInfo
import com.fentenor.superstore.mvvm.data.dto.promo.KabisigPromo
import com.fentenor.superstore.mvvm.data.dto.promo.Qualifiers
import com.fentenor.superstore.mvvm.utils.observe
import com.fentenor.superstore.utils.DecimalDigitsInputFilterUtils
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.MainActivityUtils
import com.fentenor.superstore.utils.PolicyChecker
import com.fentenor.superstore.utils.ProgressDialogUtils
import dagger.hilt.android.AndroidEntryPoint
import java.lang.reflect.ParameterizedType
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber

/**
 * The Hilt entry point injects cache before the view is built. The ViewModel is scoped to the
 * activity, so selectedCustomer, totalAmount, checkedOutProducts and checkedOutPromos are shared
 * with the sales entry screens and outlive this fragment. onDestroy restores or clears that shared
 * customer state.
 */
@AndroidEntryPoint
class SalesPayment : Hilt_SalesPayment() {
    /**
     * Assigned in onCreateView. Every click handler, watcher, observer and fragment-result
     * listener reads it, so they may only run while the view exists.
     */
    private lateinit var binding: FragmentSalesCashBinding
    /**
     * Supplies the company and employee_id strings. Both are read with !! on company, so the
     * company key must be present whenever initComponents, handleCustomer or applyCustomer runs.
     */
    @Inject
    lateinit var cache: Cache

    private val salesEntryViewModel: SalesEntryViewModel by activityViewModels()
    /**
     * Several conversions serialise with Gson and parse with this Moshi instance to turn one model
     * class into another, for example Promo or a raw map into KabisigPromo. The field names of
     * both classes must match for these round trips to keep their values.
     */
    private val moshi = Moshi.Builder().build()


    companion object{
        // Fragment tag constant. ACTION_LOYALTY selects the branch in MutableWatcher that
        // schedules scanTaskLoyalty.
        const val TAG = "Sales Payment"
        const val ACTION_LOYALTY = "loyalty"
    }


    /**
     * Net amount still due after every deduction, including inventory financing, floored at 0. It
     * is only written by computeLessAndChange. The loyalty and discount watchers read it to cap
     * their input, and callCustomerLoyalty and fieldIsComplete read it as well.
     */
    private var amount = 0.0
    /**
     * Inventory-financing amount plus cash, recomputed on each computeLessAndChange call.
     */
    private var totalPayment = 0.0
    /**
     * Sum of the discounts of promos that qualified in the last promoResult, including
     * next-transaction ones. The select_voucher listener uses it as the starting point for
     * totalAppliedPromoDiscount.
     */
    private var totalPromoDiscount = 0.0
    /**
     * Promo discount actually applied. It is rebuilt by promoResult, by the select_voucher
     * listener (which adds voucher-linked promos) and by doRemove. donePopup passes it to
     * recreatePromoForpayments.
     */
    private var totalAppliedPromoDiscount = 0.0
    private var allowEpay = false
    private var customer: Customer? = null
    /**
     * Holds either "cash" or "utang". It is set by the two payment cards. In utang mode,
     * computeLessAndChange zeroes cash and inventory financing and skips the change calculation.
     */
    private var payment_option_selected: String = "cash"
    /**
     * Kept after a scan so that handleCustomer can check the epoch in its second
     * underscore-separated segment once the customer lookup returns.
     */
    private var scanned_qr_value: String = ""
    /**
     * Customer name shown on screen. When it is empty and cash does not cover the amount,
     * fieldIsComplete blocks submission.
     */
    private var sname: String = ""
    private lateinit var adapter: SalesCashPromoRvAdapter
    private lateinit var adapterFreeItems: SalesCashPromoFreeItemRvAdapter
    /**
     * String map shared between the promo, voucher and financing steps. It holds JSON lists
     * (promos, vouchers, inventory_financing) and numbers written as text. It is sent as JSON to
     * PaymentIputDialog and handed to the ViewModel's recreate* helpers in donePopup.
     */
    private var seHash: HashMap<String, String> = HashMap()
    /**
     * Numeric mirror of the amount fields. Keys are cash, change, discount and the total_*
     * deductions. computeLessAndChange writes all seven keys on every call, and donePopup reads
     * them with !!.
     */
    private var payments: HashMap<String, Double> = HashMap()
    /**
     * Keyed by promo_id. The select_voucher listener fills these two maps and doRemove deletes
     * from them.
     */
    private var selectedQualifierHash: HashMap<String, Qualifiers> = HashMap()
    private var selectedPromoHash: HashMap<String, KabisigPromo> = HashMap()
    /**
     * Promos applied after a voucher selection. When it is empty, doRemove first seeds it from
     * qualifiedPromoLists.
     */
    private var appliedPromoLists: ArrayList<KabisigPromo> = ArrayList()
    /**
     * Promos that passed the outbox and offline filters in the last promoResult, kept as
     * KabisigPromo.
     */
    private var qualifiedPromoLists: ArrayList<KabisigPromo> = ArrayList()
    /**
     * Voucher-capable promos and their qualifiers from the last promoResult, keyed by promo_id.
     * The select_voucher listener looks vouchers up here with !!, so a returned voucher's promo_id
     * must exist in both maps.
     */
    private var selectedPromoVoucherHash: HashMap<String, KabisigPromo> = HashMap()
    private var selectedQualifierVoucherHash: HashMap<String, Qualifiers> = HashMap()
    /**
     * Customer row found by the local scan lookup. When it has a customer_id, handleCustomer
     * merges the API result into it instead of replacing it.
     */
    private var custScanDb: Customer = Customer()

    /**
     * Main-thread handler that debounces scanner input. It is created in setupScan and checked
     * with isInitialized in onDestroyView.
     */
    private lateinit var mHandler: Handler
    private lateinit var mWatcherLoyalty: MutableWatcher

    /**
     * TextWatcher that can be switched off. scanTaskLoyalty turns it off while it clears the scan
     * field, so the clearing edit does not schedule another scan.
     */
    inner class MutableWatcher(private val action: String) : TextWatcher {
        private var mActive = false

        fun setActive(active: Boolean) {
            mActive = active
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        /**
         * Each edit cancels the pending scan task and reposts it 800 ms later, so a scanner typing
         * a code character by character triggers a single lookup after the last character arrives.
         */
        override fun afterTextChanged(s: Editable) {
            if (mActive) {
                when (action) {
                    ACTION_LOYALTY -> {
                        mHandler.removeCallbacks(scanTaskLoyalty)
                        mHandler.postDelayed(scanTaskLoyalty, 800)
                    }
                }
            }
        }
    }

    /**
     * Debounced scan handler. It reads the scan field, splits it into code, customer id or pw_id,
     * clears the field with the watcher off, turns the watcher back on and starts the lookup.
     */
    private val scanTaskLoyalty = Runnable {
        mWatcherLoyalty.setActive(false)
        scanned_qr_value = binding.scanCodeLoyalty.text.toString()
        var code: String = ""
        var customer_id: String = ""
        var pw_id: String = ""
        // Splits on underscores. "A" gives code A. "A_B" gives pw_id A. "A_B_C" gives code A and
        // customer id C. Any other count leaves all three empty, and callCustomerLoyalty still
        // runs with the empty values.
        val list = scanned_qr_value.split("_")
        when (list.size) {
            1 -> {
                code = list[0]
            }

            2 -> {
                pw_id = list[0]
            }

            3 -> {
                code = list[0]
                customer_id = list[2]
            }

            else -> {

            }
        }

        // The field is cleared while the watcher is inactive, so this edit does not repost
        // scanTaskLoyalty.
        binding.scanCodeLoyalty.setText("")
        mWatcherLoyalty.setActive(true)
        callCustomerLoyalty(code, customer_id, pw_id)
    }

    /**
     * Turns scanCodeLoyalty into a keyboard-less target for scanner input and attaches the
     * debouncing watcher. It must run after binding is inflated, and it is the only place that
     * creates mHandler and mWatcherLoyalty.
     */
    private fun setupScan() {
        mWatcherLoyalty = MutableWatcher(ACTION_LOYALTY)
        mHandler = Handler(Looper.getMainLooper())
        val view = this.view
        // The focused view is captured once at setup time. The click handler later hides the
        // keyboard for that view as well as for the clicked field.
        val currentFocus = view?.findFocus()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            binding.scanCodeLoyalty.showSoftInputOnFocus = false
        }

        // TYPE_NULL, together with showSoftInputOnFocus off, stops the soft keyboard from opening
        // while still accepting key events from an attached scanner.
        binding.scanCodeLoyalty.inputType = InputType.TYPE_NULL
        //hide the keyboard when the loyalty scan field is clicked
        binding.scanCodeLoyalty.setOnClickListener {
            // Hides the keyboard three ways (a GeneralUtils call, then the input method manager
            // for the field and for the earlier focus), so no path leaves it open after a tap.
            GeneralUtils.hideKeyboard(binding.scanCodeLoyalty)
            val imm: InputMethodManager =
                context!!.getSystemService(
                    Context.INPUT_METHOD_SERVICE
                ) as InputMethodManager
            imm.hideSoftInputFromWindow(it.windowToken, 0)

            if (currentFocus != null) {
                val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(currentFocus.windowToken, 0)
            }
        }

        // The field starts grey. The focus listener turns it green while it has focus, which shows
        // the cashier it is ready for a scan.
        binding.scanCodeLoyalty.setBackgroundColor(requireContext().resources.getColor(R.color.bg_grey_dark, null))
        binding.scanCodeLoyalty.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                GeneralUtils.hideKeyboard(v)
                binding.scanCodeLoyalty.setBackgroundColor(requireContext().resources.getColor(R.color.green_button, null))
            } else {
                binding.scanCodeLoyalty.setBackgroundColor(requireContext().resources.getColor(R.color.bg_grey_dark, null))
            }
        }
        // The watcher is attached first and then activated, so only edits made after setup
        // schedule a scan.
        binding.scanCodeLoyalty.addTextChangedListener(mWatcherLoyalty)
        mWatcherLoyalty.setActive(true)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSalesCashBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The customer chosen before this screen is kept in customer. handleCustomer compares it with
     * a newly loaded customer to decide whether to drop promos, and onDestroy uses it to restore
     * the ViewModel. Observers are registered before initComponents, which may start a customer
     * API call.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        customer = salesEntryViewModel.selectedCustomer

        initObservers()
        initComponents()
        initFragmentListeners()
    }

    /**
     * Three LiveData streams drive this screen: API customer results, promo loading state and
     * local scan lookups.
     */
    private fun initObservers(){
        observe(salesEntryViewModel.custLiveData, ::handleCustomer)
        observe(salesEntryViewModel.promoLiveData, ::handlePromos)
        observe(salesEntryViewModel.custScanLiveData, ::handleScanCusDB)
    }

    /**
     * Handles the local customer lookup made for a scan. A local match forwards its code, customer
     * id and pw_id to callCustomerApi. With no match, the lookup falls back to the search text
     * held in the ViewModel's customer params. Either way the result comes back through
     * handleCustomer.
     */
    internal fun handleScanCusDB(resource: Resource<List<Customer>>) {
        when (resource) {
            is Resource.Success -> {
                ProgressDialogUtils.dismissDialog()
                resource.data?.let {
                    Timber.d("Test cust db " + Gson().toJson(it))
                    // Only the first local match is used; further rows are ignored.
                    if (it.isNotEmpty()) {
                        custScanDb = it[0]
                        Timber.d("test enter from db " + Gson().toJson(custScanDb))
                        var code = custScanDb.customer_code?.toString() ?: ""
                        var customer_id = custScanDb.customer_id?.toString() ?: ""
                        var pw_id = custScanDb.pw_id?.toString() ?: ""
                        if(custScanDb.pw_id != ""){
                            pw_id = custScanDb.pw_id?.toString() ?: ""
                        }else{
                            code = custScanDb.customer_code?.toString() ?: ""
                            customer_id = custScanDb.customer_id?.toString() ?: ""
                        }
                        // The three values are taken from the first local row, with null fields
                        // sent as empty strings.
                        salesEntryViewModel.callCustomerApi(code, customer_id, pw_id)
                    } else {
                        // custScanDb is reset so that handleCustomer replaces rather than merges
                        // when the API result for this search arrives.
                        custScanDb = Customer()
                        val params = salesEntryViewModel.getCustomerParams()
                        Timber.d("params else " + Gson().toJson(params))
                        // A null or empty searchText or searchText_pwid becomes an empty string
                        // before the call.
                        val code = if(params["searchText"] != null && params["searchText"] != "") params["searchText"].toString() else ""
                        val customerId = if(params["searchText_pwid"] != null && params["searchText_pwid"] != "") params["searchText_pwid"].toString() else ""
                        salesEntryViewModel.callCustomerApi(code, customerId)
                    }
                }
            }
            is Resource.DataError -> {
                // A failed local lookup only closes the progress dialog; no API call follows.
                ProgressDialogUtils.dismissDialog()
                Timber.d("cant get customers")

            }

            is Resource.Loading -> {
                // The progress dialog opened here is closed by the Success and DataError branches
                // of this method or of handleCustomer.
                ProgressDialogUtils.showDialog(
                    "Fetching Customer details...",
                    requireActivity()
                )
            }
            else -> {}
        }
    }

    /**
     * Applies an API customer result. It sets the ViewModel's selected customer, validates a
     * scanned QR epoch, fills name, number and loyalty, then starts promo loading and
     * inventory-financing setup. An empty result, or an error with status failed and no
     * action_flag, falls back to callCustomerLocal.
     */
    internal fun handleCustomer(resource: Resource<List<Customer>>) {
        when (resource) {
            is Resource.Success -> {
                ProgressDialogUtils.dismissDialog()
                resource.data?.let {
                    // Defaults to "false". It is set to "true" further down only when the lookup
                    // was not flagged as local.
                    seHash["is_scanned"] = "false"
                    if (it.isNotEmpty()) {
                        var cust = it[0]
                        Timber.d("test custdb " + Gson().toJson(custScanDb))
                        // When a local scan row exists, only the listed fields are copied from the
                        // API row, so any other fields of the local row stay as they were.
                        // inventory_financing is copied only when the API sends one.
                        if(custScanDb.customer_id != null && custScanDb.customer_id != ""){
                            custScanDb.customer_id  = cust.customer_id
                            custScanDb.customer_code  = cust.customer_code
                            custScanDb.loyalty_points = cust.loyalty_points
                            custScanDb.pw_id = cust.pw_id
                            custScanDb.store_id = cust.store_id
                            custScanDb.epoch = cust.epoch
                            if (cust.inventory_financing != null){
                                custScanDb.inventory_financing = cust.inventory_financing
                            }
                        }else{
                            custScanDb =  it[0]
                        }

                        // A null customer_id also passes this test, since only the empty string is
                        // excluded.
                        if(custScanDb.customer_id != ""){
                            salesEntryViewModel.selectedCustomer = custScanDb
                        }

                        // selectedCustomer must be non-null from here on. The line above sets it
                        // in every case except when custScanDb has an empty id.
                        val customer = salesEntryViewModel.selectedCustomer!!
                        // Switching to a customer with a different id than the one present on
                        // entry removes the previous promos from seHash and the screen.
                        if(this.customer != null && this.customer!!.customer_id != null){
                            if(this.customer!!.customer_id!! != customer.customer_id){
                                removePromo()
                            }
                        }

                        Timber.d("Test it " + Gson().toJson(cust))
                        Timber.d("Test customer  " + Gson().toJson(custScanDb))

                        // The epoch is checked only for a scanned value with at least two
                        // segments. The second segment must fall inside the range GeneralUtils
                        // derives from the customer's epoch. Otherwise a toast is shown and the
                        // method returns before the name, loyalty, promos or financing are
                        // applied.
                        if(customer.customer_id != null && scanned_qr_value != "" && scanned_qr_value.split("_").size > 1){
                            // A second segment that is not numeric counts as outside the range.
                            val qr_lo_epoch = scanned_qr_value.split("_")[1].toLongOrNull() ?: Long.MIN_VALUE
                            val customer_epoch: Long? = customer.epoch
                            customer_epoch?.let { epch ->
                                val qepoch = GeneralUtils.getEpochFromToRange(epch)
                                try{
                                    Timber.d( ">>QR TIME ${GeneralUtils.getDateStampEpoch(qr_lo_epoch)}")
                                }catch (e: Exception){
                                }

                                // Both bounds are inclusive. A value equal to EPOCH_FROM or
                                // EPOCH_TO is accepted.
                                if(qr_lo_epoch > (qepoch[GeneralUtils.EPOCH_TO] as Long) || qr_lo_epoch < (qepoch[GeneralUtils.EPOCH_FROM] as Long)){
                                    val errorMsg = getString(R.string.qr_invalid)
                                    salesEntryViewModel.showToastMessageString(errorMsg)
                                    return
                                }
                            }
                        }
                        // customer_name must be non-null for any customer that reaches this line.
                        sname = customer.customer_name!!


                        binding.name.setText(sname)
                        binding.number.setText(customer.contact_number ?: "")

                        applyCustomer()
                        // When action_flag is "local", the loyalty, promo, voucher and coin
                        // sections are hidden. Any other value marks the customer as scanned for
                        // the later payment hash.
                        if (salesEntryViewModel.getCustomerParams().containsKey("action_flag") && salesEntryViewModel.getCustomerParams()["action_flag"] == "local"){
                            binding.linLoyaltyInfo.visibility = View.GONE
                            binding.includePacredit.cardLoyalty.visibility = View.GONE
                            binding.promoLabels.visibility = View.GONE
                            binding.cardVouchers.visibility = View.GONE
                            binding.includePacredit.cardPacoins.visibility = View.GONE
                        }else{
                            seHash["is_scanned"] = "true"
                        }


                        customer.customer_id?.let {
                            // Promos are loaded only when the sales_man policy is not "true" and
                            // the cached company does not contain the excluded substring checked
                            // here.
                            if (PolicyChecker.getPolicy().sales_man != "true")
                            {
                                val company: String = cache.getString("company")!!.lowercase()
                                if (!company.contains("selecta")){
                                    // With no cached promos, a fresh promo request is started and
                                    // the spinner set by handlePromos shows until promoResult
                                    // arrives. With cached promos, they are posted as promoResult
                                    // JSON so the listener in initFragmentListeners processes them
                                    // without another request.
                                    if (salesEntryViewModel.checkedOutPromos.isEmpty()) {
                                        Timber.d("HAS PROMOS FROM SE !!!")
                                        SalesEntry.callPromoApi(
                                            salesEntryViewModel,
                                            it
                                        )

                                        computeLessAndChange()
                                    } else {
                                        val bundle = Bundle()
                                        bundle.putString(
                                            "promos",
                                            Gson().toJson(salesEntryViewModel.checkedOutPromos)
                                        )

                                        setFragmentResult("promoResult", bundle)
                                    }
                                }
                            }
                        }

                        // Financing data is normalised through a Gson round trip into CAInfo. Only
                        // the first entry's credit, basket and fsp fields are copied into seHash,
                        // as strings that applyInvFinancing and fieldIsComplete parse later.
                        val inventory_financing_ = customer.inventory_financing
                        if (inventory_financing_ != null && inventory_financing_.isNotEmpty()){
                            Timber.d(">>>>>>>>>>>>>>>>>>>>>>> incentory")
                            val inventoryType = object : TypeToken<java.util.ArrayList<CAInfo?>?>() {}.type
                            var jsonInv = Gson().toJson(customer.inventory_financing)
                            var invFin: java.util.ArrayList<CAInfo> = Gson().fromJson(jsonInv, inventoryType)

                            if (invFin.size > 0 && invFin[0].available_credit != null){
                                seHash["inventory_financing"] = Gson().toJson(invFin)
                                seHash["available_inventory_financing"] = invFin[0].available_credit.toString()
                                seHash["minimum_basket"] = invFin[0].minimum_basket.toString()
                                seHash["minimum_basket_flag"] = invFin[0].minimum_basket_flag.toString()
                                seHash["fsp_name"] = invFin[0].fsp_name.toString()
                                if (invFin[0].available_credit != null) seHash["available_credit"] = invFin[0].available_credit.toString()
                                if (invFin[0].credit_limit != null) seHash["credit_limit"] = invFin[0].credit_limit.toString()
                            }

                            // Runs whenever the customer carries a non-empty financing list, even
                            // when the first entry has no available_credit and seHash was left
                            // unchanged.
                            applyInvFinancing()
                        }
                    }else if (!salesEntryViewModel.getCustomerParams().containsKey("action_flag") && salesEntryViewModel.getCustomerParams()["status"] == "failed"){
                        // An empty API list with status failed and no action_flag falls back to
                        // the local customer source.
                        salesEntryViewModel.callCustomerLocal()
                    }
                }
            }
            is Resource.DataError -> {
                ProgressDialogUtils.dismissDialog()
                // Uses the same local fallback as the empty-result case; a numeric error code is
                // shown as a toast resource as well.
                if (!salesEntryViewModel.getCustomerParams().containsKey("action_flag") && salesEntryViewModel.getCustomerParams()["status"] == "failed"){
                    salesEntryViewModel.callCustomerLocal()
                }
                resource.errorCode?.toInt()?.let {
                    salesEntryViewModel.showToastMessage(it)
                }
            }

            is Resource.Loading -> {
                ProgressDialogUtils.showDialog(
                    "Fetching Customer details...",
                    requireActivity()
                )
            }
            else -> {}
        }
    }

    /**
     * Only the loading state has an effect here. It hides promo labels and shows the spinner,
     * which the promoResult listener hides again.
     */
    internal fun handlePromos(resource: Resource<List<KabisigPromo>>) {
        when (resource) {
            is Resource.Loading -> {
                binding.promoLabels.visibility = View.GONE
                binding.progressBarPromo.visibility = View.VISIBLE
            }
            else -> {}
        }
    }

    /**
     * Sets up the static view state, all click handlers and amount watchers, the promo list and
     * the scanner field. A preselected customer with a code triggers a fresh API lookup, whose
     * result reaches handleCustomer.
     */
    private fun initComponents(){
        binding.linFreeItems.visibility = View.GONE
        binding.promoLabels.visibility = View.GONE

        // The subtotal is the ViewModel's cart total. All deductions are computed against
        // salesEntryViewModel.totalAmount, not against this text.
        binding.subtotal.text = GeneralUtils.formatMoneyNoCurrency(salesEntryViewModel.totalAmount)
        val customerName = salesEntryViewModel?.selectedCustomer?.customer_name ?: ""
        binding.name.setText(customerName)
        binding.number.setText(salesEntryViewModel?.selectedCustomer?.contact_number ?: "-")
        if(customerName != "") sname = customerName

        // Only a non-empty customer_code starts the lookup; the customer id argument is sent
        // empty.
        if(salesEntryViewModel.selectedCustomer != null){
            if(salesEntryViewModel.selectedCustomer!!.customer_code != null && salesEntryViewModel.selectedCustomer!!.customer_code != ""){
                salesEntryViewModel.callCustomerApi(salesEntryViewModel.selectedCustomer!!.customer_code!!, "")
            }
        }

        computeLessAndChange()
        // payments is reset to zeros after the first computeLessAndChange call. Later calls
        // overwrite all seven keys again.
        payments["cash"] = 0.00
        payments["change"] = 0.00
        payments["discount"] = 0.00
        payments["total_inventory_financing"] = 0.00
        payments["total_loyalty"] = 0.00
        payments["total_promo_discount"] = 0.00
        payments["total_voucher"] = 0.00


        // For companies containing the excluded substring, the discount and voucher entry rows are
        // hidden.
        val company: String = cache.getString("company")!!.lowercase()
        if (company.contains("selecta")){
            binding.relDiscount.visibility = View.GONE
            binding.linSelectVoucher.visibility = View.GONE
            binding.linLineBelowVoucher.visibility = View.GONE
        }

        // E-payment rows start hidden. The payment cards show them again only when allowEpay is
        // true.
        binding.linEpayments.visibility = View.GONE
        binding.linLineBelowEpayments.visibility = View.GONE

        // In salesman mode, delivery is not offered and the pickup button becomes the single
        // Submit action.
        if (PolicyChecker.getPolicy().sales_man != null && PolicyChecker.getPolicy().sales_man == "true"){
            binding.doneForDelivery.visibility = View.GONE
            binding.doneForPickup.text = "Submit"
        }

        binding!!.linCardCash.background = requireContext().getDrawable(R.drawable.border_rectangle_round_yellow_17)
        // Opens PaymentIputDialog with seHash as JSON. Its answer is handled by the
        // inventory_financing result listener.
        binding.cardItemInvFinancing.setOnClickListener {
            var dialog: PaymentIputDialog = PaymentIputDialog()
            val bundle = Bundle()
            bundle.putString("customerHash", Gson().toJson(seHash))
            dialog.arguments = bundle
            dialog.show(requireActivity().supportFragmentManager, "SalesCashFragment")
        }

        // Cancel pops this fragment without posting cashCreditFinish.
        binding.cancel.setOnClickListener {
            requireActivity().overridePendingTransition(R.anim.to_right, R.anim.to_left)
            requireActivity().supportFragmentManager.popBackStack()
        }

        // With a connection, a complete form goes straight to confirmation. Without one,
        // showRemovePromoDialog decides whether online promos must be removed first. Both done
        // buttons differ only in the isDelivery flag.
        binding.doneForDelivery.setOnClickListener {
            if (fieldIsComplete()){
                if (isConnectedToInternet(requireContext())){
                    donePopup(true)
                }else{
                    showRemovePromoDialog(true)
                }
            }
        }

        binding.doneForPickup.setOnClickListener {
            if (fieldIsComplete()){
                if (isConnectedToInternet(requireContext())){
                    donePopup(false)
                }else{
                    showRemovePromoDialog(false)
                }
            }
        }


        // Cash mode: highlights the cash card, shows the cash and change rows and focuses the cash
        // field. computeLessAndChange is not called here, so the totals update on the next field
        // edit.
        binding.cardItemCash.setOnClickListener {
            // Change the background color
            payment_option_selected = "cash"
            restPaymentOptionColor()
            binding.linCardCash.background = requireContext().getDrawable(R.drawable.border_rectangle_round_yellow_17)
            binding.name.setError(null)
            if (allowEpay){
                binding.linEpayments.visibility = View.VISIBLE
                binding.linLineBelowEpayments.visibility = View.VISIBLE
            }
            binding.relCash.visibility = View.VISIBLE
            binding.relChange.visibility = View.VISIBLE
            binding.cash.requestFocus()
        }

        // Utang mode: setting cash and financing to "0.00" fires their watchers.
        // computeLessAndChange then zeroes both anyway, because the mode check comes first.
        binding.cardItemUtang.setOnClickListener {
            // Change the background color
            payment_option_selected = "utang"
            restPaymentOptionColor()
            binding.linCardUtang.background = requireContext().getDrawable(R.drawable.border_rectangle_round_yellow_17)
            binding.cash.setText("0.00")
            binding.txtInvfinLess.setText("0.00")
            binding.name.setError(null)
            if (!allowEpay){
                binding.linEpayments.visibility = View.GONE
                binding.linLineBelowEpayments.visibility = View.GONE
            }
            binding.relCash.visibility = View.GONE
            binding.relChange.visibility = View.GONE
            binding.discount.requestFocus()
            computeLessAndChange()
        }

        binding.cardItemWallet.setOnClickListener {
            salesEntryViewModel.showToastMessageString("Wallet will be available soon.")
        }

        // With a zero or negative total the card is forced unchecked and the voucher deduction
        // cleared. Otherwise its checked state is flipped, and when it was unchecked before the
        // click, the voucher row and the card are hidden and the deduction reset.
        binding.cardVouchers.setOnClickListener {
            if (salesEntryViewModel.totalAmount <= 0.00){
                salesEntryViewModel.showToastMessageString("Amount Already (${salesEntryViewModel.totalAmount})")
                binding.cardVouchers.isChecked = false
                binding.txtVoucherLess.setText("0.00")
            }else{
                val checked = binding.cardVouchers.isChecked
                binding.cardVouchers.isChecked = !checked
                if (!checked) {
                    binding.linVoucherLess.visibility = View.GONE
                    binding.txtVoucherLess.setText("0.00")
                    binding.cardVouchers.visibility = View.GONE
                }
            }
        }

        // Flips the coin card's checked state only when there is a positive total; this toggle
        // does not change any amount.
        binding.includePacredit.cardPacoins.setOnClickListener {
            if (salesEntryViewModel.totalAmount <= 0.00){
                salesEntryViewModel.showToastMessageString("Amount Already (${salesEntryViewModel.totalAmount})")
                binding.includePacredit.cardPacoins.isChecked = false
            }else
            {
                Timber.d(">>>>pasok carpacons slick")
                binding.includePacredit.cardPacoins.isChecked = !binding.includePacredit.cardPacoins.isChecked
            }
        }

        // Results of the voucher screen come back through the select_voucher listener.
        binding.btnSelectVoucher.setOnClickListener {
            goToVouchers()
        }

        binding.cash.setOnClickListener {
            binding.cash.selectAll()
        }

        // Common pattern for the amount fields. An empty value, or a value that is only leading
        // zeros followed by one digit (such as "05" or "00"), is replaced with "0.00". That
        // replacement fires the watcher again, and "0.00" does not match, so computeLessAndChange
        // runs on the second pass.
        binding.cash.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                Timber.d("HERE!!!")
                if(s.toString().matches("[0]+[0-9]".toRegex()) && s.toString() != "0.00" || s.toString() == ""){
                    binding.cash.setText("0.00")
                    binding.cash.selectAll()
                }else{
                    computeLessAndChange()
                }
            }
        })

        // Caps the loyalty deduction at both the amount payable before loyalty and the customer's
        // loyalty points (0 when unknown). A value over either cap is reset to "0.00" with an
        // error message.
        binding.txtLoyaltyLess.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if(s.toString().matches("[0]+[0-9]".toRegex()) && s.toString() != "0.00" || s.toString() == ""){
                    binding.txtLoyaltyLess.setText("0.00")
                    binding.txtLoyaltyLess.selectAll()
                }else{
                    val inputValue = s.toString().toDouble()
                    // amount is already net of the current loyalty deduction, so adding the
                    // previous loyalty back gives the amount payable before loyalty. For example,
                    // amount 400 with 30 loyalty recorded gives 430, and an input of 450 is
                    // rejected.
                    val remaining = amount + (payments["total_loyalty"] ?: 0.0)
                    if(remaining < inputValue || inputValue > salesEntryViewModel.selectedCustomer?.loyalty_points?.toDouble() ?: "0.0".toDouble()){
                        binding.txtLoyaltyLess.setText("0.00")
                        binding.txtLoyaltyLess.selectAll()
                        if(remaining < inputValue){
                            binding.txtLoyaltyLess.error = "Must be less than or equals total amt"
                        }else if(inputValue >  salesEntryViewModel.selectedCustomer?.loyalty_points?.toDouble() ?: "0.0".toDouble()){
                            binding.txtLoyaltyLess.error = "Must be less than or equals to Customer's Loyalty Points"
                        }
                    }
                    computeLessAndChange()
                }
            }

        })

        // Every edit to the financing amount first resets loyalty and cash to "0.00" (each fires
        // its own watcher), so the cashier re-enters them after choosing the financing amount. A
        // plain "0" is also treated as empty here.
        binding.txtInvfinLess.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                binding.txtInvfinLess.setError(null);
                binding.txtLoyaltyLess.setText("0.00")
                binding.cash.setText("0.00")
                if(s.toString().matches("[0]+[0-9]".toRegex()) && s.toString() != "0.00" || s.toString() == "" || s.toString() == "0"){
                    binding.txtInvfinLess.setText("0.00")
                    binding.txtInvfinLess.selectAll()
                }else{
                    Timber.d(">>>AMIUNT " + amount)
                    val inputValue: Double = s.toString().toDouble()
                    // The financing amount is capped at the full cart total, not at the remaining
                    // amount, and then at available_credit when seHash holds one. A rejected value
                    // becomes "0.00", and that edit fires this watcher again.
                    if(inputValue > salesEntryViewModel.totalAmount  && inputValue > 0.0){
                        binding.txtInvfinLess.setText("0.00")
                        binding.txtInvfinLess.selectAll()
                        binding.txtInvfinLess.setError("Must be less than or equals remaining total amount");
                    } else if (seHash.get("available_credit") != null) {
                        if(inputValue > seHash.get("available_credit")!!.toDouble()  && inputValue > 0.0){
                            binding.txtInvfinLess.setText("0.00")
                            binding.txtInvfinLess.selectAll()
                            binding.txtInvfinLess.setError("Must be less thank or equals Available Credits");
                        }
                    }
                    computeLessAndChange()
                }
            }

        })

        // Applies the same cap rule as loyalty. The discount may not exceed amount plus the
        // previous discount, which is the amount payable before this discount.
        binding.discount.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if(s.toString().matches("[0]+[0-9]".toRegex()) && s.toString() != "0.00" || s.toString() == ""){
                    binding.discount.setText("0.00")
                    binding.discount.selectAll()
                }else{
                    val inputValue = s.toString().toDouble()
                    val remaining = amount + (payments["discount"] ?: 0.0)
                    if(remaining < inputValue){
                        binding.discount.setText("0.00")
                        binding.discount.selectAll()
                        binding.discount.error = "Must be less than or equals total amt"
                    }
                    computeLessAndChange()
                }
            }

        })

        //setting the layout of the RV to a non-scrolling LinearLayoutManager
        val linearLayoutManager = object : LinearLayoutManager(context) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        // The list sits inside the scrolling page, so its layout manager refuses vertical
        // scrolling.
        binding.recyclerview!!.layoutManager = linearLayoutManager

        // Removing a promo in the list converts the clicked item to KabisigPromo through Gson and
        // Moshi and passes it to doRemove.
        adapter = SalesCashPromoRvAdapter{selectedItems->
            val type = KabisigPromo::class.java
            doRemove(moshi.adapter(type).fromJson(Gson().toJson(selectedItems))!!)
        }

        binding.recyclerview!!.adapter =  adapter

        // Scanner setup runs last, after binding and the other views are configured.
        setupScan()
    }


    // Drops one applied promo, sums the rest again and lists what is left, as the voucher result
    // does.
    private fun doRemove(promo: KabisigPromo) {
        // Recomputes from zero. If no voucher selection has built appliedPromoLists yet, it starts
        // from the qualified list. For example, qualified A (30) and B (20) with A removed leaves
        // B and a total of 20. The list shown excludes next-transaction and free-item promos.
        totalAppliedPromoDiscount = 0.0
        selectedQualifierHash.remove(promo.promo_id)
        selectedPromoHash.remove(promo.promo_id)

        if (appliedPromoLists.isEmpty()) appliedPromoLists.addAll(qualifiedPromoLists)
        appliedPromoLists.removeIf { it.promo_id == promo.promo_id }
        for (applied in appliedPromoLists) {
            totalAppliedPromoDiscount += (applied.total_promo_discount ?: "0.0").toDouble()
        }

        seHash["promos"] = Gson().toJson(appliedPromoLists)
        seHash["total_promo_discount"] = totalAppliedPromoDiscount.toString()

        val mytype = object : TypeToken<ArrayList<Promo?>?>() {}.type
        val promos: List<Promo> = Gson().fromJson(Gson().toJson(appliedPromoLists), mytype)
        // Both availability and discount_type must be non-null on every applied promo.
        adapter.updateItems(promos.filter { it.availability!!.lowercase() != "next transaction" && it.discount_type!!.lowercase() != "free item" })
        binding.txtPromoLess.text = GeneralUtils.formatMoneyNoComma(totalAppliedPromoDiscount)
        computeLessAndChange()
    }

    /**
     * Registers the three fragment-result listeners that feed this screen: voucher selection,
     * inventory-financing input and promo qualification. Each listener updates seHash and the
     * related views, then recomputes the totals.
     */
    private fun initFragmentListeners(){
        setFragmentResultListener("select_voucher") { _, bundle ->
            appliedPromoLists = ArrayList()
            // The applied list is rebuilt from the qualified promos and their discount total on
            // every voucher result, so earlier removals made with doRemove are undone.
            totalAppliedPromoDiscount = 0.0
            // The bundle must carry a serialisable ArrayList of Voucher under selectedVouchers.
            val availableVouchers = bundle.getSerializable("selectedVouchers")!! as ArrayList<Voucher>
            val promoWithoutVouchers = ArrayList<Voucher>()

            appliedPromoLists.addAll(qualifiedPromoLists)
            totalAppliedPromoDiscount += totalPromoDiscount


            // A voucher with a promo_id adds its promo and qualifier from the voucher maps filled
            // by promoResult and adds its discount. For example, a promo total of 30 plus a
            // voucher promo of 15 gives 45. Vouchers without a promo_id are plain vouchers kept
            // for the voucher list.
            for (i in availableVouchers){
                if (i.promo_id != null && i.promo_id != ""){
                    val prom = selectedPromoVoucherHash[i.promo_id!!]!!
                    val q = selectedQualifierVoucherHash[i.promo_id!!]!!
                    selectedPromoHash[i.promo_id!!] = prom
                    selectedQualifierHash[i.promo_id!!] = q

                    appliedPromoLists.add(prom)
                    totalAppliedPromoDiscount += (prom.total_promo_discount ?: "0.0").toDouble()
                }else{
                    promoWithoutVouchers.add(i)
                }
            }

            if (appliedPromoLists.isNotEmpty()){
                binding.promoLabels.visibility = View.VISIBLE
                binding.linPromo.visibility = View.VISIBLE
                binding.linPromoLess.visibility = View.VISIBLE
                binding.txtPromoLess.text = GeneralUtils.formatMoneyNoComma(totalAppliedPromoDiscount)
            }else{
                binding.linPromo.visibility = View.GONE
                binding.linPromoLess.visibility = View.GONE
                binding.txtPromoLess.setText("0.00")
            }

            /** SAVE PROMO AND VOUCHER TO SEHASH. **/
            seHash["promos"] = Gson().toJson(appliedPromoLists)
            seHash["total_promo_discount"] = totalAppliedPromoDiscount.toString()
            seHash["vouchers"] = Gson().toJson(promoWithoutVouchers)
            // total_voucher comes from the bundle as given, not from a sum over the listed
            // vouchers. applyVoucher shows the voucher section only when this value is non-zero.
            seHash["total_voucher"] = bundle.getDouble("totalVoucher").toString()

            val mytype = object : TypeToken<ArrayList<Promo?>?>() {}.type
            val sales: List<Promo> = Gson().fromJson(
                Gson().toJson(appliedPromoLists),
                mytype
            )

            val promos = sales.filter {  it.availability!!.lowercase() != "next transaction" && it.discount_type!!.lowercase() != "free item" }
            // Free items are matched case-sensitively on "Free Item", while the promo list above
            // filters case-insensitively.
            val freeItems = sales.filter { it.discount_type == "Free Item" }


            /** APPLY PROMO COUNT FREE-ITEMS **/
            countFreeItems(freeItems)
            adapter.updateItems(promos)

            // applyVoucher reads the seHash keys written just above, so it has to run after them.
            applyVoucher()
            computeLessAndChange()
        }

        // Takes the financing list chosen in PaymentIputDialog and its total. It stores both in
        // seHash and re-evaluates the financing card.
        setFragmentResultListener("inventory_financing") { requestKey, bundle ->
            val inventory_financing = bundle.getString("inventory_financing")
            val type: ParameterizedType = Types.newParameterizedType(
                List::class.java,
                CAInfo::class.java
            )

            val inventory_financing_info: List<CAInfo>? =
                inventory_financing?.let { moshi.adapter<List<CAInfo>>(type).fromJson(it) }

            seHash["inventory_financing"] = Gson().toJson(inventory_financing_info)
            // total_inventory_financing must be present in the bundle.
            seHash["available_inventory_financing"] = bundle.getString("total_inventory_financing")!!

            Timber.d("HASH >>> " + Gson().toJson(seHash))

            applyInvFinancing()
        }

        // Rebuilds the qualified promos for the cart and current customer. It converts the promo
        // list and cart to the Promo and Sales models and lets MainActivityUtils pick qualifying
        // promos. Promos already queued in the outbox are dropped, and offline promos are dropped
        // unless the ViewModel is trusted. Discounts are summed and the promo, voucher and
        // free-item sections are filled.
        setFragmentResultListener("promoResult") { _, bundle ->
            binding.progressBarPromo.visibility = View.GONE
            // Qualified promos and their totals are reset on each result, and select_voucher
            // rebuilds totalAppliedPromoDiscount.
            qualifiedPromoLists = ArrayList()
            totalPromoDiscount = 0.0
            totalAppliedPromoDiscount = 0.0
            // The bundle must carry the promos JSON string; an empty list only hides the promo
            // labels.
            val promos = bundle.getString("promos")!!
            val listType =
                Types.newParameterizedType(List::class.java, KabisigPromo::class.java)

            val adapter = moshi.adapter<List<KabisigPromo>>(listType)

            val promoData: List<KabisigPromo> = adapter.fromJson(promos)!!
            if (promoData.isEmpty()) binding.promoLabels.visibility = View.GONE

            Timber.d("applying promo discount>>>>>>>>>")

            // Checked-out cart products are converted to Sales through Gson so they can be matched
            // against promo qualifiers.
            val type = object : TypeToken<ArrayList<Sales?>?>() {}.type
            val items: ArrayList<Sales> = Gson().fromJson(
                Gson().toJson(salesEntryViewModel.checkedOutProducts),
                type
            )

            val type2 = object : TypeToken<ArrayList<Promo?>?>() {}.type
            val sales: ArrayList<Promo> = Gson().fromJson(
                Gson().toJson(promoData),
                type2
            )

            /** QUALIFIED PROMOS **/
            val qualifiedPromoList = ArrayList<Promo>()
            val promosNextTransaction = ArrayList<Promo>()
            val promosResult = ArrayList<Promo>()

            /** PROMO DETAIL **/
            val map = MainActivityUtils(requireContext()).getAllPromoQualifiedBasedOnCartItems(sales, items)
            // The qualification map may omit any of these keys, and each missing one is skipped.
            val selectedPromoHashTemp = map["selectedPromoHash"] as HashMap<String, Promo>?
            val selectedPromoVoucherHashTemp = map["selectedPromoVoucherHash"] as HashMap<String, Any>?

            selectedPromoVoucherHashTemp?.let {
                // Voucher-capable promos update selectedPromoVoucherHash and add to the on-screen
                // available-voucher count.
                countAvailablePromoVouchers(it)
            }

            val selectedQualifierVoucherHashTemp = map["selectedQualifierVoucherHash"] as HashMap<String, Qualifier>?
            selectedQualifierVoucherHashTemp?.let {
                for ((key, value) in it){
                    val type: Qualifiers = moshi.adapter(Qualifiers::class.java).fromJson(Gson().toJson(value))!!
                    // A qualifier whose promo is already in the outbox for this customer is
                    // skipped with a toast. selectedCustomer and its id must be non-null here.
                    val isAlreadyRedeemed = salesEntryViewModel.getPromoExistInOutbox(salesEntryViewModel.selectedCustomer!!.customer_id!!, type.promo_id!!)
                    if (isAlreadyRedeemed){
                        salesEntryViewModel.showToastMessageString("Some promos has already been redeemed. Please sync your pending transactions in the outbox and retry after a successful sync")
                    }else{
                        selectedQualifierVoucherHash[key] = type
                    }
                }
            }

            val selectedPromoHashTemp2 = ArrayList<Promo>()
            if (selectedPromoHashTemp != null && selectedPromoHashTemp.isNotEmpty()){
                // A promo survives only when it is not already in the outbox for this customer,
                // and, if it is marked offline, only when the ViewModel reports trusted mode.
                for ((key, value) in selectedPromoHashTemp){
                    val type = value
                    val promoValue = value
                    val promoAlreadyRedeemed = salesEntryViewModel.getPromoExistInOutbox(salesEntryViewModel.selectedCustomer!!.customer_id!!, promoValue.promo_id!!)
                    if (promoAlreadyRedeemed) continue
                    if (!salesEntryViewModel.isTrusted() && promoValue.isIs_offline) continue
                    selectedPromoHashTemp2.add(type)
                }

                // When every promo was filtered out, the message says promos were redeemed. When
                // some were, it says some were.
                if (selectedPromoHashTemp2.size == 0){
                    salesEntryViewModel.showToastMessageString("Promos has already been redeemed. Please sync your pending transactions in the outbox and retry after a successful sync")
                } else if (selectedPromoHashTemp2.size < selectedPromoHashTemp.size){
                    salesEntryViewModel.showToastMessageString("Some promos has already been redeemed. Please sync your pending transactions in the outbox and retry after a successful sync")
                }
            }

            if (selectedPromoHashTemp2.isNotEmpty()){
                for (i in selectedPromoHashTemp2){
                    // Next-transaction promos are counted as vouchers rather than discounts, but
                    // their total_promo_discount is still added to both totals.
                    if (i.availability!!.lowercase() == "next transaction"){
                        promosNextTransaction.add(i)
                    }else{
                        promosResult.add(i)
                    }
                    qualifiedPromoList.add(i)

                    qualifiedPromoLists.add(moshi.adapter(KabisigPromo::class.java).fromJson(Gson().toJson(i))!!)
                    totalPromoDiscount += (i.total_promo_discount?.toDouble() ?: 0.0)
                    totalAppliedPromoDiscount += (i.total_promo_discount?.toDouble() ?: 0.0)
                }

                /** PROMO QUALIFIED FREE ITEMS **/
                val freeItems = promosResult.filter { it.discount_type == "Free Item" }
                // Promos that are neither free items nor next-transaction go into the discount
                // list.
                val promoItems = promosResult.filter { it.discount_type != "Free Item"}


                /** APPLY PROMO COUNT ADAPTER **/
                this@SalesPayment.adapter.updateItems(promoItems)

                /** APPLY PROMO COUNT VOUCHERS **/
                countVouchers(promosNextTransaction)

                /** APPLY PROMO COUNT FREE-ITEMS **/
                countFreeItems(freeItems)

                // seHash promos holds every qualified promo, next-transaction ones included, and
                // is the list later checked for online promos before an offline submit.
                seHash["promos"] = Gson().toJson(qualifiedPromoList)
                seHash["total_promo_discount"] = totalPromoDiscount.toString()
            }

            // The promo section is shown only when a current-transaction promo exists. Its
            // deduction text is the full totalPromoDiscount.
            if (promosResult.isNotEmpty()){
                binding.promoLabels.visibility = View.VISIBLE
                binding.linPromo.visibility = View.VISIBLE
                binding.linPromoLess.visibility = View.VISIBLE
                binding.txtPromoLess.text = GeneralUtils.formatMoneyNoComma(totalPromoDiscount)
            }else{
                binding.linPromo.visibility = View.GONE
                binding.linPromoLess.visibility = View.GONE
                binding.txtPromoLess.setText("0.00")
            }

            Timber.d("selectedQualifierVoucherHash>>>" + Gson().toJson(selectedQualifierVoucherHash))
            Timber.d("qualifiedPromoLists>>>" + Gson().toJson(qualifiedPromoLists))
            Timber.d("totalPromoDiscount>>>" + totalPromoDiscount)

            computeLessAndChange()
        }
    }

    /**
     * Shows the customer's loyalty balance minus any loyalty already used in this sale, floored at
     * "0.00". It also limits loyalty input format and reveals the loyalty card when points remain,
     * except for the excluded company.
     */
    private fun applyCustomer(){
        val customer = salesEntryViewModel.selectedCustomer!!
        val fillerLoyaltyPoints: String = "0.00"
        // For example, "120.50" points minus lessLoyalty 20 gives "100.5". A result below zero is
        // replaced by "0.00".
        var loyaltyPoints = ((customer.loyalty_points ?: fillerLoyaltyPoints).toDouble() - salesEntryViewModel.lessLoyalty).toString()
        if (loyaltyPoints.toDouble() < 0.0) loyaltyPoints = fillerLoyaltyPoints


        val company: String = cache.getString("company")!!.lowercase()
        if (company.contains("selecta")){
            binding.includePacredit.textLoyaltyApply.inputType = InputType.TYPE_CLASS_NUMBER
            binding.txtLoyaltyLess.inputType = InputType.TYPE_CLASS_NUMBER
        }else{
            // The filter is built from the length of the integer part plus one and 2 decimals. For
            // "100.5" the first argument is 4.
            binding.includePacredit.textLoyaltyApply.filters = arrayOf<InputFilter>(
                DecimalDigitsInputFilterUtils(
                    (loyaltyPoints.split(".").toTypedArray()[0].length + 1),
                    2
                )
            )
        }
        binding.loyaltyPoints.text = loyaltyPoints
        binding.includePacredit.tvPacoinsAmountMegaLoyalty.text = "$loyaltyPoints pts"
        binding.includePacredit.tvLoyaltyCode.text = requireContext().resources.getString(R.string.loyalty_code, customer.customer_code)
        // The string test covers both "0.00" (the filler) and "0.0" (a computed zero).
        if(loyaltyPoints != "0.00" && loyaltyPoints != "0.0"){
            if (!company.contains("selecta")){
                binding.includePacredit.cardLoyalty.visibility = View.VISIBLE
                binding.linLoyaltyLess.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Shows how many next-transaction vouchers the order earns and their summed
     * promo_voucher_amount. Each promo needs a non-null amount. The voucher row is revealed only
     * for a non-empty list, but the texts are set either way.
     */
    private fun countVouchers(promos: List<Promo>){
        if (promos.isNotEmpty()) binding.linQualifiedVoucher.visibility = View.VISIBLE
        var totalVoucherAmount = 0.00
        for (voucher in promos){
            totalVoucherAmount += voucher.promo_voucher_amount!!.toDouble()
        }
        binding.noOfVoucher.text = "Order is qualified to receive (${promos.size}) FREE VOUCHER"
        binding.voucherTotalAmount.text = "Amount: $totalVoucherAmount"
    }

    /**
     * Flattens the free items of all given promos into one list. An empty result hides the
     * section. Otherwise a new adapter is built each call, replacing the previous list.
     */
    private fun countFreeItems(promos: List<Promo>){
        val freeItems: ArrayList<InventoryShort> = ArrayList()
        for (i in promos){
            for (j in i.free_item){
                freeItems.add(j)
            }
        }

        if(freeItems.size == 0){
            binding.linFreeItems.visibility = View.GONE
            return;
        }else{
            binding.linFreeItems.visibility = View.VISIBLE
        }

        binding.rvFreeItems.layoutManager = LinearLayoutManager(requireContext())
        adapterFreeItems = SalesCashPromoFreeItemRvAdapter(freeItems)
        binding.rvFreeItems.adapter = adapterFreeItems
    }

    /**
     * Stores each voucher promo by key and adds its available_voucher_count to the number already
     * on screen. A null or "0" count adds 1, and "2.0" adds 2. Repeated promoResult calls
     * therefore keep increasing the shown count.
     */
    private fun countAvailablePromoVouchers(item: HashMap<String, Any>){
        var availablePromo: Int = 0
        for ((key, value) in item){
            val promo: KabisigPromo = moshi.adapter(KabisigPromo::class.java).fromJson(Gson().toJson(value))!!
            selectedPromoVoucherHash[key] = promo
            if (promo.available_voucher_count == null || promo.available_voucher_count == "0") availablePromo += 1 else availablePromo += promo.available_voucher_count!!.toDouble().toInt()
        }
        // The existing text of availableVouchers must parse as an integer.
        availablePromo += binding.availableVouchers.text.toString().toInt()
        binding.availableVouchers.setText(availablePromo.toString())
    }

    /////////////////////////////////////////////////////////////////////////////////
    // HORIZONTAL MENU
    ////////////////////////////////////////////////////////////////////////////////
    private fun restPaymentOptionColor(){
        // Resets both payment cards to the unselected border before the caller highlights one.
        for (i in arrayOf(binding.linCardCash, binding.linCardUtang)){
            i.background = requireContext().getDrawable(R.drawable.border_rectangle_round_17)
        }
    }

    val DAY = "once a day"
    val WEEK = "once a week"
    val MONTH = "once a month"

    /**
     * Shows the financing card when seHash holds a non-zero available amount. The card can be used
     * only while the available credit equals the credit limit, and then only if the cart total
     * reaches the minimum basket. Every branch ends with computeLessAndChange.
     */
    private fun applyInvFinancing(){
        Timber.d("customer hash ${Gson().toJson(seHash)}")
        // Missing, null, "", "0.00" and "0.0" all count as no financing; the deduction row is
        // hidden.
        if (! seHash.containsKey("available_inventory_financing") || seHash["available_inventory_financing"] == null || seHash["available_inventory_financing"] == "0.00" || seHash["available_inventory_financing"] == "0.0" || seHash["available_inventory_financing"] == ""){
            binding.linInvfinLess.visibility = View.GONE
            computeLessAndChange()
        }else{
            binding.includePacredit.linInvFin.visibility = View.VISIBLE
            binding.includePacredit.tvSarifundAvailable.text = GeneralUtils.formatMoneywithPHP(
                seHash["available_inventory_financing"]?.toDouble()
            )

            if (seHash["fsp_name"] != null){
                // An fsp_name containing the substring checked here changes the label, hides the
                // available-credit line, and later pre-fills the amount with the minimum basket.
                if (seHash["fsp_name"]!!.lowercase().contains("1sari")){
                    binding.includePacredit.lblSariFund.setText("PacKapital Voucher")
                    binding.includePacredit.lblAvailableCred.visibility = View.GONE
                }
            }
            var available_credit = if (seHash["available_credit"] != null) seHash["available_credit"]!!.toDouble() else 0.0
            var credit_limit = if(seHash["credit_limit"] != null) seHash["credit_limit"]!!.toDouble() else 0.0
            var minimum_basket = seHash["minimum_basket"]
            // A minimum_basket_flag of "credit_limit" makes the credit limit itself the minimum
            // basket. An empty minimum becomes "0.00".
            if (seHash["minimum_basket_flag"] != null){
                var flg = seHash["minimum_basket_flag"]
                if (flg == "credit_limit")
                {
                    minimum_basket = seHash["credit_limit"]
                }
            }

            if (minimum_basket == ""){
                minimum_basket = "0.00"
            }

            // Missing credit values both default to 0, so two missing values compare equal. For
            // example, a limit of 5000 with 5000 available and a minimum of 1000: a total of 800
            // shows the minimum-cart note, and 1200 selects the card.
            if (available_credit == credit_limit){
                val minBasket = minimum_basket!!.toDouble()
                // minimum_basket must hold a number at this point.
                if (salesEntryViewModel.totalAmount < minBasket ){
                    binding.includePacredit.linCardItemInvfin.background = requireContext().getDrawable(R.drawable.coupon_if)
                    binding.includePacredit.tvMinCart.visibility = View.VISIBLE
                    binding.includePacredit.tvMinCart.text = requireContext().getString(R.string.min_cart_amt, GeneralUtils.formatMoneyNoCurrency(minimum_basket.toDouble()))
                    binding.linInvfinLess.visibility = View.GONE
                    computeLessAndChange()
                }else{
                    binding.includePacredit.linCardItemInvfin.background = requireContext().getDrawable(R.drawable.coupon_if_selected)
                    binding.linInvfinLess.visibility = View.VISIBLE
                    if (seHash["fsp_name"] != null){
                        if (seHash["fsp_name"]!!.lowercase().contains("1sari")){
                            binding.txtInvfinLess.setText(minimum_basket)
                        }
                    }

                    computeLessAndChange()
                }
            }else{
                // When part of the credit is already used, the whole financing card and its
                // deduction row are hidden.
                binding.linInvfinLess.visibility = View.GONE
                binding.includePacredit.linInvFin.visibility = View.GONE
                computeLessAndChange()
            }




        }
    }

    /**
     * Shows the voucher section and deduction when seHash holds a non-zero total_voucher.
     * Otherwise it hides them and also hides the promo labels if the promo list is empty.
     */
    private fun applyVoucher(){
        if (!seHash.containsKey("total_voucher") || seHash["total_voucher"] == null || seHash["total_voucher"] == "0.00" || seHash["total_voucher"] == "0.0" || seHash["total_voucher"] == ""){
            binding.cardVouchers.isChecked = false
            if (adapter.itemCount == 0){
                binding.promoLabels.visibility = View.GONE
            }
            binding.cardVouchers.visibility = View.GONE
            binding.linVoucherLess.visibility = View.GONE
            binding.txtVoucherLess.text = "0.00"
        }else{
            binding.promoLabels.visibility = View.VISIBLE
            binding.cardVouchers.visibility = View.VISIBLE
            val voucherListType =
                Types.newParameterizedType(List::class.java, com.fentenor.superstore.mvvm.data.dto.kabisigVoucher.Voucher::class.java)

            val voucherAdapter = moshi.adapter<List<com.fentenor.superstore.mvvm.data.dto.kabisigVoucher.Voucher>>(voucherListType)
            // seHash vouchers must be present whenever total_voucher is non-zero; the
            // select_voucher listener writes both together.
            val vouchers = voucherAdapter.fromJson(seHash["vouchers"]!!)

            if (vouchers != null) {
                binding.voucherCounts.setText(vouchers.size.toString())
            }
            binding.tvPacoinsAmountMegaVouchers.setText(seHash["total_voucher"])
            binding.cardVouchers.isChecked = true
            binding.voucher.text = seHash["total_voucher"]
            binding.linVoucherLess.visibility = View.VISIBLE
            binding.txtVoucherLess.text = seHash["total_voucher"]
        }
    }

    /**
     * Reads every amount field, works out the net amount due, the total paid and the change, and
     * writes them to the summary views and to payments. Its results are read by the watchers,
     * fieldIsComplete and donePopup.
     */
    private fun computeLessAndChange(){
        val discount = GeneralUtils.getDoubleVal(binding.discount.text.toString())
        var invLess = GeneralUtils.getDoubleVal(binding.txtInvfinLess.text.toString())
        val loyaltyLess = GeneralUtils.getDoubleVal(binding.txtLoyaltyLess.text.toString())
        val promoLess = GeneralUtils.getDoubleVal(binding.txtPromoLess.text.toString())
        val voucherLess: Double = binding.txtVoucherLess.text.toString().toDouble()
        // An empty cash field or a lone "." counts as 0.
        var cash = if (binding.cash.text.toString() != "") if (binding.cash.text.toString() != ".") binding.cash.text.toString().toDouble() else 0.00 else 0.00
        var change = 0.00
        // In utang mode, cash and financing are ignored even if the fields still hold values.
        if (payment_option_selected == "utang"){
            cash = 0.00
            invLess = 0.00
        }

        // For example, a total of 500 with promo 50, discount 20 and loyalty 30: without
        // financing, toPay is 400. With 150 of financing it is 250, and amount takes that value,
        // floored at 0.
        val toPay = salesEntryViewModel.totalAmount - promoLess - voucherLess - discount - loyaltyLess - invLess
        // The shown deductions and total due exclude financing, which is counted as a payment
        // instead. With the numbers above, txtLess is 100 and totDue is 400 either way.
        val totalLess2 = promoLess + voucherLess + discount + loyaltyLess
        val totDue = salesEntryViewModel.totalAmount - totalLess2
        amount = if (toPay < 0) 0.00 else toPay
        totalPayment = invLess + cash

        if (payment_option_selected == "cash"){
            Timber.d(">>total_payment ${totalPayment}")
            Timber.d(">>tot_amt ${totDue}")
            // Change is updated only when cash is positive, otherwise the previous text stays. For
            // example, financing 150 plus cash 300 gives a totalPayment of 450 and change of 50. A
            // shortfall shows 0.
            if (cash > 0){
                change = totalPayment - totDue
                if (change < 0) change = 0.00
                // Rounds to two decimals with a US-locale formatter, so the decimal point stays
                // "." before parsing back.
                change = DecimalFormat("#.00", DecimalFormatSymbols(Locale.US)).format(change).toDouble()
                binding.change.text = GeneralUtils.formatMoneyNoCurrency(change)
            }
        }

        binding.txtLess.text = GeneralUtils.formatMoneyNoComma(totalLess2)
        binding.totalAmt.text = GeneralUtils.formatMoneyNoCurrency(totDue)
        binding.totalPayment.text = GeneralUtils.formatMoneyNoCurrency(totalPayment)
        // payments mirrors what is on screen, with cash and financing zeroed in utang mode.
        payments["total_inventory_financing"] = invLess
        payments["total_loyalty"] = loyaltyLess
        payments["total_promo_discount"] = promoLess
        payments["total_voucher"] = voucherLess
        payments["cash"] = cash
        payments["change"] = change
        payments["discount"] = discount
        Timber.d("?????? ${Gson().toJson(payments)}")
    }

    /**
     * Starts a scan lookup only while something is still due. Scanning a full code with customer
     * id for a customer already selected clears the cached promos, so handleCustomer will request
     * promos again.
     */
    private fun callCustomerLoyalty(code: String, customerId: String, pw_id: String) {
        if (amount <= 0.00){
            salesEntryViewModel.showToastMessageString("Amount Already ($amount)")
            return;
        }

        if (code.isNotEmpty() && customerId.isNotEmpty() && salesEntryViewModel.selectedCustomer != null){
            if (salesEntryViewModel.selectedCustomer!!.customer_id != null){
                salesEntryViewModel.checkedOutPromos  = emptyList()
            }
        }

        val newCode = if (code == "") "" else code
        val newPwId = if (pw_id == "") "" else pw_id
        // Only the code and pw_id are sent; the customer id from the scan is not passed to the
        // lookup.
        salesEntryViewModel.getCustomerScan(newCode, newPwId)
    }

    /**
     * Validates the form before confirmation. It enforces the financing minimum basket, requires
     * some input in cash mode, and requires a customer name whenever cash does not cover the
     * amount. It relies on payments and amount from the last computeLessAndChange call.
     */
    private fun fieldIsComplete(): Boolean {
        val cash =  if (payments["cash"] == null) 0.00  else payments["cash"]!!
        if (seHash["minimum_basket"] != null){
            val fspMinBasket = seHash["minimum_basket"]
            // An empty minimum counts as 0, which disables the check. For example, a minimum of
            // 1000 with 800 of financing is rejected, while 0 of financing skips the check.
            var minAmt = if (fspMinBasket == "") "0.00".toDouble() else fspMinBasket!!.toDouble()

            // When inventory financing is used, a non-zero minimum basket must be covered by its
            // amount.
            val invAmt = binding.txtInvfinLess.text.toString().toDouble()
            if (minAmt != 0.0 && invAmt > 0.0){
                if (minAmt > invAmt){
                    salesEntryViewModel.showToastMessageString(requireContext().getString(R.string.inv_fin_minimum_required, fspMinBasket))
                    binding.txtInvfinLess.setError(requireContext().getString(R.string.inv_fin_minimum_error, fspMinBasket))
                    return false
                }
            }
        }

        // The first check fails only when the cash, less and discount fields are all empty.
        if (payment_option_selected == "cash"){
            if (binding.cash.text.toString().length <= 0){
                if (binding.txtLess.text.toString().length <= 0){
                    if (binding.discount.text.toString().length <= 0){
                        binding.cash.error = "Must enter Value"
                        return false
                    }
                }
            }

            // An unpaid balance needs a named customer. Without one, the check fails even if some
            // cash was entered.
            if (cash < amount && sname == "")
            {
                GeneralUtils.hideKeyboard(view)
                val errorMsg = requireContext().resources.getString(R.string.customer_info_is_required)
                salesEntryViewModel.showToastMessageString(errorMsg)
                binding.name.error = resources.getString(R.string.customer_info_is_required)
                return false
            }else if(cash < amount && cash <= 0.0){
                binding.cash.error = "Must enter an amount"
                return false
            }

            Timber.d("test cash ${binding.cash.text} textless ${binding.txtLess.text} discount ${binding.discount.text}")
        }else{
            // In utang mode, payments cash is 0, so any positive amount requires a customer name.
            if (cash < amount && sname == ""){
                GeneralUtils.hideKeyboard(view)
                val errorMsg = requireContext().resources.getString(R.string.customer_info_is_required)
                salesEntryViewModel.showToastMessageString(errorMsg)
                binding.name.error = context!!.resources.getString(R.string.customer_info_is_required)
                return false
            }
        }

        return true
    }

    /**
     * Builds the payment map from payments and the form, lets the ViewModel add promo, voucher and
     * financing details from seHash, and attaches the agent and customer. After confirmation it
     * pops this fragment and posts the map as cashCreditFinish.
     */
    private fun donePopup(isDelivery: Boolean){
        var hash: HashMap<String, Any> = HashMap<String, Any>()
        hash["cash"] = payments["cash"]!!
        hash["change"] = payments["change"]!!
        hash["discount"] = payments["discount"]!!
        hash["name"] = binding.name.text
        hash["number"] = binding.number.text
        hash["si_number"] = binding.siNumber.text.toString()
        hash["payment_type"] = "Cash"
        hash["amount"] = amount
        hash["cashTxt"] = if (binding.cash.text.toString() == "") "0.00" else binding.cash.text.toString()
        hash["delivery"] = if (isDelivery) "yes" else "no"
        hash["total_loyalty"] = payments["total_loyalty"]!!
        hash["total_voucher"] = payments["total_voucher"]!!
        hash["total_promo_discount"] = payments["total_promo_discount"]!!
        hash["total_inventory_financing"] = payments["total_inventory_financing"]!!
        hash["total_amount"] = salesEntryViewModel.totalAmount
        hash["net_amount"] = amount


        // The ViewModel builds the base map. The steps below add to it only for the seHash keys
        // that are present.
        var finalHash: HashMap<String, Any> = salesEntryViewModel.createPaymentHash(hash, payments, amount)

        if (seHash.containsKey("total_promo_voucher")) {
            finalHash["total_promo_voucher"] =  seHash["total_promo_voucher"]!!
        }

        // Vouchers are included only while the voucher card is visible.
        if (seHash.containsKey("vouchers") && binding.cardVouchers.visibility == View.VISIBLE) {
            finalHash = salesEntryViewModel.recreateVouchers(finalHash, seHash)
        }

        if (seHash.containsKey("promos")) {
            finalHash = salesEntryViewModel.recreatePromoForpayments(finalHash, totalAppliedPromoDiscount, seHash)
        }

        if (seHash.containsKey("inventory_financing")) {
            finalHash = salesEntryViewModel.recreateInvFinForPayments(
                seHash,
                finalHash,
                payments,
                payment_option_selected,
                requireContext()
            )
        }

        // The cached employee_id is set first, so a sales_agent_id in seHash overrides it.
        if (cache.getString("employee_id") != null){
            finalHash["sales_agent_id"] = cache.getString("employee_id")!!
        }

        if (seHash["sales_agent_id"] != null){
            finalHash["sales_agent_id"] = seHash["sales_agent_id"]!!
        }

        if (salesEntryViewModel.selectedCustomer != null){
            var sel_customer = salesEntryViewModel.selectedCustomer!!
            // customer_details is cleared on the ViewModel's own selected customer object before
            // it is attached.
            sel_customer.customer_details = null
            finalHash["customer"] = sel_customer
        }

        // The title suffix is "FOR DELIVERY" for delivery. For pickup it is empty in salesman mode
        // and "FOR PICKUP" otherwise.
        val deliveryString = if (PolicyChecker.getPolicy().sales_man != null
            && PolicyChecker.getPolicy().sales_man == "true")
            ""
        else
            "FOR PICKUP"
        val delivery = if (isDelivery) "FOR DELIVERY" else deliveryString

        Timber.d(" >>>>donePopup cashfrag HASH ${Gson().toJson(finalHash)}")

        // Totals above 999999 get a stronger confirmation message.
        val text = if (salesEntryViewModel.totalAmount > 999999) "This will impact your sales. Are you sure this is correct? " else "Are you sure you want to Continue?"

        AlertDialog.Builder(context)
            .setTitle("Confirmation $delivery")
            .setMessage(text)
            .setPositiveButton("YES") { _, _ ->
                if (binding.tabswitchTab.selectedButtonIndex == 0){
                    // On the first tab, a non-empty cash field marks the payment as Cash. An empty
                    // field, or any other tab, marks it Credit. In each case the fragment is
                    // popped before the result is posted.
                    if (binding.cash.text.toString().length > 0){
                        finalHash["payment_type"] = "Cash"
                        requireActivity().supportFragmentManager.popBackStack()
                        setFragmentResult("cashCreditFinish", bundleOf("data" to finalHash))
                    }else{
                        finalHash["payment_type"] = "Credit"
                        requireActivity().supportFragmentManager.popBackStack()
                        setFragmentResult("cashCreditFinish", bundleOf("data" to finalHash))
                    }
                }else {
                    finalHash["payment_type"] = "Credit"
                    requireActivity().supportFragmentManager.popBackStack()
                    setFragmentResult("cashCreditFinish", bundleOf("data" to finalHash))
                }
            }
            .setNegativeButton(android.R.string.no, null)
            .setIcon(android.R.drawable.ic_dialog_alert)
            .show()
    }

    /**
     * Offline path of the done buttons. Submission continues when seHash has no promos or only
     * offline promos. Otherwise a warning offers Retry, which only closes the dialog, or Remove
     * Promo, which clears promos so that the next press can proceed offline.
     */
    private fun showRemovePromoDialog(isDelivery: Boolean) {
        // fieldIsComplete runs again here, so the caller's validation happens twice on this path.
        if (seHash["promos"].isNullOrEmpty()){
            if (fieldIsComplete()) donePopup(isDelivery)
        }else{
            Timber.d("Test sehash " + Gson().toJson(seHash))
            val listType2 =
                Types.newParameterizedType(List::class.java, Promo::class.java)
            val promo = moshi.adapter<List<Promo>>(listType2)
            val item = promo.fromJson(seHash["promos"]!!)
            Timber.d("Test promo " + Gson().toJson(item))
            // One promo not marked offline is enough to require the warning.
            var hasPromo = false
            item?.let {
                for (p in it){
                    if (!p.isIs_offline){
                        hasPromo = true
                    }
                }
            }
            if (!hasPromo){
                if (fieldIsComplete()) donePopup(isDelivery)
            } else{
                // Neither button submits; the cashier has to press a done button again.
                AlertDialog.Builder(context)
                    .setTitle("Warning!!!")
                    .setMessage("Oops! Something went wrong. Please check your internet connection or remove promo and continue. ")
                    .setPositiveButton("Retry") { dialog, _ ->
                        dialog.dismiss()
                    }
                    .setNegativeButton("Remove Promo") { dialog, _ ->
                        removePromo()
                        dialog.dismiss()
                    }
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show()
            }
        }
    }

    /**
     * Parses seHash promos and reports whether any of them is not marked offline. It returns false
     * when the key is missing or empty.
     */
    private fun hasPromo(): Boolean {
        var hasPromo = false
        if (!seHash["promos"].isNullOrEmpty()){
            val listType2 =
                Types.newParameterizedType(List::class.java, Promo::class.java)
            val promo = moshi.adapter<List<Promo>>(listType2)
            val item = promo.fromJson(seHash["promos"]!!)
            item?.let {
                for (p in it){
                    if (!p.isIs_offline){
                        hasPromo = true
                    }
                }
            }
        }
        return hasPromo
    }

    /**
     * Clears promos from seHash and hides every promo, voucher and free-item section, then
     * recomputes with a zero promo deduction. selectedPromoHash, the list adapter and the voucher
     * maps are left as they were.
     */
    private fun removePromo() {
        seHash.remove("promos")
        seHash["total_promo_discount"] = "0.00"
        binding.txtPromoLess.text = "0.00"
        binding.linPromoLess.visibility = View.GONE
        binding.linPromo.visibility = View.GONE
        binding.linQualifiedVoucher.visibility = View.GONE
        binding.linFreeItems.visibility = View.GONE
        binding.promoLabels.visibility = View.GONE

        computeLessAndChange()
        // After recomputing, a total deduction that parses as zero is shown as "0.00".
        if (binding.txtLess.text.toString().toDouble() == 0.00)
            binding.txtLess.text = "0.00"
    }

    /**
     * On API 23 and later, reports true when the active network declares internet capability.
     * Older versions use the connected state of the active network info.
     */
    private fun isConnectedToInternet(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network = connectivityManager.activeNetwork ?: return false
            val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
            capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        } else {
            @Suppress("DEPRECATION")
            connectivityManager.activeNetworkInfo?.isConnected ?: false
        }
    }

    /**
     * Opens the voucher screen only for a customer with a non-empty id. It passes the due total,
     * the customer keys and any voucher qualifiers. The selection comes back through the
     * select_voucher listener.
     */
    private fun goToVouchers(){
        if (salesEntryViewModel.selectedCustomer != null && salesEntryViewModel.selectedCustomer?.customer_id != null && salesEntryViewModel.selectedCustomer?.customer_id != ""){
            val selectVoucher = VoucherSelection()
            val newBundle = Bundle()
            // The total is parsed from the on-screen due total after removing thousands
            // separators.
            newBundle.putDouble("total_order", binding.totalAmt.text.toString().replace(",", "").toDouble())
            newBundle.putString("customer_code", salesEntryViewModel.selectedCustomer?.customer_code)
            newBundle.putString("customer_id", salesEntryViewModel.selectedCustomer?.customer_id)
            if (selectedQualifierVoucherHash.isNotEmpty()) newBundle.putString("promo_qualifiers", Gson().toJson(selectedQualifierVoucherHash))
            selectVoucher.arguments = newBundle
            val fragmentManager: FragmentManager  = requireActivity().supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            // The voucher screen is added over this one, not replacing it, so this fragment keeps
            // its state and its result listener while the voucher screen is open.
            transaction.add(R.id.fragment_container, selectVoucher)
            transaction.addToBackStack(VoucherSelection::class.simpleName)
            transaction.commit()
        }
    }

    /**
     * Cancels a pending scan so scanTaskLoyalty cannot touch binding after the view is gone.
     * mHandler may not exist if setupScan never ran.
     */
    override fun onDestroyView() {
        if (::mHandler.isInitialized) mHandler.removeCallbacks(scanTaskLoyalty)
        super.onDestroyView()
    }

    /**
     * Clears cached promos so the next visit asks again. If there was no customer on entry, the
     * ViewModel customer and both customer streams are reset. If a customer with a different name
     * was loaded here, the original customer is restored.
     */
    override fun onDestroy() {
        super.onDestroy()
        salesEntryViewModel.checkedOutPromos  = emptyList()
        if(customer == null){
            salesEntryViewModel.selectedCustomer = null
            salesEntryViewModel.cleanCustomerLiveData()
            salesEntryViewModel.cleanCustomerScanLiveData()
        }else if(salesEntryViewModel.selectedCustomer != null){
            if(customer!!.customer_name != salesEntryViewModel.selectedCustomer!!.customer_name){
                salesEntryViewModel.selectedCustomer = customer
                salesEntryViewModel.cleanCustomerLiveData()
                salesEntryViewModel.cleanCustomerScanLiveData()
            }
        }
    }
}
