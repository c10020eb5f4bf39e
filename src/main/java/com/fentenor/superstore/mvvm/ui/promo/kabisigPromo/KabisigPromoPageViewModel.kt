/*
 * Turns each request map into a repository call whose Flow of Resource values is collected into
 * one of four LiveData channels that the screen observes. Every request method runs the same steps
 * inside viewModelScope: post Resource.Loading to its channel, increment the Espresso idling
 * counter, collect the flow through a small collector that copies each emission into that channel,
 * then decrement the counter in finally. Promo, bulletin and selecta fetches share liveData, and
 * the four favorite calls share liveFavoriteData. Consent uses liveDataAgreement, and the
 * account-number call uses getNumberLiveData. Because channels are shared, whichever call emits
 * last decides what observers see.
 */
package com.fentenor.superstore.mvvm.ui.promo.kabisigPromo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.task.utils.EspressoIdlingResource
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.dto.promo.KabisigPromo
import com.fentenor.superstore.mvvm.data.repositories.kabisigPromo.KabisigPromoDataRepository
import com.fentenor.superstore.mvvm.ui.BaseViewModel
import com.fentenor.superstore.mvvm.utils.SingleEvent
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * errorManager, used by showToastMessage, is not declared here, so it comes from BaseViewModel.
 */
class KabisigPromoPageViewModel @Inject constructor(
        private val kabigsigPromoDataRepository: KabisigPromoDataRepository
): BaseViewModel() {

    /**
     * Both mapped error descriptions and raw strings reach the screen through this one SingleEvent
     * channel, exposed read-only as showToast.
     */
    private val showToastPrivate = MutableLiveData<SingleEvent<Any>>()
    val showToast: LiveData<SingleEvent<Any>>
        get() = showToastPrivate

    /**
     * Posts only the description of the error that errorManager maps errorCode to; assigning value
     * directly means the caller must be on the main thread.
     */
    fun showToastMessage(errorCode: Int) {
        val error = errorManager.getError(errorCode)
        showToastPrivate.value = SingleEvent(error.description)
        Timber.d("<<<error ")
    }

    fun showToastMessageString(meesage: String) {
        showToastPrivate.value = SingleEvent(meesage)
    }

    /**
     * Internal so the collector classes can write it; getKabisigPromo, getBulletin and
     * getKabisigPromoSelecta all feed it, so overlapping calls interleave their Loading and result
     * values.
     */
    internal val liveDataPrivate = MutableLiveData<Resource<DynamicResponseAny>>()
    val liveData: LiveData<Resource<DynamicResponseAny>>
        get() = liveDataPrivate

     /**
      * Fed by getFavoritePromo, getFavoriteBulletin, postFavoritePromo and postFavoriteBulletin,
      * so a post result replaces a get result here and vice versa.
      */
     internal val liveFavoriteDataPrivate = MutableLiveData<Resource<DynamicResponseAny>>()
     val liveFavoriteData: LiveData<Resource<DynamicResponseAny>>
         get() = liveFavoriteDataPrivate

    /**
     * Unlike the Resource channels, these lists are filled only through setFavoriteList and
     * setFavoriteBulletinList, never from a response inside this class.
     */
    private val favoriteListPrivate = MutableLiveData<List<KabisigPromo>>()
    private val favoriteListBulletinPrivate = MutableLiveData<List<KabisigPromo>>()

    val favoriteList: LiveData<List<KabisigPromo>>
    get () = favoriteListPrivate

    val favoriteBulletinList: LiveData<List<KabisigPromo>>
        get () = favoriteListBulletinPrivate

    fun getKabisigPromo(hash: HashMap<String, String>) {
        viewModelScope.launch {
            // Loading goes out before the flow is built, so observers drop the previous result as
            // soon as a new request starts.
            liveDataPrivate.value = Resource.Loading()
            EspressoIdlingResource.increment()
            // The finally block pairs each increment with one decrement even when the repository
            // throws or the scope is cancelled, so one call moves the idling count by +1 then -1.
            try {
                val flow = kabigsigPromoDataRepository.getKabisigPromo(hash)
                // Emissions arrive in this coroutine's context on viewModelScope, which is why the
                // collector can set value directly.
                flow.collect(GetKabisigPromoCollector(this@KabisigPromoPageViewModel))
            } finally {
                EspressoIdlingResource.decrement()
            }
        }
    }

    /**
     * Same steps as getKabisigPromo; a bulletin response lands in the same liveData and replaces
     * any promo result there.
     */
    fun getBulletin(hash: HashMap<String, String>) {
        viewModelScope.launch {
            liveDataPrivate.value = Resource.Loading()
            EspressoIdlingResource.increment()
            try {
                val flow = kabigsigPromoDataRepository.getBulletin(hash)
                flow.collect(GetBulletinCollector(this@KabisigPromoPageViewModel))
            } finally {
                EspressoIdlingResource.decrement()
            }
        }
    }

    /**
     * Selecta variant of the shared liveData fetch, backed by the repository's getPromoSelecta.
     */
    fun getKabisigPromoSelecta(hash: HashMap<String, String>) {
        viewModelScope.launch {
            liveDataPrivate.value = Resource.Loading()
            EspressoIdlingResource.increment()
            try {
                val flow = kabigsigPromoDataRepository.getPromoSelecta(hash)
                flow.collect(GetKabisigPromoSelectaCollector(this@KabisigPromoPageViewModel))
            } finally {
                EspressoIdlingResource.decrement()
            }
        }
    }

    /**
     * The four favorite methods differ only in the repository method and the collector class; all
     * report through liveFavoriteData.
     */
    fun getFavoritePromo(hash: HashMap<String, String>) {
        viewModelScope.launch {
            liveFavoriteDataPrivate.value = Resource.Loading()
            EspressoIdlingResource.increment()
            try {
                val flow = kabigsigPromoDataRepository.getFavoritePromo(hash)
                flow.collect(GetFavoritePromoCollector(this@KabisigPromoPageViewModel))
            } finally {
                EspressoIdlingResource.decrement()
            }
        }
    }

    fun getFavoriteBulletin(hash: HashMap<String, String>) {
        viewModelScope.launch {
            liveFavoriteDataPrivate.value = Resource.Loading()
            EspressoIdlingResource.increment()
            try {

                val flow = kabigsigPromoDataRepository.getFavoriteBulletin(hash)
                flow.collect(GetFavoriteBulletinCollector(this@KabisigPromoPageViewModel))
            } finally {
                EspressoIdlingResource.decrement()
            }
        }
    }

    /**
     * Results of this write share liveFavoriteData with the list reads, so the channel alone does
     * not show which call a value came from.
     */
    fun postFavoritePromo(hash: HashMap<String, String>) {
        viewModelScope.launch {
            liveFavoriteDataPrivate.value = Resource.Loading()
            EspressoIdlingResource.increment()
            try {
                val flow = kabigsigPromoDataRepository.postFavoritePromo(hash)
                flow.collect(PostFavoritePromoCollector(this@KabisigPromoPageViewModel))
            } finally {
                EspressoIdlingResource.decrement()
            }
        }
    }

    fun postFavoriteBulletin(hash: HashMap<String, String>) {
        viewModelScope.launch {
            liveFavoriteDataPrivate.value = Resource.Loading()
            EspressoIdlingResource.increment()
            try {
                val flow = kabigsigPromoDataRepository.postFavoriteBulletin(hash)
                flow.collect(PostFavoriteBulletinCollector(this@KabisigPromoPageViewModel))
            } finally {
                EspressoIdlingResource.decrement()
            }
        }
    }

    fun clearLiveFavoriteData() {

    }

    /**
     * Reads the current value without observing; null until setFavoriteList has run.
     */
    fun getFavoriteList_2(): List<KabisigPromo>? {
        return favoriteList.value
    }

    fun setFavoriteList(data: List<KabisigPromo>) {
        favoriteListPrivate.value = data
    }

    /**
     * Null until setFavoriteBulletinList has run.
     */
    fun getFavoriteBulletinList_2(): List<KabisigPromo>? {
        return favoriteBulletinList.value
    }

    fun setFavoriteBulletinList(data: List<KabisigPromo>) {
        favoriteListBulletinPrivate.value = data
    }

    //agreement from kabisig
    private val livePageIntPrivate = MutableLiveData<HashMap<String, String>>()
    val livePage: LiveData<HashMap<String, String>>
        get() = livePageIntPrivate

    /**
     * Written by postConsent through PostConsentCollector and reset by clearAgreement.
     */
    internal val liveDataPrivateAgreement = MutableLiveData<Resource<DynamicResponseAny>>()

    val liveDataAgreement: LiveData<Resource<DynamicResponseAny>>
        get() = liveDataPrivateAgreement

    fun postConsent(hash: HashMap<String, String>) {
        viewModelScope.launch {
            liveDataPrivateAgreement.value = Resource.Loading()
            EspressoIdlingResource.increment()
            try {
                val flow = kabigsigPromoDataRepository.postConsent(hash)
                flow.collect(PostConsentCollector(this@KabisigPromoPageViewModel))
            } finally {
                EspressoIdlingResource.decrement()
            }
        }
    }


    /**
     * Overwrites any consent result with a Success around a newly constructed DynamicResponseAny,
     * so a later observer does not get the previous response again.
     */
    fun clearAgreement() {
        liveDataPrivateAgreement.value =  Resource.Success<DynamicResponseAny>(
                data = DynamicResponseAny())
    }

     /**
      * Fed only by getAccountNumberPDApi through GetAccountNumberCollector.
      */
     internal var getNumberLiveDataPrivate = MutableLiveData<Resource<DynamicResponseAny>>()
    val getNumberLiveData: LiveData<Resource<DynamicResponseAny>>
        get() = getNumberLiveDataPrivate

    /**
     * Same Loading, idling and collect sequence as the other requests, writing only to
     * getNumberLiveData.
     */
    fun getAccountNumberPDApi(hash: HashMap<String, String>) {
        viewModelScope.launch {
            getNumberLiveDataPrivate.value = Resource.Loading()
            EspressoIdlingResource.increment()
            try {
                val flow = kabigsigPromoDataRepository.getAccountNumberPDApi(hash)
                flow.collect(GetAccountNumberCollector(this@KabisigPromoPageViewModel))
            } finally {
                EspressoIdlingResource.decrement()
            }
        }
    }

}
