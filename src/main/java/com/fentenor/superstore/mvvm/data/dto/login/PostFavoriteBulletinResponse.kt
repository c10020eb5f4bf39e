/*
 * Suspending pass-through that hands a string map to GeneralService.postFavoriteBulletin
 * unchanged.
 */
package com.fentenor.superstore.mvvm.data.dto.login

import com.fentenor.superstore.mvvm.data.remote.GeneralService

suspend fun postFavoriteBulletinResponse(service: GeneralService, hash: HashMap<String, String>) = service.postFavoriteBulletin(hash)
