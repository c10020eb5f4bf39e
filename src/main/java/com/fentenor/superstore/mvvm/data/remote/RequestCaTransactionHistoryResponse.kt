/*
 * Forwards the string map to requestCaTransactionHistory and leaves reading the Retrofit
 * Response's status and DynamicResponseAny body to the caller.
 */
package com.fentenor.superstore.mvvm.data.remote

import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import retrofit2.Response

suspend fun requestCaTransactionHistoryResponse(
    logRegService: GeneralService,
    hashMap: HashMap<String, String>
): Response<DynamicResponseAny> = logRegService.requestCaTransactionHistory(hashMap)
