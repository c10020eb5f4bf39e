package com.fentenor.superstore.mvvm.data.remote

import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import retrofit2.Response

/** Calls [GeneralService.getCodeOfTheMonth]. */
suspend fun GeneralService.codeOfTheMonthResponse(
    hash: HashMap<String, String>,
): Response<DynamicResponseAny> = getCodeOfTheMonth(hash)
