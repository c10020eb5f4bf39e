/*
 * Shows a paged list of product requests and lets the user act on each by its status: opening the
 * product form, opening a binding list, or sending an update. `getProductRequests` asks the
 * activity-scoped `ProductRequestViewModel` for a page, and `handleDataResult` picks the branch to
 * run from the response's `actionFlag`. Paging state is shared between the scroll listener,
 * `mPage`, the adapter and `returnRun`. Child screens are added on top while this fragment stays
 * hidden. Returning to this fragment resets the list to page 1 and fetches again.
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
import com.google.gson.Gson
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.R
import com.fentenor.superstore.databinding.FragmentProductRequestBinding
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.dto.productRequest.ProductRequest as ProductRequestDto
import com.fentenor.superstore.mvvm.ui.productManagement.ProductManagementForm
import com.fentenor.superstore.mvvm.utils.observe
import com.fentenor.superstore.utils.EndlessRecyclerOnScrollListener
import com.fentenor.superstore.utils.PolicyChecker
import com.fentenor.superstore.utils.ProgressDialogUtils
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class ProductRequest : Hilt_ProductRequest() {


    private lateinit var cache: Cache
    /**
     * Scoped to the host activity, so the `liveData` observed here outlives this fragment's view
     * and can be shared with other fragments of that activity.
     */
    private val productRequestViewModel by activityViewModels<ProductRequestViewModel>()


    /**
     * Built without extra factories; used only to turn the untyped `j_return` into a typed list.
     */
    private val moshi: Moshi = Moshi.Builder()
        .build()


    lateinit var binding: FragmentProductRequestBinding


    private lateinit var mLayoutManager: LinearLayoutManager
    private lateinit var endlessRecyclerOnScrollListener: EndlessRecyclerOnScrollListener
    /**
     * One-based page number sent as "page". Page 1 replaces the list; any higher page appends to
     * it.
     */
    private var mPage = 1
    lateinit var adapter: ProductRequestAdapter


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProductRequestBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Must be set before `getProductRequests`, which reads `store_id`, `customer_id` and
        // `user_id` from it.
        cache = Cache.getInstance(requireContext())

        // The observer is attached before the first fetch so the first response is handled.
        // `initRecyclerview` must run before anything that calls `returnRun`, because that
        // runnable uses the adapter and the scroll listener.
        initObservers()
        initRecyclerview()
        initListeners()
        getProductRequests()


    }

    private fun initListeners() {

        // Child screens are added with `hide` rather than `replace`. When the back stack pops back
        // to this fragment, no lifecycle callback reloads the list, so this listener does it.
        requireActivity().supportFragmentManager.addOnBackStackChangedListener {
            val currentFragment = requireActivity().supportFragmentManager.findFragmentById(R.id.fragment_container_view)

            Timber.d("MYTAG >>>> ${currentFragment?.tag}")

            when (currentFragment) {
                is ProductRequest -> {
                    // Reloads from page 1, so edits made on the child screen show without a manual
                    // refresh.
                    returnRun.run()
                }
            }
        }

        binding.linBtnBack.setOnClickListener {
            // Closes the whole host activity, not just this fragment, and then applies the exit
            // animation.
            requireActivity().finish()
            requireActivity().overridePendingTransition(
                R.anim.to_right,
                R.anim.to_left
            )
        }

        binding.btnRequest.setOnClickListener {

            // `add` plus `hide` keeps this fragment's view, scroll position and paging state alive
            // underneath the form. Popping the back stack shows it again instead of recreating it.
            parentFragmentManager.beginTransaction().apply {
                setReorderingAllowed(true)
                setCustomAnimations(
                    R.anim.slide_in_to_left,
                    R.anim.slide_out_to_left,
                    R.anim.slide_in_to_right,
                    R.anim.slide_out_to_right
                )

                add(R.id.fragment_container_view, ProductRequestForm::class.java, null, "ProductRequestForm")
                hide(this@ProductRequest)
                addToBackStack("ProductRequestForm")
                commit()
            }

        }

    }


    private fun initRecyclerview() {

        // Only when this policy flag is the string "true" does the user see the request button.
        // The same flag adds `customer_id` in `getProductRequests`.
        if(PolicyChecker.policy.kabisig == "true"){
            binding.btnRequest.visibility = View.VISIBLE
        }

        mLayoutManager = LinearLayoutManager(context)
        // Reaching the end of the list requests the next page.
        endlessRecyclerOnScrollListener = object : EndlessRecyclerOnScrollListener(mLayoutManager) {
            override fun onLoadMore() {
                // Incrementing before the fetch makes `handleDataResult` see a page above 1 and
                // append. For example, at page 1 with 20 items, one load-more sends page=2 and
                // ends with 40 items.
                mPage++
                getProductRequests()
            }
        }

        binding.recyclerview.layoutManager = mLayoutManager
        binding.recyclerview.addOnScrollListener(endlessRecyclerOnScrollListener)

        // The click handler matches exact status strings, and any other status does nothing.
        // "Approved" and "Existing" pass the whole item as Gson JSON under "productRequest" to the
        // next screen.
        adapter = ProductRequestAdapter { data ->

            when (data.status) {
                "Approved" -> {
                    callProductInfo(data)
                }
                "Existing" -> {

                    val bundle = Bundle()
                    bundle.putString("productRequest", Gson().toJson(data))

                    parentFragmentManager.beginTransaction().apply {
                        setReorderingAllowed(true)
                        setCustomAnimations(
                            R.anim.slide_in_to_left,
                            R.anim.slide_out_to_left,
                            R.anim.slide_in_to_right,
                            R.anim.slide_out_to_right
                        )

                        add(R.id.fragment_container_view, ProductBindList::class.java, bundle, "ProductBindList")
                        hide(this@ProductRequest)
                        addToBackStack("ProductRequestForm")
                        commit()
                    }
                }
                "Disapproved" -> {
                    Timber.d(">>>DIASPPROVED")
                    // Re-submits the request with its current status through the update action.
                    // The result comes back through `handleDataResult` as `UPDATE_PRODUCT_REQ`.
                    callUpdateProductRequest(data)
                }
            }
        }

        binding.recyclerview.adapter = adapter

    }

    /**
     * Opens the product management form with the request's description and its full JSON. It uses
     * the same add/hide/back-stack pattern as the other child screens, so going back triggers the
     * reload listener.
     */
    private fun callProductInfo(data: ProductRequestDto) {

        val bundle = Bundle()
        bundle.putString("description", data.description)
        bundle.putString("productRequest", Gson().toJson(data))

        parentFragmentManager.beginTransaction().apply {
            setReorderingAllowed(true)
            setCustomAnimations(
                R.anim.slide_in_to_left,
                R.anim.slide_out_to_left,
                R.anim.slide_in_to_right,
                R.anim.slide_out_to_right
            )

            add(R.id.fragment_container_view, ProductManagementForm::class.java, bundle, "ProductManagementForm")
            hide(this@ProductRequest)
            addToBackStack("ProductRequestForm")
            commit()
        }

    }

    private fun callUpdateProductRequest(
        data: ProductRequestDto
    ) {

        // Builds a fresh DTO rather than sending `data`, so only the identifying fields, the
        // status and the current user go to the server.
        val request = ProductRequestDto()
        request.db_identifier = Constants.getDbIdentifier()
        request.mobile = "1"
        request.status = data.status
        request.product_request_id = data.product_request_id
        request.sku = data.sku
        request.user_id = cache.getString("user_id")
        request.store_id = data.store_id


        // This flag is what lets `handleDataResult` tell this reply apart from a page fetch.
        request.actionFlag = UPDATE_PRODUCT_REQ
        productRequestViewModel.postProductRequestApproval(request)



    }

    private fun initObservers() {
        observe(productRequestViewModel.liveData, ::handleDataResult)
    }


    /**
     * Shared reset-and-reload used both after a successful update and when the back stack returns
     * here. It clears the adapter before fetching, so page 1 is not appended to stale items.
     */
    var returnRun: Runnable = object : Runnable {

        override fun run() {

            // Resets the scroll listener's own paging state so that reaching the end again
            // triggers `onLoadMore` from a clean start.
            endlessRecyclerOnScrollListener.reset()
            mPage = 1
            adapter.updateItems(ArrayList())

            getProductRequests()

        }
    }

    private fun handleDataResult(resource: Resource<DynamicResponseAny>){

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
                resource.data?.apply {

                    // The branch depends on the `actionFlag` carried by the response, so the
                    // companion constants must match what comes back. An unknown flag is ignored.
                    when (actionFlag) {
                        UPDATE_PRODUCT_REQ -> {

                            // Only an explicit "error" status shows the error toast. A null status
                            // or any other value counts as success and opens the popup.
                            if (this.status != null && this.status == "error") {
                                Toast.makeText(
                                    requireContext(),
                                    "Error :" + this.message,
                                    Toast.LENGTH_SHORT
                                ).show()
                            } else {
                                successPopup(
                                    returnRun,
                                    this.message.toString()
                                )
                            }


                        }
                        GET_PRODUCT_REQ -> {

                            // `j_return` arrives untyped, so it is written back to JSON with a raw
                            // List adapter and then parsed again as `List<ProductRequestDto>`.
                            val jsonAdapter = moshi.adapter(List::class.java)
                            val json: String = jsonAdapter.toJson(this.j_return)

                            val type =
                                Types.newParameterizedType(List::class.java, ProductRequestDto::class.java)
                            val dynamicResponse = moshi.adapter<Any?>(type).fromJson(json)

                            val productRequest =
                                dynamicResponse as List<ProductRequestDto>?

                            val productList = ArrayList<ProductRequestDto>()

                            // Pages above 1 keep the adapter's current items and add the new page
                            // after them. Page 1 starts from an empty list.
                            if(mPage != 1 ){
                                productList.addAll(adapter.items)
                            }

                            // A null parsed list throws here, because `!!` is applied after the
                            // existing items have already been copied.
                            productList.addAll(productRequest!!)

                            adapter.updateItems(productList)



                        }

                        else -> {}
                    }

                }

            }
            is Resource.DataError -> {
                ProgressDialogUtils.dismissDialog()

                // Nothing is shown when the error code is null. Otherwise the ViewModel turns the
                // code into the toast.
                resource.errorCode?.let { productRequestViewModel.showToastMessage(it) }

            }
            else -> {}
        }


    }

    /**
     * The dialog cannot be cancelled, so only OK closes it, and that runs the given runnable, here
     * always `returnRun`.
     */
    fun successPopup(runnable: Runnable, strReturn: String) {
        AlertDialog.Builder(context)
            .setIcon(
                AppCompatResources.getDrawable(
                    requireContext(),
                    R.drawable.ic_order_received_check
                )
            )
            .setCancelable(false)
            .setTitle("Success")
            .setMessage("Submit successful.\n$strReturn")
            .setPositiveButton(
                "OK"
            ) { dialog_, which ->
                runnable.run()
            }
            .show()
    }

    /**
     * Sends the page-fetch request with a fixed limit of 20 per page. The server's reply is marked
     * `GET_PRODUCT_REQ` for `handleDataResult`.
     */
    fun getProductRequests() {
        val params = HashMap< String, String >()
        params["db_identifier"] = Constants.DB_IDENTIFIER
        params["mobile"] = "1"
        // Reflects the value of `mPage` at call time, which `onLoadMore` and `returnRun` change
        // before calling here.
        params["page"] = mPage.toString()
        params["limit"] = "20"
        params["store_id"] = cache.getString("store_id")
        if(PolicyChecker.policy.kabisig.equals("true")) params["customer_id"] = cache.getString("customer_id")
        params["user_id"] = cache.getString("user_id")
        params["action_flag"] = "get_request"
        productRequestViewModel.getProductRequest(params)
    }

    /**
     * `UPDATE_PRODUCT_REQ` and `GET_PRODUCT_REQ` double as outgoing action flags and as the keys
     * matched against the response's `actionFlag`.
     */
    companion object {
        const val TAG = "ProductRequest"
        const val UPDATE_PRODUCT_REQ = "update_request"
        const val GET_PRODUCT_REQ = "get_request"
    }

}
