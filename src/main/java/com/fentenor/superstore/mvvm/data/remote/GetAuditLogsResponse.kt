/*
 * Suspending helper that passes the string map straight to GeneralService.getAuditLogs.
 */
package com.fentenor.superstore.mvvm.data.remote

suspend fun getAuditLogsResponse(service: GeneralService, hash: HashMap<String, String>) = service.getAuditLogs(hash)
