/*
 * Exposes survey and document-upload operations as cold flows, each wrapping a single call to a
 * data source. When a flow is collected, it runs the matching data-source call once and emits that
 * Resource as its only value. Nothing is cached or shared between calls, so each collection
 * repeats the request. Only fetchCustomerInstoreAll reads from LocalData; every other method goes
 * to RemoteData.
 */
package com.fentenor.superstore.mvvm.data.repositories.survey

import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponse
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.local.LocalData
import com.fentenor.superstore.mvvm.data.remote.RemoteData
import com.fentenor.superstore.utils.uploadListener.RequestBodyProgress
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.RequestBody

/**
 * Both data sources are injected, and the class keeps no other state.
 */
class SurveyDataRepository @Inject constructor(
    private val remoteRepo: RemoteData,
    private val localRepo: LocalData
) : SurveyDataRepositorySource {

    override suspend fun getSurveyCustomerList(hashMap: HashMap<String, Any>): Flow<Resource<DynamicResponseAny>> = flow{
        emit(remoteRepo.getSurveyCustomerList(hashMap))
    }

    override suspend fun getSurveyList(hash: HashMap<String, Any>): Flow<Resource<DynamicResponseAny>> = flow{
        emit(remoteRepo.getSurveyList(hash))
    }

    override suspend fun getSurveyResponse(hashMap: HashMap<String, Any>): Flow<Resource<DynamicResponseAny>> = flow{
        emit(remoteRepo.getSurveyResponse(hashMap))
    }

    /**
     * Takes a progress-reporting body and yields a DynamicResponse, whereas
     * uploadDynamicDocRequestBody takes a plain RequestBody and yields a String.
     */
    override suspend fun uploadDynamicDoc(
        url: String,
        contentType: String,
        requestBodyWithProgress: RequestBodyProgress
    ): Flow<Resource<DynamicResponse>> = flow{
        emit(remoteRepo.uploadDynamicDoc(url, contentType, requestBodyWithProgress))
    }

    override suspend fun uploadDynamicDocRequestBody(
        url: String,
        contentType: String,
        requestBody: RequestBody
    ): Flow<Resource<String>> = flow{
        emit(remoteRepo.uploadDynamicDocRequestBody(url, contentType, requestBody))
    }

    /**
     * The map here holds String values, unlike the Any-valued maps passed to the remote calls.
     */
    override suspend fun fetchCustomerInstoreAll(hash: HashMap<String,String>): Flow<Resource<ArrayList<String>>> = flow{
        emit(localRepo.fetchCustomerInstoreAll(hash))
    }

    override suspend fun getUploadUrl(hash: HashMap<String, Any>): Flow<Resource<DynamicResponseAny>> = flow{
        emit(remoteRepo.getUploadUrl(hash))
    }

    /**
     * Collecting this flow twice submits the answer twice, because the remote call runs again on
     * every collection.
     */
    override suspend fun submitSurveyAnswer(hash: HashMap<String, Any>): Flow<Resource<DynamicResponseAny>> = flow{
        emit(remoteRepo.submitSurveyAnswer(hash))
    }
}
