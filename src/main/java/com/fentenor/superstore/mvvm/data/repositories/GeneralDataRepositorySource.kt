/*
 * Declares the operations a repository provides for profile, PIN, store, report, KYC session,
 * dashboard count and bulletin data, grouped by comments into API calls and RoomDB storage. Ten of
 * the twelve Flow-returning methods take a string-keyed HashMap of parameters, and every one of
 * them yields a Flow of Resource wrapping the loosely typed DynamicResponseAny, so callers collect
 * the flow and inspect the Resource rather than getting a value back directly. The save methods
 * return nothing.
 */
package com.fentenor.superstore.mvvm.data.repositories

import com.google.gson.JsonObject
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.dto.registration.UserInfo
import kotlinx.coroutines.flow.Flow

interface GeneralDataRepositorySource {




    //    ================= ALL GENERAL ============================



    // 3. API
    suspend fun getProfile(params: HashMap<String, String>): Flow<Resource<DynamicResponseAny>>

    suspend fun postPin(params: HashMap<String, String>): Flow<Resource<DynamicResponseAny>>

    /**
     * These two take a whole UserInfo object instead of a parameter map.
     */
    suspend fun updateProfile(userInfo: UserInfo): Flow<Resource<DynamicResponseAny>>
    suspend fun updateProfileStore(userInfo: UserInfo): Flow<Resource<DynamicResponseAny>>

    suspend fun generateReport(hashMap: HashMap<String, String>): Flow<Resource<DynamicResponseAny>>

    suspend fun getProfileApi(params: HashMap<String, String>): Flow<Resource<DynamicResponseAny>>
    suspend fun getStore(params: HashMap<String, String>): Flow<Resource<DynamicResponseAny>>


    suspend fun putKycSession(params: HashMap<String, String>): Flow<Resource<DynamicResponseAny>>
    suspend fun getKycSession(params: HashMap<String, String>): Flow<Resource<DynamicResponseAny>>


    // 4. RoomDB

    suspend fun saveDashboardCount(jobj: JsonObject, dbIdentifier: String)
    /**
     * Cloud and local counts share one signature, so callers collect either result the same way.
     */
    suspend fun getDataCloutCount(params: HashMap<String, String>): Flow<Resource<DynamicResponseAny>>
    suspend fun getDataLocalCount(hashMap: HashMap<String, String>): Flow<Resource<DynamicResponseAny>>


    suspend fun saveProfile(jobj: JsonObject)

    /**
     * Returns the map itself rather than a Flow, so the caller suspends until the settings are
     * read.
     */
    suspend fun getDashboardSettings(): HashMap<String, String>
    suspend fun saveDashboardSettings(settings: HashMap<String, String>)

    // ===================================================

    // BULLETIN

    // 3. API
    suspend fun getBulletinCloud(params: HashMap<String, String>): Flow<Resource<DynamicResponseAny>>

    // ===================================================
}
