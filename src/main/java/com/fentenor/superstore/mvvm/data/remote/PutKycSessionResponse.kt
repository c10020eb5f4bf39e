/*
 * Suspends on putKycSession with the given string map and returns the Retrofit Response as is,
 * unparsed.
 */
package com.fentenor.superstore.mvvm.data.remote

import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import retrofit2.Response

suspend fun putKycSessionResponse(
    logRegService: GeneralService,
    hashMap: HashMap<String, String>
): Response<DynamicResponseAny> = logRegService.putKycSession(hashMap)
