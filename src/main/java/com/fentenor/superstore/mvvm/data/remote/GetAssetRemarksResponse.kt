/*
 * Suspending helper that passes the string map straight to GeneralService.getAssetRemarks.
 */
package com.fentenor.superstore.mvvm.data.remote

suspend fun getAssetRemarksResponse(service: GeneralService, hash: HashMap<String, String>) = service.getAssetRemarks(hash)
