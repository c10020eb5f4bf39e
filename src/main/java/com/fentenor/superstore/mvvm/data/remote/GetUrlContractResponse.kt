/*
 * Takes a HashMap<String, *>, so any String-keyed map fits, and forwards it to getUrlContract,
 * returning the Response unchecked.
 */
package com.fentenor.superstore.mvvm.data.remote

import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import retrofit2.Response

suspend fun getUrlContractResponse(
    service: GeneralService,
    hash: HashMap<String, *>
): Response<DynamicResponseAny> {
    return service.getUrlContract(hash)
}
