/*
 * Sends the map of mixed-type values to sariWalletTransfer and returns the Retrofit Response
 * unchanged.
 */
package com.fentenor.superstore.mvvm.data.remote

import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import retrofit2.Response

suspend fun sariWalletTransferResponse(
    logRegService: GeneralService,
    hash: HashMap<String, *>
): Response<DynamicResponseAny> = logRegService.sariWalletTransfer(hash)
