/*
 * Forwards a map of String to Any to GeneralService.submitSurveyAnswer, so answer values need not
 * be strings, and returns the Response.
 */
package com.fentenor.superstore.mvvm.data.remote

import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import retrofit2.Response

suspend fun submitSurveyAnswerResponse(service: GeneralService, store: HashMap<String, Any>) : Response<DynamicResponseAny> =
    service.submitSurveyAnswer (store)
