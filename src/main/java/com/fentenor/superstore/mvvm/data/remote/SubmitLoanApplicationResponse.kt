/*
 * Sends a UserInfo through GeneralService.submitLoanApplication and returns the
 * Response<DynamicResponse> unchanged, so the caller must check success and read the body.
 */
package com.fentenor.superstore.mvvm.data.remote

import com.fentenor.superstore.mvvm.data.dto.DynamicResponse
import com.fentenor.superstore.mvvm.data.dto.registration.UserInfo
import retrofit2.Response

suspend fun submitLoanApplicationResponse(service: GeneralService, user: UserInfo) : Response<DynamicResponse> =
    service.submitLoanApplication (user)
