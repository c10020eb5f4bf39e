/*
 * Passes a UserInfo to LoginRegisterService.submitStoreInfo, the method submitStoreInfoResponse
 * also uses, so that method accepts a UserInfo as well as a StoreInfo.
 */
package com.fentenor.superstore.mvvm.data.remote

import com.fentenor.superstore.mvvm.data.dto.DynamicResponse
import com.fentenor.superstore.mvvm.data.dto.registration.UserInfo
import retrofit2.Response

suspend fun submitUserInfoResponse(service: LoginRegisterService, user: UserInfo) : Response<DynamicResponse> =
    service.submitStoreInfo (user)
