/*
 * Holds the state for the asset management screens and turns each UI request into a repository
 * call whose flow is posted into a LiveData. Each fetch method follows one pattern: post
 * Resource.Loading, raise the Espresso idling counter, collect the repository flow into a private
 * MutableLiveData, and lower the counter in finally. Several LiveData pairs are fed by more than
 * one method, so observers must know which call they started. The top-level uploadImageBlock
 * builds a multipart form from a picked Uri and reports progress and result through imageLiveData.
 */
package com.fentenor.superstore.mvvm.ui.assetManagement

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.error.DEFAULT_ERROR
import com.fentenor.superstore.mvvm.data.dto.DynamicResponse
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.dto.assetManagement.Assets
import com.fentenor.superstore.mvvm.data.dto.profile.Profile
import com.fentenor.superstore.mvvm.data.repositories.GeneralDataRepository
import com.fentenor.superstore.mvvm.data.repositories.assetManagement.AssetManagementDataRepository
import com.fentenor.superstore.mvvm.ui.BaseViewModel
import com.fentenor.superstore.mvvm.utils.SingleEvent
import com.fentenor.superstore.utils.ImagePicker
import com.fentenor.superstore.utils.uploadListener.RequestBodyProgress
import com.task.utils.EspressoIdlingResource
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import timber.log.Timber

class AssetManagementViewModel @Inject constructor(
    internal val assetManagementDataRepository: AssetManagementDataRepository,
    private val dataRepository: GeneralDataRepository
) : BaseViewModel()
{

    var customerList: ArrayList<String>? = null
    /**
     * selectedAsset, barcodeSerial, freezer and contract are reset together by clearSelectedAsset;
     * cleardata resets only the three strings and leaves selectedAsset and the other fields as
     * they are.
     */
    var selectedAsset = Assets()
    var selectedProfile = Profile()
    var customerID = ""
    var customerCode = ""
    var barcodeSerial = ""
    var freezer = ""
    var contract = ""
    var selectedCustomer: String = ""
    var imageURL : String? = null

    /**
     * Only showToastMessage and showToastMessageString write here; the UI sees it through the
     * read-only showToast.
     */
    private val showToastPrivate = MutableLiveData<SingleEvent<Any>>()

    val showToast: LiveData<SingleEvent<Any>>
        get() = showToastPrivate


    //<editor-fold desc="loaded on create">
    internal var liveDataPrivate =  MutableLiveData<Resource<DynamicResponseAny>>()
    /**
     * Fed by fetchLocalProfile, getAsset and submitAssetReport, so a value here may come from any
     * of the three. The getter returns whatever instance the backing field holds now, so after
     * cleardata swaps the instance, observers must read liveData again to see new values.
     */
    val liveData: LiveData<Resource<DynamicResponseAny>> get() = liveDataPrivate


    internal val assetReportliveDataPrivate = MutableLiveData<Resource<DynamicResponseAny>>()
    val assetReportliveData: LiveData<Resource<DynamicResponseAny>> get() = assetReportliveDataPrivate

    /**
     * Swaps in new, empty LiveData objects instead of posting a value, so the new ones hold no
     * value and an observer on the old objects gets nothing more. assetReportliveDataPrivate and
     * customerLiveDataPrivate are vals and are not touched here.
     */
    fun cleardata()
    {
        liveDataPrivate = MutableLiveData()
        imageLiveDataPrivate = MutableLiveData()
        barcodeSerial = ""
        freezer = ""
        contract = ""
    }

    internal var cotmLiveDataPrivate = MutableLiveData<Resource<DynamicResponseAny>>()
    /**
     * Fed only by getCodeOfTheMonth.
     */
    val cotmLiveData: LiveData<Resource<DynamicResponseAny>> get() = cotmLiveDataPrivate


    internal val customerLiveDataPrivate = MutableLiveData<Resource<ArrayList<String>>>()
    /**
     * Fed only by fetchCustomerInstoreAll; selectCustomerInstoreAll makes the same repository call
     * but posts to selectCustomerLiveData, so the two screens do not overwrite each other.
     */
    val customerLiveData: LiveData<Resource<ArrayList<String>>> get() = customerLiveDataPrivate


    internal var imageLiveDataPrivate = MutableLiveData<Resource<DynamicResponse>>()
    /**
     * Fed only by uploadImageBlock; it starts with no value again after cleardata.
     */
    val imageLiveData: LiveData<Resource<DynamicResponse>> get() = imageLiveDataPrivate


    //</editor-fold>

    //<editor-fold desc="onSelect">

    internal var selectAssetLiveDataPrivate =  MutableLiveData<Resource<DynamicResponseAny>>()
    /**
     * Shared by selectAsset, getAssetType and updateAssetType, each of which posts Loading and
     * then its own results here.
     */
    val selectAssetLiveData: LiveData<Resource<DynamicResponseAny>> get() = selectAssetLiveDataPrivate

    internal var selectCustomerLiveDataPrivate =  MutableLiveData<Resource<ArrayList<String>>>()
    val selectCustomerLiveData: LiveData<Resource<ArrayList<String>>> get() = selectCustomerLiveDataPrivate

    /**
     * Like cleardata, this swaps instances, so observers must read selectAssetLiveData and
     * selectCustomerLiveData again to get later results.
     */
    fun clearSelectAssetLiveDatas()
    {
        selectAssetLiveDataPrivate =  MutableLiveData()
        selectCustomerLiveDataPrivate =  MutableLiveData()
    }

    /**
     * Unlike cleardata, this also replaces selectedAsset with a new default Assets.
     */
    fun clearSelectedAsset()
    {
        selectedAsset = Assets()
        barcodeSerial = ""
        freezer = ""
        contract = ""
    }

    internal var assetStatusLiveDataPrivate =  MutableLiveData<Resource<ArrayList<String>>>()
    /**
     * Fed by fetchStatus, which reads through the repository's fetchCustomerInstoreAll with the
     * params given.
     */
    val assetStatusLiveData: LiveData<Resource<ArrayList<String>>> get() = assetStatusLiveDataPrivate

    internal var assetTypesLiveDataPrivate =  MutableLiveData<Resource<ArrayList<String>>>()
    val assetTypesLiveData: LiveData<Resource<ArrayList<String>>> get() = assetTypesLiveDataPrivate

    internal var assetRemarksLiveDataPrivate =  MutableLiveData<Resource<ArrayList<String>>>()
    val assetRemarksLiveData: LiveData<Resource<ArrayList<String>>> get() = assetRemarksLiveDataPrivate

    //</editor-fold>

    //<editor-fold desc="task reporting">

    internal var statusLiveDataPrivate =  MutableLiveData<Resource<DynamicResponseAny>>()
    val statusLiveData: LiveData<Resource<DynamicResponseAny>> get() = statusLiveDataPrivate


    internal var remarksLiveDataPrivate =  MutableLiveData<Resource<DynamicResponseAny>>()
    val remarksLiveData: LiveData<Resource<DynamicResponseAny>> get() = remarksLiveDataPrivate
    //</editor-fold>

    fun showToastMessage(errorCode : Int) {
        // errorManager is not declared in this class; the code turns the numeric code into an
        // error whose description is shown.
        val error = errorManager.getError(errorCode)

        showToastPrivate.setValue(SingleEvent(error.description))
        Timber.d("<<<error ")
    }

    fun showToastMessageString(message : String) {
        // setValue must run on the main thread, so this and showToastMessage may only be called
        // from there.
        showToastPrivate.setValue(SingleEvent(message))
    }
    fun fetchLocalProfile(params : HashMap<String, String>){
        Timber.d("CALLLL FETCH LOCAL COUNT ON VIEWMODEL")
        // viewModelScope runs on the main dispatcher, so the value assignments inside collect run
        // on the main thread as setValue needs; the job is cancelled when the ViewModel is
        // cleared.
        viewModelScope.launch {
            liveDataPrivate.value = Resource.Loading()
            // The increment is paired with the decrement in finally, so the idling count returns
            // to its start even if collect throws or is cancelled.
            EspressoIdlingResource.increment()
            try {
                dataRepository.getProfile(params)
                    .collect { liveDataPrivate.value = it }
            }
            finally {
                EspressoIdlingResource.decrement()
            }
        }

    }

    fun fetchCustomerInstoreAll(params : HashMap<String, String>){
        Timber.d("CALLLL FETCH LOCAL COUNT ON VIEWMODEL")
        viewModelScope.launch {
            customerLiveDataPrivate.value = Resource.Loading()
            EspressoIdlingResource.increment()
            try {
                assetManagementDataRepository.fetchCustomerInstoreAll(params)
                    .collect { customerLiveDataPrivate.value = it }
            }
            finally {
                EspressoIdlingResource.decrement()
            }
        }
    }

    fun fetchAssetTypes(){
        Timber.d("CALLLL FETCH LOCAL ON VIEWMODEL")
        viewModelScope.launch {
            assetTypesLiveDataPrivate.value = Resource.Loading()
            EspressoIdlingResource.increment()
            try {
            assetManagementDataRepository.fetchAssetTypes()
                .collect { assetTypesLiveDataPrivate.value = it }
            }
            finally {
                EspressoIdlingResource.decrement()

            }
        }

    }
    /**
     * The same repository call as fetchCustomerInstoreAll, with its result posted to a separate
     * LiveData.
     */
    fun selectCustomerInstoreAll(params : HashMap<String, String>){
        Timber.d("CALLLL FETCH LOCAL COUNT ON VIEWMODEL")
        viewModelScope.launch {
            selectCustomerLiveDataPrivate.value = Resource.Loading()
            EspressoIdlingResource.increment()
            try {
                assetManagementDataRepository.fetchCustomerInstoreAll(params)
                    .collect { selectCustomerLiveDataPrivate.value = it }
            }
            finally {
                EspressoIdlingResource.decrement()
            }
        }
    }

    fun fetchStatus(params : HashMap<String, String>){
        Timber.d("CALLLL FETCH LOCAL COUNT ON VIEWMODEL")
        viewModelScope.launch {
            assetStatusLiveDataPrivate.value = Resource.Loading()
            EspressoIdlingResource.increment()
            try {
                // The status list comes from fetchCustomerInstoreAll, so its contents depend on
                // params.
                assetManagementDataRepository.fetchCustomerInstoreAll(params)
                    .collect { assetStatusLiveDataPrivate.value = it }
            }
            finally {
                EspressoIdlingResource.decrement()
            }
        }

    }

    fun fetchRemarks(){
        Timber.d("CALLLL FETCH LOCAL COUNT ON VIEWMODEL")
        viewModelScope.launch {
            assetRemarksLiveDataPrivate.value = Resource.Loading()
            EspressoIdlingResource.increment()
            try {
                assetManagementDataRepository.fetchRemarks()
                    .collect { assetRemarksLiveDataPrivate.value = it }
            }
            finally {
                EspressoIdlingResource.decrement()
            }
        }

    }
    /**
     * The same repository call as selectAsset; only the target LiveData differs, liveData here and
     * selectAssetLiveData there.
     */
    fun getAsset(hash: HashMap<String, String>){

        viewModelScope.launch {
            liveDataPrivate.value = Resource.Loading()
            EspressoIdlingResource.increment()
            try {
                assetManagementDataRepository.getAsset(hash).collect { liveDataPrivate.value = it }
            }
            finally {
                EspressoIdlingResource.decrement()
            }
        }
    }

    fun selectAsset(hash: HashMap<String, String>){

        viewModelScope.launch {
            selectAssetLiveDataPrivate.value = Resource.Loading()
            EspressoIdlingResource.increment()
            try {
                assetManagementDataRepository.getAsset(hash).collect { selectAssetLiveDataPrivate.value = it }
            }
            finally {
                EspressoIdlingResource.decrement()
            }
        }
    }

    /**
     * Posts to assetReportliveData, which no other method writes.
     */
    fun getAssetReport(hash: HashMap<String, String>){
        viewModelScope.launch {
            assetReportliveDataPrivate.value = Resource.Loading()
            EspressoIdlingResource.increment()
            try {
                assetManagementDataRepository.getAssetReport(hash).collect { assetReportliveDataPrivate.value = it }
            }
            finally {
                EspressoIdlingResource.decrement()
            }
        }
    }

    fun getAssetStatus(cache : Cache){
        // The four keys are built from Constants and the cache before launching, so the cache is
        // read on the caller's thread; getAssetRemarks and getAssetType build the same map.
        val hash = HashMap<String,String>()
        hash.put("db_identifier", Constants.getDbIdentifier())
        hash.put("mobile","1")
        hash.put("token",cache.getString("mobile_token"))
        hash.put("user_id", cache.getString("user_id"))

        viewModelScope.launch {
            statusLiveDataPrivate.value = Resource.Loading()
            EspressoIdlingResource.increment()
            try {
                assetManagementDataRepository.getAssetStatus(hash)
                    .collect { statusLiveDataPrivate.value = it }
            }
            finally {
                EspressoIdlingResource.decrement()
            }
        }

    }
    fun getAssetRemarks(cache: Cache){

        val hash = HashMap<String,String>()
        hash.put("db_identifier", Constants.getDbIdentifier())
        hash.put("mobile","1")
        hash.put("token",cache.getString("mobile_token"))
        hash.put("user_id", cache.getString("user_id"))

        viewModelScope.launch {
            remarksLiveDataPrivate.value = Resource.Loading()
            EspressoIdlingResource.increment()
            try {
                assetManagementDataRepository.getAssetRemarks(hash)
                    .collect { remarksLiveDataPrivate.value = it }
            }
            finally {
                EspressoIdlingResource.decrement()
            }
        }

    }
    fun getAssetType(cache : Cache){
        val hash = HashMap<String,String>()
        hash.put("db_identifier", Constants.getDbIdentifier())
        hash.put("mobile","1")
        hash.put("token",cache.getString("mobile_token"))
        hash.put("user_id", cache.getString("user_id"))
        viewModelScope.launch {
            // The result lands in selectAssetLiveData, the same sink as selectAsset and
            // updateAssetType.
            selectAssetLiveDataPrivate.value = Resource.Loading()
            EspressoIdlingResource.increment()
            try {
                assetManagementDataRepository.getAssetType(hash)

                    .collect { selectAssetLiveDataPrivate.value = it }
            }
            finally {
                EspressoIdlingResource.decrement()
            }
        }

    }

    /**
     * The submit result goes to liveData, so an observer there may see it mixed with profile or
     * asset results.
     */
    fun submitAssetReport(hash: HashMap<String, String>){

        viewModelScope.launch {
            liveDataPrivate.value = Resource.Loading()
            EspressoIdlingResource.increment()
            try {
                assetManagementDataRepository.submitAssetReport(hash)
                    .collect { liveDataPrivate.value = it }

            }
            finally {
                EspressoIdlingResource.decrement()
            }
        }

    }
    fun getCodeOfTheMonth(hash: HashMap<String, String>){

        viewModelScope.launch {
            cotmLiveDataPrivate.value = Resource.Loading()
            EspressoIdlingResource.increment()
            try {
                assetManagementDataRepository.getCodeOfTheMonth(hash)
                    .collect { cotmLiveDataPrivate.value = it }
            }
            finally {
                EspressoIdlingResource.decrement()
            }
        }

    }

    /**
     * Also posts to selectAssetLiveData, so the UI cannot tell an update result from a select
     * result by the LiveData alone.
     */
    fun updateAssetType(hash: HashMap<String, String>){

        viewModelScope.launch {
            selectAssetLiveDataPrivate.value = Resource.Loading()
            EspressoIdlingResource.increment()
            try {
                assetManagementDataRepository.updateAssetType(hash)
                    .collect { selectAssetLiveDataPrivate.value = it }

            }
            finally {
                EspressoIdlingResource.decrement()
            }
        }

    }


    /**
     * The launched job passes this ViewModel in, so uploadImageBlock writes straight to
     * imageLiveDataPrivate and uses the repository.
     */
    fun uploadImage(data: Uri, requireContext: Context, tag : String){

        viewModelScope.launch {
            uploadImageBlock(requireContext,data,tag,this@AssetManagementViewModel)
        }
    }
}

internal suspend fun uploadImageBlock(requireContext: Context, data : Uri, tag : String, viewModel: AssetManagementViewModel) {
    // Every path, including the null-path error, starts only after this 500 ms suspension.
    delay(500)

    val cache = Cache.getInstance(requireContext)

    val requestBodyBuilder = MultipartBody.Builder()
    requestBodyBuilder.setType(MultipartBody.FORM)
    // Resolves the content Uri to a filesystem path that File can read.
    val finalPath = ImagePicker.getPath(requireContext, data)

    // If the Uri resolves to no file path, nothing is uploaded and an error state is posted.
    if (finalPath == null) {
        viewModel.imageLiveDataPrivate.value = Resource.DataError(DEFAULT_ERROR)
        return
    }
    val file = File(finalPath)
    Timber.d("filename>>${file.name}")

    // Text fields come first: type "asset", db identifier, cached user id and mobile "1".
    requestBodyBuilder.addFormDataPart("type", "asset")
    val builderUser = Constants.getDbIdentifier()
    requestBodyBuilder.addFormDataPart("db_identifier", builderUser)
    requestBodyBuilder.addFormDataPart("user_id", cache.getString(Cache.CACHE_USER_ID))
    requestBodyBuilder.addFormDataPart("mobile", "1")

    if (tag == "document"){
        requestBodyBuilder.addFormDataPart("document", file.name,
            file.asRequestBody("application/*".toMediaType()))
    }else{
        requestBodyBuilder.addFormDataPart("image", file.name,
            file.asRequestBody("image/*".toMediaTypeOrNull()))
    }

    // The lambda given is empty, so this code acts on no progress callbacks.
    val requestBodyWithProgress = RequestBodyProgress(requestBodyBuilder.build()) { }

    // Loading is posted only after the form is built, so a failed path resolution never shows
    // Loading.
    viewModel.imageLiveDataPrivate.value = Resource.Loading()
    EspressoIdlingResource.increment()
    try {
        // The tag is passed on with the body as well as being used for the part name above.
        viewModel.assetManagementDataRepository.uploadImage(requestBodyWithProgress, tag).collect {
            when(it){
                is Resource.Success ->{
                    when(tag){
                        "document" -> {
                            Timber.d("UPLOAD FILE >>${it.data}")
                            // The local file is deleted only after a successful upload; on
                            // DataError it stays on disk. Both tag branches delete it the same
                            // way.
                            file.delete()
                        }
                        else ->{
                            Timber.d("UPLOAD IMAGE >>${it.data}")
                            file.delete()
                        }
                    }
                    viewModel.imageLiveDataPrivate.value = Resource.Success(it.data)
                }
                is Resource.DataError ->{
                    // Relies on DataError carrying a non-null errorCode.
                    viewModel.imageLiveDataPrivate.value = Resource.DataError(it.errorCode!!)
                }
                is Resource.Loading ->{
                    viewModel.imageLiveDataPrivate.value = Resource.Loading(null)
                }
                // Other states post nothing, so observers keep whatever state was last posted.
                else ->{}
            }
        }
    } finally {
        // Balances the increment above even when the flow throws, so Espresso tests do not hang on
        // this upload.
        EspressoIdlingResource.decrement()
    }
}
