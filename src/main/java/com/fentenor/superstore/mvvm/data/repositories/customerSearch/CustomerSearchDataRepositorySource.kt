/*
 * Contract for customer lookup: one suspend call takes string request parameters and returns a
 * Flow of Resource-wrapped DynamicResponseAny.
 */
package com.fentenor.superstore.mvvm.data.repositories.customerSearch

import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny

import java.util.HashMap

import kotlinx.coroutines.flow.Flow

interface CustomerSearchDataRepositorySource {
    //API
    suspend fun getCustomer(hash : HashMap<String, String>): Flow<Resource<DynamicResponseAny>>
}
