package com.fentenor.superstore.mvvm.ui.utangList

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.dto.order.ProductDetails
import com.fentenor.superstore.mvvm.data.dto.order.SOWithProduct
import com.fentenor.superstore.mvvm.data.repositories.GeneralDataRepository
import com.fentenor.superstore.mvvm.data.repositories.utangList.UtangListDataRepository
import com.fentenor.superstore.mvvm.ui.BaseViewModel
import com.fentenor.superstore.mvvm.utils.SingleEvent
import com.task.utils.EspressoIdlingResource
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * State of the in-store utang (unpaid credit) list and its detail page, shared through the
 * activity: the list pages, the dashboard's date filter, and the entry the user opened.
 */
class UtangListViewModel @Inject constructor(
    private val utangListDataRepository: UtangListDataRepository,
    private val dataRepository: GeneralDataRepository
) : BaseViewModel() {

    private val showToastPrivate = MutableLiveData<SingleEvent<Any>>()
    val showToast: LiveData<SingleEvent<Any>>
        get() = showToastPrivate

    private val liveDataPrivate = MutableLiveData<Resource<DynamicResponseAny>>()
    val liveData: LiveData<Resource<DynamicResponseAny>>
        get() = liveDataPrivate

    /**
     * The dashboard settings; the list reads date_use_current, date_from and date_to from them.
     */
    private val liveDateSettingDataPrivate = MutableLiveData<HashMap<String, String>>()
    val liveDateSettingData: LiveData<HashMap<String, String>>
        get() = liveDateSettingDataPrivate

    /**
     * The entry opened from the list, and its product lines for the detail page.
     */
    var selectedUtangList: SOWithProduct? = null
    var selectedUtangList_2: List<ProductDetails>? = null

    fun showToastMessage(errorCode: Int) {
        val error = errorManager.getError(errorCode)
        showToastPrivate.value = SingleEvent(error.description)
    }

    fun getDashboardSettings() {
        viewModelScope.launch {
            liveDateSettingDataPrivate.value = dataRepository.getDashboardSettings()
        }
    }

    /**
     * Loads one page of unpaid billings; Loading first, then the reply, on liveData.
     */
    fun getRequestUtangList(params: HashMap<String, Any?>) {
        viewModelScope.launch {
            liveDataPrivate.value = Resource.Loading()
            EspressoIdlingResource.increment()
            try {
                utangListDataRepository.getRequestBillingUnpaid(params).collect {
                    liveDataPrivate.value = it
                }
            } finally {
                EspressoIdlingResource.decrement()
            }
        }
    }

    /**
     * Keeps the row the user opened (a SOWithProduct of the list) for the detail page.
     */
    fun selectUtangList(item: Any) {
        selectedUtangList = item as? SOWithProduct
        selectedUtangList_2 = selectedUtangList?.product_details
    }
}
