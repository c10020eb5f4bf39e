/*
 * Runs product request, approval and inventory calls from the repository and relays their results
 * to the UI. Each call starts a coroutine in viewModelScope, emits Loading, then forwards every
 * Resource its repository flow emits into one shared liveData. An Espresso idling counter is
 * raised for each call and lowered when collection ends. Error codes passed to showToastMessage
 * become one-off toast events.
 */
package com.fentenor.superstore.mvvm.ui.productRequest

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.task.utils.EspressoIdlingResource
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.dto.productRequest.ProductRequest
import com.fentenor.superstore.mvvm.data.repositories.GeneralDataRepository
import com.fentenor.superstore.mvvm.data.repositories.productRequest.ProductRequestDataRepository
import com.fentenor.superstore.mvvm.ui.BaseViewModel
import com.fentenor.superstore.mvvm.utils.SingleEvent
import kotlinx.coroutines.launch
import timber.log.Timber
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ProductRequestViewModel @Inject constructor(
    private val productRequestDataRepository: ProductRequestDataRepository,
    private val generalDataRepository: GeneralDataRepository
): BaseViewModel() {
    /**
     * Only the read-only showToast is exposed, so views observe the error descriptions but cannot
     * post them.
     */
    private val showToastPrivate = MutableLiveData<SingleEvent<Any>>()
    val showToast: LiveData<SingleEvent<Any>>
        get() = showToastPrivate

    /**
     * All four request methods write here, so overlapping calls interleave their Resources and
     * observers cannot tell which request a value came from.
     */
    private val liveDataPrivate = MutableLiveData<Resource<DynamicResponseAny>>()
    val liveData: LiveData<Resource<DynamicResponseAny>>
        get() = liveDataPrivate

    /**
     * Resolves the code through errorManager from BaseViewModel and wraps its description in a
     * SingleEvent.
     */
    fun showToastMessage(errorCode: Int) {
        showToastPrivate.value = SingleEvent(errorManager.getError(errorCode).description)
        Timber.d("<<<error ")
    }

    fun getProductRequest(hash: HashMap<String, String>) {
        viewModelScope.launch {
            // viewModelScope dispatches on the main thread, so assigning value directly is allowed
            // here and inside collect.
            liveDataPrivate.value = Resource.Loading()
            EspressoIdlingResource.increment()
            try {
                productRequestDataRepository.getProductRequest(hash).collect {
                    liveDataPrivate.value = it
                }
            } finally {
                // Decrementing in finally returns the idling counter to zero even if the flow
                // throws or the scope is cancelled; otherwise Espresso would wait indefinitely.
                EspressoIdlingResource.decrement()
            }
        }
    }

    fun postProductRequest(productRequest: ProductRequest) {
        viewModelScope.launch {
            // Same Loading, collect and idling pattern as getProductRequest.
            liveDataPrivate.value = Resource.Loading()
            EspressoIdlingResource.increment()
            try {
                productRequestDataRepository.postProductRequest(productRequest).collect {
                    liveDataPrivate.value = it
                }
            } finally {
                EspressoIdlingResource.decrement()
            }
        }
    }

    fun postProductRequestApproval(productRequest: ProductRequest) {
        viewModelScope.launch {
            // Same pattern, so an approval result replaces whatever liveData held before.
            liveDataPrivate.value = Resource.Loading()
            EspressoIdlingResource.increment()
            try {
                productRequestDataRepository.postProductRequestApproval(productRequest).collect {
                    liveDataPrivate.value = it
                }
            } finally {
                EspressoIdlingResource.decrement()
            }
        }
    }

    fun getInventory(hash: HashMap<String, String>) {
        viewModelScope.launch {
            // Inventory results share liveData with product requests, so observers see both kinds
            // of result in one stream.
            liveDataPrivate.value = Resource.Loading()
            EspressoIdlingResource.increment()
            try {
                productRequestDataRepository.getInventory(hash).collect {
                    liveDataPrivate.value = it
                }
            } finally {
                EspressoIdlingResource.decrement()
            }
        }
    }
}
