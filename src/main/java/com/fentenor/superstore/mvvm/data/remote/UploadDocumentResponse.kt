/*
 * Passes a RequestBodyProgress body to the service's document upload call and returns the
 * DynamicResponse wrapped in Retrofit's Response.
 */
package com.fentenor.superstore.mvvm.data.remote

import com.fentenor.superstore.mvvm.data.dto.DynamicResponse
import com.fentenor.superstore.utils.uploadListener.RequestBodyProgress
import retrofit2.Response

internal suspend fun uploadDocumentResponse(
    logRegService: GeneralService,
    fileRequestBody: RequestBodyProgress
): Response<DynamicResponse> {
    return logRegService.uploadDocument(fileRequestBody)
}
