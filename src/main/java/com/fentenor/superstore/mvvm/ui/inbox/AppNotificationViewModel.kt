/*
 * Loads an inbox list and single message details through the repository and exposes each result to
 * the UI as LiveData, plus toast text wrapped in SingleEvent. Each load first sets Loading, then
 * forwards every Resource the repository flow emits, keeping the Espresso idling resource busy
 * until collection ends.
 */
package com.fentenor.superstore.mvvm.ui.inbox

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.task.utils.EspressoIdlingResource
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.inbox.Inbox
import com.fentenor.superstore.mvvm.data.dto.inbox.MessageDetails
import com.fentenor.superstore.mvvm.data.repositories.appNotification.AppNotificationRepository
import com.fentenor.superstore.mvvm.ui.BaseViewModel
import com.fentenor.superstore.mvvm.utils.SingleEvent
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.HashMap
import javax.inject.Inject

class AppNotificationViewModel @Inject constructor(
    private val appNotificationRepository: AppNotificationRepository
) : BaseViewModel() {

    private val showToastPrivate = MutableLiveData<SingleEvent<Any>>()
    /**
     * Unlike the toast and page backing fields, this one is internal, so other code in the module
     * can set it directly.
     */
    internal val liveDataPrivate = MutableLiveData<Resource<Inbox>>()
    internal val liveMessageDataPrivate = MutableLiveData<Resource<MessageDetails>>()
    private val livePageIntPrivate = MutableLiveData<HashMap<String, String>>()

    val showToast: LiveData<SingleEvent<Any>> get() = showToastPrivate
    val liveData: LiveData<Resource<Inbox>> get() = liveDataPrivate
    val liveMessageData: LiveData<Resource<MessageDetails>> get() = liveMessageDataPrivate
    val livePage: LiveData<HashMap<String, String>> get() = livePageIntPrivate

    /**
     * Looks up the code through errorManager, inherited from BaseViewModel, and posts its
     * description; assigning value means this must run on the main thread.
     */
    fun showToastMessage(errorCode: Int) {
        val error = errorManager.getError(errorCode)
        showToastPrivate.value = SingleEvent(error.description)
        Timber.d("<<<error ")
    }

    fun showToastMessageString(meesage: String) {
        showToastPrivate.value = SingleEvent(meesage)
    }

    fun getInbox(hash: HashMap<String, String>) {
        viewModelScope.launch {
            // Loading is posted before any repository emission, so observers always see it first.
            liveDataPrivate.value = Resource.Loading()
            EspressoIdlingResource.increment() // Set app as busy.
            try {
                appNotificationRepository.getInbox(hash).collect {
                    liveDataPrivate.value = it
                }
            } finally {
                EspressoIdlingResource.decrement() // Set app as idle.
            }
        }
    }

    fun getInboxDetail(hash: HashMap<String, String>) {
        viewModelScope.launch {
            // Same flow as getInbox, but feeds the message-details stream.
            liveMessageDataPrivate.value = Resource.Loading()
            EspressoIdlingResource.increment() // Set app as busy.
            try {
                appNotificationRepository.getInboxDetail(hash).collect {
                    liveMessageDataPrivate.value = it
                }
            } finally {
                EspressoIdlingResource.decrement() // Set app as idle.
            }
        }
    }
}
