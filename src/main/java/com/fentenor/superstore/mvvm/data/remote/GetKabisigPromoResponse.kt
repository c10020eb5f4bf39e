/*
 * Suspending GeneralService extension that forwards the data map, converted by asQueryMap, to
 * getKabisigPromo and returns its Response.
 */
package com.fentenor.superstore.mvvm.data.remote

import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import retrofit2.Response

suspend fun GeneralService.getKabisigPromoResponse(
    dataMap: HashMap<String, String?>
) : Response<DynamicResponseAny> = getKabisigPromo(dataMap.asQueryMap())
