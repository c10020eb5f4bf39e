/*
 * Connects login, registration and store-setup callers to a remote and a local data source. Each
 * method wraps exactly one source call in a cold flow, so nothing reaches either source until the
 * returned flow is collected. Each flow then emits a single value and completes. Remote calls emit
 * Resource wrappers, while the two local save calls emit their result unwrapped.
 */
package com.fentenor.superstore.mvvm.data.repositories.loginregister

import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponse
import com.fentenor.superstore.mvvm.data.dto.SettingsConfigResponse
import com.fentenor.superstore.mvvm.data.dto.StoreInfoResponse
import com.fentenor.superstore.mvvm.data.dto.login.LoginResponse
import com.fentenor.superstore.mvvm.data.dto.login.StoreInfo
import com.fentenor.superstore.mvvm.data.dto.registration.UserInfo
import com.fentenor.superstore.mvvm.data.local.LocalData
import com.fentenor.superstore.mvvm.data.remote.RemoteData

import java.util.HashMap

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import kotlin.coroutines.CoroutineContext

/**
 * Holds no state beyond the two sources, and no method here shares data with another, so calls may
 * be made in any order.
 */
class LoginRegisterDataRepository @Inject constructor (
    private val remoteRepo: RemoteData,
    private val localRepo: LocalData,
    private val ioDispatcher: CoroutineContext
) : LoginRegisterDataRepositorySource {
    /**
     * Reads addresses from the local source rather than the remote one, and unlike the other
     * methods it is not an override of the source interface.
     */
    suspend fun getAddressList(params: HashMap<String, String>): Flow<Resource<DynamicResponse>> = flow {
        emit(localRepo.getAddressList(params))
    }

    override suspend fun submitStoreInfo(hashMap: StoreInfo): Flow<Resource<DynamicResponse>> = flow {
        emit(remoteRepo.submitStoreInfo(hashMap))
    }

    override suspend fun submitCustomerInfo(hashMap: StoreInfo): Flow<Resource<DynamicResponse>> = flow {
        emit(remoteRepo.submitCustomerInfo(hashMap))
    }

    override suspend fun fetchStoreInfo(hashMap: HashMap<String, Any>): Flow<Resource<StoreInfoResponse>> = flow {
        emit(remoteRepo.fetchStoreInfo(hashMap))
    }

    /**
     * Emits whatever the local save returns instead of a Resource, so callers see no loading or
     * error state; an exception from the save reaches the collector because no catch is applied.
     */
    override suspend fun insertStoreInfo(it: StoreInfoResponse): Flow<StoreInfoResponse> = flow {
        emit(localRepo.saveStoreInfo(it))
    }

    override suspend fun submitUserInfo(userInfo: UserInfo): Flow<Resource<DynamicResponse>> = flow {
        emit(remoteRepo.submitUserInfo(userInfo))
    }

    /**
     * actionFlag is passed to the local source unchanged, and its meaning is decided there.
     */
    override suspend fun getStoreInfo(actionFlag: String): Flow<Resource<StoreInfoResponse>> = flow {
        emit(localRepo.getStoreInfo(actionFlag))
    }

    override suspend fun getCompanyCode(hashMap: HashMap<String, String>): Flow<Resource<SettingsConfigResponse>> = flow {
        emit(remoteRepo.getCompanyCode(hashMap))
    }

    override suspend fun saveCompanyCode(setting: SettingsConfigResponse): Flow<SettingsConfigResponse> = flow {
        emit(localRepo.saveCompanyCode(setting))
    }

    /**
     * The params map goes to the remote source as given; no key is added or checked here, so an
     * empty map is forwarded too.
     */
    override suspend fun login(params: HashMap<String, String>): Flow<Resource<LoginResponse>> = flow {
        emit(remoteRepo.login(params))
    }

    override suspend fun verifyKeyCode(params: HashMap<String, String>): Flow<Resource<DynamicResponse>> = flow {
        emit(remoteRepo.verifyKeyCode(params))
    }

    override suspend fun sendEmailResetPass(params: HashMap<String, String>): Flow<Resource<LoginResponse>> = flow {
        emit(remoteRepo.sendEmailResetPass(params))
    }


}
