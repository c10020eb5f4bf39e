/*
 * Exposes the financing screens' server calls as fire-and-forget methods that each launch a
 * coroutine, collect a repository flow and push every emitted Resource into a LiveData for the UI
 * to observe. Nearly every call shares one LiveData, liveDataAny: it first gets a Loading value,
 * then whatever the flow emits. Because of this, overlapping calls interleave their results there,
 * and observers must tell responses apart themselves. The image upload is the exception: it builds
 * a multipart form with progress logging and sends its results to liveData, while recording the
 * uploaded URL in this view model's own fields. Each call raises the Espresso idling counter
 * before collecting and lowers it in a finally block, so UI tests wait for the request.
 */
package com.fentenor.superstore.mvvm.ui.sariFund

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.task.utils.EspressoIdlingResource
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponse
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.dto.customer.Customer
import com.fentenor.superstore.mvvm.data.dto.inventoryFinancing.CAInfo
import com.fentenor.superstore.mvvm.data.dto.inventoryFinancing.CreditApplicationFormData
import com.fentenor.superstore.mvvm.data.dto.inventoryFinancing.FspInfo
import com.fentenor.superstore.mvvm.data.repositories.GeneralDataRepository
import com.fentenor.superstore.mvvm.data.repositories.inventoryFinancing.FSPDataRepository
import com.fentenor.superstore.mvvm.ui.BaseViewModel
import com.fentenor.superstore.mvvm.utils.SingleEvent
import com.fentenor.superstore.utils.uploadListener.RequestBodyProgress
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import timber.log.Timber

/**
 * Both repositories come in through injection. Requests run in viewModelScope, so any call still
 * in flight is cancelled when this view model is cleared.
 */
class FSPViewModel @Inject constructor(
    private val fsptDataRepository: FSPDataRepository,
    private val generalDataRepository: GeneralDataRepository

) : BaseViewModel() {
    /**
     * The selection and filter fields below are plain mutable state with no observers. Whatever
     * the UI writes here is only seen by code that reads it back later.
     */
    var selectCAInfo: CAInfo? = null
    var selectedCustomer: Customer? = null
    var selectedFsp: FspInfo? = null
    var settledCustomer: List<Map<String, Any>> = ArrayList()

    var date_from : String = ""
    var date_to : String = ""
    var email : String = ""
    /**
     * Filled only by uploadImage, and only when the server reports a status of success. It keeps
     * the previous value after a failed upload.
     */
    var imageSignature : String = ""
    /**
     * Receives the caller's str_image argument at the same moment imageSignature is set, so the
     * two change together.
     */
    var imageString : String = ""

    var submittedRepayment: HashMap<String, String> = hashMapOf()
    /**
     * Held as text rather than a number, starting at "0.00". Callers parse or format it
     * themselves.
     */
    var total_amount_to_settle: String = "0.00"
    var repay_note: String = ""

    /**
     * Wrapped in SingleEvent so that a message already shown is not shown again when an observer
     * re-subscribes.
     */
    private val showToastPrivate: MutableLiveData<SingleEvent<Any>> = MutableLiveData()
    val showToast: LiveData<SingleEvent<Any>>
        get() = showToastPrivate

    private val liveDataPrivateAny = MutableLiveData<Resource<DynamicResponseAny>>()
    val liveDataAny: LiveData<Resource<DynamicResponseAny>>
        get() = liveDataPrivateAny

    /**
     * Written only by uploadImage. Every other request writes liveDataPrivateAny instead.
     */
    private val liveDataPrivate = MutableLiveData<Resource<DynamicResponse>>()
    val liveData: LiveData<Resource<DynamicResponse>>
        get() = liveDataPrivate

    /**
     * Maps a numeric error code to text through the errorManager inherited from BaseViewModel and
     * shows its description. Setting value directly means this must run on the main thread.
     */
    fun showToastMessage(errorCode: Int) {
        val error = errorManager.getError(errorCode)
        showToastPrivate.value = SingleEvent(error.description)
        Timber.d("<<<error ")
    }

    /**
     * Shows the caller's text as given, with no lookup.
     */
    fun showToastMessageString(message: String) {
        showToastPrivate.value = SingleEvent(message)
    }

    /**
     * Template for the request methods below: publish Loading, collect the repository flow into
     * liveDataAny, and balance the idling counter. The parameters pass through unchanged as the
     * request's fields.
     */
    fun getFsp(hashMap: HashMap<String, String>) {
        viewModelScope.launch {
            liveDataPrivateAny.value = Resource.Loading()
            EspressoIdlingResource.increment()
            try {
                fsptDataRepository.getFsp(hashMap).collect {
                    liveDataPrivateAny.value = it
                }
            } finally {
                // Runs even if collection throws or the coroutine is cancelled, so the idling
                // count cannot be left raised and stall Espresso tests.
                EspressoIdlingResource.decrement()
            }
        }
    }

    fun agreeFsp(hashMap: HashMap<String, String>) {
        viewModelScope.launch {
            liveDataPrivateAny.value = Resource.Loading()
            EspressoIdlingResource.increment()
            try {
                fsptDataRepository.agreeFsp(hashMap).collect {
                    liveDataPrivateAny.value = it
                }
            } finally {
                EspressoIdlingResource.decrement()
            }
        }
    }

    fun postSarifundRepayment(hashMap: HashMap<String, String>) {
        viewModelScope.launch {
            liveDataPrivateAny.value = Resource.Loading()
            EspressoIdlingResource.increment()
            try {
                fsptDataRepository.postSarifundRepayment(hashMap).collect {
                    liveDataPrivateAny.value = it
                }
            } finally {
                EspressoIdlingResource.decrement()
            }
        }
    }

    fun getCustomerInfo(hashMap: HashMap<String, String>) {
        viewModelScope.launch {
            liveDataPrivateAny.value = Resource.Loading()
            EspressoIdlingResource.increment()
            try {
                fsptDataRepository.getCustomerInfo(hashMap).collect {
                    liveDataPrivateAny.value = it
                }
            } finally {
                EspressoIdlingResource.decrement()
            }
        }
    }

    /**
     * Uploads the file at filePath as a multipart form and records the returned URL on success.
     * The Loading state goes to liveDataAny, but every result goes to liveData, so a screen
     * awaiting the upload must observe both.
     */
    fun uploadImage(filePath: String, context: Context, str_image: String) {
        viewModelScope.launch {
            // Holds the request back for half a second. If the view model is cleared during the
            // wait, nothing is sent, and observers see no Loading state until the wait ends.
            delay(500)
            val cache = Cache.getInstance(context)
            val reqBody = MultipartBody.Builder().setType(MultipartBody.FORM)
            val file = File(filePath)
            Timber.d("filename>>${file.name}")
            reqBody.addFormDataPart("type", "credit_application")

            reqBody.addFormDataPart("db_identifier", Constants.getDbIdentifier())
            // The user id is read from the shared Cache at call time, so a value cached after the
            // call starts is still picked up.
            reqBody.addFormDataPart("user_id", cache.getString(Cache.CACHE_USER_ID))
            reqBody.addFormDataPart("mobile", "1")

            // The file part keeps the file's own name and declares a generic image media type. The
            // bytes are read from disk only when the body is written.
            reqBody.addFormDataPart("image", file.name, file.asRequestBody("image/*".toMediaTypeOrNull()))
            val formBody = reqBody.build()
            // Wraps the form so that upload progress is reported, and here that progress is only
            // logged.
            val reqProgress = RequestBodyProgress(formBody) {
                Timber.d("Upload Progress:$it")
            }
            val part = "image"
            liveDataPrivateAny.value = Resource.Loading()
            EspressoIdlingResource.increment()
            try {
                // The part label "image" matches the form field name used for the file above.
                fsptDataRepository.uploadImage(reqProgress, part)
                    .collect {
                        // Only an exact status of "success" updates the signature fields. A null
                        // data field or any other status leaves them unchanged, and the result is
                        // still published below.
                        if (it.data?.status == "success") {
                            imageSignature = it.data.url.toString()
                            imageString = str_image
                            Timber.d("upload url >>> ${it.data.url}")
                        }
                        liveDataPrivate.value = it
                    }
            } finally {
                EspressoIdlingResource.decrement()
            }
        }
    }

    /**
     * Sends the credit application form object as a whole instead of a string map; otherwise it
     * follows the same Loading, collect and idling pattern.
     */
    fun submitCa(caForm: CreditApplicationFormData) {
        viewModelScope.launch {
            liveDataPrivateAny.value = Resource.Loading()
            EspressoIdlingResource.increment()
            try {
                fsptDataRepository.postCa(caForm).collect {
                    liveDataPrivateAny.value = it
                }
            } finally {
                EspressoIdlingResource.decrement()
            }
        }
    }

    /**
     * A single transaction lookup, with its result going to the shared liveDataAny.
     */
    fun getCaTransaction(hashMap: HashMap<String, String>) {
        viewModelScope.launch {
            liveDataPrivateAny.value = Resource.Loading()
            EspressoIdlingResource.increment()
            try {
                fsptDataRepository.getCaTransaction(hashMap).collect {
                    liveDataPrivateAny.value = it
                }
            } finally {
                EspressoIdlingResource.decrement()
            }
        }
    }

    /**
     * The list, inbox and history variants that follow differ only in the repository call, so all
     * of them write the same liveDataAny.
     */
    fun getCaTransactionList(hashMap: HashMap<String, String>) {
        viewModelScope.launch {
            liveDataPrivateAny.value = Resource.Loading()
            EspressoIdlingResource.increment()
            try {
                fsptDataRepository.getCaTransactionList(hashMap).collect {
                    liveDataPrivateAny.value = it
                }
            } finally {
                EspressoIdlingResource.decrement()
            }
        }
    }

    fun getCaTransactionInbox(hashMap: HashMap<String, String>) {
        viewModelScope.launch {
            liveDataPrivateAny.value = Resource.Loading()
            EspressoIdlingResource.increment()
            try {
                fsptDataRepository.getCaTransactionInbox(hashMap).collect {
                    liveDataPrivateAny.value = it
                }
            } finally {
                EspressoIdlingResource.decrement()
            }
        }
    }

    fun requestCaTransactionHistory(hashMap: HashMap<String, String>) {
        viewModelScope.launch {
            liveDataPrivateAny.value = Resource.Loading()
            EspressoIdlingResource.increment()
            try {
                fsptDataRepository.requestCaTransactionHistory(hashMap).collect {
                    liveDataPrivateAny.value = it
                }
            } finally {
                EspressoIdlingResource.decrement()
            }
        }
    }

    /**
     * Takes its parameters as strings, the same as the calls above.
     */
    fun getOutstandingBalance(params: HashMap<String, String>) {
        viewModelScope.launch {
            liveDataPrivateAny.value = Resource.Loading()
            EspressoIdlingResource.increment()
            try {
                fsptDataRepository.getOutstandingBalance(params).collect {
                    liveDataPrivateAny.value = it
                }
            } finally {
                EspressoIdlingResource.decrement()
            }
        }
    }

    /**
     * Unlike the string-map calls, this one accepts values of any type, which lets callers pass
     * non-string fields through to the repository.
     */
    fun notifyPackworksApi(params: HashMap<String, Any>) {
        viewModelScope.launch {
            liveDataPrivateAny.value = Resource.Loading()
            EspressoIdlingResource.increment()
            try {

                fsptDataRepository.notifyPackworksApi(params).collect {

                    liveDataPrivateAny.value = it
                }
            } finally {
                EspressoIdlingResource.decrement()
            }
        }
    }

    /**
     * Also takes values of any type, with its result delivered on the shared liveDataAny like the
     * other calls.
     */
    fun getUrlContract(params: HashMap<String, Any>) {
        viewModelScope.launch {
            liveDataPrivateAny.value = Resource.Loading()
            EspressoIdlingResource.increment()
            try {

                fsptDataRepository.getUrlContract(params).collect {

                    liveDataPrivateAny.value = it
                }
            } finally {
                EspressoIdlingResource.decrement()
            }
        }
    }
}
