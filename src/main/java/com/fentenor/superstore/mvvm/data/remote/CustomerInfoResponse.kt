package com.fentenor.superstore.mvvm.data.remote

import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import retrofit2.Response

/** Calls [GeneralService.getCustomer] for customer info. */
suspend fun GeneralService.customerInfoResponse(
    hash: HashMap<String, String>,
): Response<DynamicResponseAny> = getCustomer(hash)
