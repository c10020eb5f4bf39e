package com.fentenor.superstore.mvvm.data.remote

import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import retrofit2.Response

/** Calls [GeneralService.getCaTransaction]. */
suspend fun GeneralService.caTransactionResponse(
    hash: HashMap<String, String>,
): Response<DynamicResponseAny> = getCaTransaction(hash)
