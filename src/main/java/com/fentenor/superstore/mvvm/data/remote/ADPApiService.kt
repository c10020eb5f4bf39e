/*
 * Declares Retrofit suspend GET calls for six lookup resources under the /shepherd path. Each call
 * passes caller-built query parameters and returns the raw Response. Callers must check
 * isSuccessful and read body() themselves, because an error status does not throw.
 */
package com.fentenor.superstore.mvvm.data.remote

import com.fentenor.superstore.mvvm.data.dto.DynamicResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface ADPApiService {

    /**
     * The leading slash resolves against the host root of the base URL, so any path segment in the
     * base URL is dropped for every call here.
     */
    @GET("/shepherd/principal")
    suspend fun getPrincipal(@QueryMap params: Map<String, String>): Response<DynamicResponse>

    @GET("/shepherd/market")
    suspend fun getMarket(@QueryMap params: Map<String, String>): Response<DynamicResponse>

    @GET("/shepherd/channel")
    suspend fun getChannel(@QueryMap params: Map<String, String>): Response<DynamicResponse>

    @GET("/shepherd/distributor")
    suspend fun getDistributor(@QueryMap params: Map<String, String>): Response<DynamicResponse>

    @GET("/shepherd/area")
    suspend fun getArea(@QueryMap params: Map<String, String>): Response<DynamicResponse>

    @GET("/shepherd/landmark")
    suspend fun getLandmark(@QueryMap params: Map<String, String>): Response<DynamicResponse>

}
