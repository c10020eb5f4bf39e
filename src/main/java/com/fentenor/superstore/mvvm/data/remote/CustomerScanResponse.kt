package com.fentenor.superstore.mvvm.data.remote

import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import retrofit2.Response

/** Calls [GeneralService.getCustomerScan]. */
suspend fun GeneralService.customerScanResponse(
    hash: HashMap<String, String>,
): Response<DynamicResponseAny> = getCustomerScan(hash)
