package com.fentenor.superstore.mvvm.data.remote

import com.google.gson.Gson
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.dto.inbox.Inbox
import com.fentenor.superstore.mvvm.data.dto.inbox.MessageDetails
import com.fentenor.superstore.mvvm.data.dto.order.OrderResponse
import com.fentenor.superstore.mvvm.data.dto.order.SOWithProduct2
import com.fentenor.superstore.mvvm.data.dto.storeSettlements.SettlementDetails
import timber.log.Timber
import java.io.File

// Remote calls for surveys, uploads, inbox, settlements, Kasuki and purchases. Each function
// builds its service, runs the request through processCall and maps the outcome to a Resource.
class RemoteData(
    private val serviceGenerator: ServiceGenerator
) : RemoteDataSource {

    override suspend fun getSurveyList(hash: HashMap<String, Any>): Resource<DynamicResponseAny> {
        val service = serviceGenerator.createServiceWithToken(GeneralService::class.java)
        // Read before the call because the server body carries no flag. A missing key gives the
        // string "null", never a null value.
        val actionFlag = hash["actionFlag"].toString()
        val response = processCall { service.getSurveyList(hash) }
        // processCall yields an Int when the call fails and the parsed body otherwise, so an Int
        // here is the error code passed to DataError.
        if (response is Int) {
            return Resource.DataError(response)
        } else {
            val getResponse = response as DynamicResponseAny
            // Echoes the request's actionFlag on the response so the result carries it back to the
            // caller.
            getResponse.actionFlag = actionFlag
            Timber.d("actionFlag ${getResponse.actionFlag}")
            return Resource.Success(getResponse)
        }
    }

    override suspend fun getSurveyResponse(hash: HashMap<String, Any>): Resource<DynamicResponseAny> {
        val service = serviceGenerator.createServiceWithToken(GeneralService::class.java)
        val actionFlag = hash["actionFlag"].toString()
        val response = processCall { service.getSurveyResponse(hash) }
        if (response is Int) {
            return Resource.DataError(response)
        } else {
            val getResponse = response as DynamicResponseAny
            getResponse.actionFlag = actionFlag
            Timber.d("actionFlag ${getResponse.actionFlag}")
            return Resource.Success(getResponse)
        }
    }

    override suspend fun getUploadUrl(hash: HashMap<String, Any>): Resource<DynamicResponseAny> {
        val service = serviceGenerator.createServiceWithToken(GeneralService::class.java)
        val actionFlag = hash["actionFlag"].toString()
        val response = processCall { service.getUploadUrl(hash) }
        if (response is Int) {
            return Resource.DataError(response)
        } else {
            val getResponse = response as DynamicResponseAny
            getResponse.actionFlag = actionFlag
            // Missing keys become the string "null", as with actionFlag.
            getResponse.data_position = hash["data_position"].toString()
            getResponse.question_id = hash["question_id"].toString()
            // The unchecked cast only tests for List. An absent key yields null, any other type
            // throws, and element types are never checked.
            getResponse.files = hash["files"] as List<File>?
            Timber.d("actionFlag ${getResponse.actionFlag}")
            return Resource.Success(getResponse)
        }
    }

    override suspend fun submitSurveyAnswer(hash: HashMap<String, Any>): Resource<DynamicResponseAny> {
        val service = serviceGenerator.createServiceWithToken(GeneralService::class.java)
        val actionFlag = hash["actionFlag"].toString()
        val response = processCall { service.submitSurveyAnswer(hash) }
        if (response is Int) {
            return Resource.DataError(response)
        } else {
            val getResponse = response as DynamicResponseAny
            getResponse.actionFlag = actionFlag
            return Resource.Success(getResponse)
        }
    }

    override suspend fun getInbox(hash: HashMap<String, String>): Resource<Inbox> {
        val service = serviceGenerator.createServiceFastApi(GeneralService::class.java)
        // toJson already returns the request as a String, so the toString on the next line does
        // not change it. The whole map is logged before the call.
        val gson = Gson().toJson(hash)
        val json = gson.toString()
        Timber.d("JSON >>> $json")
        val response = processCall { service.getInbox(hash) }
        if (response is Int) {
            return Resource.DataError(response)
        } else {
            val getResponse = response as Inbox
            // This reads "action_flag" with an underscore, not "actionFlag", and sets the value as
            // is, so an absent key leaves the flag null rather than "null".
            getResponse.actionFlag = hash["action_flag"]
            return Resource.Success(getResponse)
        }
    }

    override suspend fun getInboxDetail(hash: HashMap<String, String>): Resource<MessageDetails> {
        val service = serviceGenerator.createServiceFastApi(GeneralService::class.java)
        val gson = Gson().toJson(hash)
        val json = gson.toString()
        Timber.d("JSON >>> $json")
        val response = processCall { service.getInboxDetail(hash) }
        if (response is Int) {
            return Resource.DataError(response)
        } else {
            val getResponse = response as MessageDetails
            getResponse.actionFlag = hash["action_flag"]
            return Resource.Success(getResponse)
        }
    }

    override suspend fun getSettlementsDetails(hash: HashMap<String, String>): Resource<SettlementDetails> {
        val service = serviceGenerator.createServiceFastApi(GeneralService::class.java)
        val gson = Gson().toJson(hash)
        val json = gson.toString()
        Timber.d("JSON >>> $json")
        val response = processCall { service.getSettlementsDetails(hash) }
        if (response is Int) {
            return Resource.DataError(response)
        } else {
            // Unlike the survey and inbox calls, no flag is attached here, so this result carries
            // only what the server returned.
            val getResponse = response as SettlementDetails
            return Resource.Success(getResponse)
        }
    }

    override suspend fun getKasuki(params: HashMap<String, String>): Resource<DynamicResponseAny> {
        val service = serviceGenerator.createServiceB2C(GeneralService::class.java)
        val gson = Gson().toJson(params)
        val json = gson.toString()
        Timber.d("JSON >>> $json")
        val response = processCall { service.getKasuki(params) }
        if (response is Int) {
            return Resource.DataError(response)
        } else {
            val getResponse = response as DynamicResponseAny
            // The map holds Strings, so an absent "actionFlag" leaves the flag null.
            getResponse.actionFlag = params["actionFlag"]
            return Resource.Success(getResponse)
        }
    }

    override suspend fun submitPurchase(soWithProduct2: SOWithProduct2): Resource<OrderResponse> {
        val service = serviceGenerator.createServiceB2C(GeneralService::class.java)
        val gson = Gson().toJson(soWithProduct2)
        val json = gson.toString()
        Timber.d("JSON >>> $json")
        val response = processCall { service.submitPurchase(soWithProduct2) }
        if (response is Int) {
            return Resource.DataError(response)
        } else {
            // No flag is attached, and the logged JSON is the full order body sent to the server.
            val getResponse = response as OrderResponse
            return Resource.Success(getResponse)
        }
    }

}
