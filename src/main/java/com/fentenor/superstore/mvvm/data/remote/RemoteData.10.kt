package com.fentenor.superstore.mvvm.data.remote

import com.google.gson.Gson
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.dto.inventoryFinancing.CreditApplicationFormData
import timber.log.Timber

/**
 * Wraps each GeneralService endpoint as a suspend call returning Resource. An Int from processCall
 * becomes DataError carrying that code; anything else is taken as the response body and returned
 * as Success.
 */
class RemoteData: RemoteDataSource{

    private val serviceGenerator = ServiceGenerator

    override suspend fun deleteTrustedDevice(hash: HashMap<String, String>): Resource<DynamicResponseAny> {
        // A new service instance is created on every call. The trusted-device and OTP endpoints go
        // through the FastApi builder, the rest through createService.
        val calls = serviceGenerator.createServiceFastApi(GeneralService::class.java)
        Timber.d("JSON >>> ${Gson().toJson(hash)}" )
        return when (val processCall = processCall {calls.deleteTrustedDevice(hash)}) {
            is Int -> {
                Resource.DataError(processCall)
            }
            else -> {
                // The cast assumes processCall yields only an Int or a DynamicResponseAny; any
                // other type throws ClassCastException here.
                val success = processCall as DynamicResponseAny
                // The FastApi endpoints read the flag from the key "action_flag", and it is copied
                // onto the response so the result carries the request's flag back. If the key is
                // absent, toString() on the null lookup stores the text "null", not a null value.
                success.actionFlag = hash["action_flag"].toString()
                Resource.Success(success)
            }
        }
    }

    override suspend fun getOTP(hash: HashMap<String, String>): Resource<DynamicResponseAny> {
        val calls = serviceGenerator.createServiceFastApi(GeneralService::class.java)
        Timber.d("JSON >>> ${Gson().toJson(hash)}" )
        return when (val processCall = processCall {calls.getOTP(hash)}) {
            is Int -> {
                Resource.DataError(processCall)
            }
            else -> {
                val success = processCall as DynamicResponseAny
                success.actionFlag = hash["action_flag"].toString()
                Resource.Success(success)
            }
        }
    }

    override suspend fun postTrustDevice(hash: HashMap<String, String>): Resource<DynamicResponseAny> {
        val calls = serviceGenerator.createServiceFastApi(GeneralService::class.java)
        Timber.d("JSON >>> ${Gson().toJson(hash)}" )
        return when (val processCall = processCall {calls.postTrustDevice(hash)}) {
            is Int -> {
                Resource.DataError(processCall)
            }
            else -> {
                val success = processCall as DynamicResponseAny
                success.actionFlag = hash["action_flag"].toString()
                Resource.Success(success)
            }
        }
    }

    override suspend fun agreefsp(hash: HashMap<String, String>): Resource<DynamicResponseAny> {
        val calls = serviceGenerator.createService(GeneralService::class.java)
        Timber.d("JSON >>> ${Gson().toJson(hash)}" )
        return when (val processCall = processCall {calls.agreefsp(hash)}) {
            is Int -> {
                Resource.DataError(processCall)
            }
            else -> {
                val success = processCall as DynamicResponseAny
                // Endpoints built with createService use the key "actionFlag" instead. A map keyed
                // with the other spelling leaves actionFlag as "null".
                success.actionFlag = hash["actionFlag"].toString()
                Resource.Success(success)
            }
        }
    }

    override suspend fun getfsp(hash: HashMap<String, String>): Resource<DynamicResponseAny> {
        val calls = serviceGenerator.createService(GeneralService::class.java)
        Timber.d("JSON >>> ${Gson().toJson(hash)}" )
        return when (val processCall = processCall {calls.getfsp(hash)}) {
            is Int -> {
                Resource.DataError(processCall)
            }
            else -> {
                val success = processCall as DynamicResponseAny
                success.actionFlag = hash["actionFlag"].toString()
                Resource.Success(success)
            }
        }
    }

    override suspend fun getCustomerInfo(hash: HashMap<String, String>): Resource<DynamicResponseAny> {
        val calls = serviceGenerator.createService(GeneralService::class.java)
        Timber.d("JSON >>> ${Gson().toJson(hash)}" )
        return when (val processCall = processCall {calls.getCustomerInfo(hash)}) {
            is Int -> {
                Resource.DataError(processCall)
            }
            else -> {
                val success = processCall as DynamicResponseAny
                success.actionFlag = hash["actionFlag"].toString()
                Resource.Success(success)
            }
        }
    }

    override suspend fun postCa(ca: CreditApplicationFormData): Resource<DynamicResponseAny> {
        val calls = serviceGenerator.createService(GeneralService::class.java)
        Timber.d("JSON >>> ${Gson().toJson(ca)}" )
        return when (val processCall = processCall {calls.postCa(ca)}) {
            is Int -> {
                Resource.DataError(processCall)
            }
            else -> {
                val success = processCall as DynamicResponseAny
                // The form data carries its own actionFlag, so the response is tagged from the
                // request object rather than from a map key.
                success.actionFlag = ca.actionFlag
                Resource.Success(success)
            }
        }
    }

    override suspend fun getCaTransaction(hash: HashMap<String, String>): Resource<DynamicResponseAny> {
        val calls = serviceGenerator.createService(GeneralService::class.java)
        Timber.d("JSON >>> ${Gson().toJson(hash)}" )
        return when (val processCall = processCall {calls.getCaTransaction(hash)}) {
            is Int -> {
                Resource.DataError(processCall)
            }
            else -> {
                val success = processCall as DynamicResponseAny
                success.actionFlag = hash["actionFlag"].toString()
                Resource.Success(success)
            }
        }
    }

    override suspend fun getCaTransactionList(hash: HashMap<String, String>): Resource<DynamicResponseAny> {
        val calls = serviceGenerator.createService(GeneralService::class.java)
        Timber.d("JSON >>> ${Gson().toJson(hash)}" )
        return when (val processCall = processCall {calls.getCaTransactionList(hash)}) {
            is Int -> {
                Resource.DataError(processCall)
            }
            else -> {
                val success = processCall as DynamicResponseAny
                success.actionFlag = hash["actionFlag"].toString()
                Resource.Success(success)
            }
        }
    }
}
