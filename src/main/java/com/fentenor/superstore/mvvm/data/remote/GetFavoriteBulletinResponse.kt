/*
 * Suspending GeneralService extension that passes the data map through asQueryMap to
 * getFavoriteBulletin and returns its Response.
 */
package com.fentenor.superstore.mvvm.data.remote

import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import retrofit2.Response

suspend fun GeneralService.getFavoriteBulletinResponse(
    dataMap: HashMap<String, String?>
) : Response<DynamicResponseAny> = getFavoriteBulletin(dataMap.asQueryMap())
