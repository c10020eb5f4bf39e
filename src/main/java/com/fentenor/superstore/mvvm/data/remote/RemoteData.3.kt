package com.fentenor.superstore.mvvm.data.remote

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponse
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.dto.pacredit.PayoutRequestPOST
import com.fentenor.superstore.mvvm.data.dto.registration.UserInfo
import timber.log.Timber
import javax.inject.Inject

/**
 * Each call builds its service from serviceGenerator, logs the request as JSON, and tags the
 * result with the caller's action flag so the consumer can tell which request a shared response
 * answers.
 */
class RemoteData @Inject constructor(private val serviceGenerator: ServiceGenerator) : RemoteDataSource {

    override suspend fun generateEodSelectaReport(params: HashMap<String, String>): Resource<DynamicResponseAny?> {
        val service = serviceGenerator.createService(GeneralService::class.java)
        Timber.d("JSON >>> " + Gson().toJson(params))
        // processCall yields an Int when the call fails; that Int becomes the DataError code. Any
        // other value is taken as the response body.
        return when (val result = processCall { service.generateEodSelectaReport(params) }) {
            is Int -> Resource.DataError(result)
            else -> {
                val response = result as DynamicResponseAny
                // If "actionFlag" is absent, toString() on the null lookup gives the text "null",
                // not a null flag.
                response.actionFlag = params["actionFlag"].toString()
                Resource.Success(response)
            }
        }
    }

    override suspend fun getDataCloudCount(params: HashMap<String, String>): Resource<DynamicResponseAny?> {
        val service = serviceGenerator.createService(GeneralService::class.java)
        Timber.d("JSON >>> " + Gson().toJson(params))
        return when (val result = processCall { service.getDataCloudCount(params) }) {
            is Int -> Resource.DataError(result)
            else -> {
                Timber.d(">>>ENTER ELSE EVEN IF>>>>>>")

                val response = DynamicResponseAny()
                // Serialising and re-parsing turns the untyped result into a mutable JsonObject.
                // size() then counts its top-level members, so an empty body {} gives 0.
                val jsonObj = Gson().fromJson(Gson().toJson(result), JsonObject::class.java)
                // An empty result is reported as still ongoing
                if(jsonObj.size() == 0){
                    // The request's timestamp is echoed back in both branches, so the caller can
                    // match this answer to the poll that asked for it.
                    jsonObj.addProperty("timestamp", "${params["timestamp"].toString()}")
                    jsonObj.addProperty("status", "ongoing")
                }else{
                    jsonObj.addProperty("timestamp", "${params["timestamp"].toString()}")
                    jsonObj.addProperty("status", "done")
                }


                // Whichever branch ran, the object holds at least "timestamp" and "status"
                // ("ongoing" or "done").
                response.dashboard_jsonObject = jsonObj
                response.actionFlag = params["actionFlag"].toString()


                Resource.Success(response)
            }
        }
    }

    override suspend fun getBulletingCloud(params: HashMap<String, String>): Resource<DynamicResponseAny?> {
        val service = serviceGenerator.createService(GeneralService::class.java)
        Timber.d("JSON >>> " + Gson().toJson(params))
        return when (val result = processCall { service.getBulletingCloud(params) }) {
            is Int -> Resource.DataError(result)
            else -> {
                Timber.d(">>>ENTER ELSE EVEN IF>>>>>>")

                val response = DynamicResponseAny()
                // Same handling as getDataCloudCount: an empty body becomes "ongoing", any other
                // body "done".
                val jsonObj = Gson().fromJson(Gson().toJson(result), JsonObject::class.java)
                // An empty result is reported as still ongoing
                if(jsonObj.size() == 0){
                    jsonObj.addProperty("timestamp", "${params["timestamp"].toString()}")
                    jsonObj.addProperty("status", "ongoing")
                }else{
                    jsonObj.addProperty("timestamp", "${params["timestamp"].toString()}")
                    jsonObj.addProperty("status", "done")
                }


                response.dashboard_jsonObject = jsonObj
                response.actionFlag = params["actionFlag"].toString()


                Resource.Success(response)
            }
        }

    }

    override suspend fun submitLoanApplication(userinfo: UserInfo): Resource<DynamicResponse?> {
        val service = serviceGenerator.createService(GeneralService::class.java)
        Timber.d("JSON >>> " + Gson().toJson(userinfo))
        return when (val result = processCall { service.submitLoanApplication(userinfo) }) {
            is Int -> Resource.DataError(result)
            else -> {
                val response = result as DynamicResponse
                response.actionFlag = userinfo.actionFlag.toString()
                Resource.Success(response)
            }
        }
    }

    override suspend fun getLoan(hash: HashMap<String, String>): Resource<DynamicResponse?> {
        val service = serviceGenerator.createService(GeneralService::class.java)
        Timber.d("JSON >>> " + Gson().toJson(hash))
        return when (val result = processCall { service.getLoan(hash) }) {
            is Int -> Resource.DataError(result)
            else -> {
                var response = result as DynamicResponse
                // These map-based calls read "action_flag" rather than "actionFlag", and they
                // assign the lookup as is, so a missing key leaves actionFlag null.
                response.actionFlag = hash["action_flag"]
                Resource.Success(response)
            }
        }
    }

    override suspend fun getPacoinsOrders(hash: HashMap<String, String>): Resource<DynamicResponseAny?> {
        val service = serviceGenerator.createService(GeneralService::class.java)
        Timber.d("JSON >>> " + Gson().toJson(hash))
        return when (val result = processCall { service.getPacoinsOrders(hash) }) {
            is Int -> Resource.DataError(result)
            else -> {
                var response = result as DynamicResponseAny
                response.actionFlag = hash["action_flag"]
                Resource.Success(response)
            }
        }
    }

    override suspend fun submitPayoutRequest(hash: PayoutRequestPOST): Resource<DynamicResponseAny?> {
        val service = serviceGenerator.createService(GeneralService::class.java)
        Timber.d("JSON >>> " + Gson().toJson(hash))
        return when (val result = processCall { service.submitPayoutRequest(hash) }) {
            is Int -> Resource.DataError(result)
            else -> {
                var response = result as DynamicResponseAny
                // toString() turns a null action_flag into the text "null".
                response.actionFlag = hash.action_flag.toString()
                Resource.Success(response)
            }
        }
    }

    override suspend fun getRequestPayout(hash: HashMap<String, String>): Resource<DynamicResponse?> {
        val service = serviceGenerator.createService(GeneralService::class.java)
        Timber.d("JSON >>> " + Gson().toJson(hash))
        return when (val result = processCall { service.getRequestPayout(hash) }) {
            is Int -> Resource.DataError(result)
            else -> {
                var response = result as DynamicResponse
                response.actionFlag = hash["action_flag"]
                Resource.Success(response)
            }
        }
    }

}
