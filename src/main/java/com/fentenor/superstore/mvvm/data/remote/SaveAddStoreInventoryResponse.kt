/*
 * Passes the map, whose values must be non-null but may be any type, to saveAddStoreInventory and
 * returns its Response.
 */
package com.fentenor.superstore.mvvm.data.remote

import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import retrofit2.Response

suspend fun saveAddStoreInventoryResponse(
    logRegService: GeneralService,
    hash: HashMap<String, Any>
): Response<DynamicResponseAny> = logRegService.saveAddStoreInventory(hash)
