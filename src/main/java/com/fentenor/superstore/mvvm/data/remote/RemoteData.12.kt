package com.fentenor.superstore.mvvm.data.remote

import com.google.gson.Gson
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.dto.order.OrderResponse
import com.fentenor.superstore.mvvm.data.dto.order.SOWithProduct2
import timber.log.Timber

class RemoteData constructor(private val serviceGenerator: ServiceGenerator) : RemoteDataSource {
    override suspend fun getUrlContract(hash: HashMap<String, *>): Resource<DynamicResponseAny> {
        val apiService = serviceGenerator.createServiceFSP(GeneralService::class.java)
        // A missing actionFlag becomes the string "null", because toString is called on a nullable
        // value. The key is not removed here, so it is also sent in the request body.
        val actionFlag = hash.get("actionFlag").toString()
        // Dropping token before logging and sending keeps it out of both the log line and the
        // body. This changes the caller's map.
        hash.remove("token")
        Timber.d("JSON >>> ${Gson().toJson(hash)}")
        // processCall yields an Int on failure, which becomes the error code; any other value is
        // the response body.
        return when(val extract = processCall { apiService.getUrlContract(hash) }) {
            is Int -> Resource.DataError(errorCode = extract)
            else -> {
                // The cast assumes the success body is a DynamicResponseAny; any other type throws
                // ClassCastException.
                extract as DynamicResponseAny
                // The response carries the same actionFlag the caller put in the map.
                extract.actionFlag = actionFlag
                Resource.Success(extract)
            }
        }
    }

    override suspend fun sariWalletOtp(hash: HashMap<String, *>): Resource<DynamicResponseAny> {
        val apiService = serviceGenerator.createServiceWalletApi(GeneralService::class.java)
        // actionFlag must be read before it is removed two lines below; otherwise the response
        // would always carry "null".
        val actionFlag = hash.get("actionFlag").toString()
        hash.remove("token")
        // Removing actionFlag keeps it out of the request body; the value is put back on the
        // response instead.
        hash.remove("actionFlag")
        Timber.d("JSON >>> ${Gson().toJson(hash.remove("token"))}")
        return when(val extract = processCall { apiService.sariWalletOtp(hash) }) {
            is Int -> Resource.DataError(errorCode = extract)
            else -> {
                extract as DynamicResponseAny
                extract.actionFlag = actionFlag
                Resource.Success(extract)
            }
        }
    }

    override suspend fun updateKyc(hash: HashMap<String, *>): Resource<DynamicResponseAny> {
        val apiService = serviceGenerator.createServiceWalletApi(GeneralService::class.java)
        val actionFlag = hash.get("actionFlag").toString()
        hash.remove("token")
        hash.remove("actionFlag")
        Timber.d("JSON >>> ${Gson().toJson(hash.remove("token"))}")
        return when(val extract = processCall { apiService.updateKyc(hash) }) {
            is Int -> Resource.DataError(errorCode = extract)
            else -> {
                extract as DynamicResponseAny
                extract.actionFlag = actionFlag
                Resource.Success(extract)
            }
        }
    }

    override suspend fun changePassword(hash: HashMap<String, String>): Resource<DynamicResponseAny> {
        val apiService = serviceGenerator.createServiceWithToken(GeneralService::class.java)
        val actionFlag = hash.get("actionFlag").toString()
        hash.remove("token")
        hash.remove("actionFlag")
        Timber.d("JSON >>> ${Gson().toJson(hash.remove("token"))}")
        return when(val extract = processCall { apiService.changePassword(hash) }) {
            is Int -> Resource.DataError(errorCode = extract)
            else -> {
                extract as DynamicResponseAny
                extract.actionFlag = actionFlag
                Resource.Success(extract)
            }
        }
    }

    override suspend fun createSalesOrder2(soWithProduct2: SOWithProduct2): Resource<OrderResponse> {
        val apiService = serviceGenerator.createService(GeneralService::class.java)
        Timber.d("JSON >>> ${Gson().toJson(soWithProduct2)}")
        return when(val extract = processCall { apiService.createSalesOrder2(soWithProduct2) }) {
            is Int -> Resource.DataError(errorCode = extract)
            else -> Resource.Success(extract as OrderResponse)
        }
    }
    override suspend fun generateBilling(hash: HashMap<String, Any>): Resource<DynamicResponseAny> {
        val apiService = serviceGenerator.createService(GeneralService::class.java)
        Timber.d("JSON >>> ${Gson().toJson(hash)}")
        return when(val extract = processCall { apiService.generateBilling(hash) }) {
            is Int -> Resource.DataError(errorCode = extract)
            else -> Resource.Success(extract as DynamicResponseAny)
        }
    }
    override suspend fun generateMovement(hash: HashMap<String, Any>): Resource<DynamicResponseAny> {
        val apiService = serviceGenerator.createService(GeneralService::class.java)
        Timber.d("JSON >>> ${Gson().toJson(hash)}")
        return when(val extract = processCall { apiService.generateMovement(hash) }) {
            is Int -> Resource.DataError(errorCode = extract)
            else -> Resource.Success(extract as DynamicResponseAny)
        }
    }

    override suspend fun saveAddStoreInventory(hash: HashMap<String, Any>): Resource<DynamicResponseAny> {
        val apiService = serviceGenerator.createService(GeneralService::class.java)
        return when(val extract = processCall { apiService.saveAddStoreInventory(hash) }) {
            is Int -> Resource.DataError(errorCode = extract)
            else -> Resource.Success(extract as DynamicResponseAny)
        }
    }

    override suspend fun getSurveyCustomerList(hash: HashMap<String, Any>): Resource<DynamicResponseAny> {
        val apiService = serviceGenerator.createServiceWithToken(GeneralService::class.java)
        // Unlike the wallet and password calls, actionFlag stays in the map, so the server
        // receives it too.
        val actionFlag = hash.get("actionFlag").toString()
        return when(val extract = processCall { apiService.getSurveyCustomerList(hash) }) {
            is Int -> Resource.DataError(errorCode = extract)
            else -> {
                extract as DynamicResponseAny
                extract.actionFlag = actionFlag
                Timber.d("actionFlag ${extract.actionFlag}")
                Resource.Success(extract)
            }
        }
    }
}
