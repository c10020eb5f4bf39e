/*
 * Shows a paged list of CA transactions loaded through the activity-scoped FSPViewModel.
 * onViewCreated registers the observers, sets up the list and sends the first request; scrolling
 * to the end raises mPage and requests the next page. Responses come back through
 * handleDataResultAny, which parses the untyped j_return payload into CATransaction items, adds
 * them to caTransactions and hands a copy to the adapter. When the arguments mark
 * KabisigDashboardFragment as the caller, each request also carries customer, fsp and credit ids
 * taken from the first cached CAInfo entry.
 */
package com.fentenor.superstore.mvvm.ui.inbox

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.R
import com.fentenor.superstore.databinding.FragmentInboxBinding
import com.fentenor.superstore.fragment.kabisig_dashboard.KabisigDashboardFragment
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.dto.inventoryFinancing.CAInfo
import com.fentenor.superstore.mvvm.data.dto.inventoryFinancing.CATransaction
import com.fentenor.superstore.mvvm.ui.sariFund.FSPViewModel
import com.fentenor.superstore.mvvm.utils.SingleEvent
import com.fentenor.superstore.mvvm.utils.observe
import com.fentenor.superstore.mvvm.utils.showToast
import com.fentenor.superstore.utils.EndlessRecyclerOnScrollListener
import com.fentenor.superstore.utils.ProgressDialogUtils
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class Inbox : Hilt_Inbox() {
    lateinit var binding: FragmentInboxBinding
    /**
     * Scoped to the activity, so liveDataAny can also carry responses for other action flags;
     * handleDataResultAny acts only on GET_CA_TRANSACTION.
     */
    private val fspViewModel: FSPViewModel by activityViewModels()
    private lateinit var cache: Cache
    lateinit var bundle: Bundle
    private val moshi = Moshi.Builder().build()

    //recyclerview
    private var mLayoutManager: GridLayoutManager? = null
    lateinit var adapter: InboxRecyclerViewAdapter
    private lateinit var endlessRecyclerOnScrollListener: EndlessRecyclerOnScrollListener
    /**
     * One-based page number sent with each request; a response that arrives while it is 1 replaces
     * the list, and any later page is appended.
     */
    var mPage = 1
    /**
     * Holds every page received so far, so the adapter always gets the full list rather than a
     * single page.
     */
    private val caTransactions = mutableListOf<CATransaction>()

    //handler
    lateinit var mHandler: Handler

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentInboxBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Registered before callCustomerInvFinancing runs, so the first response has an observer
        // waiting for it.
        observe(this, fspViewModel.liveDataAny, ::handleDataResultAny)
        observeToast(fspViewModel.showToast)

        // Must be assigned before callCustomerInvFinancing, which reads several values from it.
        cache = Cache.getInstance(requireContext())

        initRecyclerview()
        initOnClick()

        // bundle is lateinit and set only when arguments exist, which is why
        // callCustomerInvFinancing checks isInitialized before reading it.
        if (arguments != null) {
            bundle = requireArguments()
        }


        //getCaTransactionInbox
        callCustomerInvFinancing()
    }

    private fun observeToast(event: LiveData<SingleEvent<Any>>?) {
        showToast(
            binding.root,
            this,
            event, 0
        )
    }


    private fun initOnClick(){
        binding.linBtnBack.setOnClickListener {
            requireActivity().finish()
            requireActivity().overridePendingTransition(R.anim.to_right, R.anim.to_left)
        }
    }
    private fun initRecyclerview(){
        val linearLayoutManager = LinearLayoutManager(context)
        binding.recyclerview.layoutManager = linearLayoutManager
        adapter = InboxRecyclerViewAdapter(context, TAG){ item ->

        }
        // The page counter is raised before the call, so the request asks for the next page rather
        // than repeating the current one.
        endlessRecyclerOnScrollListener = object : EndlessRecyclerOnScrollListener(linearLayoutManager){
            override fun onLoadMore() {
                mPage++
                callCustomerInvFinancing()
            }
        }
        adapter.onAttachedToRecyclerView(binding.recyclerview)
        binding.recyclerview.adapter = adapter
        binding.recyclerview.addOnScrollListener(endlessRecyclerOnScrollListener)
    }

    //---------GET LIST
    internal fun callCustomerInvFinancing() {
        val params = HashMap<String, String>()
        // In the dashboard case, the cached SARIFUND string is parsed as a CAInfo list and its
        // first element is used; the !! throws if parsing gives null, and an empty list throws on
        // index 0.
        if (::bundle.isInitialized && bundle.getString("pagefrom").equals(KabisigDashboardFragment.TAG)){
            val tmp = cache.getString("SARIFUND")
            val listType = Types.newParameterizedType(MutableList::class.java, CAInfo::class.java)
            val adapter: JsonAdapter<List<CAInfo>> = moshi.adapter(listType)
            val caInfo = adapter.fromJson(tmp)!!

            val sariFund: CAInfo = caInfo[0]
            params["customer_id"] = cache.getString("customer_id")!!
            params["fsp_id"] = sariFund.fsp_id.toString()
            params["credit_id"] = sariFund.credit_id.toString()
        }
        // Each !! throws if the key is absent from the cache, so these values must be stored
        // before the fragment loads.
        params["user_id"] = cache.getString("user_id")!!
        params["token"] = cache.getString("mobile_token")!!
        params["db_identifier"] = Constants.getDbIdentifier()
        params["store_id"] = cache.getString("store_id")!!

        params["mobile"] = "1"
        // With limit 20, the counter decides which block is requested; page 1 gives the first 20
        // results.
        params["page"] = mPage.toString()
        params["limit"] = "20"
        params["details"] = "true"

        params["actionFlag"] = GET_CA_TRANSACTION
        Timber.d(">>>>json>>>" + Gson().toJson(params))

        fspViewModel.getCaTransactionInbox(params)
    }
    /**
     * Shows a progress dialog while loading, closes it on success or error, and fills the list
     * only for transaction responses.
     */
    internal fun handleDataResultAny(result: Resource<DynamicResponseAny?>) {
        when (result) {
            is Resource.Loading -> { // state loading
                ProgressDialogUtils.showDialog("Loading. Please wait..", requireActivity(), false)
            }
            is Resource.Success -> {
                ProgressDialogUtils.dismissDialog()
                val data = result.data
                if (data != null) {
                    Timber.d(">>DATA>>>>" + Gson().toJson(data))
                    if (data.j_return != null) {
                        // re-serialize the untyped payload so it can be parsed into typed items
                        val adapter = moshi.adapter<List<*>>(List::class.java)
                        val tmp = adapter.toJson(data.j_return)
                        // Ignores responses for other actions that share the same LiveData.
                        if (data.actionFlag == GET_CA_TRANSACTION) {
                            Timber.d("RETURN GET TRANSACTION")
                            val listType = Types.newParameterizedType(
                                MutableList::class.java,
                                CATransaction::class.java
                            )
                            val adapter: JsonAdapter<List<CATransaction>> = moshi.adapter(listType)
                            val caTransaction = adapter.fromJson(tmp)!!
                            // For example, page 1 with 20 items gives 20, then page 2 adds 20
                            // more, so 40 items are passed on.
                            if (mPage == 1) caTransactions.clear()
                            caTransactions.addAll(caTransaction)
                            // toList hands over a new list, so later changes to caTransactions do
                            // not alter what the adapter already holds.
                            this.adapter.updateItems(caTransactions.toList())
                            updateView()
                        }
                    }
                }
            }
            is Resource.DataError -> {
                ProgressDialogUtils.dismissDialog()
                val errorCode = result.errorCode
                // Without an error code no toast is shown, but the dialog is still closed.
                if (errorCode != null) {
                    fspViewModel.showToastMessage(errorCode.toInt())
                }
            }
            else -> {}
        }
    }

    private fun updateView() {
    }

    companion object {
        val TAG = "Inbox"
        /**
         * Sent as actionFlag in the request and compared against the response's actionFlag to
         * route results.
         */
        const val GET_CA_TRANSACTION = "get_ca_transaction"
    }
}
