/*
 * Holds the state behind the profile screens and runs their repository requests. Each request
 * method launches in viewModelScope, first posts Resource.Loading, then collects the repository
 * flow and copies every emitted Resource into one shared liveData. Callers observing liveData see
 * the results of profile, store, KYC session and pin requests on the same stream, and the most
 * recent emission wins. The Espresso idling counter goes up before each collection and down in a
 * finally block, so it stays balanced. getProfile also decrypts the returned customer details,
 * attaches them to the response and saves them through the repository.
 */
package com.fentenor.superstore.mvvm.ui.profile

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.gms.location.LocationResult
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.task.utils.EspressoIdlingResource
import com.fentenor.superstore.encryption.EncryptionUtils
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.dto.pacredit.RegProvCitBar
import com.fentenor.superstore.mvvm.data.dto.profile.Profile
import com.fentenor.superstore.mvvm.data.dto.registration.UserInfo
import com.fentenor.superstore.mvvm.data.repositories.GeneralDataRepository
import com.fentenor.superstore.mvvm.ui.BaseViewModel
import com.fentenor.superstore.mvvm.utils.SingleEvent
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Gets its repository by injection and takes errorManager from BaseViewModel. It exposes read-only
 * LiveData views over private mutable holders, so only this class can post values.
 */
class ProfileViewModel @Inject constructor(
    private val dataRepository: GeneralDataRepository
) : BaseViewModel() {
    /**
     * Carries Any because it holds either an error description resolved from a code or a raw
     * message string.
     */
    private val showToastPrivate = MutableLiveData<SingleEvent<Any>>()
    val showToast : LiveData<SingleEvent<Any>>
        get() = showToastPrivate

    /**
     * All request methods share this holder. If two requests run at once, their Loading and result
     * values interleave here.
     */
    private val liveDataPrivate = MutableLiveData<Resource<DynamicResponseAny>>()
    val liveData : LiveData<Resource<DynamicResponseAny>>
        get() = liveDataPrivate

    private val liveRegProvCitBarDataPrivate = MutableLiveData<RegProvCitBar>()
    val liveRegProvCitBar : LiveData<RegProvCitBar>
        get() = liveRegProvCitBarDataPrivate

    private val livePageIntPrivate = MutableLiveData<Int>()
    val livePage : LiveData<Int>
        get() = livePageIntPrivate

    /**
     * These are declared lateinit but assigned in init, so reading them never throws
     * UninitializedPropertyAccessException after construction.
     */
    lateinit var selectedProfile: Profile
    lateinit var selectedRegion: RegProvCitBar
    lateinit var selectedProvince: RegProvCitBar
    lateinit var selectedCity: RegProvCitBar
    lateinit var selectedBrgy: RegProvCitBar
    var allowToGetLocation = false
    var locationResult: LocationResult? = null

    init {
        selectedProfile = Profile()
        selectedRegion = RegProvCitBar()
        selectedProvince = RegProvCitBar()
        selectedCity = RegProvCitBar()
        selectedBrgy = RegProvCitBar()
    }

    /**
     * Resolves the numeric code through errorManager and posts only its description text.
     */
    fun showToastMessage(errorCode: Int) {
        val error = errorManager.getError(errorCode)
        showToastPrivate.value = SingleEvent<Any>(error.description)
    }

    fun showToastMessageString(meesage: String) {
        showToastPrivate.value = SingleEvent<Any>(meesage)
    }

    /**
     * LiveData.value must be set on the main thread, so this has to be called from the UI side.
     */
    fun applyRegProCitBr(item: RegProvCitBar) {
        Timber.d(">>>>applurpg>>>>")

        liveRegProvCitBarDataPrivate.value = item
    }

    fun fetchLocalProfile(params: HashMap<String, String>){
        Timber.d("CALLLL FETCH LOCAL COUNT ON VIEWMODEL")
        // viewModelScope runs on the main dispatcher, so the setValue calls below are legal and
        // the job is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            liveDataPrivate.setValue(Resource.Loading())
            // Increment happens before try and decrement happens in finally. A throw or a
            // cancellation therefore cannot leave the idling counter raised.
            EspressoIdlingResource.increment()
            try {
                // Every emission, whether loading, success or error, replaces the current value as
                // it is.
                dataRepository.getProfile(params).collect {

                    Timber.d("VIEWMODEIL fetchLocalProfile>>> ${Gson().toJson(it.data)}")
                    liveDataPrivate.value = it
                }
            } finally {
                EspressoIdlingResource.decrement()
            }
        }
    }

    /**
     * Stores the page index, which observers use to switch the visible profile page.
     */
    fun changePage(profilePage: Int) {
        livePageIntPrivate.value = profilePage
    }

    fun submitEditProfile(profile: UserInfo){
        viewModelScope.launch {
            liveDataPrivate.setValue(Resource.Loading())
            EspressoIdlingResource.increment()
            try {
                dataRepository.updateProfile(profile).collect {
                    Timber.d("VIEWMODEIL >>> ${Gson().toJson(it.data)}")
                    liveDataPrivate.value = it
                }
            } finally {
                EspressoIdlingResource.decrement()
            }
        }
    }

    /**
     * Same Loading, collect and forward pattern as submitEditProfile, but it calls
     * updateProfileStore.
     */
    fun submitEditProfileStore(profile: UserInfo){
        viewModelScope.launch {
            liveDataPrivate.setValue(Resource.Loading())
            EspressoIdlingResource.increment()
            try {
                dataRepository.updateProfileStore(profile).collect {
                    Timber.d("VIEWMODEIL >>> ${Gson().toJson(it.data)}")
                    liveDataPrivate.value = it
                }
            } finally {
                EspressoIdlingResource.decrement()
            }
        }
    }

    fun putKycSession(params: HashMap<String, String>){
        viewModelScope.launch {
            liveDataPrivate.setValue(Resource.Loading())
            EspressoIdlingResource.increment()
            try {
                dataRepository.putKycSession(params).collect {
                    Timber.d("VIEWMODEIL putKycSession >>> ${Gson().toJson(it.data)}")
                    liveDataPrivate.value = it
                }
            } finally {
                EspressoIdlingResource.decrement()
            }
        }
    }

    fun getKycSession(params: HashMap<String, String>){
        viewModelScope.launch {
            liveDataPrivate.setValue(Resource.Loading())
            EspressoIdlingResource.increment()
            try {
                dataRepository.getKycSession(params).collect {
                    Timber.d("VIEWMODEIL >>> ${Gson().toJson(it.data)}")
                    liveDataPrivate.value = it
                }
            } finally {
                EspressoIdlingResource.decrement()
            }
        }
    }

    fun getStore(params: HashMap<String, String>){
        viewModelScope.launch {
            liveDataPrivate.setValue(Resource.Loading())
            EspressoIdlingResource.increment()
            try {
                dataRepository.getStore(params).collect {
                    Timber.d("VIEWMODEIL >>> getStore${Gson().toJson(it.data)}")
                    liveDataPrivate.value = it
                }
            } finally {
                EspressoIdlingResource.decrement()
            }
        }
    }

    /**
     * Takes a Context because the alert toast and the decryption both need one.
     */
    fun getProfile(params: HashMap<String, String>, mContext: Context){
        viewModelScope.launch {
            liveDataPrivate.setValue(Resource.Loading())
            EspressoIdlingResource.increment()
            try {
                dataRepository.getProfileApi(params).collect {
                    // When the response carries an alert, it is shown as a toast and that emission
                    // is not forwarded to liveData.
                    if(it.data?.alert != null)
                        Toast.makeText(mContext, it.data?.alert, Toast.LENGTH_SHORT).show()
                    else {
                        val moshi = Moshi.Builder().build()
                        val type = Types.newParameterizedType(
                            List::class.java,
                            Profile::class.java
                        )
                        // The untyped j_return is serialized back to JSON with a raw List adapter.
                        // That JSON is then parsed with the List<Profile> adapter, which turns the
                        // generic structure into typed Profile objects.
                        val adapter2 = moshi.adapter(List::class.java)
                        val json = adapter2.toJson(it.data?.j_return)

                        Timber.d("<>>>>>>>>>>>CONVERTED $json")

                        val adapter = moshi.adapter<List<Profile>>(type)
                        // orEmpty turns a null parse result into an empty list, so the check below
                        // skips decryption.
                        val profileList = adapter.fromJson(json).orEmpty()
                        // Only the first Profile is read, and only when its customer_details is
                        // present.
                        if(profileList.isNotEmpty() && profileList[0].customer_details != null){
                            val adapter = moshi.adapter(Profile::class.java)
                            // The double-bang operators throw if decrypt or parsing yields null.
                            // The exception leaves collect, and the finally block still decrements
                            // the idling counter.
                            val response = adapter.fromJson(EncryptionUtils.decrypt(profileList[0].customer_details!!, mContext)!!)!!
                            it.data?.profile = response

                            // The same ciphertext is decrypted a second time, here into a Gson
                            // JsonObject, because saveProfile takes that type.
                            val profileGson: JsonObject = Gson().fromJson(
                                EncryptionUtils.decrypt(profileList[0].customer_details!!, mContext),
                                JsonObject::class.java
                            )

                            val profile : ArrayList<JsonObject> = ArrayList<JsonObject>()
                            profile.add(profileGson)

                            dataRepository.saveProfile(profileGson)
                        }

                        // Posted after profile has been attached to data, so observers receive the
                        // decrypted details together with the response.
                        liveDataPrivate.value = it
                    }

                }
            } finally {
                EspressoIdlingResource.decrement()
            }
        }
    }

    /**
     * Follows the same Loading, collect and forward pattern, posting each pin response to the
     * shared liveData.
     */
    fun postPin(params: HashMap<String, String>){
        viewModelScope.launch {
            liveDataPrivate.setValue(Resource.Loading())
            EspressoIdlingResource.increment()
            try {
                dataRepository.postPin(params).collect {
                    Timber.d("VIEWMODEIL postPin >>> ${Gson().toJson(it.data)}")
                    liveDataPrivate.value = it
                }
            } finally {
                EspressoIdlingResource.decrement()
            }
        }
    }
}
