/*
 * Shows a user's Pacoins micro-loan history in a bottom sheet that opens at full screen height. It
 * shares PacreditLoadViewModel with its parent fragment. When the view is created, it subscribes
 * to that model's LiveData, builds the list and asks for page 1. The reply comes back through
 * handleDataResult. That method turns the loosely typed j_return payload into PacoinsLoanHistory
 * records and maps each one to an SOWithProduct row for the adapter. Row clicks come back through
 * adptClickResult and go to the same view model.
 */
package com.fentenor.superstore.mvvm.ui.pacredit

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
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.R
import com.fentenor.superstore.databinding.FragmentPacoinsLoanHistoryBinding
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.dto.order.SOWithProduct
import com.fentenor.superstore.mvvm.data.dto.pacredit.PacoinsLoanHistory
import com.fentenor.superstore.mvvm.utils.SingleEvent
import com.fentenor.superstore.mvvm.utils.observe
import com.fentenor.superstore.mvvm.utils.showToast
import com.fentenor.superstore.utils.EndlessRecyclerOnScrollListener
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class PacoinsMicroLoansHistory : Hilt_PacoinsMicroLoansHistory(), PacoinsMicroLoansHistoryAdapter.AdapterCallback {

    private lateinit var binding: FragmentPacoinsLoanHistoryBinding
    private lateinit var cache: Cache
    lateinit var recycleradapter : PacoinsMicroLoansHistoryAdapter
    /**
     * Scoped to the parent fragment, so this sheet and its parent see the same LiveData. It must
     * be shown as a child fragment, or requireParentFragment throws IllegalStateException.
     */
    private val pacreditViewModel by viewModels<PacreditLoadViewModel>(ownerProducer = {requireParentFragment()})
    private val moshi = Moshi.Builder()
        .build()

    companion object {
        val TAG = "PacoinsMicroLoansHistory"
        // Serves two purposes: it is sent as action_flag in the request, and it picks this
        // fragment's replies out of the shared orderListData stream.
        val GET_LOAN_HISTORY = "get_loan_history"
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The sheet container only exists once the dialog is showing, so the resize runs in the
        // show listener rather than here.
        dialog.setOnShowListener {
            val bottomSheetDialog: BottomSheetDialog = it as BottomSheetDialog
            val parentLayout: FrameLayout? =
                bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet)
            // The `!!` throws if the Material bottom-sheet container is not found in the dialog.
            val behaviour = BottomSheetBehavior.from(parentLayout!!)
            // Sets the peek height to the full screen height in pixels, with expansion on the next
            // line, so the sheet opens fully. For example, on a 2340 px tall screen it peeks at
            // 2340.
            behaviour.peekHeight = Resources.getSystem().displayMetrics.heightPixels
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPacoinsLoanHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observe(this,pacreditViewModel.orderListData, ::handleDataResult)
        observe(this,pacreditViewModel.selectedOrderLive, ::handleSelected)
        observeToast(pacreditViewModel.showToast)
        // Must be assigned before getPacoinsLoanHistory, which reads user, token and store ids
        // from it.
        cache = Cache.getInstance(requireContext())

        initRecyclerview()
        getPacoinsLoanHistory(1)
        initOnClick()
    }

    private fun observeToast(event : LiveData<SingleEvent<Any>>){
        showToast(binding.root, this, event, Toast.LENGTH_SHORT)
    }

    private fun initOnClick(){
        binding.linBtnBack.setOnClickListener {
            dismiss()
        }
    }

    private fun initRecyclerview(){
        val linearLayoutManager = LinearLayoutManager(requireContext())
        binding.recyclerview.layoutManager = linearLayoutManager
        recycleradapter = PacoinsMicroLoansHistoryAdapter(this, arrayListOf(), "")

        // Paging is not wired up yet; only the first page is requested
        val endlessRecyclerOnScrollListener = object : EndlessRecyclerOnScrollListener(linearLayoutManager) {
            override fun onLoadMore() {
            }
        }

        recycleradapter!!.onAttachedToRecyclerView(view!!.findViewById(R.id.recyclerview))
        binding.recyclerview.adapter = recycleradapter
        binding.recyclerview.addOnScrollListener(endlessRecyclerOnScrollListener)
    }

    fun getMoshi() : Moshi{
        return moshi
    }

    /**
     * Adds up total_loan across the selected items as doubles. For example, "150.5" and "49.5"
     * give 200.0. A null total_loan throws at the `!!`, and a non-numeric one throws
     * NumberFormatException.
     */
    fun handleSelected(items : MutableList<SOWithProduct>){
        var qty : Double
        var totalQty = 0.0
        for (i in items){
            qty = i.total_loan!!.toDouble()
            totalQty += qty
        }
    }

    fun handleDataResult(result: Resource<DynamicResponseAny>){
        when (result) {
            is Resource.Loading -> {
                binding!!.loaderLayout.visibility = View.VISIBLE
            }

            is Resource.Success -> {
                binding!!.loaderLayout.visibility = View.GONE

                val resp = result.data
                if (resp != null){
                    // The view model is shared, so replies for other actions also arrive here;
                    // only GET_LOAN_HISTORY replies are drawn. A null or empty j_return leaves the
                    // list as it was.
                    if (resp.actionFlag == GET_LOAN_HISTORY) {
                        if (resp.j_return != null){
                            if (resp.j_return!!.isNotEmpty()){
                                val listType = Types.newParameterizedType(MutableList::class.java, PacoinsLoanHistory::class.java)
                                val listAdapter: JsonAdapter<Any> = moshi.adapter(listType)
                                // j_return holds untyped values, so it is written back to JSON
                                // text and then read with the typed list adapter built above. This
                                // yields real PacoinsLoanHistory objects.
                                val json: String = moshi.adapter(List::class.java).toJson(resp.j_return!!)
                                Timber.d("<>>>>>>>>>>>CONVERTED $json")
                                val orders : MutableList<PacoinsLoanHistory> = listAdapter.fromJson(json)!! as MutableList<PacoinsLoanHistory>
                                // Maps each loan onto SOWithProduct fields: amount becomes the
                                // total_loan text (null when amount is null), a null customer_name
                                // becomes "", and loan_transaction_id fills sales_entry_number.
                                recycleradapter.updateItems(orders.map { SOWithProduct().apply { total_loan = it.amount?.toString()
                                    customer_name = it.customer_name ?: ""; created_at = it.created_at; sales_entry_number = it.loan_transaction_id } })
                            }
                        }
                    }
                }
            }

            is Resource.DataError -> {
                binding.loaderLayout.visibility = View.GONE
                // No toast is requested when errorCode is null.
                result.errorCode?.let { pacreditViewModel.showToastMessage(it) }
            }
            else -> {}
        }
    }

    private fun getPacoinsLoanHistory(pageNum : Int){
        val params = HashMap<String, String>()
        params["user_id"] = cache.getString(Cache.CACHE_USER_ID)
        params["token"] = cache.getString(Cache.CACHE_TOKEN)
        params["db_identifier"] = Constants.getDbIdentifier()
        params["loan_id"] = ""
        params["store_id"] = cache.getString(Cache.STORE_ID)
        params["details"] = "false"
        params["mobile"] = "1"
        // Called only with 1, so with limit 20 just the first 20 records are fetched.
        params["page"] = pageNum.toString()
        params["limit"] = "20"
        params["action_flag"] = GET_LOAN_HISTORY
        pacreditViewModel.getPacoinsLoanHistory(params)
    }

    override fun adptClickResult(item: SOWithProduct, flag : String) {
        // Forwards the clicked row and the adapter's flag unchanged; the view model decides what
        // the flag means.
        pacreditViewModel.addRemoveOrderItem(item, flag)
    }
}
