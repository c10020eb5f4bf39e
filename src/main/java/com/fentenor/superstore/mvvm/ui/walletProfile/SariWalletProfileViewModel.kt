/*
 * Exposes wallet and profile network operations to the UI as observable state. Each public
 * operation launches a coroutine in viewModelScope, publishes a Loading value, collects the result
 * returned by SariWalletDataRepository or GeneralDataRepository and forwards every emission to one
 * shared LiveData. Because every operation writes to that same LiveData, an observer sees results
 * in arrival order and must tell them apart by content, and overlapping calls interleave their
 * emissions. Toast text travels separately, wrapped in SingleEvent.
 */
package com.fentenor.superstore.mvvm.ui.walletProfile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.task.utils.EspressoIdlingResource
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.dto.registration.UserInfo
import com.fentenor.superstore.mvvm.data.repositories.GeneralDataRepository
import com.fentenor.superstore.mvvm.data.repositories.sariwallet.SariWalletDataRepository
import com.fentenor.superstore.mvvm.ui.BaseViewModel
import com.fentenor.superstore.mvvm.utils.SingleEvent
import java.util.HashMap
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

class SariWalletProfileViewModel @Inject constructor(
    private val sariWalletDataRepository: SariWalletDataRepository,
    private val dataRepository: GeneralDataRepository
) : BaseViewModel() {

    /**
     * Only this class sets the value; observers get the read-only showToast view.
     */
    private val showToastPrivate = MutableLiveData<SingleEvent<Any>>()
    val showToast: LiveData<SingleEvent<Any>> = showToastPrivate

    /**
     * Single result channel shared by every operation below. It is internal rather than private,
     * so other code in the same module can also set it.
     */
    internal val liveDataPrivate = MutableLiveData<Resource<DynamicResponseAny>>()
    val liveData: LiveData<Resource<DynamicResponseAny>> = liveDataPrivate

    private val livePageIntPrivate = MutableLiveData<HashMap<String, String>>()
    val livePage: LiveData<HashMap<String, String>> = livePageIntPrivate

    /**
     * Resolves errorCode through errorManager, inherited from BaseViewModel, and posts only its
     * description. Setting value directly requires the main thread.
     */
    fun showToastMessage (errorCode: Int) {
        val error = errorManager.getError( errorCode )
        showToastPrivate.value = SingleEvent(error.description)
        Timber.d("<<<error ")
    }

    fun showToastMessageString (message: String) {
        showToastPrivate.value = SingleEvent(message)
    }

    // sari wallet
    fun getNonce(hash: HashMap<String,String>) {
        // The block is cancelled when the ViewModel is cleared. Loading is set before the request
        // so observers can show progress at once.
        viewModelScope.launch {
            liveDataPrivate.value = Resource.Loading()
            // Incremented before the try and decremented in finally, so the idling counter stays
            // balanced whether collection completes, throws or is cancelled.
            EspressoIdlingResource.increment()
            try {
                val result = sariWalletDataRepository.getNonce(hash)
                result.collect {
                    // Each emission replaces the previous value, and LiveData keeps only the
                    // latest, so an observer that is not active may miss intermediate states.
                    liveDataPrivate.value = it
                }
            } finally {
                EspressoIdlingResource.decrement()
            }
        }
    }

    fun getAuthActivation(params : HashMap<String, String>) {
        viewModelScope.launch {
            liveDataPrivate.value = Resource.Loading()
            EspressoIdlingResource.increment()
            try {
                val result = sariWalletDataRepository.getAuthActivation(params)
                result.collect {
                    liveDataPrivate.value = it
                }
            } finally {
                EspressoIdlingResource.decrement()
            }
        }
    }

    /**
     * Same pattern as getNonce, but params are typed Any, so values need not be strings.
     */
    fun login(params: HashMap<String,Any>) {
        viewModelScope.launch {
            liveDataPrivate.value = Resource.Loading()
            EspressoIdlingResource.increment()
            try {
                val result = sariWalletDataRepository.sariWalletlogin(params)
                result.collect {
                    liveDataPrivate.value = it
                }
            } finally {
                EspressoIdlingResource.decrement()
            }
        }
    }

    fun getWalletOtp(params: HashMap<String,Any>) {
        viewModelScope.launch {
            liveDataPrivate.value = Resource.Loading()
            EspressoIdlingResource.increment()
            try {
                val result = sariWalletDataRepository.sariWalletOtp(params)
                result.collect {
                    liveDataPrivate.value = it
                }
            } finally {
                EspressoIdlingResource.decrement()
            }
        }
    }

    fun updateKyc(params: HashMap<String,Any>) {
        viewModelScope.launch {
            liveDataPrivate.value = Resource.Loading()
            EspressoIdlingResource.increment()
            try {
                val result = sariWalletDataRepository.updateKyc(params)
                result.collect {
                    liveDataPrivate.value = it
                }
            } finally {
                EspressoIdlingResource.decrement()
            }
        }
    }

    /**
     * The transfer result arrives on the same liveData as login or OTP results. A screen issuing
     * both must not assume which call a value answers.
     */
    fun postTransfer(params: HashMap<String,Any>) {
        viewModelScope.launch {
            liveDataPrivate.value = Resource.Loading()
            EspressoIdlingResource.increment()
            try {
                val result = sariWalletDataRepository.sariWalletTransfer(params)
                result.collect {
                    liveDataPrivate.value = it
                }
            } finally {
                EspressoIdlingResource.decrement()
            }
        }
    }

    // profile
    fun submitEditProfileStore(userInfo: UserInfo) {
        viewModelScope.launch {
            liveDataPrivate.value = Resource.Loading()
            EspressoIdlingResource.increment()
            try {
                val result = dataRepository.updateProfileStore(userInfo)
                result.collect {
                    // Serializes each emission's data with a new Gson instance only for the debug
                    // log, then forwards the unchanged Resource.
                    Timber.d("VIEWMODEIL >>> ${ Gson().toJson(it.data) }")
                    liveDataPrivate.value = it
                }
            } finally {
                EspressoIdlingResource.decrement()
            }
        }
    }

    /**
     * Although it sits under the profile section, it calls the wallet repository rather than
     * GeneralDataRepository.
     */
    fun changePassword(params: HashMap<String,String>) {
        viewModelScope.launch {
            liveDataPrivate.value = Resource.Loading()
            EspressoIdlingResource.increment()
            try {
                val result = sariWalletDataRepository.changePassword(params)
                result.collect {
                    liveDataPrivate.value = it
                }
            } finally {
                EspressoIdlingResource.decrement()
            }
        }
    }
}
