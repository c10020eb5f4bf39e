/*
 * Suspending GeneralService extension that converts the data map with asQueryMap and returns the
 * Response from getKpiPD.
 */
package com.fentenor.superstore.mvvm.data.remote

import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import retrofit2.Response

suspend fun GeneralService.getKpiPDResponse(dataMap: HashMap<String, String?>): Response<DynamicResponseAny> = getKpiPD(dataMap.asQueryMap())
