package com.fentenor.superstore.mvvm.data.remote

import com.google.gson.Gson
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.dto.productRequest.ProductRequest
import javax.inject.Inject
import timber.log.Timber

// processCall yields the response body, or an Int error code when the call fails.
class RemoteData @Inject constructor(private val serviceGenerator: ServiceGenerator) : RemoteDataSource {

    /**
     * Unlike the other calls, the hash holds Any values, so "action_flag" is checked by the cast
     * below rather than by the type.
     */
    override suspend fun getBillingUnpaid(hash: HashMap<String, Any>): Resource<DynamicResponseAny> {

        val service = serviceGenerator.createService(GeneralService::class.java)

        Timber.d("JSON >>> ${Gson().toJson(hash)}")

        // An Int result is taken as the failure code; any other value is treated as the response
        // body.
        return when (val response = processCall { service.getBillingUnpaid(hash) }) {
            is Int -> {
                Resource.DataError(errorCode = response)
            }
            else -> {
                // The cast throws if the body is anything other than DynamicResponseAny.
                response as DynamicResponseAny
                // The hash must hold a String under "action_flag"; a missing key, a null or a
                // non-String value makes this cast throw after the call has already succeeded.
                response.actionFlag = hash["action_flag"] as String
                Resource.Success(response)
            }
        }
    }

    override suspend fun getTransactions(hash: HashMap<String, String>): Resource<DynamicResponseAny> {

        val service = serviceGenerator.createService(GeneralService::class.java)

        Timber.d("JSON >>> ${Gson().toJson(hash)}")

        return when (val response = processCall { service.getTransactions(hash) }) {
            is Int -> {

                Resource.DataError(errorCode = response)
            }
            else -> {
                response as DynamicResponseAny
                response.actionFlag = hash["action_flag"] as String
                Resource.Success(response)
            }
        }
    }

    override suspend fun getProductRequest(hash: HashMap<String, String>): Resource<DynamicResponseAny> {

        val service = serviceGenerator.createService(GeneralService::class.java)

        Timber.d("JSON >>> ${Gson().toJson(hash)}")

        return when (val response = processCall { service.getProductRequest(hash) }) {
            is Int -> {

                Resource.DataError(errorCode = response)
            }
            else -> {
                response as DynamicResponseAny
                response.actionFlag = hash["action_flag"] as String
                Resource.Success(response)
            }
        }
    }

    override suspend fun postProductRequest(productRequest: ProductRequest): Resource<DynamicResponseAny> {

        val service = serviceGenerator.createService(GeneralService::class.java)

        Timber.d("JSON >>> ${Gson().toJson(productRequest)}")

        return when (val response = processCall { service.postProductRequest(productRequest) }) {
            is Int -> {

                Resource.DataError(errorCode = response)
            }
            else -> {
                response as DynamicResponseAny
                // The flag comes from the request object, not from a hash.
                response.actionFlag = productRequest.actionFlag.toString()

                Resource.Success(response)
            }
        }
    }

    override suspend fun postProductRequestApproval(productRequest: ProductRequest): Resource<DynamicResponseAny> {

        val service = serviceGenerator.createService(GeneralService::class.java)

        Timber.d("JSON >>> ${Gson().toJson(productRequest)}")

        return when (val response = processCall { service.postProductRequestApproval(productRequest) }) {
            is Int -> {

                Resource.DataError(errorCode = response)
            }
            else -> {
                response as DynamicResponseAny
                response.actionFlag = productRequest.actionFlag.toString()

                Resource.Success(response)
            }
        }
    }

    override suspend fun getKycSession(hash: HashMap<String, String>): Resource<DynamicResponseAny> {

        // This call uses the KYC service instance, while the other calls use the general one or
        // the FastApi one.
        val service = serviceGenerator.createServiceKYC(GeneralService::class.java)

        Timber.d("JSON >>> ${Gson().toJson(hash)}")

        return when (val response = processCall { service.getKycSession(hash) }) {
            is Int -> {

                Resource.DataError(errorCode = response)
            }
            else -> {
                response as DynamicResponseAny
                // The KYC endpoints read "actionFlag" (camel case), while the billing, transaction
                // and product request calls read "action_flag".
                response.actionFlag = hash["actionFlag"].toString()

                Resource.Success(response)
            }
        }
    }

    override suspend fun putKycSession(hash: HashMap<String, String>): Resource<DynamicResponseAny> {

        val service = serviceGenerator.createService(GeneralService::class.java)

        Timber.d("JSON >>> ${Gson().toJson(hash)}")

        return when (val response = processCall { service.putKycSession(hash) }) {
            is Int -> {

                Resource.DataError(errorCode = response)
            }
            else -> {
                response as DynamicResponseAny
                response.actionFlag = hash["actionFlag"].toString()

                Resource.Success(response)
            }
        }
    }

    override suspend fun postPin(hash: HashMap<String, String>): Resource<DynamicResponseAny> {

        val service = serviceGenerator.createService(GeneralService::class.java)

        // Only the keys are logged, so the values in hash never reach the log.
        Timber.d("JSON >>> ${Gson().toJson(hash.keys)}")

        return when (val response = processCall { service.postPin(hash) }) {
            is Int -> {

                Resource.DataError(errorCode = response)
            }
            else -> {
                response as DynamicResponseAny
                // A missing "actionFlag" key gives the text "null" here rather than throwing.
                response.actionFlag = hash["actionFlag"].toString()

                Resource.Success(response)
            }
        }
    }

    override suspend fun getKabisigPromo(hash: HashMap<String, String>): Resource<DynamicResponseAny> {

        val service = serviceGenerator.createServiceFastApi(GeneralService::class.java)

        Timber.d("JSON >>> ${Gson().toJson(hash)}")

        return when (val response = processCall { service.getKabisigPromo(hash) }) {
            is Int -> {

                Resource.DataError(errorCode = response)
            }
            else -> {
                response as DynamicResponseAny
                // This is the raw map value and is left null when "action_flag" is absent.
                response.actionFlag = hash["action_flag"]

                Resource.Success(response)
            }
        }
    }
}
