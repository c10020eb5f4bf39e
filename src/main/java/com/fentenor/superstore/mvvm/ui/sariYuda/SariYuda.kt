/*
 * Fragment that shows a paged, pull-to-refresh list of Sari-Yuda vouchers and their total amount.
 * When its view is created it subscribes to the view model's result and toast streams, sets up the
 * RecyclerView with an endless-scroll listener, and requests page 1. Every request goes through
 * getVoucherRequest to the view model, and results come back through handleDataResult. That method
 * turns the untyped j_return payload into Voucher objects with Moshi and adds them to the shared
 * vouchers list. Scrolling raises page by one, and a refresh sets it back to 1.
 */
package com.fentenor.superstore.mvvm.ui.sariYuda

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.R
import com.fentenor.superstore.databinding.FragmentSariyudaBinding
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.dto.kabisigVoucher.Voucher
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
class SariYuda : Hilt_SariYuda() {
    private lateinit var binding: FragmentSariyudaBinding
    lateinit var adapter: SariYudaReclerviewAdapter
    val moshi: Moshi = Moshi.Builder().build()
    private val sariYudaViewModel : SariYudaViewModel by viewModels()
    private lateinit var cache: Cache
    lateinit var actionFlag: String

    /**
     * Last requested page, shared by the scroll listener, the refresh handler and
     * handleDataResult. handleDataResult reads it when the response arrives, so a value of 1 then
     * means the list is replaced instead of appended to.
     */
    var page = 1
    /**
     * Vouchers gathered across all loaded pages; the adapter receives a fresh copy of this list
     * after each page.
     */
    private val vouchers = ArrayList<Voucher>()
    private lateinit var endlessRecyclerOnScrollListener: EndlessRecyclerOnScrollListener

    companion object {
        val TAG = "SariYuda"
        /**
         * Sent as action_flag with each request and compared against the response's actionFlag to
         * decide whether a response is handled.
         */
        val GET_VOUCHER = "get_voucher"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentSariyudaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observers are registered before the first request so its Loading state already shows the
        // progress dialog.
        observe(this,sariYudaViewModel.liveData, ::handleDataResult)
        observeToast(sariYudaViewModel.showToast)

        // Must be assigned before getVoucherRequest, which reads store_id, user_id and customer
        // fields from this cache.
        cache = Cache.getInstance(requireContext())

        // Creates endlessRecyclerOnScrollListener, which the refresh handler resets, so this must
        // run before any refresh can fire.
        initRecyclerview()
        getVoucherRequest(page)
        initOnClick()
        initSwipeContainer()
    }

    private fun observeToast(event: LiveData<SingleEvent<Any>>){
        showToast(binding.root,this,event,0)
    }

    private fun initOnClick() {
        binding.linBtnBack.setOnClickListener {
            requireActivity().finish()
            requireActivity().overridePendingTransition(R.anim.to_right, R.anim.to_left)
        }
    }

    private fun initSwipeContainer() {
        binding.swipeContainer.setOnRefreshListener{
            // Reloads from the first page.
            endlessRecyclerOnScrollListener.reset()
            // With page at 1, the coming response clears vouchers instead of appending to the
            // stale list.
            page = 1
            getVoucherRequest(page)
        }
        binding.swipeContainer.setColorSchemeResources(
            R.color.base_blue,
            R.color.base_green,
            R.color.orange,
            R.color.red
        )
    }

    private fun initRecyclerview() {

        val layoutManager = LinearLayoutManager(requireContext())
        view!!.findViewById<RecyclerView>(R.id.recyclerview).layoutManager = layoutManager
        adapter = SariYudaReclerviewAdapter(ArrayList(),"")

        endlessRecyclerOnScrollListener =
            object : EndlessRecyclerOnScrollListener(layoutManager) {
                // For example, when page is 2, scrolling to the end requests page 3, which holds
                // the next 20 items.
                override fun onLoadMore() {
                    page += 1
                    getVoucherRequest(page)
                }
            }
        adapter.onAttachedToRecyclerView(view!!.findViewById<RecyclerView>(R.id.recyclerview))
        view!!.findViewById<RecyclerView>(R.id.recyclerview).setAdapter(adapter)
        view!!.findViewById<RecyclerView>(R.id.recyclerview).addOnScrollListener(endlessRecyclerOnScrollListener)

    }

    fun handleDataResult(resource: Resource<DynamicResponseAny>) {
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

                if (resource.data != null) {
                    val data = resource.data as DynamicResponseAny

                    Timber.d(">>DATA>>>>" + Gson().toJson(data))

                    // Responses carrying any other action flag are ignored here, although the
                    // progress dialog has already been dismissed.
                    if (data?.actionFlag == GET_VOUCHER) {

                        binding.swipeContainer.isRefreshing = false
                        if (data.j_return != null) {
                            // Shows the raw total first, then replaces it with the formatted
                            // amount when total_amount is not null.
                            binding.tvTotalVoucher.setText(data.total_amount.toString())

                            val adapter = moshi.adapter(List::class.java)

                            if (data.total_amount != null) {
                                binding.tvTotalVoucher.text = GeneralUtils.formatMoneyNoCurrency(data.total_amount)
                            }

                            // j_return has no element type, so it is written back to JSON and then
                            // parsed again as List<Voucher> using the parameterized type built
                            // below.
                            val s: String = adapter.toJson(data.j_return!!)
                            Timber.d("<>>>>>>>>>>>CONVERTED "+s)
                            val type1 = Types.newParameterizedType(List::class.java, Voucher::class.java)

                            val jsonAdapter = moshi.adapter<List<Voucher>>(type1)
                            val list: List<Voucher>? = jsonAdapter.fromJson(s)
                            // For example, after a refresh page 1 empties the list, while page 3
                            // adds 20 items to the 40 already held, giving 60.
                            if (page == 1) vouchers.clear()
                            vouchers.addAll(list!!)
                            // this.adapter is the RecyclerView adapter field, because the local
                            // Moshi adapter above shadows the name.
                            this.adapter.updateItems(ArrayList(vouchers))
                        }

                    }
                }
            }

            is Resource.DataError -> {
                ProgressDialogUtils.dismissDialog()
                binding.swipeContainer.isRefreshing = false

                // A toast is shown only when the error carries a code; otherwise only the dialog
                // and the refresh spinner are cleared.
                resource.errorCode?.let {
                    sariYudaViewModel.showToastMessage(it)
                }

            }
            else -> {}
        }
    }

    fun getVoucherRequest(page: Int) {
        val map: HashMap<String, String> = HashMap()
        map["db_identifier"] = Constants.DB_IDENTIFIER
        map["mobile"] = "1"
        map["store_id"] = cache.getString("store_id")

        // When the kabisig policy is the string "true", claimed vouchers for the cached customer
        // are requested; otherwise redeemed vouchers are requested together with totals.
        if (PolicyChecker.policy.kabisig!! == "true") {
            map["customer_code"] = cache.getString("customer_code")
            map["customer_id"] = cache.getString("customer_id")
            map["status"] = "Claimed"
        } else {
            map["status"] = "Redeemed"
            map["is_totals"] = "true"
        }

        map["voucher_type"] = "Sari-Yuda"
        map["user_id"] = cache.getString("user_id")
        map["is_code"] = "true"
        map["is_detailed"] = "true"
        map["action_flag"] = GET_VOUCHER
        map["page"] = page.toString()
        // Page size of 20, which the scroll listener relies on when it fetches the next page.
        map["limit"] = "20"

        sariYudaViewModel.getRequestSariVoucher(map)

    }

}
