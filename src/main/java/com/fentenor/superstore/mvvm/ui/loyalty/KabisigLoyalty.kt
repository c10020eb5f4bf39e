/*
 * Shows a loyalty-points total, earned and redeemed sums, and the five newest loyalty transactions
 * in a list. onViewCreated registers observers, reads the Cache, builds an empty list, then sends
 * two requests through LoyaltyViewModel. Both answers come back on the same liveData, and
 * handleDataResult routes each one by the actionFlag in the response. The totalLoading counter is
 * shared by the senders and the handler so the progress dialog closes only after the last
 * response. The kabisig policy flag decides between a profile or store-info request, and between
 * customer or store points.
 */
package com.fentenor.superstore.mvvm.ui.loyalty

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.add
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.fentenor.businesspack_db.model.Customer
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.Main2Activity
import com.fentenor.superstore.R
import com.fentenor.superstore.databinding.FragmentKabisigLoyaltyBinding
import com.fentenor.superstore.encryption.EncryptionUtils
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.dto.loyalty.Loyalty
import com.fentenor.superstore.mvvm.utils.SingleEvent
import com.fentenor.superstore.mvvm.utils.observe
import com.fentenor.superstore.mvvm.utils.showToast
import com.fentenor.superstore.utils.PolicyChecker
import com.fentenor.superstore.utils.ProgressDialogUtils
import dagger.hilt.android.AndroidEntryPoint
import java.lang.reflect.Type
import java.util.HashMap
import timber.log.Timber

@AndroidEntryPoint
class KabisigLoyalty : Hilt_KabisigLoyalty(){

    /**
     * Used only to turn the loyalty rows into JSON and back into typed Loyalty objects in
     * handleDataResult.
     */
    val moshi = Moshi.Builder().build()

    private val loyaltyViewModel: LoyaltyViewModel by viewModels()
    private lateinit var binding: FragmentKabisigLoyaltyBinding
    private lateinit var cache: Cache

    lateinit var actionFlag: String
    lateinit var adapter: KabisigLoyaltyRvAdapter
    /**
     * Rises by one for each request sent and falls by one for each matching successful response;
     * DataError responses do not lower it.
     */
    var totalLoading = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentKabisigLoyaltyBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observers are registered before the requests below are sent, so no result is missed.
        observe(this, loyaltyViewModel.liveData, ::handleDataResult)
        observeToast(loyaltyViewModel.showToast)

        // This must run before getStoreInfo and getLoyaltyApi, because both read the lateinit
        // cache.
        cache = Cache.getInstance(requireContext())

        // The adapter must exist before getLoyaltyApi checks its item count and before any result
        // reaches updateItems.
        initRecyclerview()
        getStoreInfo()
        getLoyaltyApi()
        initOnClick()

    }

    private fun observeToast(event: LiveData<SingleEvent<Any>>) {
        showToast(binding.root,this,event, Toast.LENGTH_SHORT)
    }

    private fun initOnClick() {
        binding.linBtnBack.setOnClickListener {
            requireActivity().finish()
            requireActivity().overridePendingTransition(R.anim.to_right,R.anim.to_left)
        }
        binding.btnNavOrder.setOnClickListener {
            goToKabisigOrderBooking()
        }
        binding.linNavDetailed.setOnClickListener {
            goToLoyaltyDetaild()
        }
    }

    private fun initRecyclerview() {
        val linearLayoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.recyclerview).layoutManager =
            linearLayoutManager
        // The list starts empty; rows arrive later through updateItems when the loyalty response
        // succeeds.
        adapter = KabisigLoyaltyRvAdapter(context, ArrayList(),"")
        adapter.onAttachedToRecyclerView(requireView().findViewById(R.id.recyclerview))
        requireView().findViewById<RecyclerView>(R.id.recyclerview).adapter = adapter
    }

    private fun handleDataResult(data: Resource<DynamicResponseAny?>) {
        when (data) {
            is Resource.Loading -> {
                ProgressDialogUtils.showDialog(
                    "Loading. Please wait..",
                    requireActivity(),
                    false
                )
            }
            is Resource.Success -> {
                // The check runs before this branch lowers the counter. With two requests sent,
                // the first success sees 2 and keeps the dialog open, then drops to 1. The second
                // success sees 1, closes the dialog, then drops to 0.
                if (totalLoading <= 1) {
                    ProgressDialogUtils.dismissDialog()
                }
                if (data.data != null) {
                    val dataRespone = data.data!!.j_return
                    val actionFlag = data.data!!.actionFlag

                    if (actionFlag == GET_STOREINFO) {
                        totalLoading--

                        if (data.data!!.status == null && data.data!!.message != null) {
                            val message = data.data!!.message!!
                            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
                            return
                        }

                        if (dataRespone != null) {
                            if (dataRespone!!.size > 0) {
                                Timber.d(">>>>>> pasok dito >>>>>>")
                                // Only the first returned row is read for the points value.
                                val loyaltyPoint = dataRespone[0]["loyalty_points"].toString()
                                binding.tvTotalLoyalty.setText(loyaltyPoint)
                            }
                        }
                    } else if (actionFlag == "GET_PROFILE_API_CUSTOMER") {
                        totalLoading--
                        if (dataRespone != null) {
                            if (dataRespone!!.size > 0) {
                                // customer_details arrives as an encrypted string. It is decrypted
                                // with the app context first and then parsed by Gson into a
                                // Customer.
                                val gsonCustomer =
                                    Gson().fromJson(
                                        EncryptionUtils.decrypt(dataRespone[0]["customer_details"] as String,requireContext()),
                                        Customer::class.java
                                    )
                                binding.tvTotalLoyalty.setText(gsonCustomer.loyalty_points)
                            }
                        }
                    } else if (actionFlag == GET_LOYALTY) {
                        totalLoading--
                        Timber.d(">>RESULT>>"+ data.data)
                        if (data.data!!.message != null) {
                            val message = data.data!!.message!!
                            // The match ignores case, so any message that mentions a token stops
                            // processing after the toast.
                            if (message.lowercase().contains("token")) {
                                Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT)
                                    .show()
                                hideListProgress()
                                return
                            }
                        }
                        // A response counts as usable only when its status is exactly "success";
                        // otherwise the spinners are hidden and the list keeps its old rows.
                        if (data.data!!.status != "success") {
                            hideListProgress()
                            return
                        }

                        // Newest entries first
                        var respone: List<Map<String,Any?>>? = dataRespone?.sortedWith(
                            compareByDescending { it["created_at"] as Comparable<Any> }
                        )
                       
                        // The untyped rows are written out as JSON and read back with a
                        // List<Loyalty> adapter, which gives typed Loyalty objects from the
                        // generic maps.
                        val jsonListAdapter = moshi.adapter(List::class.java)
                        val convertedData = jsonListAdapter.toJson(respone)
                        Timber.d("<>>>>>>>>>>>CONVERTED $convertedData")

                        val listType: Type = Types.newParameterizedType(
                            MutableList::class.java, Loyalty::class.java
                        )

                        val jsonAdapter = moshi.adapter<List<Loyalty>>( listType)
                        val dataset = jsonAdapter.fromJson(convertedData).orEmpty()
                        val newDataset = ArrayList<Loyalty>()
                        // Only the five newest entries are shown, but the totals below are summed
                        // over the whole dataset.
                        newDataset.addAll(dataset.take(5))
                        var earned = 0.0
                        var redeemed = 0.0
                        // For example, rows credit 10, debit 4 and credit 2.5 give earned 12.5 and
                        // redeemed 4.0. Any other transaction_type counts toward neither sum, and
                        // a null amount throws.
                        dataset?.forEach {
                            val amount = it.amount!!.toDouble()
                            val key = it.transaction_type
                            if (key == "debit") {
                                redeemed += amount!!
                            } else if (key == "credit") {
                                earned += amount!!
                            }
                        }

                        binding.tvEarned.text = earned.toString()
                        binding.tvRedeemed.text = redeemed.toString()
                        adapter.updateItems(newDataset)
                        hideListProgress()

                    }
                }
            }
            is Resource.DataError -> {
                // An error closes the dialog whatever totalLoading holds, and the view model turns
                // the error code into a toast.
                ProgressDialogUtils.dismissDialog()
                hideListProgress()
                data.errorCode?.let { loyaltyViewModel.showToastMessage(it) }
            }
            else -> {}
        }
    }

    private fun hideListProgress() {
        // A response can arrive after the view is gone; the early return avoids touching views
        // that no longer exist.
        val root = view ?: return
        root.findViewById<ProgressBar>(R.id.item_progress_bar)?.visibility = View.GONE
        root.findViewById<ProgressBar>(R.id.item_bottom_progress_bar)?.visibility = View.GONE
        // The adapter applies a list after a diff, so its latest requested list is checked.
        if (adapter.newItems.isEmpty()) {
            root.findViewById<LinearLayout>(R.id.lin_no_results)?.visibility = View.VISIBLE
        }
    }

    private fun getStoreInfo() {
        val params = HashMap<String, String>()
        // page and limit are sent together with the same user, token and store values the loyalty
        // request uses.
        params["user_id"] =  cache.getString("user_id")
        params["token"] =  cache.getString("mobile_token")
        params["db_identifier"] = Constants.getDbIdentifier()
        params["api_type"] = "mobile"
        params["mobile"] = "1"
        params["page"] = "1"
        params["limit"] = "5"
        params["action_flag"] = GET_STOREINFO
        params["store_id"] =  cache.getString("store_id")

        // When the policy flag is "true", the customer-profile call is used instead of store info.
        // Its response is handled in the GET_PROFILE_API_CUSTOMER branch.
        if (PolicyChecker.policy.kabisig == "true") {
            params["actionFlag"] = "GET_PROFILE_API_CUSTOMER"
            params["store_id"] = cache.getString("store_id")
            params["customer_code"] = cache.getString("customer_code")
            params["customer_id"] = cache.getString("customer_id")
            loyaltyViewModel.getProfileApi(params)
        } else {
            loyaltyViewModel.getStoreInfo(params)
        }
        // The counter is raised after the request call on both paths, so each branch counts as one
        // pending response.
        totalLoading++
    }

    private fun getLoyaltyApi() {
        // If the list is empty or the empty-state view is showing, that view is hidden and the top
        // spinner is shown while loading.
        if (adapter.itemCount == 0 || requireView().findViewById<LinearLayout>(R.id.lin_no_results) != null && requireView().findViewById<LinearLayout>(
                R.id.lin_no_results).visibility == View.VISIBLE) {
            requireView().findViewById<LinearLayout>(R.id.lin_no_results)?.visibility = View.GONE
            requireView().findViewById<ProgressBar>(R.id.item_progress_bar)?.visibility = View.VISIBLE
        }

        // With more than 20 rows already listed, only the bottom spinner is shown, so existing
        // rows stay visible. Otherwise only the top spinner is shown.
        if (adapter.itemCount > 20) {
            requireView().findViewById<ProgressBar>(R.id.item_progress_bar)?.visibility = View.GONE
            requireView().findViewById<ProgressBar>(R.id.item_bottom_progress_bar)?.visibility = View.VISIBLE
        } else {
            requireView().findViewById<ProgressBar>(R.id.item_progress_bar)?.visibility = View.VISIBLE
            requireView().findViewById<ProgressBar>(R.id.item_bottom_progress_bar)?.visibility = View.GONE
        }

        var params = HashMap<String, String>()
        params["user_id"] = cache.getString("user_id")
        params["token"] = cache.getString("mobile_token")
        params["db_identifier"] = Constants.getDbIdentifier()
        params["mobile"] = "1"
        params["action_flag"] = GET_LOYALTY
        params["store_id"] = cache.getString("store_id")

        // With the policy flag on, points are requested for the cached customer; otherwise store
        // points are requested with is_store_points set to "True".
        if (PolicyChecker.policy.kabisig == "true") {
            params["customer_id"] = cache.getString("customer_id")
        } else {
            params["is_store_points"] = "True"
        }

        loyaltyViewModel.getLoyaltyApi(params)
        totalLoading++
    }

    private fun goToKabisigOrderBooking() {
        val intent = Intent(activity, Main2Activity::class.java)

        val extras = Bundle()
        // Main2Activity receives createOrder set to "pressed" in its extras.
        extras.putString("createOrder","pressed")
        intent.putExtras(extras)

        startActivity(intent)
        (requireActivity()).overridePendingTransition(R.anim.slide_in_to_left, R.anim.slide_out_to_left)
    }

    private fun goToLoyaltyDetaild() {
        // The detail fragment is added on top and this one is hidden, not replaced, so its view
        // and list stay alive. Because the transaction is on the back stack, pressing back removes
        // the detail and shows this fragment again with the pop animations.
        parentFragmentManager.commit {
            setReorderingAllowed(true)
            // The four animations are used in this order: enter, exit, pop enter and pop exit.
            setCustomAnimations(
                R.anim.slide_in_to_left,
                R.anim.slide_out_to_left,
                R.anim.slide_in_to_right,
                R.anim.slide_out_to_right)
            add<KabisigLoyaltyDetailed>(R.id.fragment_container_view)
            hide(this@KabisigLoyalty)
            addToBackStack("")
        }
    }

    companion object {
        /**
         * GET_LOYALTY and GET_STOREINFO are sent as action_flag values and compared against each
         * response's actionFlag to pick a branch.
         */
        val TAG = "kabisig_loyalty"
        val GET_LOYALTY = "get_loyalty"
        val GET_STOREINFO = "get_storeinfo"
    }

}
