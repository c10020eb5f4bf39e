/*
 * Sends customer details to the customer update call and returns the Retrofit response unchecked,
 * so callers inspect its status and body.
 */
package com.fentenor.superstore.mvvm.data.remote

import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.dto.registration.UserInfo
import retrofit2.Response

internal suspend fun updateProfileResponse(
    logRegService: GeneralService,
    userInfo: UserInfo
): Response<DynamicResponseAny> {
    return logRegService.updateCustomer(userInfo)
}
