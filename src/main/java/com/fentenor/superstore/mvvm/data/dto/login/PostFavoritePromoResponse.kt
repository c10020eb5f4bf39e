/*
 * Suspending pass-through that hands a string map to GeneralService.postFavoritePromo unchanged.
 */
package com.fentenor.superstore.mvvm.data.dto.login

import com.fentenor.superstore.mvvm.data.remote.GeneralService

suspend fun postFavoritePromoResponse(service: GeneralService, hash: HashMap<String, String>) = service.postFavoritePromo(hash)
