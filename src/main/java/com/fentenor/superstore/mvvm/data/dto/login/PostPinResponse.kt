/*
 * Suspending pass-through that hands a string map to GeneralService.postPin unchanged.
 */
package com.fentenor.superstore.mvvm.data.dto.login

import com.fentenor.superstore.mvvm.data.remote.GeneralService

suspend fun postPinResponse(service: GeneralService, hash: HashMap<String, String>) = service.postPin(hash)
