/*
 * Declares the product-request operations: map-keyed queries for requests and inventory and two
 * ProductRequest posts. Each is a suspend function that returns a Flow of
 * Resource<DynamicResponseAny>, which the caller must collect.
 */
package com.fentenor.superstore.mvvm.data.repositories.productRequest

import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.dto.productRequest.ProductRequest

import java.util.HashMap

import kotlinx.coroutines.flow.Flow

interface ProductRequestDataRepositorySource {

    suspend fun getProductRequest(hash: HashMap<String, String>): Flow<Resource<DynamicResponseAny>>
    suspend fun postProductRequest(productRequest: ProductRequest): Flow<Resource<DynamicResponseAny>>
    /**
     * Declared suspend here, unlike the method of the same name in
     * ProductManagementDataRepositorySource.
     */
    suspend fun postProductRequestApproval(productRequest: ProductRequest) : Flow<Resource<DynamicResponseAny>>
    suspend fun getInventory(hash: HashMap<String, String>): Flow<Resource<DynamicResponseAny>>


}
