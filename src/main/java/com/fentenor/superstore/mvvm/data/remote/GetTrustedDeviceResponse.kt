/*
 * Forwards the string map to getTrustedDevice and returns the Response, leaving the success check
 * to the caller.
 */
package com.fentenor.superstore.mvvm.data.remote

import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import retrofit2.Response

suspend fun getTrustedDeviceResponse(
    service: GeneralService,
    hash: HashMap<String, String>
): Response<DynamicResponseAny> {
    return service.getTrustedDevice(hash)
}
