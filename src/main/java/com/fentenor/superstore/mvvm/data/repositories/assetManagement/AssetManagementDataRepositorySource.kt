/*
 * Declares the asset-management data contract. Every method is a suspend function that returns a
 * Flow of Resource, so callers must invoke it from a coroutine and collect the flow. Two list
 * fetches take no arguments. The remaining calls take a HashMap<String, String> of request
 * parameters, except the image upload.
 */
package com.fentenor.superstore.mvvm.data.repositories.assetManagement

import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponse
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.utils.uploadListener.RequestBodyProgress

import java.util.ArrayList
import java.util.HashMap

import kotlinx.coroutines.flow.Flow

interface AssetManagementDataRepositorySource {
    /**
     * Takes no arguments and yields a Resource wrapping a plain list of strings instead of
     * DynamicResponseAny; fetchAssetTypes below has the same shape.
     */
    suspend fun fetchRemarks(): Flow<Resource<ArrayList<String>>>
    suspend fun fetchAssetTypes(): Flow<Resource<ArrayList<String>>>

    //API
    suspend fun getAsset(hash : HashMap<String, String>) : Flow<Resource<DynamicResponseAny>>
    suspend fun getAssetType(hash : HashMap<String, String>) : Flow<Resource<DynamicResponseAny>>
    suspend fun getAssetStatus(hash : HashMap<String, String>) : Flow<Resource<DynamicResponseAny>>
    /**
     * Takes a parameter map like its neighbours, yet its payload is a string list rather than
     * DynamicResponseAny.
     */
    suspend fun fetchCustomerInstoreAll(hash : HashMap<String, String>) : Flow<Resource<ArrayList<String>>>
    suspend fun getAssetReport(hash : HashMap<String, String>) : Flow<Resource<DynamicResponseAny>>
    suspend fun getAssetRemarks(hash : HashMap<String, String>) : Flow<Resource<DynamicResponseAny>>
    suspend fun getCodeOfTheMonth(hash: HashMap<String, String>): Flow<Resource<DynamicResponseAny>>


    //API
    suspend fun updateAssetType(hash: HashMap<String, String>) : Flow<Resource<DynamicResponseAny>>

    //API
    suspend fun submitAssetReport(hash : HashMap<String, String>) : Flow<Resource<DynamicResponseAny>>

    //API
    suspend fun uploadImage(requestBodyWithProgress: RequestBodyProgress, tag: String) : Flow<Resource<DynamicResponse>>

}
