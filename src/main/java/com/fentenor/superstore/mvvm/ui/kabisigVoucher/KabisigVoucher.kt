/*
 * Shows a paged, pull-to-refresh list of vouchers for the current store and user. Each request
 * goes through getVoucherRequest to the view model, and the fragment watches its LiveData with
 * handleDataResult. That method shows or dismisses a progress dialog and, for a successful
 * get_voucher response, converts the untyped j_return payload into Voucher objects for the
 * adapter. The page counter is shared by the refresh listener and the endless-scroll listener. In
 * onViewCreated, the cache and adapter are set up before the first request or list update uses
 * them.
 */
package com.fentenor.superstore.mvvm.ui.kabisigVoucher

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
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
import com.fentenor.superstore.databinding.FragmentKabisigVoucherBinding
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.dto.kabisigVoucher.Voucher
import com.fentenor.superstore.mvvm.utils.SingleEvent
import com.fentenor.superstore.mvvm.utils.observe
import com.fentenor.superstore.mvvm.utils.showToast
import com.fentenor.superstore.utils.EndlessRecyclerOnScrollListener
import com.fentenor.superstore.utils.PolicyChecker
import com.fentenor.superstore.utils.ProgressDialogUtils
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber
import java.util.HashMap

@AndroidEntryPoint
class KabisigVoucher : Hilt_KabisigVoucher() {

    companion object {
        val TAG = "KabisigVoucher"
        /**
         * Sent as the request's action_flag and matched against response.actionFlag, so only
         * responses to this request reach the list update.
         */
        val GET_VOUCHER = "get_voucher"
    }

    private lateinit var binding: FragmentKabisigVoucherBinding

    private val kabisigVoucherViewModel: KabisigVoucherViewModel by viewModels()

    private lateinit var cache: Cache

    /**
     * Created in initRecyclerview, which onViewCreated calls before anything else touches the
     * adapter.
     */
    lateinit var adapter: KabisigVoucherReclerviewAdapter

    /**
     * Kept across view recreation because it is a fragment field, and it can be replaced by the
     * sales screen's result; when it is non-empty, no request is sent on view creation.
     */
    var voucherList: ArrayList<Voucher> = ArrayList()

    /**
     * One instance is reused for every response conversion in handleDataResult.
     */
    val moshi: Moshi = Moshi.Builder().build()

    lateinit var actionFlag: String
    /**
     * Starts at 1, goes back to 1 on pull-to-refresh and goes up by one on each load-more; after
     * two scrolls to the end it is 3.
     */
    var page: Int = 1


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentKabisigVoucherBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        /** Init observable */
        observe(viewLifecycleOwner, kabisigVoucherViewModel.liveData, ::handleDataResult)
        observeToast(kabisigVoucherViewModel.showToast)

        /** Init cache */
        cache = Cache.getInstance(requireContext())

        /** Init recyclerview */
        initRecyclerview()

        fragmentResultListenerInit()

        /** Preload all data, if voucher list is empty */
        if (voucherList.isEmpty()) {
            // With an empty list this fetches the current page; otherwise the stored vouchers are
            // shown without a network call.
            getVoucherRequest(page)
        } else {
            adapter.updateItems(voucherList)
        }

        /** Init clicks */
        initOnClick()

        /** Init refresh container */
        initSwipeContainer()
    }

    /** Result listener from sales */
    private fun fragmentResultListenerInit() {
        // The bundle value is cast straight to ArrayList<Voucher>; a value of another type throws
        // ClassCastException. Only the field is replaced, and the adapter is not refreshed here.
        setFragmentResultListener("salesCashFragmentResult") { requestKey, bundle ->
            val vouchers = bundle.getSerializable("vouchers")
            this.voucherList = vouchers as ArrayList<Voucher>
        }
    }

    /** One-shot toast messages */
    private fun observeToast(event: LiveData<SingleEvent<Any>>) {
        showToast(binding.root, viewLifecycleOwner, event, 0)
    }

    private fun initOnClick() {
        /** Back button */
        binding.linBtnBack.setOnClickListener {
            requireActivity().finish()
            // Called right after finish so the closing activity uses these slide animations.
            requireActivity().overridePendingTransition(
                R.anim.to_right,
                R.anim.to_left
            )
        }
    }

    private fun initSwipeContainer() {
        // Refresh starts again from page 1.
        binding.swipeContainer.setOnRefreshListener {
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
        val recyclerview = requireView().findViewById<RecyclerView>(R.id.recyclerview)
        val linearLayoutManager = LinearLayoutManager(requireContext())
        recyclerview.layoutManager = linearLayoutManager
        adapter =
            KabisigVoucherReclerviewAdapter(
                ArrayList(),
                ""
            )
        adapter.onAttachedToRecyclerView(recyclerview)
        recyclerview.adapter = adapter

        recyclerview.addOnScrollListener(object : EndlessRecyclerOnScrollListener(
            linearLayoutManager
        ) {
            override fun onLoadMore() {
                page += 1
                getVoucherRequest(page)
            }
        })
    }

    private fun handleDataResult(dataResult: Resource<DynamicResponseAny>) {
        when (dataResult) {
            is Resource.Loading -> {
                /** Show progress bar */
                ProgressDialogUtils.showDialog("Loading. Please wait..", requireActivity(), false)
            }
            is Resource.DataError -> {
                /** Dismiss progress bar */
                ProgressDialogUtils.dismissDialog()
                // Stops the refresh spinner on failure; otherwise a pull-to-refresh that errors
                // would keep spinning.
                binding.swipeContainer.isRefreshing = false

                dataResult.errorCode?.let { errorCode ->
                    kabisigVoucherViewModel.showToastMessage(errorCode)
                }

            }
            is Resource.Success -> {
                /** Dismiss progress bar */
                ProgressDialogUtils.dismissDialog()

                dataResult.data?.let { response ->
                    Timber.d(">>DATA>>>>${Gson().toJson(response)}")

                    when (response.actionFlag) {
                        GET_VOUCHER -> {
                            binding.swipeContainer.isRefreshing = false
                            // A null j_return gives size 0 through the elvis operator, so both a
                            // null and an empty result leave the adapter's current items in place.
                            if ((response.j_return?.size ?: 0) > 0 && response.j_return != null) {
                                val listOfAny =
                                    moshi.adapter(List::class.java).toJson(response!!.j_return)
                                Timber.d("<>>>>>>>>>>>CONVERTED $listOfAny")
                                val newType =
                                    Types.newParameterizedType(List::class.java, Voucher::class.java)
                                val list =
                                    moshi.adapter<List<Voucher>>(newType).fromJson(listOfAny)!!
                                // Moshi's parsed list is cast to MutableList; a failing parse
                                // throws here or at the earlier non-null assertion.
                                adapter.updateItems(list as MutableList<Voucher>)
                            }
                        }
                    }

                }
            }
            else -> {}
        }
    }

    /**
     * Builds the form parameters for one page request. When the kabisig policy is the string
     * "true", the customer code and id are added and status is Claimed; any other value sends
     * status Redeemed with no customer fields. The page argument is not added to the map.
     */
    private fun getVoucherRequest(page: Int) {
        val paramsVoucher: HashMap<String, String> = HashMap()
        paramsVoucher["db_identifier"] = Constants.DB_IDENTIFIER
        paramsVoucher["mobile"] = "1"
        paramsVoucher["store_id"] = cache.getString("store_id")

        if (PolicyChecker.policy.kabisig.equals("true")) {
            paramsVoucher["customer_code"] = cache.getString("customer_code")
            paramsVoucher["customer_id"] = cache.getString("customer_id")
            paramsVoucher["status"] = "Claimed"
        } else {
            paramsVoucher["status"] = "Redeemed"
        }

        paramsVoucher["user_id"] = cache.getString("user_id")
        paramsVoucher["is_code"] = "true"
        paramsVoucher["is_detailed"] = "true"
        paramsVoucher["action_flag"] = GET_VOUCHER

        kabisigVoucherViewModel.getRequestVoucher(paramsVoucher)

    }


}
