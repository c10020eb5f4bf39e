/*
 * Implements the promo repository by wrapping each RemoteData call in a cold flow that emits that
 * call's single result. The request map is passed through unchanged.
 */
package com.fentenor.superstore.mvvm.data.repositories.promo

import com.fentenor.superstore.mvvm.data.remote.RemoteData

import java.util.HashMap

import javax.inject.Inject

import kotlinx.coroutines.flow.flow

class PromoDataRepository @Inject constructor(private val remoteRepo:RemoteData) : PromoDataRepositorySource {

    /**
     * The remote call runs each time the flow is collected, not when this function returns.
     */
    override suspend fun getRequestPromoSelecta(hash: HashMap<String, String>) = flow {
        emit(remoteRepo.getPromoSelecta(hash))
    }
    override suspend fun getRequestPromo(hash: HashMap<String, String>) = flow {
        emit(remoteRepo.getPromo(hash))
    }
    override suspend fun getOrderDetails(hash: HashMap<String, String>) = flow {
        emit(remoteRepo.getOrderDetails(hash))
    }

}
