/*
 * Drives the survey screens by turning repository flows into LiveData the UI observes. Each fetch
 * method launches a coroutine in viewModelScope, posts Loading, forwards every emitted Resource,
 * and brackets the work with Espresso idling increments and decrements so UI tests wait for it.
 * The customer list, survey list and answer submission all write liveData, so its observer sees
 * whichever request emitted last. The detail and response fetches share liveSurveyDetail.
 * uploadDynamicDoc sends a map of files one index at a time, moving to the next index after each
 * successful upload.
 */
package com.fentenor.superstore.mvvm.ui.survey

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.task.utils.EspressoIdlingResource
import com.fentenor.superstore.Cache
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.dto.survey.FileData
import com.fentenor.superstore.mvvm.data.dto.survey.Question
import com.fentenor.superstore.mvvm.data.dto.survey.Survey
import com.fentenor.superstore.mvvm.data.dto.survey.SurveyCustomer
import com.fentenor.superstore.mvvm.data.repositories.GeneralDataRepository
import com.fentenor.superstore.mvvm.data.repositories.survey.SurveyDataRepository
import com.fentenor.superstore.mvvm.ui.BaseViewModel
import com.fentenor.superstore.mvvm.utils.SingleEvent
import com.fentenor.superstore.utils.ImagePicker
import com.fentenor.superstore.utils.S3Util
import com.fentenor.superstore.utils.uploadListener.RequestBodyProgress
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import timber.log.Timber

/**
 * Both repositories are injected; every network call in this class goes through
 * surveyDataRepository.
 */
class SurveyViewModel @Inject constructor(
    internal val surveyDataRepository: SurveyDataRepository,
    private val generalDataRepository: GeneralDataRepository
) : BaseViewModel() {

    /**
     * Both showToastMessage and showToastMessageString post here, each message wrapped in a
     * SingleEvent.
     */
    private val showToastPrivate = MutableLiveData<SingleEvent<Any>>()
    val showToast: LiveData<SingleEvent<Any>>
        get() = showToastPrivate

    internal val liveDataPrivate = MutableLiveData<Resource<DynamicResponseAny>>()
    val liveData: LiveData<Resource<DynamicResponseAny>>
        get() = liveDataPrivate

    internal val customerLiveDataPrivate = MutableLiveData<Resource<ArrayList<String>>>()
    val customerLiveData: LiveData<Resource<ArrayList<String>>>
        get() = customerLiveDataPrivate

    /**
     * This is a var, and the getter returns whatever instance it currently holds, so observers of
     * an earlier instance would not see values posted after a reassignment. The public getter
     * exposes it as MutableLiveData, so callers can also write to it.
     */
    internal var liveSurveyDetailPrivate = MutableLiveData<Resource<DynamicResponseAny>>()
    val liveSurveyDetail: MutableLiveData<Resource<DynamicResponseAny>>
        get() = liveSurveyDetailPrivate

    internal val liveUploadlPrivate = MutableLiveData<Resource<DynamicResponseAny>>()
    val liveUpload: LiveData<Resource<DynamicResponseAny>>
        get() = liveUploadlPrivate

    var selectedSurvey : Survey? = null
    var selectedSurveyCustomer : SurveyCustomer? = null
    var selectedQuestion : Question? = null

    /**
     * Answered questions are keyed by a String and filled by callers; nothing in this class reads
     * or writes the map.
     */
    var answeredQuestions = hashMapOf<String, Question>()
    var customerID : String = ""

    var fileUploadUrlHash = hashMapOf<String, FileData>()

    /**
     * errorManager comes from BaseViewModel and maps the numeric code to an error whose
     * description becomes the toast text.
     */
    fun showToastMessage(errorCode: Int) {
        val error = errorManager.getError(errorCode)
        showToastPrivate.value = SingleEvent(error.description)
        Timber.d("<<<error ")
    }

    /**
     * Replaces the held upload result with an empty Success, so an observer that reads the stream
     * next finds no earlier response in it.
     */
    fun clearUploadResponse() {
        liveUploadlPrivate.value = Resource.Success(DynamicResponseAny())
    }

    fun clearSurveyDetailResponse(){
        liveSurveyDetailPrivate.value = Resource.Success(DynamicResponseAny())
    }
    /**
     * Resets both streams that customer screens observe: the customer list and the shared
     * liveData.
     */
    fun clearCustomerResponse(){
        customerLiveDataPrivate.value = Resource.Success(arrayListOf())
        liveDataPrivate.value = Resource.Success(DynamicResponseAny())
    }

    fun getSurveyCustomerList(hash : HashMap<String, Any>){
        viewModelScope.launch {
            liveDataPrivate.value = Resource.Loading()
            EspressoIdlingResource.increment()

            // The finally block runs even when collect throws or the coroutine is cancelled, which
            // keeps the idling counter balanced; without it the Espresso tests would wait forever.
            try {
                surveyDataRepository.getSurveyCustomerList(hash).collect{
                    Timber.d(Gson().toJson(it.data))
                    liveDataPrivate.value = it
                }
            } finally {
                EspressoIdlingResource.decrement()
            }


        }
    }

    fun getSurveyList(hash : HashMap<String, Any>){
        viewModelScope.launch {
            liveDataPrivate.value = Resource.Loading()
            EspressoIdlingResource.increment()

            try {
                surveyDataRepository.getSurveyList(hash).collect{
                    Timber.d(Gson().toJson(it.data))
                    liveDataPrivate.value = it
                }
            } finally {
                EspressoIdlingResource.decrement()
            }


        }
    }

    /**
     * Calls the same repository method as getSurveyList, but routes its results into
     * liveSurveyDetail instead of liveData, so a detail screen and a list screen can observe them
     * separately.
     */
    fun getSurveyDetailed(hash : HashMap<String, Any>){
        viewModelScope.launch {
            liveSurveyDetailPrivate.value = Resource.Loading()
            EspressoIdlingResource.increment()

            try {
                surveyDataRepository.getSurveyList(hash).collect{
                    liveSurveyDetailPrivate.value = it
                }
            } finally {
                EspressoIdlingResource.decrement()
            }


        }
    }

    fun getSurveyResponse(hash : HashMap<String, Any>){
        viewModelScope.launch {
            liveSurveyDetailPrivate.value = Resource.Loading()
            EspressoIdlingResource.increment()

            try {
                surveyDataRepository.getSurveyResponse(hash).collect{
                    liveSurveyDetailPrivate.value = it
                }
            } finally {
                EspressoIdlingResource.decrement()
            }


        }
    }

    fun selectedSurvey(data: Survey) {
        this.selectedSurvey = data
    }

    fun selectedSurveyCustomer(data: SurveyCustomer) {
        this.selectedSurveyCustomer = data
    }

    /**
     * The index picks an entry by its position in the keys of data. The files argument is not
     * read; it is only passed on to the next call. Example with three entries: index 0 uploads the
     * first file and then calls index 1, which calls index 2; at index 2 the check 3 > 3 fails and
     * the chain ends.
     */
    fun uploadDynamicDoc(files: List<Map<String, Any>>?,
                         data: HashMap<String, FileData> , requireContext: Context, index: Int ){

        Timber.d("data : " + Gson().toJson(data))
        Timber.d("KEYS : " + data.keys)

        // The key order is the HashMap iteration order; it stays the same between calls only while
        // the map is not changed.
        var arrKeys = ArrayList<String>(data.keys)
        // An index past the last key makes the call return without launching a coroutine.
        if(data.keys.size <= index) return
        Timber.d("selected " + arrKeys[index])

        var selectedData : FileData? = null
        viewModelScope.launch {

            // The entry is read 100 ms after launch, so it reflects the map as it is at that
            // moment.
            delay(100)
            selectedData = data[arrKeys[index]]
            Cache.getInstance(requireContext)

            var key_type = "image"
            var mediaType = "image/jpeg"
            lateinit var byteArrayRequestBody: RequestBody
            val requestBody: MultipartBody = MultipartBody.Builder()
                .setType(MultipartBody.FORM).apply {


                    // The content URI is resolved to a filesystem path; a null file_uri or an
                    // unresolvable path throws here and ends the coroutine.
                    val file = File(ImagePicker.getPath(requireContext, Uri.parse(selectedData!!.file_uri!!))!!)
                    Timber.d("filename>>" +file.name)

                    // A file_type containing "image" gives image/jpeg, and one containing "video"
                    // gives video/mp4. Any other type keeps the defaults set above, image/jpeg
                    // with the "image" key.
                    if(selectedData!!.file_type!!.contains("image")){
                        mediaType = "image/jpeg"
                        key_type = "image"
                    }else{
                        if(selectedData!!.file_type!!.contains("video")){
                            mediaType = "video/mp4"
                            key_type = "video"
                        }
                    }

                    Timber.d("file size : " + file.readBytes().size)

                    // The body that is actually sent to the repository below is this one: the
                    // whole file as raw bytes, from offset 0 to its full length.
                    byteArrayRequestBody = file.readBytes().toRequestBody(
                        mediaType.toMediaTypeOrNull(),
                        0,
                        file.readBytes().size
                    )

                    // The multipart body carries the file twice, once as a named form field and
                    // once as the raw byte part.
                    addFormDataPart(key_type, file.name, file.asRequestBody(mediaType.toMediaType()))

                    addPart(byteArrayRequestBody)

                }
                .build()

            RequestBodyProgress(requestBody) { progress: Int ->
                Timber.d("Upload Progress:$progress")
                if(progress >= 100){
                    Timber.d(" arrKeys.size > index : " + (arrKeys.size  > index+1))
                    if(arrKeys.size  > index+1) {
                        uploadDynamicDoc(files, data, requireContext, index + 1)
                    }
                }
            }


            S3Util.getS3Client(requireContext)
            EspressoIdlingResource.increment()

            // The upload goes to the entry's file_url, which must already hold a URL
            // (getUploadUrl's response is the likely source), or the !! throws.
            try {
                surveyDataRepository.uploadDynamicDocRequestBody(selectedData!!.file_url!!, mediaType, byteArrayRequestBody).collect{
                    // An empty data string counts as success and starts the next index. Any other
                    // value is only logged, so the chain stops at the failed file.
                    if(it.data == "") {
                        Timber.d("SUCCESS")
                        Timber.d(" arrKeys.size > index : " + (arrKeys.size  > index+1))
                        if(arrKeys.size.let { it > index+1 }) {
                            uploadDynamicDoc(files, data, requireContext, index + 1)
                        }
                    }else{
                        Timber.d("ERROR UPLOAD")
                    }
                }
            } finally {
                EspressoIdlingResource.decrement()
            }

        }

    }

    /**
     * Results go to customerLiveData, typed as a list of strings, apart from the shared liveData.
     */
    fun fetchCustomerInstoreAll(params : HashMap<String, String>){
        Timber.d("CALLLL FETCH LOCAL COUNT ON VIEWMODEL")

        viewModelScope.launch {

            customerLiveDataPrivate.value = Resource.Loading()
            EspressoIdlingResource.increment()
            try {
                surveyDataRepository.fetchCustomerInstoreAll(params).collect{
                    Timber.d(">>>> model >>" + Gson().toJson(it))
                    customerLiveDataPrivate.value = it
                }
            } finally {
                EspressoIdlingResource.decrement()
            }
        }
    }

    /**
     * When the last active observer goes away, the value is set to null, so an observer that
     * attaches later does not receive the old value.
     */
    class SelfCleaningLiveData<T> : MutableLiveData<T>() {

        override fun onInactive() {
            super.onInactive()

            /**
             * resets value of MutableLiveData to null when there is no active observer
             */
            value = null
        }
    }

    fun showToastMessageString(message: String){
        showToastPrivate.value = SingleEvent(message)
    }

    /**
     * Posts into liveUpload, which clearUploadResponse resets to an empty Success.
     */
    fun getUploadUrl(params : HashMap<String, Any>){
        Timber.d("CALLLL FETCH LOCAL COUNT ON VIEWMODEL")

        viewModelScope.launch {

            liveUploadlPrivate.value = Resource.Loading()
            EspressoIdlingResource.increment()
            try {
                surveyDataRepository.getUploadUrl(params).collect{
                    liveUploadlPrivate.value = it
                }
            } finally {
                EspressoIdlingResource.decrement()
            }
        }
    }

    /**
     * Shares liveData with the list fetches, so an observer of that stream must tell a submit
     * response apart from a list response.
     */
    fun submitSurveyAnswer(params : HashMap<String, Any>){
        Timber.d("CALLLL FETCH LOCAL COUNT ON VIEWMODEL")

        viewModelScope.launch {

            liveDataPrivate.value = Resource.Loading()
            EspressoIdlingResource.increment()
            try {
                surveyDataRepository.submitSurveyAnswer(params).collect{

                    liveDataPrivate.value = it
                }
            } finally {
                EspressoIdlingResource.decrement()
            }
        }
    }

}
