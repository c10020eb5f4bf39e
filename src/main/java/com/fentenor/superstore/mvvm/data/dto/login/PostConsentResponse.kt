/*
 * Suspending pass-through that hands a string map to GeneralService.postConsent unchanged.
 */
package com.fentenor.superstore.mvvm.data.dto.login

import com.fentenor.superstore.mvvm.data.remote.GeneralService

suspend fun postConsentResponse(service: GeneralService, hash: HashMap<String, String>) = service.postConsent(hash)
