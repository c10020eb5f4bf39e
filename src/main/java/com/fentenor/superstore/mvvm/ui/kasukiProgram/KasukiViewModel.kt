package com.fentenor.superstore.mvvm.ui.kasukiProgram

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fentenor.superstore.Cache
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.dto.customer.Customer
import com.fentenor.superstore.mvvm.data.dto.order.OrderResponse
import com.fentenor.superstore.mvvm.data.dto.order.SOWithProduct2
import com.fentenor.superstore.mvvm.data.error.DEFAULT_ERROR
import com.fentenor.superstore.mvvm.data.repositories.kasukiProgram.KasukiRepository
import com.fentenor.superstore.mvvm.ui.BaseViewModel
import com.fentenor.superstore.mvvm.utils.SingleEvent
import com.fentenor.superstore.utils.SalesOrderUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.task.utils.EspressoIdlingResource
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * State of the Kasuki purchase screen: the scanned consumer (kasukiId, then selectedKasuki once
 * found) and the purchase recorded for them at this store, which goes to the B2C host as a sales
 * entry with no product lines.
 */
class KasukiViewModel @Inject constructor(
    private val kasukiRepository: KasukiRepository,
    private val cache: Cache
) : BaseViewModel() {

    private val showToastPrivate = MutableLiveData<SingleEvent<Any>>()
    val showToast: LiveData<SingleEvent<Any>>
        get() = showToastPrivate

    private val liveDataPrivate = MutableLiveData<Resource<DynamicResponseAny>>()
    val liveData: LiveData<Resource<DynamicResponseAny>>
        get() = liveDataPrivate

    private val liveDataSubmitPrivate = MutableLiveData<Resource<OrderResponse>>()
    val liveDataSubmit: LiveData<Resource<OrderResponse>>
        get() = liveDataSubmitPrivate

    /**
     * The pw_id read from the consumer's QR code.
     */
    var kasukiId = ""

    /**
     * The consumer found for kasukiId and linked to this store; null until then.
     */
    var selectedKasuki: Customer? = null

    fun showToastMessage(errorCode: Int) {
        val error = errorManager.getError(errorCode)
        showToastPrivate.value = SingleEvent(error.description)
    }

    /**
     * Turns a reply the server marked as failed into an error carrying its message, on the
     * LiveData of the request named by actionFlag (KasukiPurchase.GET_KASUKI or SUBMIT_PURCHASE).
     */
    fun setLiveDataError(actionFlag: String, message: String) {
        when (actionFlag) {
            KasukiPurchase.GET_KASUKI -> liveDataPrivate.value = Resource.DataErrorWithMessage(DEFAULT_ERROR, message)
            KasukiPurchase.SUBMIT_PURCHASE -> liveDataSubmitPrivate.value = Resource.DataErrorWithMessage(DEFAULT_ERROR, message)
        }
    }

    fun getKasuki(params: HashMap<String, String>) {
        viewModelScope.launch {
            liveDataPrivate.value = Resource.Loading()
            EspressoIdlingResource.increment()
            try {
                kasukiRepository.getKasuki(params).collect { liveDataPrivate.value = it }
            } finally {
                EspressoIdlingResource.decrement()
            }
        }
    }

    /**
     * The payment of a purchase of amount, paid in full in cash, by the selected consumer; the
     * screen adds payment_type before submitting.
     */
    fun donePopup(amount: Double): HashMap<String, Any> {
        val customer = HashMap<String, String>()
        customer["customer_id"] = selectedKasuki?.customer_id ?: ""
        customer["customer_code"] = selectedKasuki?.customer_code ?: ""
        customer["company_name"] = selectedKasuki?.customer_name ?: ""

        val hash = HashMap<String, Any>()
        hash["cash"] = amount
        hash["change"] = 0.0
        hash["discount"] = 0.0
        hash["name"] = selectedKasuki?.customer_name ?: ""
        hash["amount"] = amount
        hash["cashTxt"] = amount.toString()
        hash["total_amount"] = amount
        hash["net_amount"] = amount
        hash["delivery"] = "no"
        hash["sales_agent_id"] = cache.getString("employee_id") ?: ""
        hash["customer"] = customer
        return hash
    }

    /**
     * Builds the sales entry from params (as the sales screens do) and sends it to the B2C
     * database; the reply arrives on liveDataSubmit.
     */
    @Suppress("UNCHECKED_CAST")
    fun submitPurchase(params: HashMap<String, Any>, activity: Activity) {
        val order = SalesOrderUtils(activity, null).saveSalesOrderToDB(
            ArrayList(), params["customer"] as HashMap<String, String>, HashMap<String, Any>(params), ""
        )
        val purchase: SOWithProduct2 = Gson().fromJson(Gson().toJson(order), object : TypeToken<SOWithProduct2>() {}.type)
        // The consumer lives in the B2C database, where getKasuki found them.
        purchase.db_identifier = KasukiPurchase.B2C_DBIDENTIFIER
        viewModelScope.launch {
            liveDataSubmitPrivate.value = Resource.Loading()
            EspressoIdlingResource.increment()
            try {
                kasukiRepository.submitPurchase(purchase).collect { liveDataSubmitPrivate.value = it }
            } finally {
                EspressoIdlingResource.decrement()
            }
        }
    }
}
