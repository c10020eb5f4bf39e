/*
 * Forwards a map of strings to GeneralService.updateAssetType, with the same argument and reply
 * types as submitAssetReportResponse, and returns the Response.
 */
package com.fentenor.superstore.mvvm.data.remote

import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import retrofit2.Response

suspend fun updateAssetTypeResponse(service: GeneralService, store: HashMap<String, String>) : Response<DynamicResponseAny> =
    service.updateAssetType (store)
