/*
 * Shows one inbox message fetched by the ID passed in the fragment arguments. onViewCreated
 * subscribes to the activity-scoped view model's message data and toast events, then requests the
 * detail when an ID is present. The response arrives in handleMessageDataResult. That method shows
 * a progress dialog while loading, fills the date, title and body on success, and passes any error
 * code to the view model as a toast. cache has to be set before the request, because the request
 * reads the store ID from it.
 */
package com.fentenor.superstore.mvvm.ui.inbox

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import com.fentenor.superstore.Cache
import com.fentenor.superstore.R
import com.fentenor.superstore.databinding.FragmentMessageDetailedBinding
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.inbox.MessageDetails
import com.fentenor.superstore.mvvm.utils.SingleEvent
import com.fentenor.superstore.mvvm.utils.observe
import com.fentenor.superstore.mvvm.utils.showToast
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.ProgressDialogUtils
import timber.log.Timber

class MessageDetailed : Fragment() {

    private lateinit var binding : FragmentMessageDetailedBinding
    private lateinit var cache : Cache
    /**
     * Stays null when the "messageId" argument is missing, and then no request is sent.
     */
    private var messageId : String? = null
    companion object {
        val TAG = "message_detailed"
        val GET_MESSAGE = "get_message"
    }

    lateinit var actionFlag : String

    /**
     * Scoped to the host activity, so it outlives this fragment, and its LiveData gives its latest
     * value to each new observer.
     */
    private val appNotificationViewModel: AppNotificationViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMessageDetailedBinding.inflate(inflater, container, false)
        return  binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        messageId = arguments?.getString("messageId")
        observe(this, appNotificationViewModel.liveMessageData, ::handleMessageDataResult)
        observeToast(appNotificationViewModel.showToast)
        // Must run before getInboxDetail, which reads store_id from cache.
        cache = Cache.getInstance(requireContext())
        messageId?.let {
            getInboxDetail(it)
        }
        initOnClick()

    }

    private fun observeToast(event: LiveData<SingleEvent<Any>>) =
        binding.root.showToast(this, event, 0)

    private fun initOnClick() {
        binding.linBtnBack.setOnClickListener{
            // Pops this fragment off the back stack and applies the to_right/to_left transition.
            requireActivity().supportFragmentManager.popBackStack()
            requireActivity().overridePendingTransition(R.anim.to_right, R.anim.to_left)
        }
    }

    fun handleMessageDataResult(resource: Resource<MessageDetails>) {
        when (resource) {
            is Resource.Loading -> {
               ProgressDialogUtils.showDialog("Loading. Please wait..", requireActivity(), false)
            }
            is Resource.Success -> {

                resource.data?.let {

                    ProgressDialogUtils.dismissDialog()

                    // Only a response whose actionFlag equals GET_MESSAGE fills the views. Any
                    // other flag only dismisses the dialog.
                    when(it.actionFlag) {
                        GET_MESSAGE -> {
                            // The stamp must match "yyyy-MM-dd'T'HH:mm:ss" and is shown as
                            // abbreviated month, day and 12-hour time with AM/PM.
                            binding.tvDate.text = GeneralUtils.formatDateStampV2("yyyy-MM-dd'T'HH:mm:ss","MMM d, h:mm a",it.data.message.date)
                            binding.tvTitle.text = it.data.message.title
                            binding.tvBody.text = it.data.message.body
                        }
                    }
                }
            }
            is Resource.DataError -> {
                ProgressDialogUtils.dismissDialog()
                // An error without a code closes the dialog and shows no toast.
                resource.errorCode?.let {
                    appNotificationViewModel.showToastMessage(it)
                }
            }
            else -> {}
        }
    }
    /**
     * Sends GET_MESSAGE as action_flag, the same value the Success branch checks before filling
     * the views, together with the cached store and the inbox ID.
     */
    private fun getInboxDetail(id: String) {
        Timber.d("PUMASOK BA?")
        val map = HashMap<String, String>()
        map["action_flag"] = GET_MESSAGE
        map["store_id"] = cache.getString("store_id")
        map["inbox_id"] = id
        appNotificationViewModel.getInboxDetail(map)
    }

}
