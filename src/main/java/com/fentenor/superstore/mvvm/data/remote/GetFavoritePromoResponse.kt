/*
 * Suspending GeneralService extension that converts the data map with asQueryMap and returns the
 * getFavoritePromo Response unchanged.
 */
package com.fentenor.superstore.mvvm.data.remote

import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import retrofit2.Response

suspend fun GeneralService.getFavoritePromoResponse(
    dataMap: HashMap<String, String?>
) : Response<DynamicResponseAny> = getFavoritePromo(dataMap.asQueryMap())
