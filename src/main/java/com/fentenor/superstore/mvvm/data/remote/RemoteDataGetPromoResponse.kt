/*
 * Fetches promos by handing the given query map straight to GeneralService.
 */
package com.fentenor.superstore.mvvm.data.remote

import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import retrofit2.Response

/**
 * Errors are not caught here, so they reach the caller.
 */
suspend fun getPromoResponse(service: GeneralService, hash: HashMap<String, String>): Response<DynamicResponseAny> {
    return service.getPromo(hash)
}
