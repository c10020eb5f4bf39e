/*
 * Suspending helper that passes the string map straight to GeneralService.getAsset.
 */
package com.fentenor.superstore.mvvm.data.remote

suspend fun getAssetResponse(service: GeneralService, hash: HashMap<String, String>) = service.getAsset(hash)
