package com.fentenor.superstore.mvvm.data.remote

import com.fentenor.superstore.mvvm.data.dto.SettingsConfigStringResponse
import retrofit2.Response

/** Calls [LoginRegisterService.getCompanyCode]. */
suspend fun LoginRegisterService.companyCodeResponse(
    hashMap: HashMap<String, String>,
): Response<SettingsConfigStringResponse> = getCompanyCode(hashMap)
