/*
 * Declares the operations for settlement data: each suspend function takes request parameters,
 * mostly as a string-to-string map, and returns a Flow of Resource-wrapped results, so a caller
 * invokes it from a coroutine and then collects the flow for the outcome.
 */
package com.fentenor.superstore.mvvm.data.repositories.storeSettlements

import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.dto.login.LoginResponse
import com.fentenor.superstore.mvvm.data.dto.storeSettlements.PrincipalBreakdown
import com.fentenor.superstore.mvvm.data.dto.storeSettlements.SettlementDetails
import com.fentenor.superstore.mvvm.data.dto.storeSettlements.SettlementsAccountNumbers

import java.util.HashMap

import kotlinx.coroutines.flow.Flow

interface SettlementsDataRepositorySource {
    suspend fun getSettlements(hash: HashMap<String, String>) : Flow<Resource<DynamicResponseAny>>

    suspend fun getSettlementsDetails(hash: HashMap<String, String>) : Flow<Resource<SettlementDetails>>

    suspend fun getSettlementsHistory(hash: HashMap<String, String>) : Flow<Resource<DynamicResponseAny>>

    suspend fun getAccountNumber(hash: HashMap<String, String>) : Flow<Resource<DynamicResponseAny>>

    /**
     * Unlike the other members, this yields a LoginResponse rather than a settlement-specific or
     * generic response type.
     */
    suspend fun verifyPassword(hash: HashMap<String, String>) : Flow<Resource<LoginResponse>>

    suspend fun getPrincipalBreakdown(hash: HashMap<String, String>) : Flow<Resource<PrincipalBreakdown>>

    /**
     * The only member that takes a typed SettlementsAccountNumbers object instead of a string map.
     */
    suspend fun updateNumber(hash: SettlementsAccountNumbers) : Flow<Resource<DynamicResponseAny>>

    suspend fun getAuditLogs(hash: HashMap<String, String>) : Flow<Resource<DynamicResponseAny>>
}
