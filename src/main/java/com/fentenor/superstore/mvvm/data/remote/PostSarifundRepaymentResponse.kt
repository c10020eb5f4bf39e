/*
 * Passes the string map straight to postSarifundRepayment and returns the raw Retrofit Response
 * for callers to check.
 */
package com.fentenor.superstore.mvvm.data.remote

import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import retrofit2.Response

suspend fun postSarifundRepaymentResponse(
    logRegService: GeneralService,
    hash: HashMap<String, String>
): Response<DynamicResponseAny> = logRegService.postSarifundRepayment(hash)
