/*
 * Runs a report request through GeneralDataRepository and exposes its progress and outcome to the
 * UI as LiveData. generateReport first publishes Loading, then relays each Resource the repository
 * flow emits. An Espresso idling counter stays raised until collection ends, so instrumented tests
 * wait for the result.
 */
package com.fentenor.superstore.mvvm.ui.eodSelecta

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.task.utils.EspressoIdlingResource
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.dto.eodselecta.EodSelectaResponse
import com.fentenor.superstore.mvvm.data.repositories.GeneralDataRepository
import com.fentenor.superstore.mvvm.ui.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class EodSelectaViewModel @Inject constructor(
    private val dataRepository: GeneralDataRepository
) : BaseViewModel() {

    /**
     * Set only from viewModelScope, which runs on the main thread, so assigning value directly is
     * valid; observers get the read-only view below.
     */
    private val responseLiveDataPrivate = MutableLiveData<Resource<DynamicResponseAny>>()
    val responseLiveData: LiveData< Resource<DynamicResponseAny>>
        get() = responseLiveDataPrivate

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var eod: EodSelectaResponse

    fun generateReport(params: HashMap<String, String>) {

        viewModelScope.launch {
            responseLiveDataPrivate.value = Resource.Loading()

            EspressoIdlingResource.increment()
            try {

                dataRepository.generateReport(params).collect {
                    responseLiveDataPrivate.value = it
                }

            } finally {
                // Runs in finally so the counter drops even if collection throws or is cancelled,
                // and tests are not left waiting.
                EspressoIdlingResource.decrement()
            }
        }
    }
}
