/*
 * Passes the KYC field map unchanged to the service's wallet KYC call and returns the raw Retrofit
 * response.
 */
package com.fentenor.superstore.mvvm.data.remote

import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import retrofit2.Response

internal suspend fun updateKycResponse(
    logRegService: GeneralService,
    hash: HashMap<String, Any>
): Response<DynamicResponseAny> {
    return logRegService.sariWalletUpdateKyc(hash)
}
