/*
 * Shows a full-height bottom sheet where the user searches for a customer and picks one, loading
 * results 20 at a time as the list scrolls. Once the view exists, it subscribes to the view model,
 * wires the buttons and list, then requests page 1. Each request is built from cached credentials
 * and the search text. Results come back through handleDataResult, which converts the untyped
 * payload into Customer objects and either replaces or extends the list depending on mPage. A
 * choice is handed to onSelect and the sheet closes.
 */
package com.fentenor.superstore.mvvm.ui.ui_common

import android.app.Dialog
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.R
import com.fentenor.superstore.databinding.FragmentCustomerSearchBinding
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.dto.customer.Customer
import com.fentenor.superstore.mvvm.utils.SingleEvent
import com.fentenor.superstore.mvvm.utils.observe
import com.fentenor.superstore.mvvm.utils.showToast
import com.fentenor.superstore.utils.EndlessRecyclerOnScrollListener
import com.fentenor.superstore.utils.ProgressDialogUtils
import dagger.hilt.android.AndroidEntryPoint
import java.lang.reflect.Type

/**
 * onSelect receives the tapped customer, or null when the select-all button is used.
 */
@AndroidEntryPoint
class CustomerSearch(
    private val onSelect: (Customer?) -> Unit
) : Hilt_CustomerSearch() {

    private val customerViewModel: CustomerSearchViewModel by viewModels()
    private lateinit var binding: FragmentCustomerSearchBinding
    private lateinit var cache: Cache
    val moshi: Moshi = Moshi.Builder().build()
    lateinit var adapter: CustomerSearchRecyclerViewAdapter
    /**
     * Page 1 replaces the list and higher pages are appended to it; the filter button sets this
     * back to 1.
     */
    private var mPage: Int = 1
    lateinit var endlessRecyclerOnScrollListener: EndlessRecyclerOnScrollListener

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCustomerSearchBinding.inflate(inflater, container, false)
        // The window background is made transparent and its title is removed, so only the inflated
        // layout is drawn.
        dialog?.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.requestFeature(Window.FEATURE_NO_TITLE)
        }

        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Runs once the sheet is shown. The peek height is set to the full screen height so the
        // sheet opens fully expanded rather than half-height. The !! throws if the
        // design_bottom_sheet view cannot be found.
        dialog.setOnShowListener {
            val d = it as BottomSheetDialog
            val bottomSheet =
                d.findViewById<View>(R.id.design_bottom_sheet)
            val behaviour = BottomSheetBehavior.from(bottomSheet!! as FrameLayout)
            behaviour.peekHeight = Resources.getSystem().displayMetrics.heightPixels
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
            behaviour.isDraggable = true
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Later steps depend on earlier ones: initFetchCustomer reads cache and handleDataResult
        // uses the adapter, so the fetch comes last.
        observe(this, customerViewModel.liveData) {
            handleDataResult(it)
        }
        observeToast(customerViewModel.showToast)

        cache = Cache.getInstance(requireContext())
        initOnClick()
        initRecyclerview()
        initFetchCustomer()
    }

    private fun observeToast(event: LiveData<SingleEvent<Any>>) {
        showToast(binding.root, this, event, 0)
    }

    /**
     * The cached user id, token and store id must all be present, or !! throws. The search key is
     * added only when the trimmed text is non-empty, but the untrimmed text is what gets sent. For
     * example, "  " adds no key, while " Ann " is sent unchanged.
     */
    private fun initFetchCustomer() {
        val map = HashMap<String, String>()
        map.put("user_id", cache.getString(Cache.CACHE_USER_ID)!!)
        map.put("token", cache.getString(Cache.CACHE_TOKEN)!!)
        map.put("db_identifier", Constants.getDbIdentifier())
        map.put("api_type", "mobile")
        map.put("mobile", "1")
        map.put("page", mPage.toString())
        map.put("limit", "20")
        map.put("actionFlag", GET_CUSTOMER)
        map.put("store_id", cache.getString(Cache.STORE_ID)!!)
        if (binding.tvSearch.text.toString().trim().isNotEmpty()) {
            map.put("search", binding.tvSearch.text.toString())
        }
        customerViewModel.getCustomer(map)
    }

    private fun initRecyclerview() {
        val llManager = LinearLayoutManager(requireContext())
        binding.recyclerview.layoutManager = llManager

        // Tapping a row passes that customer to onSelect and then closes the sheet.
        adapter =
            CustomerSearchRecyclerViewAdapter(context, "") {
                onSelect(it)
                dismiss()
            }

        // The page number is raised before fetching, so reaching the end once requests page 2 with
        // the current search text.
        endlessRecyclerOnScrollListener = object : EndlessRecyclerOnScrollListener(llManager) {
            override fun onLoadMore() {
                mPage++
                initFetchCustomer()
            }
        }

        adapter.onAttachedToRecyclerView(binding.recyclerview)
        binding.recyclerview.adapter = adapter
        binding.recyclerview.addOnScrollListener(endlessRecyclerOnScrollListener)
    }

    private fun initOnClick() {
        // A null selection is passed to the caller.
        binding.btnSelectAll.setOnClickListener {
            onSelect(null)
            dialog?.dismiss()
        }

        binding.linBtnBack.setOnClickListener {
            dialog?.dismiss()
        }

        // Starts a new search: it empties the list, resets the scroll listener so load-more can
        // fire again, and returns to page 1 before fetching.
        binding.btnFilter.setOnClickListener {
            adapter.updateItems(arrayListOf())
            adapter.notifyDataSetChanged()
            endlessRecyclerOnScrollListener.reset()
            binding.recyclerview.scrollToPosition(0)
            mPage = 1
            initFetchCustomer()
        }
    }

    /**
     * Loading shows a progress dialog that cannot be cancelled. Success and DataError close it,
     * and any other state is ignored.
     */
    private fun handleDataResult(resource: Resource<DynamicResponseAny>) {

        when (resource) {

            is Resource.Loading -> {
                ProgressDialogUtils.showDialog(
                    "Loading. Please wait..",
                    requireActivity(),
                    false
                )
            }

            is Resource.Success -> {
                ProgressDialogUtils.dismissDialog()
                resource.data?.let { res ->
                    binding.loaderLayout.visibility = View.GONE

                    // Only responses tagged with this fetch's action flag are used. Because
                    // j_return is untyped, it is written back to JSON and then parsed as
                    // List<Customer>. The !! throws if that parse yields null.
                    if (res.actionFlag == GET_CUSTOMER) {
                        val listAdapter: JsonAdapter<List<*>> = moshi.adapter(List::class.java)
                        val json: String = listAdapter.toJson(res.j_return)
                        val type: Type = Types.newParameterizedType(List::class.java, Customer::class.java)
                        val adapter: JsonAdapter<List<Customer>> = moshi.adapter(type)
                        val list = adapter.fromJson(json)!!

                        val currentItems = arrayListOf<Customer>()
                        // With 20 rows shown and 20 arriving for page 2, the adapter ends up with
                        // 40. On page 1, only the new rows are kept.
                        if(mPage != 1) {
                            currentItems.addAll(this.adapter.getItems())
                        }
                        currentItems.addAll(list)

                        this.adapter.updateItems(currentItems)
                        binding.recyclerview.visibility = View.VISIBLE
                    }
                }
            }

            is Resource.DataError -> {
                ProgressDialogUtils.dismissDialog()
                // A toast is shown only when an error code is present; otherwise the error passes
                // silently.
                resource.errorCode?.let {
                    customerViewModel.showToastMessage(it)
                }
            }

            else -> {}
        }
    }


    /**
     * GET_CUSTOMER is sent as the request's actionFlag and also matched against the response's
     * actionFlag.
     */
    companion object {
        val TAG = "CustomerSearch"
        val GET_CUSTOMER = "get_customer"
    }


}
