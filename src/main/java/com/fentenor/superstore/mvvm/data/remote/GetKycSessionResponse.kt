/*
 * Suspending GeneralService extension that passes params through asQueryMap to getKycSession and
 * returns its Response.
 */
package com.fentenor.superstore.mvvm.data.remote

import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import retrofit2.Response

suspend fun GeneralService.getKycSessionResponse(params: HashMap<String, String?>): Response<DynamicResponseAny> = getKycSession(params.asQueryMap())
