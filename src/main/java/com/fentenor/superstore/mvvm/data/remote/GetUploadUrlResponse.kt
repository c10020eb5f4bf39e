/*
 * Passes the map of any-typed values to the service's getUploadUrl and returns its Response
 * without inspecting it.
 */
package com.fentenor.superstore.mvvm.data.remote

import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import retrofit2.Response

suspend fun getUploadUrlResponse(
    service: GeneralService,
    hash: HashMap<String, Any>
): Response<DynamicResponseAny> {
    return service.getUploadUrl(hash)
}
