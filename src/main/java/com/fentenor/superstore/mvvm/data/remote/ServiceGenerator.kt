package com.fentenor.superstore.mvvm.data.remote

import android.content.Context
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.squareup.moshi.Moshi
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * Header name and value kept together for JSON requests.
 */
private const val contentType = "Content-Type"
private const val contentTypeValue = "application/json"

private const val token = "token"
/**
 * Connect and read timeouts hold equal values but are independent.
 */
private const val timeoutConnect = 120
private const val timeoutRead = 120

/**
 * Builds the Retrofit services of the mvvm layer, one client per host. Base URLs
 * come from Constants (filled from the settings config); the session token is read from Cache.
 */
class ServiceGenerator @Inject constructor(@ApplicationContext private val context: Context) {

    private val moshi: Moshi = Moshi.Builder().build()

    private fun token(): String = Cache.getInstance(context).getString(Cache.CACHE_TOKEN)

    private fun jwt(): String = Cache.getInstance(context).getString("cache_token_jwt")

    private fun <S> build(baseUrl: String, serviceClass: Class<S>, headers: Map<String, String>, string: Boolean = false): S {
        val client = OkHttpClient.Builder()
            .connectTimeout(timeoutConnect.toLong(), TimeUnit.SECONDS)
            .readTimeout(timeoutRead.toLong(), TimeUnit.SECONDS)
            .addInterceptor { chain ->
                val request = chain.request().newBuilder()
                headers.forEach { (name, value) -> if (value.isNotEmpty()) request.header(name, value) }
                chain.proceed(request.build())
            }
            .build()
        val builder = Retrofit.Builder().baseUrl(baseUrl).client(client)
        if (string) builder.addConverterFactory(ScalarsConverterFactory.create())
        return builder.addConverterFactory(MoshiConverterFactory.create(moshi)).build().create(serviceClass)
    }

    private fun json(): Map<String, String> = mapOf(contentType to contentTypeValue)

    private fun withToken(): Map<String, String> = mapOf(contentType to contentTypeValue, token to token())

    private fun bearer(): Map<String, String> = mapOf(contentType to contentTypeValue, "Authorization" to "Bearer " + jwt())

    /** Main backend. */
    fun <S> createService(serviceClass: Class<S>): S = build(Constants.getDevelopmentUrl(), serviceClass, withToken())

    /** Main backend, for the calls that are made only with a session. */
    fun <S> createServiceWithToken(serviceClass: Class<S>): S = build(Constants.getDevelopmentUrl(), serviceClass, withToken())

    /** Fast API. */
    fun <S> createServiceFastApi(serviceClass: Class<S>): S = build(Constants.getFastApiUrl(), serviceClass, withToken())

    /** Config / access-code host. */
    fun <S> createServiceRegister(serviceClass: Class<S>): S = build(Constants.getConfigUrl(), serviceClass, json())

    /** B2C host. */
    fun <S> createServiceB2C(serviceClass: Class<S>): S = build(Constants.getB2cUrl(), serviceClass, withToken())

    /** Wallet authenticator: the signed JWT as a bearer token. */
    fun <S> createServiceWalletAuthenticator(serviceClass: Class<S>): S = build(Constants.getWalletApiUrl(), serviceClass, bearer())

    /** Wallet API. */
    fun <S> createServiceWalletApi(serviceClass: Class<S>): S = build(Constants.getWalletApiUrl(), serviceClass, bearer())

    /** KYC host, served beside the main backend. */
    fun <S> createServiceKYC(serviceClass: Class<S>): S = build(Constants.getDevelopmentUrl(), serviceClass, withToken())

    /** FSP lender host, served beside the main backend. */
    fun <S> createServiceFSP(serviceClass: Class<S>): S = build(Constants.getDevelopmentUrl(), serviceClass, withToken())

    /** Uploads to absolute (presigned) URLs: no default headers. */
    fun <S> createServiceNoHeader(serviceClass: Class<S>): S = build(Constants.getDevelopmentUrl(), serviceClass, emptyMap())

    /** Uploads to absolute (presigned) URLs whose reply is read as plain text. */
    fun <S> createServiceString(serviceClass: Class<S>): S = build(Constants.getDevelopmentUrl(), serviceClass, emptyMap(), true)
}
