/*
 * Declares what ProductManagementDataRepository implements: a category lookup keyed by a string
 * map and an approval post for a ProductRequest, both yielding Resource<DynamicResponseAny> flows.
 */
package com.fentenor.superstore.mvvm.data.repositories.productManagement

import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.dto.productRequest.ProductRequest

import java.util.HashMap

import kotlinx.coroutines.flow.Flow

interface ProductManagementDataRepositorySource {

    suspend fun getCategory(hash: HashMap<String, String>): Flow<Resource<DynamicResponseAny>>
    fun postProductRequestApproval(productRequest: ProductRequest) : Flow<Resource<DynamicResponseAny>>


}
