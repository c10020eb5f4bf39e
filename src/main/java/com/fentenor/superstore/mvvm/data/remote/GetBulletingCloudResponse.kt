/*
 * Suspending helper that passes the java.util.HashMap params to GeneralService.getBulletingCloud.
 */
package com.fentenor.superstore.mvvm.data.remote

suspend fun getBulletingCloudResponse(service: GeneralService, params: java.util.HashMap<String, String>) = service.getBulletingCloud(params)
