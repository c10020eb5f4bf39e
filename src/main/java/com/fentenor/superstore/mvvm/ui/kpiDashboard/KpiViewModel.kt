/*
 * Holds the KPI dashboard's filter choices and passes repository results to the UI through
 * LiveData. Each fetch launches a coroutine in viewModelScope that first posts Resource.Loading
 * and then forwards every Resource the repository's flow emits. getKpi and getKpiPD write to the
 * same liveData, so an observer sees whichever request emitted last.
 */
package com.fentenor.superstore.mvvm.ui.kpiDashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.task.utils.EspressoIdlingResource
import com.fentenor.businesspack_db.model.Principal
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.repositories.kpiDashboard.KpiDataRepository
import com.fentenor.superstore.mvvm.ui.BaseViewModel
import com.fentenor.superstore.mvvm.utils.SingleEvent
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

class KpiViewModel @Inject constructor(
    private val kpiDataRepository: KpiDataRepository
) : BaseViewModel() {

    val months : Array<String> = arrayOf(
        "January",
        "February",
        "March",
        "April",
        "May",
        "June",
        "July",
        "August",
        "September",
        "October",
        "November",
        "December"
    )
    var principalList = arrayListOf<Principal>()
    var selectedPrincipal = ""
    /**
     * Calendar.MONTH is zero-based, so it indexes months directly: in March it returns 2, which
     * picks "March".
     */
    var selectedMonth = months[Calendar.getInstance().get(Calendar.MONTH)]
    var selectedYear = Calendar.getInstance().get(Calendar.YEAR).toString()


    /**
     * The mutable holders stay private or internal, and views observe only the read-only LiveData
     * getters below.
     */
    private val showToastPrivate = MutableLiveData<SingleEvent<Any>>()
    val showToast: LiveData<SingleEvent<Any>>
        get() = showToastPrivate
    internal val liveDataPrivate: MutableLiveData<Resource<DynamicResponseAny>> =
        MutableLiveData()
    internal val principalLiveDataPrivate: MutableLiveData<Resource<ArrayList<Principal>>> =
        MutableLiveData()
    val liveData: LiveData<Resource<DynamicResponseAny>>
        get() = liveDataPrivate

    val principalLiveData: LiveData<Resource<ArrayList<Principal>>>
        get() = principalLiveDataPrivate


    /**
     * Maps errorCode through the errorManager inherited from BaseViewModel and posts that error's
     * description as a toast event; setValue must run on the main thread.
     */
    fun showToastMessage(errorCode: Int) {
        // get error message
        val error = errorManager.getError(errorCode)
        showToastPrivate.setValue(SingleEvent(error.description))
        Timber.d("<<<error ")
    }

    fun showToastMessageString(message: String) {
        showToastPrivate.setValue(SingleEvent(message))
    }

    fun getKpi(hash: HashMap<String, String>) {
        viewModelScope.launch {
            liveDataPrivate.value = Resource.Loading()
            // The counter goes up before collection and comes down in finally, so it stays
            // balanced even if the flow throws or the coroutine is cancelled; otherwise Espresso
            // would keep waiting for idle.
            EspressoIdlingResource.increment()

            try {
                kpiDataRepository.getKpi(hash).collect {
                    liveDataPrivate.value = it
                }
            } finally {
                EspressoIdlingResource.decrement()
            }
        }
    }

    /**
     * Same flow as getKpi but reads getKpiPD, and its results replace getKpi's in liveDataPrivate.
     */
    fun getKpiPD(hash: HashMap<String, String>) {
        viewModelScope.launch {
            liveDataPrivate.value = Resource.Loading()
            EspressoIdlingResource.increment()

            try {
                kpiDataRepository.getKpiPD(hash).collect {
                    liveDataPrivate.value = it
                }
            } finally {
                EspressoIdlingResource.decrement()
            }
        }
    }

    /**
     * Uses its own LiveData, so principal loading never overwrites KPI results.
     */
    fun fetchPrincipal() {
        viewModelScope.launch {
            principalLiveDataPrivate.value = Resource.Loading()
            EspressoIdlingResource.increment()

            try {
                kpiDataRepository.fetchPrincipal().collect {
                    principalLiveDataPrivate.value = it
                }
            } finally {
                EspressoIdlingResource.decrement()
            }
        }
    }
}
