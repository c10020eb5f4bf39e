/*
 * Passes the string map unchanged to postTrustDevice and returns its Retrofit Response without
 * checking the status or body.
 */
package com.fentenor.superstore.mvvm.data.remote

import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import retrofit2.Response

suspend fun postTrustDeviceResponse(
    logRegService: GeneralService,
    hash: HashMap<String, String>
): Response<DynamicResponseAny> = logRegService.postTrustDevice(hash)
