/*
 * Exposes loyalty, store and profile requests from LoyaltyDataRepository to the UI as observable
 * state, plus one-shot toast messages. Each fetch method launches a coroutine in viewModelScope
 * that first posts Resource.Loading and then forwards every value the repository flow emits into
 * the same liveData. The three calls therefore share one stream, and a later call's emissions
 * overwrite an earlier one's. EspressoIdlingResource is incremented before collecting and
 * decremented in finally, so the counter stays balanced if collection throws or the scope is
 * cancelled.
 */
package com.fentenor.superstore.mvvm.ui.loyalty

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.task.utils.EspressoIdlingResource
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.repositories.loyalty.LoyaltyDataRepository
import com.fentenor.superstore.mvvm.ui.BaseViewModel
import com.fentenor.superstore.mvvm.utils.SingleEvent
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

class LoyaltyViewModel@Inject constructor (private val loyaltyDataRepository: LoyaltyDataRepository): BaseViewModel() {

    private val showToastPrivate = MutableLiveData<SingleEvent<Any>>()
    /**
     * Internal rather than private, so code in the same module can set it directly; all three
     * fetch methods write here.
     */
    internal val liveDataPrivate: MutableLiveData<Resource<DynamicResponseAny>> = MutableLiveData()
    private val livePageIntPrivate = MutableLiveData<HashMap<String, String>>()

    val showToast: LiveData<SingleEvent<Any>>
        get() = showToastPrivate

    val liveData: LiveData<Resource<DynamicResponseAny>>
        get() = liveDataPrivate

    val livePage: LiveData<HashMap<String,String>>
        get() = livePageIntPrivate


    /**
     * Turns an error code into its description through errorManager from BaseViewModel and emits
     * that text as a toast event.
     */
    fun showToastMessage(errorCode: Int) {
        val mError = errorManager.getError(errorCode)
        showToastPrivate.value = SingleEvent(mError.description)
        Timber.d("<<<error ")
    }

    fun showToastMessageString(meesage : String) {
        showToastPrivate.value = SingleEvent(meesage)
    }

    fun getStoreInfo(hash:HashMap<String,String>) {
        viewModelScope.launch {
            liveDataPrivate.value = Resource.Loading()
            EspressoIdlingResource.increment() // app is busy
            try {
                // Suspends until the repository flow completes; each emission replaces the current
                // liveData value.
                loyaltyDataRepository.getStoreInfo(hash).collect {
                    liveDataPrivate.value = it
                }
            } finally {
                EspressoIdlingResource.decrement() // Set app as idle.
            }
        }
    }

    fun getLoyaltyApi(hash:HashMap<String,String>) {
        viewModelScope.launch {
            liveDataPrivate.value = Resource.Loading()
            EspressoIdlingResource.increment() // app is busy
            try {

                    loyaltyDataRepository.getLoyaltyApi(hash).collect {
                        liveDataPrivate.value = it
                    }


            } finally {
                EspressoIdlingResource.decrement() // Set app as idle.
            }
        }
    }

    fun getProfileApi(params:HashMap<String,String>) {
        viewModelScope.launch {
            liveDataPrivate.value = Resource.Loading()
            EspressoIdlingResource.increment() // app is busy
            try {
                loyaltyDataRepository.getProfileApi(params).collect {
                    liveDataPrivate.value = it
                }
            } finally {
                EspressoIdlingResource.decrement() // Set app as idle.
            }
        }
    }


}
