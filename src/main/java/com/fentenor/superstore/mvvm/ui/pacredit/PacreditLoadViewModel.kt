package com.fentenor.superstore.mvvm.ui.pacredit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponse
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.dto.order.SOWithProduct
import com.fentenor.superstore.mvvm.data.dto.pacredit.LoanSettlementPOST
import com.fentenor.superstore.mvvm.data.dto.pacredit.PacoinsLoan
import com.fentenor.superstore.mvvm.data.dto.pacredit.PayoutRequestPOST
import com.fentenor.superstore.mvvm.data.dto.pacredit.RegProvCitBar
import com.fentenor.superstore.mvvm.data.dto.registration.UserInfo
import com.fentenor.superstore.mvvm.data.repositories.pacredit.PacreditDataRepository
import com.fentenor.superstore.mvvm.ui.BaseViewModel
import com.fentenor.superstore.mvvm.utils.SingleEvent
import com.fentenor.superstore.utils.ImagePicker
import com.fentenor.superstore.utils.uploadListener.RequestBodyProgress
import com.task.utils.EspressoIdlingResource
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import timber.log.Timber

/**
 * State of the PaCredit screens: the loan, the three-page loan form, the settlement payment, the
 * PaCoins orders and payouts, and the address picker. Each request posts Loading and then what the
 * repository emits on its LiveData:
 * - liveData: getLoan, submitLoanApplication, getRequestPayout and the loan form's image upload;
 * - livePacreditPaymentData: submitLoanSettlement and the payment screen's image upload;
 * - orderListData: getPacoinsOrders, getPacoinsLoanHistory and submitPayoutRequest.
 */
class PacreditLoadViewModel @Inject constructor(
    private val pacreditDataRepository: PacreditDataRepository
) : BaseViewModel() {

    private val showToastPrivate = MutableLiveData<SingleEvent<Any>>()
    val showToast: LiveData<SingleEvent<Any>>
        get() = showToastPrivate

    private val liveDataPrivate = MutableLiveData<Resource<DynamicResponse>>()
    val liveData: LiveData<Resource<DynamicResponse>>
        get() = liveDataPrivate

    private val livePacreditPaymentDataPrivate = MutableLiveData<Resource<DynamicResponse>>()
    val livePacreditPaymentData: LiveData<Resource<DynamicResponse>>
        get() = livePacreditPaymentDataPrivate

    private val orderListDataPrivate = MutableLiveData<Resource<DynamicResponseAny>>()
    val orderListData: LiveData<Resource<DynamicResponseAny>>
        get() = orderListDataPrivate

    /**
     * The orders ticked in the order lists; starts empty, so value is never null.
     */
    private val selectedOrderLivePrivate = MutableLiveData<MutableList<SOWithProduct>>(mutableListOf())
    val selectedOrderLive: LiveData<MutableList<SOWithProduct>>
        get() = selectedOrderLivePrivate

    /**
     * Carries "current_page" for the loan form pager.
     */
    private val livePagePrivate = MutableLiveData<HashMap<String, String>>()
    val livePage: LiveData<HashMap<String, String>>
        get() = livePagePrivate

    private val liveRegProvCitBarDataPrivate = MutableLiveData<RegProvCitBar>()
    val liveRegProvCitBar: LiveData<RegProvCitBar>
        get() = liveRegProvCitBarDataPrivate

    private val tcisCheckedLivePrivate = MutableLiveData<Boolean>()
    val tcisCheckedLive: LiveData<Boolean>
        get() = tcisCheckedLivePrivate

    private val liveAddressDataPrivate = MutableLiveData<Resource<DynamicResponse>>()

    fun getLiveAddressData(): LiveData<Resource<DynamicResponse>> = liveAddressDataPrivate

    var selectedLoan = PacoinsLoan()

    /**
     * URL of the last successful image upload; empty until one succeeds.
     */
    var uploadImgUrl = ""

    var selectedRegion = RegProvCitBar()
    var selectedProvince = RegProvCitBar()
    var selectedCity = RegProvCitBar()
    var selectedBrgy = RegProvCitBar()

    /**
     * The loan form's answers, kept across its pages.
     */
    private var userInfo: UserInfo? = null

    fun showToastMessage(errorCode: Int) {
        val error = errorManager.getError(errorCode)
        showToastPrivate.value = SingleEvent(error.description)
    }

    fun showToastMessageString(message: String) {
        showToastPrivate.value = SingleEvent(message)
    }

    @JvmName("selectRegion")
    fun setSelectedRegion(item: RegProvCitBar) {
        selectedRegion = item
    }

    @JvmName("selectProvince")
    fun setSelectedProvince(item: RegProvCitBar) {
        selectedProvince = item
    }

    @JvmName("selectCity")
    fun setSelectedCity(item: RegProvCitBar) {
        selectedCity = item
    }

    @JvmName("selectBrgy")
    fun setSelectedBrgy(item: RegProvCitBar) {
        selectedBrgy = item
    }

    /**
     * Publishes the picked item; the selected* fields are set by the setters above.
     */
    fun applyRegProCitBr(item: RegProvCitBar) {
        liveRegProvCitBarDataPrivate.value = item
    }

    fun setCheck(isChecked: Boolean) {
        tcisCheckedLivePrivate.value = isChecked
    }

    /**
     * The UserInfo the loan form fills page by page; created empty on first use.
     */
    fun userInfoFromViewModel(): UserInfo {
        return userInfo ?: UserInfo().also { userInfo = it }
    }

    /**
     * Keeps info and moves the loan form pager to page.
     */
    fun changePage(page: Int, info: UserInfo) {
        userInfo = info
        livePagePrivate.value = hashMapOf("current_page" to page.toString())
    }

    /**
     * Loads the region, province, city or barangay list named by actionFlag, narrowed by the
     * codes the bundle carries under the same keys.
     */
    fun getList(actionFlag: String, bundle: Bundle?) {
        val params = HashMap<String, String>()
        params["action_flag"] = actionFlag
        params[PacreditLoanForm.FLAG_REG] = bundle?.getString(PacreditLoanForm.FLAG_REG) ?: ""
        params[PacreditLoanForm.FLAG_PROV] = bundle?.getString(PacreditLoanForm.FLAG_PROV) ?: ""
        params[PacreditLoanForm.FLAG_CITY] = bundle?.getString(PacreditLoanForm.FLAG_CITY) ?: ""
        params[PacreditLoanForm.FLAG_BRGY] = bundle?.getString(PacreditLoanForm.FLAG_BRGY) ?: ""
        launchInto(liveAddressDataPrivate) { pacreditDataRepository.getAddressList(params) }
    }

    fun getLoan(hash: MutableMap<String, String>) {
        launchInto(liveDataPrivate) { pacreditDataRepository.getLoan(HashMap(hash)) }
    }

    fun submitLoanApplication(info: UserInfo) {
        userInfo = info
        launchInto(liveDataPrivate) { pacreditDataRepository.submitLoanApplication(info) }
    }

    fun getRequestPayout(hash: HashMap<String, String>) {
        launchInto(liveDataPrivate) { pacreditDataRepository.getRequestPayout(hash) }
    }

    fun submitLoanSettlement(settle: LoanSettlementPOST) {
        launchInto(livePacreditPaymentDataPrivate) { pacreditDataRepository.submitLoanSettlement(settle) }
    }

    fun getPacoinsLoanHistory(hash: HashMap<String, String>) {
        launchInto(orderListDataPrivate) { pacreditDataRepository.getPacoinsLoanHistory(hash) }
    }

    /**
     * Values are sent as their text.
     */
    fun getPacoinsOrders(hash: HashMap<String, Any>) {
        val params = HashMap<String, String>()
        for ((key, value) in hash) params[key] = value.toString()
        launchInto(orderListDataPrivate) { pacreditDataRepository.getPacoinsOrders(params) }
    }

    /**
     * Sends the ticked orders with the request, and their total_loan sum as its amount.
     */
    fun submitPayoutRequest(data: PayoutRequestPOST) {
        val orders = selectedOrderLivePrivate.value ?: mutableListOf()
        data.sales = ArrayList(orders)
        data.amount = orders.sumOf { it.total_loan?.toDoubleOrNull() ?: 0.0 }
        launchInto(orderListDataPrivate) { pacreditDataRepository.submitPayoutRequest(data) }
    }

    /**
     * flag is the adapters' ADD ("add") or REMOVE ("remove").
     */
    fun addRemoveOrderItem(item: SOWithProduct, flag: String) {
        val orders = selectedOrderLivePrivate.value ?: mutableListOf()
        if (flag == "add") {
            if (!orders.contains(item)) orders.add(item)
        } else if (flag == "remove") {
            orders.remove(item)
        }
        selectedOrderLivePrivate.value = orders
    }

    /**
     * Uploads the picked image. The payment screen (tag PacreditPayment.TAG) gets the result on
     * livePacreditPaymentData, the loan form on liveData; a success keeps the returned URL in
     * uploadImgUrl.
     */
    fun uploadImage(data: Intent, context: Context, tag: String) {
        val target = if (tag == PacreditPayment.TAG) livePacreditPaymentDataPrivate else liveDataPrivate
        viewModelScope.launch {
            val cache = Cache.getInstance(context)
            // A picked Uri with no file path is not uploaded; a toast tells the user.
            val path = ImagePicker.getPath(context, data.data)
            if (path == null) {
                showToastMessageString("Unable to read the selected image.")
                return@launch
            }
            val file = File(path)
            val body = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("type", "pacredit")
                .addFormDataPart("db_identifier", Constants.getDbIdentifier())
                .addFormDataPart("user_id", cache.getString(Cache.CACHE_USER_ID))
                .addFormDataPart("mobile", "1")
                .addFormDataPart("image", file.name, file.asRequestBody("image/*".toMediaTypeOrNull()))
                .build()
            val request = RequestBodyProgress(body) { Timber.d("Upload Progress:$it") }
            target.value = Resource.Loading()
            EspressoIdlingResource.increment()
            try {
                pacreditDataRepository.uploadImage(request).collect {
                    if (it.data?.status == "success") uploadImgUrl = it.data.url.toString()
                    target.value = it
                }
            } finally {
                EspressoIdlingResource.decrement()
            }
        }
    }

    /**
     * Posts Loading, then every value the repository flow emits, on target.
     */
    private fun <T> launchInto(target: MutableLiveData<Resource<T>>, call: suspend () -> Flow<Resource<T>>) {
        viewModelScope.launch {
            target.value = Resource.Loading()
            EspressoIdlingResource.increment()
            try {
                call().collect { target.value = it }
            } finally {
                EspressoIdlingResource.decrement()
            }
        }
    }
}
