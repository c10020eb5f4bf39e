/*
 * Declares promo, bulletin, consent and favourite data calls, each a suspend function returning a
 * Flow of Resource. All but getAccountNumber take a HashMap<String, String> of parameters and
 * yield DynamicResponseAny.
 */
package com.fentenor.superstore.mvvm.data.repositories.kabisigPromo

import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny

import java.util.HashMap

import kotlinx.coroutines.flow.Flow

interface KabisigPromoDataRepositorySource {
    /**
     * Takes a bare store_id string and yields a string map instead of DynamicResponseAny;
     * getAccountNumberPDApi below takes a parameter map instead.
     */
    suspend fun getAccountNumber(store_id : String) : Flow<Resource<HashMap<String, String>>>
    suspend fun getAccountNumberPDApi(hash: HashMap<String, String>) : Flow<Resource<DynamicResponseAny>>
    suspend fun getKabisigPromo(hash: HashMap<String, String>) : Flow<Resource<DynamicResponseAny>>
    suspend fun getBulletin(hash: HashMap<String, String>) : Flow<Resource<DynamicResponseAny>>
    suspend fun getPromoSelecta(hash: HashMap<String, String>) : Flow<Resource<DynamicResponseAny>>
    suspend fun postConsent(hash: HashMap<String, String>) : Flow<Resource<DynamicResponseAny>>

    /**
     * Favourite bulletins and favourite promos each come as a get/post pair with identical
     * signatures.
     */
    suspend fun getFavoriteBulletin(hash: HashMap<String, String>) : Flow<Resource<DynamicResponseAny>>
    suspend fun postFavoriteBulletin(hash: HashMap<String, String>) : Flow<Resource<DynamicResponseAny>>

    suspend fun getFavoritePromo(hash: HashMap<String, String>) : Flow<Resource<DynamicResponseAny>>
    suspend fun postFavoritePromo(hash: HashMap<String, String>) : Flow<Resource<DynamicResponseAny>>
}
