/*
 * Loads this store's inbox list through AppNotificationViewModel, shows it in a RecyclerView and
 * routes taps on items to detail screens. onViewCreated registers the observers, reads Cache,
 * builds the adapter and only then sends the GET_LIST request, so every dependency exists before a
 * result can arrive. Each Resource state comes back through handleDataResult, which drives the
 * progress dialog and either fills the adapter or shows the empty-state text. A tap is dispatched
 * on the item's inboxCategory to one of three fragments, each added over this one on the parent
 * fragment manager with a back-stack entry.
 */
package com.fentenor.superstore.mvvm.ui.loyalty

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.squareup.moshi.Moshi
import com.fentenor.superstore.Cache
import com.fentenor.superstore.R
import com.fentenor.superstore.databinding.FragmentAppNotificationBinding
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.inbox.Inbox
import com.fentenor.superstore.mvvm.ui.inbox.AppNotificationRvAdapter
import com.fentenor.superstore.mvvm.ui.inbox.AppNotificationViewModel
import com.fentenor.superstore.mvvm.ui.inbox.MessageDetailed
import com.fentenor.superstore.mvvm.ui.storeSettlements.SettlementHistoryDetails
import com.fentenor.superstore.mvvm.ui.storeSettlements.StoreSettlements
import com.fentenor.superstore.mvvm.utils.SingleEvent
import com.fentenor.superstore.mvvm.utils.observe
import com.fentenor.superstore.mvvm.utils.showToast
import com.fentenor.superstore.utils.ProgressDialogUtils
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class AppNotification: Hilt_AppNotification() {
    private lateinit var binding: FragmentAppNotificationBinding
    private val appNotificationViewModel by viewModels<AppNotificationViewModel>()
    val moshi = Moshi.Builder().build()
    private lateinit var cache: Cache
    lateinit var adapter: AppNotificationRvAdapter
    lateinit var actionFlag: String
    var totalLoading = 0


    /**
     * GET_LIST is both sent as action_flag and compared with the response's actionFlag. MESSAGE,
     * DETAIL and NAVIGATE are matched against inboxCategory by their string values, not their
     * names. TAG is passed to target screens as pageFlag.
     */
    companion object {
        val TAG = "app_notification"
        val GET_LIST = "get_list"
        val GET_MESSAGE = "get_message"
        val MESSAGE = "registered"
        val DETAIL = "received"
        val NAVIGATE = "create"
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAppNotificationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Registered before getInbox() so the Loading state and the later result for the request
        // are both delivered to handleDataResult.
        observe(appNotificationViewModel.liveData, ::handleDataResult)
        observeToast(appNotificationViewModel.showToast)
        // Must be set before getInbox(), which reads STORE_ID from it; the lateinit field would
        // throw if read first.
        cache = Cache.getInstance(requireContext())
        // Runs before getInbox() so that adapter is initialised before a Success result calls
        // updateItems on it.
        initRecyclerview()
        getInbox()
        initOnClick()
    }

    private fun observeToast(event: LiveData<SingleEvent<Any>>) {
        binding.root.showToast(this, event, Toast.LENGTH_SHORT)
    }

    private fun initOnClick() {
        binding.linBtnBack.setOnClickListener {
            // Closes the whole host activity rather than popping a fragment. The exit animation is
            // set right after finish() so that it applies to this close.
            requireActivity().finish()
            requireActivity().overridePendingTransition(R.anim.to_right, R.anim.to_left)
        }
    }

    private fun initRecyclerview() {
        val layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.recyclerview).layoutManager = layoutManager
        // Items whose category matches none of the three constants do nothing on tap. For a
        // matching category, the `!!` throws if that item's id field is null.
        adapter = AppNotificationRvAdapter{ data ->
            when (data.inboxCategory) {
                MESSAGE -> {
                    goToMessage(data.inboxId!!)
                }
                DETAIL -> {
                    goToSettlementDetails(data.settlementHistoryId!!)
                }
                NAVIGATE -> {
                    goToAddSettlementAccount()
                }
            }
        }

        adapter.onAttachedToRecyclerView(requireView().findViewById<RecyclerView>(R.id.recyclerview))
        requireView().findViewById<RecyclerView>(R.id.recyclerview).adapter = adapter
    }

    fun handleDataResult(result: Resource<Inbox>) {
        when (result) {
            is Resource.Loading -> {
                ProgressDialogUtils.showDialog("Loading. Please wait..", requireActivity(), false)
            }
            is Resource.Success -> {
                result.data?.let { data ->
                    ProgressDialogUtils.dismissDialog()
                    Timber.d(">>DATA>>>>${Gson().toJson(data)}")
                    // Only list responses change the UI; a Success with any other actionFlag just
                    // dismisses the dialog.
                    if (data.actionFlag == GET_LIST) {
                        // A null or empty list shows tvNoData and leaves the adapter's current
                        // items in place. Three items hide tvNoData and pass all three to the
                        // adapter.
                        if (data.data != null && data.data?.size!! > 0) {
                            binding.tvNoData.visibility = View.GONE
                            adapter.updateItems(data.data)
                        } else {
                            binding.tvNoData.visibility = View.VISIBLE
                        }
                    }
                }
            }
            is Resource.DataError -> {
                ProgressDialogUtils.dismissDialog()
                // With a null errorCode the dialog closes and no toast is shown.
                result.errorCode?.let { errorCode ->
                    appNotificationViewModel.showToastMessage(errorCode)
                }
            }
            else -> {}
        }
    }

    private fun getInbox() {
        // The request parameters are the list action flag plus the store id saved in Cache.
        val hash = hashMapOf<String, String>().apply {
            put("action_flag", GET_LIST)
            put("store_id", cache.getString(Cache.STORE_ID))
        }
        appNotificationViewModel.getInbox(hash)
    }

    private fun goToMessage(messageId: String) {
        val nf = MessageDetailed()
        val bundle = Bundle()
        bundle.putString("messageId", messageId)
        nf.arguments = bundle
        // Uses add plus hide instead of replace, so this fragment and its list stay alive
        // underneath. addToBackStack(null) lets Back reverse the transaction and show this
        // fragment again. The reverse uses the last two animations (slide_in_to_right,
        // slide_out_to_right).
        val fragmentTransaction = parentFragmentManager.beginTransaction()
        fragmentTransaction.setReorderingAllowed(true)
        fragmentTransaction.setCustomAnimations(
            R.anim.slide_in_to_left,
            R.anim.slide_out_to_left,
            R.anim.slide_in_to_right,
            R.anim.slide_out_to_right
        )
        fragmentTransaction.add(R.id.fragment_container_view, nf)
        fragmentTransaction.hide(this@AppNotification);
        fragmentTransaction.addToBackStack(null)
        fragmentTransaction.commit()
    }

    private fun goToAddSettlementAccount() {
        val nf = StoreSettlements()
        val bundle = Bundle()
        bundle.putString("pageFlag", TAG)
        nf.arguments = bundle
        // Same add-and-hide transaction as goToMessage; the target receives only TAG under
        // pageFlag.
        val fragmentTransaction = parentFragmentManager.beginTransaction()
        fragmentTransaction.setReorderingAllowed(true)
        fragmentTransaction.setCustomAnimations(
            R.anim.slide_in_to_left,
            R.anim.slide_out_to_left,
            R.anim.slide_in_to_right,
            R.anim.slide_out_to_right
        )
        fragmentTransaction.add(R.id.fragment_container_view, nf)
        fragmentTransaction.hide(this@AppNotification);
        fragmentTransaction.addToBackStack(null)
        fragmentTransaction.commit()
    }

    private fun goToSettlementDetails(settlementHistoryId: String) {
        val nf = SettlementHistoryDetails()
        val bundle = Bundle()
        // The settlement screen gets the tapped item's settlementHistoryId under settlementId and
        // TAG under pageFlag, then opens with the same add-and-hide transaction.
        bundle.putString("settlementId", settlementHistoryId)
        bundle.putString("pageFlag", TAG)
        nf.arguments = bundle
        val fragmentTransaction = parentFragmentManager.beginTransaction()
        fragmentTransaction.setReorderingAllowed(true)
        fragmentTransaction.setCustomAnimations(
            R.anim.slide_in_to_left,
            R.anim.slide_out_to_left,
            R.anim.slide_in_to_right,
            R.anim.slide_out_to_right
        )
        fragmentTransaction.add(R.id.fragment_container_view, nf)
        fragmentTransaction.hide(this@AppNotification);
        fragmentTransaction.addToBackStack(null)
        fragmentTransaction.commit()
    }
}
