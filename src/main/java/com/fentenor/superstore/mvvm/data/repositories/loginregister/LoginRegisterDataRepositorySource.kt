/*
 * Declares the login and registration data contract as suspend functions that each return a Flow
 * for callers to collect. Most results are wrapped in Resource, and the calls cover store info,
 * login, password-reset email, company-code settings, and the submission or verification of user,
 * store and customer details.
 */
package com.fentenor.superstore.mvvm.data.repositories.loginregister

import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponse
import com.fentenor.superstore.mvvm.data.dto.SettingsConfigResponse
import com.fentenor.superstore.mvvm.data.dto.StoreInfoResponse
import com.fentenor.superstore.mvvm.data.dto.login.LoginResponse
import com.fentenor.superstore.mvvm.data.dto.login.StoreInfo
import com.fentenor.superstore.mvvm.data.dto.registration.UserInfo

import kotlinx.coroutines.flow.Flow

interface LoginRegisterDataRepositorySource {

    suspend fun getStoreInfo(actionFlag: String): Flow<Resource<StoreInfoResponse>>

    suspend fun login(params: HashMap<String, String>): Flow<Resource<LoginResponse>>

    suspend fun sendEmailResetPass(params: HashMap<String, String>): Flow<Resource<LoginResponse>>

    /**
     * This call emits the bare settings object with no Resource wrapper, as does insertStoreInfo,
     * so collectors get no Resource status around the result.
     */
    suspend fun saveCompanyCode(setting: SettingsConfigResponse): Flow<SettingsConfigResponse>

    suspend fun getCompanyCode(params: HashMap<String, String>): Flow<Resource<SettingsConfigResponse>>

    /**
     * It takes HashMap<String, Any> rather than String values, so non-string parameters can be
     * passed.
     */
    suspend fun fetchStoreInfo(params: HashMap<String, Any>): Flow<Resource<StoreInfoResponse>>

    suspend fun submitUserInfo(hash: UserInfo): Flow<Resource<DynamicResponse>>

    suspend fun insertStoreInfo(storeInfoResponse: StoreInfoResponse): Flow<StoreInfoResponse>

    suspend fun submitStoreInfo(hash: StoreInfo): Flow<Resource<DynamicResponse>>

    suspend fun submitCustomerInfo(hash: StoreInfo): Flow<Resource<DynamicResponse>>

    suspend fun verifyKeyCode(hash: HashMap<String, String>): Flow<Resource<DynamicResponse>>
}
