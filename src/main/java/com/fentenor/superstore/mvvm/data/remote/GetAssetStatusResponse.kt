/*
 * Suspending helper that passes the string map straight to GeneralService.getAssetStatus.
 */
package com.fentenor.superstore.mvvm.data.remote

suspend fun getAssetStatusResponse(service: GeneralService, hash: HashMap<String, String>) = service.getAssetStatus(hash)
