/*
 * Passes the map of any-typed values to getSurveyResponse on the service and returns its Response
 * without checking the status.
 */
package com.fentenor.superstore.mvvm.data.remote

import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import retrofit2.Response

suspend fun getSurveyResponseResponse(
    service: GeneralService,
    hash: HashMap<String, Any>
): Response<DynamicResponseAny> {
    return service.getSurveyResponse(hash)
}
