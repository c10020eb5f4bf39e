/*
 * Binds a service and a string map when constructed, then forwards them to agreeFsp each time the
 * object is invoked.
 */
package com.fentenor.superstore.mvvm.data.remote

import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import retrofit2.Response

internal class RemoteDataAgreefspResponse(
    private val service: GeneralService,
    private val hash: HashMap<String, String>,
) {

    suspend operator fun invoke(): Response<DynamicResponseAny> {
        return service.agreeFsp(hash)
    }
}
