/*
 * Shows the cached store's payout requests flagged as receivables in a list that loads 20 rows per
 * page, plus a receivable total. onViewCreated subscribes to the view model's result and toast
 * streams, builds the list, asks for page 1, then wires the buttons and pull-to-refresh. Every
 * request goes out through getPayoutRequest to the view model, and results come back through
 * handleDataResult. The page field is shared by the refresh and scroll listeners: refresh sets it
 * back to 1, and reaching the list's end increments it.
 */
package com.fentenor.superstore.mvvm.ui.pacredit.mega

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.R
import com.fentenor.superstore.databinding.FragmentPacoinsReceivableBinding
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponse
import com.fentenor.superstore.mvvm.data.dto.pacredit.PayoutRequestPOST
import com.fentenor.superstore.mvvm.ui.pacredit.PacreditLoadViewModel
import com.fentenor.superstore.mvvm.ui.pacredit.PacreditLoanForm
import com.fentenor.superstore.mvvm.utils.SingleEvent
import com.fentenor.superstore.mvvm.utils.observe
import com.fentenor.superstore.mvvm.utils.showToast
import com.fentenor.superstore.utils.EndlessRecyclerOnScrollListener
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.ProgressDialogUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fragment_pacoins_receivable.view.*
import timber.log.Timber

@AndroidEntryPoint
 class PacoinsReceivable : Hilt_PacoinsReceivable() {

    companion object {
        val TAG = "PacoinsReceivable"
        /**
         * Sent as action_flag in each request and compared against the response's actionFlag, so
         * only responses to this request change the screen.
         */
        val GET_PAYOUT = "get_payout"

    }

    lateinit var adapter : PaymentRequestReclerviewAdapter
    private lateinit var cache : Cache
    lateinit var actionFlag : String
    private val pacreditViewModel: PacreditLoadViewModel by viewModels()
    val moshi = Moshi.Builder().build()
    private lateinit var binding : FragmentPacoinsReceivableBinding


    /**
     * Page number for the next request: 1 after a refresh, then 2, 3 and so on as the user scrolls
     * to the end.
     */
    var page : Int = 1
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentPacoinsReceivableBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observe(pacreditViewModel.liveData, ::handleDataResult)
        observeToast(pacreditViewModel.showToast)
        // The cache must be assigned before getPayoutRequest reads the store id from it. The
        // adapter must be created in initRecyclerview before a result can reach handleDataResult,
        // so these calls must stay in this order.
        cache = Cache.getInstance(requireContext())


        initRecyclerview()
        getPayoutRequest(page)
        initOnclick()
        initSwipeContainer()

        Timber.d("jdoe >>>> "+cache.getString("main_store_name", ""))
    }

    private fun observeToast(event: LiveData<SingleEvent<Any>>) {
        binding.root.showToast(this, event, Toast.LENGTH_SHORT)
    }

    private fun initOnclick() {


        // Opens PacoinsOrderList as a dialog with an empty action_flag argument; the user cannot
        // dismiss it by tapping outside.
        binding.btnRequestPay.setOnClickListener {
            val list = PacoinsOrderList()

            val args = Bundle()
            args.putString("action_flag","")
            list.arguments = args
            list.isCancelable = false
            list.show(childFragmentManager,PacreditLoanForm.TAG)
        }
        // Calling overridePendingTransition right after finish makes the closing activity use the
        // slide animations.
        binding.linBtnBack.setOnClickListener {
            requireActivity().finish()
            requireActivity().overridePendingTransition(R.anim.to_right, R.anim.to_left)
        }
    }

    private fun initSwipeContainer() {
        // The refresh spinner is turned off in handleDataResult when the reply or an error
        // arrives.
        binding.swipeContainer.setOnRefreshListener {
            page = 1
            getPayoutRequest(page)

        }

        binding.swipeContainer.setColorSchemeResources(R.color.base_blue, R.color.base_green, R.color.orange, R.color.red)
    }


    /**
     * Reads the list through requireView, so it only works once the view exists. It starts with an
     * empty adapter, and each time the scroll listener reports the end, it asks for the next page.
     */
    private fun initRecyclerview() {
        val linearLayoutManager = LinearLayoutManager(requireContext())
        requireView().recyclerview.layoutManager = linearLayoutManager
        adapter = PaymentRequestReclerviewAdapter(java.util.ArrayList(), "")
        val scrollListener = object : EndlessRecyclerOnScrollListener(linearLayoutManager) {
            override fun onLoadMore() {
                page++
                getPayoutRequest(page)

            }
        }
        adapter.onAttachedToRecyclerView(requireView().recyclerview)
        requireView().recyclerview.adapter = adapter
        requireView().recyclerview.addOnScrollListener(scrollListener)
    }

    /**
     * Loading shows a blocking progress dialog. Success closes it and updates the screen only for
     * GET_PAYOUT replies. DataError closes it, stops the spinner and sends errorCode to the view
     * model, which shows it through the toast stream observed above.
     */
    fun handleDataResult (resource : Resource<DynamicResponse>){

        when (resource) {
            is Resource.Loading -> {
                ProgressDialogUtils.showDialog("Loading.. Please wait..", requireActivity(), false)
            }
            is Resource.Success ->{
                ProgressDialogUtils.dismissDialog()
                resource.data?.let {

                    val json1: String = Gson().toJson(it)
                    Timber.d(">>DATA>>>>"+json1)


                    if (it.actionFlag ==  GET_PAYOUT){
                        binding.swipeContainer.isRefreshing = false

                        // When the reply has no total, the previous total stays on screen.
                        if (it.total_amount_receivable != null) {
                            binding.tvTotalReceivable.text =
                                GeneralUtils.formatMoneyNoCurrency(it.total_amount_receivable)
                        }

                        // A failed request with no rows leaves the list as it is
                        if (it.status != "success" && it.j_return.isNullOrEmpty()){
                            return
                        }

                        // j_return is first written back to JSON with an untyped list adapter,
                        // then read again with a List<PayoutRequestPOST> adapter, turning the
                        // loose maps into typed rows. If j_return is null, the elvis operator
                        // returns before anything is parsed.
                        val listAdapter: JsonAdapter<List<*>?> = moshi.adapter(List::class.java)
                        val json = listAdapter.toJson(it.j_return ?: return)
                        Timber.d("<>>>>>>>>>>>CONVERTED "+json)
                        val parameterizedType = Types.newParameterizedType(List::class.java, PayoutRequestPOST::class.java)
                        val jsonListAdapter: JsonAdapter<List<PayoutRequestPOST?>?> = moshi.adapter(parameterizedType)
                        val parameterObjects = jsonListAdapter.fromJson(json)!!
                        adapter.updateItems(parameterObjects as MutableList<PayoutRequestPOST>)

                    }

                }
            }
            is Resource.DataError ->{
                ProgressDialogUtils.dismissDialog()
                binding.swipeContainer.isRefreshing = false
                resource.errorCode?.let { pacreditViewModel.showToastMessage(it) }
            }
            else -> {}
        }
    }


    /**
     * Builds the form fields for one page. For example, page 2 sends page=2 and limit=20 together
     * with the store id from the cache and the GET_PAYOUT flag.
     */
    fun getPayoutRequest(page:Int){
        val map =  HashMap<String, String>()
        map["db_identifier"] = Constants.getDbIdentifier()
        map["mobile"] = "1"
        map["store_id"] =  cache.getString(Cache.STORE_ID)
        map["is_receivables"] = "true"
        map["page"] = page.toString()
        map["limit"] = "20"
        map["action_flag"] =  GET_PAYOUT
        pacreditViewModel.getRequestPayout(map)
    }


}
