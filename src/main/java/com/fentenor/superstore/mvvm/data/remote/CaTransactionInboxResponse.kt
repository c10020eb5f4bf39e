package com.fentenor.superstore.mvvm.data.remote

import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import retrofit2.Response

/** Calls [GeneralService.getCaTransactionlist] for the inbox. */
suspend fun GeneralService.caTransactionInboxResponse(
    hash: HashMap<String, String>,
): Response<DynamicResponseAny> = getCaTransactionlist(hash)
