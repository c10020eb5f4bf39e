/*
 * Shows a user's loyalty transactions in a list that switches between "Earned" and "Redeemed"
 * tabs. Once the view exists, the fragment subscribes to the view model's result and toast
 * streams, builds the list adapter, sends a credit request, and wires up the back button and the
 * tab switch. Each request is a key map built from cached user data plus a transaction type. The
 * reply comes back through handleDataResult, which shows or dismisses a progress dialog, stops on
 * error or non-success replies, sorts rows newest first, turns them into Loyalty objects with
 * Moshi and gives the adapter at most five. getLoyaltyApi and hideListProgress together switch the
 * two progress bars and the empty-results panel.
 */
package com.fentenor.superstore.mvvm.ui.loyalty

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.R
import com.fentenor.superstore.databinding.FragmentKabisigLoyaltyDetailedBinding
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.dto.loyalty.Loyalty
import com.fentenor.superstore.mvvm.utils.SingleEvent
import com.fentenor.superstore.mvvm.utils.observe
import com.fentenor.superstore.mvvm.utils.showToast
import com.fentenor.superstore.utils.ProgressDialogUtils
import com.fentenor.superstore.widget.TabSwitchButton
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber
import java.util.HashMap

@AndroidEntryPoint
class KabisigLoyaltyDetailed : Hilt_KabisigLoyaltyDetailed() {
    /**
     * CREDIT and DEBIT are sent as transaction_type, while GET_LOYALTY is sent as action_flag and
     * also matched against the reply's actionFlag to route results.
     */
    companion object {
        val TAG = "kabisig_loyalty"
        val GET_LOYALTY = "get_loyalty"
        val GET_STOREINFO = "get_storeinfo"
        val CREDIT = "credit"
        val DEBIT = "debit"


    }
    private val loyaltyViewModel : LoyaltyViewModel by viewModels()
    private lateinit var cache: Cache
     lateinit var adapter: KabisigLoyaltyDetailedRvAdapter

    private lateinit var binding: FragmentKabisigLoyaltyDetailedBinding

     val moshi: Moshi = Moshi.Builder().build()
     lateinit var actionFlag : String


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentKabisigLoyaltyDetailedBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Order matters: observers are registered before the first request so its Loading state is
     * seen, and cache and adapter are set before getLoyaltyApi, which reads both and would throw
     * on an uninitialized lateinit.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        observe(loyaltyViewModel.liveData) {
            handleDataResult(it)
        }
        observeToast(loyaltyViewModel.showToast)

        cache = Cache.getInstance(requireContext())
        initRecyclerview()

        getLoyaltyApi(CREDIT)
        initOnClick()
        initTab()


    }
    private fun observeToast(event: LiveData<SingleEvent<Any>>) {
        binding.root.showToast(this, event, Toast.LENGTH_SHORT)
    }

    private fun initOnClick(){

        binding.linBtnBack.setOnClickListener {
            requireActivity().supportFragmentManager.popBackStack()
            requireActivity().overridePendingTransition(R.anim.to_right, R.anim.to_left)
        }
        // Clearing the adapter first makes itemCount zero, so getLoyaltyApi hides the empty panel
        // and shows the centre progress bar. Index 0 and 1 follow the button order added in
        // initTab, and any other index sends nothing.
        binding.tabswitchTab.setOnClickListener(TabSwitchButton.OnClickListenerSegmentedButton {
            adapter.updateItems(arrayListOf())
            when (it) {
                0 -> { //earned
                    getLoyaltyApi(CREDIT)
                }
                1 -> { //redeemed
                    getLoyaltyApi(DEBIT)
                }
            }
        })


    }

    private fun initRecyclerview() {

        val layoutManager =  LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.recyclerview).layoutManager = layoutManager
        adapter = KabisigLoyaltyDetailedRvAdapter(context, arrayListOf(), "")
        adapter.onAttachedToRecyclerView(requireView().findViewById<RecyclerView>(R.id.recyclerview))
        requireView().findViewById<RecyclerView>(R.id.recyclerview).adapter = adapter

    }

    private fun initTab(){
        // Buttons are added in this order so their indices match the when branches in initOnClick,
        // and index 0 is pushed to agree with the first CREDIT request made in onViewCreated.
        requireView().findViewById<TabSwitchButton>(R.id.tabswitch_tab).addButtons("Earned", "Redeemed")
        requireView().findViewById<TabSwitchButton>(R.id.tabswitch_tab).setPushedButtonIndex(0)
        requireView().findViewById<TabSwitchButton>(R.id.tabswitch_tab).visibility = View.VISIBLE

    }

    fun handleDataResult(state: Resource<DynamicResponseAny>){

        when (state) {
            is Resource.Loading -> {
                ProgressDialogUtils.showDialog(
                    "Loading. Please wait..",
                    requireActivity(),
                    false
                )
            }
            is Resource.Success -> {
                ProgressDialogUtils.dismissDialog()

                state.data?.let { data ->
                    when (data.actionFlag) {
                        // Only replies tagged GET_LOYALTY update the list; any other flag is
                        // dropped once the dialog is dismissed.
                        GET_LOYALTY -> {
                            Timber.d(">>RESULT>>$data")
                            //IF ISSUES IN MESSAGE
                            data.message?.let {
                                // Any message containing "token" in any letter case, such as
                                // "Invalid Token", is shown as a toast and ends handling without
                                // filling the list.
                                if (it.lowercase().contains("token")){
                                    Toast.makeText(requireContext(), data.message.toString(), Toast.LENGTH_SHORT).show()
                                    hideListProgress()
                                    return
                                }
                            }

                            // Any status other than exactly "success" stops here, and
                            // hideListProgress then shows the empty panel if the adapter's
                            // requested list is empty.
                            if (data.status != "success") {
                                hideListProgress()
                                return
                            }

                            // newest first
                            val result = data.j_return?.sortedWith(compareByDescending { it["created_at"] as Comparable<*> })

                            // The sorted rows are generic maps, so they are written back to JSON
                            // and parsed with a List<Loyalty> type to let Moshi build typed
                            // objects; orEmpty turns a null parse into an empty list.
                            val json = moshi.adapter(List::class.java).toJson(result)
                            Timber.d("<>>>>>>>>>>>CONVERTED $json")
                            val listType = Types.newParameterizedType(List::class.java, Loyalty::class.java)
                            val returnItems = (moshi.adapter<Any>(listType).fromJson(json) as List<Loyalty>?).orEmpty()


                            var items : ArrayList<Loyalty> = arrayListOf()
                            // take(5) keeps the five newest rows after the descending sort, so
                            // eight returned rows show five and three rows show three.
                            var sortedData = returnItems.take(5)

                            var totalCurrentYear = 0.00


                            for (i in returnItems) {
                                var date: String = i.amount!!
                                totalCurrentYear += date.toDouble()
                                if (i.transaction_type == "debit") continue
                                if (i.transaction_type == "credit") {

                                }

                            }

                            items.addAll(sortedData)
                            // updateItems replaces the adapter's list, and hideListProgress runs
                            // after it so its empty check sees this new list.
                            adapter.updateItems(items)
                            hideListProgress()

                        }
                    }
                }
            }
            is Resource.DataError -> {
                // On error, both bars are hidden and any error code goes to the view model, which
                // raises a toast through the showToast stream observed in onViewCreated.
                ProgressDialogUtils.dismissDialog()
                hideListProgress()
                state.errorCode?.let { errorCode ->
                    loyaltyViewModel.showToastMessage(errorCode)
                }
            }
            else -> {}
        }

    }


    private fun hideListProgress() {
        // The view can be gone when a late result arrives, so the method returns early instead of
        // touching views.
        val root = view ?: return
        root.findViewById<ProgressBar>(R.id.item_progress_bar)?.visibility = View.GONE
        root.findViewById<ProgressBar>(R.id.item_bottom_progress_bar)?.visibility = View.GONE
        // The adapter applies a list after a diff, so its latest requested list is checked.
        if (adapter.newItems.isEmpty()) {
            root.findViewById<LinearLayout>(R.id.lin_no_results)?.visibility = View.VISIBLE
        }
    }

    private fun getLoyaltyApi(type : String){
        // The empty panel is hidden whenever the list is empty or the panel is showing, so an old
        // no-results state never sits under a new load.
        if (adapter.itemCount == 0 || requireView().findViewById<LinearLayout>(R.id.lin_no_results)?.visibility == View.VISIBLE) {
            requireView().findViewById<LinearLayout>(R.id.lin_no_results)?.visibility = View.GONE
            requireView().findViewById<ProgressBar>(R.id.item_progress_bar)?.visibility = View.VISIBLE
        }

        // A list of more than 20 items shows the bottom bar in place of the centre one; after a
        // tab switch itemCount is 0, so the centre bar path runs.
        if (adapter.itemCount > 20) {
            requireView().findViewById<ProgressBar>(R.id.item_progress_bar)?.visibility = View.GONE
            requireView().findViewById<ProgressBar>(R.id.item_bottom_progress_bar)?.visibility = View.VISIBLE
        } else {
            requireView().findViewById<ProgressBar>(R.id.item_progress_bar)?.visibility = View.VISIBLE
            requireView().findViewById<ProgressBar>(R.id.item_bottom_progress_bar)?.visibility = View.GONE
        }

        // Values are read from Cache under these key names, and mobile is always sent as "1".
        val apiKeys: HashMap<String, String> = HashMap()
        apiKeys["user_id"] = cache.getString("user_id")
        apiKeys["token"] = cache.getString("mobile_token")
        apiKeys["db_identifier"] = Constants.getDbIdentifier()
        apiKeys["mobile"] = "1"
        apiKeys["action_flag"] = GET_LOYALTY
        apiKeys["store_id"] = cache.getString("store_id")
        apiKeys["transaction_type"] = type
        apiKeys["customer_id"] = cache.getString("customer_id")

        // The reply arrives later through loyaltyViewModel.liveData, which onViewCreated routes
        // into handleDataResult.
        loyaltyViewModel.getLoyaltyApi(apiKeys)
    }



}
