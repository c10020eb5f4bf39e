/*
 * Runs a loan repayment screen. A code typed into a field with the soft keyboard suppressed starts
 * a customer lookup 800 ms after the last character. That customer's result starts a credit
 * transaction lookup, which fills the amount fields, and the submit button then posts the
 * repayment. All three requests go through the activity-scoped FSPViewModel, and every response
 * comes back on its one liveDataAny stream, where handleDataResultAny routes it by actionFlag. The
 * customer and CA info found along the way are kept on that view model, and submitRepayment
 * returns early until both lookups have finished.
 */
package com.fentenor.superstore.mvvm.ui.sariFund.megastore.microRepayment

import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnFocusChangeListener
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.R
import com.fentenor.superstore.databinding.FragmentSarifundRepayBinding
import com.fentenor.superstore.encryption.EncryptionUtils
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.dto.customer.Customer
import com.fentenor.superstore.mvvm.data.dto.inventoryFinancing.CAInfo
import com.fentenor.superstore.mvvm.data.dto.productRequest.ProductRequest
import com.fentenor.superstore.mvvm.ui.sariFund.FSPViewModel
import com.fentenor.superstore.mvvm.utils.SingleEvent
import com.fentenor.superstore.mvvm.utils.observe
import com.fentenor.superstore.mvvm.utils.showToast
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.ProgressDialogUtils
import dagger.hilt.android.AndroidEntryPoint
import io.jsonwebtoken.Jwts
import io.jsonwebtoken.SignatureAlgorithm
import timber.log.Timber

@AndroidEntryPoint
class SariFundRepay : Hilt_SariFundRepay() {
    /**
     * Each flag is sent as actionFlag in a request, and handleDataResultAny reads it back from the
     * response to decide which branch parses the reply.
     */
    companion object {
        val TAG = "SariFundRepay"
        const val POST_REPAYMENT = "post_repayment"
        const val GET_CUSTOMER    = "get_customer"
        const val GET_CA_TRANSACTION    = "get_ca_transaction"
    }

    lateinit var binding: FragmentSarifundRepayBinding
    private lateinit var cache: Cache

    /**
     * Created in setupScan; onDestroyView removes the pending scan task from it, so setupScan must
     * have run first or the lateinit access throws.
     */
    lateinit var mHandler: Handler
    private lateinit var mWatcherQr: MutableWatcher
    private var mLayoutManager: GridLayoutManager? = null
    /**
     * Scoped to the activity, so selectedCustomer, selectCAInfo and submittedRepayment outlive
     * this fragment while it is hidden behind the success screen.
     */
    private val fspViewModel: FSPViewModel by activityViewModels()
    /**
     * Used by handleDataResultAny to turn j_return into typed Customer and CAInfo lists.
     */
    private val moshi: Moshi = Moshi.Builder()
        .build()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSarifundRepayBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observers are attached before setupScan or the click handlers can fire a request, so no
        // response is posted before something is listening.
        observe(fspViewModel.liveDataAny, ::handleDataResultAny)
        observeToast(fspViewModel.showToast)

        // Every request builder reads user_id, mobile_token and store_id from this cache, so it
        // must be set before any of them can run.
        cache = Cache.getInstance(requireContext())

        initOnClick()
        setupScan()

        if (arguments != null && requireArguments().containsKey("description") && requireArguments().containsKey("productRequest")) {
            val moshi = Moshi.Builder()
                .build()
            val adapter = moshi.adapter(ProductRequest::class.java)
        }
    }

    override fun onDestroyView() {
        // Cancels a scan task still waiting out its delay, because that task calls requireView and
        // would throw once the view is gone.
        mHandler.removeCallbacks(scanTaskInvFinancing)
        super.onDestroyView()
    }

    /**
     * Shows the view model's single-use toast events, which include the error codes forwarded from
     * DataError results.
     */
    private fun observeToast(event: LiveData<SingleEvent<Any>>) =
        binding.root.showToast(
            this,
            event,
            Toast.LENGTH_SHORT
        )

    private fun initOnClick(){
        binding.linBtnBack.setOnClickListener {
            // Back finishes the whole activity rather than popping this fragment.
            requireActivity().finish()
            requireActivity().overridePendingTransition(R.anim.to_right, R.anim.to_left)
        }

        binding.submit.setOnClickListener {
            submitRepayment()
        }

    }

    /**
     * Builds the repayment request from cached session values, the selected customer's first
     * inventory financing entry and the amount field, then hands it to the view model.
     */
    private fun submitRepayment(){
        // Both values are set only by the scan-driven lookups, so a tap on submit before both
        // replies arrive does nothing.
        if (fspViewModel.selectedCustomer==null){
            return
        }
        if (fspViewModel.selectCAInfo==null){
            return
        }

        val hashMap = kotlin.collections.HashMap<String, String>()
        // If the package lookup fails, version becomes an empty string, and the appVersion claim
        // below substitutes a fixed value for it.
        val version = try {
            val pInfo = requireContext().packageManager
                .getPackageInfo(requireContext().packageName, 0)
            pInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }

        // Builds the JWT from values cached at login plus the current epoch. It is signed HS256,
        // and this jjwt overload expects a Base64 key string, so the wallet_sec bytes are encoded
        // here for it to decode.
        var jwtClaims = Jwts.builder().claim("app", "superstore")
            .claim("deviceid", cache.getString("android_id"))
            .claim("epoch", GeneralUtils.getEpoch())
            .claim("email", cache.getString("wallet_email"))
            .claim("activationCode", cache.getString("act_code"))
            .claim("authPass", cache.getString("auth_pass"))
            .claim("secretKey", cache.getString("sec_key"))
            .claim("appVersion", if (version == "") "1.94.2.0" else version)
            .claim("deviceOs", "ANDROID")
            .claim("deviceModel", "SAMSUNG GALAXY Z FOLD")
            .claim("deviceOsVersion", "11")
            .setHeaderParam("typ", "JWT")
            .setHeaderParam("alg", "HS256")
            .signWith(SignatureAlgorithm.HS256, Base64.encodeToString(Constants.getSettingsConfig().wallet_sec.toByteArray(), 0))
            .compact()

        // The receiving account details are serialized to JSON with Gson and passed through
        // EncryptionUtils, and the !! below throws if encrypt returns null.
        val receivingAccountMap = HashMap<String, Any>()
        val contactMap = HashMap<String, Any>()
        contactMap["phone"] = "09170000000"
        receivingAccountMap["contact"] = contactMap
        receivingAccountMap["merchantId"] = Constants.getSettingsConfig().receiving_merchant_id
        receivingAccountMap["accountName"] = Constants.getSettingsConfig().receiving_account_name
        receivingAccountMap["accountNumber"] = Constants.getSettingsConfig().receiving_account_number

        val receivingAccountMapStr = Gson().toJson(receivingAccountMap)
        val enString = EncryptionUtils.encrypt(receivingAccountMapStr,requireContext())

        hashMap["receivingAccount"] = enString!!
        hashMap["accountNumber"] = cache.wallet_user.get("accountNumber").toString()
        hashMap["jwt"] = jwtClaims
        hashMap["user_id"] = cache.getString("user_id")
        hashMap["token"] = cache.getString("mobile_token")
        hashMap["db_identifier"] = Constants.getDbIdentifier()
        hashMap["mobile"] = "1"
        hashMap["store_id"] = cache.getString("store_id")
        hashMap["mobile"] = "1"
        // The !! operators throw if the customer has no id or no credit/fsp ids. get(0) throws on
        // an empty inventory_financing list, and only that first entry is used, the same one
        // callCustomerInvFinancing queried.
        hashMap["customer_id"] = fspViewModel.selectedCustomer?.customer_id!!
        hashMap["credit_id"] = fspViewModel.selectedCustomer?.inventory_financing?.get(0)!!.credit_id!!
        hashMap["fsp_id"] = fspViewModel.selectedCustomer?.inventory_financing?.get(0)!!.fsp_id!!
        // A fresh UUID is generated on every submission, so two taps produce two distinct s_id
        // values.
        hashMap["s_id"] = GeneralUtils.createUUID()
        // The amount is whatever the field shows at tap time, which updateView fills with the
        // outstanding balance.
        hashMap["amount"] = binding.tvTotalRepaymentAmount.text.toString()
        hashMap["actionFlag"] = POST_REPAYMENT

        // A copy of the request is kept on the shared view model before it is posted.
        fspViewModel.submittedRepayment = hashMap
        // jwt and token are filtered out of the logged copy only; the request itself still carries
        // them.
        Timber.d("postSarifundRepayment :"+Gson().toJson(hashMap.filterKeys { it != "jwt" && it != "token" }))
        fspViewModel.postSarifundRepayment(hashMap)
    }

    /**
     * Each argument is added only when non-empty. From a "X_Y_Z" scan, request is X and QRstr is
     * Z, so customer_code and customer_id are sent. From "A_B", only type is set, to A, so only
     * pw_id is sent.
     */
    private fun callCustomer(request: String, QRstr: String, type: String) {
        val map = HashMap<String, String>()
        map["user_id"] = cache.getString("user_id")
        map["token"] = cache.getString("mobile_token")
        map["db_identifier"] = Constants.getDbIdentifier()
        if (request != "") map["customer_code"] = request
        if (QRstr != "") map["customer_id"] = QRstr
        if (type != "") map["pw_id"] = type
        map["is_inventory_financing"] = "true"
        map["mobile"] = "1"
        map["store_id"] = cache.getString("store_id")
        map["mobile"] = "1"
        map["actionFlag"] = GET_CUSTOMER

        // token is left out of the log line only.
        Timber.d("CustomerApiUtils :"+Gson().toJson(map.filterKeys { it != "token" }))
        fspViewModel.getCustomerInfo(map)
    }

    // Handles results posted to fspViewModel.liveDataAny
    private fun handleDataResultAny(
        resource: Resource<DynamicResponseAny?>
    ) {
        // Every request in this screen reports here. Loading opens a blocking dialog, and Success
        // and DataError close it.
        when (resource) {
            is Resource.Success -> {
                ProgressDialogUtils.dismissDialog()
                val result = resource.data
                result?.let { data ->
                    Timber.d(">>DATA>>>>"+ Gson().toJson(data))
                    // A reply with null or empty j_return is handled only when it is a
                    // POST_REPAYMENT reply, so an empty customer or transaction reply is dropped
                    // without a message.
                    if (data.actionFlag == POST_REPAYMENT || !data.j_return.isNullOrEmpty()) {
                        // j_return is written back to JSON with an untyped List adapter, then each
                        // branch reads that JSON again with a typed adapter to get Customer or
                        // CAInfo objects.
                        val adapter = moshi.adapter(List::class.java)
                        var j_return = ""
                        j_return = adapter.toJson(data.j_return)
                        when (data.actionFlag) {
                            GET_CUSTOMER->{
                                val type = Types.newParameterizedType(
                                    List::class.java, Customer::class.java
                                )
                                val adapterCAT = moshi.adapter<List<Customer>>(type)
                                // Only the first customer is used. An empty list makes
                                // customerList[0] throw, and a null parse makes the !! throw.
                                val customerList = adapterCAT.fromJson(j_return)!!
                                fspViewModel.selectedCustomer = customerList[0]
                                // Chains straight into the credit transaction lookup, whose reply
                                // arrives in the GET_CA_TRANSACTION branch.
                                callCustomerInvFinancing(fspViewModel.selectedCustomer?.customer_id!!)
                            }
                            GET_CA_TRANSACTION->{
                                Timber.d("RETURN GET TRANSACTION")
                                val type = Types.newParameterizedType(
                                    List::class.java, CAInfo::class.java
                                )
                                val adapterCAT = moshi.adapter<List<CAInfo>>(type)
                                val cAInfoList = adapterCAT.fromJson(j_return)!!
                                // Only the first CAInfo is kept, and it is what updateView and the
                                // submit guard depend on.
                                fspViewModel.selectCAInfo = cAInfoList[0]

                                updateView()
                            }
                            POST_REPAYMENT->{
                                // Any status containing "success" counts, such as "success" or
                                // "payment_success". Any other status takes no action.
                                if (data.status?.contains("success") == true){
                                    val bundle = Bundle()
                                    bundle.putString("reference_id", "ref id")
                                    bundle.putString("reference_code", "80103206")

                                    val fragmentManager = parentFragmentManager
                                    fragmentManager.beginTransaction().apply {

                                        setReorderingAllowed(true)
                                        setCustomAnimations(
                                            R.anim.slide_in_to_left,
                                            R.anim.slide_out_to_left,
                                            R.anim.slide_in_to_right,
                                            R.anim.slide_out_to_right
                                        )
                                        // The success screen is added on top and this one is
                                        // hidden rather than replaced. Because it is on the back
                                        // stack, Back returns here with the fields still filled.
                                        add(
                                            R.id.fragment_container_view,
                                            SariFundRepaySuccess::class.java,
                                            bundle,
                                            SariFundRepaySuccess.TAG
                                        )
                                        hide(this@SariFundRepay)
                                        addToBackStack(SariFundRepaySuccess.TAG)
                                        commit()
                                    }
                                }
                            }
                            else ->{

                            }
                        }
                    }

                }
            }
            is Resource.DataError -> {
                ProgressDialogUtils.dismissDialog()
                // A null errorCode shows nothing; otherwise the view model emits a toast event
                // that observeToast displays.
                resource.errorCode?.let { errorCode ->
                    fspViewModel.showToastMessage(errorCode)
                }
            }
            is Resource.Loading -> {
                // The dialog cannot be cancelled, so it stays until a Success or DataError result
                // dismisses it.
                ProgressDialogUtils.showDialog(
                    "Loading. Please wait..",
                    requireActivity(),
                    false
                )
            }
            else -> {}
        }
    }

    /**
     * Runs only after the CA info reply. The name comes from the earlier customer lookup, and the
     * repayment field starts at the outstanding balance.
     */
    private fun updateView(){
        binding.name.setText((fspViewModel.selectedCustomer?.customer_name))
        binding.tvTotalAmountDue.setText((fspViewModel.selectCAInfo?.outstanding_balance))
        binding.dueDate.setText((fspViewModel.selectCAInfo?.due_date))
        binding.tvTotalRepaymentAmount.setText((fspViewModel.selectCAInfo?.outstanding_balance))
    }

    /**
     * Takes fsp_id, credit_id and credit_application_id from the customer's first inventory
     * financing entry, and !! throws if any is missing. It asks for page 1, at most 20 records,
     * with details.
     */
    private fun callCustomerInvFinancing(customer_id: String) {
        val map = HashMap<String, String>()
        map["user_id"] = cache.getString("user_id")
        map["token"] = cache.getString("mobile_token")
        map["db_identifier"] = Constants.getDbIdentifier()
        map["store_id"] = cache.getString("store_id")
        map["customer_id"] = customer_id
        map["fsp_id"] = fspViewModel.selectedCustomer?.inventory_financing?.get(0)!!.fsp_id!!
        map["credit_id"] = fspViewModel.selectedCustomer?.inventory_financing?.get(0)!!.credit_id!!
        map["credit_application_id"] = fspViewModel.selectedCustomer?.inventory_financing?.get(0)!!.credit_application_id!!

        map["mobile"] = "1"
        map["page"] = "1"
        map["limit"] = "20"
        map["details"] = "true"
        map["actionFlag"] = GET_CA_TRANSACTION
        fspViewModel.getCaTransaction(map)

    }

    /**
     * Sets up the scan field so input is collected without the soft keyboard and read by the
     * debounced scan task.
     */
    private fun setupScan() {
        mWatcherQr = MutableWatcher("inventory_financing")
        mHandler = Handler()
        // Captured once while the view is being set up, so the click handlers later hide the
        // keyboard for whatever had focus at that moment, possibly nothing.
        val current = this.view?.findFocus()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Focus on the scan field does not raise the soft keyboard, so a scanner's typed input
            // can land there while the keyboard stays hidden.
            binding.scanCodeLoyalty.showSoftInputOnFocus = false
        }

        // Moves focus to the scan field so the next typed characters go into it, then hides the
        // keyboard from both this button's window and the earlier focused view.
        binding.btnScan.setOnClickListener { view1: View ->
            binding.scanCodeLoyalty.requestFocus()

            GeneralUtils.hideKeyboard(binding.scanCodeLoyalty)
            var imm =
                requireContext().getSystemService(AppCompatActivity.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(
                view1.windowToken,
                0
            )

            if (current != null) {
                imm =
                    requireContext().getSystemService(AppCompatActivity.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(
                    current.windowToken,
                    0
                )
            }

        }

        // A tap on the field itself only hides the keyboard, in the same two steps as the scan
        // button.
        binding.scanCodeLoyalty.setOnClickListener { view1: View ->
            GeneralUtils.hideKeyboard(binding.scanCodeLoyalty)
            var imm =
                requireContext().getSystemService(AppCompatActivity.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(
                view1.windowToken,
                0
            )

            if (current != null) {
                imm =
                    requireContext().getSystemService(AppCompatActivity.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(
                    current.windowToken,
                    0
                )
            }

        }
        binding.scanCodeLoyalty.setBackgroundColor(resources.getColor(R.color.bg_grey_dark))
        // The tile background and button text show whether the field currently has focus and can
        // take a scan.
        binding.scanCodeLoyalty.onFocusChangeListener =
            OnFocusChangeListener { view1: View, hasFocus: Boolean ->
                if (hasFocus) {
                    GeneralUtils.hideKeyboard(view1)
                    binding.linImageScan.background =
                        requireContext().getDrawable(R.drawable.rounded_layout_green_fortiles_rad10)
                    binding.btnScan.text = requireContext().getString(R.string.hint_scan_qr_ready)
                } else {
                    binding.linImageScan.background =
                        requireContext().getDrawable(R.drawable.rounded_layout_gray_fortiles_rad10)
                    binding.btnScan.text = requireContext().getString(R.string.hint_scan_qr)
                }
            }
        // Attaching first and then activating means typed characters start the debounce from now
        // on.
        binding.scanCodeLoyalty.addTextChangedListener(mWatcherQr)
        mWatcherQr.setActive(true)
    }


    /**
     * Only afterTextChanged does anything. While active, it restarts the delayed task chosen by
     * action, and an action with no matching branch is ignored.
     */
    inner class MutableWatcher(private val action: String) : TextWatcher {
        private var mActive = false
        fun setActive(flag: Boolean) {
            mActive = flag
        }

        override fun beforeTextChanged(
            s: CharSequence,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            s: CharSequence,
            start: Int,
            before: Int,
            count: Int
        ) {
        }

        /**
         * Each change cancels and reposts the task, so it runs once, 800 ms after the last
         * character. A fast scanner entering "T_P_M" in one burst therefore causes a single
         * lookup.
         */
        override fun afterTextChanged(s: Editable) {
            if (mActive) {
                when (action) {
                    "inventory_financing" -> {
                        mHandler.removeCallbacks(scanTaskInvFinancing)
                        mHandler.postDelayed(scanTaskInvFinancing, 800)
                    }
                }
            }
        }
    }

    /**
     * Splits the scanned text on "_" and starts a customer lookup, or shows an error toast when
     * the text has no separator.
     */
    var scanTaskInvFinancing = Runnable {
        Timber.d("call scanTask")
        // Turned off so that clearing the field below does not schedule this task again.
        mWatcherQr.setActive(false)
        val QRstr = requireView().findViewById<EditText>(R.id.scan_code_loyalty).text.toString()
        // Scanned code parts are separated by "_"
        val arrStr = QRstr.split("_")

        Timber.d("Test arrStr$arrStr")
        var tenant: String = ""
        var mobile: String = ""
        var type: String = ""
        var pw_id: String = ""

        // Three parts fill tenant, type and mobile, and two parts fill pw_id and type. Any other
        // count above one, such as four, leaves all of them empty but still calls callCustomer.
        if (arrStr.size > 1) {
            when(arrStr.size){
                3->{
                    tenant = arrStr[0];
                    type = arrStr[1];
                    mobile = arrStr[2];
                }
            }
            when(arrStr.size){
                2->{
                    pw_id = arrStr[0];
                    type = arrStr[1];
                }
            }
            // The field is cleared while the watcher is inactive and switched back on afterwards;
            // in the reverse order, the clearing would post the task again.
            requireView().findViewById<EditText>(R.id.scan_code_loyalty).setText("")
            mWatcherQr.setActive(true)
            callCustomer(tenant, mobile, pw_id)
            Timber.d("Test strings $tenant _ $pw_id _ $mobile")
        } else {
            // A code without "_" (a single part) is cleared and rejected with the
            // cannot_use_this_payment toast, and the watcher is switched back on for the next
            // scan.
            requireView().findViewById<EditText>(R.id.scan_code_loyalty).setText("")
            mWatcherQr.setActive(true)
            Toast.makeText(
                requireContext(),
                R.string.cannot_use_this_payment,
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
