/*
 * Shows a full-height bottom sheet that lists the store's unpaid orders and sends a payout request
 * for the orders the user selects. Its state lives in a PacreditLoadViewModel scoped to the parent
 * fragment. The sheet asks that view model for page 1 of the orders and sends its payout request
 * through it too. Both results come back on one LiveData, orderListData, and handleDataResult
 * tells them apart by actionFlag. Adapter clicks go to the view model's selection. The sheet
 * observes that selection to show a running total, and the request button only submits when the
 * selection is not empty.
 */
package com.fentenor.superstore.mvvm.ui.pacredit.mega

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.R
import com.fentenor.superstore.databinding.FragmentPacoinsOrdersBinding
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.dto.order.SOWithProduct
import com.fentenor.superstore.mvvm.data.dto.pacredit.PayoutRequestPOST
import com.fentenor.superstore.mvvm.ui.pacredit.PacreditLoadViewModel
import com.fentenor.superstore.mvvm.utils.SingleEvent
import com.fentenor.superstore.mvvm.utils.observe
import com.fentenor.superstore.mvvm.utils.showToast
import com.fentenor.superstore.utils.EndlessRecyclerOnScrollListener
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.PolicyChecker
import com.fentenor.superstore.utils.ProgressDialogUtils
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class PacoinsOrderList: Hilt_PacoinsOrderList(), OrderReclerviewAdapter.AdapterCallback {

    /**
     * Scoped to the parent fragment, so the order list and selection are shared with it.
     * requireParentFragment throws if this sheet is not shown as a child fragment.
     */
    private val pacreditViewModel by viewModels<PacreditLoadViewModel>(ownerProducer = {requireParentFragment()})

    /**
     * Assigned in onCreateView, so any view access before that would throw.
     */
    private lateinit var binding: FragmentPacoinsOrdersBinding
    /**
     * Assigned in onViewCreated before the first request, because getPacoinsOrders and
     * submitRequest both read the user and store ids from it.
     */
    private lateinit var cache: Cache
    lateinit var recycleradapter: OrderReclerviewAdapter
    /**
     * Used only in handleDataResult to turn the untyped j_return payload into SOWithProduct
     * objects.
     */
    val moshi = Moshi.Builder().build()

    /**
     * The action flags are sent with each request and compared with the response's actionFlag,
     * because order results and payout results arrive on the same LiveData.
     */
    companion object {
        val TAG = "PacoinsReceivable"
        val GET_LOAN = "get_loan"
        val GET_ORDERS = "get_orders"
        val POST_REQUEST = "post_request"
    }

    /**
     * The sheet's height is adjusted when the dialog is shown, because only then does the material
     * container view exist.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheetInternal = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            // Throws if the dialog has no view with the design_bottom_sheet id.
            val behaviour = BottomSheetBehavior.from(bottomSheetInternal!!)
            val displayMetrics = Resources.getSystem().displayMetrics
            val height = displayMetrics.heightPixels
            // The peek height is set to the full screen height in pixels, and the state is set to
            // expanded, so the sheet opens at full height.
            behaviour.peekHeight = height
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentPacoinsOrdersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both observers are registered before the first request is sent below.
        observe(pacreditViewModel.orderListData, ::handleDataResult)
        observe(pacreditViewModel.selectedOrderLive, ::handleSelected)
        // get view toasts
        observeToast(pacreditViewModel.showToast)

        cache = Cache.getInstance(requireContext())

        initRecyclerview()
        getPacoinsOrders(1)
        initOnClick()

        Timber.d("store name " + cache.getString("main_store_name"))

    }

    private fun observeToast(event: LiveData<SingleEvent<Any>>) {
        binding.root.showToast(this, event, Toast.LENGTH_SHORT)
    }

    private fun initOnClick() {
        binding.linBtnBack.setOnClickListener {
            dismiss()
        }

        binding.btnRequest.setOnClickListener {
            // The `!!` throws if selectedOrderLive has never been given a value. An empty
            // selection shows the view model's toast for code -112 and sends nothing.
            with(pacreditViewModel.selectedOrderLive.value!!) {
                if(!isEmpty()) {
                    submitRequest()
                } else {
                    // nothing selected
                    pacreditViewModel.showToastMessage(-112)
                }
            }
        }
    }

    private fun initRecyclerview() {
        val linearLayoutManager = LinearLayoutManager(requireContext())
        binding.recyclerview.layoutManager = linearLayoutManager

        recycleradapter = OrderReclerviewAdapter(this@PacoinsOrderList, arrayListOf(), "")

        // onLoadMore is empty, so scrolling never asks for more pages and at most the first 20
        // orders are shown.
        val scrollListener = object : EndlessRecyclerOnScrollListener(linearLayoutManager) {
            override fun onLoadMore() {

            }
        }

        recycleradapter.onAttachedToRecyclerView(view!!.findViewById(R.id.recyclerview))
        binding.recyclerview.adapter = recycleradapter
        binding.recyclerview.addOnScrollListener(scrollListener)
    }

    /**
     * Adds up total_loan across the selected orders, for example 150 and 49.5 give 199.5. An empty
     * selection shows 0.0 formatted. A null total_loan throws.
     */
    fun handleSelected(data: List<SOWithProduct>){
        var total = 0.0

        val listIterator: ListIterator<SOWithProduct> = data.listIterator()
        while (listIterator.hasNext()){
            total += listIterator.next().total_loan!!.toDouble()
        }

        binding.tvTotal.text = GeneralUtils.formatMoneyNoCurrency(total)

    }

    /**
     * Handles both the order list results (GET_ORDERS) and the payout results (POST_REQUEST).
     * Loading shows both the inline loader and a progress dialog, and the other states hide them.
     */
    fun handleDataResult(dataState: com.fentenor.superstore.mvvm.data.Resource<DynamicResponseAny>) {
        when (dataState) {
            is com.fentenor.superstore.mvvm.data.Resource.Loading -> {
                binding.loaderLayout.visibility = View.VISIBLE
                ProgressDialogUtils.showDialog("Loading.. Please wait..", requireActivity(), false)
            }
            is com.fentenor.superstore.mvvm.data.Resource.Success -> {
                binding.loaderLayout.visibility = View.GONE
                //dismiss progress
                ProgressDialogUtils.dismissDialog()

                dataState.data?.let {
                    if(it.actionFlag == GET_ORDERS){

                        if(it.j_return != null){
                            // A null or empty payload returns early and leaves the list as it was.
                            if(it.j_return!!.isEmpty()) return

                            // j_return has no static type, so it is written back to JSON with a
                            // raw List adapter and then read again with the parameterized
                            // SOWithProduct list type.
                            val type = Types.newParameterizedType(MutableList::class.java, SOWithProduct::class.java)
                            val adapter = moshi.adapter(List::class.java)
                            var listResult: MutableList<SOWithProduct>? = null

                            if (it.j_return != null){
                                val json: String = adapter.toJson(it.j_return)
                                Timber.d( "<>>>>>>>>>>>CONVERTED " + json )
                                listResult = moshi.adapter<MutableList<SOWithProduct>>(type).fromJson(json)

                            }

                            recycleradapter.updateItems(listResult!!)
                            Timber.d( "<>>>>>>>>>>>CONVERTED " + listResult!!.size )
                        }

                    } else if (it.actionFlag == POST_REQUEST){

                        // On success the server message is shown and the sheet closes. Otherwise
                        // the list and button that submitRequest hid are shown again, so the user
                        // can retry.
                        if (it.status == "success") {
                            pacreditViewModel.showToastMessageString(it.message.toString())
                            dismiss()

                        } else {
                            binding.recyclerview.visibility = View.VISIBLE
                            binding.btnRequest.visibility = View.VISIBLE
                            pacreditViewModel.showToastMessageString(it.message.toString())
                        }

                    }
                }
            }
            is com.fentenor.superstore.mvvm.data.Resource.DataError -> {
                // The list and button are restored whichever request failed, and a toast is shown
                // only when an error code is present.
                ProgressDialogUtils.dismissDialog()
                binding.recyclerview.visibility = View.VISIBLE
                binding.btnRequest.visibility = View.VISIBLE
                binding.loaderLayout.visibility = View.GONE
                with(dataState){
                    this.errorCode?.let { pacreditViewModel.showToastMessage(it) }
                }
            }
            else -> {}
        }
    }

    /**
     * Builds the form for one page of unpaid orders, 20 per page. All values are sent as strings,
     * and this is only ever called with page 1.
     */
    private fun getPacoinsOrders(page: Int) {

        val postData = HashMap<String, Any>()
        postData["user_id"] = cache.getString("user_id")
        postData["token"] = cache.getString("mobile_token")
        postData["db_identifier"] = Constants.getDbIdentifier()
        postData["store_id"] = cache.getString("store_id")
        postData["loan_status"] = "Unpaid"
        postData["details"] = "false"
        postData["mobile"] = "1"
        postData["page"] = page.toString()
        postData["limit"] = "20"

        postData["action_flag"] = GET_ORDERS
        postData["sales_type2"] = "entry"

        // The sales_agent_id field is sent only when the policy's instore value is the string
        // "true".
        if (PolicyChecker.policy.instore == "true") {
            postData["sales_agent_id"] = "true"
        }

        pacreditViewModel.getPacoinsOrders(postData)
    }

    private fun submitRequest(){

        // Sends the user, token, store and database identifiers from the cache, along with the
        // POST_REQUEST flag that handleDataResult matches on.
        val data= PayoutRequestPOST()
        data.user_id = cache.getString("user_id")
        data.token = cache.getString("mobile_token")
        data.store_name = cache.getString("main_store_name", "")
        data.db_identifier = Constants.getDbIdentifier()
        data.mobile = "1"
        data.store_id = cache.getString("store_id")

        data.action_flag = POST_REQUEST

        // loader
        binding.loaderLayout.visibility = View.VISIBLE
        // The list and button stay hidden until handleDataResult either dismisses the sheet or
        // restores them.
        binding.recyclerview.visibility = View.GONE
        binding.btnRequest.visibility = View.GONE

        pacreditViewModel.submitPayoutRequest(data)

    }

    /**
     * Passes the clicked order and the adapter's flag to the view model unchanged. This class
     * gives the flag no meaning of its own.
     */
    override fun adptClickResult(item: SOWithProduct, flag: String) {
        pacreditViewModel.addRemoveOrderItem(item, flag)
    }
}
