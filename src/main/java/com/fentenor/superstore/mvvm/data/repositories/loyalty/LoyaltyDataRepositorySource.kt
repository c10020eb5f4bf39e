/*
 * Defines the loyalty data contract as three suspend calls that each take a string-to-string
 * parameter map and return a Flow of Resource-wrapped DynamicResponseAny.
 */
package com.fentenor.superstore.mvvm.data.repositories.loyalty

import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny

import kotlinx.coroutines.flow.Flow

interface LoyaltyDataRepositorySource {

    suspend fun getProfileApi(hash: HashMap<String, String>): Flow<Resource<DynamicResponseAny>>

    suspend fun getLoyaltyApi(hash: HashMap<String, String>): Flow<Resource<DynamicResponseAny>>

    suspend fun getStoreInfo(hash: HashMap<String, String>): Flow<Resource<DynamicResponseAny>>

}
