/*
 * Wraps each RemoteData call in a cold flow emitting the single Resource it returns; nothing is
 * requested until collection, and each new collection repeats the request.
 */
package com.fentenor.superstore.mvvm.data.repositories.kasukiProgram

import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.dto.order.OrderResponse
import com.fentenor.superstore.mvvm.data.dto.order.SOWithProduct2
import com.fentenor.superstore.mvvm.data.remote.RemoteData

import java.util.HashMap

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class KasukiRepository @Inject constructor(
    private val remoteData: RemoteData
) :  KasukiRepositorySource {

    /**
     * The params map is captured, not read here, so edits made before collecting reach the
     * request.
     */
    override suspend fun getKasuki(params: HashMap<String, String>): Flow<Resource<DynamicResponseAny>> = flow{
        emit(remoteData.getKasuki(params))
    }

    override suspend fun submitPurchase(soWithProduct2: SOWithProduct2): Flow<Resource<OrderResponse>> = flow {
        emit(remoteData.submitPurchase(soWithProduct2))
    }
}
