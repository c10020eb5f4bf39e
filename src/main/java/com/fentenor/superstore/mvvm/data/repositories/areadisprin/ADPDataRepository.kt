/*
 * Exposes six lookups (principal, area, distributor, market, channel and landmark) as flows, each
 * wrapping one call on the remote data source. Each method builds a cold flow that, when
 * collected, passes the caller's map unchanged to the matching remote method, emits its single
 * Resource result and then completes. No request is made until collection, and collecting the same
 * flow twice repeats the request.
 */
package com.fentenor.superstore.mvvm.data.repositories.areadisprin

import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponse
import com.fentenor.superstore.mvvm.data.local.LocalData
import com.fentenor.superstore.mvvm.data.remote.RemoteData
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ADPDataRepository @Inject constructor(
    private val remoteRepo: RemoteData,
    private val localRepo: LocalData,
    private val ioDispatcher: CoroutineContext) : ADPDataRepositorySource{

    /**
     * The remote call runs in the collector's coroutine. An exception thrown by it reaches the
     * collector instead of being emitted as a Resource, and the same holds for the five methods
     * below.
     */
    override suspend fun getPrincipal(hashMap: HashMap<String, String>): Flow<Resource<DynamicResponse>> {
        return flow {
            emit(remoteRepo.getPrincipal(hashMap))
        }
    }

    override suspend fun getArea(hashMap: HashMap<String, String>): Flow<Resource<DynamicResponse>> {
        return flow {
            emit(remoteRepo.getArea(hashMap))
        }
    }

    override suspend fun getDistributor(hashMap: HashMap<String, String>): Flow<Resource<DynamicResponse>> {
        return flow {
            emit(remoteRepo.getDistributor(hashMap))
        }
    }

    override suspend fun getMarket(hashMap: HashMap<String, String>): Flow<Resource<DynamicResponse>> {
        return flow {
            emit(remoteRepo.getMarket(hashMap))
        }
    }

    override suspend fun getChannel(hashMap: HashMap<String, String>): Flow<Resource<DynamicResponse>> {
        return flow {
            emit(remoteRepo.getChannel(hashMap))
        }
    }

    override suspend fun getLandmark(hashMap: HashMap<String, String>): Flow<Resource<DynamicResponse>> {
        return flow {
            emit(remoteRepo.getLandmark(hashMap))
        }
    }
}
