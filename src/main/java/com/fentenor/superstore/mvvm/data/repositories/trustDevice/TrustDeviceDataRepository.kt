/*
 * Provides the trusted-device operations by forwarding each request map unchanged to the
 * RemoteData method of the same name. Each call is wrapped in a flow that emits that single
 * Resource. Nothing is cached or combined, so every collection repeats the remote call.
 */
package com.fentenor.superstore.mvvm.data.repositories.trustDevice

import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.remote.RemoteData

import java.util.HashMap

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * RemoteData is the only injected dependency.
 */
class TrustDeviceDataRepository @Inject constructor(
    private val remoteRepo: RemoteData,
) : TrustDeviceDataRepositorySource {

    /**
     * Creating the flow does no work. The remote call is evaluated as emit's argument once a
     * collector subscribes.
     */
    override suspend fun sendTrustDeviceNotif(hash: HashMap<String, String>): Flow<Resource<DynamicResponseAny>> {
        return flow { emit(remoteRepo.sendTrustDeviceNotif(hash)) }
    }

    override suspend fun getTrustedDevice(hash: HashMap<String, String>): Flow<Resource<DynamicResponseAny>> {
        return flow { emit(remoteRepo.getTrustedDevice(hash)) }
    }

    override suspend fun deleteTrustedDevice(hash: HashMap<String, String>): Flow<Resource<DynamicResponseAny>> {
        return flow { emit(remoteRepo.deleteTrustedDevice(hash)) }
    }

    /**
     * Follows the same single-emission pattern, with the map passed straight through.
     */
    override suspend fun getOTP(hash: HashMap<String, String>): Flow<Resource<DynamicResponseAny>> {
        return flow { emit(remoteRepo.getOTP(hash)) }
    }

    override suspend fun postTrustDevice(hash: HashMap<String, String>): Flow<Resource<DynamicResponseAny>> {
        return flow { emit(remoteRepo.postTrustDevice(hash)) }
    }
}
