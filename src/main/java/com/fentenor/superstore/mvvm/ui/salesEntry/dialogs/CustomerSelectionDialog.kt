/*
 * Shows a full-height bottom sheet where the user picks a customer in one of three ways: tapping a
 * row in a paged, searchable list, adding a new customer by the typed name, or scanning a code
 * into a dedicated field. Typing in the search box restarts the list from page 1, and scrolling
 * near the end fetches the next page and appends it. Text arriving in the scan field is debounced
 * through a main-thread Handler, then cleared and sent to the view model for a lookup. Two
 * LiveData streams deliver results: one fills the list, the other returns the scanned customer.
 * Every successful choice calls the supplied callback and then dismisses the dialog.
 */
package com.fentenor.superstore.mvvm.ui.salesEntry.dialogs

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.Toast

import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.fentenor.superstore.R
import com.fentenor.superstore.databinding.FragmentCustomerSelectionBinding
import com.fentenor.superstore.dialog.SettingInfoDialog
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.customer.Customer
import com.fentenor.superstore.mvvm.ui.salesEntry.SalesEntryViewModel
import com.fentenor.superstore.mvvm.ui.salesEntry.adapters.CustomerAdapter
import com.fentenor.superstore.mvvm.utils.SingleEvent
import com.fentenor.superstore.mvvm.utils.observe
import com.fentenor.superstore.mvvm.utils.showToast
import com.fentenor.superstore.utils.EndlessRecyclerOnScrollListener
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.ProgressDialogUtils

import dagger.hilt.android.AndroidEntryPoint

import timber.log.Timber

@AndroidEntryPoint
class CustomerSelectionDialog(): Hilt_CustomerSelectionDialog() {
    // The no-argument constructor lets the system recreate the dialog; the callback cannot be kept
    // in the arguments, so a recreated dialog has none.
    constructor(onItemClicked: (customer: Customer) -> Unit) : this() {
        this.onItemClicked = onItemClicked
    }

    /**
     * Receives the chosen customer. Calling it before it has been assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var onItemClicked: (customer: Customer) -> Unit

    private lateinit var binding: FragmentCustomerSelectionBinding
    /**
     * by viewModels() scopes this instance to the dialog fragment itself, so its state is not
     * shared with the host screen's view model.
     */
    private val salesEntryViewModel: SalesEntryViewModel by viewModels()
    private lateinit var adapter: CustomerAdapter
    /**
     * One-based page index for the list query. It is reset to 1 on every fresh search and
     * increased by one each time more items are loaded.
     */
    var page: Int = 1
    private lateinit var endlessRecyclerOnScrollListener: EndlessRecyclerOnScrollListener

    /**
     * Created in onViewCreated on the main looper. It is used only to schedule and cancel
     * scanTaskCustomer.
     */
    private var mHandler: Handler? = null
    private var mWatcherCustomer: MutableWatcher? = null

    // Runs once scanner input has settled: clears the field and looks up the scanned code
    private val scanTaskCustomer = Runnable {
        Timber.d("Test enter here")
        // The watcher is switched off so that clearing the field at the next step does not
        // schedule this task again. It is switched back on right after.
        mWatcherCustomer?.setActive(false)
        Timber.d("Test ${binding.scanCustomer.text}")
        // An empty field yields an empty string, and callCustomer then does nothing with it.
        val scan = if(binding.scanCustomer.text.toString() != ""){
            binding.scanCustomer.text.toString()
        }else{
            ""
        }
        binding.scanCustomer.setText("")
        mWatcherCustomer?.setActive(true)
        callCustomer(scan)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast assumes the superclass builds a BottomSheetDialog; otherwise it throws
        // ClassCastException.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener {
            val bottomSheetDialog = it as BottomSheetDialog
            // The sheet container can only be found once the dialog is shown, which is why this
            // work runs in the show listener.
            val bottomSheetInternal = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            bottomSheetInternal.setBackgroundResource(R.drawable.custom_rounded_top_border)
            val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetInternal)
            val displayMetrics = Resources.getSystem().displayMetrics
            // The peek height is set to the full screen height, and the sheet is forced expanded
            // and made non-draggable, so the user cannot drag it down to collapse or dismiss it.
            bottomSheetBehavior.peekHeight = displayMetrics.heightPixels
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheetBehavior.isDraggable = false
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCustomerSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The handler is created first so the scan watcher registered in initComponents can use
        // it. initComponents must also run before getCustomers, because getCustomers resets the
        // lateinit scroll listener.
        mHandler = Handler(Looper.getMainLooper())

        initComponents()
        initObservers()
        getCustomers(true)
    }

    override fun onDestroyView() {
        // Cancels a scan lookup that is still pending, so it cannot run against the binding after
        // the view is gone.
        mHandler?.removeCallbacks(scanTaskCustomer)
        super.onDestroyView()
    }

    private fun initComponents() {
        binding.linBtnBack.setOnClickListener {
            dismiss()
        }
        binding.btnAdd.setOnClickListener {
            // Blank search text is ignored. Otherwise a new Customer carrying only the typed name
            // is passed back.
            if(binding.etCustomerSearch.text.toString() != ""){
                val customer = Customer()
                customer.customerName = binding.etCustomerSearch.text.toString()
                onItemClicked(customer)
                dismiss()
            }
        }
        binding.linBtnInfo.setOnClickListener {
            // The info dialog is given the key "qr_scan", cannot be cancelled by touching outside,
            // and lives in this dialog's child fragment manager.
            val dialog = SettingInfoDialog("qr_scan")
            dialog.isCancelable = false
            dialog.show(
                childFragmentManager,
                this::class.java.simpleName
            )
        }
        binding.etCustomerSearch.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Every edit starts a new query from page 1 that replaces the current list.
                getCustomers(true)
            }

        })
        val linear = LinearLayoutManager(requireContext())
        binding.reclerviewCustomer.layoutManager = linear
        adapter = CustomerAdapter {
            onItemClicked(it)
            dismiss()
        }
        endlessRecyclerOnScrollListener = object: EndlessRecyclerOnScrollListener(linear){
            override fun onLoadMore() {
                // The page is incremented before the call, so the request asks for the next page
                // and its result is appended to the list.
                page += 1
                getCustomers(false)
            }
        }
        adapter.onAttachedToRecyclerView(binding.reclerviewCustomer)
        binding.reclerviewCustomer.adapter = adapter
        binding.reclerviewCustomer.addOnScrollListener(endlessRecyclerOnScrollListener)
        setupScan()
        requestScanFocus()
    }

    private fun setupScan() {
        mWatcherCustomer = MutableWatcher()
        // TYPE_NULL stops the soft keyboard from editing the field, so text reaches it only
        // through key events.
        binding.scanCustomer.inputType = InputType.TYPE_NULL

        binding.scanCustomer.setOnClickListener { v ->
            GeneralUtils.hideKeyboard(v)
            val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(v.windowToken, 0)
            if (v.findFocus() != null) {
                val inputManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.hideSoftInputFromWindow(v.findFocus().windowToken, 0)
            }
        }
        // The field is grey when idle and turns green while focused, which shows whether input
        // will land in it.
        binding.scanCustomer.setBackgroundColor(resources.getColor(R.color.bg_grey_light, null))
        binding.scanCustomer.onFocusChangeListener = object :
            View.OnFocusChangeListener {
            override fun onFocusChange(view: View?, hasFocus: Boolean) {
                if (hasFocus) {
                    GeneralUtils.hideKeyboard(view)
                    binding.scanCustomer.setBackgroundColor(resources.getColor(R.color.green_button, null))
                } else {
                    binding.scanCustomer.setBackgroundColor(resources.getColor(R.color.bg_grey_light, null))
                }
            }
        }
        binding.scanCustomer.addTextChangedListener(mWatcherCustomer)
        // The watcher reacts only after this call; until then, text changes are ignored.
        mWatcherCustomer?.setActive(true)
    }
    private fun requestScanFocus(){
        // The scan field takes focus when the dialog opens, so incoming key input goes there
        // rather than into the search box. The calls that follow hide any soft keyboard.
        binding.scanCustomer.requestFocus()

        GeneralUtils.hideKeyboard(binding.etCustomerSearch)

        binding.scanCustomer.showSoftInputOnFocus = false

        GeneralUtils.hideKeyboard(binding.scanCustomer)
        // requireView and requireActivity throw IllegalStateException when the fragment is
        // detached; that case is caught and only logged.
        try {
            val inputMethodManager: InputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(requireView().windowToken, 0)
            if (requireActivity().currentFocus != null) {
                val inputManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.hideSoftInputFromWindow(requireActivity().currentFocus?.windowToken, 0)
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    private fun initObservers() {
        // custLiveData feeds the paged list, and custScanLiveData carries the result of a scan
        // lookup.
        observe(this, salesEntryViewModel.custLiveData, ::handleResult)
        observe(this, salesEntryViewModel.custScanLiveData, ::handleRes)
        observeToast(salesEntryViewModel.showToast)
    }

    private fun observeToast(event: LiveData<SingleEvent<Any>>){
        binding.root.showToast(this, event, Toast.LENGTH_SHORT)
    }

    private fun handleResult(it: Resource<List<Customer>>){
        when(it){
            is Resource.Success -> {
                // A success that carries no data returns early and leaves the list unchanged.
                var list = it.data ?: return

                /**
                 * shouldReplaceList false means we will add list to existing list
                 */

                Timber.d("test customer ${Gson().toJson(list)}")
                // When the flag is false, the new page is appended. For example, 20 items already
                // shown plus a second page of 20 gives 40 items. When it is true, the new items
                // replace the list.
                val shouldReplaceList = salesEntryViewModel.shouldReplaceList
                if(!shouldReplaceList){
                    list = adapter.items + list
                }
                adapter.updateItems(list)
            }
            is Resource.DataError -> {
                Timber.d("cant get customers")
            }
            is Resource.Loading -> {
                Timber.d("getting customers>>>")
            }
            else -> {}
        }
    }

    private fun handleRes(it: Resource<List<Customer>>) {
        when(it){
            is Resource.Success ->{
                // The progress dialog is shown while loading and dismissed on every other outcome.
                ProgressDialogUtils.dismissDialog()

                val data = it.data
                if(data != null){
                    if(data.isNotEmpty()){
                        // Only the first match is used. An empty result shows a toast and keeps
                        // the dialog open.
                        val cust = data[0]
                        onItemClicked(cust)
                        dismiss()
                    }else{
                        Toast.makeText(requireContext(), "Customer not found", Toast.LENGTH_SHORT).show()
                    }
                }
            }
            is Resource.DataError -> {
                ProgressDialogUtils.dismissDialog()

                Timber.d("cant get customers")
            }
            is Resource.Loading -> {
                ProgressDialogUtils.showDialogMvvm("Getting Customer...", requireContext(), false)
            }
            else -> {
                ProgressDialogUtils.dismissDialog()
            }
        }


    }

    private fun getCustomers(shouldReplace: Boolean){
        if(shouldReplace){
            // Resetting both the page and the scroll listener lets endless scrolling start again
            // from the top of the new results.
            page = 1
            endlessRecyclerOnScrollListener.reset()
        }
        // Sends the current search text, the page and whether the result should replace the list.
        salesEntryViewModel.getCustomers(binding.etCustomerSearch.text.toString(), page, shouldReplace)
    }

    private fun callCustomer(code: String?){
        if(code != null && code != ""){
            // The full scanned value is stored in the view model, but the lookup uses only the
            // text before the first underscore. For example, "AB_12" looks up "AB", while "_12"
            // yields an empty string and no lookup.
            salesEntryViewModel.setScannedQrValue(code)
            val scan = code.split("_")[0]
            if(scan.isNotEmpty()){
                salesEntryViewModel.getCustomerScan(scan)
            }
        }
    }

    /**
     * Debounces edits to the scan field so that a burst of characters triggers a single lookup.
     */
    inner class MutableWatcher: TextWatcher{
        private var mActive = false

        fun setActive(active: Boolean) {
            mActive = active
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            // Each change cancels any pending task and schedules a new one after the view model's
            // delay. Characters that arrive closer together than that delay therefore produce one
            // lookup, which runs once input pauses.
            if(mActive){
                mHandler?.removeCallbacks(scanTaskCustomer)
                mHandler?.postDelayed(scanTaskCustomer, salesEntryViewModel.delay)
            }
        }
    }

    companion object{
        /**
         * A fixed name for this dialog, usable as a fragment tag.
         */
        const val TAG = "CustomerSelectionDialog"
    }
}
