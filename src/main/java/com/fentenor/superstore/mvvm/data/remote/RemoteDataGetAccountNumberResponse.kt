/*
 * Calls getAccountNumber and returns a Response whose body is an untyped string-keyed map.
 */
package com.fentenor.superstore.mvvm.data.remote

import retrofit2.Response

internal class RemoteDataGetAccountNumberResponse(
    private val service: GeneralService,
    private val hash: HashMap<String, String>
) {

    suspend operator fun invoke(): Response<Map<String, Any>> {
        return service.getAccountNumber(hash)
    }
}
