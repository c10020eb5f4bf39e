/*
 * Suspending pass-through that hands the map to GeneralService.getFsp unchanged.
 */
package com.fentenor.superstore.mvvm.data.dto.login

import com.fentenor.superstore.mvvm.data.remote.GeneralService

suspend fun getfspResponse(service: GeneralService, hash: HashMap<String, String>) = service.getFsp(hash)
