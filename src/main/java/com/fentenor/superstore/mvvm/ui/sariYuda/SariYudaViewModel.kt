/*
 * Holds the voucher request state for its screen and exposes it as read-only LiveData, with toast
 * messages wrapped in SingleEvent for one-shot delivery. getRequestSariVoucher sets the state to
 * Loading and then copies each Resource emitted by the repository flow into liveData inside
 * viewModelScope, so collection stops when the ViewModel is cleared.
 */
package com.fentenor.superstore.mvvm.ui.sariYuda

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.task.utils.EspressoIdlingResource
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.repositories.kabisigVoucher.KabisigVoucherDataRepository
import com.fentenor.superstore.mvvm.ui.BaseViewModel
import com.fentenor.superstore.mvvm.utils.SingleEvent
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

class SariYudaViewModel @Inject constructor(private val kabisigVoucherDataRepository: KabisigVoucherDataRepository) : BaseViewModel() {

    private val showToastPrivate = MutableLiveData<SingleEvent<Any>>()
    internal val liveDataPrivate = MutableLiveData<Resource<DynamicResponseAny>>()
    private val livePageIntPrivate = MutableLiveData<HashMap<String, String>>()

    val showToast: LiveData<SingleEvent<Any>>
        get() = showToastPrivate

    val liveData: LiveData<Resource<DynamicResponseAny>>
        get() = liveDataPrivate

    val livePage: LiveData<HashMap<String, String>>
        get() = livePageIntPrivate

    /**
     * Turns an error code into its description through errorManager from BaseViewModel; setting
     * value directly means this must be called on the main thread.
     */
    fun showToastMessage(errorCode: Int) {
        val error = errorManager.getError(errorCode)
        showToastPrivate.value = SingleEvent(error.description)
        Timber.d("<<<error ")
    }

    fun showToastMessageString(message: String) {
        showToastPrivate.value = SingleEvent(message)
    }


    fun getRequestSariVoucher(hash: HashMap<String, String>) {
        viewModelScope.launch {

            liveDataPrivate.value = Resource.Loading()
            // Paired with the decrement in finally, so Espresso waits while the request runs and
            // the counter stays balanced even if the flow throws or the coroutine is cancelled.
            EspressoIdlingResource.increment()

            try {
                kabisigVoucherDataRepository.getRequestSariVoucher(hash).collect {
                    liveDataPrivate.value = it
                }
            } finally {
                EspressoIdlingResource.decrement()
            }
        }
    }


}
