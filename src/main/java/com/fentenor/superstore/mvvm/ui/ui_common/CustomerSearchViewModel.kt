/*
 * Holds customer-search state for the UI. getCustomer first posts Loading, then collects the
 * repository flow in viewModelScope and pushes each emitted Resource into liveData. Toast text is
 * wrapped in SingleEvent so an observer handles each message once. An Espresso idling counter
 * brackets the collect so UI tests wait for the search.
 */
package com.fentenor.superstore.mvvm.ui.ui_common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.task.utils.EspressoIdlingResource
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.repositories.customerSearch.CustomerSearchDataRepository
import com.fentenor.superstore.mvvm.ui.BaseViewModel
import com.fentenor.superstore.mvvm.utils.SingleEvent
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

class CustomerSearchViewModel @Inject constructor(
    private val customerDataRepository: CustomerSearchDataRepository
) : BaseViewModel(){

    private val showToastPrivate = MutableLiveData<SingleEvent<Any>>()

    private val liveDataPrivate =
        MutableLiveData<Resource<DynamicResponseAny>>()

    val showToast: LiveData<SingleEvent<Any>>
        get() = showToastPrivate

    val liveData: LiveData<Resource<DynamicResponseAny>>
        get() = liveDataPrivate

    /**
     * Maps errorCode to a description through errorManager.
     */
    fun showToastMessage(errorCode: Int) {
        val error = errorManager.getError(errorCode)
        // Setting value works only on the main thread.
        showToastPrivate.value = SingleEvent(error.description)
        Timber.d("<<<error ")
    }

    fun showToastMessageString(meesage: String) {
        showToastPrivate.value = SingleEvent(meesage)
    }

    private val livePageIntPrivate = MutableLiveData<HashMap<String?, String?>>()
    val livePage: LiveData<HashMap<String?, String?>>
        get() = livePageIntPrivate


    fun getCustomer(hash: HashMap<String, String>) {
        viewModelScope.launch {
            liveDataPrivate.value = Resource.Loading()
            // Decremented in finally, so the counter balances even when collect throws or the
            // coroutine is cancelled with the ViewModel; otherwise Espresso would wait
            // indefinitely.
            EspressoIdlingResource.increment()
            try {
                // collect suspends until the flow completes; each emitted value replaces the last,
                // so observers see Loading followed by whatever the repository emits.
                customerDataRepository.getCustomer(hash).collect { value ->
                    liveDataPrivate.value = value
                }
            } finally {
                EspressoIdlingResource.decrement()
            }
        }
    }

}
