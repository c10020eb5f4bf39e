/*
 * Holds the UI state for posting a repayment and submitting a credit application, and raises toast
 * events for the screen. Both network calls run in viewModelScope, push Loading into the shared
 * liveDataAny stream, then forward each repository result into it. They also bracket the work with
 * the Espresso idling counter.
 */
package com.fentenor.superstore.mvvm.ui.sariFund.megastore

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.task.utils.EspressoIdlingResource
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponse
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.dto.inventoryFinancing.CreditApplicationFormData
import com.fentenor.superstore.mvvm.data.error.Error
import com.fentenor.superstore.mvvm.data.repositories.GeneralDataRepository
import com.fentenor.superstore.mvvm.data.repositories.inventoryFinancing.FSPDataRepository
import com.fentenor.superstore.mvvm.ui.BaseViewModel
import com.fentenor.superstore.mvvm.utils.SingleEvent
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.HashMap
import javax.inject.Inject

class SariFundViewModel @Inject constructor(
        private val fsptDataRepository: FSPDataRepository,
        private val generalDataRepository: GeneralDataRepository

) : BaseViewModel() {

    private val showToastPrivate = MutableLiveData<SingleEvent<Any>>()
    /**
     * Both postSarifundRepayment and submitCa write here, so the latest emission from either call
     * replaces whatever the other one last posted.
     */
    private val liveDataPrivateAny = MutableLiveData<Resource<DynamicResponseAny>>()
    private val liveDataPrivate = MutableLiveData<Resource<DynamicResponse>>()
    var imageString: String = ""
    var imageSignature: String = ""
    var date_from: String = ""
    var date_to: String = ""

    val showToast: LiveData<SingleEvent<Any>>
        get() = showToastPrivate

    val liveDataAny: LiveData<Resource<DynamicResponseAny>>
        get() = liveDataPrivateAny

    val liveData: LiveData<Resource<DynamicResponse>>
        get() = liveDataPrivate

    fun showToastMessage(errorCode: Int) {
        // Resolves the code through errorManager, inherited from BaseViewModel, and posts only the
        // description as the toast payload.
        val error: Error = errorManager.getError(errorCode)
        showToastPrivate.value = SingleEvent(error.description)
        Timber.d("<<<error ")
    }

    fun showToastMessageString(message: String) {
        showToastPrivate.value = SingleEvent(message)
    }

    fun postSarifundRepayment(hashMap: HashMap<String, String>) {
        viewModelScope.launch {
            // Observers see Loading at once, before the repository flow produces its first result.
            liveDataPrivateAny.value = Resource.Loading()
            // Paired with the decrement in finally, so the counter returns to its prior value even
            // if collect throws or the coroutine is cancelled; otherwise Espresso would keep
            // waiting for idle.
            EspressoIdlingResource.increment()
            try {
                // collect suspends until the flow completes, and each emitted Resource overwrites
                // the previous value.
                fsptDataRepository.postSarifundRepayment(hashMap).collect {
                        result -> liveDataPrivateAny.value = result
                }
            } finally {
                EspressoIdlingResource.decrement()
            }
        }
    }

    /**
     * Follows the same Loading, collect and idling sequence as postSarifundRepayment, sending the
     * form through postCa instead.
     */
    fun submitCa(caForm: CreditApplicationFormData) {
        viewModelScope.launch {
            liveDataPrivateAny.value = Resource.Loading()
            EspressoIdlingResource.increment()
            try {
                fsptDataRepository.postCa(caForm).collect { res ->
                    liveDataPrivateAny.value = res
                }
            } finally {
                EspressoIdlingResource.decrement()
            }
        }
    }
}
