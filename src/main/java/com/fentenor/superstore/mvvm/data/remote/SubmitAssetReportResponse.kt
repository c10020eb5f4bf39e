/*
 * Forwards a map of strings to GeneralService.submitAssetReport and returns the Response as it
 * comes back, leaving the success check to the caller.
 */
package com.fentenor.superstore.mvvm.data.remote

import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import retrofit2.Response

suspend fun submitAssetReportResponse(service: GeneralService, store: HashMap<String, String>) : Response<DynamicResponseAny> =
    service.submitAssetReport (store)
