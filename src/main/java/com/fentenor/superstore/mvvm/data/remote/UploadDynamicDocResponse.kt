/*
 * Like the RequestBody variant, this uploads to a URL and content type the caller supplies, but it
 * takes a RequestBodyProgress and parses the reply as a DynamicResponse.
 */
package com.fentenor.superstore.mvvm.data.remote

import com.fentenor.superstore.mvvm.data.dto.DynamicResponse
import com.fentenor.superstore.utils.uploadListener.RequestBodyProgress
import retrofit2.Response

internal suspend fun uploadDynamicDocResponse(
    logRegService: GeneralService,
    url: String,
    contentType: String,
    fileRequestBody: RequestBodyProgress
): Response<DynamicResponse> {
    return logRegService.uploadDynamicDoc(url, contentType, fileRequestBody)
}
