/*
 * Passes the string map straight to the service's getStore and returns the raw Response without
 * checking its status.
 */
package com.fentenor.superstore.mvvm.data.remote

import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import retrofit2.Response

suspend fun getStoreResponse(
    service: GeneralService,
    hash: HashMap<String, String>
): Response<DynamicResponseAny> {
    return service.getStore(hash)
}
