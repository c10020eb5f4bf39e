/*
 * Forwards the string map to LoginRegisterService's key code check; it is the only wrapper here
 * that does not use GeneralService.
 */
package com.fentenor.superstore.mvvm.data.remote

import com.fentenor.superstore.mvvm.data.dto.DynamicResponse
import retrofit2.Response

internal suspend fun verifyKeyCodeResponse(
    apiService: LoginRegisterService,
    hashMap: HashMap<String, String>
): Response<DynamicResponse> {
    return apiService.verifyKeyCode(hashMap)
}
