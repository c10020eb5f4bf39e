/*
 * Passes a RequestBodyProgress to the service's image upload call; it differs from the document
 * upload only in the service method it calls.
 */
package com.fentenor.superstore.mvvm.data.remote

import com.fentenor.superstore.mvvm.data.dto.DynamicResponse
import com.fentenor.superstore.utils.uploadListener.RequestBodyProgress
import retrofit2.Response

internal suspend fun uploadImageResponse(
    logRegService: GeneralService,
    fileRequestBody: RequestBodyProgress
): Response<DynamicResponse> {
    return logRegService.uploadImage(fileRequestBody)
}
