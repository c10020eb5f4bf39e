/*
 * Wraps settlement-related calls to RemoteData so that each one returns a cold Flow emitting a
 * single Resource, plus one direct write to LocalData. Each remote call runs only when its flow is
 * collected, emits that one result and completes, with no caching or retry here.
 */
package com.fentenor.superstore.mvvm.data.repositories.storeSettlements

import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.dto.login.LoginResponse
import com.fentenor.superstore.mvvm.data.dto.storeSettlements.PrincipalBreakdown
import com.fentenor.superstore.mvvm.data.dto.storeSettlements.SettlementDetails
import com.fentenor.superstore.mvvm.data.dto.storeSettlements.SettlementsAccountNumbers
import com.fentenor.superstore.mvvm.data.local.LocalData
import com.fentenor.superstore.mvvm.data.remote.RemoteData

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SettlementsDataRepository @Inject constructor(
    private val remoteRepo: RemoteData,
    private val localRepo: LocalData
) : SettlementsDataRepositorySource {
    /**
     * Because the call sits inside the flow builder, collecting the same returned flow twice makes
     * two remote requests.
     */
    override suspend fun getSettlements(hash: HashMap<String, String>): Flow<Resource<DynamicResponseAny>> = flow {
        emit(remoteRepo.getSettlements(hash))
    }

    override suspend fun getAuditLogs(hash: HashMap<String, String>): Flow<Resource<DynamicResponseAny>> = flow {
        emit(remoteRepo.getAuditLogs(hash))
    }

    override suspend fun getSettlementsHistory(hash: HashMap<String, String>): Flow<Resource<DynamicResponseAny>> = flow {
        emit(remoteRepo.getSettlementsHistory(hash))
    }

    override suspend fun updateNumber(hash: SettlementsAccountNumbers): Flow<Resource<DynamicResponseAny>> = flow {
        emit(remoteRepo.updateNumber(hash))
    }

    override suspend fun getAccountNumber(hash: HashMap<String, String>): Flow<Resource<DynamicResponseAny>> = flow {
        emit(remoteRepo.getAccountNumber(hash))
    }

    /**
     * This is not an override, so it is reachable only through the concrete class; it returns
     * nothing and runs synchronously on the caller's thread.
     */
    fun updateNumberLocal(newAccountNumber: String, store_id: String, flag: String) {
        localRepo.updateNumberLocal(newAccountNumber, store_id, flag)
    }

    /**
     * Password verification reuses the login request, passing the map through unchanged and
     * emitting its LoginResponse.
     */
    override suspend fun verifyPassword(hash: HashMap<String, String>): Flow<Resource<LoginResponse>> = flow {
        emit(remoteRepo.login(hash))
    }

    override suspend fun getPrincipalBreakdown(hash: HashMap<String, String>): Flow<Resource<PrincipalBreakdown>> = flow {
        emit(remoteRepo.getPrincipalBreakdown(hash))
    }

    /**
     * This returns a typed SettlementDetails rather than the generic dynamic response used by the
     * earlier calls.
     */
    override suspend fun getSettlementsDetails(hash: HashMap<String, String>): Flow<Resource<SettlementDetails>> = flow {
        emit(remoteRepo.getSettlementsDetails(hash))
    }


}
