package com.fentenor.superstore.mvvm.ui.salesEntry

import android.content.Context
import android.content.DialogInterface
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentTransaction
import com.google.gson.Gson
import com.fentenor.superstore.Main2Activity
import com.fentenor.superstore.R
import com.fentenor.superstore.databinding.FragmentSalesEntryBinding
import com.fentenor.superstore.mvvm.data.dto.customer.Customer
import com.fentenor.superstore.mvvm.ui.salesEntry.adapters.ProductsAdapter
import com.fentenor.superstore.mvvm.ui.salesEntry.adapters.PromoAdapter
import com.fentenor.superstore.mvvm.ui.salesEntry.adapters.SECartAdapter
import com.fentenor.superstore.mvvm.ui.salesEntry.dialogs.CustomerSelectionDialog
import com.fentenor.superstore.utils.EndlessRecyclerOnScrollListener
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.PolicyChecker
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class SalesEntry : Hilt_SalesEntry() {

    private lateinit var binding: FragmentSalesEntryBinding
    private lateinit var adapter: ProductsAdapter
    private lateinit var cartAdapter: SECartAdapter
    private var promoAdapter: PromoAdapter? = null
    private var showPromoTab = false
    private var mHandler: Handler? = null
    private lateinit var scanTask: Runnable
    private lateinit var scanTaskCustomer: Runnable
    private var selectedUom: String? = null
    private lateinit var endlessRecyclerOnScrollListener: EndlessRecyclerOnScrollListener
    var page = 0

    companion object {
        var isPromoCallFromPayments = false
        /**
         * The flag is set before the request, so it is already true when the promo result arrives.
         */
        fun callPromoApi(salesEntryViewModel: SalesEntryViewModel, customerId: String) {
            isPromoCallFromPayments = true
            salesEntryViewModel.callPromos(customerId)
        }
    }

    private fun getCategory(
        categorySearch: String,
        flag: String
    ) {
        val map = HashMap<String, String?>()
        map["categorySearch"] = categorySearch
        map["actionFlag"] = flag
        map["category_main"] = binding.etCategory.text.toString()
        getSalesEntryViewModel().getCategory(map as Map<String, String>)
    }

    private fun callCustomerDialog() {
        val newFragment = CustomerSelectionDialog(
            { applyCustomer(it) }
        )
        newFragment.setCancelable(false)
        newFragment.show(childFragmentManager, "CustomerSelectionDialog")
    }

    private fun goToPayments() {
        val paymentsPage = SalesPayment()
        val ft: FragmentTransaction = requireActivity().supportFragmentManager.beginTransaction()

        //Setting of total amount
        var totalAmount = 0.0
        for (item in cartAdapter.items) {
            // Every cart row needs a non-null numeric unit_amt or this throws. For example, rows
            // of 12.5 and 7.5 give a total of 20.0.
            totalAmount += item.unit_amt!!.toDouble()
        }

        // Promos are checked out only when the promo tab is shown and the selected customer has an
        // id. promoAdapter must be set whenever showPromoTab is true.
        if (showPromoTab) {
            if (getSalesEntryViewModel().selectedCustomer != null && getSalesEntryViewModel().selectedCustomer!!.customer_id != null) {
                getSalesEntryViewModel().setCheckedOutPromos(promoAdapter!!.items)
                getSalesEntryViewModel().getLoyaltyNotYetSynced()
            }
        }

        getSalesEntryViewModel().setCheckedOutProducts(cartAdapter.items)
        getSalesEntryViewModel().setTotalAmount(totalAmount)
        getSalesEntryViewModel().cleanPromoLiveData()

        // Setting animation
        ft.setCustomAnimations(
            R.anim.slide_in_to_left, R.anim.slide_out_to_left,
            R.anim.slide_in_to_right, R.anim.slide_out_to_right
        )

        ft.add(R.id.fragment_container, paymentsPage)
        ft.addToBackStack(SalesPayment::class.simpleName)
        // This fragment is hidden rather than replaced, so it keeps its state. Popping the back
        // stack removes the payments page and shows this one again.
        ft.hide(this)
        ft.commit()
    }

    internal fun getLocalProducts(shouldReplace: Boolean) {
        //set progress position
        if (adapter.itemCount > 20) {
            //not empty
            binding.itemProgressBar.visibility = View.GONE
            binding.itemBottomProgressBar.visibility = View.VISIBLE
        } else {
            //empty
            binding.itemProgressBar.visibility = View.VISIBLE
            binding.itemBottomProgressBar.visibility = View.GONE
        }
        // Replacing the list restarts paging at page 1 and resets the scroll listener, so later
        // scrolls continue from the new first page.
        if (shouldReplace) {
            page = 1
            endlessRecyclerOnScrollListener.reset()
        }
        val map = HashMap<String, String?>()
        map["reference_id"] =
            if (cache.extruckInfo?.warehouse_db_name != null && PolicyChecker.getPolicy().sales_man == "true") "storewheel_inventory" else ""
        map["category"] = binding.etCategory.text.toString()
        map["sub_category"] = binding.etSubCategory.text.toString()
        map["product_type"] = binding.etProductType.text.toString()
        map["description"] = binding.etDesc.text.toString()
        map["page"] = page.toString()
        map["status"] = "active_status"
        map["uom"] = ""
        map["actionFlag"] = "get_local_product"
        map["shouldReplace"] = shouldReplace.toString()
        map["selectedUom"] = selectedUom
        map["isSelecta"] = cache.getString("company")
        Timber.d("get products>>" + Gson().toJson(map))
        getSalesEntryViewModel().getLocalProducts(map as Map<String, String>)
    }

    private fun callCustomer(qr: String?) {
        // A null or empty scan is ignored.
        if (qr != null && qr != "") {
            getSalesEntryViewModel().setScannedQrValue(qr)
            // The customer id is the text before the first underscore, or the whole code if it has
            // no underscore.
            val customerId = qr.split("_").toTypedArray()[0]

            //try get salesman id from qr code string
            val salesman_id: String
            try {
                salesman_id = if (qr.split("_").toTypedArray().size > 1) qr.split("_").toTypedArray()[2] else ""
            } catch (e: Exception) {
                e.printStackTrace()
            }

            if (customerId.isNotEmpty()) {
                getSalesEntryViewModel().getCustomerCode(customerId)
            }
        }
    }

    // Implement a warning alert to user before the price type selection is changed
    fun clrSummaryAdapterWarning() {
        // A non-empty cart needs confirmation, because accepting empties both the adapter and the
        // view model cart.
        if (cartAdapter.itemCount != 0) {
            val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
            builder.setTitle("Confirmation")
            builder.setMessage("Changing Price Implementation in the middle of Order Entry will discard previous inputs. Are you sure you want to continue?")

            builder.setPositiveButton("YES") { _: DialogInterface, _: Int ->
                cartAdapter.updateItems(emptyList())
                getSalesEntryViewModel().clearCart()
                Timber.d( "filterTask>>>clrSummaryAdapterWarning>>>HERE ")
                getLocalProducts(true)
                setPriceImplementationInMA(true)
                requestFocusScan()
            }

            builder.setNegativeButton("NO") { _: DialogInterface, _: Int ->
                setPriceImplementationInMA(false)
            }
            builder.setIcon(android.R.drawable.ic_dialog_alert).show()
        } else {
            // With an empty cart, the new price type is taken at once and the list is reloaded
            // from page 1.
            Main2Activity.previousSelectedPriceType = Main2Activity.retWsSpinnerSelected
            getLocalProducts(true)
        }
    }

    private fun setPriceImplementationInMA(isChanged: Boolean) {
        val mainActivity: Main2Activity = requireActivity() as Main2Activity
        mainActivity.setPriceImplementation(isChanged)
    }

    private fun saveAsDraft() {
        var customer = getSalesEntryViewModel().selectedCustomer
        if (customer == null)
            customer = Customer()

        //a blank company name (ignoring doubled apostrophes) takes the typed customer name, if any
        if ((customer.company_name?.replace("''", "") ?: "") == "") {
            if (binding.customerName.text.toString().trim { it <= ' ' } != "")
                customer.company_name = binding.customerName.text.toString()
        }

        getSalesEntryViewModel().saveAsDraft(customer, cartAdapter.items)
    }

    private fun requestFocusScan(){
        //fix for weird typing of scan, request focus to disable keyboard
        binding.scanCode.requestFocus()
        // Focus on the scan field must not raise the keyboard, so scanner input lands there.
        binding.scanCode.showSoftInputOnFocus = false
        GeneralUtils.hideKeyboard(binding.scanCode)
        // requireContext, requireView and requireActivity throw IllegalStateException when the
        // fragment is not attached. That exception is caught so the focus request still stands.
        try {
            //Hide soft keyboard
            val imm: InputMethodManager =
                requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(requireView().windowToken, 0)
            if (requireActivity().currentFocus != null) {
                val inputManager: InputMethodManager =
                    requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.hideSoftInputFromWindow(
                    requireActivity().currentFocus?.windowToken,
                    0
                )
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    fun loadPromo() {
        // promos are requested here only when no customer is selected
        val noCustomer = (getSalesEntryViewModel().selectedCustomer?.customer_id ?: "") == ""
        binding.clear.performClick()
        if (noCustomer) {
            getSalesEntryViewModel().callPromos("")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // onDestroy can run before binding is set, and reading it then would throw.
        if (!this::binding.isInitialized) {
            return
        }
        // The selected customer is dropped only when the name field shows one. Promo, cart and
        // event data are always cleared.
        if (binding.customerName.text.toString() != "") {
            getSalesEntryViewModel().selectedCustomer = null
            getSalesEntryViewModel().cleanCustomerLiveData()
        }
        getSalesEntryViewModel().cleanPromoLiveData()
        getSalesEntryViewModel().cleanCartLiveData()
        getSalesEntryViewModel().cleanEventsLiveData()
        getSalesEntryViewModel().setDraftIndex(-1)
    }

    inner class MutableWatcher(private val action : String) : TextWatcher {
        private var mActive = false
        fun setActive(active: Boolean) {
            mActive = active
        }

        override fun beforeTextChanged(
            charSequence: CharSequence?,
            p1: Int,
            p2: Int,
            p3: Int
        ) {
        }

        override fun onTextChanged(charSequence: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun afterTextChanged(editable: Editable?) {
            // While inactive, text changes are ignored.
            if (mActive) {
                if(action == "customer") {
                    // Removing the pending task before reposting debounces input. The task runs
                    // once, delay ms after the last change.
                    mHandler?.removeCallbacks(scanTaskCustomer)
                    mHandler?.postDelayed(scanTaskCustomer, getSalesEntryViewModel().delay)
                }else {
                    //check if scan on next line is enabled
                    if (getSalesEntryViewModel().dashboardSettings["scanner_next_line"]?.toBoolean() != true) {
                        mHandler?.removeCallbacks(scanTask)
                        mHandler?.postDelayed(scanTask, getSalesEntryViewModel().delay)
                    }
                }
            }
        }

    }

}
