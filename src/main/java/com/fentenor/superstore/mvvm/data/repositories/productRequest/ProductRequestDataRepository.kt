/*
 * Implements product-request access by wrapping one call on the injected RemoteData or LocalData
 * in a cold flow that emits a single Resource when collected. Fetching, posting and approving
 * requests go to remoteRepo, and inventory is read through localRepo. No state is kept between
 * calls, so every new collection repeats the call.
 */
package com.fentenor.superstore.mvvm.data.repositories.productRequest

import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.dto.productRequest.ProductRequest
import com.fentenor.superstore.mvvm.data.local.LocalData
import com.fentenor.superstore.mvvm.data.remote.RemoteData

import java.util.HashMap

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ProductRequestDataRepository @Inject constructor(private val remoteRepo: RemoteData,
                                                           private val localRepo: LocalData): ProductRequestDataRepositorySource {
    override suspend fun getProductRequest(hash: HashMap<String, String>): Flow<Resource<DynamicResponseAny>> = flow {
        emit(remoteRepo.getProductRequest(hash))
    }

    override suspend fun postProductRequest(productRequest: ProductRequest): Flow<Resource<DynamicResponseAny>> = flow {
        emit(remoteRepo.postProductRequest(productRequest))
    }

    /**
     * Delegates the same way as ProductManagementDataRepository.postProductRequestApproval, but is
     * declared suspend here to match this interface.
     */
    override suspend fun postProductRequestApproval(productRequest: ProductRequest): Flow<Resource<DynamicResponseAny>> = flow {
        emit(remoteRepo!!.postProductRequestApproval(productRequest!!))
    }

    override suspend fun getInventory(hash: HashMap<String, String>): Flow<Resource<DynamicResponseAny>> = flow {
        emit(localRepo!!.getInventory(hash!!))
    }


}
