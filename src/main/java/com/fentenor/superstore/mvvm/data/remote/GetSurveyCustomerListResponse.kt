/*
 * Forwards a map whose values may be of any type to getSurveyCustomerList and returns its Response
 * without inspecting the status.
 */
package com.fentenor.superstore.mvvm.data.remote

import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import retrofit2.Response

suspend fun getSurveyCustomerListResponse(
    service: GeneralService,
    hash: HashMap<String, Any>
): Response<DynamicResponseAny> {
    return service.getSurveyCustomerList(hash)
}
