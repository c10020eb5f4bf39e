/*
 * Sends UserInfo to the store update call instead of the customer one and returns the Retrofit
 * response unchecked.
 */
package com.fentenor.superstore.mvvm.data.remote

import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.dto.registration.UserInfo
import retrofit2.Response

internal suspend fun updateProfileStoreResponse(
    logRegService: GeneralService,
    userInfo: UserInfo
): Response<DynamicResponseAny> {
    return logRegService.updateStore(userInfo)
}
