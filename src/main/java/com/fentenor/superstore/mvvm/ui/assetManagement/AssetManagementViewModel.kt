package com.fentenor.superstore.mvvm.ui.assetManagement

import android.content.Context
import android.net.Uri

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.task.utils.EspressoIdlingResource
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.repositories.assetManagement.AssetManagementDataRepository
import com.fentenor.superstore.utils.ImagePicker
import com.fentenor.superstore.utils.uploadListener.RequestBodyProgress

import java.io.File

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import timber.log.Timber

/**
 * Uploads a picked file as a multipart form and reports its state to observers through
 * imageLiveData.
 */
class AssetManagementViewModel (private val assetManagementDataRepository: AssetManagementDataRepository) : ViewModel() {
    private var imageLiveDataPrivate = MutableLiveData<Resource<String>?>()
    val imageLiveData: MutableLiveData<Resource<String>?>
        get() = imageLiveDataPrivate
    var imageURL : String? = null


    fun uploadImage(requireContext: Context, data : Uri, tag : String) {
        viewModelScope.launch {

            delay(500)

            val cache = Cache.getInstance(requireContext)

            val requestBodyBuilder = MultipartBody.Builder()
            requestBodyBuilder.setType(MultipartBody.FORM)
            val finalPath = ImagePicker.getPath(requireContext, data)

            // If the Uri resolves to no file path, this throws before any state is posted.
            val file = File(finalPath!!)
            Timber.d("filename>>${file.name}")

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

            // The progress callback is empty, so upload progress is not reported to observers.
            val requestBodyWithProgress = RequestBodyProgress(requestBodyBuilder.build()) { }

            // Loading is posted before the request starts, so observers see it even if the first
            // emission is slow.
            imageLiveDataPrivate.value = Resource.Loading()
            EspressoIdlingResource.increment()
            try {
                assetManagementDataRepository.uploadImage(requestBodyWithProgress, tag).collect {
                    when(it.status){
                        Resource.Status.SUCCESS ->{
                            EspressoIdlingResource.decrement()
                            when(tag){
                                "document" -> {
                                    Timber.d("UPLOAD FILE >>${it.data}")
                                    // The local file is deleted only after a successful upload; on
                                    // error it is kept.
                                    file.delete()
                                }
                                else ->{
                                    Timber.d("UPLOAD IMAGE >>${it.data}")
                                    file.delete()
                                }
                            }
                            imageLiveDataPrivate.value = Resource.Success(it.data)
                        }
                        Resource.Status.ERROR ->{
                            EspressoIdlingResource.decrement()
                            imageLiveDataPrivate.value = Resource.Error(it.message)
                        }
                        Resource.Status.LOADING ->{
                            imageLiveDataPrivate.value = Resource.Loading(null)
                        }
                        // OFFLINE posts nothing, so observers keep whatever state was last posted.
                        Resource.Status.OFFLINE ->{}
                    }
                }
            } finally {
                EspressoIdlingResource.decrement()
            }


        }
    }




}
