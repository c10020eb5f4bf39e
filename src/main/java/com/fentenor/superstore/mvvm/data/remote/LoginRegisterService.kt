/*
 * Declares the Retrofit calls for login, config lookup and store, customer and user registration.
 * Each suspend method returns a raw Response whose status the caller checks. Login, config and
 * store lookups return typed bodies, and the other calls return the DynamicResponse envelope.
 */
package com.fentenor.superstore.mvvm.data.remote

import com.fentenor.superstore.mvvm.data.dto.DynamicResponse
import com.fentenor.superstore.mvvm.data.dto.SettingsConfigStringResponse
import com.fentenor.superstore.mvvm.data.dto.StoreInfoResponse
import com.fentenor.superstore.mvvm.data.dto.login.LoginResponse
import com.fentenor.superstore.mvvm.data.dto.login.StoreInfo
import com.fentenor.superstore.mvvm.data.dto.registration.UserInfo
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.QueryMap

interface LoginRegisterService {

    @POST("/shepherd/mobileuserlogin")
    suspend fun login(@Body params: Map<String, String>): Response<LoginResponse>

    @GET("/apiconfig")
    suspend fun getCompanyCode(@QueryMap params: Map<String, String>): Response<SettingsConfigStringResponse>

    @GET("/shepherd/store")
    suspend fun fetchStoreInfo(@QueryMap params: Map<String, Any>): Response<StoreInfoResponse>

    @POST("/shepherd/customer")
    suspend fun submitCustomerInfo(@Body params: StoreInfo): Response<DynamicResponse>

    @POST("/shepherd/store")
    suspend fun submitStoreInfo(@Body params: StoreInfo): Response<DynamicResponse>

    @GET("/shepherd/registration")
    suspend fun verifyKeyCode(@QueryMap params: Map<String, String>): Response<DynamicResponse>

    /**
     * This overloads submitStoreInfo by body type. A StoreInfo argument selects the POST to
     * /shepherd/store, and a UserInfo argument selects this POST to /shepherd/user.
     */
    @POST("/shepherd/user")
    suspend fun submitStoreInfo(@Body params: UserInfo): Response<DynamicResponse>

    @PUT("/shepherd/sendtemppassword")
    suspend fun sendEmailReset(@QueryMap params: Map<String, String>): Response<LoginResponse>
}
