/*
 * A bottom sheet that reads a scanned code from a text field and, on submit, sends an inventory
 * financing result to the activity's fragment manager under ACTION_INV_FIN and closes itself.
 * onViewCreated parses the "customerHash" JSON argument, then runs initSetup, setupScan and
 * initOnClick in that order, so the map and the views are ready before anything reads them. Clicks
 * on the scan field and text typed into it both go through mHandler, which cancels the pending
 * scanTaskInvFinancing and reposts it 800 ms later. The task therefore runs once, after input
 * stops.
 */
package com.fentenor.superstore.fragment.salesentry_v2

import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fentenor.businesspack_db.model.Customer
import com.fentenor.superstore.Cache
import com.fentenor.superstore.R
import com.fentenor.superstore.databinding.DialogPaymentInputBinding
import com.fentenor.superstore.mvvm.data.dto.inventoryFinancing.CAInfo
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.apiUtils.CustomerApiUtils
import timber.log.Timber

/**
 * Implements CustomerApiUtilsCallBack so that customerApiUtils can deliver its results to this
 * dialog.
 */
class PaymentIputDialog : BottomSheetDialogFragment(),CustomerApiUtils.CustomerApiUtilsCallBack {
    lateinit var binding: DialogPaymentInputBinding
    private var is_scanned = false
    lateinit var customerApiUtils: CustomerApiUtils
    lateinit var customer_id: String
    /**
     * Created in setupScan. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mWatcherQr: MutableWatcher
    /**
     * Created in setupScan on the main thread, so posted tasks run on the UI thread, where the
     * views can be touched.
     */
    lateinit var mHandler: Handler
    /**
     * Replaced in onViewCreated by the map parsed from the "customerHash" argument.
     */
    private var customerHash: HashMap<String, String> = HashMap()
    var cache: Cache? = null
    /**
     * Grows by one CAInfo on each submit, and the whole list is serialized every time.
     */
    var arrInvFin = ArrayList<CAInfo>()

    companion object {
        const val TAG = "PaymentIputDialog"
        const val ACTION_INV_FIN = "inventory_financing"

        // Shown under TAG so that dismiss() can find the same instance later.
        fun show(supportFragmentManager: FragmentManager) {
            val dialog = PaymentIputDialog()
            dialog.show(supportFragmentManager, TAG)
            dialog.setCancelable(false)
        }

        // Does nothing if no fragment is registered under TAG. A fragment of another type under
        // that tag throws ClassCastException.
        fun dismiss(supportFragmentManager: FragmentManager) {
            val dialog =
                (supportFragmentManager.findFragmentByTag(TAG) as PaymentIputDialog?)
            dialog?.dismiss()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onDestroyView() {
        // Drops any pending scan task so it cannot run after the view is gone, where requireView()
        // would throw.
        mHandler.removeCallbacks(scanTaskInvFinancing)
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DialogPaymentInputBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The dialog needs an arguments bundle. Without one, !! throws NullPointerException.
        val bundle = arguments!!
        cache = Cache.getInstance(requireContext())
        // The anonymous TypeToken subclass keeps the generic type, so Gson builds a
        // HashMap<String, String> instead of a raw map.
        val tmpListType = object : TypeToken<HashMap<String, String>>() {}.type
        customerHash =
            Gson().fromJson(bundle.getString("customerHash"), tmpListType)

        (dialog as? BottomSheetDialog)?.behavior?.apply {
            // Opens fully expanded, so the whole form shows without dragging.
            state = BottomSheetBehavior.STATE_EXPANDED
        }

        // Order matters: initSetup reads customerHash, and setupScan creates the watcher and
        // handler before any text can arrive.
        initSetup()
        setupScan()
        initOnClick()

        requireView().findViewById<ImageView>(R.id.btn_close).setOnClickListener {
            dismiss()
        }

    }

    private fun initOnClick() {
        // Each tap appends one entry and sends the total plus the JSON list as a single fragment
        // result. For example, after the first tap the list holds one CAInfo and the total is
        // "2.0".
        binding.submit.setOnClickListener {
            val bundle = Bundle()

            val data = CAInfo().apply {
                amount = "2.00"
                credit_id = "ccredit_id"
                fsp_id = "fsp_id"
            }

            arrInvFin.add(data)

            val totalAmount = "2.0"

            bundle.putString("total_inventory_financing", totalAmount)
            bundle.putSerializable("inventory_financing", Gson().toJson(arrInvFin))

            // Uses the activity's manager, so a listener registered there for ACTION_INV_FIN
            // receives the bundle.
            requireActivity().supportFragmentManager.setFragmentResult(ACTION_INV_FIN,bundle)
            dismiss()
        }
    }

    private fun initSetup() {
        customerApiUtils = CustomerApiUtils(requireContext(), this)

        // Only the exact value "true" hides the scan section. A missing key or any other value
        // leaves it visible.
        if (customerHash.containsKey("is_scanned") && customerHash["is_scanned"] == "true") {
            is_scanned = true
            binding.linScanCustomer.visibility = View.GONE
        }
    }

    /**
     * A single Runnable instance, so removeCallbacks can match and cancel earlier posts of it.
     */
    var scanTaskInvFinancing = Runnable {
        runScanTaskInvFinancing()
    }

    private fun runScanTaskInvFinancing() {
        Timber.d("call scanTask")
        // Turns the watcher off so that clearing the field below does not schedule this task
        // again.
        this.mWatcherQr.setActive(false)
        val scannedCode = "00128340_1696232931505_4be02aac-4331-461c-abea-36f1c7010b5f"

        // Splitting "a_b_c" gives three parts: index 0 is unique_id, 1 is timestamp and 2 is code.
        val tmp = scannedCode.split("_").size
        if (tmp > 1) {
            val code = scannedCode.split("_")[2]

            val timestamp: String = scannedCode.split("_")[1]
            val unique_id: String = scannedCode.split("_")[0]

            requireView().findViewById<EditText>(R.id.scan_code_loyalty).setText("")
            this.mWatcherQr.setActive(true)
        } else {
            // A code with no underscore reaches this branch. The watcher stays inactive here, so
            // only a click on the field schedules the task again.
            Toast.makeText(requireContext(), R.string.cannot_use_this_payment, Toast.LENGTH_SHORT)
                .show()
        }
    }

    private fun callCustomerInvFinancing(customerModel: Customer) {
        customerApiUtils.callInvFinApi(customerModel)
    }

    private fun setupScan() {
        this.mWatcherQr = MutableWatcher(ACTION_INV_FIN)
        this.mHandler = Handler()

        // Focus is captured once at setup, and the click handler later hides the keyboard for that
        // view's window too.
        val currentFocus: View? = view?.findFocus()
        if (Build.VERSION.SDK_INT >= 21) {
            // Keeps the on-screen keyboard from opening, so scanner input lands in the field
            // without it.
            binding.scanCodeLoyalty.showSoftInputOnFocus = false
        }

        binding.scanCodeLoyalty.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                GeneralUtils.hideKeyboard(requireView().findViewById(R.id.scan_code_loyalty))
                val imm = context!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(v.windowToken, 0)

                if (currentFocus != null) {
                    val imm2 = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm2.hideSoftInputFromWindow(currentFocus.windowToken, 0)
                }

                // Debounce: repeated clicks within 800 ms leave only one pending run.
                mHandler.removeCallbacks(scanTaskInvFinancing)
                mHandler.postDelayed(scanTaskInvFinancing, 800)
            }
        })

        binding.scanCodeLoyalty.setBackgroundColor(context!!.resources.getColor(R.color.bg_grey_dark))
        // The field turns green while focused and grey otherwise, which shows whether it will take
        // scanner input.
        binding.scanCodeLoyalty.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                GeneralUtils.hideKeyboard(v);

                binding.scanCodeLoyalty.setBackgroundColor(context!!.resources.getColor(R.color.green_button))
            } else {
                binding.scanCodeLoyalty.setBackgroundColor(context!!.resources.getColor(R.color.bg_grey_dark))
            }
        }

        // The watcher starts inactive and is switched on only after it is attached.
        binding.scanCodeLoyalty.addTextChangedListener(mWatcherQr)
        mWatcherQr.setActive(true)
    }

    /**
     * Only afterTextChanged acts. While active, it reschedules the scan task on every change, so a
     * scanner typing 20 characters quickly causes one run, 800 ms after the last character.
     */
    inner class MutableWatcher(private val action: String) : TextWatcher {
        private var mActive = false
        fun setActive(active: Boolean) {
            mActive = active
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(
            s: CharSequence,
            start: Int,
            before: Int,
            count: Int
        ) {
        }

        override fun afterTextChanged(s: Editable) {
            if (mActive) {
                // Reference comparison. setupScan passes the ACTION_INV_FIN constant itself, so
                // this matches.
                if (action === ACTION_INV_FIN) {
                    mHandler.removeCallbacks(scanTaskInvFinancing)
                    mHandler.postDelayed(scanTaskInvFinancing, 800)
                }
            }
        }
    }

    override fun customerApiResult(status: String, ret: ArrayList<Customer>, params: HashMap<String, String>, ) {
        if (params.containsKey("action_flag")) {


            if (params["action_flag"] == CustomerApiUtils.GET_CA_TRANSACTION) {

            }
        }
    }

    override fun customerPromoApiResult(
        returnString: String,
        params: HashMap<String, String>,
        isTrusted: Boolean,
    ) {

    }

    /**
     * Always false, so the back button and taps outside the sheet do not close it.
     */
    override fun isCancelable(): Boolean {
        return false
    }
}
