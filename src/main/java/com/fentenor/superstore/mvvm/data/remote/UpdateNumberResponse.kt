/*
 * Routes a settlement account number to the add or update endpoint based on its type field.
 */
package com.fentenor.superstore.mvvm.data.remote

import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.dto.storeSettlements.SettlementsAccountNumbers
import retrofit2.Response

internal suspend fun updateNumberResponse(
    hash: SettlementsAccountNumbers,
    logRegService: GeneralService
): Response<DynamicResponseAny> {
    // Only an exact match adds; any other type value updates.
    return if (hash.type == "added new account") logRegService.addNumber(hash)
    else logRegService.updateNumber(hash)
}
