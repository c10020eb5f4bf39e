/*
 * Implements product-management access by wrapping one call on the injected LocalData or
 * RemoteData in a cold flow. Nothing runs until collection, each collection reruns the call and
 * emits one Resource, and a thrown exception reaches the collector.
 */
package com.fentenor.superstore.mvvm.data.repositories.productManagement

import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.dto.productRequest.ProductRequest
import com.fentenor.superstore.mvvm.data.local.LocalData
import com.fentenor.superstore.mvvm.data.remote.RemoteData

import java.util.HashMap

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ProductManagementDataRepository  @Inject constructor(private val remoteRepo: RemoteData,
                                                           private val localRepo: LocalData): ProductManagementDataRepositorySource {

    /**
     * Categories are read through localRepo, not remoteRepo.
     */
    override suspend fun getCategory(hash: HashMap<String, String>): Flow<Resource<DynamicResponseAny>>  = flow {
        emit(localRepo.getCategory(hash))
    }

    /**
     * Not declared suspend: building the flow does no work, and the suspending call runs later
     * inside the builder.
     */
    override fun postProductRequestApproval(productRequest: ProductRequest): Flow<Resource<DynamicResponseAny>> = flow {
        emit(remoteRepo!!.postProductRequestApproval(productRequest!!))
    }




}
