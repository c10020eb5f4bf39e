/*
 * Holds the password-change map and sends it through the service's changePassword when invoked.
 */
package com.fentenor.superstore.mvvm.data.remote

import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import retrofit2.Response

internal class RemoteDataChangePasswordResponse(
    private val service: GeneralService,
    private val hash: HashMap<String, String>,
) {

    /**
     * Returns the Response without checking it, so callers must read its status and body
     * themselves.
     */
    suspend operator fun invoke(): Response<DynamicResponseAny> {
        return service.changePassword(hash)
    }
}
