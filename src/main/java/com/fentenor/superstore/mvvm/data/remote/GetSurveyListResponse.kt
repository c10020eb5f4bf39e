/*
 * Hands the map of any-typed values to the service's getSurveyList and returns the Response as
 * received, status unchecked.
 */
package com.fentenor.superstore.mvvm.data.remote

import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import retrofit2.Response

suspend fun getSurveyListResponse(
    service: GeneralService,
    hash: HashMap<String, Any>
): Response<DynamicResponseAny> {
    return service.getSurveyList(hash)
}
