/*
 * Declares loan, payout, settlement, image upload, address and order operations, each a suspend
 * function that returns a Flow of Resource-wrapped responses. The caller must collect the returned
 * flow inside a coroutine to get the result, and the implementation decides where the data comes
 * from.
 */
package com.fentenor.superstore.mvvm.data.repositories.pacredit

import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponse
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.dto.pacredit.LoanSettlementPOST
import com.fentenor.superstore.mvvm.data.dto.pacredit.PayoutRequestPOST
import com.fentenor.superstore.mvvm.data.dto.registration.UserInfo
import com.fentenor.superstore.utils.uploadListener.RequestBodyProgress

import java.util.HashMap

import kotlinx.coroutines.flow.Flow

interface PacreditDataRepositorySource {

    suspend fun submitLoanApplication(userinfo: UserInfo): Flow<Resource<DynamicResponse>>

    suspend fun getLoan(hash: HashMap<String, String>): Flow<Resource<DynamicResponse>>

    suspend fun getRequestPayout(hash: HashMap<String, String>): Flow<Resource<DynamicResponse>>

    /**
     * Unlike the map-keyed queries, payout submission takes a typed PayoutRequestPOST body and
     * yields DynamicResponseAny rather than DynamicResponse.
     */
    suspend fun submitPayoutRequest(hash: PayoutRequestPOST): Flow<Resource<DynamicResponseAny>>

    suspend fun submitLoanSettlement(settle: LoanSettlementPOST): Flow<Resource<DynamicResponse>>

    suspend fun uploadImage(requestBodyWithProgress: RequestBodyProgress): Flow<Resource<DynamicResponse>>

    suspend fun getAddressList(params: HashMap<String, String>): Flow<Resource<DynamicResponse>>

    suspend fun getPacoinsLoanHistory(hash: HashMap<String, String>): Flow<Resource<DynamicResponseAny>>

    suspend fun getPacoinsOrders(hash: HashMap<String, String>): Flow<Resource<DynamicResponseAny>>


}
