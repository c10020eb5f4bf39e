/*
 * Sends a StoreInfo to LoginRegisterService.submitStoreInfo, the same service method that
 * submitUserInfoResponse calls with a UserInfo, and returns the Response.
 */
package com.fentenor.superstore.mvvm.data.remote

import com.fentenor.superstore.mvvm.data.dto.DynamicResponse
import com.fentenor.superstore.mvvm.data.dto.login.StoreInfo
import retrofit2.Response

suspend fun submitStoreInfoResponse(service: LoginRegisterService, store: StoreInfo) : Response<DynamicResponse> =
    service.submitStoreInfo (store)
