/*
 * Shows a customer's loyalty point total and a paged list of loyalty entries. Both are requested
 * through LoyaltyViewModel with string maps built from Cache values. PolicyChecker.policy.kabisig
 * picks the profile call over the store-info call for the total, and a customer filter over a
 * store-points flag for the list. Every response arrives on one LiveData, and handleDataResult
 * routes it by action flag: totals go to tvTotalLoyalty, and list pages are sorted, turned into
 * Loyalty DTOs and appended to the adapter. The endless scroll listener advances the page counter,
 * and swipe refresh sets it back to 1.
 */
package com.fentenor.superstore.mvvm.ui.loyalty

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.fentenor.businesspack_db.model.Customer
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.R
import com.fentenor.superstore.databinding.FragmentLoyaltyPageBinding
import com.fentenor.superstore.encryption.EncryptionUtils
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.dto.loyalty.Loyalty as LoyaltyDTO
import com.fentenor.superstore.mvvm.utils.SingleEvent
import com.fentenor.superstore.mvvm.utils.observe
import com.fentenor.superstore.mvvm.utils.showToast
import com.fentenor.superstore.utils.EndlessRecyclerOnScrollListener
import com.fentenor.superstore.utils.PolicyChecker
import com.fentenor.superstore.utils.ProgressDialogUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fragment_loyalty_page.*
import timber.log.Timber
import java.lang.reflect.Type
import kotlin.comparisons.compareValues

@AndroidEntryPoint
class Loyalty : Hilt_Loyalty() {

    private lateinit var binding: FragmentLoyaltyPageBinding
    private val loyaltyViewModel by viewModels<LoyaltyViewModel>()
    lateinit var endlessRecyclerOnScrollListener: EndlessRecyclerOnScrollListener
    lateinit var adapter: LoyaltyRecyclerViewAdapter
    private lateinit var cache:Cache
    val moshi: Moshi = Moshi.Builder().build()
    /**
     * One-based page number sent as "page" in both request maps.
     */
    var page = 1
    lateinit var actionFlag: String

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLoyaltyPageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observe(this, loyaltyViewModel.liveData, ::handleDataResult)
        observeToast(loyaltyViewModel.showToast)
        // cache and the adapter are lateinit and are read by getStoreInfo and getLoyaltyApi, so
        // they must be assigned before those two calls run.
        cache = Cache.getInstance(requireContext())
        initRecyclerview()
        getStoreInfo()
        getLoyaltyApi(page)
        initOnClick()
        initSwipeContainer()
    }

    private fun observeToast(event: LiveData<SingleEvent<Any>>) = with(binding) {
        showToast(root, this@Loyalty, event, Toast.LENGTH_SHORT)
    }

    private fun initOnClick() {
        binding.linBtnBack.setOnClickListener {
            // This closes the hosting activity rather than popping the fragment, and the override
            // right after gives that close its slide animation.
            requireActivity().finish()
            requireActivity().overridePendingTransition(R.anim.to_right,R.anim.to_left)
        }
    }

    private fun initSwipeContainer() {
        binding.swipeContainer.setOnRefreshListener {
            // Reset lets the listener request pages again. The adapter is emptied because list
            // results are appended to adapter.arrayList; without this, the fresh page 1 would land
            // after the old rows.
            endlessRecyclerOnScrollListener.reset()
            page = 1
            adapter.updateItems(arrayListOf())
            getStoreInfo()
            getLoyaltyApi(page)
        }

        binding.swipeContainer.setColorSchemeResources(
            R.color.base_blue,
            R.color.base_green,
            R.color.orange,
            R.color.red
        )
    }

    private fun initRecyclerview() {
        val linearLayoutManager = LinearLayoutManager(requireContext())
        // recyclerview and the progress views are synthetic accessors resolved against the
        // fragment's view, which exists only after onCreateView returns.
        recyclerview.layoutManager = linearLayoutManager

        adapter = LoyaltyRecyclerViewAdapter(
            context,
            arrayListOf(),
            ""
        )

        endlessRecyclerOnScrollListener = object : EndlessRecyclerOnScrollListener(linearLayoutManager) {
            override fun onLoadMore() {
                // The page number is raised before the call, so the first load-more after page 1
                // requests page 2.
                page++
                getLoyaltyApi(page)
            }
        }
        adapter.onAttachedToRecyclerView(recyclerview)
        recyclerview.adapter = adapter
        recyclerview.addOnScrollListener(endlessRecyclerOnScrollListener)
    }

    private fun handleDataResult(resource: Resource<DynamicResponseAny>) {
        @Suppress("UNCHECKED_CAST")
        when (resource) {
            is Resource.Success -> {
                ProgressDialogUtils.dismissDialog()
                resource.data?.apply {
                    // Through apply, status, message and j_return below are read from this
                    // response.
                    when (actionFlag) {
                        GET_STOREINFO -> {
                            // A null status with a message counts as a failed call: the message is
                            // toasted and the total keeps its old text.
                            if(status==null && message!=null){
                                Toast.makeText(requireContext(), message.toString(), Toast.LENGTH_SHORT).show()
                                return
                            }
                            // Only the first row of j_return supplies the total.
                            if(j_return!=null&&j_return?.size!!>0){
                                Timber.d(">>>>>> pasok dito >>>>>>")
                                val totalPoints = j_return!![0]["loyalty_points"].toString()
                                binding.tvTotalLoyalty.text = totalPoints
                            }
                        }
                        Loyalty.GET_LOYALTY -> {
                            // The refresh spinner stops on every list response, including the
                            // early returns below.
                            binding.swipeContainer.isRefreshing = false
                            // Because of lowercase, a message such as "Invalid Token" also
                            // matches, and processing stops after the toast.
                            if(message!=null&&message.toString().lowercase().contains("token")){
                                Toast.makeText(requireContext(), message.toString(), Toast.LENGTH_SHORT).show()
                                hideListProgress()
                                return
                            }
                            // Any other status, null included, ends the response without adding
                            // rows.
                            if(status!="success") {
                                hideListProgress()
                                return
                            }
                            // newest entries first
                            val loyaltyList: List<Map<String, Any>>? = j_return?.sortedWith { p0, p1 ->
                                compareValues(p1["created_at"] as Comparable<*>, p0["created_at"] as Comparable<*>)
                            }

                            // compareValues(p1, p0) puts the larger created_at first, so rows with
                            // 5 and 9 come out as 9 then 5. The sorted maps are then written to
                            // JSON and read back as a typed list, so that Moshi fills LoyaltyDTO
                            // fields.
                            val jsonAdapter: JsonAdapter<List<*>> = moshi.adapter(
                                List::class.java)
                            val loyaltyJSON = jsonAdapter.toJson(loyaltyList)
                            Timber.d("<>>>>>>>>>>>CONVERTED ${loyaltyJSON}")
                            val listLoayltyDTO: Type =
                                Types.newParameterizedType(List::class.java, LoyaltyDTO::class.java)
                            val jsonLoyaltyAdapter: JsonAdapter<List<LoyaltyDTO>> = moshi.adapter(
                                listLoayltyDTO
                            )
                            // fromJson may return null, and orEmpty below turns that into no new
                            // rows.
                            val loyaltyDTOList: List<LoyaltyDTO>? = jsonLoyaltyAdapter.fromJson(loyaltyJSON)
                            // Earlier pages stay first and this page follows them.
                            val list = arrayListOf<LoyaltyDTO>().apply {
                                addAll(adapter.arrayList)
                                addAll(loyaltyDTOList.orEmpty())
                            }
                            adapter.updateItems(list)
                            hideListProgress()
                        }
                        "GET_PROFILE_API_CUSTOMER"->{
                            if(j_return==null) return
                            if(j_return!!.isNotEmpty()){
                                val gson = Gson()
                                val customerDetails = j_return!![0]["customer_details"] as String
                                // customer_details is an encrypted string. It is decrypted with
                                // the context, parsed with Gson into Customer, and its
                                // loyalty_points becomes the total.
                                val customerJSON = EncryptionUtils.decrypt(customerDetails, context!!)
                                val customer = gson.fromJson(customerJSON,Customer::class.java)
                                binding.tvTotalLoyalty.text = customer.loyalty_points
                            }
                        }
                    }
                }
            }
            is Resource.DataError -> {
                // The error code goes back through the view model, reaching the user through the
                // showToast event observed in onViewCreated.
                ProgressDialogUtils.dismissDialog()
                hideListProgress()
                resource.errorCode?.let { loyaltyViewModel.showToastMessage(it) }
            }
            is Resource.Loading -> {
                // The modal dialog appears for any Loading resource, whichever request it belongs
                // to.
                ProgressDialogUtils.showDialog("Loading. Please wait..", requireActivity(), false)
            }
            else -> {}
        }
    }

    private fun hideListProgress() {
        // Both bars are hidden because either may be showing, depending on the item count when the
        // request began.
        item_progress_bar?.visibility = View.GONE
        item_bottom_progress_bar?.visibility = View.GONE
        // The adapter applies a list after a diff, so its latest requested list is checked.
        if (adapter.newItems.isEmpty()) lin_no_results?.visibility = View.VISIBLE
    }

    private fun getStoreInfo() {
        val hmap = HashMap<String, String>()
        // This request also carries the list's page and limit keys.
        hmap["user_id"] = cache.getString("user_id")
        hmap["token"] = cache.getString("mobile_token")
        hmap["db_identifier"] = Constants.getDbIdentifier()
        hmap["api_type"] = "mobile"
        hmap["mobile"] = "1"
        hmap["page"] = "$page"
        hmap["limit"] = "20"
        hmap["action_flag"] = Loyalty.GET_STOREINFO
        hmap["store_id"] = cache.getString("store_id")

        // In kabisig mode the map gains an actionFlag key and customer identifiers, and it goes to
        // getProfileApi instead of getStoreInfo.
        if(PolicyChecker.policy.kabisig=="true"){
            hmap["actionFlag"]="GET_PROFILE_API_CUSTOMER"
            hmap["store_id"] = cache.getString("store_id")
            hmap["customer_code"] = cache.getString("customer_code")
            hmap["customer_id"] = cache.getString("customer_id")
            loyaltyViewModel.getProfileApi(hmap)

        }else loyaltyViewModel.getStoreInfo(hmap)
    }

    private fun getLoyaltyApi(page: Int) {
        // An empty list or a visible no-results view means a fresh load, so that view is hidden
        // before the bars are chosen below.
        if (adapter.itemCount == 0 || lin_no_results?.isVisible == true) {
            lin_no_results?.visibility = View.GONE
            item_progress_bar?.visibility = View.VISIBLE
        }
        // The bottom bar is used once one 20-item page is loaded. At exactly 20
        // items, for example after page 1, page 2 shows the bottom bar.
        if (adapter.itemCount >= 20) {
            item_progress_bar?.visibility = View.GONE
            item_bottom_progress_bar?.visibility = View.VISIBLE
        } else {
            item_progress_bar?.visibility = View.VISIBLE
            item_bottom_progress_bar?.visibility = View.GONE
        }

        val hmap = HashMap<String, String>()
        hmap["user_id"] = cache.getString("user_id")
        hmap["token"] = cache.getString("mobile_token")
        hmap["db_identifier"] = Constants.getDbIdentifier()
        hmap["mobile"] = "1"
        hmap["page"] = "$page"
        hmap["limit"] = "20"
        hmap["action_flag"] = Loyalty.GET_LOYALTY
        hmap["store_id"] = cache.getString("store_id")

        // kabisig mode adds customer_id; otherwise is_store_points is sent as "True".
        if(PolicyChecker.policy.kabisig=="true") {
            hmap["customer_id"] = cache.getString("customer_id")
        }else hmap["is_store_points"] = "True"


        loyaltyViewModel.getLoyaltyApi(hmap)
    }

    companion object {
        /**
         * GET_STOREINFO and GET_LOYALTY are sent as action_flag values and are matched again in
         * handleDataResult.
         */
        val TAG = "Loyalty"
        val GET_STOREINFO = "get_storeinfo"
        val GET_LOYALTY = "get_loyalty"
    }
}
