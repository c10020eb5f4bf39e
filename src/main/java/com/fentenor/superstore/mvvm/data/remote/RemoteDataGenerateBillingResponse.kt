/*
 * Passes a map whose values may be of any type to generateBilling and hands back the unchecked
 * Response.
 */
package com.fentenor.superstore.mvvm.data.remote

import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import retrofit2.Response

internal class RemoteDataGenerateBillingResponse(
    private val service: GeneralService,
    private val hash: HashMap<String, Any>,
) {

    suspend operator fun invoke(): Response<DynamicResponseAny> {
        return service.generateBilling(hash)
    }
}
