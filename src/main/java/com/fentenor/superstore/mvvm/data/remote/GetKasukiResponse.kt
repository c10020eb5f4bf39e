/*
 * Suspending GeneralService extension that sends the params map through asQueryMap to
 * getCustomerScan and returns that Response.
 */
package com.fentenor.superstore.mvvm.data.remote

import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import retrofit2.Response

suspend fun GeneralService.getKasukiResponse(params: HashMap<String, String?>) : Response<DynamicResponseAny> = getCustomerScan(params.asQueryMap())
