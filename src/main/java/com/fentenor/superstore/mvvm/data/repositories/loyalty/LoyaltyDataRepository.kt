/*
 * Implements the loyalty data source by passing each parameter map unchanged to the injected
 * RemoteData and wrapping the Resource it returns in a one-value flow.
 */
package com.fentenor.superstore.mvvm.data.repositories.loyalty

import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.remote.RemoteData

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class LoyaltyDataRepository @Inject constructor(
    private val remoteRepo: RemoteData,
) : LoyaltyDataRepositorySource {

    override suspend fun getStoreInfo(hash: HashMap<String, String>): Flow<Resource<DynamicResponseAny>> {
        // The flow builder is cold, so the remote call runs only when collected and runs again on
        // each collection, and any exception it throws reaches the collector.
        return flow {
            emit(remoteRepo.getStoreInfo(hash))
        }
    }

    override suspend fun getProfileApi(hash: HashMap<String, String>): Flow<Resource<DynamicResponseAny>> {
        return flow {
            emit(remoteRepo.getProfile(hash))
        }
    }

    override suspend fun getLoyaltyApi(hash: HashMap<String, String>): Flow<Resource<DynamicResponseAny>> {
        return flow {
            emit(remoteRepo.getLoyaltyApi(hash))
        }
    }
}
