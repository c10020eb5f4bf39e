/*
 * Sends a plain OkHttp RequestBody to a URL and content type the caller supplies, and reads the
 * reply as a String.
 */
package com.fentenor.superstore.mvvm.data.remote

import okhttp3.RequestBody
import retrofit2.Response

internal suspend fun uploadDynamicDocRequestBodyResponse(
    logRegService: GeneralService,
    url: String,
    contentType: String,
    fileRequestBody: RequestBody
): Response<String> {
    return logRegService.uploadDynamicDocRequestBody(url, contentType, fileRequestBody)
}
