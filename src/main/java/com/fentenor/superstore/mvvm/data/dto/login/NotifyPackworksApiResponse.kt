/*
 * Suspending pass-through to the service, whose map values may be any type.
 */
package com.fentenor.superstore.mvvm.data.dto.login

import com.fentenor.superstore.mvvm.data.remote.GeneralService

suspend fun notifyPackworksApiResponse(service: GeneralService, hash: HashMap<String, *>) = service.notifyPackworksApi(hash)
