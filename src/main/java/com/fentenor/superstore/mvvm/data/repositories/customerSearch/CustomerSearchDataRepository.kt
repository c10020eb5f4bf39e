/*
 * Implements customer search by wrapping one RemoteData.getCustomerInfo call in a cold flow.
 * Nothing is requested until the flow is collected, and each collection repeats the call and emits
 * exactly one Resource.
 */
package com.fentenor.superstore.mvvm.data.repositories.customerSearch

import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.remote.RemoteData

import java.util.HashMap

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CustomerSearchDataRepository @Inject constructor(private val remoteRepo: RemoteData): CustomerSearchDataRepositorySource {
    override suspend fun getCustomer(hash: HashMap<String, String>): Flow<Resource<DynamicResponseAny>> {
        return flow {
            emit(remoteRepo.getCustomerInfo(hash))
        }
    }

}
