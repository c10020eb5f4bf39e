/*
 * Fetches promo, promo-selecta and order data through the repository and exposes the results and
 * one-time toast messages as LiveData. Each request starts a coroutine in viewModelScope, posts
 * Loading, then forwards every Resource the repository flow emits. The Espresso idling counter
 * stays raised until that flow ends or fails. All three requests write the same liveData, so
 * overlapping calls interleave their values.
 */
package com.fentenor.superstore.mvvm.ui.promo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.task.utils.EspressoIdlingResource
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.repositories.promo.PromoDataRepository
import com.fentenor.superstore.mvvm.ui.BaseViewModel
import com.fentenor.superstore.mvvm.utils.SingleEvent
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

class PromoPageViewModel @Inject constructor(
    private val promoDataRespository : PromoDataRepository
): BaseViewModel(){
    /**
     * Index 0 is January, so a 1-based month number needs minus one: month 3 reads months[2],
     * "March".
     */
    val months : Array<String> = arrayOf("January","February","March","April","May","June","July","August","September","October","November","December")

    private val showToastPrivate = MutableLiveData<SingleEvent<Any>>()
    val showToast: LiveData<SingleEvent<Any>> get() = showToastPrivate
    /**
     * This is the single sink for all three requests, so observers see only the latest value from
     * whichever flow emitted last.
     */
    val liveDataPrivate = MutableLiveData<Resource<DynamicResponseAny>>()
    val liveData: LiveData<Resource<DynamicResponseAny>> get() = liveDataPrivate
    private val livePageIntPrivate = MutableLiveData<HashMap<String,String>>()
    val livePage: LiveData<HashMap<String,String>> get() = livePageIntPrivate

    /**
     * Looks the code up in the inherited errorManager and posts its description; setting value
     * directly requires the main thread.
     */
    fun showToastMessage(errorCode : Int){
        val error = errorManager.getError(errorCode)
        showToastPrivate.value = SingleEvent(error.description)

        Timber.d("<<<error ")
    }

    fun showToastMessageString(meesage : String){
        showToastPrivate.value = SingleEvent(meesage)
    }


    fun getRequestPromo(hash: HashMap<String, String>) {
        viewModelScope.launch {
            liveDataPrivate.value = Resource.Loading()
            // The increment sits before try so the finally always pairs it with one decrement,
            // even when collect throws or the scope is cancelled.
            EspressoIdlingResource.increment()
            try {
                promoDataRespository.getRequestPromo(hash).collect {
                    liveDataPrivate.value = it
                }
            }finally {
                EspressoIdlingResource.decrement()
            }
        }
    }

    /**
     * Same pattern as getRequestPromo, but it calls the repository's selecta variant with the
     * given map.
     */
    fun getRequestPromoSelecta(hash: HashMap<String, String>) {
        viewModelScope.launch {
            liveDataPrivate.value = Resource.Loading()
            EspressoIdlingResource.increment()
            try {
                promoDataRespository.getRequestPromoSelecta(hash).collect {
                    liveDataPrivate.value = it
                }
            }finally {
                EspressoIdlingResource.decrement()
            }
        }
    }

    /**
     * Order details land in the same liveData as the promo results.
     */
    fun getRequestOrder(params: HashMap<String, String>){
        viewModelScope.launch {
            liveDataPrivate.value = Resource.Loading()
            EspressoIdlingResource.increment()  // <---- mark busy

            try {
                promoDataRespository.getOrderDetails(params).collect {
                    liveDataPrivate.value = it
                }
            } finally {
                EspressoIdlingResource.decrement()  // <---- mark idle
            }
        }

    }



}
