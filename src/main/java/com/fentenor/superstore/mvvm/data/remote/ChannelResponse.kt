package com.fentenor.superstore.mvvm.data.remote

import com.fentenor.superstore.mvvm.data.dto.DynamicResponse
import retrofit2.Response

/** Calls [ADPApiService.getChannel]. */
suspend fun ADPApiService.channelResponse(params: HashMap<String, String>): Response<DynamicResponse> =
    getChannel(params)
