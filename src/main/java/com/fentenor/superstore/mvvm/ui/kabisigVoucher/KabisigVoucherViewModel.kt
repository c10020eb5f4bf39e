/*
 * Requests a voucher through the repository and publishes each result to observers, and also sends
 * one-shot toast messages. getRequestVoucher first posts Loading, then forwards every Resource the
 * repository flow emits into liveData. It keeps the Espresso idling counter raised until
 * collection ends. Toasts are wrapped in SingleEvent so that each message is handled once, not
 * again on a later observation.
 */
package com.fentenor.superstore.mvvm.ui.kabisigVoucher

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

class KabisigVoucherViewModel @Inject constructor(
    private val kabisigVoucherDataRepository: KabisigVoucherDataRepository
) : BaseViewModel() {

    private val showToastPrivate = MutableLiveData<SingleEvent<Any>>()
    val showToast: LiveData<SingleEvent<Any>>
            get() = showToastPrivate

    /**
     * Kept internal rather than private so code in the same module can write to it, while
     * observers outside read it only through liveData.
     */
    internal val liveDataPrivate = MutableLiveData<Resource<DynamicResponseAny>>()
    val liveData: LiveData<Resource<DynamicResponseAny>>
            get() = liveDataPrivate

    private val livePageIntPrivate = MutableLiveData<HashMap<String, String>>()
    val livePage: LiveData<HashMap<String, String>>
        get() = livePageIntPrivate

    fun showToastMessage(errorCode: Int) {
        // The numeric code is mapped through errorManager, inherited from BaseViewModel, and only
        // the error's description is shown.
        val error = errorManager.getError(errorCode)
        showToastPrivate.value = SingleEvent(error.description)
        Timber.d("<<<error ")
    }

    fun showToastMessageString(message: String) {
        showToastPrivate.value = SingleEvent(message)
    }

    fun getRequestVoucher(hash: HashMap<String, String>){
        viewModelScope.launch {
            // Loading is posted before collection starts, so observers see a pending state even if
            // the flow takes a while or emits nothing.
            liveDataPrivate.value = Resource.Loading()
            EspressoIdlingResource.increment()
            try {
            kabisigVoucherDataRepository.getRequestVoucher(hash).collect {
                    liveDataPrivate.value = it
            }}
            finally {
                // Decrementing in finally balances the increment above even when collection throws
                // or the coroutine is cancelled, so tests waiting for idle do not hang.
                EspressoIdlingResource.decrement()
            }
        }
    }
}
