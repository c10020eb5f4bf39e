/*
 * A login-screen view model that runs repository requests in viewModelScope and republishes each
 * emitted Resource through read-only LiveData views of private mutable holders. Each request posts
 * Resource.Loading, raises the Espresso idling counter, collects the repository flow and lowers
 * the counter in a finally block. Login and password reset share one LiveData, so one observer
 * handles both results. Toast text goes out wrapped in SingleEvent.
 */
package com.fentenor.superstore.mvvm.ui.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.task.utils.EspressoIdlingResource
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.SettingsConfigResponse
import com.fentenor.superstore.mvvm.data.dto.login.LoginResponse
import com.fentenor.superstore.mvvm.data.repositories.loginregister.LoginRegisterDataRepository
import com.fentenor.superstore.mvvm.ui.BaseViewModel
import com.fentenor.superstore.mvvm.utils.SingleEvent
import kotlinx.coroutines.launch
import javax.inject.Inject

class LoginViewModel @Inject internal constructor(
    private val loginRegisterDataRepository: LoginRegisterDataRepository
) : BaseViewModel() {

    /**
     * Only this class can set the mutable holder; outside code sees it through the LiveData getter
     * below.
     */
    private val showToastPrivate = MutableLiveData<SingleEvent<Any>>()
    val showToast: LiveData<SingleEvent<Any>> get() = showToastPrivate

    private val settingConfigLiveDataPrivate = MutableLiveData<Resource<SettingsConfigResponse>>()
    val settingConfigLiveData: LiveData<Resource<SettingsConfigResponse>> get() = settingConfigLiveDataPrivate

    private val loginResponseLiveDataPrivate = MutableLiveData<Resource<LoginResponse>>()
    val loginResponseLiveData: LiveData<Resource<LoginResponse>> get() = loginResponseLiveDataPrivate

    /**
     * The code is resolved through errorManager, and only the error's description text is posted.
     */
    fun showToastMessage(errorCode: Int) {
        val error = errorManager.getError(errorCode)
        // Assigning value directly means this must be called on the main thread.
        showToastPrivate.value = SingleEvent(error.description)
    }

    fun showToastMessageString(meesage: String) {
        showToastPrivate.value = SingleEvent(meesage)
    }

    fun registerCode(hashMap: HashMap<String, String>) {
        viewModelScope.launch {
            settingConfigLiveDataPrivate.value = Resource.Loading()
            EspressoIdlingResource.increment()
            try {
                // A resource with null data is published without being saved.
                loginRegisterDataRepository.getCompanyCode(hashMap).collect {
                    // The company settings are stored first, then the fetched resource is published
                    it.data?.let { data ->
                        loginRegisterDataRepository.saveCompanyCode(data).collect { _ ->
                            settingConfigLiveDataPrivate.value = it
                        }
                    } ?: run { settingConfigLiveDataPrivate.value = it }
                }
            } finally {
                // The decrement sits in finally so the idling counter stays balanced when
                // collection throws or the coroutine is cancelled.
                EspressoIdlingResource.decrement()
            }
        }

    }

    fun sedEmailResetPass(params: HashMap<String, String>) {
        viewModelScope.launch {
            // Login also writes this holder, so whichever request emits last decides the observed
            // value.
            loginResponseLiveDataPrivate.value = Resource.Loading()
            EspressoIdlingResource.increment()
            try {
                loginRegisterDataRepository.sendEmailResetPass(params).collect {
                    loginResponseLiveDataPrivate.value = it
                }
            } finally {
                EspressoIdlingResource.decrement()
            }
        }
    }

    fun login(params: HashMap<String, String>) {
        viewModelScope.launch {
            loginResponseLiveDataPrivate.value = Resource.Loading()
            EspressoIdlingResource.increment()
            try {
                // Each emitted resource replaces the previous value.
                loginRegisterDataRepository.login(params).collect {
                    loginResponseLiveDataPrivate.value = it
                }
            } finally {
                EspressoIdlingResource.decrement()
            }
        }
    }
}
