/*
 * Implements voucher requests by forwarding each parameter map to a matching RemoteData call
 * inside a cold flow. The call runs only when the flow is collected, and the flow emits its single
 * Resource.
 */
package com.fentenor.superstore.mvvm.data.repositories.kabisigVoucher

import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.remote.RemoteData

import java.util.HashMap

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class KabisigVoucherDataRepository @Inject constructor(private val remoteRepo: RemoteData): KabisigVoucherDataRepositorySource {
    override suspend fun getRequestVoucher(hash: HashMap<String, String>): Flow<Resource<DynamicResponseAny>> {
        return flow {
            emit(remoteRepo.getVoucher(hash))
        }
    }

    /**
     * Same pattern as getRequestVoucher, but routed to RemoteData.getSariVoucher; the map is
     * passed through unchanged.
     */
    override suspend fun getRequestSariVoucher(hash: HashMap<String, String>): Flow<Resource<DynamicResponseAny>> {
        return flow {
            emit(remoteRepo.getSariVoucher(hash))
        }
    }


}
