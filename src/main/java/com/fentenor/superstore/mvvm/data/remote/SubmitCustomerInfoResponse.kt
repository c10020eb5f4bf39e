/*
 * Passes a StoreInfo to LoginRegisterService.submitCustomerInfo and returns its
 * Response<DynamicResponse> unchanged, so the caller must check its status and body.
 */
package com.fentenor.superstore.mvvm.data.remote

import com.fentenor.superstore.mvvm.data.dto.DynamicResponse
import com.fentenor.superstore.mvvm.data.dto.login.StoreInfo
import retrofit2.Response

suspend fun submitCustomerInfoResponse(service: LoginRegisterService, user: StoreInfo) : Response<DynamicResponse> =
    service.submitCustomerInfo (user)
