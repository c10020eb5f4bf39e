/*
 * Sends dashboard, profile, KYC, store, PIN and report requests either to the local source or to
 * the remote one, and returns each fetched result as a Flow that emits one Resource. Saves and
 * dashboard settings skip the Flow and call the local source directly. A caller can fetch through
 * a Flow, then store the payload with the matching save method.
 */
package com.fentenor.superstore.mvvm.data.repositories

import com.google.gson.JsonObject
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.dto.registration.UserInfo
import com.fentenor.superstore.mvvm.data.local.LocalData
import com.fentenor.superstore.mvvm.data.remote.RemoteData
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

/**
 * Holds no data of its own; all reads and writes go to the two injected sources.
 */
class GeneralDataRepository @Inject constructor (
    private val remoteRepo: RemoteData,
    private val localRepo: LocalData,
    private val ioDispatcher: CoroutineContext
) : GeneralDataRepositorySource {

    /**
     * The flow is cold, so the local read runs only when a collector starts and runs again for
     * each new collection.
     */
    override suspend fun getDataLocalCount(params: HashMap<String, String>): Flow<Resource<DynamicResponseAny>> = flow {
        emit(localRepo.getDataLocalCount(params))
    }

    /**
     * Not wrapped in a Flow, so callers get the map as soon as this suspend call returns.
     */
    override suspend fun getDashboardSettings(): HashMap<String, String> = localRepo.getDashboardSettings()

    /**
     * Same one-emission pattern, but the count comes from the remote source.
     */
    override suspend fun getDataCloutCount(params: HashMap<String, String>): Flow<Resource<DynamicResponseAny>> = flow {
        emit(remoteRepo.getDataCloudCount(params))
    }

    override suspend fun getBulletinCloud(params: HashMap<String, String>): Flow<Resource<DynamicResponseAny>> = flow {
        emit(remoteRepo.getBulletingCloud(params))
    }

    override suspend fun generateReport(hashMap: HashMap<String, String>): Flow<Resource<DynamicResponseAny>> = flow {
        emit(remoteRepo.generateEodSelectaReport(hashMap))
    }

    /**
     * Reads the profile from local storage, while getProfileApi below fetches it remotely.
     */
    override suspend fun getProfile(params: HashMap<String, String>): Flow<Resource<DynamicResponseAny>> = flow {
        emit(localRepo.getProfile(params))
    }

    override suspend fun getProfileApi(params: HashMap<String, String>): Flow<Resource<DynamicResponseAny>> = flow {
        emit(remoteRepo.getProfile(params))
    }

    override suspend fun getKycSession(params: HashMap<String, String>): Flow<Resource<DynamicResponseAny>> = flow {
        emit(remoteRepo.getKycSession(params))
    }

    override suspend fun putKycSession(params: HashMap<String, String>): Flow<Resource<DynamicResponseAny>> = flow {
        emit(remoteRepo.putKycSession(params))
    }

    override suspend fun getStore(params: HashMap<String, String>): Flow<Resource<DynamicResponseAny>> = flow {
        emit(remoteRepo.getStore(params))
    }

    /**
     * Passes the payload and its dbIdentifier to local storage without emitting anything.
     */
    override suspend fun saveDashboardCount(jobj: JsonObject, dbIdentifier: String) {
        localRepo.saveDashboardCount(jobj, dbIdentifier)
    }

    override suspend fun saveDashboardSettings(settings: HashMap<String, String>) {
        localRepo.saveDashboardSettings(settings)
    }

    override suspend fun saveProfile(jobj: JsonObject) {
        localRepo.saveProfile(jobj)
    }

    override suspend fun postPin(params: HashMap<String, String>): Flow<Resource<DynamicResponseAny>> = flow {
        emit(remoteRepo.postPin(params))
    }

    /**
     * Sends the whole UserInfo to the remote source, and updateProfileStore below uses a separate
     * remote call.
     */
    override suspend fun updateProfile(userInfo: UserInfo): Flow<Resource<DynamicResponseAny>> = flow{
        emit(remoteRepo.updateProfile(userInfo))
    }

    override suspend fun updateProfileStore(userInfo: UserInfo): Flow<Resource<DynamicResponseAny>> = flow{
        emit(remoteRepo.updateProfileStore(userInfo))
    }
}
