/*
 * Suspending GeneralService extension that picks one of two KPI calls based on the customer_id
 * entry.
 */
package com.fentenor.superstore.mvvm.data.remote

import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import retrofit2.Response

suspend fun GeneralService.getKpiResponse(dataMap: HashMap<String, String?>): Response<DynamicResponseAny> {
    // A non-null customer_id value selects getKpiCustomer, while a missing key or a null value
    // falls back to getKpi, and both calls get the asQueryMap form.
    return if (dataMap["customer_id"] != null) getKpiCustomer(dataMap.asQueryMap()) else getKpi(dataMap.asQueryMap())
}
