/*
 * Suspending helper that passes the string map straight to GeneralService.getAssetType.
 */
package com.fentenor.superstore.mvvm.data.remote

suspend fun getAssetTypeResponse(service: GeneralService, hash: HashMap<String, String>) = service.getAssetType(hash)
