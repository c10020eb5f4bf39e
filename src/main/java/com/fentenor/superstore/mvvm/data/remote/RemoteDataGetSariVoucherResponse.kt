/*
 * Fetches voucher data by forwarding the query map to GeneralService.
 */
package com.fentenor.superstore.mvvm.data.remote

import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import retrofit2.Response

suspend fun getSariVoucherResponse(service: GeneralService, hash: HashMap<String, String>): Response<DynamicResponseAny> {
    // HTTP status checks and body parsing are left to the caller.
    return service.getSariVoucher(hash)
}
