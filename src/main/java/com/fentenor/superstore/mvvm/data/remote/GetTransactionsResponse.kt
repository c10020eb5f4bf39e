/*
 * Delegates to the service's getBillingUnpaid with the string map and returns that call's raw
 * Response, status unchecked.
 */
package com.fentenor.superstore.mvvm.data.remote

import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import retrofit2.Response

suspend fun getTransactionsResponse(
    service: GeneralService,
    hash: HashMap<String, String>
): Response<DynamicResponseAny> {
    return service.getBillingUnpaid(hash)
}
