/*
 * Declares five operations that all share one shape: each takes a String-to-String parameter map
 * and returns a Flow of Resource-wrapped DynamicResponseAny. Callers can therefore collect and
 * unwrap every result the same way.
 */
package com.fentenor.superstore.mvvm.data.repositories.trustDevice

import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny

import java.util.HashMap

import kotlinx.coroutines.flow.Flow

interface TrustDeviceDataRepositorySource {
    suspend fun sendTrustDeviceNotif(hash: HashMap<String, String>): Flow<Resource<DynamicResponseAny>>

    suspend fun getTrustedDevice(hash: HashMap<String, String>): Flow<Resource<DynamicResponseAny>>

    suspend fun deleteTrustedDevice(hash: HashMap<String, String>): Flow<Resource<DynamicResponseAny>>

    /**
     * The OTP request uses the same map-in, flow-out signature as the device calls and has no
     * separate response type.
     */
    suspend fun getOTP(hash: HashMap<String, String>): Flow<Resource<DynamicResponseAny>>

    suspend fun postTrustDevice(hash: HashMap<String, String>): Flow<Resource<DynamicResponseAny>>
}
