/*
 * Fetches customer profile data by passing a query map to GeneralService.
 */
package com.fentenor.superstore.mvvm.data.remote

import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import retrofit2.Response

suspend fun getProfileResponse(service: GeneralService, hash: Map<String, String>): Response<DynamicResponseAny> {
    // This accepts any read-only Map rather than a HashMap, and it calls the getCustomer endpoint.
    return service.getCustomer(hash)
}
