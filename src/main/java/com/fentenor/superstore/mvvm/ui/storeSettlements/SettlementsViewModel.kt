/*
 * Runs settlement requests through the repository and exposes each result as LiveData for the
 * screen to observe. Each request method launches a coroutine in viewModelScope, sets its LiveData
 * to Loading, then collects the repository flow and writes every emitted Resource to that
 * LiveData. Settlements, audit logs and history all share one LiveData, so whichever request emits
 * last is what observers see. clearData swaps that shared instance, and toasts go out through a
 * separate event stream.
 */
package com.fentenor.superstore.mvvm.ui.storeSettlements

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.task.utils.EspressoIdlingResource
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.dto.login.LoginResponse
import com.fentenor.superstore.mvvm.data.dto.storeSettlements.PrincipalBreakdown
import com.fentenor.superstore.mvvm.data.dto.storeSettlements.SettlementDetails
import com.fentenor.superstore.mvvm.data.dto.storeSettlements.SettlementsAccountNumbers
import com.fentenor.superstore.mvvm.data.repositories.storeSettlements.SettlementsDataRepository
import com.fentenor.superstore.mvvm.ui.BaseViewModel
import com.fentenor.superstore.mvvm.utils.SingleEvent
import java.util.HashMap
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

class SettlementsViewModel @Inject constructor(
    private val settlementsDataRepository: SettlementsDataRepository
) : BaseViewModel() {

    var accountNumber = ""

    /**
     * Typed as Any because it carries either an error description looked up from errorManager or a
     * raw message string.
     */
    private val showToastPrivate = MutableLiveData<SingleEvent<Any>>()
    /**
     * A var, not a val, because clearData replaces the whole instance rather than resetting its
     * value.
     */
    private var liveDataPrivate = MutableLiveData<Resource<DynamicResponseAny>>()
    private val liveDetailsDataPrivate = MutableLiveData<Resource<SettlementDetails>>()
    private val principalLiveDataPrivate = MutableLiveData<Resource<PrincipalBreakdown>>()
    private val updateNumberLiveDataPrivate = MutableLiveData<Resource<DynamicResponseAny>>()
    private val getNumberLiveDataPrivate = MutableLiveData<Resource<DynamicResponseAny>>()
    private val loginResponseLiveDataPrivate = MutableLiveData<Resource<LoginResponse>>()

    val showToast: LiveData<SingleEvent<Any>> = showToastPrivate
    // Read on each access, so the instance set by clearData() is returned
    val liveData: LiveData<Resource<DynamicResponseAny>>
        get() = liveDataPrivate
    val liveDetailsData: LiveData<Resource<SettlementDetails>> = liveDetailsDataPrivate
    val principalLiveData: LiveData<Resource<PrincipalBreakdown>> = principalLiveDataPrivate
    val updateNumberLiveData: LiveData<Resource<DynamicResponseAny>> = updateNumberLiveDataPrivate
    val getNumberLiveData: LiveData<Resource<DynamicResponseAny>> = getNumberLiveDataPrivate
    val loginResponseLiveData: LiveData<Resource<LoginResponse>> = loginResponseLiveDataPrivate

    /**
     * errorManager comes from BaseViewModel and maps the code to an error whose description is
     * posted; setting value directly means this must be called on the main thread.
     */
    fun showToastMessage(errorCode: Int) {
        val error = errorManager.getError(errorCode)
        showToastPrivate.value = SingleEvent(error.description)
        Timber.d("<<<error ")
    }

    fun showToastMessageString(message: String) {
        showToastPrivate.value = SingleEvent(message)
    }

    /**
     * Loading is set before the idling counter is raised, and the finally block lowers it whether
     * collection finishes, throws or is cancelled when viewModelScope ends, so Espresso's counter
     * stays balanced. Writing value inside the coroutine works because viewModelScope runs on the
     * main dispatcher.
     */
    fun getSettlements(hash: HashMap<String, String>) {
        viewModelScope.launch {
            liveDataPrivate.value = Resource.Loading()

            EspressoIdlingResource.increment()
            try {
                settlementsDataRepository.getSettlements(hash).collect {
                    liveDataPrivate.value = it
                }
            } finally {
                EspressoIdlingResource.decrement()
            }
        }
    }

    /**
     * Same pattern as getSettlements, but the result goes to its own principalLiveData, so it
     * never overwrites the shared liveData.
     */
    fun getPrincipalBreakdown(hash: HashMap<String, String>) {
        viewModelScope.launch {
            principalLiveDataPrivate.value = Resource.Loading()

            EspressoIdlingResource.increment()
            try {
                settlementsDataRepository.getPrincipalBreakdown(hash).collect {
                    principalLiveDataPrivate.value = it
                }
            } finally {
                EspressoIdlingResource.decrement()
            }
        }
    }

    /**
     * Writes into the same liveData as getSettlements and getSettlementsHistory, so observers
     * cannot tell which request produced a value, and overlapping calls interleave their
     * emissions.
     */
    fun getAuditLogs(hash: HashMap<String, String>) {
        viewModelScope.launch {
            liveDataPrivate.value = Resource.Loading()

            EspressoIdlingResource.increment()
            try {
                settlementsDataRepository.getAuditLogs(hash).collect {
                    liveDataPrivate.value = it
                }
            } finally {
                EspressoIdlingResource.decrement()
            }
        }
    }

    fun getSettlementsHistory(hash: HashMap<String, String>) {
        viewModelScope.launch {
            liveDataPrivate.value = Resource.Loading()

            EspressoIdlingResource.increment()
            try {
                settlementsDataRepository.getSettlementsHistory(hash).collect {
                    liveDataPrivate.value = it
                }
            } finally {
                EspressoIdlingResource.decrement()
            }
        }
    }

    /**
     * The argument is a SettlementsAccountNumbers object despite its name, and the result lands in
     * updateNumberLiveData.
     */
    fun updateNumber(hash: SettlementsAccountNumbers) {
        viewModelScope.launch {
            updateNumberLiveDataPrivate.value = Resource.Loading()

            EspressoIdlingResource.increment()
            try {
                settlementsDataRepository.updateNumber(hash).collect {
                    updateNumberLiveDataPrivate.value = it
                }
            } finally {
                EspressoIdlingResource.decrement()
            }
        }
    }

    /**
     * The result is only published to getNumberLiveData; the accountNumber field is not set here.
     */
    fun getAccountNumber(hash: HashMap<String, String>) {
        viewModelScope.launch {
            getNumberLiveDataPrivate.value = Resource.Loading()

            EspressoIdlingResource.increment()
            try {
                settlementsDataRepository.getAccountNumber(hash).collect {
                    getNumberLiveDataPrivate.value = it
                }
            } finally {
                EspressoIdlingResource.decrement()
            }
        }
    }

    /**
     * Synchronous: no coroutine, no Loading state, no idling counter and no LiveData. It runs on
     * the caller's thread and returns whatever the repository call does.
     */
    fun updateNumberLocal(
        newAccountNumber: String,
        store_id: String,
        flag: String
    ) {
        settlementsDataRepository.updateNumberLocal(newAccountNumber, store_id, flag)
    }

    /**
     * Its result is a LoginResponse, kept apart from the settlement streams in
     * loginResponseLiveData.
     */
    fun verifyPassword(params: HashMap<String, String>) {
        viewModelScope.launch {
            loginResponseLiveDataPrivate.value = Resource.Loading()

            EspressoIdlingResource.increment()
            try {
                settlementsDataRepository.verifyPassword(params).collect {
                    loginResponseLiveDataPrivate.value = it
                }
            } finally {
                EspressoIdlingResource.decrement()
            }
        }
    }

    /**
     * Details use their own liveDetailsData, so a details request leaves the list in liveData
     * untouched.
     */
    fun getSettlementsDetails(hash: HashMap<String, String>) {
        viewModelScope.launch {
            liveDetailsDataPrivate.value = Resource.Loading()

            EspressoIdlingResource.increment()
            try {
                settlementsDataRepository.getSettlementsDetails(hash).collect {
                    liveDetailsDataPrivate.value = it
                }
            } finally {
                EspressoIdlingResource.decrement()
            }
        }
    }

    /**
     * Observers attached to the old instance never receive later results, and code that reads
     * liveData afterwards gets a new instance with no value. Requests still in flight read the
     * property on each emission, so their later results go to the new instance.
     */
    fun clearData() {
        liveDataPrivate = MutableLiveData()
    }
}
