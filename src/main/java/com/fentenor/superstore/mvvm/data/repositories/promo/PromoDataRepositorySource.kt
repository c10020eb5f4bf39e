/*
 * Declares the promo repository contract: three calls, each taking a string map of request
 * parameters and returning a flow of a Resource-wrapped dynamic response.
 */
package com.fentenor.superstore.mvvm.data.repositories.promo

import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny

import java.util.HashMap

import kotlinx.coroutines.flow.Flow

interface PromoDataRepositorySource {

    // for selecta API
    suspend fun getRequestPromoSelecta(hash: HashMap<String, String>) : Flow<Resource<DynamicResponseAny>>

    suspend fun getRequestPromo(hash: HashMap<String, String>) : Flow<Resource<DynamicResponseAny>>

    suspend fun getOrderDetails(hash: HashMap<String, String>) : Flow<Resource<DynamicResponseAny>>

}
