/*
 * Fetches a store's principal breakdown through GeneralService.
 */
package com.fentenor.superstore.mvvm.data.remote

import com.fentenor.superstore.mvvm.data.dto.storeSettlements.PrincipalBreakdown
import retrofit2.Response

suspend fun getPrincipalBreakdownResponse(service: GeneralService, hash: HashMap<String, String>): Response<PrincipalBreakdown> {
    // The store_id entry is passed on its own and also stays in the forwarded map; if it is
    // missing, toString on null yields "null".
    return service.getPrincipalBreakdown(hash["store_id"].toString(), hash)
}
