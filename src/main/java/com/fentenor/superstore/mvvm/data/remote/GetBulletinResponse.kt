/*
 * Suspending helper that passes the string map straight to GeneralService.getBulletin.
 */
package com.fentenor.superstore.mvvm.data.remote

suspend fun getBulletinResponse(service: GeneralService, hash: HashMap<String, String>) = service.getBulletin(hash)
