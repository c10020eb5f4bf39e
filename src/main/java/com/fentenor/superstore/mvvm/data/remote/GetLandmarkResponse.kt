/*
 * Suspending ADPApiService extension that returns the DynamicResponse from getLandmark, called
 * with params converted by asQueryMap.
 */
package com.fentenor.superstore.mvvm.data.remote

import com.fentenor.superstore.mvvm.data.dto.DynamicResponse
import retrofit2.Response

suspend fun ADPApiService.getLandmarkResponse(params: HashMap<String, String?>) : Response<DynamicResponse> = getLandmark(params.asQueryMap())
