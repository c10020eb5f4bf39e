package com.fentenor.superstore.mvvm.data.remote

import com.google.gson.Gson
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponse
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.dto.pacredit.LoanSettlementPOST
import com.fentenor.superstore.utils.uploadListener.RequestBodyProgress
import javax.inject.Inject
import okhttp3.RequestBody
import timber.log.Timber

// processCall yields either the response body or an Int error code.
class RemoteData @Inject constructor() :
    RemoteDataSource {

    private val serviceGenerator = ServiceGenerator

    override suspend fun uploadImage(requestBodyWithProgress: RequestBodyProgress): Resource<DynamicResponse> {
        val serviceApi = serviceGenerator.createService(GeneralService::class.java);
        Timber.d(">>>uploadImages >>> on repo");
        // processCall returns an Int only on failure; any other value is taken as the body, so the
        // else branch casts it without checking its type.
        return when (val responseData = processCall { serviceApi.uploadImageResponse(requestBodyWithProgress) }) {

            is Int -> Resource.DataError(errorCode = responseData)
            else -> {
                var response = responseData as DynamicResponse
                // Upload results are tagged "upload" so consumers can tell them apart from other
                // DynamicResponse results by their flag.
                response.setActionFlag("upload")
                Resource.Success(response)
            }
        }
    }

    override suspend fun uploadDynamicDoc(
        usl: String,
        contentType: String,
        requestBodyWithProgress: RequestBodyProgress
    ): Resource<DynamicResponse> {
        // This upload builds its client without the default headers, unlike uploadImage and
        // uploadDocument.
        val serviceApi = serviceGenerator.createServiceNoHeader(GeneralService::class.java);
        Timber.d(">>>uploadImages >>> on repo");
        return when (val responseData = processCall{serviceApi.uploadDynamicDoc(usl,contentType, requestBodyWithProgress)}) {

            is Int -> Resource.DataError(errorCode = responseData)
            else -> {
                val response: DynamicResponse = responseData as DynamicResponse
                response.setActionFlag("upload")
                Resource.Success(response)
            }
        }
    }

    override suspend fun uploadDynamicDocRequestBody(
        usl: String,
        contentType: String,
        requestBodyWithProgress: RequestBody
    ): Resource<String> {
        val serviceApi = serviceGenerator.createServiceString(GeneralService::class.java);
        Timber.d(">>>uploadImages >>> on repo");
        // The String service variant returns the raw body as a String, which is why this branch
        // casts to String rather than DynamicResponse.
        return when (val responseData = processCall{serviceApi.uploadDynamicDocRequestBody(usl,contentType, requestBodyWithProgress)}) {

            is Int -> Resource.DataError(errorCode = responseData)
            else -> {
                Timber.d("response >> "+responseData)
                val response: String = responseData as String
                Resource.Success(response)
            }
        }
    }

    override suspend fun uploadDocument(requestBodyWithProgress: RequestBodyProgress): Resource<DynamicResponse> {
        val serviceApi = serviceGenerator.createService(GeneralService::class.java);
        Timber.d(">>>uploadDocument >>> on repo");
        return when (val responseData = processCall { serviceApi.uploadDocumentResponse(requestBodyWithProgress) })  {

            is Int -> Resource.DataError(errorCode = responseData)
            else -> {
                val response: DynamicResponse = responseData as DynamicResponse
                response.setActionFlag("upload")
                Resource.Success(response)
            }
        }
    }

    override suspend fun submitLoanSettlement(settle: LoanSettlementPOST): Resource<DynamicResponse> {
        val serviceApi = serviceGenerator.createService(GeneralService::class.java);
        Timber.d("JSON >>> "+Gson().toJson(settle))
        return when (val responseData = processCall { serviceApi.submitLoanSettlementResponse(settle) }) {
            is Int -> Resource.DataError(errorCode = responseData)
            else -> {
                val response: DynamicResponse = responseData as DynamicResponse
                // The flag is copied from the settlement request, so the caller that posted it can
                // match this response to its own action.
                response.setActionFlag(settle.action_flag.toString())
                Resource.Success(response)
            }
        }
    }

    override suspend fun getPacoinsLoanHistory(hash: HashMap<String, String>): Resource<DynamicResponseAny> {
        val serviceApi = serviceGenerator.createService(GeneralService::class.java);
        Timber.d("JSON >>> "+Gson().toJson(hash))
        return when (val responseData = processCall { serviceApi.getPacoinsLoanHistoryResponse(hash) }) {
            is Int -> Resource.DataError(errorCode = responseData)
            else -> {
                val response: DynamicResponseAny = responseData as DynamicResponseAny
                // hash["action_flag"] is null when the map has no such key, so the response then
                // carries a null flag; callers that rely on the flag must put it in the request
                // map.
                response.setActionFlag(hash["action_flag"])
                Resource.Success(response)
            }
        }
    }

    override suspend fun getPromo(hash: HashMap<String, String>): Resource<DynamicResponseAny> {
        // Promo lookups use the FastApi service variant; getPromoSelecta below uses the default
        // one, so the two calls are not interchangeable.
        val serviceApi = serviceGenerator.createServiceFastApi(GeneralService::class.java);
        Timber.d("JSON >>> "+Gson().toJson(hash))

        return when (val responseData = processCall {serviceApi.getPromoResponse(hash) })  {
            is Int -> Resource.DataError(errorCode = responseData)
            else -> {
                val response: DynamicResponseAny = responseData as DynamicResponseAny
                response.setActionFlag(hash["action_flag"])
                Resource.Success(response)
            }
        }
    }

    override suspend fun getPromoSelecta(hash: HashMap<String, String>): Resource<DynamicResponseAny> {
        val serviceApi = serviceGenerator.createService(GeneralService::class.java);
        Timber.d("JSON >>> "+Gson().toJson(hash))

        return when (val responseData = processCall {serviceApi.getPromoSelectaResponse(hash) })  {
            is Int -> Resource.DataError(errorCode = responseData)
            else -> {
                val response: DynamicResponseAny = responseData as DynamicResponseAny
                response.setActionFlag(hash["action_flag"])
                Resource.Success(response)
            }
        }
    }

}
