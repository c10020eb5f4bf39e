/*
 * Provides asset-management data as flows. Each method wraps exactly one call to either the remote
 * or the local data source. Every returned flow is cold and emits a single Resource. Customer,
 * asset-type and remark lists come from the local source, while assets, reports, statuses, codes
 * and uploads go to the remote one.
 */
package com.fentenor.superstore.mvvm.data.repositories.assetManagement

import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponse
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.local.LocalData
import com.fentenor.superstore.mvvm.data.remote.RemoteData
import com.fentenor.superstore.utils.uploadListener.RequestBodyProgress
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Both sources arrive by constructor injection, and the class holds no state of its own, so its
 * methods can be called in any order.
 */
class AssetManagementDataRepository @Inject constructor(val remoteRepo: RemoteData, private val localRepo: LocalData):
    AssetManagementDataRepositorySource {
    override suspend fun getAsset(hash: HashMap<String, String>): Flow<Resource<DynamicResponseAny>> {
        // No request is made when this method returns; the remote call runs inside the flow
        // builder on each collection, so collecting the flow twice calls the source twice.
        return flow { emit(remoteRepo.getAsset(hash)) }
    }

    override suspend fun getAssetReport(hash: HashMap<String, String>): Flow<Resource<DynamicResponseAny>> {
        return flow { emit(remoteRepo.getAssetReport(hash)) }
    }

    override suspend fun getAssetStatus(hash: HashMap<String, String>): Flow<Resource<DynamicResponseAny>> {
        return flow { emit(remoteRepo.getAssetStatus(hash)) }
    }

    override suspend fun getAssetRemarks(hash: HashMap<String, String>): Flow<Resource<DynamicResponseAny>> {
        return flow { emit(remoteRepo.getAssetRemarks(hash)) }
    }

    override suspend fun getAssetType(hash: HashMap<String, String>): Flow<Resource<DynamicResponseAny>> {
        return flow { emit(remoteRepo.getAssetType(hash)) }
    }

    override suspend fun submitAssetReport(hash: HashMap<String, String>): Flow<Resource<DynamicResponseAny>> {
        return flow { emit(remoteRepo.submitAssetReport(hash)) }
    }

    /**
     * The hash map is forwarded unchanged to the local source.
     */
    override suspend fun fetchCustomerInstoreAll(hash: HashMap<String, String>): Flow<Resource<ArrayList<String>>> {
        return flow { emit(localRepo.fetchCustomerInstoreAll(hash)) }
    }

    override suspend fun fetchAssetTypes(): Flow<Resource<ArrayList<String>>> {
        return flow { emit(localRepo.fetchAssetTypes()) }
    }

    override suspend fun fetchRemarks(): Flow<Resource<ArrayList<String>>> {
        return flow { emit(localRepo.fetchRemarks()) }
    }

    override suspend fun getCodeOfTheMonth(hash: HashMap<String, String>): Flow<Resource<DynamicResponseAny>> {
        return flow { emit(remoteRepo.getCodeOfTheMonth(hash)) }
    }

    override suspend fun updateAssetType(hash: HashMap<String, String>): Flow<Resource<DynamicResponseAny>> {
        return flow { emit(remoteRepo.updateAssetType(hash)) }
    }

    override suspend fun uploadImage(requestBodyWithProgress: RequestBodyProgress, tag: String): Flow<Resource<DynamicResponse>> {
        // Only the exact string "document" picks uploadDocument; any other tag, including an empty
        // one or "Document", goes to uploadImage with the same request body.
        if(tag != "document"){
            return flow { emit(remoteRepo.uploadImage(requestBodyWithProgress)) }
        }else{
            return flow { emit(remoteRepo.uploadDocument(requestBodyWithProgress)) }
        }
    }
}
