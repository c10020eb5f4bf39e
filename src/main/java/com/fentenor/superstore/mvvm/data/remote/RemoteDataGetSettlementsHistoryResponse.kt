/*
 * Fetches settlement history as an untyped key-value map.
 */
package com.fentenor.superstore.mvvm.data.remote

import retrofit2.Response

suspend fun getSettlementsHistoryResponse(service: GeneralService, hash: HashMap<String, String>): Response<Map<String, Any>> {
    // The body is a plain Map of String to Any.
    return service.getSettlementsHistory(hash)
}
