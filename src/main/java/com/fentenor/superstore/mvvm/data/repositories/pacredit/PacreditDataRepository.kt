/*
 * Adapts the remote and local data sources to the pacredit repository contract by wrapping each
 * result in a cold Flow. Every override builds a flow that, when collected, calls its data source
 * once, emits the returned Resource once and then completes. Nothing is fetched when the method
 * itself is called, and each new collection repeats the call. Only the address list is read from
 * local data; every other request goes to remote data.
 */
package com.fentenor.superstore.mvvm.data.repositories.pacredit

import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponse
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.dto.pacredit.LoanSettlementPOST
import com.fentenor.superstore.mvvm.data.dto.pacredit.PayoutRequestPOST
import com.fentenor.superstore.mvvm.data.dto.registration.UserInfo
import com.fentenor.superstore.mvvm.data.local.LocalData
import com.fentenor.superstore.mvvm.data.remote.RemoteData
import com.fentenor.superstore.utils.uploadListener.RequestBodyProgress

import java.util.HashMap

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Both data sources arrive through constructor injection, and each method delegates to one of them
 * without changing its input or output.
 */
class PacreditDataRepository@Inject constructor(
    private val remoteRepo: RemoteData,
    private val localRepo: LocalData,
    private val ioDispatcher: CoroutineContext
) : PacreditDataRepositorySource {

    override suspend fun getAddressList(params: HashMap<String, String>): Flow<Resource<DynamicResponse>> {
        return flow {
            // An exception thrown by the data source is not caught inside this builder, so it
            // reaches the collector instead of arriving as a Resource.
            emit(localRepo.getAddressList(params))
        }
    }

    override suspend fun submitLoanApplication(userinfo: UserInfo): Flow<Resource<DynamicResponse>> {
        return flow {
            emit(remoteRepo.submitLoanApplication(userinfo))
        }
    }

    override suspend fun getLoan(hash: HashMap<String, String>): Flow<Resource<DynamicResponse>> {
        return flow {
            emit(remoteRepo.getLoan(hash))
        }
    }

    override suspend fun getPacoinsOrders(hash: HashMap<String, String>): Flow<Resource<DynamicResponseAny>> {
        return flow {
            emit(remoteRepo.getPacoinsOrders(hash))
        }
    }

    override suspend fun submitPayoutRequest(hash: PayoutRequestPOST): Flow<Resource<DynamicResponseAny>> {
        return flow {
            emit(remoteRepo.submitPayoutRequest(hash))
        }
    }

    override suspend fun getRequestPayout(hash: HashMap<String, String>): Flow<Resource<DynamicResponse>> {
        return flow {
            emit(remoteRepo.getRequestPayout(hash))
        }
    }

    override suspend fun uploadImage(requestBodyWithProgress: RequestBodyProgress): Flow<Resource<DynamicResponse>> {
        return flow {
            // The progress-reporting request body is passed to the remote upload unchanged.
            emit(remoteRepo.uploadImage(requestBodyWithProgress))
        }
    }

    override suspend fun submitLoanSettlement(settle: LoanSettlementPOST): Flow<Resource<DynamicResponse>> {
        return flow {
            emit(remoteRepo.submitLoanSettlement(settle))
        }
    }

    override suspend fun getPacoinsLoanHistory(hash: HashMap<String, String>): Flow<Resource<DynamicResponseAny>> {
        return flow {
            // Like the pacoins orders and payout submission calls, this one emits a
            // DynamicResponseAny rather than a DynamicResponse.
            emit(remoteRepo.getPacoinsLoanHistory(hash))
        }
    }

}
