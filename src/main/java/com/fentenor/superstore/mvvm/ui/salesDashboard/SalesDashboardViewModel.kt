/*
 * Loads dashboard count data and report results from the repository and publishes them, wrapped in
 * Resource states, through one shared responseLiveData, with toast text going through a separate
 * LiveData. Local counts come from getDataLocalCount. Cloud counts come from getDataCloutCount,
 * but only after checkIfAllowedToCall finds that the refresh interval has passed since the stored
 * data_request_time. getCloudCount then overwrites that stored time. The save and update methods
 * write counts to storage, pause 100 ms, then run fetchLocalCount so the UI reloads from storage.
 */
package com.fentenor.superstore.mvvm.ui.salesDashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.task.utils.EspressoIdlingResource
import com.fentenor.superstore.Constants
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.dto.eodselecta.EodSelectaResponse
import com.fentenor.superstore.mvvm.data.repositories.GeneralDataRepository
import com.fentenor.superstore.mvvm.ui.BaseViewModel
import com.fentenor.superstore.mvvm.utils.SingleEvent
import com.fentenor.superstore.utils.GeneralUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class SalesDashboardViewModel @Inject constructor(private val dataRepository: GeneralDataRepository) : BaseViewModel() {

    lateinit var eod : EodSelectaResponse

    private val showToastPrivate = MutableLiveData<SingleEvent<Any>>()
    val showToast: LiveData<SingleEvent<Any>> get() = showToastPrivate
    fun showToastMessage(errorCode: Int) {
        // The numeric code is turned into text through errorManager, which comes from
        // BaseViewModel, and only its description is sent to the UI.
        showToastPrivate.value = SingleEvent(errorManager.getError(errorCode).description)
    }
    fun showToastMessageString(meesage: String) {
        showToastPrivate.value = SingleEvent(meesage)
    }


    /**
     * Shared by the report, local-count, cloud-count and update paths, so whichever coroutine
     * emits last decides what the UI shows.
     */
    private val responseLiveDataPrivate = MutableLiveData<Resource<DynamicResponseAny>>()
    val responseLiveData : LiveData<Resource<DynamicResponseAny>>
        get() = responseLiveDataPrivate

    fun generateReport(params: HashMap<String, String>) {
        viewModelScope.launch {
            // Loading is posted before collection starts so the UI can show progress at once; each
            // later emission then replaces it.
            responseLiveDataPrivate.value = Resource.Loading()
            EspressoIdlingResource.increment()
            try {
                dataRepository.generateReport(params).collect {
                    responseLiveDataPrivate.value = it
                }
            } finally {
                // The decrement sits in finally so the idling counter stays balanced when
                // collection throws or the coroutine is cancelled.
                EspressoIdlingResource.decrement()
            }
        }
    }

    fun fetchLocalCount(params: HashMap<String, String>) {
        Timber.d("CALLLL FETCH LOCAL COUNT ON VIEWMODEL")
        viewModelScope.launch {
            responseLiveDataPrivate.value = Resource.Loading()

            val settings = dataRepository.getDashboardSettings()

            // The throttle check runs once, before collecting, so every emission in this call gets
            // the same decision.
            val allowToCallTimestampAPI = checkIfAllowedToCall(settings)

            EspressoIdlingResource.increment()

            try {
                dataRepository.getDataLocalCount(params).collect {

                    if(allowToCallTimestampAPI) {

                        // Every emission here must carry data with a dashboard JSON object,
                        // because this cast throws when either one is null.
                        val jobj : JsonObject = it.data?.dashboard_jsonObject as JsonObject

                        jobj.remove("status")
                        jobj.addProperty("status", "time lapse") //set the status to reflect time lapse on UI to display
                        it.data.dashboard_jsonObject = jobj
                    }
                    responseLiveDataPrivate.value = it
                }
            } finally {
                EspressoIdlingResource.decrement()
            }
        }
    }

    fun getCloudCount(params: HashMap<String, String>) {
        Timber.d("CALLLL FETCH CLOUD COUNT ON VIEWMODEL")
        viewModelScope.launch {

            val settings = dataRepository.getDashboardSettings()

            val allowToCallTimestampAPI = checkIfAllowedToCall(settings)

            if (!allowToCallTimestampAPI) {

                val duration: Int = Constants.SETTINGS_CONFIG.refresh_dashboard_interval.toInt()
                // The interval is in milliseconds and is shown in whole minutes, cut down rather
                // than rounded, so 300000 becomes 5 and 90000 becomes 1, even though the variable
                // is called seconds.
                val seconds = TimeUnit.MILLISECONDS.toMinutes(duration.toLong())

                showToastMessageString("Please wait for $seconds minutes before requesting again.")
                Timber.d("=========NOT ALLOW to query insert timestamp========")

                // When throttled, the cached local counts are shown instead; this path posts no
                // Loading and does not touch the idling counter.
                dataRepository.getDataLocalCount(params).collect {
                    responseLiveDataPrivate.value = it
                }
                return@launch
            } else {

                    responseLiveDataPrivate.value = Resource.Loading()

                    Timber.d("============allow to query insert timestamp===========")

                    // The caller's timestamp is saved as the new request time before the cloud
                    // call, so the next check measures from this request.
                    settings["data_request_time"] = params["timestamp"].toString()

                    dataRepository.saveDashboardSettings(settings)

                    // The cloud request is sent with the same timestamp that was just saved.
                    params["timestamp"] = settings["data_request_time"].toString()

                    EspressoIdlingResource.increment()

                    try {
                        dataRepository.getDataCloutCount(params).collect {
                            responseLiveDataPrivate.value = it
                        }
                    } finally {
                        EspressoIdlingResource.decrement()
                    }

            }
        }

    }

    /**
     * Returns true when no request time is stored yet. Otherwise it returns true only if more
     * milliseconds than refresh_dashboard_interval have passed since that time. If the interval is
     * null, it always returns true. For example, with an interval of
     * 300000, a stored time of 10:00:00 and a current time of 10:05:01, the gap is 301000 and the
     * call is allowed.
     */
    private fun checkIfAllowedToCall(settings: HashMap<String, String>): Boolean {
        var allow: Boolean = false

        Timber.d("SETTINGS $settings")

        val request_time =  settings["data_request_time"]
        allow = if (request_time != null ){

            // Both the stored time and GeneralUtils.getTimestamp must match this pattern, or parse
            // throws.
            val date1: Date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(settings["data_request_time"])
            val date2: Date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(GeneralUtils.getTimestamp())

            val difference : Long = date2.time - date1.time
            // The comparison is strictly greater, so with an interval of 300000 a gap of exactly
            // 300000 ms is still refused.
            val allowDuration = (Constants.SETTINGS_CONFIG.refresh_dashboard_interval == null) || (difference > Constants.SETTINGS_CONFIG.refresh_dashboard_interval!!)

            allowDuration

        } else {
            true
        }

        return allow
    }

    fun saveDashboardCount(jobj: JsonObject, hashMap: HashMap<String, String>) {
        viewModelScope.launch {
            dataRepository.saveDashboardCount(jobj, Constants.getDbIdentifier())
            // After the 100 ms pause, fetchLocalCount starts its own coroutine and reposts the
            // stored counts.
            delay(100)
            fetchLocalCount(hashMap)
        }
    }

    fun updateLocalUnilever(jobj: JsonObject, hashMap: HashMap<String, String>) {
        Timber.d(">>>>>>>>>>>>>>updateLocalUnilever>>>>>>>")
        viewModelScope.launch {
            dataRepository.getDataLocalCount(hashMap).collect {
                // Only the timestamp and status of the stored object are replaced with values from
                // jobj, and other counts are kept. The get calls throw if jobj lacks either key.
                val jobj_local = it.data?.dashboard_jsonObject as JsonObject

                jobj_local.remove("timestamp")
                jobj_local.addProperty("timestamp", jobj.get("timestamp").asString)

                jobj_local.remove("status")
                jobj_local.addProperty("status", jobj.get("status").asString)

                dataRepository.saveDashboardCount(jobj_local, Constants.getDbIdentifier())

                delay(100)
                // This runs for each emission of the collected flow, so every emission causes one
                // save and one new local fetch.
                fetchLocalCount(hashMap)
            }
        }
    }

    fun getBulletinCloud(params: HashMap<String, String>) {
        viewModelScope.launch {

            dataRepository.getBulletinCloud(params)

        }
    }

}
