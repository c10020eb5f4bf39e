/*
 * Forwards the string map to sendTrustDeviceNotif and returns the Retrofit Response; an HTTP error
 * status does not throw, so callers must check it.
 */
package com.fentenor.superstore.mvvm.data.remote

import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import retrofit2.Response

suspend fun sendTrustDeviceNotifResponse(
    logRegService: GeneralService,
    hash: HashMap<String, String>
): Response<DynamicResponseAny> = logRegService.sendTrustDeviceNotif(hash)
