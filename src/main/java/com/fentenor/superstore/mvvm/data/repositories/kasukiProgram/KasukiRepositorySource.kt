/*
 * Declares the Kasuki data contract implemented by KasukiRepository: a query keyed by string
 * parameters and a purchase submission, each answered as a Flow of Resource.
 */
package com.fentenor.superstore.mvvm.data.repositories.kasukiProgram

import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.dto.order.OrderResponse
import com.fentenor.superstore.mvvm.data.dto.order.SOWithProduct2

import java.util.HashMap

import kotlinx.coroutines.flow.Flow

interface KasukiRepositorySource {
    suspend  fun getKasuki(params: HashMap<String, String>): Flow<Resource<DynamicResponseAny>>
    suspend fun submitPurchase(soWithProduct2: SOWithProduct2): Flow<Resource<OrderResponse>>
}
