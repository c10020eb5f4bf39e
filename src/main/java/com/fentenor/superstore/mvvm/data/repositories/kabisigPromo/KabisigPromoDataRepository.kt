/*
 * Exposes the promo, bulletin, favorite, consent and account-number calls as cold Kotlin flows.
 * Each method builds a flow that, when collected, makes one data-source call and emits its
 * Resource result once, then completes. Nothing runs until collection, and each new collection
 * repeats the call. All methods except getAccountNumber pass the caller's map to the remote
 * source; getAccountNumber reads the local source by store id. No state is kept between calls.
 */
package com.fentenor.superstore.mvvm.data.repositories.kabisigPromo

import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.local.LocalData
import com.fentenor.superstore.mvvm.data.remote.RemoteData
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Both sources come in through the injected constructor, so callers never build them directly.
 */
class KabisigPromoDataRepository @Inject constructor(private val remoteRepo : RemoteData, private  val localRepo: LocalData) :
    KabisigPromoDataRepositorySource {

    override suspend fun getKabisigPromo(hash: HashMap<String, String>):
            Flow<Resource<DynamicResponseAny>> {
        // The remote call runs inside the collector's coroutine, not when getKabisigPromo returns,
        // so a failure surfaces only on collection.
        return flow {
            emit(remoteRepo.getKabisigPromo(hash))
        }
    }

    override suspend fun getBulletin(hash: HashMap<String, String>):
            Flow<Resource<DynamicResponseAny>> {
        return flow {
            emit(remoteRepo.getBulletin(hash))
        }
    }

    override suspend fun getPromoSelecta(hash: HashMap<String, String>):
            Flow<Resource<DynamicResponseAny>> {
        return flow {
            emit(remoteRepo.getPromoSelecta(hash))
        }
    }

    override suspend fun getFavoritePromo(hash: HashMap<String, String>):
            Flow<Resource<DynamicResponseAny>> {
        return flow {
            emit(remoteRepo.getFavoritePromo(hash))
        }
    }

    override suspend fun getFavoriteBulletin(hash: HashMap<String, String>):
            Flow<Resource<DynamicResponseAny>> {
        return flow {
            emit(remoteRepo.getFavoriteBulletin(hash))
        }
    }

    override suspend fun postFavoritePromo(hash: HashMap<String, String>):
            Flow<Resource<DynamicResponseAny>> {
        return flow {
            emit(remoteRepo.postFavoritePromo(hash))
        }
    }

    override suspend fun postFavoriteBulletin(hash: HashMap<String, String>):
            Flow<Resource<DynamicResponseAny>> {
        return flow {
            emit(remoteRepo.postFavoriteBulletin(hash))
        }
    }

    override suspend fun postConsent(hash: HashMap<String, String>):
            Flow<Resource<DynamicResponseAny>> {
        return flow {
            emit(remoteRepo.postConsent(hash))
        }
    }

    /**
     * This is the one local read, and it yields a plain string map instead of DynamicResponseAny.
     */
    override suspend fun getAccountNumber(store_id: String):
            Flow<Resource<HashMap<String, String>>> {
        return flow {
            emit(localRepo.getAccountNumber(store_id))
        }
    }

    /**
     * This is the remote counterpart of getAccountNumber: it sends the whole map to the remote
     * source rather than a store id to the local one.
     */
    override suspend fun getAccountNumberPDApi(hash: HashMap<String, String>):
            Flow<Resource<DynamicResponseAny>> {
        return flow {
            emit(remoteRepo.getAccountNumber(hash))
        }
    }
}
