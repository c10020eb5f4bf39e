package com.fentenor.superstore.mvvm.data.remote

import com.google.gson.Gson
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.dto.storeSettlements.PrincipalBreakdown
import timber.log.Timber

// Each call builds a service, logs its request and runs the service call through processCall,
// which yields either the response body or an Int error code.
class RemoteData(private val serviceGenerator: ServiceGenerator) : RemoteDataSource {

    override suspend fun getBulletin(hMap: HashMap<String, String>): Resource<DynamicResponseAny> {

        val mService = serviceGenerator.createServiceFastApi(GeneralService::class.java)

        Timber.d("JSON >>> ${Gson().toJson(hMap)}")

        val response = processCall { mService.getBulletin(hMap) }
        if (response is Int) {
            return Resource.DataError(errorCode = response)
        }
        // Any non-Int result is assumed to be DynamicResponseAny. A body of another type would
        // throw ClassCastException here.
        val result = response as DynamicResponseAny
        // The request's action flag is copied onto the response so the receiver can tell which
        // action it answers. It is null when the key is absent.
        result.actionFlag = hMap["action_flag"]

        return Resource.Success(data = result)
    }

    override suspend fun getFavoritePromo(hMap: HashMap<String, String>): Resource<DynamicResponseAny> {

        val mService = serviceGenerator.createServiceFastApi(GeneralService::class.java)

        Timber.d("JSON >>> ${Gson().toJson(hMap)}")

        val response = processCall { mService.getFavoritePromo(hMap) }
        if (response is Int) {
            return Resource.DataError(errorCode = response)
        }
        Timber.d("ASAN KA")
        val result = response as DynamicResponseAny
        result.actionFlag = hMap["action_flag"]

        return Resource.Success(data = result)
    }

    override suspend fun getFavoriteBulletin(hMap: HashMap<String, String>): Resource<DynamicResponseAny> {

        val mService = serviceGenerator.createServiceFastApi(GeneralService::class.java)

        Timber.d("JSON >>> ${Gson().toJson(hMap)}")

        val response = processCall { mService.getFavoriteBulletin(hMap) }
        if (response is Int) {
            return Resource.DataError(errorCode = response)
        }
        Timber.d("ASAN KA")
        val result = response as DynamicResponseAny
        result.actionFlag = hMap["action_flag"]

        return Resource.Success(data = result)
    }

    override suspend fun postFavoritePromo(hMap: HashMap<String, String>): Resource<DynamicResponseAny> {

        // The post calls build their service with createService, while the read calls use
        // createServiceFastApi.
        val mService = serviceGenerator.createService(GeneralService::class.java)

        Timber.d("JSON >>> ${Gson().toJson(hMap)}")

        val response = processCall { mService.postFavoritePromo(hMap) }
        if (response is Int) {
            return Resource.DataError(errorCode = response)
        }
        val result = response as DynamicResponseAny
        result.actionFlag = hMap["action_flag"]
        // The reference is taken from "promo_id", falling back to "" when absent.
        // postFavoriteBulletin reads the same key.
        result.reference = hMap["promo_id"] ?: ""

        return Resource.Success(data = result)
    }

    override suspend fun postFavoriteBulletin(hMap: HashMap<String, String>): Resource<DynamicResponseAny> {

        val mService = serviceGenerator.createService(GeneralService::class.java)

        Timber.d("JSON >>> ${Gson().toJson(hMap)}")

        val response = processCall { mService.postFavoriteBulletin(hMap) }
        if (response is Int) {
            return Resource.DataError(errorCode = response)
        }
        val result = response as DynamicResponseAny
        result.actionFlag = hMap["action_flag"]
        result.reference = hMap["promo_id"] ?: ""

        return Resource.Success(data = result)
    }

    override suspend fun getSettlements(hMap: HashMap<String, String>): Resource<DynamicResponseAny> {

            val mService = serviceGenerator.createServiceFastApi(GeneralService::class.java)

        Timber.d("JSON >>> ${Gson().toJson(hMap)}")

        val response = processCall {
            // Missing entries are passed as empty strings, so the call is still made when the map
            // lacks url, params or credentials.
            mService.getSettlements(
                url = hMap["url"] ?: "",
                map = hMap["params"] ?: "",
                uid = hMap["uid"] ?: "",
                apiKey = hMap["apiKey"] ?: "",
                userApiKey = hMap["userApiKey"] ?: ""
            )
        }
        if (response is Int) {
            return Resource.DataError(errorCode = response)
        }
        val result = response as DynamicResponseAny
        // This reads the key "actionFlag", not "action_flag". Because of toString(), an absent key
        // becomes the text "null" rather than null.
        result.actionFlag = hMap["actionFlag"].toString()

        return Resource.Success(data = result)
    }

    override suspend fun getPrincipalBreakdown(hMap: HashMap<String, String>): Resource<PrincipalBreakdown> {

        val mService = serviceGenerator.createServiceFastApi(GeneralService::class.java)

        Timber.d("JSON >>> ${Gson().toJson(hMap)}")

        val response = processCall { mService.getPrincipalBreakdown(hMap) }
        if (response is Int) {
            return Resource.DataError(errorCode = response)
        }

        // Unlike the other calls, the body is returned as a PrincipalBreakdown with no fields
        // added from the request.
        return Resource.Success(data = response as PrincipalBreakdown)
    }

    override suspend fun getAuditLogs(hMap: HashMap<String, String>): Resource<DynamicResponseAny> {

        val mService = serviceGenerator.createServiceFastApi(GeneralService::class.java)

        Timber.d("JSON >>> ${Gson().toJson(hMap)}")

        val response = processCall {
            mService.getAuditLogs(
                url = hMap["url"] ?: "",
                map = hMap["params"] ?: "",
                uid = hMap["uid"] ?: "",
                apiKey = hMap["apiKey"] ?: "",
                userApiKey = hMap["userApiKey"] ?: ""
            )
        }
        if (response is Int) {
            return Resource.DataError(errorCode = response)
        }
        val list = ArrayList<Map<String, Any>>()
        // The audit-log body is cast to a single map and wrapped as the only element of
        // auditLogsList, so callers always receive a one-item list.
        list.add(response as Map<String, Any>)
        val result = DynamicResponseAny(auditLogsList = list)

        return Resource.Success(data = result)
    }
}
