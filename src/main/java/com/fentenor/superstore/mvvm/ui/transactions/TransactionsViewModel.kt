/*
 * Gives a UI transaction data and one-shot toast messages through read-only LiveData backed by
 * private mutable fields. getTransactions sets Loading, then collects every Resource the
 * repository flow emits into liveData inside viewModelScope, so collection stops when the
 * ViewModel is cleared. The Espresso idling counter is raised for the whole collection and lowered
 * in finally, even on failure or cancellation.
 */
package com.fentenor.superstore.mvvm.ui.transactions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.task.utils.EspressoIdlingResource
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.repositories.GeneralDataRepository
import com.fentenor.superstore.mvvm.data.repositories.transactions.TransactionsDataRepository
import com.fentenor.superstore.mvvm.ui.BaseViewModel
import com.fentenor.superstore.mvvm.utils.SingleEvent

import javax.inject.Inject

import kotlinx.coroutines.launch

import timber.log.Timber

class TransactionsViewModel @Inject constructor(
    private val transactionsDataRepository: TransactionsDataRepository,
    dataRepository: GeneralDataRepository
) : BaseViewModel() {

    private val showToastPrivate = MutableLiveData<SingleEvent<Any>>()
    val showToast: LiveData<SingleEvent<Any>>
        get() = showToastPrivate

    private val liveDataPrivate = MutableLiveData<Resource<DynamicResponseAny>>()
    val liveData: LiveData<Resource<DynamicResponseAny>>
        get() = liveDataPrivate

    /**
     * Maps the code through errorManager from BaseViewModel and posts its description as a toast
     * event.
     */
    fun showToastMessage(errorCode: Int) {
        val error = errorManager.getError(errorCode)
        // A code the mapper does not know gets its default message.
        showToastPrivate.value = SingleEvent(error.description)
        Timber.d("<<<error ")
    }

    fun showToastMessageString(message: String) {
        // setValue is used, so this must be called on the main thread.
        showToastPrivate.value = SingleEvent(message)
    }

    fun getTransactions(hash: HashMap<String, String>) {
        viewModelScope.launch {
            // Set before the repository call so observers see Loading before any result.
            liveDataPrivate.value = Resource.Loading()

            EspressoIdlingResource.increment()
            try {
                // collect suspends until the flow completes; a flow that never ends keeps the
                // idling resource busy.
                transactionsDataRepository.getTransactions(hash).collect{
                    liveDataPrivate.value = it
                }
            } finally {
                EspressoIdlingResource.decrement()
            }
        }
    }
}
