/*
 * Hands the map, whose values may be of any type or null, to sariWalletOtp and returns its
 * Response.
 */
package com.fentenor.superstore.mvvm.data.remote

import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import retrofit2.Response

suspend fun sariWalletOtpResponse(
    logRegService: GeneralService,
    hash: HashMap<String, *>
): Response<DynamicResponseAny> = logRegService.sariWalletOtp(hash)
