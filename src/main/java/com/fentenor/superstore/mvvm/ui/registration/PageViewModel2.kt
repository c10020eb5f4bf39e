/*
 * Backs a multi-page registration flow by turning login/registration repository calls into
 * LiveData that pages observe, and by holding form state such as the selected store type, the
 * store and user info maps, and the chosen region, province, city and barangay. Every network
 * method follows the same pattern: post Loading, mark the app busy for Espresso, copy each
 * emission of the repository flow into a private MutableLiveData, and mark the app idle in a
 * finally block. Several calls share one output stream, so observers see whichever call emitted
 * last. Plain vars such as storeId, customerId and employee_id are read and written directly by
 * callers.
 */
package com.fentenor.superstore.mvvm.ui.registration

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.google.android.gms.location.LocationResult
import com.task.utils.EspressoIdlingResource
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponse
import com.fentenor.superstore.mvvm.data.dto.StoreInfoResponse
import com.fentenor.superstore.mvvm.data.dto.login.StoreInfo
import com.fentenor.superstore.mvvm.data.dto.pacredit.RegProvCitBar
import com.fentenor.superstore.mvvm.data.dto.registration.UserInfo
import com.fentenor.superstore.mvvm.data.error.Error
import com.fentenor.superstore.mvvm.data.repositories.loginregister.LoginRegisterDataRepository
import com.fentenor.superstore.mvvm.ui.BaseViewModel
import com.fentenor.superstore.mvvm.utils.SingleEvent
import java.util.HashMap
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

class PageViewModel2 @Inject constructor(private val loginRegisterDataRepository: LoginRegisterDataRepository) : BaseViewModel() {
    var storeId: String? = null
    var customerId: String? = null
    var userInfo: UserInfo? = null
    var allowToGetLocation: Boolean = false
    /**
     * Each private MutableLiveData is exposed only through a read-only LiveData getter below, so
     * only this class can post values.
     */
    private val showSnackBarPrivate = MutableLiveData<SingleEvent<Any>>()
    /**
     * Toast payloads are wrapped in SingleEvent and typed Any, so either an error description or a
     * raw string can be posted.
     */
    private val showToastPrivate = MutableLiveData<SingleEvent<Any>>()
    /**
     * Shared by submitStoreInfo, submitUserInfo, submitCustomerInfo and verifyKeyCode, so a result
     * here cannot be traced to the call that produced it.
     */
    private val loginLiveDataPrivate = MutableLiveData<Resource<DynamicResponse>>()
    /**
     * Written by both fetchStoreInfo and getStoreInfo.
     */
    private val storeInfoLiveDataPrivate = MutableLiveData<Resource<StoreInfoResponse>>()
    private val liveRegProvCitBarDataPrivate = MutableLiveData<RegProvCitBar>()
    private val liveAddressDataPrivate = MutableLiveData<Resource<DynamicResponse>>()
    var employee_id: String? = null
    var locationResult: LocationResult? = null

    val showSnackBar: LiveData<SingleEvent<Any>>
        get() = showSnackBarPrivate

    val showToast: LiveData<SingleEvent<Any>>
        get() = showToastPrivate

    val loginLiveData: LiveData<Resource<DynamicResponse>>
        get() = loginLiveDataPrivate

    val storeInfoLiveData: LiveData<Resource<StoreInfoResponse>>
        get() = storeInfoLiveDataPrivate

    val liveRegProvCitBar: LiveData<RegProvCitBar>
        get() = liveRegProvCitBarDataPrivate

    val liveAddressData: LiveData<Resource<DynamicResponse>>
        get() = liveAddressDataPrivate


    private val _index = MutableLiveData<Int>()
    /**
     * Derived from _index: after setIndex(2), an observer receives "Hello world from section: 2".
     * Like any map transformation, it only computes while observed.
     */
    val text: LiveData<String> = _index.map {
        "Hello world from section: $it"
    }

    fun setIndex(index: Int) {
        _index.value = index
    }

    /**
     * Identity map that republishes _index read-only.
     */
    val index: LiveData<Int> = _index.map {
        it
    }

    private val _selectedStoreTypePrivate = MutableLiveData<String>()
    fun getSelectedStoreType(): LiveData<String> {
        return _selectedStoreTypePrivate
    }
    fun setSelectedStoreType(selectedType: String) {
        _selectedStoreTypePrivate.value = selectedType
    }

    private val _mapStoreInfo = MutableLiveData<HashMap<String, Any>>()
    fun getMapStoreInfo(): LiveData<HashMap<String, Any>> {
        return _mapStoreInfo
    }
    fun setMapStoreInfo(mapStoreInfo: HashMap<String, Any>) {
        this._mapStoreInfo.value = mapStoreInfo
    }

    private val _mapUserInfo = MutableLiveData<UserInfo>()
    fun getMapUserInfo(): LiveData<UserInfo> {
        return _mapUserInfo
    }
    fun setMapUserInfo(mapUSerInfo: UserInfo) {
        this._mapUserInfo.value = mapUSerInfo
    }

    /**
     * The collected values overwrite Loading in order, so observers first see Loading and then
     * each state the repository emits.
     */
    fun submitStoreInfo(hashMapStoreInfo: StoreInfo) {
        viewModelScope.launch {
            loginLiveDataPrivate.value = Resource.Loading()
            // The increment sits before try so the decrement in finally always balances it, even
            // when collection throws or the coroutine is cancelled with viewModelScope.
            EspressoIdlingResource.increment() // Set app as busy.
            try {
                loginRegisterDataRepository.submitStoreInfo(hashMapStoreInfo).collect {
                    loginLiveDataPrivate.value = it
                }
            } finally {
                EspressoIdlingResource.decrement() // Set app as idle.
            }
        }
    }

    /**
     * errorManager comes from BaseViewModel and maps a numeric code to an Error whose description
     * becomes the toast text.
     */
    fun showToastMessage(errorCode: Int) {
        val error: Error = errorManager.getError(errorCode)
        showToastPrivate.value = SingleEvent(error.description)
    }

    fun showToastMessageString(meesage: String) {
        showToastPrivate.value = SingleEvent(meesage)
    }

    /**
     * Unlike getStoreInfo, this caches any fetched data through the repository before publishing
     * it.
     */
    fun fetchStoreInfo(hashMapStoreInfo: HashMap<String, Any>) {
        viewModelScope.launch {
            storeInfoLiveDataPrivate.value = Resource.Loading()
            EspressoIdlingResource.increment() // Set app as busy.
            try {
                // For each emission that carries data, the data is first stored locally, and the
                // original resource is then posted once per emission of the insert flow. The
                // insert's own result is never published, and if that flow emits nothing, the
                // fetched resource is not published either.
                loginRegisterDataRepository.fetchStoreInfo(hashMapStoreInfo)
                    .collect { resource: Resource<StoreInfoResponse> ->
                        if (resource.data != null) {
                            // Store the fetched info locally before publishing it.
                            loginRegisterDataRepository.insertStoreInfo(resource.data!!).collect {
                                storeInfoLiveDataPrivate.value = resource
                            }
                        } else {
                            // Emissions without data, such as a loading or error state, are
                            // published at once with no local insert.
                            storeInfoLiveDataPrivate.value = resource
                        }
                    }
            } finally {
                EspressoIdlingResource.decrement() // Set app as idle.
            }
        }
    }

    /**
     * Result lands on loginLiveData, the same stream used by the other submit calls.
     */
    fun submitUserInfo(userInfo: UserInfo) {
        viewModelScope.launch {
            loginLiveDataPrivate.value = Resource.Loading()
            EspressoIdlingResource.increment() // Set app as busy.
            try {
                loginRegisterDataRepository.submitUserInfo(userInfo).collect {
                    loginLiveDataPrivate.value = it
                }
            } finally {
                EspressoIdlingResource.decrement() // Set app as idle.
            }
        }
    }

    fun submitCustomerInfo(customerInfo: StoreInfo) {
        viewModelScope.launch {
            loginLiveDataPrivate.value = Resource.Loading()
            EspressoIdlingResource.increment() // Set app as busy.
            try {
                loginRegisterDataRepository.submitCustomerInfo(customerInfo).collect {
                    loginLiveDataPrivate.value = it
                }
            } finally {
                EspressoIdlingResource.decrement() // Set app as idle.
            }
        }
    }

    /**
     * actionFlag is passed through to the repository unchanged, and the result shares
     * storeInfoLiveData with fetchStoreInfo.
     */
    fun getStoreInfo(actionFlag: String) {
        viewModelScope.launch {
            storeInfoLiveDataPrivate.value = Resource.Loading()
            EspressoIdlingResource.increment() // Set app as busy.
            try {
                loginRegisterDataRepository.getStoreInfo(actionFlag).collect {
                    storeInfoLiveDataPrivate.value = it
                }
            } finally {
                EspressoIdlingResource.decrement() // Set app as idle.
            }
        }
    }

    /**
     * The key-code result is posted to loginLiveData, not to a dedicated stream.
     */
    fun verifyKeyCode(hash: HashMap<String, String>) {
        viewModelScope.launch {
            loginLiveDataPrivate.value = Resource.Loading()
            EspressoIdlingResource.increment() // Set app as busy.
            try {
                loginRegisterDataRepository.verifyKeyCode(hash).collect {
                    loginLiveDataPrivate.value = it
                }
            } finally {
                EspressoIdlingResource.decrement() // Set app as idle.
            }
        }
    }

    /**
     * These selections start as empty RegProvCitBar instances rather than null, so readers need no
     * null check.
     */
    var selectedRegion: RegProvCitBar = RegProvCitBar()
    var selectedProvince: RegProvCitBar = RegProvCitBar()
    var selectedCity: RegProvCitBar = RegProvCitBar()
    var selectedBrgy: RegProvCitBar = RegProvCitBar()

    /**
     * Each of the four address keys must be present in the bundle as a String; the as String casts
     * throw when a key is missing or holds another type.
     */
    fun getList(actionFlag: String, bundle: Bundle) {
        val params: HashMap<String, String> = HashMap()
        val reg = bundle[Registration2PlaceholderFragment.FLAG_REG] as String
        val prov = bundle[Registration2PlaceholderFragment.FLAG_PROV] as String
        val city = bundle[Registration2PlaceholderFragment.FLAG_CITY] as String
        val brgy = bundle[Registration2PlaceholderFragment.FLAG_BRGY] as String
        // The request map reuses the bundle's key constants as parameter names and adds
        // action_flag, so the repository receives the same four levels plus the action.
        params["action_flag"] = actionFlag
        params[Registration2PlaceholderFragment.FLAG_REG] = reg
        params[Registration2PlaceholderFragment.FLAG_PROV] = prov
        params[Registration2PlaceholderFragment.FLAG_CITY] = city
        params[Registration2PlaceholderFragment.FLAG_BRGY] = brgy
        // The params are built on the caller's thread before launch; only the repository call runs
        // in the coroutine, and its result goes to liveAddressData.
        viewModelScope.launch {
            liveAddressDataPrivate.value = Resource.Loading()
            EspressoIdlingResource.increment() // Set app as busy.
            try {
                loginRegisterDataRepository.getAddressList(params).collect {
                    liveAddressDataPrivate.value = it
                }
            } finally {
                EspressoIdlingResource.decrement() // Set app as idle.
            }
        }
    }

    fun applyRegProCitBr(item: RegProvCitBar) {
        Timber.d(">>>>applurpg>>>>")
        // Publishes the chosen address item to liveRegProvCitBar observers. Like every direct
        // value assignment here, it must run on the main thread.
        liveRegProvCitBarDataPrivate.value = item
    }
}
