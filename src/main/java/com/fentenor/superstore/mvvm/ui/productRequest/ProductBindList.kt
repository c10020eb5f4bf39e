/*
 * Lets the user bind a pending product request, received as a JSON argument, to an existing
 * inventory item picked from a paged, searchable list. Inventory is fetched from the shared view
 * model in pages of 20 and appended as the list scrolls. Tapping a row asks for confirmation and
 * then posts an update that marks the request "Existing" with the chosen item's description and
 * SKU. Both kinds of response arrive on one LiveData observer and are told apart by their
 * actionFlag. A successful update closes the fragment through backRun.
 */
package com.fentenor.superstore.mvvm.ui.productRequest

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.R
import com.fentenor.superstore.databinding.FragmentProductBindListBinding
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.dto.eodselecta.Inventory
import com.fentenor.superstore.mvvm.data.dto.productRequest.ProductRequest
import com.fentenor.superstore.mvvm.utils.observe
import com.fentenor.superstore.utils.EndlessRecyclerOnScrollListener
import com.fentenor.superstore.utils.PolicyChecker
import com.fentenor.superstore.utils.ProgressDialogUtils

import dagger.hilt.android.AndroidEntryPoint

import timber.log.Timber

@AndroidEntryPoint
class ProductBindList : Hilt_ProductBindList() {

    /**
     * Scoped to the host activity, so its liveData is shared with other fragments of that
     * activity; handleDataResult acts only on the two actionFlag values below.
     */
    private val productRequestViewModel: ProductRequestViewModel by activityViewModels()
    private val moshi: Moshi = Moshi.Builder().build()

    companion object {
        const val TAG = "ProductBindList"
        // Sent as actionFlag in each request and read back from the response's actionFlag to route
        // the result in handleDataResult.
        const val GET_INVENTORY: String = "get_inv"
        const val UPDATE_PRODUCT_REQ: String = "update_request"

    }

    lateinit var binding: FragmentProductBindListBinding
    lateinit var adapter: ProductBindAdapter
    private lateinit var cache: Cache
    private lateinit var mLayoutManager: LinearLayoutManager
    private lateinit var endlessRecyclerOnScrollListener: EndlessRecyclerOnScrollListener
    /**
     * One-based page of the inventory list; page 1 replaces the adapter's items, and any later
     * page is appended to them.
     */
    private var mPage: Int = 1
    /**
     * Set only when the "productRequest" argument is present; the row click handler reads it, so
     * tapping a row without that argument throws UninitializedPropertyAccessException.
     */
    lateinit var createdProductRequest: ProductRequest


    //region FRAGMENT LIFECYCLE
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentProductBindListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        cache = Cache.getInstance(requireContext())

        if (arguments != null) {
            if (requireArguments().containsKey("productRequest")) {
                val moshi: Moshi = Moshi.Builder().build()
                // The non-null assertion throws if the stored JSON decodes to null.
                createdProductRequest = moshi.adapter<ProductRequest>(ProductRequest::class.java).fromJson(requireArguments().getString("productRequest",""))!!
            }
        }
        // Observers and the adapter are set up before the first getProducts call, because
        // handleDataResult reads adapter.items when the first page arrives.
        initObservers()
        initRecyclerview()
        initListeners()
        getProducts()
    }
    //endregion

    //region INITS
    private fun initListeners(){
        binding.linBtnBack.setOnClickListener {
            backRun.run()
        }

        binding.searchBtn.setOnClickListener {
            returnRun.run()
        }

    }

    private fun initRecyclerview() {
        // The request button, like the customer_id filter in getProducts, depends on the same
        // policy flag being the string "true".
        if (PolicyChecker.policy.kabisig == "true") binding.btnRequest.visibility = View.VISIBLE
        mLayoutManager = LinearLayoutManager(context)
        endlessRecyclerOnScrollListener = object : EndlessRecyclerOnScrollListener(mLayoutManager) {
            override fun onLoadMore() {
                // Each scroll-triggered load asks for the next page; for example, after page 1 is
                // shown, the next call requests page 2 with the same search text.
                mPage ++
                getProducts()
            }
        }
        binding.recyclerview.layoutManager = mLayoutManager
        binding.recyclerview.addOnScrollListener(endlessRecyclerOnScrollListener)
        // The chosen row's description and SKU are copied into createdProductRequest only after
        // the user confirms, and the confirmation text shows both descriptions.
        adapter = ProductBindAdapter { data ->
            val runnable = Runnable {
                createdProductRequest.binded_description = data!!.description
                createdProductRequest.sku = data.sku
                createdProductRequest.status = "Existing"
                callUpdateProductRequest(createdProductRequest)
            }
            confirmPopup(runnable,createdProductRequest.description + " to " + data!!.description)

        }
        binding.recyclerview.adapter = adapter
    }

    /**
     * Builds a fresh request that carries only the fields the update needs, taking the user id
     * from the cache and not from the original request.
     */
    fun callUpdateProductRequest(data: ProductRequest) {
        val request = ProductRequest()
        request.db_identifier = Constants.getDbIdentifier()
        request.mobile = "1"
        request.status = data.status
        request.product_request_id = data.product_request_id
        request.binded_description = data.binded_description
        request.sku = data.sku

        request.user_id = cache.getString(Cache.CACHE_USER_ID)
        request.store_id = data.store_id


        request.actionFlag = UPDATE_PRODUCT_REQ
        productRequestViewModel.postProductRequestApproval(request)
    }

    private fun initObservers() {
        observe(productRequestViewModel.liveData, ::handleDataResult)
    }

    private fun handleDataResult(it: Resource<DynamicResponseAny>) {
        when (it) {
            is Resource.Loading -> {
                ProgressDialogUtils.showDialog("Loading. Please wait..", requireActivity(), false)
            }
            is Resource.Success -> {
                ProgressDialogUtils.dismissDialog()
                // A success with null data still dismisses the progress dialog and then stops.
                val data = it.data ?: return

                when (data.actionFlag) {
                    UPDATE_PRODUCT_REQ -> {
                        // Only an explicit "error" status shows a toast; any other status,
                        // including null, is treated as success, and pressing OK runs backRun to
                        // leave the fragment.
                        if (data.status != null && data.status.equals("error")) {
                            Toast.makeText(requireContext(),"Error :" + data.message, Toast.LENGTH_SHORT).show()
                        } else {
                            successPopup(backRun, data.message.toString())
                        }
                    }
                    GET_INVENTORY -> {
                        // return_list_any is untyped, so it is serialized back to JSON and then
                        // parsed again as List<Inventory> to get typed items.
                        val jsonAdapter = moshi.adapter(List::class.java)
                        val result = jsonAdapter.toJson(data.return_list_any)
                        val type =
                            Types.newParameterizedType(List::class.java, Inventory::class.java)
                        val fromJson = moshi.adapter<List<Inventory>>(type).fromJson(result)
                        val items = ArrayList<Inventory>()

                        // On later pages the existing rows are kept first; for example, 20 loaded
                        // rows plus a 20-row page 2 gives the adapter 40 items.
                        if (mPage != 1) {
                            items.addAll(adapter.items)
                        }

                        // The non-null assertion throws if the returned list serializes to JSON
                        // null.
                        items.addAll(fromJson!!)
                        adapter.updateItems(items)
                        Timber.d(">>>> update items " + adapter.itemCount)
                    }
                }
            }

            is Resource.DataError -> {
                ProgressDialogUtils.dismissDialog()
                val errorCode = it.errorCode
                if (errorCode != null) {
                    // Only responses that carry an error code produce a toast, which the view
                    // model builds from the numeric code.
                    val intValue = errorCode.toInt()
                    productRequestViewModel.showToastMessage(intValue)
                }
            }
            else -> {}
        }
    }
    //endregion


    //region DIALOGS
    fun successPopup(runnable: Runnable, strReturn : String) {
        // The dialog is not cancelable, so the user must press OK, which dismisses it and then
        // runs the given action.
        AlertDialog.Builder(context)
            .setIcon(AppCompatResources.getDrawable(requireContext(), R.drawable.ic_order_received_check))
            .setCancelable(false)
            .setTitle("Success")
            .setMessage("Submit successful.\n${strReturn}")
            .setPositiveButton(
                "OK"
            ) { dialog, which ->
                dialog.dismiss()
                runnable.run()

            }
            .show()
    }
    fun confirmPopup(runnable: Runnable,strReturn : String) {
        AlertDialog.Builder(context)
            .setIcon(AppCompatResources.getDrawable(requireContext(), R.drawable.question))
            .setCancelable(false)
            .setTitle("Product Bind")
            .setMessage("Are you sure you want to bind the item?\n${strReturn}")
            .setPositiveButton(
                "yes"
            ) { dialog, which ->
                runnable.run()
            }
            .setNegativeButton(
                "no"
            ) { dialog, which ->
                dialog.dismiss()
            }
            .show()
    }
    //endregion


    //region UTILS
    private fun getProducts() {
        // Builds the inventory query: page and limit give pages of 20, and the search term is read
        // from the text field on every call, including scroll loads.
        var data = HashMap<String, String>()
        data.put("db_identifier", Constants.DB_IDENTIFIER)
        data.put("mobile", "1")
        data.put("page", mPage.toString())
        data.put("limit", "20")
        data.put("search", binding.etSearch.text.toString())
        data.put("store_id", cache.getString(Cache.STORE_ID))
        // customer_id is added only under the policy flag, so without it the query filters by
        // store and user only.
        if (PolicyChecker.policy.kabisig.equals("true")) data.put("customer_id", cache.getString(Cache.CACHE_CUSTOMER_ID))
        data.put("user_id", cache.getString(Cache.CACHE_USER_ID))
        data.put("actionFlag", GET_INVENTORY)
        productRequestViewModel.getInventory(data)
    }

    var backRun = Runnable {
        // Pops this fragment off the activity's back stack and then sets the transition animation
        // for the change.
        requireActivity().supportFragmentManager.popBackStack()
        requireActivity().overridePendingTransition(R.anim.to_right, R.anim.to_left)
    }
    /**
     * Runs a fresh search: it resets the scroll listener's paging state, returns to page 1, and
     * clears the list, so the response replaces rather than appends.
     */
    var returnRun = Runnable {
        endlessRecyclerOnScrollListener.reset()
        mPage = 1
        adapter!!.updateItems(ArrayList())
        getProducts()

    }
    //endregion

}
