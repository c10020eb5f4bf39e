/*
 * Suspending helper that passes the string map straight to GeneralService.getAssetReport.
 */
package com.fentenor.superstore.mvvm.data.remote

suspend fun getAssetReportResponse(service: GeneralService, hash: HashMap<String, String>) = service.getAssetReport(hash)
