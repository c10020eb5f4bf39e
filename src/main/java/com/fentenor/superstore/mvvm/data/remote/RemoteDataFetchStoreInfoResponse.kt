/*
 * Unlike most of its neighbours, this uses LoginRegisterService and a map with Any values, and
 * passes the map to fetchStoreInfo when invoked.
 */
package com.fentenor.superstore.mvvm.data.remote

import com.fentenor.superstore.mvvm.data.dto.StoreInfoResponse
import retrofit2.Response

internal class RemoteDataFetchStoreInfoResponse(
    private val service: LoginRegisterService,
    private val hashMap: HashMap<String, Any>,
) {

    suspend operator fun invoke(): Response<StoreInfoResponse> {
        return service.fetchStoreInfo(hashMap)
    }
}
