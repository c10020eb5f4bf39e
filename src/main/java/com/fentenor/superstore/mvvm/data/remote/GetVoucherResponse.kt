/*
 * Forwards the string map to the service's getVoucher and returns the raw Response without
 * checking its status.
 */
package com.fentenor.superstore.mvvm.data.remote

import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import retrofit2.Response

suspend fun getVoucherResponse(
    service: GeneralService,
    hash: HashMap<String, String>
): Response<DynamicResponseAny> {
    return service.getVoucher(hash)
}
