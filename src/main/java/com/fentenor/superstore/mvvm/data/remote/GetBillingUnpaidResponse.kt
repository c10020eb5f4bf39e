/*
 * Suspending helper that forwards a map of any-typed values to GeneralService.getBillingUnpaid.
 */
package com.fentenor.superstore.mvvm.data.remote

suspend fun getBillingUnpaidResponse(service: GeneralService, hash: HashMap<String, Any>) = service.getBillingUnpaid(hash)
