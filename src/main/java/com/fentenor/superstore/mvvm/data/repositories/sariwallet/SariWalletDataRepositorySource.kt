/*
 * Declares the wallet repository contract: each operation takes a parameter map and returns a Flow
 * of Resource wrapping DynamicResponseAny, so callers can depend on this interface rather than on
 * the RemoteData-backed class.
 */
package com.fentenor.superstore.mvvm.data.repositories.sariwallet

import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import kotlinx.coroutines.flow.Flow

interface SariWalletDataRepositorySource {
    suspend fun getNonce(hash: HashMap<String, String>): Flow<Resource<DynamicResponseAny>>
    suspend fun getAuthActivation(hash: HashMap<String, String>): Flow<Resource<DynamicResponseAny>>
    /**
     * Login, OTP, KYC and transfer take Any-valued maps; the other three take String values.
     */
    suspend fun sariWalletlogin(hash: HashMap<String, Any>): Flow<Resource<DynamicResponseAny>>
    suspend fun sariWalletOtp(hash: HashMap<String, Any>): Flow<Resource<DynamicResponseAny>>
    suspend fun updateKyc(hash: HashMap<String, Any>): Flow<Resource<DynamicResponseAny>>
    suspend fun changePassword(hash: HashMap<String, String>): Flow<Resource<DynamicResponseAny>>
    suspend fun sariWalletTransfer(hash: HashMap<String, Any>): Flow<Resource<DynamicResponseAny>>
}
