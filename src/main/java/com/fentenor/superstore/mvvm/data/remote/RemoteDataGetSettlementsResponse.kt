/*
 * Fetches a store's settlements, with the store id passed separately.
 */
package com.fentenor.superstore.mvvm.data.remote

import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import retrofit2.Response

suspend fun getSettlementsResponse(service: GeneralService, hash: HashMap<String, String>): Response<DynamicResponseAny> {
    // store_id is read for the path and also kept in the map; a missing key gives "null".
    return service.getSettlements(hash["store_id"].toString(), hash)
}
