package com.fentenor.superstore.mvvm.data.remote

import com.google.gson.Gson
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponse
import com.fentenor.superstore.mvvm.data.dto.login.LoginResponse
import timber.log.Timber

/**
 * Remote source for the login and lookup endpoints. The constructor is private, so no code outside
 * this class can construct it directly. Each call returns Resource.DataError with processCall's
 * Int code on failure, or Resource.Success with the body.
 */
class RemoteData private constructor(private val serviceGenerator: ServiceGenerator) :
    RemoteDataSource {
    override suspend fun login(params: HashMap<String, String>): Resource<LoginResponse> {
        // A service is created on every call; nothing is cached in this class.
        val service = serviceGenerator.createService(LoginRegisterService::class.java)
        // processCall yields an Int error code on failure, otherwise the response body
        return when (val responseStatus = processCall { service.login(params) }) {
            is Int -> {
                // The error code from processCall is passed on unchanged.
                Resource.DataError(responseStatus)
            }
            else -> {
                // Any non-Int result from processCall is taken to be this call's body.
                val response = responseStatus as LoginResponse
                response.run {
                    // Kotlin's Any?.toString() turns a missing key into the text "null" rather
                    // than null. Both fields therefore always hold a String after a successful
                    // login.
                    plain_password = params["plain_password"].toString()
                    actionFlag = params["actionFlag"].toString()
                }
                Resource.Success(response)
            }
        }
    }

    override suspend fun verifyKeyCode(params: HashMap<String, String>): Resource<DynamicResponse> {
        val service = serviceGenerator.createService(LoginRegisterService::class.java)
        // Logs the whole request map as JSON at debug level before the call is made.
        Timber.d("JSON >>> " + Gson().toJson(params))
        return when (val responseStatus = processCall { service.verifyKeyCode(params) }) {
            is Int -> {
                Resource.DataError(responseStatus)
            }
            else -> {
                val response = responseStatus as DynamicResponse
                // Unlike the other calls, this assigns the raw map value, so a missing
                // "actionFlag" key leaves actionFlag null instead of "null".
                response.actionFlag = params["actionFlag"]
                Resource.Success(response)
            }
        }
    }

    override suspend fun getPrincipal(params: HashMap<String, String>): Resource<DynamicResponse> {
        val service = serviceGenerator.createService(ADPApiService::class.java)
        Timber.d("JSON >>> " + Gson().toJson(params))
        return when (val responseStatus = processCall { service.getPrincipal(params) }) {
            is Int -> {
                Resource.DataError(responseStatus)
            }
            else -> {
                val response = responseStatus as DynamicResponse
                // Echoes the request's actionFlag onto the response so it travels with the result.
                // A missing key yields the text "null".
                response.actionFlag = params["actionFlag"].toString()
                Resource.Success(response)
            }
        }
    }

    override suspend fun getArea(params: HashMap<String, String>): Resource<DynamicResponse> {
        val service = serviceGenerator.createService(ADPApiService::class.java)
        Timber.d("JSON >>> " + Gson().toJson(params))
        return when (val responseStatus = processCall { service.getArea(params) }) {
            is Int -> {
                Resource.DataError(responseStatus)
            }
            else -> {
                val response = responseStatus as DynamicResponse
                response.actionFlag = params["actionFlag"].toString()
                Resource.Success(response)
            }
        }
    }

    override suspend fun getDistributor(params: HashMap<String, String>): Resource<DynamicResponse> {
        val service = serviceGenerator.createService(ADPApiService::class.java)
        Timber.d("JSON >>> " + Gson().toJson(params))
        return when (val responseStatus = processCall { service.getDistributor(params) }) {
            is Int -> {
                Resource.DataError(responseStatus)
            }
            else -> {
                val response = responseStatus as DynamicResponse
                response.actionFlag = params["actionFlag"].toString()
                Resource.Success(response)
            }
        }
    }

    override suspend fun getMarket(params: HashMap<String, String>): Resource<DynamicResponse> {
        val service = serviceGenerator.createService(ADPApiService::class.java)
        Timber.d("JSON >>> " + Gson().toJson(params))
        return when (val responseStatus = processCall { service.getMarket(params) }) {
            is Int -> {
                Resource.DataError(responseStatus)
            }
            else -> {
                val response = responseStatus as DynamicResponse
                response.actionFlag = params["actionFlag"].toString()
                Resource.Success(response)
            }
        }
    }

    override suspend fun getChannel(params: HashMap<String, String>): Resource<DynamicResponse> {
        val service = serviceGenerator.createService(ADPApiService::class.java)
        Timber.d("JSON >>> " + Gson().toJson(params))
        return when (val responseStatus = processCall { service.getChannel(params) }) {
            is Int -> {
                Resource.DataError(responseStatus)
            }
            else -> {
                val response = responseStatus as DynamicResponse
                response.actionFlag = params["actionFlag"].toString()
                Resource.Success(response)
            }
        }
    }

    override suspend fun getLandmark(params: HashMap<String, String>): Resource<DynamicResponse> {
        val service = serviceGenerator.createService(ADPApiService::class.java)
        Timber.d("JSON >>> " + Gson().toJson(params))
        return when (val responseStatus = processCall { service.getLandmark(params) }) {
            is Int -> {
                Resource.DataError(responseStatus)
            }
            else -> {
                val response = responseStatus as DynamicResponse
                response.actionFlag = params["actionFlag"].toString()
                Resource.Success(response)
            }
        }
    }

    override suspend fun sendEmailResetPass(params: HashMap<String, String>): Resource<LoginResponse> {
        // The reset request goes through the login service and is read back as a LoginResponse.
        val service = serviceGenerator.createService(LoginRegisterService::class.java)
        Timber.d("JSON >>> " + Gson().toJson(params))
        return when (val responseStatus = processCall { service.sendEmailResetPass(params) }) {
            is Int -> {
                Resource.DataError(responseStatus)
            }
            else -> {
                val response = responseStatus as LoginResponse
                response.actionFlag = params["actionFlag"].toString()
                Resource.Success(response)
            }
        }
    }

}
