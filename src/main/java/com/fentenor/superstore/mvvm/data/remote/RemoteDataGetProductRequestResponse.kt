/*
 * Forwards a product request query map to GeneralService and returns the raw Retrofit response.
 */
package com.fentenor.superstore.mvvm.data.remote

import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import retrofit2.Response

suspend fun getProductRequestResponse(service: GeneralService, hash: HashMap<String, String>): Response<DynamicResponseAny> {
    // The map goes through unchanged, and the body stays a DynamicResponseAny.
    return service.getProductRequest(hash)
}
