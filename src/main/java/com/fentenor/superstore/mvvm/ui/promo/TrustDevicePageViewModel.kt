/*
 * Runs the trust-device requests for one screen and publishes their results to the UI as LiveData.
 * Each request method starts a coroutine in viewModelScope and first posts Resource.Loading. It
 * then collects the repository's flow and forwards every emitted Resource into the same
 * liveDataPrivate. showToast is a separate channel that carries user-facing messages.
 */
package com.fentenor.superstore.mvvm.ui.promo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.task.utils.EspressoIdlingResource
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.dto.registration.UserInfo
import com.fentenor.superstore.mvvm.data.repositories.GeneralDataRepository
import com.fentenor.superstore.mvvm.data.repositories.trustDevice.TrustDeviceDataRepository
import com.fentenor.superstore.mvvm.ui.BaseViewModel
import com.fentenor.superstore.mvvm.utils.SingleEvent
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

class TrustDevicePageViewModel @Inject constructor(
    private val trustDeviceDataRepository: TrustDeviceDataRepository,
    private val dataRepository : GeneralDataRepository
) : BaseViewModel() {

    /**
     * Backing field for showToast. Its payload is either an error description from errorManager or
     * a caller-supplied string, which is why it is typed as Any.
     */
    private val showToastPrivate = MutableLiveData<SingleEvent<Any>>()
    val showToast: LiveData<SingleEvent<Any>>
        get() = showToastPrivate

    fun showToastMessage(errorCode: Int) {
        // errorManager comes from BaseViewModel and turns the numeric code into an error object;
        // only that object's description reaches the toast.
        val error = errorManager.getError(errorCode)
        showToastPrivate.value = SingleEvent(error.description)
        Timber.d("<<<error ")
    }

    fun showToastMessageString(meesage: String) {
        showToastPrivate.value = SingleEvent(meesage)
    }

    /**
     * Every request method in this class writes to this one holder. If calls overlap, their
     * emissions interleave, and observers see whichever value arrived last, with nothing marking
     * which request produced it. It is internal, so code in the same module can also set it
     * directly.
     */
    internal val liveDataPrivate = MutableLiveData<Resource<DynamicResponseAny>>()

    val liveData: LiveData<Resource<DynamicResponseAny>>
        get() = liveDataPrivate

    fun sendTrustDeviceNotif(hash : HashMap<String, String>) {
        viewModelScope.launch {
            // Loading is posted before the flow emits anything, so observers can show progress
            // immediately.
            liveDataPrivate.value = Resource.Loading()

            // The increment is paired with the decrement in finally. That keeps Espresso's idling
            // counter balanced even if collect throws or the coroutine is cancelled when the
            // ViewModel is cleared; an unbalanced counter would leave tests waiting forever.
            EspressoIdlingResource.increment()
            try {
                // collect suspends until the flow completes, and each Resource is passed through
                // unchanged.
                trustDeviceDataRepository.sendTrustDeviceNotif(hash).collect {
                    liveDataPrivate.value = it
                }
            } finally {
                EspressoIdlingResource.decrement()
            }

        }
    }

    fun getTrustedDevice(hash : HashMap<String, String>) {
        viewModelScope.launch {
            liveDataPrivate.value = Resource.Loading()

            EspressoIdlingResource.increment()
            try {
                trustDeviceDataRepository.getTrustedDevice(hash).collect {
                    liveDataPrivate.value = it
                }
            } finally {
                EspressoIdlingResource.decrement()
            }

        }
    }

    fun deleteTrustedDevice(params : HashMap<String, String>) {
        viewModelScope.launch {
            liveDataPrivate.value = Resource.Loading()

            EspressoIdlingResource.increment()
            try {
                trustDeviceDataRepository.deleteTrustedDevice(params).collect {
                    liveDataPrivate.value = it
                }
            } finally {
                EspressoIdlingResource.decrement()
            }

        }
    }

    fun getOTP(hash : HashMap<String, String>) {
        viewModelScope.launch {
            liveDataPrivate.value = Resource.Loading()

            EspressoIdlingResource.increment()
            try {
                trustDeviceDataRepository.getOTP(hash).collect {
                    liveDataPrivate.value = it
                }
            } finally {
                EspressoIdlingResource.decrement()
            }

        }
    }

    fun postTrustDevice(hash : HashMap<String, String>) {
        viewModelScope.launch {
            liveDataPrivate.value = Resource.Loading()

            EspressoIdlingResource.increment()
            try {
                trustDeviceDataRepository.postTrustDevice(hash).collect {
                    liveDataPrivate.value = it
                }
            } finally {
                EspressoIdlingResource.decrement()
            }

        }
    }

    /**
     * This call goes through GeneralDataRepository instead of the trust-device repository, but its
     * results still land in the same shared liveData.
     */
    fun submitEditProfileStore(userInfo : UserInfo) {
        viewModelScope.launch {
            liveDataPrivate.value = Resource.Loading()

            EspressoIdlingResource.increment()
            try {
                dataRepository.updateProfileStore(userInfo).collect {
                    liveDataPrivate.value = it
                }
            } finally {
                EspressoIdlingResource.decrement()
            }
        }
    }


}
