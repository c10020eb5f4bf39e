/*
 * Loads selection lists (area, principal, distributor, market, channel, landmark) from
 * ADPDataRepository for a selection dialog and publishes the results through one LiveData. Every
 * loader follows the same sequence: it posts Loading, raises the Espresso idling counter, collects
 * the repository flow into the LiveData and lowers the counter in a finally block. All six loaders
 * write the same holder, so an observer sees only the latest emission from whichever request
 * emitted last.
 */
package com.fentenor.superstore.mvvm.ui.registration.areaDistPrincipSelectionDialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.task.utils.EspressoIdlingResource
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponse
import com.fentenor.superstore.mvvm.data.repositories.areadisprin.ADPDataRepository
import com.fentenor.superstore.mvvm.ui.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

class ADPViewModel @Inject constructor(
    private val adpDataRepository: ADPDataRepository
) : BaseViewModel() {

    /**
     * Single backing holder shared by all six loaders; each request overwrites the previous value
     * instead of keeping its own slot.
     */
    val apiResponseLiveDataPrivate = MutableLiveData<Resource<DynamicResponse>>()
    /**
     * Read-only view of the same holder for observers.
     */
    val apiResponseLiveData: LiveData<Resource<DynamicResponse>>
        get() = apiResponseLiveDataPrivate

    fun getArea(params:HashMap<String, String>) {
        viewModelScope.launch {
            // Loading is set before collection starts, so the observer sees a loading state even
            // if the flow emits nothing.
            apiResponseLiveDataPrivate.value = Resource.Loading()
            EspressoIdlingResource.increment()
            try {
                adpDataRepository.getArea(params).collect {
                    apiResponseLiveDataPrivate.value = it
                }
            }finally {
                // Runs on success, failure or cancellation of viewModelScope, so each increment
                // gets exactly one matching decrement.
                EspressoIdlingResource.decrement()
            }
        }
    }

    /**
     * Same Loading, collect and idling sequence as getArea, using the repository's principal
     * request.
     */
    fun getPrincipal(params:HashMap<String, String>) {
        viewModelScope.launch {
            apiResponseLiveDataPrivate.value = Resource.Loading()
            EspressoIdlingResource.increment()
            try {
                adpDataRepository.getPrincipal(params).collect {
                    apiResponseLiveDataPrivate.value = it
                }
            }finally {
                EspressoIdlingResource.decrement()
            }
        }
    }

    /**
     * Same sequence, for the distributor request.
     */
    fun getDistributor(params:HashMap<String, String>) {
        viewModelScope.launch {
            apiResponseLiveDataPrivate.value = Resource.Loading()
            EspressoIdlingResource.increment()
            try {
                adpDataRepository.getDistributor(params).collect {
                    apiResponseLiveDataPrivate.value = it
                }
            }finally {
                EspressoIdlingResource.decrement()
            }
        }
    }

    /**
     * Same sequence, for the market request.
     */
    fun getMarket(params:HashMap<String, String>) {
        viewModelScope.launch {
            apiResponseLiveDataPrivate.value = Resource.Loading()
            EspressoIdlingResource.increment()
            try {
                adpDataRepository.getMarket(params).collect {
                    apiResponseLiveDataPrivate.value = it
                }
            }finally {
                EspressoIdlingResource.decrement()
            }
        }
    }

    /**
     * Same sequence, for the channel request.
     */
    fun getChannel(params:HashMap<String, String>) {
        viewModelScope.launch {
            apiResponseLiveDataPrivate.value = Resource.Loading()
            EspressoIdlingResource.increment()
            try {
                adpDataRepository.getChannel(params).collect {
                    apiResponseLiveDataPrivate.value = it
                }
            }finally {
                EspressoIdlingResource.decrement()
            }
        }
    }

    /**
     * Same sequence, for the landmark request.
     */
    fun getLandmark(params:HashMap<String, String>) {
        viewModelScope.launch {
            apiResponseLiveDataPrivate.value = Resource.Loading()
            EspressoIdlingResource.increment()
            try {
                adpDataRepository.getLandmark(params).collect {
                    apiResponseLiveDataPrivate.value = it
                }
            }finally {
                EspressoIdlingResource.decrement()
            }
        }
    }
}
