/*
 * Wraps the remote unpaid-billing request in a cold Flow, so each collection calls
 * RemoteData.getBillingUnpaid with the given map and emits its single Resource result.
 */
package com.fentenor.superstore.mvvm.data.repositories.utangList

import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.remote.RemoteData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class UtangListDataRepository@Inject constructor(
    private val remoteRepo: RemoteData
    ) : UtangListDataRepositorySource {

    override suspend fun getRequestBillingUnpaid(hash: HashMap<String, Any?>): Flow<Resource<DynamicResponseAny>>  = flow {
        emit(remoteRepo.getBillingUnpaid(hash))
    }
}
