/*
 * Fetches settlement details and returns them as a typed SettlementDetails response.
 */
package com.fentenor.superstore.mvvm.data.remote

import com.fentenor.superstore.mvvm.data.dto.storeSettlements.SettlementDetails
import retrofit2.Response

suspend fun getSettlementsDetailsResponse(service: GeneralService, hash: HashMap<String, String>): Response<SettlementDetails> {
    // Unlike the settlements and principal calls, no store id is taken out of the map here.
    return service.getSettlementsDetails(hash)
}
