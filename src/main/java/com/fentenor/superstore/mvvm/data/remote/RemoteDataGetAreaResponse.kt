/*
 * Uses ADPApiService rather than GeneralService, forwarding the stored parameters to getArea and
 * returning its DynamicResponse wrapper.
 */
package com.fentenor.superstore.mvvm.data.remote

import com.fentenor.superstore.mvvm.data.dto.DynamicResponse
import retrofit2.Response

internal class RemoteDataGetAreaResponse(
    private val service: ADPApiService,
    private val params: HashMap<String, String>,
) {

    suspend operator fun invoke(): Response<DynamicResponse> {
        return service.getArea(params)
    }
}
