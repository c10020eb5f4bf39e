package com.fentenor.superstore.mvvm.data.remote

import com.fentenor.superstore.mvvm.data.dto.DynamicResponse
import retrofit2.Response

/** Calls [ADPApiService.getDistributor]. */
suspend fun ADPApiService.distributorResponse(
    params: HashMap<String, String>,
): Response<DynamicResponse> = getDistributor(params)
