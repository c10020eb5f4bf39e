/*
 * Forwards the string map unchanged to the service's getStoreInfo and returns its raw Response;
 * the caller checks its status.
 */
package com.fentenor.superstore.mvvm.data.remote

import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import retrofit2.Response

suspend fun getStoreInfoResponse(
    service: GeneralService,
    hash: HashMap<String, String>
): Response<DynamicResponseAny> {
    return service.getStoreInfo(hash)
}
