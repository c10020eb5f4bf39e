/*
 * Runs the wallet screen's network requests and hands their results to the UI through LiveData.
 * Each request method starts a coroutine in viewModelScope and first posts Loading. It then
 * forwards every Resource emitted by the matching repository flow. All four requests write one
 * shared stream, so an observer sees values from whichever request emitted most recently. Toast
 * text travels on a separate stream, and the Espresso idling counter brackets each request.
 */
package com.fentenor.superstore.mvvm.ui.sariWallet

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.task.utils.EspressoIdlingResource
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.repositories.sariwallet.SariWalletDataRepository
import com.fentenor.superstore.mvvm.ui.BaseViewModel
import com.fentenor.superstore.mvvm.utils.SingleEvent
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

class SariWalletViewModel @Inject constructor(private val sariWalletDataRepository: SariWalletDataRepository) : BaseViewModel() {
    //use for toast message
    val showToast: LiveData<SingleEvent<Any>> get() = showToastPrivate
    /**
     * Backing field for showToast, written only by the two showToastMessage methods.
     */
    private val showToastPrivate = MutableLiveData<SingleEvent<Any>>()

    /**
     * Shared by getNonce, getAuthActivation, login and postTransfer; being internal, other code in
     * the module can also set it directly.
     */
    internal val liveDataPrivate = MutableLiveData<Resource<DynamicResponseAny>>()
    val liveData: LiveData<Resource<DynamicResponseAny>>
        get() = liveDataPrivate

    val livePage: LiveData<HashMap<String, String>>
        get() = livePageIntPrivate
    private val livePageIntPrivate = MutableLiveData<HashMap<String, String>>()

    fun showToastMessage(errorCode: Int) {
        // errorManager comes from BaseViewModel and turns the numeric code into an error whose
        // description becomes the toast text.
        val error = errorManager.getError(errorCode)
        showToastPrivate.value = SingleEvent(error.description)
        Timber.d("<<<error ")
    }

    fun showToastMessageString(message: String) {
        showToastPrivate.value = SingleEvent(message)
    }

    fun getNonce(hash: HashMap<String, String>) {
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so assigning value directly instead of
            // calling postValue is allowed here.
            liveDataPrivate.value = Resource.Loading()
            EspressoIdlingResource.increment() // App is busy until further notice
            // The finally block pairs the increment with a decrement even if collect throws or the
            // coroutine is cancelled, which keeps the idling counter balanced.
            try {
                sariWalletDataRepository.getNonce(hash).collect {
                    liveDataPrivate.value = it
                }
            } finally {
                EspressoIdlingResource.decrement() // Set app as idle.
            }
        }
    }

    /**
     * Follows the same Loading, collect and idling pattern as getNonce.
     */
    fun getAuthActivation(params:HashMap<String, String>) {
        viewModelScope.launch {
            liveDataPrivate.value = Resource.Loading()
            EspressoIdlingResource.increment() // App is busy until further notice
            try {
                sariWalletDataRepository.getAuthActivation(params).collect {
                    liveDataPrivate.value = it
                }
            } finally {
                EspressoIdlingResource.decrement() // Set app as idle.
            }
        }
    }

    /**
     * Unlike the first two requests, this one takes values of any type in its parameter map.
     */
    fun login(params: HashMap<String, Any>) {
        viewModelScope.launch {
            liveDataPrivate.value = Resource.Loading()
            EspressoIdlingResource.increment() // App is busy until further notice
            try {
                sariWalletDataRepository.sariWalletlogin(params).collect {
                    liveDataPrivate.value = it
                }
            } finally {
                EspressoIdlingResource.decrement() // Set app as idle.
            }
        }
    }

    /**
     * Results land on the same liveData as login, so observers need the Resource contents to tell
     * the two apart.
     */
    fun postTransfer(params: HashMap<String, Any>) {
        viewModelScope.launch {
            liveDataPrivate.value = Resource.Loading()
            EspressoIdlingResource.increment() // App is busy until further notice
            try {
                sariWalletDataRepository.sariWalletTransfer(params).collect {
                    liveDataPrivate.value = it
                }
            } finally {
                EspressoIdlingResource.decrement() // Set app as idle.
            }
        }
    }


}
