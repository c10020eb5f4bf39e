/*
 * Calls generateEodSelectaReport with the stored parameter map; nothing here catches failures, so
 * any exception from the service reaches the caller.
 */
package com.fentenor.superstore.mvvm.data.remote

import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import retrofit2.Response

internal class RemoteDataGenerateEodSelectaReportResponse(
    private val service: GeneralService,
    private val params: HashMap<String, String>,
) {

    suspend operator fun invoke(): Response<DynamicResponseAny> {
        return service.generateEodSelectaReport(params)
    }
}
