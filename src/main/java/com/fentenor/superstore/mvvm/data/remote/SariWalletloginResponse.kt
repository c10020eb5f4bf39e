/*
 * Forwards the map of mixed-type values to sariWalletLogin and returns the Retrofit Response
 * unchanged.
 */
package com.fentenor.superstore.mvvm.data.remote

import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import retrofit2.Response

suspend fun sariWalletloginResponse(
    logRegService: GeneralService,
    hash: HashMap<String, *>
): Response<DynamicResponseAny> = logRegService.sariWalletLogin(hash)
