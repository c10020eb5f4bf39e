/*
 * Sends a payout request built from the query map and returns the raw response.
 */
package com.fentenor.superstore.mvvm.data.remote

import com.fentenor.superstore.mvvm.data.dto.DynamicResponse
import retrofit2.Response

suspend fun getRequestPayoutResponse(service: GeneralService, hash: HashMap<String, String>): Response<DynamicResponse> {
    // The body is typed as DynamicResponse, not DynamicResponseAny.
    return service.getRequestPayout(hash)
}
