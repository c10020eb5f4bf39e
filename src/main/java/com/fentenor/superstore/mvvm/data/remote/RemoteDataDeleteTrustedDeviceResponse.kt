/*
 * Forwards a stored string map to deleteTrustedDevice; the map is kept by reference, so edits made
 * before invoke are what gets sent.
 */
package com.fentenor.superstore.mvvm.data.remote

import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import retrofit2.Response

internal class RemoteDataDeleteTrustedDeviceResponse(
    private val service: GeneralService,
    private val hash: HashMap<String, String>
) {

    suspend operator fun invoke(): Response<DynamicResponseAny> {
        return service.deleteTrustedDevice(hash)
    }
}
