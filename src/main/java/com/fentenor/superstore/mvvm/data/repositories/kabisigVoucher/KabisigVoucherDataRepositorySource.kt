/*
 * Contract for two voucher requests, each taking string parameters and returning a Flow of
 * Resource-wrapped DynamicResponseAny.
 */
package com.fentenor.superstore.mvvm.data.repositories.kabisigVoucher

import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny

import java.util.HashMap

import kotlinx.coroutines.flow.Flow

interface KabisigVoucherDataRepositorySource {
    //API
    suspend fun getRequestVoucher(hash : HashMap<String, String>): Flow<Resource<DynamicResponseAny>>
    /**
     * Shares getRequestVoucher's signature; KabisigVoucherDataRepository routes it to
     * RemoteData.getSariVoucher instead of getVoucher.
     */
    suspend fun getRequestSariVoucher(hash : HashMap<String, String>): Flow<Resource<DynamicResponseAny>>

}
