/*
 * Suspending helper that passes the string map straight to GeneralService.getAuthActivation.
 */
package com.fentenor.superstore.mvvm.data.remote

suspend fun getAuthActivationResponse(service: GeneralService, hash: HashMap<String, String>) = service.getAuthActivation(hash)
