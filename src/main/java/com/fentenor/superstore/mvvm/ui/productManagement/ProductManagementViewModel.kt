/*
 * Backs a product-management screen by running repository requests in viewModelScope and
 * publishing their results through one LiveData. The category fetch and the product request
 * submission both post Loading, then collect the repository flow into the same liveDataPrivate. An
 * observer therefore cannot tell from the LiveData alone which request a result came from. Error
 * codes become one-shot toast events through showToastMessage.
 */
package com.fentenor.superstore.mvvm.ui.productManagement

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.task.utils.EspressoIdlingResource
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.dto.productRequest.ProductRequest
import com.fentenor.superstore.mvvm.data.repositories.GeneralDataRepository
import com.fentenor.superstore.mvvm.data.repositories.productManagement.ProductManagementDataRepository
import com.fentenor.superstore.mvvm.ui.BaseViewModel
import com.fentenor.superstore.mvvm.utils.SingleEvent

import java.util.HashMap

import javax.inject.Inject

import kotlinx.coroutines.launch

import timber.log.Timber

class ProductManagementViewModel @Inject constructor(private val productManagementDataRepository: ProductManagementDataRepository,
                                                     private val generalDataRepository: GeneralDataRepository
        ) : BaseViewModel() {

    /**
     * Wrapped in SingleEvent so an observer can consume a message once rather than seeing it again
     * after re-subscribing.
     */
    private val showToastPrivate = MutableLiveData<SingleEvent<Any>>()
    val showToast: LiveData<SingleEvent<Any>> get() = showToastPrivate

    fun showToastMessage(errorCode: Int){
        // errorManager maps the numeric code to an error whose description becomes the toast text.
        val error = errorManager.getError(errorCode)
        showToastPrivate.value = SingleEvent(error.description)
        Timber.d("<<<error ")
    }

    internal val liveDataPrivate = MutableLiveData<Resource<DynamicResponseAny>>()
    val liveData: LiveData<Resource<DynamicResponseAny>> get() = liveDataPrivate

    fun getCategory(hashMap: HashMap<String, String>){
        viewModelScope.launch {
            // Loading is posted before the idling counter rises, so the observer sees it first,
            // then each emitted Resource.
            liveDataPrivate.value = Resource.Loading()
            // The finally block keeps the Espresso idling counter balanced even when collect
            // throws or the coroutine is cancelled.
            EspressoIdlingResource.increment()
            try {
                val response = productManagementDataRepository.getCategory(hashMap)
                // Each emission overwrites the previous value, so observers see the latest state
                // of this request.
                response.collect {
                    liveDataPrivate.value = it
                }
            } finally {
                EspressoIdlingResource.decrement()
            }
        }
    }

    fun postProductRequestInfo(productRequest: ProductRequest){
        viewModelScope.launch {
            // Uses the same Loading, idling counter and collect pattern as getCategory, writing
            // into the same LiveData.
            liveDataPrivate.value = Resource.Loading()
            EspressoIdlingResource.increment()
            try {

                val response = productManagementDataRepository.postProductRequestApproval(productRequest)
                response.collect {
                    liveDataPrivate.value = it
                }
            } finally {
                EspressoIdlingResource.decrement()
            }
        }
    }

}
