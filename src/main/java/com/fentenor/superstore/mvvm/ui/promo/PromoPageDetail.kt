/*
 * Fragment that shows the details of one sales order or sales entry. On view creation it builds
 * request parameters from its arguments and cached session values and asks the view model to fetch
 * the order. handleDataResult renders whatever the view model's live data emits. It shows a
 * progress dialog while loading. On success it turns the most recent returned record into an
 * SOWithProduct and fills the header, product list, promo breakdown and free items. On error it
 * posts a toast. The cache and the product adapter must exist before the request goes out, because
 * both the request and the success path use them.
 */
package com.fentenor.superstore.mvvm.ui.promo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.fentenor.businesspack_db.model.instore_stocktransfer.InventoryShort
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.adapter.ordersummary.FreeItemAdapter
import com.fentenor.superstore.databinding.FragmentPromopageDetailBinding
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.dto.order.SOWithProduct
import com.fentenor.superstore.mvvm.data.dto.promo.Promo
import com.fentenor.superstore.mvvm.utils.SingleEvent
import com.fentenor.superstore.mvvm.utils.observe
import com.fentenor.superstore.mvvm.utils.showToast
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.PolicyChecker
import com.fentenor.superstore.utils.ProgressDialogUtils
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber
import java.util.ArrayList

@AndroidEntryPoint
class PromoPageDetail : Hilt_PromoPageDetail()
{

    companion object {
        val TAG = "PromoPage"

        /**
         * Sent as action_flag in the request and matched against the response's actionFlag, so
         * only responses that echo this flag are rendered.
         */
        val GET_ORDER = "get_order"
    }

    private lateinit var binding : FragmentPromopageDetailBinding

    /**
     * Scoped to this fragment by viewModels(), so its live data and toast events belong to this
     * screen only.
     */
    private val promoPageViewModel: PromoPageViewModel by viewModels()

    private lateinit var cache : Cache

    private lateinit var productDetailsAdapter : ProductDetailsAdapter

    /**
     * Used twice per result: first to serialize the untyped response maps back to JSON, then to
     * parse that JSON into typed SOWithProduct objects.
     */
    val moshi: Moshi = Moshi.Builder().build()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPromopageDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observers are registered before the request is made, so the Loading and Success
        // emissions it triggers are received.
        observe(promoPageViewModel.liveData, ::handleDataResult)
        observeToast(promoPageViewModel.showToast)
        // Must run before getOrderRequest, which reads the user, token, store and customer values
        // from this cache.
        cache = Cache.getInstance(requireContext())
        // Sets up productDetailsAdapter, which a Success result calls updateItems on; the lateinit
        // field would throw if a result arrived first.
        initRecyclerview()
        getOrderRequest()
        initListeners()

        Timber.d(">>>> bundle arguments "+arguments)
    }

    private fun getOrderRequest(){
        val params = HashMap<String,String>()

        // sales_entry_id wins when both ids are present. With neither id the method returns
        // without a request, and the screen keeps its layout defaults.
        if(arguments?.getString("sales_entry_id")!=null){
            params["sales_type2"] = "entry"
            params["sales_entry_id"] = arguments?.getString("sales_entry_id")!!
        } else if(arguments?.getString("sales_order_id")!=null){
            params["sales_type2"] = "order"
            params["sales_order_id"] = arguments?.getString("sales_order_id")!!
        } else {
            return
        }
        params["user_id"] = cache.getString("user_id")
        params["token"] = cache.getString("mobile_token")
        params["db_identifier"] = Constants.getDbIdentifier()
        params["store_id"] = cache.getString("store_id")
        params["mobile"] = "1"
        params["limit"] = "20"
        params["details"] = "true"
        params["action_flag"] = GET_ORDER
        // customer_id is only sent when the policy flag is the exact string "true".
        if (PolicyChecker.policy.kabisig == "true") {
            params["customer_id"] = cache.getString("customer_id")
        }

        promoPageViewModel.getRequestOrder(params)
    }

    /**
     * Shows each toast event as a long Snackbar anchored to the root view.
     */
    private fun observeToast(event: LiveData<SingleEvent<Any>>)
    {
        val view = binding.root
        view.showToast(this, event, Snackbar.LENGTH_LONG)
    }

    private fun initListeners() {
        binding.linBtnBack.setOnClickListener {
            // Goes back by popping the parent fragment manager's back stack rather than finishing
            // the activity.
            parentFragmentManager.popBackStack()
        }
    }

    private fun initRecyclerview()
    {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        val linearLayout = LinearLayoutManager(requireContext())
        productDetailsAdapter = ProductDetailsAdapter(requireContext())
        binding.recyclerView.layoutManager = linearLayout
        binding.recyclerView.adapter = productDetailsAdapter
    }

    /**
     * Each emission is dispatched by type. Loading shows a non-cancelable progress dialog. Success
     * and DataError dismiss it. Any other Resource type is ignored.
     */
    fun handleDataResult(resource: Resource<DynamicResponseAny>) {
        when (resource) {
            is Resource.Loading -> {
                ProgressDialogUtils.showDialog("Loading. Please wait..", requireActivity(), false)
            }
            is Resource.Success -> {
                ProgressDialogUtils.dismissDialog()
                val data = resource.data
                if (data != null) {
                    Timber.d(">>DATA>>>>"+Gson().toJson(data))
                    val dataResponseAny = data
                    when (dataResponseAny.actionFlag) {
                        GET_ORDER -> {
                            // Elvis binds tighter than the comparison, so this reads (size ?: 0) >
                            // 0, and a null j_return counts as zero. The response is accepted when
                            // status is "success" or when records came back anyway.
                            if (dataResponseAny.status == "success" || dataResponseAny.j_return?.size ?: 0 > 0) {
                                var orderLists: List<Map<String, Any>>? = null
                                if (dataResponseAny.j_return != null) {
                                    orderLists = dataResponseAny.j_return!!

                                    // The newest dated_at comes first, so index 0 below is the
                                    // most recent record. Records without dated_at have a null key
                                    // and sort last.
                                    orderLists = orderLists.sortedByDescending { it["dated_at"] as Comparable<Any>? }
                                }

                                val jsonAdapter = moshi.adapter(List::class.java)
                                val convertedData = jsonAdapter.toJson(orderLists)
                                Timber.d("<>>>>>>>>>>>CONVERTED $convertedData")

                                // The JSON round trip converts the generic maps into SOWithProduct
                                // by field name; a parse that yields null becomes an empty list
                                // through orEmpty.
                                val type = Types.newParameterizedType(List::class.java, SOWithProduct::class.java)
                                val listJsonAdapter = moshi.adapter<List<SOWithProduct>>(type)
                                val orderWithProductList = listJsonAdapter.fromJson(convertedData).orEmpty()
                                if(orderWithProductList.isNotEmpty()){
                                    Timber.d(">>>> cardes here")
                                    // Only the first, most recent record is displayed; any others
                                    // are ignored.
                                    val orderWithProduct = orderWithProductList[0]
                                    applyOrderInfo(orderWithProduct)
                                    val productDetailsParent = orderWithProduct.product_details
                                    if(productDetailsParent!=null){
                                        productDetailsAdapter.updateItems(productDetailsParent)
                                    }
                                    // The no-results view is swapped out only when there are
                                    // products; an empty or null list leaves both views as they
                                    // were.
                                    if(!orderWithProduct.product_details.isNullOrEmpty()) {
                                        binding.linNoResults.visibility = View.GONE
                                        binding.recyclerView.visibility = View.VISIBLE
                                    }
                                    if(orderWithProduct.promos!=null && orderWithProduct.promos!!.isNotEmpty()){
                                        val listOfPromo = ArrayList<Promo>()
                                        Timber.d(">>>> has promos")
                                        val freeItemList = ArrayList<InventoryShort>()
                                        // Each promo lands in at most one bucket. A promo with a
                                        // non-empty free_item list contributes its items to the
                                        // free item list and never appears in the breakdown. Any
                                        // other promo is listed unless its availability,
                                        // lowercased, is "next transaction". For example, "Next
                                        // Transaction" is skipped and "Current" is kept.
                                        for(promo in orderWithProduct.promos!!){
                                            if(promo.free_item!=null && promo.free_item!!.isNotEmpty()){
                                                Timber.d(">>>> insert promo's free items")
                                                freeItemList.addAll(promo.free_item!!)
                                            }//if promo is NOT for next transaction
                                            else if(promo.availability!!.lowercase() != "next transaction") {
                                                listOfPromo.add(promo)
                                            }
                                        }
                                        Timber.d("FREE ITEMS COUNT "+freeItemList.size)
                                        initiatePromoBreakdown(listOfPromo)
                                        initiateFreeItemList(freeItemList)
                                    }
                                }
                                // Set whenever the status check passed, even if no order was
                                // parsed, and it comes from the response itself, not from the
                                // chosen record.
                                binding.tvTotalOrder.text = GeneralUtils.formatMoneyNoCurrency(dataResponseAny.total_amount)
                            }
                        }
                    }
                }
            }
            is Resource.DataError -> {
                ProgressDialogUtils.dismissDialog()
                // A null error code produces no toast; the dialog is still dismissed.
                resource.errorCode?.let {
                    promoPageViewModel.showToastMessage(
                        it
                    )
                }
            }
            else -> {}
        }
    }

    private fun applyOrderInfo(ord: SOWithProduct){
        binding.tvCreatedAt.text = ord.created_at
        binding.tvSarigivesPayment.text = ord.total_loan
        binding.tvVoucherPayment.text = ord.total_voucher
        binding.tvLoyaltyPayment.text = ord.total_loyalty

        // Only a sales_type2 of exactly "order" gets the "SB " prefix with the order number. Every
        // other value, such as "entry", gets "SE " with the entry number, so an entry numbered
        // 1203 shows "SE 1203".
        binding.tvSalesOrderNo.text = if (ord.sales_type2 == "order") {
            "SB " + ord.sales_order_number
        } else {
            "SE " + ord.sales_entry_number
        }

        binding.tvSalesType.text = ord.sales_type2
        binding.tvPromoPayment.text = ord.total_promo_discount.toString()
    }

    private fun initiatePromoBreakdown(promo : ArrayList<Promo>) {
        // An empty list returns early, so the breakdown list keeps its layout visibility.
        // Otherwise a fresh adapter is created on every call, replacing any earlier one.
        if (promo.isEmpty()) return
        binding.promoBreakdownRecyclerview.visibility = View.VISIBLE
        val layoutManager = LinearLayoutManager(requireContext())
        binding.promoBreakdownRecyclerview.setHasFixedSize(true)
        binding.promoBreakdownRecyclerview.layoutManager = layoutManager
        val promoBrkdwnAdapter = PromoBreakdownAdapter(promo)
        binding.promoBreakdownRecyclerview.adapter = promoBrkdwnAdapter
    }

    private fun initiateFreeItemList(freeItem : ArrayList<InventoryShort>){
        // Same pattern as the promo breakdown, except that it reveals the linFreeItems container
        // rather than the list itself.
        if(freeItem.size <= 0)/*if no free items*/return
        binding.linFreeItems.visibility = View.VISIBLE
        val layoutManager = LinearLayoutManager(requireContext())
        binding.freeItemRecyclerview.setHasFixedSize(true)
        binding.freeItemRecyclerview.layoutManager = layoutManager
        val freeItemAdapter = FreeItemAdapter(freeItem)
        binding.freeItemRecyclerview.adapter = freeItemAdapter
    }

}
