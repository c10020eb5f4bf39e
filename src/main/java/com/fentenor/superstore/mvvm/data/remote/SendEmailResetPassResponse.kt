/*
 * Unlike the other wrappers, calls LoginRegisterService.sendEmailReset rather than GeneralService
 * and returns a Response typed as LoginResponse.
 */
package com.fentenor.superstore.mvvm.data.remote

import com.fentenor.superstore.mvvm.data.dto.login.LoginResponse
import retrofit2.Response

suspend fun sendEmailResetPassResponse(
    logRegService: LoginRegisterService,
    params: HashMap<String, String>
): Response<LoginResponse> = logRegService.sendEmailReset(params)
