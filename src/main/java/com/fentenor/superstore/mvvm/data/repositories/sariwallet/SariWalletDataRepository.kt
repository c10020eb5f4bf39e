/*
 * Turns each RemoteData call into a cold Flow that emits that call's single Resource result. Each
 * method builds its flow lazily, so remoteRepo is called only when a collector collects, and
 * called again on every new collection. The parameter map goes through unchanged, and the injected
 * remoteRepo is the only state.
 */
package com.fentenor.superstore.mvvm.data.repositories.sariwallet

import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.remote.RemoteData
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SariWalletDataRepository @Inject constructor(private val remoteRepo: RemoteData) : SariWalletDataRepositorySource {
    /**
     * Calling getNonce only builds the flow; remoteRepo.getNonce runs once the flow is collected.
     */
    override suspend fun getNonce(hash: HashMap<String, String>): Flow<Resource<DynamicResponseAny>> = flow {
        emit(remoteRepo.getNonce(hash))
    }

    override suspend fun getAuthActivation(hash: HashMap<String, String>): Flow<Resource<DynamicResponseAny>> = flow {
        emit(remoteRepo.getAuthActivation(hash))
    }

    /**
     * This map takes Any values, unlike the String-valued maps of getNonce, getAuthActivation and
     * changePassword.
     */
    override suspend fun sariWalletlogin(hash: HashMap<String, Any>): Flow<Resource<DynamicResponseAny>> = flow {
        emit(remoteRepo.sariWalletlogin(hash))
    }

    override suspend fun sariWalletOtp(hash: HashMap<String, Any>): Flow<Resource<DynamicResponseAny>> = flow {
        emit(remoteRepo.sariWalletOtp(hash))
    }

    override suspend fun updateKyc(hash: HashMap<String, Any>): Flow<Resource<DynamicResponseAny>> = flow {
        emit(remoteRepo.updateKyc(hash))
    }

    override suspend fun changePassword(hash: HashMap<String, String>): Flow<Resource<DynamicResponseAny>> = flow {
        emit(remoteRepo.changePassword(hash))
    }

    override suspend fun sariWalletTransfer(hash: HashMap<String, Any>): Flow<Resource<DynamicResponseAny>> = flow {
        emit(remoteRepo.sariWalletTransfer(hash))
    }
}
