/*
 * Declares the survey data operations as suspend functions that each return a Flow of Resource, so
 * callers collect results instead of receiving them directly. Request parameters travel as hash
 * maps. The upload calls instead take an explicit URL and content type alongside the body.
 */
package com.fentenor.superstore.mvvm.data.repositories.survey

import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponse
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.utils.uploadListener.RequestBodyProgress

import java.util.ArrayList
import java.util.HashMap

import kotlinx.coroutines.flow.Flow

import okhttp3.RequestBody

interface SurveyDataRepositorySource {

    /**
     * Unlike the other calls, this one takes String-only values and yields a plain list of
     * strings, not a DynamicResponseAny.
     */
    suspend fun fetchCustomerInstoreAll(hash: HashMap<String, String>): Flow<Resource<ArrayList<String>>>

    suspend fun getUploadUrl(hash: HashMap<String, Any>): Flow<Resource<DynamicResponseAny>>

    /**
     * This upload takes a RequestBodyProgress and answers with a parsed DynamicResponse. The
     * variant below takes a plain OkHttp RequestBody and answers with a String.
     */
    suspend fun uploadDynamicDoc(
        url: String,
        contentType: String,
        requestBodyWithProgress: RequestBodyProgress
    ): Flow<Resource<DynamicResponse>>

    suspend fun uploadDynamicDocRequestBody(
        url: String,
        contentType: String,
        requestBody: RequestBody
    ): Flow<Resource<String>>

    suspend fun submitSurveyAnswer(hash: HashMap<String, Any>): Flow<Resource<DynamicResponseAny>>

    suspend fun getSurveyList(hashMap: HashMap<String, Any>): Flow<Resource<DynamicResponseAny>>

    suspend fun getSurveyCustomerList(hashMap: HashMap<String, Any>): Flow<Resource<DynamicResponseAny>>

    suspend fun getSurveyResponse(hashMap: HashMap<String, Any>): Flow<Resource<DynamicResponseAny>>

}
