package com.fentenor.superstore.mvvm.ui.salesEntry

import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.InputType
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.fentenor.superstore.R
import com.fentenor.superstore.databinding.FragmentSalesEntryBinding
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.category.Category
import com.fentenor.superstore.mvvm.data.dto.order.ProductDetails
import com.fentenor.superstore.mvvm.ui.salesEntry.adapters.SECartAdapter
import com.fentenor.superstore.mvvm.ui.salesEntry.dialogs.CategoryDialog
import com.fentenor.superstore.utils.GeneralUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.internal.Ref
import org.matomo.sdk.Tracker
import org.matomo.sdk.extra.TrackHelper
import timber.log.Timber

@AndroidEntryPoint
class SalesEntry : Hilt_SalesEntry() {

    private lateinit var binding: FragmentSalesEntryBinding

    private var tracker: Tracker? = null

    private lateinit var firebaseAnalytics: FirebaseAnalytics

    private lateinit var cartAdapter: SECartAdapter
    private var mHandler: Handler? = null
    private var mWatcher: MutableWatcher? = null
    private var mWatcherCustomer: MutableWatcher? = null

    private var showPromoTab = false

    /**
     * Chooses which scan field takes focus. The customer field is used only when
     * "scanner_customer_mode" is present and its text reads "true" in any letter case. A missing
     * or other value focuses the item field.
     */
    private val scanTask = Runnable {
        if (salesEntryViewModel.dashboardSettings["scanner_customer_mode"] != null && salesEntryViewModel.dashboardSettings["scanner_customer_mode"].toString()
                .toBoolean()
        )
            requestFocusScanCustomer()
        else
            requestFocusScan()
        // Set after the focus request, so it is true only once the task has run.
        breakfastFlag = true
    }

    private fun addProductToResult(
        result: Ref.ObjectRef<List<ProductDetails>>,
        i: String,
        value: ProductDetails
    ) {
        // plus returns a new list. Reassigning element is what lets the caller see the item
        // through the shared ref.
        result.element = result.element.plus(value)
    }

    private fun onPromoTabSwitched(index: Int) {
        // The pushed button is updated before reloading, so the tab and the list show the same
        // index.
        binding.promoTabswitchTab.setPushedButtonIndex(index)
        changeProductList(index)
    }

    private fun showProductListView(view: View) {
        binding.linProductList.visibility = View.VISIBLE
        binding.linSummaryView.visibility = View.GONE
    }

    private fun onCustomerClick(view: View) {
        callCustomerDialog()
    }


    private fun clearCustomer(view: View) {
        binding.customerName.text = ""
        binding.tvCustomerCode.text = "Customer Code: -"
        binding.tvCustomerCode.visibility = View.GONE
        // The elvis operator binds tighter than !=. So promos reset only when the promo tab is
        // shown and a customer with a non-empty id is selected. This must run before
        // selectedCustomer is cleared below, because the check reads it.
        if (showPromoTab && salesEntryViewModel.selectedCustomer?.customer_id ?: "" != "") {
            cartAdapter.items.forEach { product ->
                product.promo_discount = 0.0
                product.promo_qualifier = 0.0
            }
            // Promo fields on every cart item are zeroed first. The empty id then requests promos
            // with no customer.
            salesEntryViewModel.callPromos("")
        }
        salesEntryViewModel.selectedCustomer = null
        salesEntryViewModel.cleanCustomerLiveData()
    }


    private fun openDrawer(view: View) {
        binding.fragmentContainer.openDrawer(Gravity.START)
    }

    private fun showCategoryPicker(view: View) {
        GeneralUtils.hideKeyboard(view)
        // The picker opens only once the categories have loaded as Success with non-null data.
        // Loading, error or null data opens nothing.
        if (salesEntryViewModel.categoryLiveData.value != null) {
            val resourceCategory =
                salesEntryViewModel.categoryLiveData.value as? Resource<List<Category>>
            if (resourceCategory is Resource.Success) {
                resourceCategory.data?.let { data ->
                    CategoryDialog(
                        data,
                        "category",
                        cache
                    ).show(
                        parentFragmentManager,
                        "CategoryDialog"
                    )
                }
            }
        }
    }

    private fun showSubCategoryPicker(view: View) {
        if (salesEntryViewModel.categorySubLiveData.value != null) {
            val resourceCategory =
                salesEntryViewModel.categorySubLiveData.value as? Resource<List<Category>>
            if (resourceCategory is Resource.Success) {
                resourceCategory.data?.let { data ->
                    CategoryDialog(
                        data,
                        "sub category",
                        cache
                    ).show(
                        parentFragmentManager,
                        "CategoryDialog"
                    )
                }
            }
        }
    }

    private fun showProductTypePicker(view: View) {

        if (salesEntryViewModel.prodTypeLiveData.value != null) {
            val resourceCategory =
                salesEntryViewModel.prodTypeLiveData.value as? Resource<List<Category>>
            if (resourceCategory is Resource.Success) {
                resourceCategory.data?.let { data ->
                    CategoryDialog(
                        data,
                        "product type",
                        cache
                    ).show(
                        parentFragmentManager,
                        "CategoryDialog"
                    )
                }
            }
        }
    }


    private fun clearFilters(view: View) {
        binding.etCategory.setText("")
        binding.etSubCategory.setText("")
        binding.etProductType.setText("")
        showSearchTextView()
        getLocalProducts(true)
    }

    private fun onSaveDraftClicked(view: View) {
        // An empty cart shows a toast instead of the confirmation dialog.
        if (cartAdapter.itemCount != 0) {
            AlertDialog.Builder(requireContext()).setTitle("Confirmation")
                .setMessage("Are you sure you want to save it as draft?")
                .setPositiveButton("YES") { dialog, i -> confirmSaveDraft(dialog, i) }
                .setNegativeButton("NO", null)
                .setIcon(android.R.drawable.ic_dialog_alert).show()
        } else salesEntryViewModel.showToastMessageString(resources.getString(R.string.nothing_to_save_yet))
    }

    private fun confirmSaveDraft(dialog: DialogInterface, i: Int) {
        saveAsDraft()
    }

    private fun onCheckoutClicked(view: View) {

        // An empty cart ignores checkout with no feedback.
        if (cartAdapter.itemCount == 0) return
        // A blank customer name is the same "" that clearCustomer sets. YES opens the customer
        // dialog without going to payments. NO proceeds with no customer.
        if (binding.customerName.text.toString() == "") AlertDialog.Builder(requireContext())
            .setTitle("Confirmation")
            .setMessage("Is this a suki?")
            .setPositiveButton("YES") { dialog: DialogInterface, i: Int -> onSukiYes(dialog, i) }
            .setNegativeButton("NO") { dialog: DialogInterface, i: Int -> onSukiNo(dialog, i) }
            .setIcon(android.R.drawable.ic_dialog_alert).show()
        else goToPayments()
    }

    private fun onSukiYes(dialog: DialogInterface, i: Int) {
        callCustomerDialog()
    }

    private fun onSukiNo(dialog: DialogInterface, i: Int) {
        goToPayments()
    }

    private fun onSummaryShown(view: View) {
        val params = Bundle()
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Order Summary Screen")
        params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "MainActivity_MVVM")
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params)

        // A null cache gives null values for dimensions 6, 3 and 7.
        TrackHelper.track()
            .dimension(5, GeneralUtils.getTimestamp())
            .dimension(6, cache?.getString("is_connected", "false"))
            .dimension(3, cache?.getString("store_type", ""))
            .dimension(4, "Superstore")
            .dimension(7, cache?.getString("store_id"))
            .event("Create Sales Entry", "Order Summary")
            .path("/SalesEntryFragment")
            .with(tracker)

        binding.linProductList.visibility = View.GONE
        binding.linSummaryView.visibility = View.VISIBLE
        // Focus returns to the scan field so the next scanner input lands there.
        requestFocusScan()
    }

    private fun setupScan() {
        mWatcher = MutableWatcher("item")
        mWatcherCustomer = MutableWatcher("customer")
        // showSoftInputOnFocus needs API 21. The item field gets no keyboard through TYPE_NULL
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            binding.scanCustomer.showSoftInputOnFocus = false
        }

        binding.scanCode.setOnClickListener { hideKeyboardOnClick(it) }
        // TYPE_NULL keeps the soft keyboard from appearing, so the field receives only scanner or
        // hardware key input.
        binding.scanCode.inputType = InputType.TYPE_NULL
        binding.scanCode.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus -> onScanFocusChanged(v, hasFocus) }
        binding.scanCode.addTextChangedListener(mWatcher)
        // Both watchers are activated right after being attached. Each is tagged with which field
        // it watches.
        mWatcher?.setActive(true)
        binding.scanCode.setOnEditorActionListener { v, actionId, event ->
            onScanEditorAction(
                v,
                actionId,
                event
            )
        }

        binding.scanCustomer.setOnClickListener { hideKeyboardForCustomer(it) }
        binding.scanCustomer.setBackgroundColor(
            resources.getColor(
                R.color.bg_grey_light,
                null
            )
        )
        binding.scanCustomer.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus -> onCustomerFocusChanged(v, hasFocus) }
        binding.scanCustomer.addTextChangedListener(mWatcherCustomer)
        mWatcherCustomer?.setActive(true)
    }

    private fun hideKeyboardOnClick(it: View) {
        GeneralUtils.hideKeyboard(it)
    }

    private fun onScanFocusChanged(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            GeneralUtils.hideKeyboard(v)
            // Green marks the field that currently receives scanner input. It goes back to grey
            // when focus leaves.
            binding.scanCode.setBackgroundColor(
                resources.getColor(
                    R.color.green_button,
                    null
                )
            )
        } else {
            binding.scanCode.setBackgroundColor(
                resources.getColor(
                    R.color.bg_grey_light,
                    null
                )
            )
        }
    }

    // An Enter key from the scanner re-runs the scan task when the "scanner_next_line" setting is on
    private fun onScanEditorAction(v: TextView, actionId: Int, event: KeyEvent): Boolean {
        // Action id 0 is what a hardware key such as the scanner's Enter produces. Every such
        // event is consumed by returning true, whether or not the task runs.
        if (actionId == 0) {
            if (event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER) {

                val enabled =
                    if (salesEntryViewModel.dashboardSettings["scanner_next_line"] != null)
                        salesEntryViewModel.dashboardSettings["scanner_next_line"].toString()
                            .toBoolean()
                    else false
                if (enabled) {
                    // Removing before posting leaves at most one pending scan task when Enter
                    // repeats quickly.
                    mHandler?.removeCallbacks(scanTask)
                    mHandler?.post(scanTask)
                }
            }
            return true
        } else {
            Timber.d("Test this  $actionId $event")
        }
        return false
    }

    private fun hideKeyboardForCustomer(it: View) {
        GeneralUtils.hideKeyboard(it)
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(it.windowToken, 0)
        // The keyboard is hidden a second time through the focused view's token, which may belong
        // to a different view than the one clicked.
        if (it.findFocus() != null) {
            val imm2 =
                requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm2.hideSoftInputFromWindow(
                it.findFocus().windowToken, 0
            )
        }
    }

    private fun onCustomerFocusChanged(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            GeneralUtils.hideKeyboard(v)
            binding.scanCustomer.setBackgroundColor(
                resources.getColor(
                    R.color.green_button,
                    null
                )
            )
        } else {
            binding.scanCustomer.setBackgroundColor(
                resources.getColor(
                    R.color.bg_grey_light,
                    null
                )
            )
        }
    }

}
