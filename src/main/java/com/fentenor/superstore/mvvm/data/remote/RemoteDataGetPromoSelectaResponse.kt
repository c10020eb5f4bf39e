/*
 * Fetches promos for the selecta flow through the same GeneralService call as getPromoResponse.
 */
package com.fentenor.superstore.mvvm.data.remote

import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import retrofit2.Response

suspend fun getPromoSelectaResponse(service: GeneralService, hash: HashMap<String, String>): Response<DynamicResponseAny> {
    // The only difference from getPromoResponse is the map the caller builds.
    return service.getPromo(hash)
}
