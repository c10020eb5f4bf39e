/*
 * Declares the contract for the six lookups, each taking a map of string request parameters and
 * returning a flow of Resource-wrapped DynamicResponse values.
 */
package com.fentenor.superstore.mvvm.data.repositories.areadisprin

import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponse
import kotlinx.coroutines.flow.Flow

/**
 * ADPDataRepository implements this interface, and each flow it returns emits one value only when
 * collected.
 */
interface ADPDataRepositorySource {
    suspend fun getPrincipal(hashMap: HashMap<String, String>): Flow<Resource<DynamicResponse>>

    suspend fun getArea(hashMap: HashMap<String, String>): Flow<Resource<DynamicResponse>>

    suspend fun getDistributor(hashMap: HashMap<String, String>): Flow<Resource<DynamicResponse>>

    suspend fun getMarket(hashMap: HashMap<String, String>): Flow<Resource<DynamicResponse>>

    suspend fun getChannel(hashMap: HashMap<String, String>): Flow<Resource<DynamicResponse>>

    suspend fun getLandmark(hashMap: HashMap<String, String>): Flow<Resource<DynamicResponse>>
}
